/*
 * Shows one YouTube video in the YouTube player view, with its title, description and channel
 * title, optionally in fullscreen and cued to a start second. The static getIntent overloads are
 * the way in: each packs the video fields into Intent extras under the shared key constants.
 * onCreate reads those extras and starts player initialization with the API key, and
 * onInitializationSuccess later cues the video. The fullscreen flag survives recreation through
 * the saved-state bundle, and the time between onResume and onPause is sent as an analytics event.
 */
package com.misator.recipebook.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.model.entity.feeds_new.Feed;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeFullScreenActivity extends YouTubeFailureRecoveryActivity implements View.OnClickListener {

    private static final String VIDEO_ID = "video_id";
    private static final String VIDEO_TITLE = "video_title";
    private static final String VIDEO_DESCRIPTION = "video_description";
    private static final String CHANNEL_TITLE = "channel_title";
    private static final String FULL_SCREEN = "fullScreen";
    private static final String LAST_VIEW_POINT = "last_View_Point";
    /**
     * Filled only from the Intent extras in onCreate; an extra missing from the Intent is read as
     * null.
     */
    String videoId = "";
    String videoTitle = "";
    String videoDescription = "";
    String channelTitle = "";
    TextView feedTitleView;
    TextView feedDescriptionView;
    private YouTubePlayerView playerView;
    /**
     * Stays null until onInitializationSuccess assigns it, so every use of it depends on
     * initialization having finished.
     */
    private YouTubePlayer player;
    private boolean fullscreen = false;
    /**
     * Start position in seconds; it is converted to milliseconds only when the video is cued.
     */
    private int lastViewPoint = 0;

    private AnalyticsManager analyticsManager;
    private long startTimeInMillis, endTimeInMillis;

    /**
     * Changes the player's layout params only in fullscreen; otherwise the sizes from the layout
     * file stay as they are.
     */
    private void doLayout() {
        LinearLayout.LayoutParams playerParams =
                (LinearLayout.LayoutParams) playerView.getLayoutParams();
        if (fullscreen) {
            // In fullscreen the player is laid out across the whole screen.
            playerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playerParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        }
    }


    /**
     * Reads the video fields from the feed's JSON under the keys url, title, description and
     * channel. On a JSONException, the returned Intent keeps only the extras put before the
     * failing key: with no "description", it carries VIDEO_ID and VIDEO_TITLE only.
     */
    public static Intent getIntent(Context context, Feed feed, boolean fullscreen, int startTime) {
        Intent intent = new Intent(context, YoutubeFullScreenActivity.class);
        try {
            JSONObject jsonObject = new JSONObject(feed.getJson());
            intent.putExtra(VIDEO_ID, jsonObject.getString("url"));
            intent.putExtra(VIDEO_TITLE, jsonObject.getString("title"));
            intent.putExtra(VIDEO_DESCRIPTION, jsonObject.getString("description"));
            intent.putExtra(CHANNEL_TITLE, jsonObject.getString("channel"));
            intent.putExtra(FULL_SCREEN, fullscreen);
            intent.putExtra(LAST_VIEW_POINT, startTime);
            return intent;
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first, and ViewPump then wraps the already
        // localized context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected YouTubePlayer.Provider getPlayerProvider() {
        return playerView;
    }

    @Override
    public void onClick(View v) {
        // Asks the player for the opposite of the stored flag; the flag itself is not changed
        // here.
        player.setFullscreen(!fullscreen);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        doLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        setContentView(R.layout.activity_youtube_full_screen);
        analyticsManager = new AnalyticsManager(this);
        playerView = findViewById(R.id.player);
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        feedTitleView = findViewById(R.id.feed_title);
        feedDescriptionView = findViewById(R.id.feed_description);
        // Every getIntent overload puts VIDEO_ID, so an Intent built by them always has a non-null
        // extras bundle.
        videoId = getIntent().getExtras().getString(VIDEO_ID);
        videoTitle = getIntent().getExtras().getString(VIDEO_TITLE);
        videoDescription = getIntent().getExtras().getString(VIDEO_DESCRIPTION);
        channelTitle = getIntent().getExtras().getString(CHANNEL_TITLE);
        // Defaults of false and 0 cover overloads that omit these extras, such as the
        // url-and-title one.
        fullscreen = getIntent().getExtras().getBoolean(FULL_SCREEN, false);
        lastViewPoint = getIntent().getExtras().getInt(LAST_VIEW_POINT, 0);
        toolbarTitle.setText(channelTitle);
        new AnalyticsManager(YoutubeFullScreenActivity.this).sendScreenView("Youtube Fullscreen Activity");

        if (analyticsManager == null) analyticsManager = new AnalyticsManager(this);
        // The label records whether a non-empty login token is stored.
        analyticsManager.sendEvent("Youtube Fullscreen Activity",
                "video_url_: " + videoId,
                "logged_in_: " + !TextUtils.isEmpty(PrefManager.getLoginToken(this)));


        toolbar.setTitle(channelTitle);
        feedTitleView.setText(videoTitle);
        feedDescriptionView.setText(videoDescription);
        // Initialization runs asynchronously and calls back into onInitializationSuccess with this
        // activity as the listener.
        playerView.initialize(getString(R.string.google_api_key), this);
        doLayout();
        new AnalyticsManager(YoutubeFullScreenActivity.this).sendScreenView("Get Inspired Video View");

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        player = youTubePlayer;

        // On a restored player, cueing again would reset it to lastViewPoint, so the cue is
        // skipped.
        if (!wasRestored) {
            // Seconds become milliseconds: a start of 90 cues at 90000. cueVideo prepares the
            // video without starting playback.
            youTubePlayer.cueVideo(videoId, lastViewPoint * 1000);
        }
        if (fullscreen) {
            youTubePlayer.setFullscreen(fullscreen);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        endTimeInMillis = System.currentTimeMillis();
        if (analyticsManager == null) analyticsManager = new AnalyticsManager(YoutubeFullScreenActivity.this);
        // The duration is measured from the last onResume: resumed at 1000 and paused at 61000
        // sends "60000".
        analyticsManager.sendEvent("Youtube Fullscreen Activity",
                "Time spend on screen",
                Long.toString(endTimeInMillis - startTimeInMillis));

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key must match the one written in onSaveInstanceState.
        fullscreen = savedInstanceState.getBoolean("MyBoolean");
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimeInMillis = System.currentTimeMillis();

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("MyBoolean", fullscreen);
    }


    /**
     * A recipe's video: its url and title only.
     */
    public static Intent getIntent(Context context, String videoUrl, String title) {
        // Puts no channel title, description, fullscreen flag or start point, so onCreate gets
        // null text, false and 0 for them.
        Intent intent = new Intent(context, YoutubeFullScreenActivity.class);
        intent.putExtra(VIDEO_ID, videoUrl);
        intent.putExtra(VIDEO_TITLE, title);
        return intent;
    }

    public static Intent getIntent(Context context, BookmarkItem bookmarkItem, boolean fullscreen, int startTime) {
        Intent intent = new Intent(context, YoutubeFullScreenActivity.class);
        intent.putExtra(VIDEO_ID, bookmarkItem.getUrl());
        intent.putExtra(VIDEO_TITLE, bookmarkItem.getTitle());
        intent.putExtra(VIDEO_DESCRIPTION, bookmarkItem.getDescription());
        intent.putExtra(CHANNEL_TITLE, bookmarkItem.getChannel());
        intent.putExtra(FULL_SCREEN, fullscreen);
        intent.putExtra(LAST_VIEW_POINT, startTime);
        return intent;
    }

    public static Intent getIntent(Context context, com.misator.recipebook.model.entity
            .channel.channelvideopost.Feed feed, String channelTitle, String
                                           channelThumbail) {
        Intent intent = new Intent(context, YoutubeFullScreenActivity.class);
        intent.putExtra(VIDEO_ID, feed.getUrl());
        intent.putExtra(VIDEO_TITLE, feed.getTitle());
        intent.putExtra(VIDEO_DESCRIPTION, feed.getDescription());
        intent.putExtra(CHANNEL_TITLE, channelTitle);
        return intent;
    }

}
