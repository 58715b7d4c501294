/*
 * Encodes a list into a JSONArray by passing each element through the element codec, and decodes
 * an array index by index back into a new ArrayList, keeping element order both ways.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

// A list codec: a JSON array of elements, each through the element codec.
public final class ChunkListSerializer implements JsonConfig.Codec {
    private final JsonConfig.Codec element;

    public ChunkListSerializer(JsonConfig.Codec element) {
        this.element = element;
    }

    @Override
    public Object toJson(Object value) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object item : (List<?>) value) {
            array.put(element.toJson(item));
        }
        return array;
    }

    @Override
    public Object fromJson(Object json) throws JSONException {
        // A JSON value that is not an array fails with ClassCastException; an empty array gives an
        // empty list.
        JSONArray array = (JSONArray) json;
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(element.fromJson(array.get(i)));
        }
        return list;
    }
}
