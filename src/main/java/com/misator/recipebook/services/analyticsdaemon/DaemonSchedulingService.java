package com.misator.recipebook.services.analyticsdaemon;

import android.app.IntentService;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.model.entity.daemon.TrackingDatum;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;

import java.util.List;

/**
 * Sends one analytics hit for the tracking entry whose position came with the alarm intent.
 */
public class DaemonSchedulingService extends IntentService {
    public static final String ANALYTICS_TRACKING_ID = "ANALYTICS_TRACKING_ID";
    public static final String TAG = "Daemon";

    public DaemonSchedulingService() {
        super("DaemonSchedulingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An out-of-range position or any other failure is logged to Crashlytics rather than
        // thrown.
        try {
            int trackingId = intent.getIntExtra(ANALYTICS_TRACKING_ID, 0);
            // Entries are parsed from the stored JSON on every run, so the position must still
            // match the list used when the alarms were set.
            List<TrackingDatum> trackingData = Utils.getDaemonTrackingObjectFromString(new PrefManager(this).getAnalyticsDaemonJson());
            if(trackingData !=null && trackingData.size() > 0) {
                TrackingDatum datum = trackingData.get(trackingId);
                if (datum != null) {
                    AnalyticsManager analyticsManager = new AnalyticsManager(this);
                    // Event types other than "screen_track" and "event_track" send nothing.
                    if (datum.getEventType().equals("screen_track")) {
                        analyticsManager.sendScreenView(datum.getEventCategory());
                    } else if (datum.getEventType().equals("event_track")) {
                        analyticsManager.sendEvent(datum.getEventCategory(), datum.getEventAction(), datum.getEventLabel());
                    }

                }

                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }
}
