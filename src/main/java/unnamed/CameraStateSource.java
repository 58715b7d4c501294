package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// A camera's reported states (states, null until the first report); release() lets the camera go.
public class CameraStateSource {
    public final MutableStateFlow<CameraState> states = StateFlowKt.MutableStateFlow(null);
    public boolean released;

    public void release() {
        released = true;
    }
}
