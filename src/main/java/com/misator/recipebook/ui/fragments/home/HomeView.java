package com.misator.recipebook.ui.fragments.home;

import com.misator.recipebook.model.entity.home.Tile;

import io.realm.RealmResults;

/**
 * Calls the home presenter makes to push tiles, loading state and messages to the screen and to
 * start navigation.
 */
interface HomeView {
  void showList(RealmResults<Tile> tiles);

  void showMessage(Integer errorMessage);

  void showNetworkLoading(Boolean networkUsed);

  void hideRefreshing();

  void recipeDetails(String recipeId, String recipeName);

  void categorySelected(String[] query);
}
