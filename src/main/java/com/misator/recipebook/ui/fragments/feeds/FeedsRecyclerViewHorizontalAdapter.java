/*
 * Fills a horizontal RecyclerView with suggestion cards built from a JSONArray. Depending on the
 * type string given to the constructor, every card is a people card or every card is a channel
 * card. Each bind re-reads the element at its position, parses it as a JSONObject and loads its
 * images with Glide. The click handlers in the two view holders read the same element again by
 * adapter position. People cards show Follow or Unfollow from a list of followed user ids kept in
 * PrefManager, and the follow button both calls the presenter and updates that stored list.
 */
package com.misator.recipebook.ui.fragments.feeds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.channels.PublicViewChannelActivity;
import com.misator.recipebook.ui.activities.feeds.FeedsActivityPresenter;
import com.misator.recipebook.ui.activities.profile.ProfilePublicActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The holder kind is fixed for the whole adapter. getItemViewType is not overridden, so every row
 * shares one view type, and onCreateViewHolder picks the layout from the type field alone.
 */
public class FeedsRecyclerViewHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is compared with the constructor's type. Any other value, including TYPE_CHANNEL,
     * yields channel cards.
     */
    private static final String TYPE_PEOPLE = "people_recommend";
    private static final String TYPE_CHANNEL = "channel_recommend";
    private static final int ITEM_TYPE_PEOPLE = 1;
    private static final int ITEM_TYPE_CHANNEL = 2;


    private Context context;
    /**
     * Elements may be JSON objects or JSON strings holding objects. getString returns an object's
     * text, which is then parsed again with new JSONObject.
     */
    private JSONArray itemArray;
    private FeedsActivityPresenter presenter;
    private AnalyticsManager analyticsManager;
    /**
     * jsonData is scratch space shared by binding and by every click handler. It holds only the
     * most recently read element and is overwritten before each parse.
     */
    private String type, jsonData;
    /**
     * This is created lazily on the first bind or follow click and then reused for the adapter's
     * lifetime; analyticsManager is handled the same way.
     */
    private PrefManager prefManager;

    /**
     * itemArray is kept by reference, not copied, so later edits to that array reach the adapter
     * once the RecyclerView is notified.
     */
    FeedsRecyclerViewHorizontalAdapter(Context context, final JSONArray itemArray, FeedsActivityPresenter presenter, String type) {
        this.context = context;
        this.presenter = presenter;
        this.type = type;
        this.itemArray = itemArray;
    }

    @Override
    public int getItemCount() {
        // Each array element is one card, so an empty array shows no cards.
        return itemArray.length();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Which branch runs depends only on the holder class created from type. A missing key
        // throws JSONException, so the steps before it are already applied and the rest of a
        // recycled card keeps its old content.
        if(holder instanceof PeopleViewHolder){
            PeopleViewHolder peopleViewHolder = (PeopleViewHolder) holder;
            try {
                jsonData = itemArray.getString(position);
                JSONObject object = new JSONObject(jsonData);
                Glide.with(context)
                        .load(object.getString("user_image"))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(peopleViewHolder.authorPic);
                peopleViewHolder.authorName.setText(object.getString("user_name"));

                if (prefManager == null) {
                    prefManager = new PrefManager(context);
                }

                // The label comes from the followed-id list stored in PrefManager, matched by
                // exact string. For example, a card whose user_id is "42" shows Unfollow only if
                // "42" is in that list; when no list is stored, every card shows Follow.
                if(prefManager.getFeedFollowersId() != null){
                    if(prefManager.getFeedFollowersId().contains(object.getString("user_id"))){
                        peopleViewHolder.followButton.setText(R.string.text_unfollow);
                    } else {
                        peopleViewHolder.followButton.setText(R.string.text_follow);
                    }
                } else {
                    peopleViewHolder.followButton.setText(R.string.text_follow);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (holder instanceof ChannelViewHolder){
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;

            try {
                jsonData = itemArray.getString(position);
                JSONObject object = new JSONObject(jsonData);
                Glide.with(context)
                        .load(object.getString("channel_image"))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(channelViewHolder.channelImage);

                // Channel elements need image_1 to image_3 besides channel_image. If image_2 is
                // missing, the loads before it have already started, while image_3 and the title
                // are left unset.
                Glide.with(context)
                        .load(object.getString("image_1"))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(channelViewHolder.image1);

                Glide.with(context)
                        .load(object.getString("image_2"))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(channelViewHolder.image2);

                Glide.with(context)
                        .load(object.getString("image_3"))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(channelViewHolder.image3);

                channelViewHolder.channelTitle.setText(object.getString("channel_name"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The viewType argument i is ignored, so every holder gets the layout that matches the
        // adapter's type.
        if(type.equals(TYPE_PEOPLE)) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.feeds_item_recycler_people, viewGroup, false);
            return new PeopleViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.feeds_item_recycler_channel, viewGroup, false);
            return new ChannelViewHolder(itemView);
        }
    }

    /**
     * Taps on the whole card and on the follow button share one listener, which onClick tells
     * apart by view id.
     */
    private class PeopleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView container;
        CircleImageView authorPic;
        AppCompatTextView authorName;
        AppCompatButton followButton;

        PeopleViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            authorPic = itemView.findViewById(R.id.author_pic);
            authorName = itemView.findViewById(R.id.author_name);
            followButton = itemView.findViewById(R.id.btn_follow);

            container.setOnClickListener(this);
            followButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both cases re-read the element with getAdapterPosition at click time, so the data
            // matches the card's current place. A position outside the array makes getString throw
            // JSONException, which is caught and printed.
            switch (view.getId()) {
                case R.id.container:
                    try {
                        jsonData = itemArray.getString(getAdapterPosition());
                        JSONObject object = new JSONObject(jsonData);
                        // When offline, a tap only shows an alert whose OK button, having a null
                        // listener, just dismisses it.
                        if (Connectivity.checkInternetIsActive(context)) {
                            // Tapping one's own card opens the own profile inside the main screen
                            if (PrefManager.getLoginToken(context).equals(object.getString("user_id"))) {
                                // No analytics event is sent for one's own card, unlike the branch
                                // for other users below.
                                context.startActivity(MainActivity.getIntent(context, 12));
                            } else {
                                if(analyticsManager == null){
                                    analyticsManager = new AnalyticsManager(context);
                                }
                                analyticsManager.sendEvent("Get Inspired", "Suggested people click", object.getString("user_id"));
                                context.startActivity(ProfilePublicActivity.getIntent(context, object.getString("user_id")));
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(context.getString(R.string.network_connect_failed));
                            builder.setIcon(android.R.drawable.ic_dialog_alert);
                            builder.setPositiveButton(context.getString(R.string.button_ok), null);
                            builder.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;

                case R.id.btn_follow:
                    try {
                        jsonData = itemArray.getString(getAdapterPosition());
                        JSONObject object = new JSONObject(jsonData);
                        if (Connectivity.checkInternetIsActive(context)) {
                            // Following needs a signed-in user. Others are sent to SignInActivity
                            // with a message saying sign-in is required to follow.
                            if (PrefManager.getLoginStatus(context)) {
                                if(analyticsManager == null){
                                    analyticsManager = new AnalyticsManager(context);
                                }
                                analyticsManager.sendEvent("Get Inspired", "Suggested people Follow Button click", object.getString("user_id"));
                                // The direction comes from the button's current text: true when
                                // the label reads the follow string. The presenter is called
                                // before the label flips, so it sees the state the user tapped on.
                                presenter.followPeople(
                                        followButton.getText().toString().equals(context.getString(R.string.text_follow)),
                                        object.getString("user_id"),
                                        PrefManager.getUserLanguage(context),
                                        PrefManager.getLoginToken(context)
                                );
                                // The same text check then flips the label and the stored list
                                // right after the presenter call, so a second tap on the same card
                                // reverses the action.
                                if (followButton.getText().toString().equals(context.getString(R.string.text_follow))) {
                                    followButton.setText(R.string.text_unfollow);
                                    if(prefManager == null){
                                        prefManager = new PrefManager(context);
                                    }

                                    // Following appends the id to the stored list, or starts a new
                                    // list with it when none is stored. The list is written back
                                    // so later binds show Unfollow.
                                    if(prefManager.getFeedFollowersId() != null){
                                        ArrayList<String> list = prefManager.getFeedFollowersId();
                                        list.add(object.getString("user_id"));
                                        prefManager.setFeedFollowersId(list);
                                    } else {
                                        ArrayList<String> list = new ArrayList<>();
                                        list.add(object.getString("user_id"));
                                        prefManager.setFeedFollowersId(list);
                                    }
                                } else {
                                    followButton.setText(R.string.text_follow);
                                    if(prefManager == null){
                                        prefManager = new PrefManager(context);
                                    }
                                    // Unfollowing removes one occurrence of the id and writes the
                                    // list back. With no list stored there is nothing to remove
                                    // and the prefs stay unchanged.
                                    if(prefManager.getFeedFollowersId() != null){
                                        ArrayList<String> list = prefManager.getFeedFollowersId();
                                        if(list.contains(object.getString("user_id"))){
                                            list.remove(object.getString("user_id"));
                                        }
                                        prefManager.setFeedFollowersId(list);
                                    }
                                }
                            } else {
                                context.startActivity(SignInActivity.getIntent(context, context.getString(R.string.text_login_to_follow_other_users)));
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(context.getString(R.string.network_connect_failed));
                            builder.setIcon(android.R.drawable.ic_dialog_alert);
                            builder.setPositiveButton(context.getString(R.string.button_ok), null);
                            builder.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    break;
            }
        }
    }

    /**
     * Channel cards have a single click target, the container. The channel image, the three extra
     * images and the title are display only.
     */
    private class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout container;
        AppCompatImageView channelImage, image1, image2, image3;
        AppCompatTextView channelTitle;

        ChannelViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            channelImage = itemView.findViewById(R.id.channel_image);
            image1 = itemView.findViewById(R.id.image_1);
            image2 = itemView.findViewById(R.id.image_2);
            image3 = itemView.findViewById(R.id.image_3);
            channelTitle = itemView.findViewById(R.id.channel_title);

            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.container:
                    try {
                        // This is the same click-time read as for people cards. The element must
                        // carry chid and type: both go to PublicViewChannelActivity, and chid is
                        // also sent with the analytics event.
                        jsonData = itemArray.getString(getAdapterPosition());
                        JSONObject object = new JSONObject(jsonData);
                        if (Connectivity.checkInternetIsActive(context)) {
                            if(analyticsManager == null){
                                analyticsManager = new AnalyticsManager(context);
                            }
                            analyticsManager.sendEvent("Get Inspired", "Suggested Channel click", object.getString("chid"));
                            context.startActivity(PublicViewChannelActivity.getIntent(context, object.getString("chid"), object.getString("type")));
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage(context.getString(R.string.network_connect_failed));
                            builder.setIcon(android.R.drawable.ic_dialog_alert);
                            builder.setPositiveButton(context.getString(R.string.button_ok), null);
                            builder.show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        }
    }
}
