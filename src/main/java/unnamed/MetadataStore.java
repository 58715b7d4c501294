/*
 * Both public writers go through write, which creates the root/sessionId folder and overwrites one
 * named file there with a JSON object of the given map. Failures are logged, not thrown, so
 * callers never learn whether a file was written.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/** Writes a session's user id and custom keys as JSON files under root/sessionId. */
public final class MetadataStore {
    public final File root;

    public MetadataStore(File root) {
        this.root = root;
    }

    public void writeUserId(String sessionId, String userId) {
        Map map = new HashMap();
        map.put("userId", userId);
        write(sessionId, "user-data", map);
    }

    public void writeKeyData(String sessionId, Map keys, boolean internal) {
        // The internal flag picks the file name, so internal and ordinary keys land in separate
        // files and never overwrite each other.
        write(sessionId, internal ? "internal-keys" : "keys", keys);
    }

    private void write(String sessionId, String name, Map values) {
        File dir = new File(root, sessionId);
        // The result of mkdirs is ignored; if the folder is missing, FileWriter throws an
        // IOException, which the catch below logs.
        dir.mkdirs();
        try (Writer out = new FileWriter(new File(dir, name))) {
            out.write(new JSONObject(values).toString());
        } catch (IOException e) {
            Log.w("MetadataStore", "Error serializing " + name + " for session " + sessionId, e);
        }
    }
}
