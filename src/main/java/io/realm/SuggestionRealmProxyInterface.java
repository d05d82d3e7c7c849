package io.realm;

import com.misator.recipebook.model.entity.recipedetail.Rating;
import com.misator.recipebook.model.entity.recipedetail.Time_;

/**
 * Accessors of Suggestion's stored fields, implemented by the model on its own fields.
 */
public interface SuggestionRealmProxyInterface {
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$itemid();
    public void realmSet$itemid(String value);
    public Rating realmGet$rating();
    public void realmSet$rating(Rating value);
    public String realmGet$thumb();
    public void realmSet$thumb(String value);
    public Time_ realmGet$time();
    public void realmSet$time(Time_ value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$user_propic();
    public void realmSet$user_propic(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
}
