/*
 * Describes one download and converts it to and from JSON through the SERIALIZER codec. filePath
 * resolves the task's directory under the app's files dir, and withSuggestedFilename builds a
 * renamed copy from response headers or the url, using filePath to test for name clashes. Every
 * field is final, so a rename yields a new task instead of changing this one.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A download task: where to fetch from, where the file goes, and how many chunks per url. */
public class DownloadTask {
    /**
     * Takes the value of filename or filename*, with an optional UTF-8'' prefix and quotes,
     * stopping at a quote or semicolon; e.g. attachment; filename="a b.pdf" gives a b.pdf.
     */
    private static final Pattern DISPOSITION_FILENAME = Pattern.compile("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final JsonConfig.Codec SERIALIZER = new JsonConfig.Codec() {
        @Override
        public Object toJson(Object value) throws JSONException {
            DownloadTask task = (DownloadTask) value;
            // Writes every field; urls become a JSON array and headers a JSON object.
            return new JSONObject().put("taskId", task.taskId).put("url", task.url).put("urls", new JSONArray(task.urls))
                    .put("filename", task.filename).put("headers", new JSONObject(task.headers))
                    .put("directory", task.directory).put("chunks", task.chunks);
        }

        @Override
        public Object fromJson(Object value) throws JSONException {
            // Reads the same keys back; a missing key makes getJSONArray, getJSONObject, getString
            // or getInt throw JSONException.
            JSONObject json = (JSONObject) value;
            JSONArray urlArray = json.getJSONArray("urls");
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < urlArray.length(); i++) {
                urls.add(urlArray.getString(i));
            }
            JSONObject headerObject = json.getJSONObject("headers");
            Map<String, String> headers = new HashMap<>();
            for (Iterator<String> keys = headerObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                headers.put(key, headerObject.getString(key));
            }
            return new DownloadTask(json.getString("taskId"), json.getString("url"), urls, json.getString("filename"),
                    headers, json.getString("directory"), json.getInt("chunks"));
        }
    };

    public final String taskId;
    public final String url;
    public final List<String> urls;
    public final String filename;
    public final Map<String, String> headers;
    public final String directory;
    public final int chunks;

    public DownloadTask(String taskId, String url, List<String> urls, String filename, Map<String, String> headers,
            String directory, int chunks) {
        this.taskId = taskId;
        this.url = url;
        this.urls = urls;
        this.filename = filename;
        this.headers = headers;
        this.directory = directory;
        this.chunks = chunks;
    }

    public static JsonConfig.Codec serializer() {
        return SERIALIZER;
    }

    /** The file path under the app's files dir, with withFilename in place of filename if given. */
    public final String filePath(Context context, String withFilename) {
        // An empty directory means the files dir itself; otherwise directory is relative to it,
        // e.g. "dl" puts the file in files/dl.
        File dir = directory.isEmpty() ? context.getFilesDir() : new File(context.getFilesDir(), directory);
        return new File(dir, withFilename != null ? withFilename : filename).getPath();
    }

    /**
     * A copy named after the Content-Disposition header, else the url's last path segment. With
     * unique, " (n)" is added before the extension until no file of that name exists.
     */
    public final DownloadTask withSuggestedFilename(Context context, Map<String, List<String>> responseHeaders, boolean unique) {
        String name = null;
        // Header names match ignoring case and only the first value is read; if several keys
        // match, the last one visited that parses wins.
        for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
            if ("content-disposition".equalsIgnoreCase(entry.getKey()) && !entry.getValue().isEmpty()) {
                Matcher matcher = DISPOSITION_FILENAME.matcher(entry.getValue().get(0));
                if (matcher.find()) {
                    try {
                        // Percent-escapes are decoded, e.g. r%C3%A9sum%C3%A9.pdf becomes
                        // résumé.pdf; if decoding fails the raw match is kept.
                        name = URLDecoder.decode(matcher.group(1), "UTF-8");
                    } catch (Exception e) {
                        name = matcher.group(1);
                    }
                }
            }
        }
        if (name == null || name.isEmpty()) {
            String path = url.replaceFirst("[?#].*$", "");
            name = path.substring(path.lastIndexOf('/') + 1);
            if (name.isEmpty()) {
                name = "download";
            }
        }
        if (unique) {
            int dot = name.lastIndexOf('.');
            // Only a dot after the first character starts the extension, so .env stays whole and
            // becomes .env (1).
            String stem = dot > 0 ? name.substring(0, dot) : name;
            String extension = dot > 0 ? name.substring(dot) : "";
            String candidate = name;
            // The unchanged name is tried first, then report (1).pdf, report (2).pdf and so on,
            // until no file exists at that path.
            for (int n = 1; new File(filePath(context, candidate)).exists(); n++) {
                candidate = stem + " (" + n + ")" + extension;
            }
            name = candidate;
        }
        return new DownloadTask(taskId, url, urls, name, headers, directory, chunks);
    }
}
