package unnamed;

import org.json.JSONObject;

/** Told the response of a graph request, or its error. */
public interface ErrorCallback {
    void handleGraphResponse(JSONObject response);

    void logError(SdkError error);
}
