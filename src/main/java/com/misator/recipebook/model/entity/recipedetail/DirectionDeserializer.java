/*
 * Turns a JSON array into a list of Direction objects. It reads the whole value as a tree and
 * converts each element with its own ObjectMapper. Any other JSON shape gives an empty list.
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

/**
 * Deserializes a direction array to its java type
 *
 * <p>
 *     Deserialize <code>List</code> of {@link Direction} objects
 * </p>
 */
public class DirectionDeserializer extends JsonDeserializer<List<Direction>> {
    /**
     * Object mapper for converting json tree to object.
     */
    private ObjectMapper objectMapper;

    public DirectionDeserializer(){
        // A plain mapper, so each element is converted with Jackson defaults and not with the
        // settings of the mapper that called this deserializer. Under those defaults, an unknown
        // key inside an element throws an exception.
        this.objectMapper = new ObjectMapper();
    }

    @Override
    public List<Direction> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        List<Direction> directionList = new RealmList<>();
        JsonNode jsonNode = jsonParser.getCodec().readTree(jsonParser);
        // For example, {"order":1} or "text" gives an empty list, while [{"order":1},{"order":2}]
        // gives two Directions in array order.
        if(!(jsonNode instanceof ArrayNode)){
            return directionList;
        }
        Iterator<JsonNode> directionNodeItr = ((ArrayNode) jsonNode).iterator();
        while(directionNodeItr.hasNext()){
            Direction direction = objectMapper.treeToValue(directionNodeItr.next(), Direction.class);
            directionList.add(direction);
        }
        return directionList;
    }
}
