package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// A camera's reported states (u, null until the first report); a() lets the camera go.
public class CameraStateSource {
    public final MutableStateFlow<CameraState> u = StateFlowKt.MutableStateFlow(null);
    public boolean released;

    public void a() {
        released = true;
    }
}
