// Stand-in for the old android-youtube-player library's tracker (see YouTubePlayerView): it
// keeps the duration the player reports; the stand-in player plays nothing and reports none.
package com.pierfrancescosoffritti.androidyoutubeplayer.utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayerTracker extends AbstractYouTubePlayerListener {

    private float videoDuration;

    @Override
    public void onVideoDuration(float duration) {
        videoDuration = duration;
    }

    public float getVideoDuration() {
        return videoDuration;
    }
}
