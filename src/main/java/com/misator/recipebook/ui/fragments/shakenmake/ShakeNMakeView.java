/*
 * Callbacks a shake-n-make presenter uses to report a chosen category, show loaded items, switch a
 * loading indicator and show a string-resource message.
 */
package com.misator.recipebook.ui.fragments.shakenmake;

import com.misator.recipebook.model.entity.category_shakenmake.Shakenmake;

import java.util.List;

public interface ShakeNMakeView {

    void categorySelected(String[] category);
    void showList(List<Shakenmake> shakenmakes);
    void showNetworkLoading(Boolean state);
    void showMessage(Integer resId);

}
