package unnamed;

import java.util.Map;

// Camera backends by id and the active one (a Camera2Backend or null).
public final class CameraBackends {
    public final Map<Object, Object> backends;
    public final Object active;

    public CameraBackends(Map<Object, Object> backends, Object active) {
        this.backends = backends;
        this.active = active;
    }
}
