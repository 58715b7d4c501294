/*
 * Derives a child download task for a byte range and round-trips it through JSON. The public
 * constructor copies the parent's headers, adds a Range header, and gives the child a random UUID
 * id, the parent's directory and the chunk's url as its only url. The serializer nests the child
 * task's own JSON under "task", so restoring a chunk keeps the child's id instead of generating a
 * new one.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One byte range of a parallel download. Its task is a child of the parent task that fetches
 * fromByte..toByte (inclusive) of url into filename, through a Range header.
 */
public class Chunk {
    private static final JsonConfig.Codec SERIALIZER = new JsonConfig.Codec() {
        @Override
        public Object toJson(Object value) throws JSONException {
            Chunk chunk = (Chunk) value;
            // progress is not written, so a restored chunk starts at 0.
            return new JSONObject().put("parentTaskId", chunk.parentTaskId).put("url", chunk.url).put("filename", chunk.filename)
                    .put("task", DownloadTask.serializer().toJson(chunk.task)).put("fromByte", chunk.fromByte).put("toByte", chunk.toByte);
        }

        @Override
        public Object fromJson(Object value) throws JSONException {
            JSONObject json = (JSONObject) value;
            // Goes through the private constructor, so the stored task is reused as it is rather
            // than rebuilt by childTask.
            return new Chunk(json.getString("parentTaskId"), json.getString("url"), json.getString("filename"),
                    (DownloadTask) DownloadTask.serializer().fromJson(json.getJSONObject("task")), json.getLong("fromByte"), json.getLong("toByte"));
        }
    };

    public final String parentTaskId;
    public final String url;
    public final String filename;
    public final DownloadTask task;
    public final long fromByte;
    public final long toByte;
    /** The share of this chunk downloaded so far, 0..1. */
    public double progress;

    public Chunk(DownloadTask parent, String url, String filename, long fromByte, long toByte) {
        this(parent.taskId, url, filename, childTask(parent, url, filename, fromByte, toByte), fromByte, toByte);
    }

    private Chunk(String parentTaskId, String url, String filename, DownloadTask task, long fromByte, long toByte) {
        this.parentTaskId = parentTaskId;
        this.url = url;
        this.filename = filename;
        this.task = task;
        this.fromByte = fromByte;
        this.toByte = toByte;
    }

    private static DownloadTask childTask(DownloadTask parent, String url, String filename, long fromByte, long toByte) {
        // A new map, so adding Range below leaves the parent's headers untouched.
        Map<String, String> headers = new HashMap<>(parent.headers);
        // Example: fromByte 0 and toByte 1023 give "bytes=0-1023", which is 1024 bytes because
        // both ends are included.
        headers.put("Range", "bytes=" + fromByte + "-" + toByte);
        return new DownloadTask(UUID.randomUUID().toString(), url, Collections.singletonList(url), filename, headers, parent.directory, 1);
    }

    public static JsonConfig.Codec serializer() {
        return SERIALIZER;
    }
}
