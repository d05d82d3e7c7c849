/*
 * Presenter for the shake-and-make screen. It passes loading state, messages and the list for one
 * fixed language from CategoryShakeModel to ShakeNMakeView, and sends category picks straight on
 * to the view.
 */
package com.misator.recipebook.ui.fragments.shakenmake;

import com.misator.recipebook.model.entity.category_shakenmake.Shakenmake;
import com.misator.recipebook.model.network.category_shakenmake.CategoryShakeModel;
import com.misator.recipebook.ui.Presenter;

import io.realm.RealmResults;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Connects the CategoryShakeModel streams to ShakeNMakeView. All subscriptions are made in
 * onCreate and dropped in onPause. onResume subscribes again when they were dropped, so updates
 * start again after the fragment is resumed.
 */
public class ShakeNMakeFragmentPresenter implements Presenter {
    private final ShakeNMakeView view;
    private final CategoryShakeModel model;
    /**
     * Set once by the constructor and used for the list query each time onCreate runs.
     */
    private String language;
    private Subscription messageSubscription;
    private Subscription loaderSubscription;
    private Subscription listDataSubscription;


    public ShakeNMakeFragmentPresenter(ShakeNMakeView view, CategoryShakeModel categoryInfoModel,
                                       String language) {
        this.view = view;
        this.model = categoryInfoModel;
        this.language = language;
    }

    @Override
    public void onCreate() {
        loaderSubscription = model.isNetworkUsed()
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean isLoading) {
                                   view.showNetworkLoading(isLoading);
                               }
                           }
                );
        messageSubscription = model.isHavingMessage()
                .subscribe(new Action1<Integer>() {
                               @Override
                               public void call(Integer message) {
                                   view.showMessage(message);
                               }
                           }
                );
        pageSelected(language);
    }

    @Override
    public void onResume() {
        // Only the loader subscription is checked, since onPause drops all three together. A null
        // one means onCreate never ran, so nothing is restarted.
        if (loaderSubscription != null && loaderSubscription.isUnsubscribed()) {
            onCreate();
        }
    }

    @Override
    public void onPause() {
        // Each subscription is null-checked because onPause can come before onCreate has
        // subscribed.
        if (loaderSubscription != null) {
            loaderSubscription.unsubscribe();
        }
        if (messageSubscription != null) {
            messageSubscription.unsubscribe();
        }
        if (listDataSubscription != null) {
            listDataSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Forwards straight to the view; the model and the subscriptions are not touched.
     */
    public void categorySelected(String[] category) {
        view.categorySelected(category);
    }

    private void pageSelected(String language) {
        // Dropping the previous list subscription first keeps a single source calling
        // view.showList.
        if (listDataSubscription != null) {
            listDataSubscription.unsubscribe();
        }
        listDataSubscription = model.getAllShakeNMakeData(language)
                .subscribe(new Action1<RealmResults<Shakenmake>>() {
                               @Override
                               public void call(RealmResults<Shakenmake> shakenmakes) {
                                   view.showList(shakenmakes);
                               }
                           }
                );
    }

}
