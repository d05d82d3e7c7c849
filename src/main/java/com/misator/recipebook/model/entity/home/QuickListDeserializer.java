/*
 * Turns the "list" value of a Quick JSON object into a RealmList of QuickList items. It reads the
 * whole value as a tree and then converts each array element separately.
 */
package com.misator.recipebook.model.entity.home;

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

public class QuickListDeserializer extends JsonDeserializer<List<QuickList>> {

    /**
     * A private mapper with default settings converts each element, so the calling mapper's
     * configuration does not reach the items.
     */
    private ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public List<QuickList> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
        List<QuickList> list = new RealmList<>();
        final JsonNode node = jp.getCodec().readTree(jp);
        // Any value that is not an array, such as an object, gives back an empty list rather than
        // an error. An array of two objects gives two QuickList items, in array order.
        if (node instanceof ArrayNode) {
            Iterator<JsonNode> iterator = (((ArrayNode) node)).iterator();
            while (iterator.hasNext()) {
                list.add(objectMapper.treeToValue(iterator.next(), QuickList.class));
            }
        }
        return list;
    }
}
