package com.misator.recipebook.ui.activities.stream;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import timber.log.Timber;

/**
 * Plays a live stream (push "live_video_available" and its notification) in a VideoView.
 */
public class StreamingActivity extends AppCompatActivity {

    private static final String KEY_URL = "key.url";
    private VideoView videoView;
    private ProgressBar progressBar;
    private AppCompatTextView messageView;
    private int position = 0;

    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, StreamingActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        setContentView(R.layout.activity_streaming);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.scr_title_streaming);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        new AnalyticsManager(this).sendScreenView("Streaming");

        videoView = findViewById(R.id.video_view);
        progressBar = findViewById(R.id.progressbar);
        messageView = findViewById(R.id.message);

        String url = getIntent().getStringExtra(KEY_URL);
        Timber.i("Streaming %s", url);
        if (TextUtils.isEmpty(url)) {
            showError();
            return;
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(mp -> {
            progressBar.setVisibility(View.GONE);
            videoView.seekTo(position);
            videoView.start();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            Timber.w("Stream error %d/%d", what, extra);
            showError();
            return true;
        });
        videoView.setVideoURI(Uri.parse(url));
    }

    private void showError() {
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(R.string.scr_stream_error);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resumes from the same point when the screen comes back.
        if (videoView.isPlaying()) {
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setCurrentActivityContext(this);
        if (position > 0) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
