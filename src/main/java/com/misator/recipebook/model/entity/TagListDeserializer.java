/*
 * A Jackson deserializer that turns a JSON array into a RealmList of RealmString objects, so
 * entity fields can take tag arrays straight from JSON. It reads the whole value as a tree and
 * converts each element separately.
 */
package com.misator.recipebook.model.entity;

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

/**
 * Reads a JSON array into a RealmList<RealmString>.
 * Any value that is not an array gives an empty list.
 */
public class TagListDeserializer extends JsonDeserializer<List<RealmString>> {

    /**
     * This separate mapper turns each element node into a RealmString by matching its field names.
     */
    private ObjectMapper mapper = new ObjectMapper();

    @Override
    public List<RealmString> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {

        RealmList<RealmString> objectList = new RealmList<>();

        // The parser's codec reads the whole value, so the parser moves past it whether or not it
        // is an array.
        TreeNode treeNode = jp.getCodec().readTree(jp);

        if(treeNode instanceof ArrayNode)
        {
            ArrayNode arrayNode = (ArrayNode)treeNode;

            // Elements are converted in order. For example, [{"keyword":"vegan"}] gives one
            // RealmString whose keyword is "vegan".
            for (JsonNode node : arrayNode)
                objectList.add(mapper.treeToValue(node, RealmString.class));

        }

        return objectList;
    }
}
