/*
 * Receives Wearable Data Layer messages. For the recipe message path, it turns the payload bytes
 * into a String using the platform default charset and rebroadcasts it inside the app as
 * ACTION_SEND with a "message" extra. Messages on other paths go to the default handling.
 */
package com.misator.recipebook.ui.activities.recipedetail;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;

public class ListenerService extends WearableListenerService {
    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        if (messageEvent.getPath().equals("/recipe_message_path")) {
            String message = new String(messageEvent.getData());
            Intent messageIntent = new Intent();
            messageIntent.setAction(Intent.ACTION_SEND);
            messageIntent.putExtra("message", message);
            // LocalBroadcastManager delivers only within this app's process; receivers must
            // register for ACTION_SEND to get the text.
            LocalBroadcastManager.getInstance(this).sendBroadcast(messageIntent);

        } else {
            super.onMessageReceived(messageEvent);
        }

    }
}
