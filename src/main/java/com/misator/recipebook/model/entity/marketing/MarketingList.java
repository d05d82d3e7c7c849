/*
 * Groups marketing items for the home screen, the recipe list and the feed. @JsonProperty binds
 * the snake_case JSON keys to camelCase fields, and the class is also a Realm record. The home and
 * feed slots each hold one MarketingItem, while the recipe-list slot holds several in a RealmList,
 * the collection type Realm uses for to-many links.
 */
package com.misator.recipebook.model.entity.marketing;

import com.misator.recipebook.views.widgets.marketing.MarketingItem;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmList;
import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "marketing_home",
    "marketing_recipe_list",
    "marketing_feed"
})
public class MarketingList extends RealmObject{

    // A single-item link. With NON_NULL it is omitted from output while unset, and the same holds
    // for marketingFeed.
    @JsonProperty("marketing_home")
    private MarketingItem marketingHome;
    // Starts as null rather than empty, so when marketing_recipe_list is missing the getter
    // returns null; callers must check for that before iterating.
    @JsonProperty("marketing_recipe_list")
    private RealmList<MarketingItem> marketingRecipeList = null;
    @JsonProperty("marketing_feed")
    private MarketingItem marketingFeed;

    /**
     * No args constructor for use in serialization
     * 
     */
    public MarketingList() {
    }

    @JsonProperty("marketing_feed")
    public MarketingItem getMarketingFeed() {
        return marketingFeed;
    }

    @JsonProperty("marketing_home")
    public MarketingItem getMarketingHome() {
        return marketingHome;
    }

    @JsonProperty("marketing_recipe_list")
    public RealmList<MarketingItem> getMarketingRecipeList() {
        return marketingRecipeList;
    }

    @JsonProperty("marketing_feed")
    public void setMarketingFeed(MarketingItem marketingFeed) {
        this.marketingFeed = marketingFeed;
    }

    @JsonProperty("marketing_home")
    public void setMarketingHome(MarketingItem marketingHome) {
        this.marketingHome = marketingHome;
    }

    // Swaps the whole list reference, and passing null clears it.
    @JsonProperty("marketing_recipe_list")
    public void setMarketingRecipeList(RealmList<MarketingItem> marketingRecipeList) {
        this.marketingRecipeList = marketingRecipeList;
    }

}
