package unnamed;

import kotlin.coroutines.Continuation;

// Opens a camera device, reporting to the state callback; suspends until the open call returns.
public interface CameraDeviceOpener {
    Object openCamera(String cameraId, CameraStateCallback callback, Continuation continuation);
}
