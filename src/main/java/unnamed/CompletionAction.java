package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// When a surface setup fails, the surfaces lose the use it took.
public final class CompletionAction implements Function1<Throwable, Unit> {
    private final List<?> surfaces;

    public CompletionAction(List<?> surfaces, byte kind) {
        this.surfaces = surfaces;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause != null) {
            SurfaceRefs.decrementAll(surfaces);
        }
        return Unit.INSTANCE;
    }
}
