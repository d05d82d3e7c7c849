/*
 * Converts a JSON array into a list of Ingredient objects, one element at a time, through a
 * private ObjectMapper. A value that is not an array gives an empty list instead of an error. Each
 * element is read through Ingredient's annotations, including its nested ingcontents.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import io.realm.RealmList;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class IngredientDeserializer extends JsonDeserializer<List<Ingredient>> {

    private ObjectMapper objectMapper;

    public IngredientDeserializer(){
        objectMapper = new ObjectMapper();
    }

    @Override
    public List<Ingredient> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {


        // Created before the shape check so that both exits return a list and never null. An
        // unmanaged RealmList also works as an ordinary List.
        List<Ingredient> ingredients = new RealmList<>();

        JsonNode ingRoot = jsonParser.getCodec().readTree(jsonParser);

        if(!(ingRoot instanceof ArrayNode)){
            return ingredients;
        }

        Iterator<JsonNode> ingredientJsonNodeIterator = ((ArrayNode) ingRoot).iterator();

        while(ingredientJsonNodeIterator.hasNext()){
            JsonNode ingredientJsonNode = ingredientJsonNodeIterator.next();
            // Elements keep their array order. With the default mapper, an unknown key in any one
            // element throws, and no list is returned.
            Ingredient ingredient  = objectMapper.treeToValue(ingredientJsonNode, Ingredient.class);
            ingredients.add(ingredient);
        }
        return ingredients;
    }
}
