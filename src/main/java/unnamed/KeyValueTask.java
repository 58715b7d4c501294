/*
 * A Runnable that stores one custom key and value in the reporter's customKeys map. It locks on
 * that map, and an existing key is overwritten.
 */
package unnamed;

/** Sets one custom key on the reporter. */
public final class KeyValueTask implements Runnable {
    public final ReporterCore core;
    public final String key;
    public final String value;

    public KeyValueTask(ReporterCore core, String key, String value, byte kind) {
        this.core = core;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        synchronized (core.customKeys) {
            core.customKeys.put(key, value);
        }
    }
}
