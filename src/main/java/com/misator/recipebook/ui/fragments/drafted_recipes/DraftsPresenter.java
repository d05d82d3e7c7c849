/*
 * Connects the drafts view to the model. onCreate fetches the sorted drafts with the stored login
 * token and hands them to the view, and deleteDraft forwards straight to the model. The presenter
 * does not refresh the view after a delete; the auto-updating adapter and its caller handle that.
 * The remaining lifecycle hooks do nothing.
 */
package com.misator.recipebook.ui.fragments.drafted_recipes;

import android.content.Context;

import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.utils.PrefManager;

class DraftsPresenter implements Presenter {
    private static final String TAG = "DraftsPresenter";
    private final DraftsView draftsView;
    private Context context;

    private final DraftsModel draftsModel;

    DraftsPresenter(Context _context, DraftsView _draftsView, DraftsModel _draftsModel) {
        context = _context;
        draftsView = _draftsView;
        draftsModel = _draftsModel;
    }

    void deleteDraft(long savedDate, String loginToken){
        draftsModel.deleteDraft(savedDate, loginToken);
    }

    @Override
    public void onCreate() {
        draftsView.showList(draftsModel.getDrafts(PrefManager.getLoginToken(context)));
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
