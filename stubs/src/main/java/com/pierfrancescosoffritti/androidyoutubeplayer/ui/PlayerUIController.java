// Stand-in for the old android-youtube-player library's UI controller (see YouTubePlayerView):
// the stand-in view has no player controls, so these settings have nothing to show or hide.
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

public interface PlayerUIController {

    void showVideoTitle(boolean show);

    void showPlayPauseButton(boolean show);

    void showCurrentTime(boolean show);

    void showDuration(boolean show);

    void showSeekBar(boolean show);

    void showFullscreenButton(boolean show);

    void showMenuButton(boolean show);
}
