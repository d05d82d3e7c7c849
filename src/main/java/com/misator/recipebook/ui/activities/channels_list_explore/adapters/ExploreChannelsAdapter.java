/*
 * Lays out the explore channel groups as a vertical list with two kinds of rows, chosen from each
 * group's numeric grouptype. Type 0 is a featured carousel: a ViewPager of
 * FeaturedChannelPagerAdapter pages with a page indicator. Every other value is a titled row
 * holding a horizontal RecyclerView of ChannelListAdapterViewHolderType1 cards. addAll appends
 * more groups and refreshes every row. The "more" link on a titled row logs an event and opens
 * ChannelListActivity for that group, forwarding the content type given to this adapter.
 */
package com.misator.recipebook.ui.activities.channels_list_explore.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.misator.recipebook.R;
import com.misator.recipebook.ui.activities.channels.channellist.ChannelListActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.misator.recipebook.views.widgets.CustomPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class ExploreChannelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A FragmentActivity, so it can start activities from row clicks and be handed to the nested
     * adapters.
     */
    private final FragmentActivity context;
    /**
     * May be null until addAll creates it; every accessor below treats null as an empty list.
     */
    private List<com.misator.recipebook.model.entity.channels_new.List> list;
    private AnalyticsManager analyticsManager;
    /**
     * Not used for binding; only forwarded to ChannelListActivity from the "more" link.
     */
    private String type;

    public ExploreChannelsAdapter(FragmentActivity context, List<com.misator.recipebook.model.entity.channels_new.List> list, String type) {
        this.context = context;
        this.list = list;
        analyticsManager = new AnalyticsManager(context);
        this.type = type;
    }

    /**
     * Appends rather than replaces, so groups added later keep the earlier ones;
     * notifyDataSetChanged then rebinds all rows.
     */
    public void addAll(List<com.misator.recipebook.model.entity.channels_new.List> channel) {
        if (list == null)
            list = new ArrayList<>();
        list.addAll(channel);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // grouptype must be the text of an integer, since parseInt throws NumberFormatException
        // otherwise; "0" gives the carousel and any other number gives a titled row in
        // onCreateViewHolder.
        return (list != null) ? Integer.parseInt(list.get(position).getGrouptype()) : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (list != null) {
            if (holder instanceof ViewHolderType0) {

                final ViewHolderType0 holder0 = (ViewHolderType0) holder;

                // Keeps every featured page alive: with 5 channels the limit is 5, so no page is
                // destroyed while swiping.
                holder0.mViewPager.setOffscreenPageLimit(list.get(position).getChannellist().size());

                holder0.mViewPager.setAdapter(new FeaturedChannelPagerAdapter(context, list.get(position).getChannellist()));
                // The indicator's dot count is the same channel count as the pager's pages.
                holder0.customPageIndicator.loadIndicators(list.get(position).getChannellist().size());

                // Holders are recycled across binds, so old listeners are removed before one is
                // added; otherwise each rebind would stack another listener.
                holder0.mViewPager.clearOnPageChangeListeners();
                holder0.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        super.onPageScrolled(i, v, i1);
                        // i is the index of the leftmost visible page while scrolling, so the
                        // indicator moves to a page as soon as it reaches the left edge.
                        holder0.customPageIndicator.setIndicatorLocation(i);
                    }
                });
            } else {
                ViewHolderType1 holder1 = (ViewHolderType1) holder;
                holder1.mGroupName.setText(list.get(position).getGroupname());
                // A fresh horizontal layout manager is set on each bind, before the adapter below.
                holder1.mChannelList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                // A group with a null or empty channel list gets no adapter.
                if (list.get(position).getChannellist() != null && list.get(position).getChannellist().size() != 0) {
                    ChannelListAdapterViewHolderType1 mAdapter =
                            new ChannelListAdapterViewHolderType1(context, list.get(position).getChannellist(), list.get(position).getGroupid());
                    holder1.mChannelList.setAdapter(mAdapter);
                } else {
                    // Clearing the adapter stops a recycled row from still showing the previous
                    // group's channels.
                    holder1.mChannelList.setAdapter(null);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Matches getItemViewType: only 0 builds the pager row.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_channel_list_item0_viewpager, parent, false);
            return new ViewHolderType0(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_channel_list_item1, parent, false);
            return new ViewHolderType1(view);
        }
    }

    /**
     * The type View holder type 1.
     */
    private class ViewHolderType1 extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppCompatTextView mGroupName;
        private AppCompatTextView mMoreGroups;
        private RecyclerView mChannelList;

        ViewHolderType1(View itemView) {
            super(itemView);

            mGroupName = itemView.findViewById(R.id.textViewGroupNameChannelListItem1);
            mMoreGroups = itemView.findViewById(R.id.textViewMoreGroupsChannelListItem1);
            mChannelList = itemView.findViewById(R.id.recyclerViewChannelListChannelListItem1);

            // Added once here rather than on bind, so recycled rows do not collect extra spacing.
            mChannelList.addItemDecoration(new SpacesItemDecoration(ExploreChannelsAdapter.this.context, R.dimen.line_spacing_normal));
            mMoreGroups.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.textViewMoreGroupsChannelListItem1) {
                // The event label is the group id; that same group id and the adapter's type open
                // the full channel list.
                analyticsManager.sendEvent("ExploreChannels", "More", ExploreChannelsAdapter.this.list.get(getAdapterPosition()).getGroupid());
                ExploreChannelsAdapter.this.context.startActivity(ChannelListActivity.getIntent(ExploreChannelsAdapter.this.context, ExploreChannelsAdapter.this.list.get(getAdapterPosition()).getGroupid(), ExploreChannelsAdapter.this.type));
            }
        }
    }

    private class ViewHolderType0 extends RecyclerView.ViewHolder {

        private ViewPager mViewPager;
        private CustomPageIndicator customPageIndicator;

        ViewHolderType0(View itemView) {
            super(itemView);
            mViewPager = itemView.findViewById(R.id.viewPagerChannelListItem0);
            customPageIndicator = itemView.findViewById(R.id.customPageIndicator);
        }
    }
}
