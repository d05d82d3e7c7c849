/*
 * Declares getter and setter pairs for two single MarketingItem references, marketingHome and
 * marketingFeed, and for a RealmList of MarketingItem named marketingRecipeList.
 */
package io.realm;

import com.misator.recipebook.views.widgets.marketing.MarketingItem;

public interface MarketingListRealmProxyInterface {
    public MarketingItem realmGet$marketingHome();
    public void realmSet$marketingHome(MarketingItem value);
    public MarketingItem realmGet$marketingFeed();
    public void realmSet$marketingFeed(MarketingItem value);
    public RealmList<MarketingItem> realmGet$marketingRecipeList();
    public void realmSet$marketingRecipeList(RealmList<MarketingItem> value);
}
