/*
 * Deserializes a JSON array of winners for Jackson by reading the whole value as a tree and then
 * converting each element into a Winner.
 */
package com.misator.recipebook.model.entity.contests.details;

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

public class WinnersListDeserializer extends JsonDeserializer<List<Winner>> {
    private ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public List<Winner> deserialize(JsonParser jp, DeserializationContext ctxt)
            throws IOException {
        RealmList<Winner> winnerList = new RealmList<>();

        TreeNode treeNode = jp.getCodec().readTree(jp);

        // Any value that is not an array, such as an object or a string, yields an empty list
        // instead of an error.
        if (!(treeNode instanceof ArrayNode))
            return winnerList;

        // Each element is converted by this class's own ObjectMapper, so it uses Winner's
        // annotations but not the calling mapper's configuration.
        for (JsonNode arrayNode : (ArrayNode) treeNode)
            winnerList.add(objectMapper.treeToValue(arrayNode, Winner.class));
        return winnerList;
    }
}
