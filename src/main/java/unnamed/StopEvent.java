package unnamed;

import kotlin.jvm.functions.Function2;

/** Ends the pump; callback receives state and the error that stopped it (or null). */
public final class StopEvent implements PumpEvent {
    public final Object state;
    public final Function2 callback;

    public StopEvent(Object state, Function2 callback) {
        this.state = state;
        this.callback = callback;
    }
}
