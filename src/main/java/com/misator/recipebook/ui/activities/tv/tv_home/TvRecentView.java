/*
 * Callback that receives recently viewed recipes grouped under date keys, in TreeMap key order.
 */
package com.misator.recipebook.ui.activities.tv.tv_home;

import com.misator.recipebook.model.entity.recipedetail.Data;

import java.util.List;
import java.util.TreeMap;

public interface TvRecentView {
    void showListRecent(TreeMap<String, List<Data>> stringListTreeMap);
}
