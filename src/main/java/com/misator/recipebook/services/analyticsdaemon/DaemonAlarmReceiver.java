package com.misator.recipebook.services.analyticsdaemon;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.model.entity.daemon.TrackingDatum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Schedules one daily repeating alarm per tracking entry and hands each firing to
 * DaemonSchedulingService under a wake lock.
 */
public class DaemonAlarmReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = "Daemon";
    private static final String FIRE_TRACKING_ID = "FIRE_TRACKING_ID";
    /**
     * Parallel lists: index i of each belongs to tracking entry i. They are filled only on the
     * instance that called setDaemonAlarm.
     */
    private List<AlarmManager> alarmManagers;
    private List<PendingIntent> pendingIntents;

    /**
     * Cancel previously scheduled alarms.
     */
    public void cancelDaemonAlarm(Context context) {
        try {
            // If setDaemonAlarm was never called on this instance, no alarm is cancelled here, but
            // the boot receiver is still disabled.
            if (alarmManagers != null) {
                for (int i = 0; i < alarmManagers.size(); i++) {
                    if (alarmManagers.get(i) != null) {
                        alarmManagers.get(i)
                                .cancel(pendingIntents.get(i));
                    }
                }

            }
            //Disable @{@link DaemonBootReceiver}
            ComponentName receiver = new ComponentName(context, DaemonBootReceiver.class);
            PackageManager pm = context.getPackageManager();

            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The extra holds the list position set in setDaemonAlarm; a missing extra falls back to
        // entry 0.
        int trackingId = intent.getIntExtra(FIRE_TRACKING_ID, 0);
        ComponentName comp = new ComponentName(context.getPackageName(),
                DaemonSchedulingService.class.getName());
        Intent service = new Intent(context, DaemonSchedulingService.class);
        service.putExtra(DaemonSchedulingService.ANALYTICS_TRACKING_ID, trackingId);

        try {
            // startWakefulService holds a wake lock until DaemonSchedulingService calls
            // completeWakefulIntent.
            startWakefulService(context, (service.setComponent(comp)));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Set alarm for every starting time of the schedule provided.
     *
     * @param context                Context
     * @param trackingDataScheduling List of POJOs containing the scheduling service
     */
    public void setDaemonAlarm(Context context, List<TrackingDatum> trackingDataScheduling) {
        if(trackingDataScheduling != null) {
            // Each call replaces the stored lists, so only alarms from the latest call can be
            // cancelled later.
            alarmManagers = new ArrayList<>();
            pendingIntents = new ArrayList<>();
            for (int i = 0; i < trackingDataScheduling.size(); i++) {
                try {
                    alarmManagers.add(i, (AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
                    Intent intent = new Intent(context, DaemonAlarmReceiver.class);
                    // The index is also the request code, which keeps each PendingIntent distinct;
                    // e.g. three entries give codes 0, 1 and 2.
                    intent.putExtra(FIRE_TRACKING_ID, i);
                    PendingIntent alarmIntent = PendingIntent.getBroadcast(context, i, intent, 0);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(trackingDataScheduling.get(i)
                            .getFireTime());
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minutes = calendar.get(Calendar.MINUTE);
                    int seconds = calendar.get(Calendar.SECOND);
                    int milliseconds = calendar.get(Calendar.MILLISECOND);

                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minutes);
                    calendar.set(Calendar.SECOND, seconds);
                    calendar.set(Calendar.MILLISECOND, milliseconds);

                    pendingIntents.add(alarmIntent);
                    // First firing is at the entry's fire time, then roughly every 24 hours; being
                    // inexact, the system may shift it.
                    alarmManagers.get(i)
                            .setInexactRepeating(AlarmManager.RTC_WAKEUP,
                                    calendar.getTimeInMillis(),
                                    AlarmManager.INTERVAL_DAY,
                                    alarmIntent);
                    //Enable @{@link DaemonBootReceiver}
                    ComponentName receiver = new ComponentName(context, DaemonBootReceiver.class);
                    PackageManager pm = context.getPackageManager();

                    pm.setComponentEnabledSetting(receiver,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }
    }
}
