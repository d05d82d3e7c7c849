/*
 * Shows stored notifications as a scrolling list, one row per NotificationData record in a
 * Realm-backed ordered collection. getItemViewType turns each record's type string into an integer
 * view-type code, onCreateViewHolder inflates a row layout and wraps it in the holder class for
 * that code, and onBindViewHolder fills the holder's title, message, date and picture from the
 * record at the holder's current adapter position. Every holder built by onCreateViewHolder
 * listens for taps on its delete button and on its row container. A delete tap goes through a
 * confirmation dialog to the presenter, and for most types a row tap starts another activity using
 * values from the record's additional data. The context, the collection and the presenter are set
 * once in the constructor and read by all inner holders through the enclosing adapter instance.
 */
package com.misator.recipebook.ui.fragments.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.notification.NotificationData;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.RecipeListActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.contests.detailspage.ContestDetailsActivity;
import com.misator.recipebook.ui.activities.imagezoom.ImageViewActivity;
import com.misator.recipebook.ui.activities.profile.ProfilePublicActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.activities.stream.StreamingActivity;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.widgets.CircleImageView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The holders below are inner, not static, classes, so each one reaches the adapter's context,
 * collection and private helpers directly. Supporting a further notification type takes matching
 * edits in five places: a case in getItemViewType, a new code constant, a case in
 * onCreateViewHolder, an instanceof branch in onBindViewHolder and the holder class itself. A
 * missing string case sends the type to comment rows, and a missing bind branch leaves its row
 * with only the reset done at the top of onBindViewHolder.
 */
class NotificationAdapter extends RealmRecyclerViewAdapter<NotificationData, RecyclerView.ViewHolder> {

    /* Constant values for getting item types */
    private static final int TYPE_ITEM_WISH = 1;
    /**
     * Update rows are the only ones inflated from a separate layout, which is where the version
     * text view comes from.
     */
    private static final int TYPE_ITEM_UPDATE = 2;
    private static final int TYPE_ITEM_APP_RECOMMEND = 3;
    /**
     * Besides the comment type, getItemViewType also returns this code for any type string it does
     * not recognise, so such records are shown and tapped as comment rows.
     */
    private static final int TYPE_ITEM_COMMENT = 4;
    /**
     * Codes only need to be distinct. RecyclerView pools recycled rows by code, so a row made for
     * one code is only rebound as the same holder class, and the listing order here (7 before 6)
     * has no effect.
     */
    private static final int TYPE_ITEM_SINGLE_RECIPE = 7;
    private static final int TYPE_ITEM_RECIPES = 6;
    private static final int TYPE_ITEM_NEW_CONTEST = 8;
    private static final int TYPE_ITEM_CONTEST_WINNERS = 9;
    private static final int TYPE_ITEM_NEW_SUBSCRIBER = 10;
    private static final int TYPE_ITEM_NEW_FOLLOWER = 11;
    private static final int TYPE_ITEM_VOTE = 12;
    private static final int TYPE_ITEM_RECIPE_APPROVAL = 13;
    private static final int TYPE_ITEM_NEW_RECIPE_UPLOAD = 14;
    private static final int TYPE_ITEM_CONTEST_ENDING_SOON = 15;
    private static final int TYPE_ITEM_REPORT_USER = 16;
    private static final int TYPE_ITEM_REPORT_RECIPE = 17;
    private static final int TYPE_ITEM_REPORT_CHANNEL = 18;
    private static final int TYPE_ITEM_OPEN_PROFILE = 19;
    private static final int TYPE_ITEM_RECIPE_LIKE = 20;
    /**
     * Rows with this code use a holder that hides the picture view when it is built, and their
     * bind branch loads no image.
     */
    private static final int TYPE_ITEM_VIDEO_STREAM = 21;

    private static final String TAG = "NotificationAdapter";

