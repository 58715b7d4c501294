/*
 * Holds a lock object and a running flag that start sets.
 */
package unnamed;

public final class FrameController {
    public final Object lock = new Object();
    public boolean running;

    public void start() {
        running = true;
    }
}
