/*
 * Works out how many bytes a download should deliver, trying the response headers before the
 * task's request headers.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentLengths {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d+)");

    // The response's Content-Length, else the task's Known-Content-Length header, else the length of
    // the task's closed Range header; -1 when none gives it.
    public static long fromHeaders(Map<String, List<String>> headers, DownloadTask task) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Header names match case-insensitively and only the first value is read; a
            // non-numeric value throws NumberFormatException, and a negative one falls through to
            // the task headers.
            if ("content-length".equalsIgnoreCase(entry.getKey()) && !entry.getValue().isEmpty()) {
                long length = Long.parseLong(entry.getValue().get(0).trim());
                if (length >= 0) {
                    return length;
                }
            }
        }
        String known = task.headers.get("Known-Content-Length");
        if (known != null) {
            return Long.parseLong(known.trim());
        }
        String range = task.headers.get("Range");
        Matcher matcher = RANGE.matcher(range != null ? range : "");
        // Both ends are inclusive: bytes=100-199 gives 199 - 100 + 1 = 100. An open range such as
        // bytes=100- does not match and gives -1.
        return matcher.matches() ? Long.parseLong(matcher.group(2)) - Long.parseLong(matcher.group(1)) + 1 : -1L;
    }
}
