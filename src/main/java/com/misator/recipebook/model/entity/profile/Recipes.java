/*
 * Wraps a JSON object whose "list" key holds RecipesList entries. Keys other than "list" go into a
 * map through the any-setter, and the any-getter emits them again as top-level keys. Since list is
 * null until set and null fields are skipped, a missing "list" stays missing on output.
 */
package com.misator.recipebook.model.entity.profile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "list"
})
public class Recipes {

    @JsonProperty("list")
    private List<RecipesList> list = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("list")
    public List<RecipesList> getList() {
        return list;
    }

    @JsonProperty("list")
    public void setList(List<RecipesList> list) {
        this.list = list;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later duplicate key replaces the stored value.
        this.additionalProperties.put(name, value);
    }

}
