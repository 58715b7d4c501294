/*
 * A stateless pump event; the private constructor leaves INSTANCE as the only value.
 */
package unnamed;

public final class ResumeEvent implements PumpEvent {
    public static final ResumeEvent INSTANCE = new ResumeEvent();

    private ResumeEvent() {
    }
}
