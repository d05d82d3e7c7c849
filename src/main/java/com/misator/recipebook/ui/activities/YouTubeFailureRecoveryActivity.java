/*
 * Serves as a base for YouTube player screens and recovers from player initialisation failures.
 * Subclasses supply the player provider. A user-recoverable error shows the library's error dialog
 * under request code 1, and any non-cancelled result for that code makes onActivityResult
 * initialise the provider again with the API key from resources. Other errors are shown in a
 * toast.
 */
package com.misator.recipebook.ui.activities;

import android.content.Intent;
import android.widget.Toast;

import com.misator.recipebook.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * An abstract activity that handles YouTube player initialization failure
 * by trying to recover from it if possible.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    private static final int RECOVERY_DIALOG_REQUEST = 1;

    /**
     * Subclasses return the view or fragment whose initialisation is retried after recovery.
     */
    protected abstract YouTubePlayer.Provider getPlayerProvider();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_CANCELED) {
            if (requestCode == RECOVERY_DIALOG_REQUEST) {
                // Retry initialization if user performed a recovery action
                getPlayerProvider().initialize(getString(R.string.google_api_key), this);
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult
            youTubeInitializationResult) {
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {

            // The error_player string is used as a format string, with the failure result's text
            // filled in.
            String error = String.format(getString(R.string.error_player), youTubeInitializationResult
                    .toString());
            Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }

}
