/*
 * Recipe is the full record for one recipe, bound from JSON by Jackson and stored by Realm. It
 * combines plain strings, nested Realm objects (Rating, DetailTime, Nutrition, Comment,
 * EditorRating, Vote) and Realm lists of strings, gallery items, directions and ingredients. Five
 * list or free-form keys go through custom deserializers named on their setters. Every public
 * accessor goes through a realmGet$ or realmSet$ method, so a managed proxy can redirect reads and
 * writes to the database while an unmanaged instance just uses its fields.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.TagListDeserializer;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RecipeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Null properties are omitted from the output, and the remaining ones are written in the listed
 * order. Each name here is the JSON key, which for several fields differs from the Java field
 * name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "title",
        "language",
        "serves",
        "description",
        "author",
        "author_id",
        "author_pro_pic",
        "badge",
        "video_url",
        "rating",
        "time",
        "nutrition",
        "tag",
        "rcp_cause",
        "comment",
        "user_rating",
        "user_like",
        "user_follow",
        "editor_rating",
        "vote",
        "image",
        "gallery",
        "note",
        "direction",
        "ingredient",
})
public class Recipe extends RealmObject implements RecipeRealmProxyInterface {

    // The field name and the JSON key are both "badge", so this string matches either naming.
    public static final String BADGE = "badge";
    // Equals both the Java field name and the JSON key of the gallery list.
    public static final String REALM_LIST_GALLERY = "gallery";
    // This is the Java field name "rcpCause", not the JSON key "rcp_cause". It only matches where
    // field names are expected, such as Realm field lookups, and not JSON keys.
    public static final String REALM_LIST_RCP_CAUSE = "rcpCause";
    @JsonProperty("title")
    private String title;
    @JsonProperty("language")
    private String language;
    @JsonProperty("serves")
    private String serves;
    @JsonProperty("description")
    private String description;
    @JsonProperty("author")
    private String author;
    // The Java name authorId maps to the JSON key author_id, while most other fields keep the
    // underscore spelling of their key.
    @JsonProperty("author_id")
    private String authorId;
    @JsonProperty("author_pro_pic")
    private String author_pro_pic;
    @JsonProperty("badge")
    private String badge;
    @JsonProperty("video_url")
    private String video_url;
    // A nested JSON object binds to a Rating instance. As a RealmObject-typed field, Realm stores
    // it as a link to a separate row.
    @JsonProperty("rating")
    private Rating rating;
    // Bound from the "time" key, but its public accessors are named getDetailTime and
    // setDetailTime. The annotations keep the key, not the method names, as the JSON contract.
    @JsonProperty("time")
    private DetailTime time;
    @JsonProperty("nutrition")
    private Nutrition nutrition;
    @JsonProperty("tag")
    private String tag;
    // Every list field starts as null rather than empty. If the key is missing from the JSON, the
    // field stays null and callers must check before iterating.
    @JsonProperty("rcp_cause")
    private RealmList<RealmString> rcpCause = null;
    @JsonProperty("comment")
    private Comment comment;
    @JsonProperty("user_rating")
    private String user_rating;
    // A boxed Boolean keeps three states: true, false, and null when the key was absent. The same
    // holds for user_follow.
    @JsonProperty("user_like")
    private Boolean user_like;
    @JsonProperty("user_follow")
    private Boolean user_follow;
    // The Java name is editorRating and the JSON key is editor_rating. The nested object binds to
    // EditorRating.
    @JsonProperty("editor_rating")
    private EditorRating editorRating;
    @JsonProperty("vote")
    private Vote vote;
    // Filled through TagListDeserializer on its setter, like rcpCause, rather than by default list
    // binding.
    @JsonProperty("image")
    private RealmList<RealmString> image = null;
    // Uses Jackson's default list binding, because its setter names no custom deserializer.
    @JsonProperty("gallery")
    private RealmList<Gallery> gallery = null;
    @JsonProperty("note")
    private String note;
    // Direction and ingredient lists are each built by their own deserializer, named on the
    // matching setter.
    @JsonProperty("direction")
    private RealmList<Direction> direction = null;
    @JsonProperty("ingredient")
    private RealmList<Ingredient> ingredient = null;

    /**
     * No args constructor for use in serialization
     */
    public Recipe() {
        // The check passes only for a Realm proxy subclass, which then has its object context
        // attached. An instance from Jackson is unmanaged and skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    // Each public getter and setter calls only its realmGet$ or realmSet$ counterpart and holds no
    // logic of its own. Any validation added here would run for both managed and unmanaged
    // objects.
    @JsonProperty("title")
    public String getTitle() {
        return realmGet$title();
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        realmSet$title(title);
    }

    @JsonProperty("language")
    public String getLanguage() {
        return realmGet$language();
    }

    @JsonProperty("language")
    public void setLanguage(String language) {
        realmSet$language(language);
    }

    @JsonProperty("serves")
    public String getServes() {
        return realmGet$serves();
    }

    @JsonProperty("serves")
    public void setServes(String serves) {
        realmSet$serves(serves);
    }

    @JsonProperty("description")
    public String getDescription() {
        return realmGet$description();
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        realmSet$description(description);
    }

    @JsonProperty("author")
    public String getAuthor() {
        return realmGet$author();
    }

    @JsonProperty("author")
    public void setAuthor(String author) {
        realmSet$author(author);
    }

    @JsonProperty("author_id")
    public String getAuthorId() {
        return realmGet$authorId();
    }

    @JsonProperty("author_id")
    public void setAuthorId(String authorId) {
        realmSet$authorId(authorId);
    }

    // The camel-case method name differs from the field author_pro_pic, but @JsonProperty ties
    // both to the same key.
    @JsonProperty("author_pro_pic")
    public String getAuthorProPic() {
        return realmGet$author_pro_pic();
    }

    @JsonProperty("author_pro_pic")
    public void setAuthorProPic(String authorProPic) {
        realmSet$author_pro_pic(authorProPic);
    }

    @JsonProperty("badge")
    public String getBadge() {
        return realmGet$badge();
    }

    @JsonProperty("badge")
    public void setBadge(String badge) {
        realmSet$badge(badge);
    }

    @JsonProperty("video_url")
    public String getVideo_url() {
        return realmGet$video_url();
    }

    @JsonProperty("video_url")
    public void setVideo_url(String video_url) {
        realmSet$video_url(video_url);
    }

    @JsonProperty("rating")
    public Rating getRating() {
        return realmGet$rating();
    }

    @JsonProperty("rating")
    public void setRating(Rating rating) {
        realmSet$rating(rating);
    }

    // A caller looking for getTime will not find it on this class; the "time" key is read and
    // written through getDetailTime and setDetailTime.
    @JsonProperty("time")
    public DetailTime getDetailTime() {
        return realmGet$time();
    }

    @JsonProperty("time")
    public void setDetailTime(DetailTime time) {
        realmSet$time(time);
    }

    @JsonProperty("nutrition")
    public Nutrition getNutrition() {
        return realmGet$nutrition();
    }

    @JsonProperty("nutrition")
    public void setNutrition(Nutrition nutrition) {
        realmSet$nutrition(nutrition);
    }

    @JsonProperty("tag")
    public String getTag() {
        return realmGet$tag();
    }

    @JsonProperty("tag")
    public void setTag(String tag) {
        realmSet$tag(tag);
    }

    @JsonProperty("rcp_cause")
    public RealmList<RealmString> getRcpCause() {
        return realmGet$rcpCause();
    }

    // Putting @JsonDeserialize on the setter makes Jackson use TagListDeserializer for the
    // incoming rcp_cause value when it fills this list.
    @JsonProperty("rcp_cause")
    @JsonDeserialize(using = TagListDeserializer.class)
    public void setRcpCause(RealmList<RealmString> rcpCause) {
        realmSet$rcpCause(rcpCause);
    }

    @JsonProperty("comment")
    public Comment getComment() {
        return realmGet$comment();
    }

    @JsonProperty("comment")
    public void setComment(Comment comment) {
        realmSet$comment(comment);
    }


    @JsonProperty("user_rating")
    public String getUserRating() {
        return realmGet$user_rating();
    }

    @JsonProperty("user_rating")
    public void setUserRating(String user_rating) {
        realmSet$user_rating(user_rating);
    }

    // Returns a boxed value that is null when the key was absent. Unboxing it straight into a
    // boolean would throw a NullPointerException in that case.
    @JsonProperty("user_like")
    public Boolean getUserLike() {
        return realmGet$user_like();
    }

    @JsonProperty("user_like")
    public void setUserLike(Boolean user_like) {
        realmSet$user_like(user_like);
    }

    @JsonProperty("user_follow")
    public Boolean getUserFollow() {
        return realmGet$user_follow();
    }

    @JsonProperty("user_follow")
    public void setUserFollow(Boolean user_follow) {
        realmSet$user_follow(user_follow);
    }

    @JsonProperty("editor_rating")
    public EditorRating getEditorRating() {
        return realmGet$editorRating();
    }

    @JsonProperty("editor_rating")
    public void setEditorRating(EditorRating editorRating) {
        realmSet$editorRating(editorRating);
    }


    @JsonProperty("vote")
    public Vote getVote() {
        return realmGet$vote();
    }

    @JsonProperty("vote")
    public void setVote(Vote vote) {
        realmSet$vote(vote);
    }

    @JsonProperty("image")
    public RealmList<RealmString> getImage() {
        return realmGet$image();
    }

    // The image key uses the same TagListDeserializer as rcp_cause, so both yield
    // RealmList<RealmString>.
    @JsonProperty("image")
    @JsonDeserialize(using = TagListDeserializer.class)
    public void setImage(RealmList<RealmString> image) {
        realmSet$image(image);
    }

    // The gallery setter is declared before its getter, unlike the other pairs. Jackson pairs them
    // by annotation, so the order has no effect.
    @JsonProperty("gallery")
    public void setGallery(RealmList<Gallery> gallery) {
        realmSet$gallery(gallery);
    }

    @JsonProperty("gallery")
    public RealmList<Gallery> getGallery() {
        return realmGet$gallery();
    }


    @JsonProperty("note")
    public String getNote() {
        return realmGet$note();
    }

    @JsonProperty("note")
    public void setNote(String note) {
        realmSet$note(note);
    }

    @JsonProperty("direction")
    public RealmList<Direction> getDirection() {
        return realmGet$direction();
    }

    // DirectionDeserializer produces the RealmList handed to this setter instead of Jackson
    // binding each element itself.
    @JsonProperty("direction")
    @JsonDeserialize(using = DirectionDeserializer.class)
    public void setDirection(RealmList<Direction> direction) {
        realmSet$direction(direction);
    }

    @JsonProperty("ingredient")
    public RealmList<Ingredient> getIngredient() {
        return realmGet$ingredient();
    }

    // IngredientDeserializer supplies the list in the same way for the "ingredient" key.
    @JsonProperty("ingredient")
    @JsonDeserialize(using = IngredientDeserializer.class)
    public void setIngredient(RealmList<Ingredient> ingredient) {
        realmSet$ingredient(ingredient);
    }

    // These realmGet$ methods return the raw fields and are the only readers of them. The public
    // getters above depend on them, and a managed proxy overrides them to read from the database.
    @Override
    public String realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$authorId() {
        return authorId;
    }

    @Override
    public String realmGet$author_pro_pic() {
        return author_pro_pic;
    }

    @Override
    public String realmGet$badge() {
        return badge;
    }

    @Override
    public Comment realmGet$comment() {
        return comment;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    // The list accessors use the raw RealmList type, so the element type is not checked here. The
    // public getters restore it through their declared return types.
    @Override
    public RealmList realmGet$direction() {
        return direction;
    }

    @Override
    public EditorRating realmGet$editorRating() {
        return editorRating;
    }

    @Override
    public RealmList realmGet$gallery() {
        return gallery;
    }

    @Override
    public RealmList realmGet$image() {
        return image;
    }

    @Override
    public RealmList realmGet$ingredient() {
        return ingredient;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public Nutrition realmGet$nutrition() {
        return nutrition;
    }

    @Override
    public Rating realmGet$rating() {
        return rating;
    }

    @Override
    public RealmList realmGet$rcpCause() {
        return rcpCause;
    }

    @Override
    public String realmGet$serves() {
        return serves;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public DetailTime realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public Boolean realmGet$user_follow() {
        return user_follow;
    }

    @Override
    public Boolean realmGet$user_like() {
        return user_like;
    }

    @Override
    public String realmGet$user_rating() {
        return user_rating;
    }

    @Override
    public String realmGet$video_url() {
        return video_url;
    }

    @Override
    public Vote realmGet$vote() {
        return vote;
    }

    // These realmSet$ methods are the only writers of the fields. They assign the value without
    // copying, so a list passed in stays shared with the caller.
    @Override
    public void realmSet$author(String author) {
        this.author = author;
    }

    @Override
    public void realmSet$authorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    public void realmSet$author_pro_pic(String author_pro_pic) {
        this.author_pro_pic = author_pro_pic;
    }

    @Override
    public void realmSet$badge(String badge) {
        this.badge = badge;
    }

    @Override
    public void realmSet$comment(Comment comment) {
        this.comment = comment;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    // Takes a raw RealmList, so a list of any element type compiles here. Only the typed public
    // setter narrows it to Direction.
    @Override
    public void realmSet$direction(RealmList direction) {
        this.direction = direction;
    }

    @Override
    public void realmSet$editorRating(EditorRating editorRating) {
        this.editorRating = editorRating;
    }

    @Override
    public void realmSet$gallery(RealmList gallery) {
        this.gallery = gallery;
    }

    @Override
    public void realmSet$image(RealmList image) {
        this.image = image;
    }

    @Override
    public void realmSet$ingredient(RealmList ingredient) {
        this.ingredient = ingredient;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$nutrition(Nutrition nutrition) {
        this.nutrition = nutrition;
    }

    @Override
    public void realmSet$rating(Rating rating) {
        this.rating = rating;
    }

    @Override
    public void realmSet$rcpCause(RealmList rcpCause) {
        this.rcpCause = rcpCause;
    }

    @Override
    public void realmSet$serves(String serves) {
        this.serves = serves;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public void realmSet$time(DetailTime time) {
        this.time = time;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$user_follow(Boolean user_follow) {
        this.user_follow = user_follow;
    }

    @Override
    public void realmSet$user_like(Boolean user_like) {
        this.user_like = user_like;
    }

    @Override
    public void realmSet$user_rating(String user_rating) {
        this.user_rating = user_rating;
    }

    @Override
    public void realmSet$video_url(String video_url) {
        this.video_url = video_url;
    }

    // Assigns the Vote reference directly; the same Vote object is then reachable from both the
    // caller and this recipe.
    @Override
    public void realmSet$vote(Vote vote) {
        this.vote = vote;
    }


}
