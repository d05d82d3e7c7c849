/*
 * Represents one recipe ingredient as a Realm-stored object that Jackson reads and writes under
 * the keys preptype, ingitem, ingcontents, quantity and unit. Four of the values are plain
 * Strings. ingcontents is a nested object that Jackson builds as an Ingcontents, which in turn
 * holds a Content. Output follows the listed key order and omits nulls.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "preptype",
        "ingitem",
        "ingcontents",
        "quantity",
        "unit"
})
public class Ingredient extends RealmObject {

    @JsonProperty("preptype")
    private String preptype;
    @JsonProperty("ingitem")
    private String ingitem;
    // The nested value becomes an object graph. For {"ingcontents":{"content":{...}}}, Jackson
    // creates an Ingcontents and sets its content. An absent key leaves this field null.
    @JsonProperty("ingcontents")
    private Ingcontents ingcontents;
    // Text, so values such as "1/2" or "2-3" survive unchanged. A JSON number like 2 becomes "2"
    // under Jackson's default coercion.
    @JsonProperty("quantity")
    private String quantity;
    @JsonProperty("unit")
    private String unit;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Ingredient() {
    }

    /**
     * 
     * @return
     *     The preptype
     */
    @JsonProperty("preptype")
    public String getPreptype() {
        return preptype;
    }

    /**
     * 
     * @return
     *     The ingitem
     */
    @JsonProperty("ingitem")
    public String getIngitem() {
        return ingitem;
    }

    /**
     * 
     * @return
     *     The ingcontents
     */
    @JsonProperty("ingcontents")
    public Ingcontents getIngcontents() {
        return ingcontents;
    }

    /**
     * 
     * @return
     *     The quantity
     */
    @JsonProperty("quantity")
    public String getQuantity() {
        return quantity;
    }

    /**
     * 
     * @return
     *     The unit
     */
    @JsonProperty("unit")
    public String getUnit() {
        return unit;
    }

    /**
     * 
     * @param preptype
     *     The preptype
     */
    @JsonProperty("preptype")
    public void setPreptype(String preptype) {
        this.preptype = preptype;
    }

    /**
     * 
     * @param ingitem
     *     The ingitem
     */
    @JsonProperty("ingitem")
    public void setIngitem(String ingitem) {
        this.ingitem = ingitem;
    }

    /**
     * 
     * @param ingcontents
     *     The ingcontents
     */
    @JsonProperty("ingcontents")
    public void setIngcontents(Ingcontents ingcontents) {
        this.ingcontents = ingcontents;
    }

    /**
     * 
     * @param quantity
     *     The quantity
     */
    @JsonProperty("quantity")
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * 
     * @param unit
     *     The unit
     */
    @JsonProperty("unit")
    public void setUnit(String unit) {
        this.unit = unit;
    }

}
