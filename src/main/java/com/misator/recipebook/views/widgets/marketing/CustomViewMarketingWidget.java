/*
 * A card view that shows one marketing item, made of an image or an embedded YouTube video, a
 * header, a description and an optional action button, and that turns the item's action code into
 * an activity launch plus an analytics event. Callers construct it from XML, which may preset the
 * marketing or default panel, then call bindData to fill the views and attach a click handler. A
 * click dismisses the passed dialog, asks any stored MarketingWidgetInterface to close its drawer,
 * and then runs clickAction, delayed in that case by DELAY milliseconds. releasePlayer frees the
 * video player when the host no longer needs it.
 */
package com.misator.recipebook.views.widgets.marketing;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.oldskool_upload.ui.activities.upload.RecipeConfigureActivity;
import com.misator.recipebook.ui.activities.RecipeListActivity;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.channels.PublicViewChannelActivity;
import com.misator.recipebook.ui.activities.contests.detailspage.ContestDetailsActivity;
import com.misator.recipebook.ui.activities.contests.listpage.ContestActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;

import timber.log.Timber;

public class CustomViewMarketingWidget extends FrameLayout {

    private static final String TAG = CustomViewMarketingWidget.class.getSimpleName();

    //region Constants
    private static final String TYPE_3_OPEN_UPLOAD_ACTIVITY = "3";
    /**
     * Action codes are compared as strings against MarketingItem.getAction(), so "7" matches but
     * an integer-like "07" falls to the default branch.
     */
    private static final String TYPE_7_OPEN_CONTEST = "7";
    private static final String TYPE_8_OPEN_ALL_CONTEST = "8";
    private static final String TYPE_9_OPEN_REDIRECT_URL = "9";
    private static final String TYPE_10_RECIPELIST = "10";
    private static final String TYPE_11_CHANNEL = "11";
    private static final String TYPE_12_RECIPE = "12";
    public static final String TYPE_ACTION = "action";
    /**
     * setMarketingType compares against this value; every other string, TYPE_ACTION included,
     * selects the marketing panel.
     */
    public static final String TYPE_NO_ACTION = "no_action";
    /**
     * Milliseconds to wait after closeDrawer() before clickAction runs, so with a drawer host the
     * target screen starts 300 ms after the tap.
     */
    private static final long DELAY = 300;
    //endregion Constants

    //region ReadPropsFromXml
    private AppCompatImageView mImageView;
    private AppCompatTextView mTextViewHeader;
    private AppCompatTextView mTextViewDescription;
    private FrameLayout parent;
    private AppCompatButton mButtonAction;
    //endregion

    private LinearLayout marketingView, defaultView;

    //region localMethods
    public void setAnalyticsCategory(String analyticsCategory) {
        this.analyticsCategory = analyticsCategory;
    }

    private String analyticsCategory;

    public void setButtonText(String value) {
        mButtonAction.setText(value);
    }

    /**
     * Exactly one of the two panels stays visible; "no_action" shows defaultView and hides
     * marketingView, and anything else does the reverse. A null type throws on equals, which is
     * why the constructor checks for null first.
     */
    public void setMarketingType(String type) {
        if (type.equals(TYPE_NO_ACTION)) {
            marketingView.setVisibility(GONE);
            defaultView.setVisibility(VISIBLE);
        } else {
            marketingView.setVisibility(VISIBLE);
            defaultView.setVisibility(GONE);
        }
    }

    private AnalyticsManager analyticsManager;

    //endregion

    private MarketingWidgetInterface marketingWidgetInterface;


