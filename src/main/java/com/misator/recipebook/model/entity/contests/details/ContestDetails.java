/*
 * Holds one contest's full details as received in JSON and kept in Realm under the contest id.
 * Besides the contest's own text, image, prize, date and count fields, it carries reply-level
 * fields (status, errormsg, pagination) and a list of WinnerList groups, each holding Winner
 * entries, so one object keeps the whole nested reply. Jackson maps every field through explicit
 * keys, several of them capitalized, and skips null fields when writing.
 */
package com.misator.recipebook.model.entity.contests.details;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonPropertyOrder({
        "status",
        "errormsg",
        "pagination",
        "cid",
        "Name",
        "Image",
        "Tagline",
        "Description",
        "Prize_title",
        "Prize_image",
        "Prize_description",
        "Start",
        "End",
        "days_left",
        "view_entry_url",
        "recipe_count",
        "people_count",
        "winner_list",
        "Result_date"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ContestDetails extends RealmObject {
    // Names the cid field, which is both the JSON key and the Realm primary key; here the field
    // name and the key are the same.
    public static final String PRIMARY_KEY = "cid";

    // Boxed Boolean and Integer are used throughout so a key missing from the JSON stays null and
    // is then omitted on output, instead of turning into false or 0.
    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("errormsg")
    private String errormsg;
    @JsonProperty("pagination")
    private Boolean pagination;
    // cid comes straight from the JSON, so two replies for the same contest share one primary key;
    // Realm allows only one stored row per cid.
    @PrimaryKey
    @JsonProperty("cid")
    private String cid;
    // Capitalized keys such as "Name" and "Prize_title" are bound only by these annotations;
    // without them Jackson would look for "name" and "prizeTitle" instead.
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Image")
    private String image;
    @JsonProperty("Tagline")
    private String tagline;
    @JsonProperty("Description")
    private String description;
    @JsonProperty("Prize_title")
    private String prizeTitle;
    @JsonProperty("Prize_image")
    private String prizeImage;
    @JsonProperty("Prize_description")
    private String prizeDescription;
    // Start, End and Result_date are kept as the raw strings from the JSON; no date parsing
    // happens here, so any comparison must parse them first.
    @JsonProperty("Start")
    private String start;
    @JsonProperty("End")
    private String end;
    // Kept exactly as sent; this class does not derive it from Start and End, so the two can
    // disagree.
    @JsonProperty("days_left")
    private Integer daysLeft;
    @JsonProperty("view_entry_url")
    private String viewEntryUrl;
    @JsonProperty("recipe_count")
    private Integer recipeCount;
    @JsonProperty("people_count")
    private Integer peopleCount;
    // Each WinnerList groups winners under a type string, so a winner is reached as winnerList,
    // then its list, then a Winner.
    @JsonProperty("winner_list")
    private RealmList<WinnerList> winnerList;
    @JsonProperty("Result_date")
    private String resultDate;

    // Sets winnerList to null, the same as its default; it stays null until Jackson or
    // setWinnerList fills it, so getWinnerList can return null.
    public ContestDetails() {
        this.winnerList=null;
    }

    @JsonProperty("cid")
    public String getCid() {
        return cid;
    }

    @JsonProperty("days_left")
    public Integer getDaysLeft() {
        return daysLeft;
    }

    @JsonProperty("Description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("End")
    public String getEnd() {
        return end;
    }

    @JsonProperty("errormsg")
    public String getErrormsg() {
        return errormsg;
    }

    @JsonProperty("Image")
    public String getImage() {
        return image;
    }

    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    @JsonProperty("pagination")
    public Boolean getPagination() {
        return pagination;
    }

    @JsonProperty("people_count")
    public Integer getPeopleCount() {
        return peopleCount;
    }

    @JsonProperty("Prize_description")
    public String getPrizeDescription() {
        return prizeDescription;
    }

    @JsonProperty("Prize_image")
    public String getPrizeImage() {
        return prizeImage;
    }

    @JsonProperty("Prize_title")
    public String getPrizeTitle() {
        return prizeTitle;
    }

    @JsonProperty("recipe_count")
    public Integer getRecipeCount() {
        return recipeCount;
    }

    @JsonProperty("Result_date")
    public String getResultDate() {
        return resultDate;
    }

    @JsonProperty("Start")
    public String getStart() {
        return start;
    }

    @JsonProperty("status")
    public Boolean getStatus() {
        return status;
    }

    @JsonProperty("Tagline")
    public String getTagline() {
        return tagline;
    }

    @JsonProperty("view_entry_url")
    public String getViewEntryUrl() {
        return viewEntryUrl;
    }

    @JsonProperty("winner_list")
    public RealmList<WinnerList> getWinnerList() {
        return winnerList;
    }

    @JsonProperty("cid")
    public void setCid(String cid) {
        this.cid = cid;
    }

    @JsonProperty("days_left")
    public void setDaysLeft(Integer daysLeft) {
        this.daysLeft = daysLeft;
    }

    @JsonProperty("Description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("End")
    public void setEnd(String end) {
        this.end = end;
    }

    @JsonProperty("errormsg")
    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    @JsonProperty("Image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("Name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("pagination")
    public void setPagination(Boolean pagination) {
        this.pagination = pagination;
    }

    @JsonProperty("people_count")
    public void setPeopleCount(Integer peopleCount) {
        this.peopleCount = peopleCount;
    }

    @JsonProperty("Prize_description")
    public void setPrizeDescription(String prizeDescription) {
        this.prizeDescription = prizeDescription;
    }

    @JsonProperty("Prize_image")
    public void setPrizeImage(String prizeImage) {
        this.prizeImage = prizeImage;
    }

    @JsonProperty("Prize_title")
    public void setPrizeTitle(String prizeTitle) {
        this.prizeTitle = prizeTitle;
    }

    @JsonProperty("recipe_count")
    public void setRecipeCount(Integer recipeCount) {
        this.recipeCount = recipeCount;
    }

    @JsonProperty("Result_date")
    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    @JsonProperty("Start")
    public void setStart(String start) {
        this.start = start;
    }

    @JsonProperty("status")
    public void setStatus(Boolean status) {
        this.status = status;
    }

    @JsonProperty("Tagline")
    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    @JsonProperty("view_entry_url")
    public void setViewEntryUrl(String viewEntryUrl) {
        this.viewEntryUrl = viewEntryUrl;
    }

    @JsonProperty("winner_list")
    public void setWinnerList(RealmList<WinnerList> winnerList) {
        this.winnerList = winnerList;
    }
}
