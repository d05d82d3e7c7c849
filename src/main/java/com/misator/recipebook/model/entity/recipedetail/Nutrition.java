/*
 * Holds a recipe's nutrition facts as a Realm-stored object whose fifteen String fields map one to
 * one to JSON keys of the same spelling, including "yeild". Jackson creates it with the
 * no-argument constructor and fills each field through its annotated setter. On output it writes
 * the keys in the listed order and drops any that are null. No method converts values, checks
 * units or adds anything up; each getter returns exactly what was read or set.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

/**
 * A partial object such as {"calories":"200"} reads without error, leaves the other fourteen
 * fields null, and writes back as that same single key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "yeild",
        "calories",
        "fatcontent",
        "saturatedfatcontent",
        "cholesterol",
        "sodiumcontent",
        "carbohydrates",
        "fibercontent",
        "sugarcontent",
        "protein",
        "monofat",
        "polyfat",
        "fiber",
        "iron",
        "calcium"
})
public class Nutrition extends RealmObject {

    // Key and field share the spelling "yeild", so a JSON key spelled any other way does not match
    // this field.
    @JsonProperty("yeild")
    private String yeild;

    // Text rather than a number, so values that carry units, such as "250 kcal", fit. A JSON 250
    // is coerced to "250".
    @JsonProperty("calories")
    private String calories;

    @JsonProperty("fatcontent")
    private String fatcontent;

    // fatcontent and saturatedfatcontent are separate keys, and the object does not check that one
    // is at most the other.
    @JsonProperty("saturatedfatcontent")
    private String saturatedfatcontent;

    @JsonProperty("cholesterol")
    private String cholesterol;

    // sodiumcontent and cholesterol keep whatever unit text the source used; no unit is assumed or
    // added.
    @JsonProperty("sodiumcontent")
    private String sodiumcontent;

    @JsonProperty("carbohydrates")
    private String carbohydrates;

    @JsonProperty("fibercontent")
    private String fibercontent;

    @JsonProperty("sugarcontent")
    private String sugarcontent;

    @JsonProperty("protein")
    private String protein;

    // monofat and polyfat, like the other fat fields, are stored independently, and no sum is
    // computed.
    @JsonProperty("monofat")
    private String monofat;

    @JsonProperty("polyfat")
    private String polyfat;

    // "fibercontent" and "fiber" are independent fields. A payload may set either or both, and
    // each keeps its own value.
    @JsonProperty("fiber")
    private String fiber;

    // Like every field here, iron is null when its key is absent, so code that displays it should
    // expect null.
    @JsonProperty("iron")
    private String iron;

    // calcium is the last key in the order list, so it is written last among the listed keys.
    @JsonProperty("calcium")
    private String calcium;

    /**
     * No args constructor for use in serialization
     *
     */
    public Nutrition() {
    }

    /**
     *
     * @return
     * The yeild
     */
    @JsonProperty("yeild")
    public String getYeild() {
        // Getters return the stored String unchanged. On a Realm-managed instance, Realm's
        // generated proxy reads the value, so it reflects what is in the database.
        return yeild;
    }

    /**
     *
     * @param yeild
     * The yeild
     */
    @JsonProperty("yeild")
    public void setYeild(String yeild) {
        // Setters only assign. On a Realm-managed instance, Realm's proxy intercepts them, so they
        // must run inside a write transaction.
        this.yeild = yeild;
    }

    /**
     *
     * @return
     * The calories
     */
    @JsonProperty("calories")
    public String getCalories() {
        return calories;
    }

    /**
     *
     * @param calories
     * The calories
     */
    @JsonProperty("calories")
    public void setCalories(String calories) {
        this.calories = calories;
    }

    /**
     *
     * @return
     * The fatcontent
     */
    @JsonProperty("fatcontent")
    public String getFatcontent() {
        return fatcontent;
    }

    /**
     *
     * @param fatcontent
     * The fatcontent
     */
    @JsonProperty("fatcontent")
    public void setFatcontent(String fatcontent) {
        this.fatcontent = fatcontent;
    }

    /**
     *
     * @return
     * The saturatedfatcontent
     */
    @JsonProperty("saturatedfatcontent")
    public String getSaturatedfatcontent() {
        return saturatedfatcontent;
    }

    /**
     *
     * @param saturatedfatcontent
     * The saturatedfatcontent
     */
    @JsonProperty("saturatedfatcontent")
    public void setSaturatedfatcontent(String saturatedfatcontent) {
        this.saturatedfatcontent = saturatedfatcontent;
    }

    /**
     *
     * @return
     * The cholesterol
     */
    @JsonProperty("cholesterol")
    public String getCholesterol() {
        return cholesterol;
    }

    /**
     *
     * @param cholesterol
     * The cholesterol
     */
    @JsonProperty("cholesterol")
    public void setCholesterol(String cholesterol) {
        this.cholesterol = cholesterol;
    }

    /**
     *
     * @return
     * The sodiumcontent
     */
    @JsonProperty("sodiumcontent")
    public String getSodiumcontent() {
        return sodiumcontent;
    }

    /**
     *
     * @param sodiumcontent
     * The sodiumcontent
     */
    @JsonProperty("sodiumcontent")
    public void setSodiumcontent(String sodiumcontent) {
        this.sodiumcontent = sodiumcontent;
    }

    /**
     *
     * @return
     * The carbohydrates
     */
    @JsonProperty("carbohydrates")
    public String getCarbohydrates() {
        return carbohydrates;
    }

    /**
     *
     * @param carbohydrates
     * The carbohydrates
     */
    @JsonProperty("carbohydrates")
    public void setCarbohydrates(String carbohydrates) {
        this.carbohydrates = carbohydrates;
    }

    /**
     *
     * @return
     * The fibercontent
     */
    @JsonProperty("fibercontent")
    public String getFibercontent() {
        return fibercontent;
    }

    /**
     *
     * @param fibercontent
     * The fibercontent
     */
    @JsonProperty("fibercontent")
    public void setFibercontent(String fibercontent) {
        this.fibercontent = fibercontent;
    }

    /**
     *
     * @return
     * The sugarcontent
     */
    @JsonProperty("sugarcontent")
    public String getSugarcontent() {
        return sugarcontent;
    }

    /**
     *
     * @param sugarcontent
     * The sugarcontent
     */
    @JsonProperty("sugarcontent")
    public void setSugarcontent(String sugarcontent) {
        this.sugarcontent = sugarcontent;
    }

    /**
     *
     * @return
     * The protein
     */
    @JsonProperty("protein")
    public String getProtein() {
        return protein;
    }

    /**
     *
     * @param protein
     * The protein
     */
    @JsonProperty("protein")
    public void setProtein(String protein) {
        this.protein = protein;
    }

    /**
     *
     * @return
     * The monofat
     */
    @JsonProperty("monofat")
    public String getMonofat() {
        return monofat;
    }

    /**
     *
     * @param monofat
     * The monofat
     */
    @JsonProperty("monofat")
    public void setMonofat(String monofat) {
        this.monofat = monofat;
    }

    /**
     *
     * @return
     * The polyfat
     */
    @JsonProperty("polyfat")
    public String getPolyfat() {
        return polyfat;
    }

    /**
     *
     * @param polyfat
     * The polyfat
     */
    @JsonProperty("polyfat")
    public void setPolyfat(String polyfat) {
        this.polyfat = polyfat;
    }

    /**
     *
     * @return
     * The fiber
     */
    @JsonProperty("fiber")
    public String getFiber() {
        return fiber;
    }

    /**
     *
     * @param fiber
     * The fiber
     */
    @JsonProperty("fiber")
    public void setFiber(String fiber) {
        this.fiber = fiber;
    }

    /**
     *
     * @return
     * The iron
     */
    @JsonProperty("iron")
    public String getIron() {
        return iron;
    }

    /**
     *
     * @param iron
     * The iron
     */
    @JsonProperty("iron")
    public void setIron(String iron) {
        this.iron = iron;
    }

    /**
     *
     * @return
     * The calcium
     */
    @JsonProperty("calcium")
    public String getCalcium() {
        return calcium;
    }

    /**
     *
     * @param calcium
     * The calcium
     */
    @JsonProperty("calcium")
    public void setCalcium(String calcium) {
        // Last of the fifteen field pairs. A new nutrient needs a field, both accessors and an
        // entry in the order list, or Jackson writes it after the listed keys.
        this.calcium = calcium;
    }

}
