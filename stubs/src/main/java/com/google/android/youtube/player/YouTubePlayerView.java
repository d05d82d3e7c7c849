// Stand-in for the YouTube Android Player API's player view (a renderer; the API is a jar no
// registry serves): it plays nothing. initialize() answers success on the main thread with a
// player that accepts the calls; the video id it is given is logged and shown as text.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final TextView videoText;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        videoText = new TextView(context);
        addView(videoText);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        YouTubePlayer player = new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId) {
                Log.i("YouTubePlayerView", "cueVideo " + videoId);
                videoText.setText("YouTube video " + videoId);
            }

            @Override
            public void cueVideo(String videoId, int timeMillis) {
                cueVideo(videoId);
                Log.i("YouTubePlayerView", "cued at " + timeMillis + " ms");
            }

            @Override
            public void setFullscreen(boolean fullscreen) {
                Log.i("YouTubePlayerView", "setFullscreen " + fullscreen);
            }
        };
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationSuccess(this, player, false));
    }
}
