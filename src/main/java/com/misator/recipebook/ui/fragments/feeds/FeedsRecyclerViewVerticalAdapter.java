/*
 * Renders a scrolling feed as a RecyclerView list whose first row is a marketing header and whose
 * remaining rows each show one Feed, so adapter position p shows feeds.get(p - 1). getItemViewType
 * turns each feed's type string into a view-type code, onCreateViewHolder inflates a layout for
 * that code, and onBindViewHolder parses the feed's JSON payload into the holder's views. Click
 * handlers in the holders parse the same JSON again to open detail screens, toggle bookmarks
 * through the presenter, or share a Firebase short dynamic link that falls back to the long link.
 * Auto-play rows host an embedded YouTube player, and switchAutoPlay pauses the previously playing
 * one before playing the next.
 */
package com.misator.recipebook.ui.fragments.feeds;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.feeds_new.Feed;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.contests.detailspage.ContestDetailsActivity;
import com.misator.recipebook.ui.activities.feeds.FeedsActivityPresenter;
import com.misator.recipebook.ui.activities.profile.ProfilePublicActivity;
import com.misator.recipebook.ui.activities.recipecomments.RecipeCommentsActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.misator.recipebook.views.widgets.CircleImageView;
import com.misator.recipebook.views.widgets.marketing.CustomViewMarketingWidget;
import com.misator.recipebook.views.widgets.marketing.MarketingItem;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the base RecyclerView.ViewHolder type because seven different holder classes are produced;
 * onBindViewHolder tells them apart with instanceof checks rather than by the view-type code.
 */
