package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoredTasks {
    // The stored task map: a JSON object of task JSON by task id (empty when nothing is stored).
    public static Map<String, DownloadTask> taskMap(SharedPreferences preferences) throws JSONException {
        JSONObject json = new JSONObject(preferences.getString("com.bbflight.background_downloader.taskMap.v2", "{}"));
        Map<String, DownloadTask> tasks = new HashMap<>();
        for (Iterator<String> ids = json.keys(); ids.hasNext(); ) {
            String id = ids.next();
            tasks.put(id, (DownloadTask) DownloadTask.serializer().fromJson(json.getJSONObject(id)));
        }
        return tasks;
    }
}