    /**
     * Used for the delete dialog, toasts, Glide requests, string resources and every startActivity
     * call made from the holders.
     */
    private Context context;
    /**
     * Kept alongside the reference handed to the base class; the count, the type lookup, every
     * bind and every click read records from this field by adapter position.
     */
    private OrderedRealmCollection<NotificationData> notificationListItems;
    /**
     * Only used when a delete is confirmed, to pass the notification id on.
     */
    private NotificationFragmentPresenter presenter;
    /**
     * autoUpdate is handed to the Realm base adapter, which when true watches the collection and
     * refreshes the list as records change; the other arguments are stored for the holders to use.
     */
    NotificationAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<NotificationData> data,
                        NotificationFragmentPresenter presenter, boolean autoUpdate) {
        super(data, autoUpdate);

        this.context = context;
        this.notificationListItems = data;

        this.presenter = presenter;
    }



    /**
     * Asks the user to confirm, then deletes the notification
     */
    private void deleteNotification(NotificationData data) {
        // Only a positive button is set, so backing out or tapping outside closes the dialog and
        // keeps the notification. The lambda captures the record and reads its id only at the
        // moment yes is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.warning_notification_delete);
        // Just the id goes to the presenter and the list is not touched here, so a row can only
        // disappear through the collection changing, which the base adapter follows only when
        // autoUpdate is true.
        builder.setPositiveButton(context.getString(R.string.action_yes), (dialog, which) -> presenter.deleteNotification(data.getNotificationID()));
        builder.show();
    }

    /**
     * Shown instead of navigating by the six holders whose row tap first checks connectivity:
     * update, app recommendation, new contest, contest winners, contest ending soon and new
     * follower.
     */
    private void networkErrorMessage() {
        Toast.makeText(context, R.string.network_check, Toast.LENGTH_LONG).show();
    }


    /**
     * Reads the stored collection directly, so the row count is its size at the moment
     * RecyclerView asks.
     */
    @Override
    public int getItemCount() {
        return notificationListItems.size();
    }

    /**
     * Maps the record's type string to a view-type code. RecyclerView calls this before
     * onCreateViewHolder, and the returned code chooses both the layout and the holder class.
     */
    @Override
    public int getItemViewType(int position) {

        // The type must be non-null, because switching on a null String throws
        // NullPointerException.
        String type = notificationListItems.get(position).getType();

        // For example a record of type "like_recipe" yields 20, which onCreateViewHolder turns
        // into a RecipeLikeViewHolder. Matching is exact and case-sensitive, so "Like_Recipe"
        // falls through to the default.
        switch (type) {
            case "wish":
                return TYPE_ITEM_WISH;
            case "update":
                return TYPE_ITEM_UPDATE;
            case "app_recommend":
                return TYPE_ITEM_APP_RECOMMEND;
            case "comment":
                return TYPE_ITEM_COMMENT;
            case "single_recipe":
                return TYPE_ITEM_SINGLE_RECIPE;
            case "recipes":
                return TYPE_ITEM_RECIPES;
            case "new_contest":
                return TYPE_ITEM_NEW_CONTEST;
            case "contest_winners":
                return TYPE_ITEM_CONTEST_WINNERS;
            case "new_subscriber":
                return TYPE_ITEM_NEW_SUBSCRIBER;
            case "new_follower":
                return TYPE_ITEM_NEW_FOLLOWER;
            case "vote_recipe":
                return TYPE_ITEM_VOTE;
            case "approve_recipe":
                return TYPE_ITEM_RECIPE_APPROVAL;
            case "recipe_from_follower":
                return TYPE_ITEM_NEW_RECIPE_UPLOAD;
            case "contest_ending_soon":
                return TYPE_ITEM_CONTEST_ENDING_SOON;
            case "report_user":
                return TYPE_ITEM_REPORT_USER;
            case "report_recipe":
                return TYPE_ITEM_REPORT_RECIPE;
            case "report_channel":
                return TYPE_ITEM_REPORT_CHANNEL;
            case "open_profile":
                return TYPE_ITEM_OPEN_PROFILE;
            case "like_recipe":
                return TYPE_ITEM_RECIPE_LIKE;
            case "live_video_available":
                return TYPE_ITEM_VIDEO_STREAM;
            // Any unmatched string lands here and is shown as a comment row, whose bind branch
            // tolerates a null title and body.
            default:
                return TYPE_ITEM_COMMENT;
        }
    }

    /**
     * Picks the bind branch by the holder's class rather than by viewType, which works because
     * each code maps to one holder class. Every branch re-reads the record through
     * getAdapterPosition() instead of the position argument. Wish, video stream, comment, app
     * recommendation, single recipe, update, recipes and report rows show the date bare, while the
     * other types pass it through the received-on string resource.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A reused row may still show an earlier notification's picture, or have its title or
        // message hidden; the branches below load or hide them again where needed.
        holder.itemView.findViewById(R.id.content_title).setVisibility(View.VISIBLE);
        holder.itemView.findViewById(R.id.content_message).setVisibility(View.VISIBLE);
        try {
            // Glide.with throws when the context belongs to an activity that has been destroyed;
            // catching and logging here lets the rest of the bind go ahead. The explicit View type
            // argument fixes which findViewById result clear receives.
            Glide.with(context).clear(holder.itemView.<View>findViewById(R.id.content_image));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        /*Bind values to views of a Wish Item*/
        if (holder instanceof WishItemViewHolder) {

            // Wish rows: title, body and date shown plainly, plus an optional picture.
            WishItemViewHolder itemHolder = (WishItemViewHolder) holder;

            // Title and body are set with no null or empty check, so an empty value leaves a blank
            // line instead of hiding the view as most other branches do.
            itemHolder.title.setText(notificationListItems.get(itemHolder
                    .getAdapterPosition()).getTitle());
            itemHolder.message.setText(notificationListItems.get(itemHolder
                    .getAdapterPosition()).getBody());

            // A new formatter is built on each bind, so no formatter state is shared between rows.
            // The pattern gives the year, the month name abbreviated in the default locale and a
            // two-digit day, joined by hyphens.
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            // DateFormat.format(Object) accepts a Date or a Number of epoch milliseconds and
            // throws IllegalArgumentException for anything else, null included.
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(date);

            // Only null is filtered here, so an empty string still reaches Glide; when the check
            // fails the image view stays as the clear at the top of the method left it.
            if (notificationListItems.get(itemHolder.getAdapterPosition())
                    .getBigPicture() != null) {
                try {
                    // AUTOMATIC lets Glide decide, by where the image comes from, whether to cache
                    // the original data, the decoded result or both.
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    // Only errors thrown while starting the request land here, recorded as
                    // non-fatal Crashlytics reports; failures during the download itself are
                    // reported by Glide asynchronously and never reach this catch.
                    Crashlytics.logException(e);
                }
            }
        }

        /*Bind values to views of a video stream item*/
        else if (holder instanceof VideoStreamViewHolder) {

            // Video stream rows set text and date only; no picture is loaded, because the holder
            // hides its image view when it is built.
            VideoStreamViewHolder itemHolder = (VideoStreamViewHolder) holder;

            // As in the wish branch, title and body are copied without null or empty checks.
            itemHolder.title.setText(notificationListItems.get(itemHolder
                    .getAdapterPosition()).getTitle());
            itemHolder.message.setText(notificationListItems.get(itemHolder
                    .getAdapterPosition()).getBody());

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(date);

        }
        /*Bind values to elements of default view holder*/
        else if (holder instanceof DefaultViewHolder) {

            DefaultViewHolder itemHolder = (DefaultViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(date);

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getTitle().equals("")) {
                itemHolder.title.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle());
            } else {
                itemHolder.title.setVisibility(View.GONE);
            }
            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getBody().equals("")) {
                itemHolder.message.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody());
            } else {
                itemHolder.message.setVisibility(View.GONE);
            }
        }

        /*Bind values to elements of comments view holder*/
        else if (holder instanceof CommentsViewHolder) {

            // Comment rows are also where unrecognised types end up, and this branch guards
            // against a null title and body before testing them for empty.
            CommentsViewHolder itemHolder = (CommentsViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(date);

            // The picture loads only when the URL is non-null and non-empty; otherwise the view
            // stays as cleared at the top.
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // A null title hides the title view. An empty title falls back to the
            // referral string from the additional data, which then has to be non-null, and the
            // view is hidden only when both are empty.
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getTitle() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle().equals("")) {
                    itemHolder.title.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getTitle());
                } else if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getAdditionalData().getReferralString().equals("")) {
                    itemHolder.title.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getAdditionalData().getReferralString());
                } else {
                    itemHolder.title.setVisibility(View.GONE);
                }
            } else {
                itemHolder.title.setVisibility(View.GONE);
            }

            // A null or empty body hides the message view.
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBody() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody().equals("")) {
                    itemHolder.message.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getBody());
                } else {
                    itemHolder.message.setVisibility(View.GONE);
                }
            } else {
                itemHolder.message.setVisibility(View.GONE);
            }
        }

        /*Bind values to elements of app recommendation view holder*/
        else if (holder instanceof AppRecommendViewHolder) {

            // App recommendation rows: plain date, optional picture, and title and message hidden
            // when empty.
            AppRecommendViewHolder itemHolder = (AppRecommendViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(date);


            // This check trims before comparing, so a whitespace-only URL such as three spaces
            // trims to empty and is skipped, while a URL with padding passes and is loaded
            // untrimmed.
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().trim().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // equals is called on the title directly, so this branch expects a non-null title. An
            // empty one hides the view, and the reset at the top makes it visible again on the
            // next bind.
            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getTitle().equals("")) {
                itemHolder.title.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle());
            } else {
                itemHolder.title.setVisibility(View.GONE);
            }
            // The body follows the same rule for the message view.
            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getBody().equals("")) {
                itemHolder.message.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody());
            } else {
                itemHolder.message.setVisibility(View.GONE);
            }
        }

        /*Bind values to elements of single recipe view holder*/
        else if (holder instanceof SingleRecipeViewHolder) {

            // Single recipe rows bind like app recommendation rows, except the picture URL is not
            // trimmed before the empty check.
            SingleRecipeViewHolder itemHolder = (SingleRecipeViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(date);

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getTitle().equals("")) {
                itemHolder.title.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle());
            } else {
                itemHolder.title.setVisibility(View.GONE);
            }
            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getBody().equals("")) {
                itemHolder.message.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody());
            } else {
                itemHolder.message.setVisibility(View.GONE);
            }
        }

        /*Bind values to elements of app update view holder*/
        else if (holder instanceof UpdateViewHolder) {

            // Update rows bind the same fields as the recipe-style branches and add the version
            // text view, present only in the update layout.
            UpdateViewHolder itemHolder = (UpdateViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(date);

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getTitle().equals("")) {
                itemHolder.title.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle());
            } else {
                itemHolder.title.setVisibility(View.GONE);
            }
            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getBody().equals("")) {
                itemHolder.message.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody());
            } else {
                itemHolder.message.setVisibility(View.GONE);
            }

            // getAdditionalData() is dereferenced directly, so update records need additional data
            // attached; its param supplies the version text.
            String versionParam = notificationListItems.get(itemHolder
                    .getAdapterPosition()).getAdditionalData().getParam();
            // Visibility is set in both outcomes because the reset at the top covers only title
            // and message. A recycled update row that hid its version for a null or empty param
            // must show it again when the next record carries one.
            if (versionParam != null && !versionParam.equals("")) {
                itemHolder.version.setVisibility(View.VISIBLE);
                itemHolder.version.setText(versionParam);
            } else {
                itemHolder.version.setVisibility(View.GONE);
            }
        }

        /*Bind values to elements of recipe view holder*/
        else if (holder instanceof RecipesViewHolder) {

            // Recipe list rows: plain date, picture when the URL is non-empty, and title and
            // message hidden when empty.
            RecipesViewHolder itemHolder = (RecipesViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(date);

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getTitle().equals("")) {
                itemHolder.title.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle());
            } else {
                itemHolder.title.setVisibility(View.GONE);
            }
            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getBody().equals("")) {
                itemHolder.message.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody());
            } else {
                itemHolder.message.setVisibility(View.GONE);
            }
        }

        /*Bind values to elements of new contest view holder*/
        else if (holder instanceof NewContestViewHolder) {

            // New contest rows wrap the date in the received-on text; title, message and picture
            // follow the same empty-hides pattern.
            NewContestViewHolder itemHolder = (NewContestViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            // The formatted date is substituted into the hint_notification_received_on string as
            // its only argument, so the resource needs a string placeholder for it; a resource
            // asking for more arguments would throw MissingFormatArgumentException.
            itemHolder.date.setText(String.format(Locale.getDefault(), context.getString(R.string.hint_notification_received_on), date));

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getTitle().equals("")) {
                itemHolder.title.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle());
            } else {
                itemHolder.title.setVisibility(View.GONE);
            }
            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getBody().equals("")) {
                itemHolder.message.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody());
            } else {
                itemHolder.message.setVisibility(View.GONE);
            }
        }

        /*Bind values to elements of new subscriber view holder*/
        else if (holder instanceof NewSubscriberViewHolder) {

            // New subscriber rows use the received-on date and test title and body for null before
            // testing for empty.
            NewSubscriberViewHolder itemHolder = (NewSubscriberViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(String.format(Locale.getDefault(), context.getString(R.string.hint_notification_received_on), date));

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // Three outcomes: null skips both steps and leaves the view as reset, visible; empty
            // hides it; anything else is shown. The body below follows the same rule.
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getTitle() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle().equals("")) {
                    itemHolder.title.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getTitle());
                } else {
                    itemHolder.title.setVisibility(View.GONE);
                }
            }
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBody() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody().equals("")) {
                    itemHolder.message.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getBody());
                } else {
                    itemHolder.message.setVisibility(View.GONE);
                }
            }
        }

        /*Bind values to elements of new follower view holder*/
        else if (holder instanceof NewFollowerViewHolder) {

            // New follower rows bind exactly like new subscriber rows.
            NewFollowerViewHolder itemHolder = (NewFollowerViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(String.format(Locale.getDefault(), context.getString(R.string.hint_notification_received_on), date));

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getTitle() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle().equals("")) {
                    itemHolder.title.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getTitle());
                } else {
                    itemHolder.title.setVisibility(View.GONE);
                }
            }
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBody() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody().equals("")) {
                    itemHolder.message.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getBody());
                } else {
                    itemHolder.message.setVisibility(View.GONE);
                }
            }
        }

        /*Bind values to elements of vote view holder*/
        else if (holder instanceof VoteViewHolder) {

            // Vote rows share the subscriber binding: received-on date, picture only for a
            // non-empty URL, and null-guarded title and body.
            VoteViewHolder itemHolder = (VoteViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(String.format(Locale.getDefault(), context.getString(R.string.hint_notification_received_on), date));

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getTitle() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle().equals("")) {
                    itemHolder.title.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getTitle());
                } else {
                    itemHolder.title.setVisibility(View.GONE);
                }
            }
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBody() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody().equals("")) {
                    itemHolder.message.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getBody());
                } else {
                    itemHolder.message.setVisibility(View.GONE);
                }
            }
        }

        /*Bind values to elements of recipe approval view holder*/
        else if (holder instanceof RecipeApprovalViewHolder) {

            // Recipe approval rows bind the same way as vote rows.
            RecipeApprovalViewHolder itemHolder = (RecipeApprovalViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(String.format(Locale.getDefault(), context.getString(R.string.hint_notification_received_on), date));

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getTitle() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle().equals("")) {
                    itemHolder.title.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getTitle());
                } else {
                    itemHolder.title.setVisibility(View.GONE);
                }
            }
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBody() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody().equals("")) {
                    itemHolder.message.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getBody());
                } else {
                    itemHolder.message.setVisibility(View.GONE);
                }
            }
        }
        /*Bind values to elements of contest winners view holder*/
        else if (holder instanceof ContestWinnersViewHolder) {

            // Contest winner rows use the received-on date but, unlike the subscriber-style
            // branches, call equals on title and body without a null check, so both must be
            // non-null.
            ContestWinnersViewHolder itemHolder = (ContestWinnersViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(String.format(Locale.getDefault(), context.getString(R.string.hint_notification_received_on), date));

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getTitle().equals("")) {
                itemHolder.title.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle());
            } else {
                itemHolder.title.setVisibility(View.GONE);
            }
            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getBody().equals("")) {
                itemHolder.message.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody());
            } else {
                itemHolder.message.setVisibility(View.GONE);
            }
        }
        /*Bind values to elements of new recipe upload view holder*/
        else if (holder instanceof NewRecipeUploadViewHolder) {

            // Rows for recipes from followed users use the null-guarded title and body of the
            // subscriber branch.
            NewRecipeUploadViewHolder itemHolder = (NewRecipeUploadViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(String.format(Locale.getDefault(), context.getString(R.string.hint_notification_received_on), date));

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getTitle() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle().equals("")) {
                    itemHolder.title.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getTitle());
                } else {
                    itemHolder.title.setVisibility(View.GONE);
                }
            }
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBody() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody().equals("")) {
                    itemHolder.message.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getBody());
                } else {
                    itemHolder.message.setVisibility(View.GONE);
                }
            }
        }
        /*Bind values to elements of contest ending soon view holder*/
        else if (holder instanceof ContestEndingSoonViewHolder) {

            // Contest ending soon rows bind as contest winner rows do, with a non-null title and
            // body expected.
            ContestEndingSoonViewHolder itemHolder = (ContestEndingSoonViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(String.format(Locale.getDefault(), context.getString(R.string.hint_notification_received_on), date));

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getTitle().equals("")) {
                itemHolder.title.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle());
            } else {
                itemHolder.title.setVisibility(View.GONE);
            }
            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getBody().equals("")) {
                itemHolder.message.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody());
            } else {
                itemHolder.message.setVisibility(View.GONE);
            }
        }
        /*Bind values to elements of report user view holder*/
        else if (holder instanceof ReportUserViewHolder) {

            // The three report branches set title and message first, then the bare date, and load
            // the picture whenever the URL is non-null, empty strings included.
            ReportUserViewHolder itemHolder = (ReportUserViewHolder) holder;

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getTitle() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle().equals("")) {
                    itemHolder.title.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getTitle());
                } else {
                    itemHolder.title.setVisibility(View.GONE);
                }
            }
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBody() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody().equals("")) {
                    itemHolder.message.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getBody());
                } else {
                    itemHolder.message.setVisibility(View.GONE);
                }
            }

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(date);

            // Only null is excluded here, unlike the non-report branches that also skip an empty
            // URL.
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        /*Bind values to elements of report recipe view holder*/
        else if (holder instanceof ReportRecipeViewHolder) {

            // Report recipe rows bind identically to report user rows.
            ReportRecipeViewHolder itemHolder = (ReportRecipeViewHolder) holder;

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getTitle() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle().equals("")) {
                    itemHolder.title.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getTitle());
                } else {
                    itemHolder.title.setVisibility(View.GONE);
                }
            }
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBody() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody().equals("")) {
                    itemHolder.message.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getBody());
                } else {
                    itemHolder.message.setVisibility(View.GONE);
                }
            }

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(date);

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        /*Bind values to elements of report channel view holder*/
        else if (holder instanceof ReportChannelViewHolder) {

            // Report channel rows bind identically to report user rows.
            ReportChannelViewHolder itemHolder = (ReportChannelViewHolder) holder;

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getTitle() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle().equals("")) {
                    itemHolder.title.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getTitle());
                } else {
                    itemHolder.title.setVisibility(View.GONE);
                }
            }
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBody() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody().equals("")) {
                    itemHolder.message.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getBody());
                } else {
                    itemHolder.message.setVisibility(View.GONE);
                }
            }

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(date);

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        /*Bind values to elements of open profile view holder*/
        else if (holder instanceof OpenProfileViewHolder) {

            // Open profile rows: received-on date, picture only for a non-empty URL, and a
            // non-null title and body whose views are hidden when empty.
            OpenProfileViewHolder itemHolder = (OpenProfileViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(String.format(Locale.getDefault(), context.getString(R.string.hint_notification_received_on), date));

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getTitle().equals("")) {
                itemHolder.title.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle());
            } else {
                itemHolder.title.setVisibility(View.GONE);
            }
            if (!notificationListItems.get(itemHolder
                    .getAdapterPosition()).getBody().equals("")) {
                itemHolder.message.setText(notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody());
            } else {
                itemHolder.message.setVisibility(View.GONE);
            }
        }
        /*Bind values to elements of recipe like view holder*/
        else if (holder instanceof RecipeLikeViewHolder) {

            // Recipe like rows follow the null-guarded subscriber pattern with the received-on
            // date.
            RecipeLikeViewHolder itemHolder = (RecipeLikeViewHolder) holder;

            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MMM-dd",
                    Locale.getDefault());
            String date = dateFormat.format(notificationListItems.get(
                    itemHolder.getAdapterPosition()).getDateTime());
            itemHolder.date.setText(String.format(Locale.getDefault(), context.getString(R.string.hint_notification_received_on), date));

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture() != null && !notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture().equals("")) {
                try {
                    Glide.with(context)
                            .load(notificationListItems.get(itemHolder.getAdapterPosition()).getBigPicture())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(itemHolder.image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            if (notificationListItems.get(itemHolder.getAdapterPosition()).getTitle() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getTitle().equals("")) {
                    itemHolder.title.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getTitle());
                } else {
                    itemHolder.title.setVisibility(View.GONE);
                }
            }
            if (notificationListItems.get(itemHolder.getAdapterPosition()).getBody() != null) {
                if (!notificationListItems.get(itemHolder
                        .getAdapterPosition()).getBody().equals("")) {
                    itemHolder.message.setText(notificationListItems.get(itemHolder
                            .getAdapterPosition()).getBody());
                } else {
                    itemHolder.message.setVisibility(View.GONE);
                }
            }
        }
    }

    private class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        NotificationAdapter adapter;

        protected DefaultViewHolder() {
            super(null);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                adapter.deleteNotification(adapter.notificationListItems.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Builds a holder for a code from getItemViewType. Rows are inflated with the parent passed
     * but attachToRoot false, so layout parameters come from the RecyclerView while the
     * RecyclerView itself attaches the view.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // For example code 2 inflates the update layout into an UpdateViewHolder, and code 4, also
        // used for unknown types, inflates the shared default layout into a CommentsViewHolder.
        switch (viewType) {
            case TYPE_ITEM_WISH:
                // Wish rows share the default layout; their holder differs only in how it binds
                // and what a row tap opens.
                return new WishItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_UPDATE:
                // Only this case uses a different layout, the one providing the content_version
                // view that UpdateViewHolder looks up.
                return new UpdateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_item_update, parent, false));
            case TYPE_ITEM_APP_RECOMMEND:
                return new AppRecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_COMMENT:
                return new CommentsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_RECIPES:
                return new RecipesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_SINGLE_RECIPE:
                return new SingleRecipeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_NEW_CONTEST:
                return new NewContestViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_CONTEST_WINNERS:
                return new ContestWinnersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_NEW_SUBSCRIBER:
                return new NewSubscriberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_NEW_FOLLOWER:
                return new NewFollowerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_VOTE:
                return new VoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_RECIPE_APPROVAL:
                return new RecipeApprovalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_NEW_RECIPE_UPLOAD:
                return new NewRecipeUploadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_CONTEST_ENDING_SOON:
                return new ContestEndingSoonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_REPORT_USER:
                return new ReportUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_REPORT_RECIPE:
                return new ReportRecipeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_REPORT_CHANNEL:
                return new ReportChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_OPEN_PROFILE:
                return new OpenProfileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_RECIPE_LIKE:
                return new RecipeLikeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            case TYPE_ITEM_VIDEO_STREAM:
                return new VideoStreamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
            // getItemViewType returns only codes handled above; any other code would get a wish
            // holder.
            default:
                return new WishItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_content_default, parent, false));
        }
    }

    /**
     * Holder for open profile rows. A row tap opens a profile screen for the param in the record's
     * additional data, or the sign-in screen when nobody is logged in.
     */
    private class OpenProfileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        /**
         * Looks up the shared row views once, so each bind reuses these references instead of
         * searching the view tree again.
         */
        OpenProfileViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            // The holder is the listener for both views, and onClick tells them apart by view id.
            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        /**
         * Handles taps on either listened view; the id check sends delete taps to the dialog and
         * container taps to navigation.
         */
        @Override
        public void onClick(View v) {

            // The record is fetched at tap time by the holder's current adapter position, so a tap
            // acts on whatever record the row shows now, not the one it was first bound to.
            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {
                // Login status is checked first, so the token below is only compared for a
                // logged-in user.
                if (PrefManager.getLoginStatus(context)) {
                    // When the stored login token equals the record's param, MainActivity opens
                    // with 12; any other param opens ProfilePublicActivity for that param. The
                    // token from PrefManager must be non-null, since equals is called on it.
                    if (PrefManager.getLoginToken(context).equals(notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam())) {
                        context.startActivity(MainActivity.getIntent(context, 12));
                    } else {
                        context.startActivity(ProfilePublicActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam()));
                    }
                } else {
                    // Without a login the sign-in screen opens, given the login-check error string
                    // to show.
                    context.startActivity(SignInActivity.getIntent(context, context.getString(R.string.error_login_check)));
                }
            }
        }
    }

    /**
     * Holder for report channel rows; a tap on its delete button opens the confirmation dialog
     * like every other holder.
     */
    private class ReportChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        /**
         * Same view lookups and listener wiring as the other default-layout holders.
         */
        ReportChannelViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {


            }
        }
    }

    /**
     * Holder for report recipe rows, laid out and wired like the report channel holder.
     */
    private class ReportRecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        ReportRecipeViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {


            }
        }
    }

    /**
     * Holder for report user rows, laid out and wired like the report channel holder.
     */
    private class ReportUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        ReportUserViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {


            }
        }
    }

    /**
     * Holder for contest-ending-soon rows; a row tap opens the contest details screen in "LIVE"
     * mode when the device is online.
     */
    private class ContestEndingSoonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        ContestEndingSoonViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {

                // Connectivity.checkInternetIsActive gates the navigation; offline, the long toast
                // from networkErrorMessage appears and nothing opens.
                if (Connectivity.checkInternetIsActive(context)) {
                    // The contest id is the additional data's param, and "LIVE" is the same mode
                    // string new contest rows pass, while contest winner rows pass "PAST".
                    context.startActivity(ContestDetailsActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam(), "LIVE"));
                } else {
                    networkErrorMessage();
                }


            }
        }
    }

    /**
     * Holder for rows announcing a recipe from a followed user; a row tap opens the recipe detail
     * screen.
     */
    private class NewRecipeUploadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        NewRecipeUploadViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {


                // Opens recipe details with the recipe id and the param from the additional data,
                // without a login or connectivity check. Single recipe, approval, vote and like
                // rows open the same screen with the same two arguments.
                context.startActivity(RecipeDetailActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getRecipeId(), notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam()));


            }
        }
    }

    /**
     * Holder for contest winner rows; like the other two contest holders it needs a connection
     * before opening details.
     */
    private class ContestWinnersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        ContestWinnersViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {

                if (Connectivity.checkInternetIsActive(context)) {
                    // The "PAST" mode string sets this apart from the two holders that pass "LIVE"
                    // to the same screen.
                    context.startActivity(ContestDetailsActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam(), "PAST"));
                } else {
                    networkErrorMessage();
                }


            }
        }
    }

    /**
     * Holder for recipe approval rows; a row tap goes straight to recipe details.
     */
    private class RecipeApprovalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        RecipeApprovalViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {


                context.startActivity(RecipeDetailActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getRecipeId(), notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam()));


            }
        }
    }

    /**
     * Holder for vote rows; a row tap opens recipe details for the record's recipe id and param.
     */
    private class VoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        VoteViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {

                context.startActivity(RecipeDetailActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getRecipeId(), notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam()));

            }
        }
    }

    /**
     * Holder for recipe like rows; a row tap opens recipe details for the record's recipe id and
     * param.
     */
    private class RecipeLikeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        RecipeLikeViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {

                context.startActivity(RecipeDetailActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getRecipeId(), notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam()));

            }
        }
    }

    /**
     * Holder for new follower rows; a row tap opens a profile, gated by connectivity rather than
     * by login status.
     */
    private class NewFollowerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        NewFollowerViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {
                // Unlike the open profile and new subscriber holders, this branch checks the
                // connection, not the login status, before comparing the stored token.
                if (Connectivity.checkInternetIsActive(context)) {

                    // Same comparison as open profile rows: a token equal to the param opens
                    // MainActivity with 12, anything else opens the public profile for the param.
                    if (PrefManager.getLoginToken(context).equals(notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam())) {
                        context.startActivity(MainActivity.getIntent(context, 12));
                    } else {
                        context.startActivity(ProfilePublicActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam()));
                    }

                } else {
                    networkErrorMessage();
                }
            }
        }
    }

    /**
     * Holder for new subscriber rows; a row tap opens a profile keyed by the additional data's
     * user id, not its param.
     */
    private class NewSubscriberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        NewSubscriberViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {

                // Logged-out users go to the sign-in screen with the login-check message, as in
                // the open profile holder.
                if (PrefManager.getLoginStatus(context)) {
                    // The user id, not the param, is compared with the login token and passed to
                    // ProfilePublicActivity.
                    if (PrefManager.getLoginToken(context).equals(notificationListItems.get(getAdapterPosition()).getAdditionalData().getUserId())) {
                        context.startActivity(MainActivity.getIntent(context, 12));
                    } else {
                        context.startActivity(ProfilePublicActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getUserId()));
                    }
                } else {
                    context.startActivity(SignInActivity.getIntent(context, context.getString(R.string.error_login_check)));
                }
            }
        }
    }

    /**
     * Holder for new contest rows; a row tap opens contest details in "LIVE" mode if the device is
     * online.
     */
    private class NewContestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        NewContestViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {

                if (Connectivity.checkInternetIsActive(context)) {
                    // Same call as the contest ending soon holder: the param as the contest id and
                    // "LIVE" as the mode.
                    context.startActivity(ContestDetailsActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam(), "LIVE"));
                } else {
                    networkErrorMessage();
                }
            }
        }
    }

    /**
     * Holder for rows that point to a list of recipes; a row tap opens RecipeListActivity.
     */
    private class RecipesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        RecipesViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {

                // Element 0 holds the additional data's param and element 1 the notification
                // title, both read at tap time from the same record.
                String[] params = {notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam(), notificationListItems.get(getAdapterPosition()).getTitle()};

                context.startActivity(RecipeListActivity.getIntent(context, params));
            }
        }
    }

    /**
     * Holder for app update rows, the only one built from the update layout and the only one with
     * a version view.
     */
    private class UpdateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView version;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        UpdateViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            // content_version is looked up only by this holder, since only the update layout is
            // inflated for it.
            version = itemView.findViewById(R.id.content_version);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {

                // Offline taps show the network toast instead of opening the store page.
                if (Connectivity.checkInternetIsActive(context)) {
                    // ACTION_VIEW on a market: URI asks the system for an app that handles that
                    // scheme; the id in the query is fixed to com.misator.recipebook, the package
                    // of this app's R class.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.misator.recipebook")));
                } else {
                    networkErrorMessage();
                }
            }
        }
    }

    /**
     * Holder for comment rows, which also covers unrecognised types; a row tap opens recipe
     * details with an extra "comment" argument when logged in.
     */
    private class CommentsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        CommentsViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {

                // Logged-out users are sent to sign in first, as in the profile holders.
                if (PrefManager.getLoginStatus(context)) {
                    // Same recipe id and param as the other recipe detail holders, plus a fourth
                    // argument "comment" that only this holder passes.
                    context.startActivity(RecipeDetailActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getRecipeId(), notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam(), "comment"));
                } else {
                    context.startActivity(SignInActivity.getIntent(context, context.getString(R.string.error_login_check)));
                }
            }
        }
    }

    /**
     * Holder for single recipe rows; a row tap opens recipe details with no login or connectivity
     * check.
     */
    private class SingleRecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        SingleRecipeViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {

                context.startActivity(RecipeDetailActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getRecipeId(), notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam()));
            }
        }
    }

    /**
     * Holder for app recommendation rows; a row tap opens a store page for the store id in the
     * record's additional data.
     */
    private class AppRecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        AppRecommendViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {


            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {
                // Connectivity gates the store link as it does for update rows.
                if (Connectivity.checkInternetIsActive(context)) {
                    // String concatenation appends the store id as-is to the market: URI, and a
                    // null store id becomes the literal text null.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + notificationListItems.get(getAdapterPosition()).getAdditionalData().getStoreId())));
                } else {
                    networkErrorMessage();
                }
            }
        }
    }

    /**
     * Holder for video stream rows; a row tap opens the streaming screen for the param in the
     * additional data.
     */
    private class VideoStreamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        VideoStreamViewHolder(View itemView) {

            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);
            // Hidden once here; recycled rows keep their code, so this holder is only ever rebound
            // as a video stream row and its bind branch loads no image.
            image.setVisibility(View.GONE);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {


            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {
                // No login or connectivity check precedes the streaming screen, unlike the contest
                // and update holders.
                context.startActivity(StreamingActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getAdditionalData().getParam()));
            }
        }
    }

    /**
     * Holder for wish rows and for any code without its own case in onCreateViewHolder; a row tap
     * opens the image viewer.
     */
    private class WishItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        AppCompatTextView title;
        AppCompatTextView message;
        AppCompatTextView date;
        CircleImageView image;
        AppCompatImageButton deleteButton;

        /**
         * Wires both the delete button and the row container to this holder, as every other holder
         * built by onCreateViewHolder does.
         */
        WishItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            title = itemView.findViewById(R.id.content_title);
            message = itemView.findViewById(R.id.content_message);
            date = itemView.findViewById(R.id.content_date);
            image = itemView.findViewById(R.id.content_image);
            deleteButton = itemView.findViewById(R.id.delete_notification);

            deleteButton.setOnClickListener(this);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {


            if (v.getId() == R.id.delete_notification) {
                deleteNotification(notificationListItems.get(getAdapterPosition()));
            } else if (v.getId() == R.id.container) {


                // ImageViewActivity receives the notification title and big picture URL; the
                // picture may be null, since the bind branch only loads it when non-null.
                context.startActivity(ImageViewActivity.getIntent(context, notificationListItems.get(getAdapterPosition()).getTitle(), notificationListItems.get(getAdapterPosition()).getBigPicture()));
            }
        }
    }
}
