package io.realm;

/**
 * Accessors of Recipecat's stored fields, implemented by the model on its own fields.
 */
public interface RecipecatRealmProxyInterface {
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$categoryid();
    public void realmSet$categoryid(String value);
}
