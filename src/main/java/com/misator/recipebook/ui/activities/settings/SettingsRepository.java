/*
 * Deletes cached Realm data, one entity type per method. Each method opens the default Realm,
 * queries every row of its type (for recipe details, only those not marked favorite), deletes them
 * in a synchronous transaction, then closes its instance. The methods share no state, so they can
 * be called in any order. SettingsActivity calls all seven when clearing offline data, and calls
 * clearTiles alone after a food-preference change.
 */
package com.misator.recipebook.ui.activities.settings;

import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.category_shakenmake.Recipecat;
import com.misator.recipebook.model.entity.category_shakenmake.Shakenmake;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.entity.myrecipes.Datum;
import com.misator.recipebook.model.entity.ourapps.OurApps;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.recipelist.RecipeList;

import io.realm.Realm;
import io.realm.RealmResults;

class SettingsRepository {


    /********************
     * Database
     *********************/

    @UiThread
    void clearTiles() {
        Realm realm = Realm.getDefaultInstance();
        // The query may run outside the transaction because results are live, but
        // deleteAllFromRealm must run inside one.
        final RealmResults<Tile> tiles = realm.where(Tile.class)
                .findAll();
        // executeTransaction blocks until the commit and rolls back if the body throws.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                tiles.deleteAllFromRealm();
            }
        });
        // Closing releases the reference taken by getDefaultInstance, so every call leaves the
        // instance count unchanged.
        realm.close();
    }

    @UiThread
    void clearRecipeCats() {
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<Recipecat> realmRecipeCat = realm.where(Recipecat.class)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realmRecipeCat.deleteAllFromRealm();
            }
        });
        realm.close();
    }


    @UiThread
    void clearDatums() {
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<Datum> datas = realm.where(Datum.class)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                datas.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @UiThread
    void clearOurApps() {
        Realm realm = Realm.getDefaultInstance();
        // Only the offline-data clear removes these rows; the language change leaves them.
        final RealmResults<OurApps> realmOurApps = realm.where(OurApps.class)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realmOurApps.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @UiThread
    void clearNonFavoriteData() {
        Realm realm = Realm.getDefaultInstance();
        // Keeps favorites: with ten Data rows of which three are favorites, seven are deleted and
        // three remain.
        final RealmResults<Data> results = realm.where(Data.class).equalTo("favoriteState", false)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @UiThread
    void clearRecipeLists() {
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<RecipeList> results = realm.where(RecipeList.class)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    @UiThread
    void clearShakenmakes() {
        Realm realm = Realm.getDefaultInstance();
        final RealmResults<Shakenmake> realmShakenmake = realm.where(Shakenmake.class)
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realmShakenmake.deleteAllFromRealm();
            }
        });
        realm.close();
    }
}
