package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the cleanup once the producer is closed.
public final class CloseHandler implements Function0<Unit> {
    private final Object cleanup;

    public CloseHandler(Object cleanup, byte kind) {
        this.cleanup = cleanup;
    }

    @Override
    public Unit invoke() {
        ((Function0<?>) cleanup).invoke();
        return Unit.INSTANCE;
    }
}
