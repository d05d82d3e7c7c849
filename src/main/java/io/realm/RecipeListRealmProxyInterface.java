/*
 * Declares the accessors for a recipe list entry's fields, which the matching proxy implements so
 * static helpers can reach the fields through a cast. Most fields are strings. image and hashtag
 * are RealmList collections of RealmString, rating and time are single linked objects, and
 * favorite is a primitive boolean.
 */
package io.realm;

import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.recipelist.RecipeRating;
import com.misator.recipebook.model.entity.recipelist.RecipeTime;

public interface RecipeListRealmProxyInterface {
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$itemid();
    public void realmSet$itemid(String value);
    /**
     * Collection-valued accessor; the setter replaces the whole list.
     */
    public RealmList<RealmString> realmGet$image();
    public void realmSet$image(RealmList<RealmString> value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$badge();
    public void realmSet$badge(String value);
    public String realmGet$vote();
    public void realmSet$vote(String value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$category_id();
    public void realmSet$category_id(String value);
    public String realmGet$user_propic();
    public void realmSet$user_propic(String value);
    /**
     * Single-object links to RecipeRating and RecipeTime, rather than string columns.
     */
    public RecipeRating realmGet$rating();
    public void realmSet$rating(RecipeRating value);
    public RecipeTime realmGet$time();
    public void realmSet$time(RecipeTime value);
    public RealmList<RealmString> realmGet$hashtag();
    public void realmSet$hashtag(RealmList<RealmString> value);
    /**
     * Primitive boolean, so unlike the String fields this value can never be null.
     */
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
}
