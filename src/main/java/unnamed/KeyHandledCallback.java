/*
 * Receives whether a key event was handled.
 */
package unnamed;

public interface KeyHandledCallback {
    void onKeyEventHandled(boolean handled);
}
