/*
 * Realm-stored shopping list entry that Jackson also maps to and from JSON as item,
 * purchase_status and recipe_id. Null fields are left out on write, and recipe_id, absent from the
 * order list, is written after the two listed properties.
 */
package com.misator.recipebook.model.entity.shoppinglist;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"purchase_status", "item"})
public class IngredientItem extends RealmObject{

    @JsonProperty("item")
    private String item;

    @JsonProperty("purchase_status")
    private Boolean purchaseStatus;

    @JsonProperty("recipe_id")
    private String recipeId;

    @JsonProperty("item")
    public String getItem() {
        return item;
    }

    @JsonProperty("purchase_status")
    public Boolean getPurchaseStatus() {
        return purchaseStatus;
    }

    @JsonProperty("recipe_id")
    public String getRecipeId() {
        return recipeId;
    }

    @JsonProperty("item")
    public void setItem(String item) {
        this.item = item;
    }

    @JsonProperty("purchase_status")
    public void setPurchaseStatus(Boolean purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    @JsonProperty("recipe_id")
    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    // Realm and Jackson both need this no-argument constructor; defaulting to false makes a new
    // item unpurchased and keeps purchase_status in the output.
    public IngredientItem(){
        purchaseStatus = false;
    }

    // These strings match the Java field names, not the JSON names, which is the form Realm
    // queries take.
    public static final String PURCHASE_STATUS = "purchaseStatus";
    public static final String ITEM = "item";
    public static final String RECIPE_ID = "recipeId";

}
