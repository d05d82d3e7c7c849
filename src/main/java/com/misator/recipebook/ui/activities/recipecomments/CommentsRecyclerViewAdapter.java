/*
 * Shows recipe comments as RecyclerView rows. Each row has the author's name and picture, read
 * from a JSON user-info string, a delete button when the comment allows it, an inline reply box,
 * and a container of reply rows. Replies are loaded on demand: the view-more button fetches pages
 * from the comments service, using the container's child count as the offset. Posting a reply
 * sends it to the service and adds a locally built row only after a successful response. Each
 * row's holder also implements ReplyCommunicator, so a reply row can reopen the reply box aimed at
 * its author, while deletes go through the presenter and the adapter updates its own list or
 * views.
 */
package com.misator.recipebook.ui.activities.recipecomments;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Comment;
import com.misator.recipebook.model.network.recipecomments.CommentsResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.RecipeDetailService;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.profile.ProfilePublicActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Only view type 1 is ever used, so every row is a CommentsViewHolder. Stable ids come from the
 * comment ids.
 */
class CommentsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Backing list of top-level comments, kept by reference as the constructor received it. It may
     * be null, in which case addComments and clearComments skip their work.
     */
    private List<Comment> comments;
    private RecipeCommentsActivityView recipeCommentsActivityView;
    private RecipeCommentsActivityPresenter presenter;
    private PrefManager prefManager;
    /**
     * recipeId goes with every post, page and delete request made here; language goes with post
     * and page requests.
     */
    private String recipeId, language;

    CommentsRecyclerViewAdapter(@NonNull Context context,
                                @Nullable List<Comment> comments,
                                String recipeId,
                                String language,
                                RecipeCommentsActivityPresenter presenter,
                                RecipeCommentsActivityView recipeCommentsActivityView) {
        this.context = context;
        this.comments = comments;
        this.recipeId = recipeId;
        this.language = language;
        this.presenter = presenter;
        this.recipeCommentsActivityView = recipeCommentsActivityView;
        prefManager = new PrefManager(context);
        // With stable ids from getItemId, RecyclerView can keep holders matched to the same
        // comment across notifyDataSetChanged. This is what lets the reply-container tag check in
        // onBindViewHolder keep already shown replies.
        setHasStableIds(true);
    }

    /**
     * Inflates one reply row without attaching it (attachToRoot is false), so the caller adds it
     * to parentLayout. The reply link routes through the owning holder's replyToCid. The delete
     * button shows only when getDelete() is true, and after confirmation it removes this exact
     * view and asks the presenter to delete by the reply's cid.
     */
    private View getReplyCommentLayoutWithAllSetValues(final LinearLayout parentLayout, final Comment replyComment, CommentsViewHolder commentsViewHolder) {
        final View mInflatedView = (LayoutInflater.from(parentLayout.getContext())).inflate(R.layout.comments_reply_item, parentLayout, false);
        CircleImageView img = (CircleImageView) mInflatedView.findViewById(R.id.reply_userProfilePic);
        final AppCompatTextView tv = (AppCompatTextView) mInflatedView.findViewById(R.id.comment_user_name);
        AppCompatTextView cmt = (AppCompatTextView) mInflatedView.findViewById(R.id.comment_text);
        AppCompatTextView reply = (AppCompatTextView) mInflatedView.findViewById(R.id.second_reply);
        AppCompatImageButton deleteReply = mInflatedView.findViewById(R.id.delete_comment_reply);
        deleteReply.setVisibility(replyComment.getDelete() ? View.VISIBLE : View.GONE);
        try {
            // Name and picture come from the userinfo JSON string. If it fails to parse, the catch
            // leaves both as inflated, and the comment text and listeners below are still set.
            JSONObject json = new JSONObject(replyComment.getUserinfo());

            if (json.has("name")) {
                tv.setText(json.getString("name"));
            } else {
                tv.setText("");
            }
            if (json.has("dp")) {
                try {
                    Glide.with(context).load(json.getString("dp")).diskCacheStrategy(DiskCacheStrategy.NONE).into(img);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else {
                try {
                    Glide.with(context).load("").diskCacheStrategy(DiskCacheStrategy.NONE).into(img);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        reply.setOnClickListener(v -> {
            // Passes the name currently shown in this row; replyToCid stores it in
            // replyToInfoDummy, and postReply later turns it into the name tag in front of the
            // typed text.
            commentsViewHolder.replyToCid(replyComment.getCid(), tv.getText().toString(), replyComment.getComment());
            new AnalyticsManager(context).sendEvent("Reply", "Recipe Comments", "From Comments Page - 2nd Level click");
        });

        cmt.setText(replyComment.getComment());

        deleteReply.setOnClickListener(v -> {
            AlertDialog.Builder deleteCommentDialog = new AlertDialog.Builder(context);
            deleteCommentDialog.setMessage(context.getString(R.string.warning_comment_delete_comment));
            deleteCommentDialog.setPositiveButton(context.getString(R.string.button_ok), (DialogInterface.OnClickListener) (dialog, which) -> {
                    // The row is removed from the container at once, without waiting for any
                    // result of the presenter's delete.
                    parentLayout.post(() -> {
                        parentLayout.removeView(mInflatedView);
                        presenter.deleteComment(replyComment.getCid(), recipeId);
                    });
            });

            deleteCommentDialog.setNegativeButton(context.getString(R.string.button_cancel), (dialog, which) -> dialog.dismiss());
            deleteCommentDialog.show();
        });

        return mInflatedView;
    }

    /**
     * Appends one row per reply, in list order, after any rows already in the container; a null
     * list adds nothing.
     */
    private void populateRepliesIntoContainer(LinearLayout layout, List<Comment> replyComments, CommentsViewHolder holder) {
        if (replyComments != null)
            for (Comment replyComment : replyComments) {
                layout.addView(getReplyCommentLayoutWithAllSetValues(layout, replyComment, holder));
            }
    }

    /**
     * Posts comment as a reply under the top-level comment cid, with userName as an optional name
     * tag. Example: comment "hi" with an empty userName sends "hi", while a non-empty userName
     * sends Utils.convertToNameTag(userName) + ": hi". The progress bar shows from send until
     * either callback.
     */
    private void postReply(String comment, String cid, String userName, final ProgressBar progressBar, CommentsViewHolder holder) {
        // Blank text only shows a toast: no request is made and the progress bar stays hidden. The
        // caller already trims the text, so whitespace-only input lands here too.
        if (TextUtils.isEmpty(comment.trim())) {
            Toast.makeText(context, R.string.warning_comments_empty, Toast.LENGTH_SHORT).show();
        } else {
            String comments;
            if (userName.equals("")) {
                comments = comment.trim();
            } else {
                comments = Utils.convertToNameTag(userName) + ": " + comment.trim();
            }
            final JSONObject commentJson = new JSONObject();
            try {
                // This one JSON object is both the request payload and the new row's userinfo, so
                // the local row shows the poster's stored name and picture straight away.
                commentJson.put("userid", PrefManager.getLoginToken(context));
                commentJson.put("name", PrefManager.getLoginName(context));
                commentJson.put("id", recipeId);
                commentJson.put("dp", PrefManager.getLoginPic(context));
                commentJson.put("comment", comments);
                commentJson.put("badge", PrefManager.getUserBadge(context));
                commentJson.put("rating", "");
                commentJson.put("reply", cid); //root id
            } catch (JSONException e) {
                e.printStackTrace();
            }

            final Comment replyComment = new Comment();
            replyComment.setCid(""); //added locally
            replyComment.setComment(comments); //typed text, with the user name tag if replying to someone
            replyComment.setCount(0);
            replyComment.setReply(false);
            // The poster may delete the reply just posted, so the local row is built with its
            // delete button visible.
            replyComment.setDelete(true);
            replyComment.setUserinfo(commentJson.toString());

            // A fresh Retrofit service is built for each post, with the app's OkHttp client and
            // base URL; viewMoreRepliesForComment builds its own the same way.
            RecipeDetailService recipeDetailService = new Retrofit.Builder().addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                    addConverterFactory(JacksonConverterFactory.create()).
                    client(new CustomOkHttpClient(context).getOkHttpClient()).
                    baseUrl(Config.getBaseUrl()).
                    build().create(RecipeDetailService.class);

            progressBar.setVisibility(View.VISIBLE);
            // Retrofit delivers these callbacks on the Android main thread, so the progress bar
            // and container are changed directly inside them.
            recipeDetailService.commentRecipe(recipeId, "recipe_rating", commentJson.toString(), language).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressBar.setVisibility(View.GONE);
                    if (!response.isSuccessful()) {
                        return;
                    }

                    // The reply row is added only once a successful response arrives. On failure
                    // nothing is added and the typed text stays in the box.
                    CommentsViewHolder mHolder = holder;
                    LinearLayout linearLayout = mHolder.allRepliesContainer;
                    linearLayout.addView(getReplyCommentLayoutWithAllSetValues(linearLayout, replyComment, mHolder));
                    // replyToInfoDummy is not cleared here, so another post from the same open box
                    // carries the same name tag until the reply button or a rebind clears it.
                    holder.replyCommentText.setText("");
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only hides the progress bar; no message is shown and the
                    // typed text stays in the box.
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Returns the live backing list, not a copy, so the caller's changes show after the next
     * notify call.
     */
    public List<Comment> getComments() {
        return comments;
    }

    /**
     * Fetches the next page of replies for the top-level comment cid, with pageSize as the start
     * offset and the page length fixed at "10". When a body arrives, it updates the view-more
     * button from the pagination flag and appends the replies. Retrofit gives a null body for
     * unsuccessful responses, so those only hide the progress bar.
     */
    private void viewMoreRepliesForComment(String cid, int pageSize, final ProgressBar progressBar, LinearLayout linearLayout, CommentsViewHolder commentsViewHolder) {
        RecipeDetailService recipeDetailService = new Retrofit.Builder().addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                addConverterFactory(JacksonConverterFactory.create()).
                client(new CustomOkHttpClient(context).getOkHttpClient()).
                baseUrl(Config.getBaseUrl()).
                build().create(RecipeDetailService.class);
        // Uses the current reply count as the offset. For example, 23 reply rows make the
        // request ask for 10 replies starting at offset "23".
        // Locally posted replies are rows too, so they count toward this offset.
        progressBar.setVisibility(View.VISIBLE);
        // The stored login token is sent with the page request alongside the recipe, offset, page
        // length, cid and language.
        recipeDetailService.viewAllComments(recipeId, "show_rating", Integer.toString(pageSize), "10", cid, PrefManager.getLoginToken(context), language).
                enqueue(new Callback<CommentsResponse<List<Comment>>>() {
                    @Override
                    public void onResponse(Call<CommentsResponse<List<Comment>>> call, Response<CommentsResponse<List<Comment>>> response) {
                        progressBar.setVisibility(View.GONE);
                        if (response.body() == null) {
                            return;
                        }
                        // A true pagination flag keeps view-more visible for the next page; false
                        // hides it once the last page has arrived.
                        commentsViewHolder.viewMoreViewVisibility(response.body().getPagination());
                        populateRepliesIntoContainer(linearLayout, response.body().getComments(), commentsViewHolder);
                    }

                    @Override
                    public void onFailure(Call<CommentsResponse<List<Comment>>> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        // Only transport failures reach here and show the toast; HTTP error
                        // responses go through onResponse with a null body and stay silent.
                        Toast.makeText(context, R.string.hint_comments_failed_to_load_replies, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 1, the only case onCreateViewHolder handles.
        return 1;
    }

    @Override
    public int getItemCount() {
        // Counts top-level comments only; replies live inside each row's container and are not
        // adapter items.
        return comments.size();
    }

    @Override
    public long getItemId(int position) {
        // An empty cid, as set on locally built comments, maps to id 0; any other cid is parsed as
        // a base-10 long, so cid "42" gives id 42.
        return Long.parseLong(comments.get(position).getCid().equals("") ? "0" : comments.get(position).getCid());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentsViewHolder) {
            final CommentsViewHolder commentsViewHolder = (CommentsViewHolder) holder;
            try {
                // The same userinfo JSON layout as reply rows: optional name, dp and userid keys.
                JSONObject json = new JSONObject(comments.get(position).getUserinfo());

                if (json.has("name")) {
                    commentsViewHolder.userNameText.setText(json.getString("name"));
                    // The name becomes clickable only when userid is present. Tapping it opens
                    // MainActivity with 12 if the userid equals the stored login token; otherwise
                    // it opens the public profile for that userid.
                    if (json.has("userid")) {
                        String userid = json.getString("userid");
                        commentsViewHolder.userNameText.setOnClickListener(profileName -> {
                            if (PrefManager.getLoginToken(context).equals(userid))
                                context.startActivity(MainActivity.getIntent(context, 12));
                            else
                                context.startActivity(ProfilePublicActivity.getIntent(context, userid));
                        });
                    }
                } else {
                    commentsViewHolder.userNameText.setText("");
                }
                if (json.has("dp")) {
                    try {
                        Glide.with(context).load(json.getString("dp")).diskCacheStrategy(DiskCacheStrategy.NONE).into(commentsViewHolder.profilePic);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    // The picture gets the same profile click as the name, but only when both dp
                    // and userid are present.
                    if (json.has("userid")) {
                        String userid = json.getString("userid");
                        commentsViewHolder.profilePic.setOnClickListener(profilePic -> {
                            if (PrefManager.getLoginToken(context).equals(userid))
                                context.startActivity(MainActivity.getIntent(context, 12));
                            else
                                context.startActivity(ProfilePublicActivity.getIntent(context, userid));
                        });
                    }
                } else {
                    try {
                        Glide.with(context).load("").diskCacheStrategy(DiskCacheStrategy.NONE).into(commentsViewHolder.profilePic);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // On every bind, the reply box is hidden and the reply-to name cleared, so an open box
            // or a pending name tag never carries over to another comment.
            commentsViewHolder.commentText.setText(comments.get(position).getComment());
            commentsViewHolder.replyCommentContainer.setVisibility(View.GONE);
            commentsViewHolder.replyToInfoDummy.setText("");
            // Shown replies stay while the holder is bound to the same comment again, as after
            // notifyDataSetChanged; a holder recycled for another comment starts without them.
            if (commentsViewHolder.allRepliesContainer.getTag() != comments.get(position)) {
                commentsViewHolder.allRepliesContainer.removeAllViews();
                commentsViewHolder.allRepliesContainer.setTag(comments.get(position));
            }

            // Opens the box for a direct reply to this comment. It hides the reply-to banner and
            // clears replyToInfoDummy, so postReply adds no name tag, then focuses the field and
            // asks for the soft keyboard.
            commentsViewHolder.replyButton.setOnClickListener(v -> {
                commentsViewHolder.replyCommentContainer.setVisibility(View.VISIBLE);
                commentsViewHolder.replyToInfo.setVisibility(View.GONE);
                commentsViewHolder.replyToInfoDummy.setText("");
                new AnalyticsManager(context).sendEvent("RecipeComments", "RecipeComments", "From Comments Page - 1st Level click");
                commentsViewHolder.replyCommentText.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentsViewHolder.replyCommentText, InputMethodManager.SHOW_IMPLICIT);
            });
            // getReply() decides whether view-more starts visible; after that, each page result
            // sets it from its pagination flag.
            if (comments.get(commentsViewHolder.getAdapterPosition()).getReply()) {
                commentsViewHolder.viewMoreButton.setVisibility(View.VISIBLE);
            } else
                commentsViewHolder.viewMoreButton.setVisibility(View.GONE);

            commentsViewHolder.viewMoreButton.setOnClickListener(v -> {
                if (commentsViewHolder.replyCommentContainer.getVisibility() == View.VISIBLE)
                    commentsViewHolder.replyCommentContainer.setVisibility(View.GONE);
                // An open reply box is closed first. The container's current child count becomes
                // the offset, so each tap asks for the replies after those already shown.
                viewMoreRepliesForComment(comments.get(commentsViewHolder.getAdapterPosition()).getCid(), commentsViewHolder.allRepliesContainer.getChildCount(),
                        commentsViewHolder.viewMoreProgressBar, commentsViewHolder.allRepliesContainer, commentsViewHolder);
            });

            commentsViewHolder.postReplyButton.setOnClickListener(v -> {
                // Logged-out users are sent to sign-in with an explanatory message instead of
                // posting.
                if (PrefManager.getLoginStatus(context)) {
                    new AnalyticsManager(context).sendEvent("Reply", "Recipe Comments", "From Comments Page - 2nd Level click");
                    // The reply always goes under this top-level comment's cid, even when the box
                    // was opened from a reply row; the tapped reply's author appears only as the
                    // name tag taken from replyToInfoDummy.
                    postReply(commentsViewHolder.replyCommentText.getText().toString().trim(), comments.get(commentsViewHolder.getAdapterPosition()).getCid(),
                            commentsViewHolder.replyToInfoDummy.getText().toString(), commentsViewHolder.replyProgressBar, commentsViewHolder);
                } else {
                    context.startActivity(SignInActivity.getIntent(context, context.getString(R.string.error_login_check_comment)));
                }

            });

            // The delete button follows the comment's getDelete() flag, read at the holder's
            // current adapter position.
            commentsViewHolder.deleteCommentButton.setVisibility(comments.get(commentsViewHolder.getAdapterPosition()).getDelete() ? View.VISIBLE : View.GONE);

            commentsViewHolder.deleteCommentButton.setOnClickListener(v -> {
                new AnalyticsManager(context).sendEvent("Delete Comment", "Recipe Comments", "From Comments Page");
                AlertDialog.Builder deleteCommentDialog = new AlertDialog.Builder(context);
                deleteCommentDialog.setMessage(context.getString(R.string.warning_comment_delete_comment));
                deleteCommentDialog.setPositiveButton(context.getString(R.string.button_ok), (DialogInterface.OnClickListener) (dialog, which) -> {
                    // The cid is read before the item is removed. Position comes from
                    // getAdapterPosition at confirm time, not the position bound earlier, so it
                    // follows any shifts in the list since binding.
                    presenter.deleteComment(comments.get(commentsViewHolder.getAdapterPosition()).getCid(), recipeId);
                    comments.remove(commentsViewHolder.getAdapterPosition());
                    notifyItemRemoved(commentsViewHolder.getAdapterPosition());
                });
                deleteCommentDialog.setNegativeButton(context.getString(R.string.button_cancel), (dialog, which) -> dialog.dismiss());
                deleteCommentDialog.show();
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Stays null for any view type other than 1, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comments_item, viewGroup, false);
                viewHolder = new CommentsViewHolder(itemView);
        }
        return viewHolder;
    }

    /**
     * Appends a page to the shared list and rebinds all rows. Because of stable ids and the
     * container tag check, rows for earlier comments keep their loaded replies.
     */
    void addComments(List<Comment> newComments) {
        if (comments != null) {
            comments.addAll(newComments);
            notifyDataSetChanged();
        }
    }

    void clearComments() {
        // Skips the notify when the list is null or already empty.
        if (comments != null && comments.size() > 0) {
            comments.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one top-level comment row. As ReplyCommunicator, it takes calls from the reply rows
     * inflated into its allRepliesContainer and steers the row's single reply box.
     */
    private class CommentsViewHolder extends RecyclerView.ViewHolder implements ReplyCommunicator {
        AppCompatTextView userNameText, commentText, replyButton, replyToInfo, replyToInfoDummy, viewMoreButton;
        ProgressBar replyProgressBar, viewMoreProgressBar;
        CircleImageView profilePic;
        RelativeLayout replyCommentContainer;
        AppCompatEditText replyCommentText;
        LinearLayout allRepliesContainer;
        AppCompatImageView postReplyButton;
        AppCompatImageButton deleteCommentButton;

        CommentsViewHolder(View itemView) {
            super(itemView);
            RelativeLayout rl = itemView.findViewById(R.id.comment_container);
            userNameText = itemView.findViewById(R.id.comment_user_name);
            commentText = itemView.findViewById(R.id.comment_text);
            profilePic = itemView.findViewById(R.id.userProfilePic);
            replyButton = itemView.findViewById(R.id.reply);
            replyToInfo = itemView.findViewById(R.id.reply_to_info);
            replyToInfoDummy = itemView.findViewById(R.id.reply_to_info_dummy);
            deleteCommentButton = itemView.findViewById(R.id.delete_comment);
            replyCommentContainer = itemView.findViewById(R.id.reply_comment_container);
            replyCommentText = itemView.findViewById(R.id.reply_comment_text);
            replyProgressBar = itemView.findViewById(R.id.progressbar_reply_comment);
            viewMoreProgressBar = itemView.findViewById(R.id.view_more_progress);
            postReplyButton = itemView.findViewById(R.id.post_reply);
            viewMoreButton = itemView.findViewById(R.id.comment_view_more);
            allRepliesContainer = itemView.findViewById(R.id.allRepliesContainer);

            // Focusing or touching the inline reply field tells the activity to hide its own post
            // box, so only one input area shows at a time. The lambda ignores hasFocus, so losing
            // focus hides it too.
            replyCommentText.setOnFocusChangeListener((v, hasFocus) ->
                    recipeCommentsActivityView.commentPostContainerVisibility(false));

            replyCommentText.setOnTouchListener((v, event) -> {
                recipeCommentsActivityView.commentPostContainerVisibility(false);
                // Returning false leaves the touch to the EditText's own handling, so cursor
                // placement and focus still work.
                return false;
            });
        }

        @Override
        public void replyToCid(String cid, String name, String replyTo) {
            if (replyCommentContainer.getVisibility() == View.GONE)
                replyCommentContainer.setVisibility(View.VISIBLE);
            if (replyToInfo.getVisibility() == View.GONE)
                replyToInfo.setVisibility(View.VISIBLE);
            replyToInfo.setText("Reply to: " + name + " on " + "\"" + replyTo + "\"");
            replyToInfoDummy.setText(name);
            replyCommentText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(replyCommentText, InputMethodManager.SHOW_IMPLICIT);
        }

        @Override
        public void viewMoreViewVisibility(boolean visibility) {
            // Called with each page's pagination flag, so the button disappears once no further
            // replies are reported.
            viewMoreButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

}
