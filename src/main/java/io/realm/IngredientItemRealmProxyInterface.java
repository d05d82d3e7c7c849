/*
 * Declares getter and setter pairs that IngredientItemRealmProxy casts objects to, reading and
 * writing recipeId, purchaseStatus and item.
 */
package io.realm;

public interface IngredientItemRealmProxyInterface {
    public String realmGet$recipeId();
    public void realmSet$recipeId(String value);
    public Boolean realmGet$purchaseStatus();
    public void realmSet$purchaseStatus(Boolean value);
    public String realmGet$item();
    public void realmSet$item(String value);
}
