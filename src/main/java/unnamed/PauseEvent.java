/*
 * The only PumpEvent instance for pause, shared through INSTANCE.
 */
package unnamed;

public final class PauseEvent implements PumpEvent {
    public static final PauseEvent INSTANCE = new PauseEvent();

    private PauseEvent() {
    }
}
