package io.realm;

import com.misator.recipebook.model.entity.recipedetail.Comment;
import com.misator.recipebook.model.entity.recipedetail.DetailTime;
import com.misator.recipebook.model.entity.recipedetail.EditorRating;
import com.misator.recipebook.model.entity.recipedetail.Nutrition;
import com.misator.recipebook.model.entity.recipedetail.Rating;
import com.misator.recipebook.model.entity.recipedetail.Vote;

/**
 * Accessors of Recipe's stored fields, implemented by the model on its own fields.
 */
public interface RecipeRealmProxyInterface {
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$authorId();
    public void realmSet$authorId(String value);
    public String realmGet$author_pro_pic();
    public void realmSet$author_pro_pic(String value);
    public String realmGet$badge();
    public void realmSet$badge(String value);
    public Comment realmGet$comment();
    public void realmSet$comment(Comment value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public RealmList realmGet$direction();
    public void realmSet$direction(RealmList value);
    public EditorRating realmGet$editorRating();
    public void realmSet$editorRating(EditorRating value);
    public RealmList realmGet$gallery();
    public void realmSet$gallery(RealmList value);
    public RealmList realmGet$image();
    public void realmSet$image(RealmList value);
    public RealmList realmGet$ingredient();
    public void realmSet$ingredient(RealmList value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public Nutrition realmGet$nutrition();
    public void realmSet$nutrition(Nutrition value);
    public Rating realmGet$rating();
    public void realmSet$rating(Rating value);
    public RealmList realmGet$rcpCause();
    public void realmSet$rcpCause(RealmList value);
    public String realmGet$serves();
    public void realmSet$serves(String value);
    public String realmGet$tag();
    public void realmSet$tag(String value);
    public DetailTime realmGet$time();
    public void realmSet$time(DetailTime value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public Boolean realmGet$user_follow();
    public void realmSet$user_follow(Boolean value);
    public Boolean realmGet$user_like();
    public void realmSet$user_like(Boolean value);
    public String realmGet$user_rating();
    public void realmSet$user_rating(String value);
    public String realmGet$video_url();
    public void realmSet$video_url(String value);
    public Vote realmGet$vote();
    public void realmSet$vote(Vote value);
}
