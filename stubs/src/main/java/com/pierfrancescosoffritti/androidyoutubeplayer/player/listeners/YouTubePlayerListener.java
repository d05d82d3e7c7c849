// Stand-in for the old android-youtube-player library's player listener (see YouTubePlayerView).
package com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners;

public interface YouTubePlayerListener {

    void onReady();

    void onCurrentSecond(float second);

    void onVideoDuration(float duration);
}
