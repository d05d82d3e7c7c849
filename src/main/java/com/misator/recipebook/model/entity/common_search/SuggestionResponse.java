/*
 * Holds one search-suggestion reply as a Realm-storable object that Jackson also reads from and
 * writes to JSON. Five suggestion lists (recipes, queries, categories, channels, users) sit beside
 * a daily-info list and a marketing block. Each field, getter and setter carries the same
 * snake_case key, so the JSON name stays bound even where the Java name differs, and null fields
 * are left out when serializing.
 */
package com.misator.recipebook.model.entity.common_search;

import com.misator.recipebook.model.entity.marketing.DailyInfo;
import com.misator.recipebook.model.entity.marketing.MarketingList;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonPropertyOrder({
        "recipe_sug",
        "query_sug",
        "category_sug",
        "channel_sug",
        "user_sug",
        "daily_info",
        "marketing_list"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SuggestionResponse extends RealmObject {
    // These constants hold the Java field names, not the JSON keys, e.g. "recipeSug" rather than
    // "recipe_sug"; renaming a field means changing its constant too.
    public static final String RECIPE = "recipeSug";
    public static final String QUERY = "querySug";
    public static final String CATEGORY = "categorySug";
    public static final String CHANNEL = "channelSug";
    public static final String USER = "userSug";
    // Names the id field below, which is the Realm primary key.
    public static final String PRIMARY_KEY ="id";

    @JsonProperty("recipe_sug")
    private RealmList<RecipeSug> recipeSug;
    @JsonProperty("query_sug")
    private RealmList<QuerySug> querySug;
    @JsonProperty("category_sug")
    private RealmList<CategorySug> categorySug;
    @JsonProperty("channel_sug")
    private RealmList<ChannelSug> channelSug;
    @JsonProperty("user_sug")
    private RealmList<UserSug> userSug;
    @JsonProperty("daily_info")
    private RealmList<DailyInfo> dailyInfo;
    @JsonProperty("marketing_list")
    private MarketingList marketing_list;
    // id has no JSON annotation or accessor, so Jackson neither reads nor writes it; its value
    // comes only from the constructor.
    @PrimaryKey
    private String id;

    // Fixes the key at "0" and leaves every list null. Nothing in this class changes id, so
    // instances all share key "0" and Realm can keep at most one row of this type. The lists stay
    // null until a setter or Jackson fills them, so the getters can return null.
    public SuggestionResponse() {
        this.id="0";
        this.recipeSug=null;
        this.querySug=null;
        this.categorySug=null;
        this.channelSug=null;
        this.userSug=null;
        this.dailyInfo=null;
    }

    @JsonProperty("category_sug")
    public RealmList<CategorySug> getCategorySug() {
        return categorySug;
    }

    @JsonProperty("channel_sug")
    public RealmList<ChannelSug> getChannelSug() {
        return channelSug;
    }

    @JsonProperty("daily_info")
    public RealmList<DailyInfo> getDailyInfo() {
        return dailyInfo;
    }

    // The accessor name does not match the key; only the annotation ties getMarketing and
    // setMarketing to "marketing_list".
    @JsonProperty("marketing_list")
    public MarketingList getMarketing() {
        return marketing_list;
    }

    @JsonProperty("query_sug")
    public RealmList<QuerySug> getQuerySug() {
        return querySug;
    }

    @JsonProperty("recipe_sug")
    public RealmList<RecipeSug> getRecipeSug() {
        return recipeSug;
    }

    @JsonProperty("user_sug")
    public RealmList<UserSug> getUserSug() {
        return userSug;
    }

    @JsonProperty("category_sug")
    public void setCategorySug(RealmList<CategorySug> categorySug) {
        this.categorySug = categorySug;
    }

    @JsonProperty("channel_sug")
    public void setChannelSug(RealmList<ChannelSug> channelSug) {
        this.channelSug = channelSug;
    }

    @JsonProperty("daily_info")
    public void setDailyInfo(RealmList<DailyInfo> dailyInfo) {
        this.dailyInfo = dailyInfo;
    }

    @JsonProperty("marketing_list")
    public void setMarketing(MarketingList marketing_list) {
        this.marketing_list = marketing_list;
    }

    @JsonProperty("query_sug")
    public void setQuerySug(RealmList<QuerySug> querySug) {
        this.querySug = querySug;
    }

    @JsonProperty("recipe_sug")
    public void setRecipeSug(RealmList<RecipeSug> recipeSug) {
        this.recipeSug = recipeSug;
    }

    @JsonProperty("user_sug")
    public void setUserSug(RealmList<UserSug> userSug) {
        this.userSug = userSug;
    }
}
