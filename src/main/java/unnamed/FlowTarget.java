package unnamed;

// Receives a flow's values under the key it was collected for.
public interface FlowTarget {
    void onValue(String key, Object value);
}
