package com.misator.recipebook.services.analyticsdaemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;

/**
 * Alarms do not survive a reboot: this re-arms the daemon alarms from the stored schedule.
 * DaemonAlarmReceiver enables it when it sets alarms and disables it when it cancels them.
 */
public class DaemonBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new DaemonAlarmReceiver().setDaemonAlarm(context,
                    Utils.getDaemonTrackingObjectFromString(new PrefManager(context).getAnalyticsDaemonJson()));
        }
    }
}
