/*
 * SuggestionDeserializer turns a JSON array of suggestion objects into a RealmList of Suggestion
 * instances.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;

import io.realm.RealmList;

import java.io.IOException;
import java.util.List;

public class SuggestionDeserializer extends JsonDeserializer<List<Suggestion>> {

    private ObjectMapper objectMapper;

    public SuggestionDeserializer() {
        objectMapper = new ObjectMapper();
    }

    @Override
    public List<Suggestion> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        // The result is a RealmList returned through the List type, and it is created before
        // parsing, so a caller never gets null back.
        RealmList<Suggestion> suggestions = new RealmList<>();
        // Reads the whole current value into a tree through the parser's own codec before any
        // element is bound.
        TreeNode treeNode = jsonParser.getCodec().readTree(jsonParser);
        // Only an array is bound. An object, a scalar or a JSON null falls through, and the result
        // is an empty list; for example, {"title":"A"} yields zero items, while
        // [{"title":"A"},{"title":"B"}] yields two.
        if (treeNode instanceof ArrayNode) {
            ArrayNode arrayNode = (ArrayNode) treeNode;
            for (JsonNode node : arrayNode) {
                // Each element is bound with this class's own new ObjectMapper, so settings on the
                // mapper that called this deserializer do not apply here.
                Suggestion suggestion = objectMapper.treeToValue(node, Suggestion.class);
                suggestions.add(suggestion);
            }
        }
        return suggestions;
    }
}
