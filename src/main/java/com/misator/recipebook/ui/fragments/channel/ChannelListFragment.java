package com.misator.recipebook.ui.fragments.channel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;

/**
 * One list page of the channel screen. The host owns the adapter (the channel's recipes or its
 * posts/videos) and is told when the list is scrolled to its end.
 */
public class ChannelListFragment extends Fragment {

    private static final String ARG_SPAN = "span";
    private Listener listener;
    private EndlessRecyclerViewScrollListener scrollListener;

    public static ChannelListFragment newInstance(int span) {
        ChannelListFragment fragment = new ChannelListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SPAN, span);
        fragment.setArguments(args);
        return fragment;
    }

    public interface Listener {
        RecyclerView.Adapter getChannelListAdapter();

        void onChannelListEnd(int page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ChannelListFragment.Listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channelcontests_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        // The adapters' empty rows need a staggered grid (full span).
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                getArguments() == null ? 1 : getArguments().getInt(ARG_SPAN, 1), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(getContext(), R.dimen.line_spacing_normal));
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (listener != null)
                    listener.onChannelListEnd(page);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(listener.getChannelListAdapter());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host reloads the first page on resume.
        scrollListener.resetState();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
