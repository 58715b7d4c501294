package unnamed;

import java.util.LinkedHashMap;

/** One configured app; every app made is kept by name in INSTANCES. */
public final class AppRecord {
    public static final Object LOCK = new Object();
    public static final LinkedHashMap<String, AppRecord> INSTANCES = new LinkedHashMap<>();
    public final String name;
    public final String senderId;

    public AppRecord(String name, String senderId) {
        this.name = name;
        this.senderId = senderId;
        synchronized (LOCK) {
            INSTANCES.put(name, this);
        }
    }
}
