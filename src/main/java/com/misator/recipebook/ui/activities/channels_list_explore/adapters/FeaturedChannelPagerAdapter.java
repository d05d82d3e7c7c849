/*
 * Builds the pages of the featured channel carousel, one page per list entry, each inflated on
 * demand. A page shows the channel picture, name and live-contest label, plus an author block when
 * an author id is present. Author details come straight from the list item when both name and
 * picture are filled in; otherwise a user profile request is sent through Retrofit and its
 * callback fills or hides the block later. Tapping a page logs an event and opens the public
 * channel page, or shows a no-network alert. Each page view is its own key: instantiateItem adds
 * and returns it, isViewFromObject compares by identity, and destroyItem removes it.
 */
package com.misator.recipebook.ui.activities.channels_list_explore.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.channels_new.Channellist;
import com.misator.recipebook.model.entity.profile.UserProfile;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.UserProfileService;
import com.misator.recipebook.ui.activities.channels.PublicViewChannelActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class FeaturedChannelPagerAdapter extends PagerAdapter {

    /**
     * Used for inflation, Glide, preferences, the HTTP client and starting activities.
     */
    private Context mContext;
    private List<Channellist> channellists;
    /**
     * This field and prefManager start null; each is created the first time a click or a profile
     * request needs it, then shared by all pages.
     */
    private AnalyticsManager analyticsManager;
    private PrefManager prefManager;

    FeaturedChannelPagerAdapter(Context context, List<Channellist> channellists) {
        mContext = context;
        this.channellists = channellists;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the size of the list reference stored by the constructor.
        return channellists.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View featuredChannels = LayoutInflater.from(mContext).inflate(R.layout.fragment_item_channels, container, false);
        AppCompatImageView mChannelImage = featuredChannels.findViewById(R.id.imageViewChannelImageChannelListItem0);
        AppCompatTextView mChannelName = featuredChannels.findViewById(R.id.textViewChannelNameChannelListItem0);
        TextView liveContest = featuredChannels.findViewById(R.id.live_contest_label);
        CircleImageView authorImage = featuredChannels.findViewById(R.id.author_image);
        AppCompatTextView authorName = featuredChannels.findViewById(R.id.author_name);
        FrameLayout container_fl = featuredChannels.findViewById(R.id.fragment_item_channels);
        RelativeLayout author = featuredChannels.findViewById(R.id.author_layout);

        // The cover image wins unless it is blank after trimming: a cover of "  " falls back to
        // the channel image, while any non-blank cover is loaded.
        String imageUrl = (channellists.get(position).getChannelcoverimage().trim().equals("")) ? channellists.get(position).getChannelimage() : channellists.get(position).getChannelcoverimage();
        // Captured in final locals so the click lambda keeps this page's channel id and type.
        final String channelid = channellists.get(position).getChannelid();
        final String type = channellists.get(position).getType();

        Glide.with(mContext).load(imageUrl).into(mChannelImage);
        mChannelName.setText(channellists.get(position).getChannelname());
        // The listener is on the page's root frame, so a tap anywhere on the page opens the
        // channel.
        container_fl.setOnClickListener(view -> {
            if (analyticsManager == null)
                analyticsManager = new AnalyticsManager(mContext);
            analyticsManager.sendEvent("Explore Channels", "Featured Section", channelid);
            if (Connectivity.checkInternetIsActive(mContext))
                mContext.startActivity(PublicViewChannelActivity.getIntent(mContext, channelid, type));
            else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
                dialog.setMessage(mContext.getString(R.string.network_connect_failed));
                dialog.setIcon(android.R.drawable.ic_dialog_alert);
                dialog.setPositiveButton(mContext.getString(R.string.button_ok), null);
                dialog.show();
            }
        });
        // With an empty or null author id, the author block is left as the layout inflates it.
        if (!TextUtils.isEmpty(channellists.get(position).getAuthor().getAuthorid())) {
            if (TextUtils.isEmpty(channellists.get(position).getAuthor().getAuthorname()) || TextUtils.isEmpty(channellists.get(position).getAuthor().getAuthorprofilepic())) {

                String userId = channellists.get(position).getAuthor().getAuthorid();
                // The request is sent only while the block is hidden, so a page whose block is
                // already visible sends no request.
                if (author.getVisibility() == View.GONE) {

                    if (prefManager == null)
                        prefManager = new PrefManager(mContext);

                    // A new Retrofit instance is built for this page from the app base URL,
                    // Jackson conversion and the app's OkHttp client, and the call is queued
                    // asynchronously.
                    new Retrofit.Builder()
                            .baseUrl(Config.getBaseUrl())
                            .addConverterFactory(JacksonConverterFactory.create())
                            .client(new CustomOkHttpClient(mContext).getOkHttpClient())
                            .build()
                            .create(UserProfileService.class)
                            .getUserProfile(PrefManager.getUserLanguage(mContext), "view_profile", userId, PrefManager.getLoginToken(mContext))
                            .enqueue(new Callback<UserProfile>() {
                                @Override
                                public void onFailure(Call<UserProfile> call, Throwable t) {
                                    // A network or conversion failure hides the author block.
                                    author.setVisibility(View.GONE);
                                }

                                @Override
                                public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                                    // A null body, as with an error HTTP status, also hides the
                                    // block.
                                    if (response.body() != null) {
                                        author.setVisibility(View.VISIBLE);
                                        try {
                                            // Image load errors are reported to Crashlytics, so
                                            // the name update below still runs.
                                            Glide.with(mContext).load(response.body().getPhotoUrl()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(authorImage);
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }
                                        authorName.setText(response.body().getName());
                                    } else
                                        author.setVisibility(View.GONE);
                                }
                            });
                }

            } else {
                // Both author fields are present, so the list data is shown directly without any
                // request.
                if (author.getVisibility() == View.GONE) {
                    author.setVisibility(View.VISIBLE);
                    try {
                        Glide.with(mContext).load(channellists.get(position).getAuthor().getAuthorprofilepic()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(authorImage);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    authorName.setText(channellists.get(position).getAuthor().getAuthorname());
                }
            }
        }


        // Every page sets the label explicitly, either shown or hidden, from the channel's
        // live-contest flag.
        if (channellists.get(position).getHaslivecontests()) {
            liveContest.setVisibility(View.VISIBLE);
        } else {
            liveContest.setVisibility(View.GONE);
        }


        // The pager expects instantiateItem to attach the page itself, so the view is added here
        // before being returned.
        container.addView(featuredChannels);
        return featuredChannels;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
