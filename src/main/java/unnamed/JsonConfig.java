package unnamed;

import org.json.JSONException;
import org.json.JSONTokener;

// The JSON format: encodes and decodes values through a codec.
public final class JsonConfig {
    public static final JsonConfig json = new JsonConfig();

    // Turns a value into its JSON form (JSONObject, JSONArray, String, Number...) and back.
    public interface Codec {
        Object toJson(Object value) throws JSONException;

        Object fromJson(Object json) throws JSONException;
    }

    public String encode(Codec codec, Object value) throws JSONException {
        return String.valueOf(codec.toJson(value));
    }

    public Object decode(Codec codec, String text) throws JSONException {
        return codec.fromJson(new JSONTokener(text).nextValue());
    }
}
