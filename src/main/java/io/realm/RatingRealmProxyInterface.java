/*
 * Declares the getter and setter pairs for Rating's three string fields, which the proxy
 * implements and its static helpers call through casts.
 */
package io.realm;

public interface RatingRealmProxyInterface {
    public String realmGet$ratingvalue();
    public void realmSet$ratingvalue(String value);
    public String realmGet$ratingon();
    public void realmSet$ratingon(String value);
    public String realmGet$ratingcount();
    public void realmSet$ratingcount(String value);
}
