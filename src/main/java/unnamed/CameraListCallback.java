/*
 * Callback that receives the camera identifier list on success, or a Throwable on failure.
 */
package unnamed;

import java.util.List;

public interface CameraListCallback {
    void onSuccess(List<CameraIdentifier> cameras);

    void onError(Throwable error);
}
