/*
 * Carries a failure's type, HTTP code and text; SERIALIZER turns it into a JSON object and back
 * again.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Why a download task failed: its type, the HTTP response code (-1 if none) and a description. */
public class TaskException extends Exception {
    static final JsonConfig.Codec SERIALIZER = new JsonConfig.Codec() {
        @Override
        public Object toJson(Object value) throws JSONException {
            // Writes the type as its enum constant name so that fromJson can restore it with
            // valueOf.
            TaskException e = (TaskException) value;
            return new JSONObject().put("type", e.type.name()).put("httpResponseCode", e.httpResponseCode).put("description", e.description);
        }

        @Override
        public Object fromJson(Object value) {
            JSONObject json = (JSONObject) value;
            // Missing keys fall back to type "general", code -1 and an empty description. A type
            // name that is not an ExceptionType constant makes valueOf throw
            // IllegalArgumentException.
            return new TaskException(ExceptionType.valueOf(json.optString("type", "general")), json.optInt("httpResponseCode", -1),
                    json.optString("description", ""));
        }
    };

    public final ExceptionType type;
    public final int httpResponseCode;
    public final String description;

    public TaskException(ExceptionType type, int httpResponseCode, String description) {
        // The description also becomes the exception message.
        super(description);
        this.type = type;
        this.httpResponseCode = httpResponseCode;
        this.description = description;
    }
}
