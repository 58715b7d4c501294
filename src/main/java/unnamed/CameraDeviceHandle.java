/*
 * Submits a parameter map with a template and a priority, returning a PendingResult.
 */
package unnamed;

import java.util.Map;

public interface CameraDeviceHandle {
    PendingResult submit(Map<Object, Object> parameters, RequestTemplate template, Priority priority);
}
