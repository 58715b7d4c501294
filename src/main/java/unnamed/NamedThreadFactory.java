/*
 * Gives every thread it creates the same fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/** Makes threads with the given name. */
public final class NamedThreadFactory implements ThreadFactory {
    public final String name;
    /**
     * The tag is stored but newThread never reads it.
     */
    public final byte tag;

    public NamedThreadFactory(String name, byte tag) {
        this.name = name;
        this.tag = tag;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Other thread settings, such as daemon status, come from the creating thread, as Thread's
        // constructor sets them.
        return new Thread(runnable, name);
    }
}
