package com.misator.recipebook.services;

import android.app.IntentService;
import android.content.Intent;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.category_shakenmake.Recipecat;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.utils.Config;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Indexables;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds Firebase App Indexing entries from the recipes, categories and tiles stored in Realm.
 */
public class AppIndexingService extends IntentService {
	
	public AppIndexingService() {
		super("AppIndexingService");
	}
	
	@Override
	protected void onHandleIntent(Intent intent) {
		List<Indexable> indexableList = new ArrayList<>();

		List<Data> dbdataList = new ArrayList<>();
		List<Recipecat> dbCatList = new ArrayList<>();
		List<Tile> dbTileList = new ArrayList<>();

		Realm realm = Realm.getDefaultInstance();
		try {
			RealmResults<Data> dbdataR = realm.where(Data.class).findAll();
			RealmResults<Recipecat> dbCatR = realm.where(Recipecat.class).findAll();
			RealmResults<Tile> dbTileR = realm.where(Tile.class).findAll();

			// Detached copies are taken so the lists stay usable after the Realm is closed below.
			dbdataList.addAll(realm.copyFromRealm(dbdataR));
			dbCatList.addAll(realm.copyFromRealm(dbCatR));
			dbTileList.addAll(realm.copyFromRealm(dbTileR));
		} finally {
			if(realm != null){
				realm.close();
			}
		}
		
		for (int i = 0; i < dbdataList.size(); i++) {
			// Recipes with an empty title are skipped; the URL is the index base followed by the
			// recipe id.
			if (!dbdataList.get(i).getRecipe().getTitle().equals("")) {
				Indexable webpage =
						Indexables.noteDigitalDocumentBuilder()
								.setName(dbdataList.get(i).getRecipe().getTitle())
								.setText(dbdataList.get(i).getRecipe().getTitle())
								.setUrl(Config.getIndexUrl() + dbdataList.get(i).getRecipeId())
								.build();
				indexableList.add(webpage);
			}
		}
		for (int i = 0; i < dbCatList.size(); i++) {
			if (!dbCatList.get(i).getCategory().equals("")) {
				// The name is the category plus the recipes hint string, e.g. "Soups" + " " +
				// hint; the text is the bare category.
				Indexable webpage =
						Indexables.noteDigitalDocumentBuilder()
								.setName(dbCatList.get(i).getCategory()
										+ " "
										+ getApplicationContext().getString(R.string.hint_recipes))
								.setText(dbCatList.get(i).getCategory())
								.setUrl(Config.getIndexUrl() + dbCatList.get(i).getCategoryid())
								.build();
				indexableList.add(webpage);
			}
		}
		for (int i = 0; i < dbTileList.size(); i++) {
			// Tiles use their own url as the suffix of the index URL, not an id.
			if (!dbTileList.get(i).getName().equals("")) {
				Indexable webpage =
						Indexables.noteDigitalDocumentBuilder()
								.setName(dbTileList.get(i).getName()
										+ " "
										+ getApplicationContext().getString(R.string.hint_recipes))
								.setText(dbTileList.get(i).getName())
								.setUrl(Config.getIndexUrl() + dbTileList.get(i).getUrl())
								.build();
				indexableList.add(webpage);
			}
		}
		// update is called only when at least one entry was built.
		if (indexableList.size() > 0) {
			Indexable[] indexables = indexableList.toArray(new Indexable[indexableList.size()]);
			FirebaseAppIndex.getInstance().update(indexables);
		}
	}
}
