// Stand-in for the old android-youtube-player library's view (no registry serves that version;
// a player is a renderer): it plays nothing. initialize() hands a player to the init listener
// and then tells the player's listeners it is ready, on the main thread; the player accepts the
// calls, and the video id it is given is logged and shown as text.
package com.pierfrancescosoffritti.androidyoutubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    private static final String TAG = "YouTubePlayerView";

    private final TextView videoText;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<YouTubePlayerListener> listeners = new ArrayList<>();

    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            return !listeners.contains(listener) && listeners.add(listener);
        }

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            show("loadVideo", videoId);
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            show("cueVideo", videoId);
        }

        @Override
        public void play() {
            Log.i(TAG, "play");
        }

        @Override
        public void pause() {
            Log.i(TAG, "pause");
        }

        @Override
        public void setVolume(int volumePercent) {
            Log.i(TAG, "setVolume " + volumePercent);
        }
    };

    private final PlayerUIController playerUIController = new PlayerUIController() {
        @Override
        public void showVideoTitle(boolean show) {
        }

        @Override
        public void showPlayPauseButton(boolean show) {
        }

        @Override
        public void showCurrentTime(boolean show) {
        }

        @Override
        public void showDuration(boolean show) {
        }

        @Override
        public void showSeekBar(boolean show) {
        }

        @Override
        public void showFullscreenButton(boolean show) {
        }

        @Override
        public void showMenuButton(boolean show) {
        }
    };

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        videoText = new TextView(context);
        addView(videoText);
    }

    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        mainHandler.post(() -> {
            initListener.onInitSuccess(player);
            for (YouTubePlayerListener listener : new ArrayList<>(listeners)) {
                listener.onReady();
            }
        });
    }

    public View inflateCustomPlayerUI(int layoutId) {
        View customUi = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(customUi);
        return customUi;
    }

    public PlayerUIController getPlayerUIController() {
        return playerUIController;
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
        listeners.clear();
    }

    private void show(String call, String videoId) {
        Log.i(TAG, call + " " + videoId);
        videoText.setText("YouTube video " + videoId);
    }
}
