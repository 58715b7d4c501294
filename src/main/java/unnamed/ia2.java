package unnamed;

import org.json.JSONObject;

// Deserializer: builds a value from its JSON object.
public interface ia2 {
    Object a(JSONObject json) throws Exception;
}
