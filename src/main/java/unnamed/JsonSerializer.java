package unnamed;

import org.json.JSONObject;

/** A JSON codec that also serves as a deserializer (ia2) of JSON objects. */
public interface JsonSerializer extends JsonConfig.Codec, ia2 {
    @Override
    default Object a(JSONObject json) throws Exception {
        return fromJson(json);
    }
}
