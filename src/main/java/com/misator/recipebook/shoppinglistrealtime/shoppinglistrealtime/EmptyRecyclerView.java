package com.misator.recipebook.shoppinglistrealtime.shoppinglistrealtime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/**
 * RecyclerView that swaps itself for a status text while its adapter has no items, and shows a
 * swipe hint once items exist.
 */
public class EmptyRecyclerView extends RecyclerView {

    private AppCompatTextView mEmptyView;
    private AppCompatTextView textViewSwipeUpView;
    private View btnCreateView;
    private boolean isBottomSheetExpanded;

    /**
     * Only count-changing notifications and full changes re-run the visibility check.
     */
    final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            initEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            initEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            initEmptyView();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initEmptyView() {
        Timber.i("initEmptyView");
        if (mEmptyView != null) {
            // No adapter counts as empty. The text depends on the bottom sheet: expanded shows a
            // static prompt, collapsed pulses between full and 0.3 alpha, 700 ms each way.
            if (getAdapter() == null || getAdapter().getItemCount() == 0) {
                Timber.w("Adapter empty");
                mEmptyView.setVisibility(View.VISIBLE);
                if(isBottomSheetExpanded){
                    mEmptyView.setText("Swipe down to start detecting");
                    mEmptyView.setAnimation(null);
                }
                else {
                    mEmptyView.setText("Identifying items");
                    AlphaAnimation anim = new AlphaAnimation( 1.0f , 0.3f ) ;
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setDuration(700);
                    mEmptyView.startAnimation(anim);
                }
            } else {
                Timber.e("Adapter empty");
                mEmptyView.setAnimation(null);
                mEmptyView.setVisibility(View.GONE);
            }
            // Runs only when an empty view was set; btnCreateView is set together with it, and
            // both it and this list are hidden while empty.
            setVisibility(getAdapter() == null || getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
            btnCreateView.setVisibility(getAdapter() == null || getAdapter().getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }

        // The swipe hint does not depend on the empty view and shows only when there are items.
        if(textViewSwipeUpView != null){
            if(getAdapter() != null && getAdapter().getItemCount()>0){
                textViewSwipeUpView.setVisibility(VISIBLE);
            }
            else {
                textViewSwipeUpView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        final Adapter oldAdapter = getAdapter();
        // The observer moves from the old adapter to the new one, so only the current adapter
        // drives visibility.
        super.setAdapter(adapter);
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        initEmptyView();
    }

    public void setEmptyView(AppCompatTextView mEmptyView, View btnCreateView) {
        this.mEmptyView = mEmptyView;
        this.btnCreateView = btnCreateView;
        // Applies the current state at once, before any adapter notification arrives.
        initEmptyView();
    }

    public void setSwipeView(AppCompatTextView textViewSwipeUpView){
        this.textViewSwipeUpView = textViewSwipeUpView;
        AlphaAnimation anim = new AlphaAnimation( 1.0f , 0.3f ) ;
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setDuration(700);
        this.textViewSwipeUpView.startAnimation(anim);
        initEmptyView();
    }

    /**
     * Updates only an empty view that is already visible; it never makes it visible, which is left
     * to initEmptyView.
     */
    public void toggleEmptyView(boolean isExpanded){
        Timber.i("toggleEmptyView : "+isExpanded);
        this.isBottomSheetExpanded = isExpanded;
        if(isExpanded){
            if (getAdapter() == null || getAdapter().getItemCount() == 0) {
                if(mEmptyView != null && mEmptyView.getVisibility() == View.VISIBLE) {
                    mEmptyView.setText("Swipe down to start detecting");
                    mEmptyView.setAnimation(null);
                }
            } else {
                if(mEmptyView != null && mEmptyView.getVisibility() == View.VISIBLE) {
                    mEmptyView.setAnimation(null);
                    mEmptyView.setVisibility(View.GONE);
                }
            }
        }
        else {
            // Without an adapter the empty view is hidden
            if (getAdapter() != null && getAdapter().getItemCount() == 0) {
                if(mEmptyView != null && mEmptyView.getVisibility() == View.VISIBLE) {
                    mEmptyView.setText("Identifying items");
                    AlphaAnimation anim = new AlphaAnimation( 1.0f , 0.3f ) ;
                    anim.setRepeatCount(Animation.INFINITE);
                    anim.setRepeatMode(Animation.REVERSE);
                    anim.setDuration(700);
                    mEmptyView.startAnimation(anim);
                }
            } else {
                if(mEmptyView != null && mEmptyView.getVisibility() == View.VISIBLE) {
                    mEmptyView.setAnimation(null);
                    mEmptyView.setVisibility(View.GONE);
                }
            }
        }
    }
}
