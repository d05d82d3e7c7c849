/*
 * Callback through which the TV home presenter delivers tiles for display.
 */
package com.misator.recipebook.ui.activities.tv.tv_home;

import com.misator.recipebook.model.entity.home.Tile;

import java.util.List;

public interface TvHomeView {
    void showListTv(List<Tile> tiles);
}
