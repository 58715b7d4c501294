package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

// A use-case camera's session config: whether it is valid, its session and its surfaces.
public final class SessionConfigState {
    public final Lazy<ConfigValidity> validity;
    public final Lazy<CaptureSession> session;
    public final Lazy<List<?>> surfaces;

    public SessionConfigState(ConfigValidity validity, CaptureSession session, List<?> surfaces) {
        this.validity = LazyKt.lazyOf(validity);
        this.session = LazyKt.lazyOf(session);
        this.surfaces = LazyKt.lazyOf(surfaces);
    }
}
