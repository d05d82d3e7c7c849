package com.misator.recipebook.model.entity.myrecipes.myrecipeinfo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.util.List;

/**
 * A recipe of the user read back for editing (read_recipe_info).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "itemid",
        "title",
        "serves",
        "time_prep",
        "time_cook",
        "time_total",
        "tag",
        "image",
        "video_url",
        "direction",
        "ingredient",
        "keyword"
})
public class MyRecipesInfoResponse {
    @JsonProperty("itemid")
    private String itemid;
    @JsonProperty("title")
    private String title;
    @JsonProperty("serves")
    private String serves;
    @JsonProperty("time_prep")
    private String timePrep;
    @JsonProperty("time_cook")
    private String timeCook;
    @JsonProperty("time_total")
    private String timeTotal;
    @JsonProperty("tag")
    private String tag;
    @JsonProperty("image")
    private String image;
    @JsonProperty("video_url")
    private String video_url;
    @JsonProperty("direction")
    private List<Direction> direction;
    @JsonProperty("ingredient")
    private List<String> ingredient;
    @JsonProperty("keyword")
    private List<String> keyword;

    @JsonProperty("itemid")
    public String getItemid() {
        return itemid;
    }

    @JsonProperty("itemid")
    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("serves")
    public String getServes() {
        return serves;
    }

    @JsonProperty("serves")
    public void setServes(String serves) {
        this.serves = serves;
    }

    @JsonProperty("time_prep")
    public String getTimePrep() {
        return timePrep;
    }

    @JsonProperty("time_prep")
    public void setTimePrep(String timePrep) {
        this.timePrep = timePrep;
    }

    @JsonProperty("time_cook")
    public String getTimeCook() {
        return timeCook;
    }

    @JsonProperty("time_cook")
    public void setTimeCook(String timeCook) {
        this.timeCook = timeCook;
    }

    @JsonProperty("time_total")
    public String getTimeTotal() {
        return timeTotal;
    }

    @JsonProperty("time_total")
    public void setTimeTotal(String timeTotal) {
        this.timeTotal = timeTotal;
    }

    @JsonProperty("tag")
    public String getTag() {
        return tag;
    }

    @JsonProperty("tag")
    public void setTag(String tag) {
        this.tag = tag;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("video_url")
    public String getVideo_url() {
        return video_url;
    }

    @JsonProperty("video_url")
    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @JsonProperty("direction")
    public List<Direction> getDirection() {
        return direction;
    }

    @JsonProperty("direction")
    public void setDirection(List<Direction> direction) {
        this.direction = direction;
    }

    @JsonProperty("ingredient")
    public List<String> getIngredient() {
        return ingredient;
    }

    @JsonProperty("ingredient")
    public void setIngredient(List<String> ingredient) {
        this.ingredient = ingredient;
    }

    @JsonProperty("keyword")
    public List<String> getKeyword() {
        return keyword;
    }

    @JsonProperty("keyword")
    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }
}
