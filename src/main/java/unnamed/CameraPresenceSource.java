/*
 * Keeps the latest camera list and error in volatile fields, so readers on other threads see each
 * write. publish keeps the previous list when given null but always overwrites error. A failed
 * read therefore leaves the old list next to the new error, and a successful read with a null
 * error clears the old error. triggerQuery launches a coroutine in scope that runs a
 * SuspendTaskLambda built with this source and its callback.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// Holds the cameras last read from the camera manager, or the error of that read.
public final class CameraPresenceSource {
    public final Object manager;
    public final CoroutineScope scope;
    public final CameraListCallback callback;
    public final AtomicBoolean monitoring = new AtomicBoolean(true);
    public volatile List<?> cameras;
    public volatile Throwable error;

    public CameraPresenceSource(Object manager, CoroutineScope scope, CameraListCallback callback) {
        this.manager = manager;
        this.scope = scope;
        this.callback = callback;
    }

    public void publish(List<?> cameras, Throwable error) {
        if (cameras != null) {
            this.cameras = cameras;
        }
        this.error = error;
    }

    public void updateCameras(List<?> cameras, Throwable error) {
        publish(cameras, error);
    }

    // Reads the camera list again in the scope.
    public Job triggerQuery() {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskLambda(this, callback, null, (byte) 12));
    }
}
