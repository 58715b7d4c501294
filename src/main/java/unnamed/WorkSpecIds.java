package unnamed;

/** Work spec id helpers. */
public final class WorkSpecIds {
    /** Splits "id#generation" (generation 0 when absent). */
    public static WorkGenerationalId toGenerationalId(String spec) {
        int hash = spec.lastIndexOf('#');
        return hash < 0 ? new WorkGenerationalId(spec, 0) : new WorkGenerationalId(spec.substring(0, hash), Integer.parseInt(spec.substring(hash + 1)));
    }
}
