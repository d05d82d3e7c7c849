/*
 * Carries an editor's rating as a Realm-stored object that Jackson maps to and from JSON. Every
 * value, scores and bounds alike, is kept as the String received. No method parses, compares or
 * adds them, so a caller that needs numbers must convert them itself. Output writes the keys in
 * the listed order and leaves out null fields.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

/**
 * Key spelling matters, because Jackson matches names exactly by default. A lowercase
 * "presentation" would not fill presentation, and with a default mapper it fails as an unknown
 * property.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Presentation",
        "Theme",
        "Description",
        "Innovation",
        "out-of-min",
        "out-of-max",
        "Total",
        "Voting"
})
public class EditorRating extends RealmObject {

    @JsonProperty("Presentation")
    private String presentation;
    @JsonProperty("Theme")
    private String theme;
    @JsonProperty("Description")
    private String description;
    @JsonProperty("Innovation")
    private String innovation;
    // The hyphenated JSON names are not valid Java identifiers, so the annotation binds
    // "out-of-min" to outOfMin. The accessors repeat the same name so that reading and writing
    // agree.
    @JsonProperty("out-of-min")
    private String outOfMin;
    @JsonProperty("out-of-max")
    private String outOfMax;
    // Stored as given and not derived from the four score fields, so a "Total" of "30" stays "30"
    // whatever those fields hold.
    @JsonProperty("Total")
    private String total;
    // Plain text like the others. Jackson's default coercion accepts a JSON number such as 12 and
    // keeps it as "12".
    @JsonProperty("Voting")
    private String voting;

    /**
     * No args constructor for use in serialization
     *
     */
    public EditorRating() {
    }

    /**
     *
     * @return
     * The presentation
     */
    @JsonProperty("Presentation")
    public String getPresentation() {
        return presentation;
    }

    /**
     *
     * @return
     * The theme
     */
    @JsonProperty("Theme")
    public String getTheme() {
        return theme;
    }

    /**
     *
     * @return
     * The description
     */
    @JsonProperty("Description")
    public String getDescription() {
        return description;
    }

    /**
     *
     * @return
     * The innovation
     */
    @JsonProperty("Innovation")
    public String getInnovation() {
        return innovation;
    }

    /**
     *
     * @return
     * The outOfMin
     */
    @JsonProperty("out-of-min")
    public String getOutOfMin() {
        return outOfMin;
    }

    /**
     *
     * @return
     * The outOfMax
     */
    @JsonProperty("out-of-max")
    public String getOutOfMax() {
        return outOfMax;
    }

    /**
     *
     * @return
     * The total
     */
    @JsonProperty("Total")
    public String getTotal() {
        return total;
    }

    /**
     *
     * @return
     * The voting
     */
    @JsonProperty("Voting")
    public String getVoting() {
        return voting;
    }

    /**
     *
     * @param presentation
     * The Presentation
     */
    @JsonProperty("Presentation")
    public void setPresentation(String presentation) {
        // Jackson calls these setters while reading. Each one only assigns, with no trimming or
        // checking, so an empty string is stored as it is.
        this.presentation = presentation;
    }

    /**
     *
     * @param theme
     * The Theme
     */
    @JsonProperty("Theme")
    public void setTheme(String theme) {
        this.theme = theme;
    }

    /**
     *
     * @param description
     * The Description
     */
    @JsonProperty("Description")
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     * @param innovation
     * The Innovation
     */
    @JsonProperty("Innovation")
    public void setInnovation(String innovation) {
        this.innovation = innovation;
    }

    /**
     *
     * @param outOfMin
     * The out-of-min
     */
    @JsonProperty("out-of-min")
    public void setOutOfMin(String outOfMin) {
        this.outOfMin = outOfMin;
    }

    /**
     *
     * @param outOfMax
     * The out-of-max
     */
    @JsonProperty("out-of-max")
    public void setOutOfMax(String outOfMax) {
        this.outOfMax = outOfMax;
    }

    /**
     *
     * @param total
     * The Total
     */
    @JsonProperty("Total")
    public void setTotal(String total) {
        this.total = total;
    }

    /**
     *
     * @param voting
     * The Voting
     */
    @JsonProperty("Voting")
    public void setVoting(String voting) {
        this.voting = voting;
    }

}
