package unnamed;

import org.json.JSONObject;

// JSON format: decodes a string through a deserializer.
public final class zr2 {
    public static final zr2 a = new zr2();
    // Serializers module: empty, as decoding goes through the deserializer passed in.
    public final Object b = null;

    public Object a(ia2 deserializer, String json) throws Exception {
        return deserializer.a(new JSONObject(json));
    }
}
