/*
 * Declares paired get and set accessors for the three string fields; the proxy's static helpers
 * read and write any RecipeRating through this type.
 */
package io.realm;

public interface RecipeRatingRealmProxyInterface {
    public String realmGet$ratingon();
    public void realmSet$ratingon(String value);
    public String realmGet$ratingvalue();
    public void realmSet$ratingvalue(String value);
    public String realmGet$ratingcount();
    public void realmSet$ratingcount(String value);
}