    /**
     * Each known action starts its screen and then sends one analytics event under
     * analyticsCategory; the event is sent even when the url is blank and no screen was opened.
     */
    private void clickAction(Context context, MarketingItem marketingItem) {

        switch (marketingItem.getAction()) {
            case TYPE_3_OPEN_UPLOAD_ACTIVITY:
                openUpload(context);
                // The AnalyticsManager is created lazily on the first click and then reused for
                // later clicks on this widget.
                if(analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(context);
                }
                analyticsManager.sendEvent(analyticsCategory, "3 - upload activity", "positive");
                break;
            case TYPE_7_OPEN_CONTEST:
                // A url that is empty or only whitespace skips opening the contest, but the event
                // below is still recorded.
                if (!marketingItem.getUrl().trim().equals("")) {
                    openContestDetails(context,marketingItem.getUrl());
                }
                if(analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(context);
                }
                analyticsManager.sendEvent(analyticsCategory, "7 - open contest", "positive - " + marketingItem.getUrl());
                break;
            case TYPE_8_OPEN_ALL_CONTEST:
                openContests(context);
                if(analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(context);
                }
                analyticsManager.sendEvent(analyticsCategory, "8 - open all contest", "positive");
                break;

            case TYPE_9_OPEN_REDIRECT_URL:
                // Unlike the contest and channel actions, this branch starts the web view without
                // a connectivity check.
                context.startActivity(WebViewActivity.getIntent(context, marketingItem.getUrl()));
                if(analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(context);
                }
                analyticsManager.sendEvent(analyticsCategory, "9 - open web", "url : " + marketingItem.getUrl());
                break;

            case TYPE_10_RECIPELIST:
                if (!marketingItem.getUrl().trim().equals("")) {
                    context.startActivity(RecipeListActivity.getIntent(context,
                            new String[]{marketingItem.getUrl(), marketingItem.getHeader()}));
                }
                if(analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(context);
                }
                analyticsManager.sendEvent(analyticsCategory, "7 - open recipelist", "positive - " + marketingItem.getUrl());
                break;

            case TYPE_11_CHANNEL:
                if (!marketingItem.getUrl().trim().equals("")) {
                    openChannel(context, marketingItem.getUrl());
                }
                if(analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(context);
                }
                analyticsManager.sendEvent(analyticsCategory, "8 - open channel", "positive");
                break;
            case TYPE_12_RECIPE:
                if (!marketingItem.getUrl().trim().equals("")) {
                    context.startActivity(RecipeDetailActivity.getIntent(context, marketingItem.getUrl(), ""));
                }
                if(analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(context);
                }
                analyticsManager.sendEvent(analyticsCategory, "7 - open recipe", "positive - " + marketingItem.getUrl());
                break;
            // Unknown action codes open nothing and send no analytics event.
            default:

                break;
        }
    }