public class FeedsRecyclerViewVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; only
     * their distinctness matters, and 0 serves both as the header and as the fallback for any feed
     * type string not listed below.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_TYPE_RECIPE = 1;
    private static final int ITEM_TYPE_VIDEO = 2;
    private static final int ITEM_TYPE_POST = 6;
    private static final int ITEM_TYPE_PEOPLE = 3;
    private static final int ITEM_TYPE_CHANNEL = 4;
    private static final int ITEM_TYPE_CONTEST = 5;
    private static final int ITEM_TYPE_AUTOPLAY = 7;
    /**
     * Feed type strings that getItemViewType compares case-insensitively against Feed.getType();
     * the recipe row is selected by the string "channel_follow", not by a string containing the
     * word recipe.
     */
    private static final String TYPE_RECIPE = "channel_follow";
    private static final String TYPE_VIDEO = "video";
    private static final String TYPE_POST = "post";
    private static final String TYPE_PEOPLE = "people_recommend";
    private static final String TYPE_CHANNEL = "channel_recommend";
    private static final String TYPE_CONTEST = "join_contest";
    private static final String TYPE_AUTOPLAY = "autoplay";
    /**
     * Feed rows shown after the header. The caller's list is stored by reference, so addFeeds and
     * clearFeeds modify that same list, and every lookup subtracts one from the adapter position
     * to skip the header.
     */
    List<Feed> feeds;
    /**
     * Activity used for Glide requests, string and drawable resources, alert dialogs and every
     * startActivity call made from the holders.
     */
    private Activity context;
    /**
     * Host lifecycle; each AutoPlayViewHolder registers its YouTube player view on it as an
     * observer when the holder is created.
     */
    private Lifecycle lifecycle;
    /**
     * Adapter position of the auto-play row switchAutoPlay last started; -1 means none has been
     * started yet, so the first call with any position enters the pause check.
     */
    private int lastPos = -1;
    /**
     * Holder of the auto-play row started last, kept so the next switchAutoPlay call with a
     * different position can pause its player.
     */
    private AutoPlayViewHolder lastHolder = null;
    private FeedsActivityPresenter presenter;
    /**
     * Created lazily by whichever click or share path first sends an event, then reused for all
     * later events from this adapter.
     */
    private AnalyticsManager analyticsManager;
    /**
     * Content for the header row; while it is null the header's marketing widget is hidden.
     */
    private MarketingItem marketingObj;


    /**
     * Only stores its arguments; the analytics manager is not created here but on first use.
     */
    FeedsRecyclerViewVerticalAdapter(Activity context,
                                     Lifecycle lifecycle,
                                     List<Feed> feeds,
                                     FeedsActivityPresenter presenter,
                                     MarketingItem marketingObj) {
        this.context = context;
        this.lifecycle = lifecycle;
        this.feeds = feeds;
        this.presenter = presenter;
        this.marketingObj = marketingObj;
    }

    /**
     * Forwards the bookmark to the presenter first, then logs a "Get Inspired" analytics event
     * with the item id as label, creating the analytics manager if this is its first use.
     */
    private void addBookmark(String itemId) {
        presenter.addBookmark(itemId);
        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(context);

        analyticsManager.sendEvent("Get Inspired", "Bookmark button click", itemId);
    }

    /**
     * Counterpart of addBookmark without an analytics event; the bookmark click handlers call it
     * after deleteBookmark.
     */
    private void removeBookmark(String itemId) {
        presenter.removeBookmark(itemId);
    }

    /**
     * Passes every field of the bookmark to the presenter unchanged and appends the current
     * wall-clock time in milliseconds as the saved time.
     */
    private void insertBookmark(String token, String channelName, String channelThumbnail, String title, String itemId,
                                String feedType, String itemUrl, String description,
                                String defaultThumbnailUrl, float defaultThumbnailRatio) {
        presenter.insertBookmark(token, channelName, channelThumbnail, title, itemId, feedType,
                itemUrl, description, defaultThumbnailUrl, defaultThumbnailRatio, System.currentTimeMillis());
    }

    /**
     * Removes a bookmark identified by login token and item URL, the same URL that
     * presenter.isBookmarked is queried with.
     */
    private void deleteBookmark(String token, String itemUrl) {
        presenter.deleteBookmark(token, itemUrl);
    }

    /**
     * Replaces the header content and rebinds only position 0, so the feed rows below are not
     * rebound.
     */
    void addMarketing(MarketingItem marketingData) {
        this.marketingObj = marketingData;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, which is therefore shown even when feeds is empty; for
        // three feeds the list has four rows, positions 0 to 3.
        return feeds.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header regardless of feed content.
        if (position == 0)
            return ITEM_HEADER;
        else {
            // Each branch reads the feed at position - 1; for position 3 the type of feeds.get(2)
            // is compared against the type strings in declaration order.
            if (feeds.get(position - 1).getType().equalsIgnoreCase(TYPE_RECIPE))
                return ITEM_TYPE_RECIPE;
            else if (feeds.get(position - 1).getType().equalsIgnoreCase(TYPE_VIDEO))
                return ITEM_TYPE_VIDEO;
            else if (feeds.get(position - 1).getType().equalsIgnoreCase(TYPE_POST))
                return ITEM_TYPE_POST;
            else if (feeds.get(position - 1).getType().equalsIgnoreCase(TYPE_PEOPLE))
                return ITEM_TYPE_PEOPLE;
            else if (feeds.get(position - 1).getType().equalsIgnoreCase(TYPE_CHANNEL))
                return ITEM_TYPE_CHANNEL;
            else if (feeds.get(position - 1).getType().equalsIgnoreCase(TYPE_CONTEST))
                return ITEM_TYPE_CONTEST;
            else if (feeds.get(position - 1).getType().equalsIgnoreCase(TYPE_AUTOPLAY))
                return ITEM_TYPE_AUTOPLAY;
        }
        // Reached only when the type matches none of the strings; returning 0 makes
        // onCreateViewHolder build a header holder for that feed row.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by the holder's class, which onCreateViewHolder chose from the view-type
        // code, so each branch only reads the fields its layout has.
        if (viewHolder instanceof HeaderViewHolder) { /****FIRST HEADER VIEW****/
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            // The header is bound from marketingObj alone; addMarketing changes it and rebinds
            // this row.
            if (marketingObj == null) {
                headerViewHolder.marketingWidget.setVisibility(View.GONE);
            } else {
                headerViewHolder.marketingWidget.setVisibility(View.VISIBLE);
                headerViewHolder.marketingWidget.bindData(context, marketingObj, null, false, "");
                headerViewHolder.marketingWidget.setAnalyticsCategory("Marketing from Feeds");
            }


        } else if (viewHolder instanceof RecipeViewHolder) {  /****RECIPE VIEW****/
            RecipeViewHolder recipeViewHolder = (RecipeViewHolder) viewHolder;
            try {
                // The feed's JSON string is parsed on every bind and again in every click handler;
                // no parsed object is cached on the holder.
                JSONObject feedJson = new JSONObject(this.feeds.get(position - 1).getJson());
                // The whole author block is shown only when author_id exists, and inside it each
                // of picture, name and date is hidden when its own key is missing, so a recycled
                // holder never shows a previous row's author data.
                if (feedJson.has("author_id")) {
                    recipeViewHolder.authorLayout.setVisibility(View.VISIBLE);
                    if (feedJson.has("author_image")) {
                        recipeViewHolder.authorPic.setVisibility(View.VISIBLE);
                        Glide.with(context).load(feedJson.getString("author_image")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(recipeViewHolder.authorPic);
                    } else {
                        recipeViewHolder.authorPic.setVisibility(View.GONE);
                    }
                    if (feedJson.has("author_name")) {
                        recipeViewHolder.authorName.setVisibility(View.VISIBLE);
                        recipeViewHolder.authorName.setText(feedJson.getString("author_name"));
                    } else {
                        recipeViewHolder.authorName.setVisibility(View.GONE);
                    }
                    if (feedJson.has("timestamp")) {
                        recipeViewHolder.datePosted.setVisibility(View.VISIBLE);
                        recipeViewHolder.datePosted.setText(feedJson.getString("timestamp"));
                    } else {
                        recipeViewHolder.datePosted.setVisibility(View.GONE);
                    }
                } else {
                    recipeViewHolder.authorLayout.setVisibility(View.GONE);
                }
                // getString throws when "name" is absent, which jumps to the catch and skips the
                // image load below; an empty name only hides the title.
                if (feedJson.getString("name").isEmpty()) {
                    recipeViewHolder.recipeTitle.setVisibility(View.GONE);
                } else {
                    recipeViewHolder.recipeTitle.setVisibility(View.VISIBLE);
                    recipeViewHolder.recipeTitle.setText(feedJson.getString("name"));
                }
                // Glide loads asynchronously into the view; the recipe image is loaded last, so
                // any missing key earlier in this block leaves this holder showing whatever image
                // a previous binding loaded.
                Glide.with(context).load(feedJson.getString("image")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(recipeViewHolder.recipeImage);

            } catch (JSONException e) {
                // A malformed payload or missing required key is only printed; the row stays on
                // screen with partially updated views.
                e.printStackTrace();
            }

        } else if (viewHolder instanceof PostViewHolder) {  /****POST VIEW****/
            PostViewHolder postViewHolder = (PostViewHolder) viewHolder;
            try {
                JSONObject feedJson = new JSONObject(this.feeds.get(position - 1).getJson());
                // Post rows require a "thumbnails" object with a "default" entry; its "ratio" is a
                // string parsed as a float below.
                JSONObject defaultThumbnail = feedJson.getJSONObject("thumbnails").getJSONObject("default");
                // Sets a minimum height computed by Utils from the default thumbnail's ratio so
                // the row's height follows the image's proportions; a ratio string that is not a
                // number throws NumberFormatException, which this catch does not handle.
                postViewHolder.feedThumb.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, Float.parseFloat(defaultThumbnail.getString("ratio"))));
                Glide.with(context).load(feedJson.getString("channel_thumb")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(postViewHolder.channelThumb);
                // Post rows load the default thumbnail URL, whereas video and auto-play rows load
                // the high one.
                Glide.with(context).load(defaultThumbnail.getString("url")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(postViewHolder.feedThumb);

                postViewHolder.feedTitle.setText(feedJson.getString("title"));
                postViewHolder.channelTitle.setText(feedJson.getString("channel"));
                // Post and video rows share one layout, so the play icon is set explicitly on
                // every bind rather than relying on the constructor alone.
                postViewHolder.playIcon.setVisibility(View.GONE);

                // Bookmark state is looked up by the feed's "url" value, the same key the bookmark
                // click handlers insert and delete with.
                if (presenter.isBookmarked(feedJson.getString("url"))) {
                    postViewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_checked);
                } else {
                    postViewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_unchecked);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (viewHolder instanceof VideoViewHolder) { /****VIDEO VIEW****/
            VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
            try {
                JSONObject feedJson = new JSONObject(this.feeds.get(position - 1).getJson());
                JSONObject thumbnail = feedJson.getJSONObject("thumbnails");
                JSONObject defaultThumbnail = thumbnail.getJSONObject("default");
                JSONObject highThumbnail = thumbnail.getJSONObject("high");
                // Same height rule as post rows, taken from the default thumbnail's ratio even
                // though the high thumbnail is the one loaded.
                videoViewHolder.feedThumb.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, Float.parseFloat(defaultThumbnail.getString("ratio"))));

                Glide.with(context).load(feedJson.getString("channel_thumb")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(videoViewHolder.channelThumb);

                Glide.with(context).load(highThumbnail.getString("url")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(videoViewHolder.feedThumb);


                videoViewHolder.feedTitle.setText(feedJson.getString("title"));
                videoViewHolder.channelTitle.setText(feedJson.getString("channel"));
                // Video rows show a play icon over the thumbnail; tapping the container hands
                // playback to the presenter.
                videoViewHolder.playIcon.setVisibility(View.VISIBLE);

                if (presenter.isBookmarked(feedJson.getString("url"))) {
                    videoViewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_checked);
                } else {
                    videoViewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_unchecked);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (viewHolder instanceof PeopleChannelViewHolder) { /****PEOPLE AND CHANNEL VIEW****/
            PeopleChannelViewHolder peopleChannelViewHolder = (PeopleChannelViewHolder) viewHolder;
            try {
                // Chooses the heading by the feed type; any type other than the people string gets
                // the channel heading.
                if (feeds.get(position - 1).getType().equals(TYPE_PEOPLE)) {
                    peopleChannelViewHolder.heading.setText(R.string.text_people_you_may_know);
                } else {
                    peopleChannelViewHolder.heading.setText(R.string.title_Channels_you_may_like);
                }
                // A new layout manager and a new horizontal adapter are created on every bind,
                // replacing those from any previous binding of this recycled holder.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                peopleChannelViewHolder.horizontalRecyclerView.setLayoutManager(linearLayoutManager);

                // People and channel rows carry a JSON array, not an object, which is handed to
                // the horizontal adapter together with the feed type.
                JSONArray peopleChannelsJsonArray = new JSONArray(this.feeds.get(position - 1).getJson());
                peopleChannelViewHolder.horizontalAdapter = new FeedsRecyclerViewHorizontalAdapter(context,
                        peopleChannelsJsonArray,
                        presenter,
                        feeds.get(position - 1).getType());

                peopleChannelViewHolder.horizontalRecyclerView.setAdapter(peopleChannelViewHolder.horizontalAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (viewHolder instanceof ContestViewHolder) {  /****CONTEST VIEW****/
            ContestViewHolder contestViewHolder = (ContestViewHolder) viewHolder;
            try {
                // Contest rows need "contest_name" and "contest_image"; the "cid" key is read only
                // when a button is tapped.
                JSONObject contest = new JSONObject(this.feeds.get(position - 1).getJson());
                contestViewHolder.contestName.setText(contest.getString("contest_name"));
                Glide.with(context).load(contest.getString("contest_image")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(contestViewHolder.contestImage);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (viewHolder instanceof AutoPlayViewHolder) { /****AUTO PLAY VIEW****/
            AutoPlayViewHolder autoPlayViewHolder = (AutoPlayViewHolder) viewHolder;
            try {

                JSONObject feedJson = new JSONObject(this.feeds.get(position - 1).getJson());
                JSONObject thumbnail = feedJson.getJSONObject("thumbnails");
                JSONObject defaultThumbnail = thumbnail.getJSONObject("default");
                JSONObject highThumbnail = thumbnail.getJSONObject("high");
                // Binding mirrors video rows, but the thumbnail view stays hidden in this layout
                // because the constructor shows the player view instead.
                autoPlayViewHolder.feedThumb.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, Float.parseFloat(defaultThumbnail.getString("ratio"))));
                Glide.with(context).load(feedJson.getString("channel_thumb")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(autoPlayViewHolder.channelThumb);

                Glide.with(context).load(highThumbnail.getString("url")).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(autoPlayViewHolder.feedThumb);

                autoPlayViewHolder.feedTitle.setText(feedJson.getString("title"));
                autoPlayViewHolder.channelTitle.setText(feedJson.getString("channel"));
                // Stores the video id on the holder and cues it now if the player is already
                // ready; otherwise onReady picks up the stored id later.
                autoPlayViewHolder.cueVideo(feedJson.getString("url"));

                // Same bookmark-icon rule as post and video rows, keyed by the "url" value.
                if (presenter.isBookmarked(feedJson.getString("url"))) {
                    autoPlayViewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_checked);
                } else {
                    autoPlayViewHolder.bookmarkButton.setImageResource(R.drawable.ic_bookmark_unchecked);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Inflates without attaching to the parent, as RecyclerView requires; the holder constructors
     * then look up their views and attach click listeners once per holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_RECIPE:
                View recipeView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.feeds_item_recipe, viewGroup, false);
                return new RecipeViewHolder(recipeView);
            case ITEM_TYPE_VIDEO:
                // Post, video and auto-play rows all inflate feeds_item_post_video; each holder's
                // constructor sets which of play icon, thumbnail and player view are visible.
                View videoView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.feeds_item_post_video, viewGroup, false);
                return new VideoViewHolder(videoView);

            case ITEM_TYPE_PEOPLE:
                View peopleChannelRecommendView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.feeds_item_people_channel_recommend, viewGroup, false);
                return new PeopleChannelViewHolder(peopleChannelRecommendView);

            // People and channel rows share one layout and one holder class; onBindViewHolder sets
            // the heading from the feed type.
            case ITEM_TYPE_CHANNEL:
                View channelRecommendView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.feeds_item_people_channel_recommend, viewGroup, false);
                return new PeopleChannelViewHolder(channelRecommendView);

            case ITEM_TYPE_CONTEST:
                View contestView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.feeds_item_contest, viewGroup, false);
                return new ContestViewHolder(contestView);

            case ITEM_TYPE_POST:
                View postView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.feeds_item_post_video, viewGroup, false);
                return new PostViewHolder(postView);

            // Creating this holder also registers and initializes a YouTube player view, so each
            // auto-play holder carries its own player.
            case ITEM_TYPE_AUTOPLAY:
                View autoplayView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.feeds_item_post_video, viewGroup, false);
                return new AutoPlayViewHolder(autoplayView);

            case ITEM_HEADER:
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_marketing_item, viewGroup, false);
                return new HeaderViewHolder(view);
        }
        // Fallback for any code not listed above; getItemViewType only returns listed codes, so
        // this mirrors the header case.
        return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_marketing_item, viewGroup, false));
    }

    void addFeeds(List<Feed> newFeeds) {
        // With a null list nothing is added and no refresh happens; otherwise new feeds are
        // appended after the existing ones and every row is rebound.
        if (feeds != null) {
            feeds.addAll(newFeeds);
            notifyDataSetChanged();
        }
    }

    void clearFeeds() {
        // Skips the refresh when the list is already empty, leaving only the header row.
        if (feeds != null && feeds.size() > 0) {
            feeds.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Function to Auto-play Video Feeds
     **/
    void switchAutoPlay(int index, RecyclerView.ViewHolder holder) {
        // A call with the same position as last time skips the pause, so the current player is
        // told to play again without being paused first.
        if (index != lastPos) {

            if (lastHolder != null && lastHolder.youTubePlayer != null) {
                lastHolder.youTubePlayer.pause();
            }
        }
        // Position 0 is the header and a null holder cannot be cast, so neither can start
        // playback.
        if (holder != null && index != 0)
            if (this.feeds.get(index - 1).getType().equals(TYPE_AUTOPLAY)) {
                // The cast is safe only because the feed type was just checked; callers must pass
                // the holder bound at this index.
                AutoPlayViewHolder oldHolder = (AutoPlayViewHolder) holder;

                lastHolder = oldHolder;
                // Position and holder are updated only for auto-play rows; for example after
                // playing row 3, a call for non-auto-play row 4 pauses row 3 but lastPos stays 3,
                // so a later call for row 3 resumes without a pause.
                lastPos = index;

                // The player is null until onReady has run; in that case nothing plays now, and
                // onReady loads or cues the stored video itself.
                if (oldHolder.youTubePlayer != null) {
                    oldHolder.youTubePlayer.play();
                }
            }
    }

    /**
     * Function to Share Recipe
     **/
    private void shareRecipe(String shareMsg, String recipeId) {
        // Builds a plain-text ACTION_SEND intent with the app name as subject and, as body, a
        // fixed message, a blank line, the link and the configured footer.
        String shareSubject = context.getString(R.string.app_name);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.news_message_shopping_item_share_recipe_detail)
                + "\n\n" +
                shareMsg + Config.getShareFooterText());

        // Logs the share before starting the chooser so the event is sent even if the user backs
        // out of the share sheet.
        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(context);
        analyticsManager.sendEvent("Feeds", "Recipe share", recipeId);

        // Started directly, without a chooser, so the system decides how to pick the receiving
        // app.
        context.startActivity(shareIntent);

    }

    /**
     * Function to Share Feeds
     **/
    private void shareFeed(String shareMsg, String feedJsonString) {
        // Same intent as shareRecipe except that the body ends with the link and has no footer
        // text.
        String shareSubject = context.getString(R.string.app_name);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.news_message_shopping_item_share_recipe_detail)
                + "\n\n" +
                shareMsg);

        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(context);
        // The analytics label is the whole feed JSON string rather than an item id.
        analyticsManager.sendEvent("Feeds", "Feed share", feedJsonString);

        context.startActivity(shareIntent);

    }

    /**
     * Function to Share Contest
     **/
    private void shareContest(String shareMsg, String contestId) {
        // Same intent as shareRecipe with the contest id as analytics label.
        String shareSubject = context.getString(R.string.app_name);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.news_message_shopping_item_share_recipe_detail)
                + "\n\n" +
                shareMsg + Config.getShareFooterText());
        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(context);

        analyticsManager.sendEvent("Feeds", "Contest share", contestId);
        context.startActivity(shareIntent);

    }

    /**
     * Shows a recipe row; the image, comment and share buttons and the author block all route
     * through this one onClick.
     */
    private class RecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout authorLayout;
        CircleImageView authorPic;
        AppCompatTextView authorName;
        AppCompatTextView datePosted;
        AppCompatTextView recipeTitle;
        AppCompatImageView recipeImage;
        AppCompatImageView commentButton;
        AppCompatImageView shareButton;

        RecipeViewHolder(View itemView) {
            super(itemView);
            authorLayout = itemView.findViewById(R.id.auther_layout);
            authorPic = itemView.findViewById(R.id.author_pic);
            authorName = itemView.findViewById(R.id.auther_name);
            datePosted = itemView.findViewById(R.id.date_posted);
            recipeTitle = itemView.findViewById(R.id.recipe_title);
            recipeImage = itemView.findViewById(R.id.recipe_image);
            commentButton = itemView.findViewById(R.id.comment_feed);
            shareButton = itemView.findViewById(R.id.share_feed);

            // Listeners are attached once here, and onClick reads the current adapter position, so
            // a recycled holder always acts on the feed it is bound to now.
            recipeImage.setOnClickListener(this);
            commentButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);
            authorLayout.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // The position is NO_POSITION while the row is being removed or the data set is
            // changing; returning here avoids reading feeds at index -2.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (view.getId()) {
                case R.id.recipe_image:
                    try {
                        // Every handler subtracts one for the header: a tap on adapter position 1
                        // reads feeds.get(0).
                        JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());
                        if (analyticsManager == null)
                            analyticsManager = new AnalyticsManager(context);

                        // The event is sent before the activity starts; if "recipeid" is missing,
                        // getString throws and neither happens.
                        analyticsManager.sendEvent("Get Inspired", "Recipe Image click", feedJson.getString("recipeid"));
                        context.startActivity(RecipeDetailActivity.getIntent(context, feedJson.getString("recipeid"), feedJson.getString("name")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case R.id.comment_feed:
                    try {
                        JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());
                        // Opens comments for the recipe id only; no title is passed.
                        context.startActivity(RecipeCommentsActivity.getIntent(context, feedJson.getString("recipeid")));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case R.id.share_feed:
                    try {
                        JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());

                        // Builds the long deep link from the recipe share URL plus the recipe id,
                        // with name, image and author name as the other arguments; an absent
                        // author name is replaced by an empty string instead of throwing.
                        Uri deepLink = Config.buildDeepLink(Uri.parse(Config.getRecipeShareUrl() + feedJson.getString("recipeid")),
                                feedJson.getString("name"),
                                feedJson.getString("image"),
                                feedJson.has("author_name") ? feedJson.getString("author_name") : "", context);

                        // Shortening runs asynchronously; the listeners fire later, after this
                        // click handler has returned.
                        FirebaseDynamicLinks.getInstance()
                                .createDynamicLink()
                                .setLongLink(deepLink)
                                .buildShortDynamicLink()
                                .addOnCompleteListener(task -> {
                                    // The complete listener also fires for failed tasks, so it
                                    // shares only on success and leaves failures to the failure
                                    // listener, meaning one share per tap.
                                    if (task.isSuccessful()) {
                                        // Short link created
                                        Uri shortLink = task.getResult().getShortLink();
                                        try {
                                            shareRecipe(shortLink.toString(), feedJson.getString("recipeid"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }).addOnFailureListener(e -> {
                            // On failure the long deep link is shared instead, so the user can
                            // still share without a short link.
                            e.printStackTrace();
                            try {
                                shareRecipe(deepLink.toString(), feedJson.getString("recipeid"));
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        });


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.auther_layout:
                    try {

                        // Recipe rows reach this case only after binding showed the author block,
                        // which requires author_id to be present.
                        String authorId = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson()).getString("author_id");
                        // When the author is the logged-in user, found by comparing author_id with
                        // the stored login token, the own-profile path through MainActivity is
                        // used instead of the public profile.
                        if (!authorId.equals(PrefManager.getLoginToken(context))) {
                            context.startActivity(ProfilePublicActivity.getIntent(context, authorId));
                        } else {
                            // Opens MainActivity with the value 12 instead of a public profile.
                            context.startActivity(MainActivity.getIntent(context, 12));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;

            }
        }
    }

    /**
     * Row that holds a nested horizontal list of people or channels.
     */
    private class PeopleChannelViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView heading;
        RecyclerView horizontalRecyclerView;
        FeedsRecyclerViewHorizontalAdapter horizontalAdapter;

        PeopleChannelViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.heading);
            horizontalRecyclerView = itemView.findViewById(R.id.horizontal_recycler_view);
            // Decoration is added once per holder here; adding it in onBindViewHolder would stack
            // another spacing decoration on each rebind.
            horizontalRecyclerView.addItemDecoration(new SpacesItemDecoration(context, R.dimen.spacing_4dp));
            // Stays null until the first bind creates an adapter for this holder.
            horizontalAdapter = null;
        }

    }

    /**
     * Shows a post feed with thumbnail, title and channel; tapping it loads the post URL rather
     * than playing a video.
     */
    private class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout container;
        CircleImageView channelThumb;
        AppCompatImageView playIcon;
        AppCompatImageView feedThumb;
        AppCompatImageView bookmarkButton;
        AppCompatImageView shareButton;
        TextView feedTitle;
        TextView channelTitle;
        private com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView youTubePlayerView;

        PostViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            channelThumb = itemView.findViewById(R.id.channel_thumb);
            playIcon = itemView.findViewById(R.id.play_icon);
            feedThumb = itemView.findViewById(R.id.feed_thumb);
            bookmarkButton = itemView.findViewById(R.id.bookmark_feed);
            shareButton = itemView.findViewById(R.id.share_feed);
            feedTitle = itemView.findViewById(R.id.feed_title);
            channelTitle = itemView.findViewById(R.id.channel_title);

            container.setOnClickListener(this);
            bookmarkButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);

            // The shared layout's player view is hidden and the static thumbnail shown, so post
            // rows never host a player.
            playIcon.setVisibility(View.GONE);
            feedThumb.setVisibility(View.VISIBLE);
            youTubePlayerView = itemView.findViewById(R.id.youtube_player_view);
            youTubePlayerView.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View view) {
            // Guards against clicks that arrive while the row has no adapter position, as in the
            // other holders.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (view.getId()) {
                case R.id.container:
                    try {
                        JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());

                        // Hands the item URL to the presenter, which decides how to open it.
                        presenter.loadFeedUrl(feedJson.getString("url"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                case R.id.bookmark_feed:
                    try {
                        // All thumbnail keys are read before any state changes, so a missing key
                        // aborts the click without touching the icon or the bookmark store.
                        JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());
                        JSONObject thumbnail = feedJson.getJSONObject("thumbnails");
                        JSONObject defaultThumbnail = thumbnail.getJSONObject("default");
                        JSONObject highThumbnail = thumbnail.getJSONObject("high");
                        String itemUrl = feedJson.getString("url");
                        // Removing a bookmark here does not check login status, while adding one
                        // does; the icon is switched before the presenter calls run.
                        if (presenter.isBookmarked(itemUrl)) {
                            bookmarkButton.setImageResource(R.drawable.ic_bookmark_unchecked);
                            // Both stores are updated on removal: deleteBookmark by token and URL,
                            // then removeBookmark by item id.
                            deleteBookmark(PrefManager.getLoginToken(context), itemUrl);
                            removeBookmark(feedJson.getString("itemid"));
                        } else {
                            // Adding a bookmark needs a logged-in user; otherwise the sign-in
                            // screen opens and the icon stays unchecked.
                            if (PrefManager.getLoginStatus(context)) {

                                bookmarkButton.setImageResource(R.drawable.ic_bookmark_checked);
                                insertBookmark(PrefManager.getLoginToken(context),
                                        feedJson.getString("channel"),
                                        feedJson.getString("channel_thumb"),
                                        feedJson.getString("title"),
                                        feedJson.getString("itemid"),
                                        feeds.get(getAdapterPosition() - 1).getType(),
                                        itemUrl,
                                        feedJson.getString("description"),
                                        highThumbnail.getString("url"),
                                        Float.parseFloat(defaultThumbnail.getString("ratio")));
                                addBookmark(feedJson.getString("itemid"));
                            } else {
                                // Passes a message string to the sign-in screen explaining why
                                // login is needed.
                                context.startActivity(SignInActivity.getIntent(context, context.getString(R.string.error_login_check_snap)));
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                case R.id.share_feed:
                    try {
                        JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());
                        // The feed share link embeds the entire URL-encoded feed JSON plus the
                        // feed type and timestamp as query parameters; post rows pass empty
                        // strings for the next two arguments and the feed URL last, where video
                        // rows pass title, medium thumbnail and description.
                        Uri deepLink = Config.buildDeepLink(Uri.parse(Config.getFeedShareUrl() + Uri.encode(feedJson.toString())
                                + "&feedtype=" + feeds.get(getAdapterPosition() - 1).getType() + "&feedtimestamp=" + feeds.get(getAdapterPosition() - 1).getTimestamp()),
                                "",
                                "",
                                feedJson.getString("url"), context);
                        // Same short-link flow as recipe sharing: the short link on success, the
                        // long deep link on failure.
                        FirebaseDynamicLinks.getInstance()
                                .createDynamicLink()
                                .setLongLink(deepLink)
                                .buildShortDynamicLink()
                                .addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        // Short link created
                                        Uri shortLink = task.getResult().getShortLink();
                                        shareFeed(shortLink.toString(), feedJson.toString());
                                    }
                                }).addOnFailureListener(e -> {
                            e.printStackTrace();
                            shareFeed(deepLink.toString(), feedJson.toString());
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Shows a video feed as a thumbnail with a play icon; playback itself is handed to the
     * presenter rather than played inline.
     */
    private class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        CircleImageView channelThumb;
        AppCompatImageView playIcon;
        AppCompatImageView feedThumb;
        AppCompatImageView bookmarkButton;
        AppCompatImageView shareButton;
        TextView feedTitle;
        TextView channelTitle;
        private com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView youTubePlayerView;

        VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            channelThumb = itemView.findViewById(R.id.channel_thumb);
            feedThumb = itemView.findViewById(R.id.feed_thumb);
            playIcon = itemView.findViewById(R.id.play_icon);
            bookmarkButton = itemView.findViewById(R.id.bookmark_feed);
            shareButton = itemView.findViewById(R.id.share_feed);
            feedTitle = itemView.findViewById(R.id.feed_title);
            channelTitle = itemView.findViewById(R.id.channel_title);

            container.setOnClickListener(this);
            bookmarkButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);

            // The static thumbnail and play icon are shown and the inline player hidden, which is
            // what distinguishes this row from an auto-play row using the same layout.
            playIcon.setVisibility(View.VISIBLE);
            feedThumb.setVisibility(View.VISIBLE);
            youTubePlayerView = itemView.findViewById(R.id.youtube_player_view);
            youTubePlayerView.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (view.getId()) {
                case R.id.container:
                    try {
                        JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());

                        // Passes the Feed itself with false and 0, whereas the auto-play
                        // fullscreen button passes true and the last watched second.
                        presenter.loadVideoUrl(feeds.get(getAdapterPosition() - 1), false, 0);

                        if (analyticsManager == null)
                            analyticsManager = new AnalyticsManager(context);

                        analyticsManager.sendEvent("Get Inspired", "Play button click", feedJson.getString("itemid"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                case R.id.bookmark_feed:
                    try {
                        JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());
                        JSONObject thumbnail = feedJson.getJSONObject("thumbnails");
                        JSONObject defaultThumbnail = thumbnail.getJSONObject("default");
                        JSONObject highThumbnail = thumbnail.getJSONObject("high");
                        // Unlike post rows, the login check here wraps both adding and removing,
                        // so a logged-out user is sent to sign-in even to remove a bookmark.
                        if (PrefManager.getLoginStatus(context)) {
                            String itemUrl = feedJson.getString("url");
                            // Checks the current state by URL and toggles it; the icon is updated
                            // first, before the presenter calls.
                            if (presenter.isBookmarked(itemUrl)) {
                                bookmarkButton.setImageResource(R.drawable.ic_bookmark_unchecked);
                                deleteBookmark(PrefManager.getLoginToken(context), itemUrl);
                                removeBookmark(feedJson.getString("itemid"));
                            } else {

                                bookmarkButton.setImageResource(R.drawable.ic_bookmark_checked);
                                insertBookmark(PrefManager.getLoginToken(context),
                                        feedJson.getString("channel"),
                                        feedJson.getString("channel_thumb"),
                                        feedJson.getString("title"),
                                        feedJson.getString("itemid"),
                                        feeds.get(getAdapterPosition() - 1).getType(),
                                        itemUrl,
                                        feedJson.getString("description"),
                                        highThumbnail.getString("url"),
                                        Float.parseFloat(defaultThumbnail.getString("ratio")));
                                // addBookmark already sends a "Get Inspired" event, and the lines
                                // below send a second event with differently spelled category and
                                // action.
                                addBookmark(feedJson.getString("itemid"));
                                if (analyticsManager == null)
                                    analyticsManager = new AnalyticsManager(context);

                                analyticsManager.sendEvent("GetInspired", "BookmarkButtonClick", feedJson.getString("itemid"));
                            }
                        } else {
                            context.startActivity(SignInActivity.getIntent(context, context.getString(R.string.error_login_check_snap)));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                case R.id.share_feed:
                    try {
                        JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());
                        // Video share links carry title, the medium thumbnail URL and description,
                        // so a feed without a "medium" thumbnail throws here and nothing is
                        // shared.
                        Uri deepLink = Config.buildDeepLink(Uri.parse(Config.getFeedShareUrl() + Uri.encode(feedJson.toString())
                                + "&feedtype=" + feeds.get(getAdapterPosition() - 1).getType() + "&feedtimestamp=" + feeds.get(getAdapterPosition() - 1).getTimestamp()),
                                feedJson.getString("title"),
                                feedJson.getJSONObject("thumbnails").getJSONObject("medium").getString("url"),
                                feedJson.getString("description"), context);
                        FirebaseDynamicLinks.getInstance()
                                .createDynamicLink()
                                .setLongLink(deepLink)
                                .buildShortDynamicLink()
                                .addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        // Short link created
                                        Uri shortLink = task.getResult().getShortLink();
                                        shareFeed(shortLink.toString(), feedJson.toString());
                                    }
                                }).addOnFailureListener(e -> {
                            e.printStackTrace();
                            shareFeed(deepLink.toString(), feedJson.toString());
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Holds the single marketing widget shown at position 0; onBindViewHolder hides it while no
     * marketing item is set.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        CustomViewMarketingWidget marketingWidget;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            marketingWidget = itemView.findViewById(R.id.customViewMarketingWidget);
        }

    }

    /**
     * Contest row with a join button and a share button; the contest image has no click listener.
     */
    private class ContestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView contestName;
        AppCompatButton joinButton;
        AppCompatImageView contestImage;
        AppCompatImageView shareButton;

        ContestViewHolder(View itemView) {
            super(itemView);
            contestName = itemView.findViewById(R.id.contest_name);
            joinButton = itemView.findViewById(R.id.join_contest);
            contestImage = itemView.findViewById(R.id.contest_image);
            shareButton = itemView.findViewById(R.id.share_contest);
            // Only the two buttons get listeners, so onClick handles just join_contest and
            // share_contest.
            joinButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;

            switch (view.getId()) {
                case R.id.join_contest:
                    // Joining needs an active connection; without one only an alert with an OK
                    // button is shown and no event is logged.
                    if (Connectivity.checkInternetIsActive(context)) {
                        try {
                            JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());

                            if (analyticsManager == null)
                                analyticsManager = new AnalyticsManager(context);
                            analyticsManager.sendEvent("Get Inspired", "Join Contest button click", feedJson.getString("cid"));

                            // Opens the contest details for the contest's "cid" with the fixed
                            // string "LIVE".
                            context.startActivity(ContestDetailsActivity.getIntent(context, feedJson.getString("cid"), "LIVE"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The dialog uses the adapter's Activity context, so it appears over the
                        // feed screen.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage(context.getString(R.string.network_connect_failed));
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.setPositiveButton(context.getString(R.string.button_ok), null);
                        builder.show();
                    }
                    break;
                case R.id.share_contest:

                        try {
                            JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());
                            // Contest share links are built from the contest share URL plus "cid",
                            // with name and image and an empty final argument; sharing then
                            // follows the same short-link-or-long-link flow.
                            Uri deepLink = Config.buildDeepLink(Uri.parse(Config.getContestShareUrl() + feedJson.getString("cid")),
                                    feedJson.getString("contest_name"),
                                    feedJson.getString("contest_image"),
                                    "", context);

                            FirebaseDynamicLinks.getInstance()
                                    .createDynamicLink()
                                    .setLongLink(deepLink)
                                    .buildShortDynamicLink()
                                    .addOnCompleteListener(task -> {
                                        if (task.isSuccessful()) {
                                            // Short link created
                                            Uri shortLink = task.getResult().getShortLink();
                                            try {
                                                shareContest(shortLink.toString(), feedJson.getString("cid"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).addOnFailureListener(e -> {
                                e.printStackTrace();
                                try {
                                    shareContest(deepLink.toString(), feedJson.getString("cid"));
                                } catch (JSONException e2) {
                                    e2.printStackTrace();
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    break;
            }

        }
    }

    /**
     * Row that plays a muted YouTube video inline with a custom overlay for remaining time, mute
     * toggle and fullscreen; switchAutoPlay and onReady decide whether it starts playing.
     */
    class AutoPlayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Video id from the last bind; kept so onReady can load or cue it if binding happened
         * before the player was ready.
         */
        String currentVideoId;
        /**
         * Null until onReady runs; every use outside onReady checks for null first.
         */
        YouTubePlayer youTubePlayer;
        CircleImageView channelThumb;
        AppCompatImageView feedThumb;
        AppCompatImageView playIcon;
        AppCompatImageView bookmarkButton;
        AppCompatImageView shareButton;
        TextView feedTitle;
        TextView channelTitle;
        /**
         * Last whole second reported by the player; the fullscreen button passes it so playback
         * can continue from there.
         */
        int lastViewPoint = 0;
        private AppCompatImageView sound;
        private com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView youTubePlayerView;
        /**
         * Added as a player listener in onReady; supplies the video duration used to compute the
         * remaining time.
         */
        YouTubePlayerTracker tracker;
        /**
         * Overlay label showing remaining time as mm:ss; made visible on the first progress
         * update.
         */
        AppCompatTextView video_currentSecond;

        private AppCompatImageView fullscreen_button;

        AutoPlayViewHolder(@NonNull View itemView) {
            super(itemView);


            // Kept local and given no click listener, so tapping an auto-play row outside its
            // buttons does nothing here.
            LinearLayout container = itemView.findViewById(R.id.container);
            channelThumb = itemView.findViewById(R.id.channel_thumb);
            feedThumb = itemView.findViewById(R.id.feed_thumb);
            playIcon = itemView.findViewById(R.id.play_icon);
            bookmarkButton = itemView.findViewById(R.id.bookmark_feed);
            shareButton = itemView.findViewById(R.id.share_feed);
            feedTitle = itemView.findViewById(R.id.feed_title);
            channelTitle = itemView.findViewById(R.id.channel_title);

            bookmarkButton.setOnClickListener(this);
            shareButton.setOnClickListener(this);

            // Hides the play icon and static thumbnail and shows the player view, which is what
            // makes this row auto-play while sharing the post/video layout.
            playIcon.setVisibility(View.GONE);
            feedThumb.setVisibility(View.GONE);
            youTubePlayerView = itemView.findViewById(R.id.youtube_player_view);
            youTubePlayerView.setVisibility(View.VISIBLE);

            // Registers the player view on the host lifecycle so it receives the screen's
            // lifecycle events.
            lifecycle.addObserver(youTubePlayerView);
            // The custom overlay replaces the default player controls; the mute, time and
            // fullscreen views are looked up inside it rather than in itemView.
            View customPlayerUi = youTubePlayerView.inflateCustomPlayerUI(R.layout.custom_player_ui);
            sound = customPlayerUi.findViewById(R.id.mute_unmute_button);
            // The initial mute icon matches setVolume(0) in onReady, and the mute toggle relies on
            // this pairing of icon and volume.
            sound.setImageDrawable(context.getResources().getDrawable(R.drawable.mute));
            sound.setOnClickListener(this);
            video_currentSecond = customPlayerUi.findViewById(R.id.video_currentSecond);
            fullscreen_button = customPlayerUi.findViewById(R.id.fullscreen_button);
            fullscreen_button.setOnClickListener(this);
            // Created per holder, so each player's duration is tracked separately.
            tracker = new YouTubePlayerTracker();

            // The initialization callback receives the player and attaches a listener; the player
            // is stored on the holder only once onReady fires.
            youTubePlayerView.initialize(youTubePlayer -> youTubePlayer.addListener(new AbstractYouTubePlayerListener() {

                @Override
                public void onCurrentSecond(float second) {
                    super.onCurrentSecond(second);
                    // Makes the label visible on the first progress update, so no time is shown
                    // before playback has reported progress.
                    if (video_currentSecond.getVisibility() == View.GONE) {
                        video_currentSecond.setVisibility(View.VISIBLE);
                    }
                    // Remaining time shown as mm:ss
                    int totalSecs = (int) (tracker.getVideoDuration() - second);
                    // Remaining seconds split into minutes and seconds: a duration of 125.4 at
                    // second 10.2 gives 115, shown as 01:55; hours are dropped, so 3725 seconds
                    // shows as 02:05.
                    int minutes = (totalSecs % 3600) / 60;
                    int seconds = totalSecs % 60;
                    video_currentSecond.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                    // Truncated to whole seconds, so 42.9 is stored as 42.
                    lastViewPoint = (int) second;

                }

                @Override
                public void onReady() {
                    // The callback parameter shadows the field, so the outer instance is named
                    // explicitly to store the ready player.
                    AutoPlayViewHolder.this.youTubePlayer = youTubePlayer;
                    // The tracker is added only now, so getVideoDuration reflects nothing until
                    // the player is ready.
                    youTubePlayer.addListener(tracker);
                    // Every player starts muted; the mute button raises the volume to 100.
                    youTubePlayer.setVolume(0);

                    // Only the row at adapter position 1, the first feed under the header, starts
                    // playing by itself; every other row only cues its video and waits for
                    // switchAutoPlay.
                    if (getAdapterPosition() == 1 && feeds.get(getAdapterPosition() - 1).getType().equalsIgnoreCase(TYPE_AUTOPLAY)) {
                        youTubePlayer.loadVideo(currentVideoId, 0f);

                    } else {
                        // Cueing loads the video without starting playback; play() from
                        // switchAutoPlay starts it later.
                        youTubePlayer.cueVideo(currentVideoId, 0f);

                    }

                }
            }), true);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (view.getId()) {
                case R.id.fullscreen_button:

                    // Hands the Feed and the last watched second to the presenter with true, as
                    // opposed to false and 0 from video rows.
                    presenter.loadVideoUrl(feeds.get(getAdapterPosition() - 1), true, lastViewPoint);

                    break;

                case R.id.bookmark_feed:
                    try {
                        JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());
                        JSONObject thumbnail = feedJson.getJSONObject("thumbnails");
                        JSONObject defaultThumbnail = thumbnail.getJSONObject("default");
                        JSONObject highThumbnail = thumbnail.getJSONObject("high");
                        // As in video rows, both adding and removing require a logged-in user.
                        if (PrefManager.getLoginStatus(context)) {
                            String itemUrl = feedJson.getString("url");
                            if (presenter.isBookmarked(itemUrl)) {
                                bookmarkButton.setImageResource(R.drawable.ic_bookmark_unchecked);
                                deleteBookmark(PrefManager.getLoginToken(context), itemUrl);
                                removeBookmark(feedJson.getString("itemid"));
                            } else {

                                bookmarkButton.setImageResource(R.drawable.ic_bookmark_checked);
                                insertBookmark(PrefManager.getLoginToken(context),
                                        feedJson.getString("channel"),
                                        feedJson.getString("channel_thumb"),
                                        feedJson.getString("title"),
                                        feedJson.getString("itemid"),
                                        feeds.get(getAdapterPosition() - 1).getType(),
                                        itemUrl,
                                        feedJson.getString("description"),
                                        highThumbnail.getString("url"),
                                        Float.parseFloat(defaultThumbnail.getString("ratio")));
                                // Calls the presenter directly instead of addBookmark and sends
                                // one event itself, so this path logs a single "Get Inspired"
                                // event.
                                presenter.addBookmark(feedJson.getString("itemid"));
                                if (analyticsManager == null)
                                    analyticsManager = new AnalyticsManager(context);

                                analyticsManager.sendEvent("Get Inspired", "Bookmark button click", feedJson.getString("itemid"));
                            }
                        } else {

                            context.startActivity(SignInActivity.getIntent(context, context.getString(R.string.error_login_check_snap)));
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                case R.id.share_feed:
                    try {
                        JSONObject feedJson = new JSONObject(feeds.get(getAdapterPosition() - 1).getJson());
                        // Same link construction as video sharing, including the required "medium"
                        // thumbnail.
                        Uri deepLink = Config.buildDeepLink(Uri.parse(Config.getFeedShareUrl() + Uri.encode(feedJson.toString())
                                + "&feedtype=" + feeds.get(getAdapterPosition() - 1).getType() + "&feedtimestamp=" + feeds.get(getAdapterPosition() - 1).getTimestamp()),
                                feedJson.getString("title"),
                                feedJson.getJSONObject("thumbnails").getJSONObject("medium").getString("url"),
                                feedJson.getString("description"), context);
                        FirebaseDynamicLinks.getInstance()
                                .createDynamicLink()
                                .setLongLink(deepLink)
                                .buildShortDynamicLink()
                                .addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        // Short link created
                                        Uri shortLink = task.getResult().getShortLink();
                                        shareFeed(shortLink.toString(), feedJson.toString());
                                    }
                                }).addOnFailureListener(e -> {
                            e.printStackTrace();
                            shareFeed(deepLink.toString(), feedJson.toString());
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.mute_unmute_button:


                    // The current state is read from the icon: comparing ConstantState tells
                    // whether the mute drawable is showing, and the icon is swapped only when a
                    // player exists, so icon and volume change together.
                    if (sound.getDrawable().getConstantState() == context.getResources().getDrawable(R.drawable.mute).getConstantState()) {
                        if (youTubePlayer != null) {
                            youTubePlayer.setVolume(100);
                            sound.setImageDrawable(context.getResources().getDrawable(R.drawable.un_mute));
                        }
                    } else {
                        if (youTubePlayer != null) {
                            youTubePlayer.setVolume(0);
                            sound.setImageDrawable(context.getResources().getDrawable(R.drawable.mute));
                        }
                    }
                    break;


            }
        }

        /**
         * Called on every bind; storing the id first means onReady can use it if the player is not
         * ready yet.
         */
        void cueVideo(String videoId) {

            currentVideoId = videoId;

            // Before onReady there is no player; the stored id is loaded or cued by onReady
            // instead.
            if (youTubePlayer == null)
                return;

            youTubePlayer.cueVideo(videoId, 0f);
        }


    }
}
