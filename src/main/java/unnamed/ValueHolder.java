package unnamed;

/** A holder of mutable slots: a value, or a topic queue with its preferences, or a listener map. */
public final class ValueHolder {
    public Object value;
    public Object queue;
    public Object prefs;
    public Object listeners;
}