    /**
     * Shared offline handler for the contest and channel actions; the OK button has no listener,
     * so pressing it only closes the dialog.
     */
    private void networkError(Context context) {
        // show alert dialog..
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.network_connect_failed));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(context.getString(R.string.button_ok), null);
        builder.show();
    }

    /**
     * The url carries two values joined by the dash_delimiter string resource; the first two split
     * segments go to PublicViewChannelActivity in order.
     */
    private void openChannel(Context context, String channelAndTag) {
        if (Connectivity.checkInternetIsActive(context)) {

            String[] parts = channelAndTag.split(context.getString(R.string.dash_delimiter));

            context.startActivity(PublicViewChannelActivity.getIntent(context, parts[0],parts[1]));
        } else {
            networkError(context);
        }
    }

    private void openContestDetails(Context context, String contestId) {
        if (Connectivity.checkInternetIsActive(context)) {
            // The contest is always opened with the fixed status string "LIVE", whatever the
            // contest's actual state.
            context.startActivity(ContestDetailsActivity.getIntent(context, contestId,
                    "LIVE"));
        } else {
            networkError(context);
        }
    }

    private void openContests(Context context) {
        if (Connectivity.checkInternetIsActive(context)) {
            context.startActivity(ContestActivity.getIntent(context));
        } else {
            networkError(context);
        }
    }

    /**
     * Signed-in users go straight to recipe configuration with a null first argument and empty
     * strings; others are sent to sign-in with the login-required message.
     */
    private void openUpload(Context context) {
        if (PrefManager.getLoginStatus(context)) {
            context.startActivity(
                    RecipeConfigureActivity
                            .getIntent(context, null, "",
                                    "", false));

        } else {
            context.startActivity(SignInActivity.getIntent(context, context.getString(R.string.error_login_check)));
        }
    }

    /**
     * Only this two-argument constructor exists, so the view is meant to be inflated from XML or
     * built with an AttributeSet.
     */
    public CustomViewMarketingWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Read the XML attributes and store in local variables.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomViewMarketingWidget, 0, 0);
        // Index 0 is the first attribute of the CustomViewMarketingWidget styleable, read here as
        // the initial marketing type; it is null when the XML omits it.
        String mMarketingType = attributes.getString(0);
        // The TypedArray must be recycled after reading and is not used again.
        attributes.recycle();

        // Load the layout.
        LayoutInflater.from(context).inflate(R.layout.custom_view_marketing_widget, this);

        // Bind findViewById() to local variable views.
        mImageView = findViewById(R.id.imageViewImage);
        mTextViewHeader = findViewById(R.id.textViewHeader);
        parent = findViewById(R.id.parent);
        mTextViewDescription = findViewById(R.id.textViewDescription);
        mButtonAction = findViewById(R.id.buttonAction);
        marketingView = findViewById(R.id.marketingView);
        defaultView = findViewById(R.id.defaultView);
        youtubePlayerView = findViewById(R.id.youtubePlayerView);


        // Without the XML attribute neither panel's visibility is changed, so the layout's own
        // defaults apply.
        if (mMarketingType != null) {
            setMarketingType(mMarketingType);
        }


    }

    /**
     * Stores the drawer callback in the field and binds with an empty video id, so this path
     * always shows the image, never the player.
     */
    public void bindData(Context context, MarketingItem marketingItem, AlertDialog dialog, boolean showAction, MarketingWidgetInterface marketingWidgetInterface) {
        this.marketingWidgetInterface = marketingWidgetInterface;
        bindData(context, marketingItem, dialog, showAction, "");
    }

    /**
     * Safe to call after binding without video too, since that path already releases the player.
     */
    public void releasePlayer() {
        youtubePlayerView.release();
    }

    private YouTubePlayerView youtubePlayerView;

    /**
     * This overload leaves marketingWidgetInterface untouched, so the click handlers use whatever
     * the field holds when the button is tapped. Nothing is bound when context is null.
     */
    public void bindData(Context context, MarketingItem marketingItem, AlertDialog dialog, boolean showAction, String videoId) {

        if (context != null) {

            // A non-empty videoId replaces the image with the player; for example "abc" hides
            // mImageView and plays "abc" once the player reports ready.
            if (!videoId.isEmpty()) {
                youtubePlayerView.setVisibility(VISIBLE);
                mImageView.setVisibility(GONE);
                youtubePlayerView.initialize(youTubePlayer -> {
                    Timber.i("onInitSuccess");

                    youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady() {
                            Timber.i("player listener added");
                            // Loading waits for onReady and starts at 0 seconds.
                            youTubePlayer.loadVideo(videoId, 0);
                        }
                    });
                }, true);

                // The player controls hide fullscreen and menu and keep seek bar, duration,
                // play/pause, current time and title.
                PlayerUIController playerUIController = youtubePlayerView.getPlayerUIController();
                playerUIController.showFullscreenButton(false);
                playerUIController.showMenuButton(false);
                playerUIController.showSeekBar(true);
                playerUIController.showDuration(true);
                playerUIController.showPlayPauseButton(true);
                playerUIController.showCurrentTime(true);
                playerUIController.showVideoTitle(true);
            } else {
                youtubePlayerView.setVisibility(GONE);
                // Releasing on the image path frees any player started by an earlier bind of this
                // widget.
                youtubePlayerView.release();
                mImageView.setVisibility(VISIBLE);
            }

            try {
                // The image is loaded even in video mode, where mImageView is hidden; load
                // failures are reported to Crashlytics instead of crashing the bind.
                Glide.with(context).load(marketingItem.getImage()).into(mImageView);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            mTextViewHeader.setText(marketingItem.getHeader());
            mTextViewDescription.setText(marketingItem.getDescription());
            if (showAction) {
                mButtonAction.setVisibility(VISIBLE);
                // The button label mirrors the action codes that clickAction handles, and unknown
                // codes get "Open".
                switch (marketingItem.getAction()) {
                    case TYPE_3_OPEN_UPLOAD_ACTIVITY:
                        setButtonText("Upload");
                        break;
                    case TYPE_7_OPEN_CONTEST:
                        setButtonText("Open");
                        break;
                    case TYPE_8_OPEN_ALL_CONTEST:
                        setButtonText("Open");
                        break;

                    case TYPE_9_OPEN_REDIRECT_URL:
                        setButtonText("Visit");
                        break;

                    case TYPE_10_RECIPELIST:
                        setButtonText("list");
                        break;

                    case TYPE_11_CHANNEL:
                        setButtonText("Open");
                        break;
                    case TYPE_12_RECIPE:
                        setButtonText("Show");
                        break;
                    default:
                        setButtonText("Open");
                        break;
                }

                // The dialog is dismissed before navigating so it does not stay above the new
                // screen.
                mButtonAction.setOnClickListener((view) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // With a drawer host, closing starts first and the action is posted on a
                    // Handler for DELAY ms; without one it runs immediately.
                    if (marketingWidgetInterface != null) {
                        marketingWidgetInterface.closeDrawer();
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            clickAction(context, marketingItem);
                        }, DELAY);
                    } else {
                        clickAction(context, marketingItem);
                    }
                });
            } else {
                mButtonAction.setVisibility(GONE);
            }

            // Without a button, the whole parent frame becomes the click target and follows the
            // same dismiss, close and act sequence.
            if (!showAction) {
                parent.setOnClickListener((view) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (marketingWidgetInterface != null) {
                        marketingWidgetInterface.closeDrawer();
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            clickAction(context, marketingItem);
                        }, DELAY);
                    } else {
                        clickAction(context, marketingItem);
                    }
                });
            }

        }

    }


    /**
     * Implemented by the host that owns the navigation drawer; closeDrawer() is called on every
     * click before the delayed action.
     */
    public interface MarketingWidgetInterface {
        void closeDrawer();
    }


}
