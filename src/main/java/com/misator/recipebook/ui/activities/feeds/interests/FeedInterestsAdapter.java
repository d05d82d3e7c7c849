/*
 * RecyclerView adapter for a list of interest channels, where each row shows an image, a name and
 * a selection overlay while the channel is followed. Tapping a row as a logged-in user sends an
 * add or delete request through a Retrofit service with the login token and channel id, and blocks
 * further taps until a reply comes. On success the post's following flag is updated and its row is
 * rebound; logged-out users are sent to sign-in instead. The adapter holds the caller's list by
 * reference and changes the flags on its posts.
 */
package com.misator.recipebook.ui.activities.feeds.interests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.feeds.interests.read_interests.Post;
import com.misator.recipebook.model.webservices.CrawledChannelService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class FeedInterestsAdapter extends RecyclerView.Adapter<FeedInterestsAdapter.FeedInterestViewHolder> {
    /**
     * Action names sent as the first argument of updateUserInterest; DELETE_INTEREST also selects
     * which analytics event is logged and which final flag is set.
     */
    private static final String ADD_INSERT = "insert_user_intrest_list";
    private static final String DELETE_INTEREST = "delete_user_intrest_list";

    /**
     * Public and shared with the caller; successful requests change the following flag on posts in
     * this list.
     */
    public final List<Post> interestList;
    private Context context;

    private Retrofit mRetrofit;
    private CrawledChannelService feedService;
    private AnalyticsManager analyticsManager;
    private final PrefManager prefManager;
    /**
     * Prefix of the analytics action label, so a title of "Videos" gives "Videos-Add Interest".
     */
    private String title;

    public FeedInterestsAdapter(Context context, List<Post> interestList, String title) {
        this.context = context;
        this.interestList = interestList;
        this.title = title;
        analyticsManager = new AnalyticsManager(context);
        this.prefManager = new PrefManager(context);
        // mRetrofit is a new field at this point, so every adapter instance builds its own
        // Retrofit with the project's OkHttp client and Jackson conversion.
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient(context).getOkHttpClient())
                    .build();
        }

        feedService = mRetrofit.create(CrawledChannelService.class);
    }


    /**
     * GONE hides the overlay and also frees its space in the layout.
     */
    private void toggleSelection(View select_container, boolean b) {
        select_container.setVisibility(b ? View.VISIBLE : View.GONE);
    }


    @Override
    public int getItemCount() {
        return interestList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FeedInterestViewHolder holder, int position) {
        Glide.with(context).load(interestList.get(position).getImage()).into(holder.mImageViewInterestImage);
        holder.mTextViewInterestName.setText(interestList.get(position).getChannelName());
        // Both branches set the overlay, so a recycled holder never keeps the previous row's
        // selection state.
        if (interestList.get(position).isFollowing()) {
            toggleSelection(holder.select_container, true);
        } else {
            toggleSelection(holder.select_container, false);
        }

    }

    @NonNull
    @Override
    public FeedInterestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.list_item_feed_interest, parent, false);
        return new FeedInterestViewHolder(view);
    }

    class FeedInterestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout select_container;
        private AppCompatImageView mImageViewInterestImage;
        private AppCompatTextView mTextViewInterestName;
        private FrameLayout parent;
        private ProgressBar loadingView;

        FeedInterestViewHolder(View view) {
            super(view);
            mImageViewInterestImage = (AppCompatImageView) view.findViewById(R.id.imageViewInterestImage);
            mTextViewInterestName = (AppCompatTextView) view.findViewById(R.id.textViewInterestName);
            parent = (FrameLayout) view.findViewById(R.id.parent);
            loadingView = (ProgressBar) view.findViewById(R.id.materialProgressbar);
            select_container = (RelativeLayout) view.findViewById(R.id.select_container);
            // Only the parent frame gets the listener; onClick also checks the view id.
            parent.setOnClickListener(this);
        }

        /**
         * INVISIBLE keeps the progress bar's space, so the row does not shift when loading ends.
         */
        private void showLoading(boolean value) {
            loadingView.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
        }


        private void updateUserInterest(String action) {

            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(context);
            }

            // Disabling clicks stops a second tap from sending a duplicate request; both callbacks
            // turn clicks back on.
            parent.setClickable(false);
            // The post is captured now because the adapter position may change before the reply
            // arrives.
            final Post post = interestList.get(getAdapterPosition());
            feedService.updateUserInterest(action, PrefManager.getLoginToken(context), post.getChid()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    parent.setClickable(true);
                    showLoading(false);
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    parent.setClickable(true);
                    showLoading(false);
                    if (response.isSuccessful()) {
                        // The flag is flipped first so the row updated below reflects the new
                        // state.
                        post.setFollowing(!post.isFollowing());

                        // The row is found by the post object rather than the old position, so it
                        // is still right if the list shifted; -1 means the post is no longer in
                        // the list.
                        int index = getOuterAdapter().interestList.indexOf(post);
                        if (index != -1) {
                            getOuterAdapter().notifyItemChanged(index);
                        }
                        // Whatever the flip gave, the flag ends false after a delete and true
                        // after an add; for example a delete on a followed post flips true to
                        // false and then sets false again.
                        if (action.equals(DELETE_INTEREST)) {
                            analyticsManager.sendEvent("Feed Interests", FeedInterestsAdapter.this.title + "-Delete Interest", post.getChid());
                            post.setFollowing(false);
                        } else {
                            analyticsManager.sendEvent("Feed Interests", FeedInterestsAdapter.this.title + "-Add Interest", post.getChid());
                            post.setFollowing(true);
                        }
                    } else {
                        // A non-2xx reply leaves the flag unchanged and only shows a toast.
                        Toast.makeText(context, context.getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();

            if (id == R.id.parent) {
                // Logged-out users get the sign-in screen with a message and no request is sent.
                if (PrefManager.getLoginStatus(context)) {
                    // The current flag picks the action: a followed channel is deleted, any other
                    // is inserted.
                    if (interestList.get(getAdapterPosition()).isFollowing()) {
                        showLoading(true);
                        updateUserInterest(DELETE_INTEREST);
                    } else {
                        showLoading(true);
                        updateUserInterest(ADD_INSERT);
                    }
                } else {
                    context.startActivity(SignInActivity.getIntent(context, context.getString(R.string.error_login_check)));
                }
            }
        }

        private FeedInterestsAdapter getOuterAdapter() {
            return FeedInterestsAdapter.this;
        }
    }
}
