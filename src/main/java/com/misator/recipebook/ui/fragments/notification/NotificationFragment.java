/*
 * Displays stored notifications in a staggered grid and lets the user delete them, with a
 * presenter doing the data work. The host activity must implement OnFragmentInteractionListener,
 * because onAttach throws otherwise and later steps call it. onCreate builds the presenter and
 * onCreateView sets up the grid and may mark notifications read. onResume starts the presenter's
 * subscription, which feeds results back through showList, and onPause stops it. showList creates
 * the adapter on the first non-empty result and only refreshes it after that.
 */
package com.misator.recipebook.ui.fragments.notification;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.notification.NotificationData;
import com.misator.recipebook.model.network.notification.NotificationModel;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.PrefManager;

import io.realm.RealmResults;

public class NotificationFragment extends Fragment implements NotificationView{


    private AnalyticsManager analyticsManager;
    private RecyclerView recyclerView;

    private OnFragmentInteractionListener mListener;
    private Context context;
    private PrefManager prefManager;

    private NotificationFragmentPresenter presenter;


    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();

        return fragment;
    }

    private NotificationAdapter notificationAdapter;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener makes attaching fail with a
        // RuntimeException, so mListener is non-null from here until onDetach.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new NotificationFragmentPresenter(this, NotificationModel.getInstance());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onAttach, so mListener is already set: the host learns which fragment is
        // showing and hides its search bar.
        mListener.onFragmentInteraction(this);
        mListener.showSearchLayout(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_notification, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Each new view gets a new RecyclerView, so the adapter is cleared here; otherwise
        // showList would only notify an adapter attached to the old view.
        notificationAdapter = null;

            analyticsManager = new AnalyticsManager(getContext());
            analyticsManager.sendScreenView("Notification Fragment");
            context = getContext();


        //Set grid view according to orientation, large devices and tablets
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(getActivity().getResources()
                    .getInteger(R.integer.notification_span), StaggeredGridLayoutManager.VERTICAL);
            // The span count is read from a resource integer that can differ by configuration, so
            // a value of 2 would lay the cards out in two vertical columns.
            recyclerView.setLayoutManager(gridLayoutManager);

        presenter.onCreate();
        // prefManager outlives the view, so it is created once and reused when the view is
        // rebuilt.
        if(prefManager == null){
            prefManager = new PrefManager(getContext());
        }
        // The host's badge update and marking notifications read through the model only happen
        // when the stored notification count is positive.
        if(prefManager.getnotificationDataListCount() > 0){
            mListener.setBadgeLayout(this);
            presenter.setNotificationReadStatus();

        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so the detached fragment no longer holds the activity.
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * This is public and may be called by the host before onCreateView has run, so the analytics
     * manager and context are created here if they are still missing.
     */
    public void deleteAll(){

        if(analyticsManager == null){
            analyticsManager = new AnalyticsManager(getContext());
        }
        analyticsManager.sendEvent("Notification Fragment", "Delete All", "click");
        if(context == null){
            context = getContext();
        }

        // Only a positive button is set, so dismissing the dialog any other way deletes nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.warning_notidication_delete_all);
        builder.setPositiveButton(context.getString(R.string.action_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                presenter.deleteAllNotifications();
            }
        });
        builder.show();
    }

    @Override
    public void showList(RealmResults<NotificationData> notificationDataList) {
        if(notificationDataList != null) {
            if (notificationDataList.size() == 0) {
                if(analyticsManager == null){
                    analyticsManager = new AnalyticsManager(getContext());
                }
                analyticsManager.sendEvent("Notification Fragment", "Empty List", "error");
                // An empty result is handed to the host to deal with, and the adapter is left as
                // it was.
                mListener.onEmptyListResult(this);
            } else {
                // The adapter keeps the first results object it was given, and later emissions
                // only call notifyDataSetChanged without passing the new object in.
                if(notificationAdapter == null) {
                    // The presenter is passed in so the adapter's items can call
                    // deleteNotification.
                    notificationAdapter = new NotificationAdapter(context, notificationDataList, presenter, true);
                    recyclerView.setAdapter(notificationAdapter);
                }else{
                    notificationAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * Callbacks the host activity must provide: the active-fragment notice, the badge update, the
     * empty-list handling and search bar visibility.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Fragment fragment);
        void setBadgeLayout(Fragment fragment);
        void onEmptyListResult(Fragment fragment);
        void showSearchLayout(boolean show);
    }
}
