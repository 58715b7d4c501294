package unnamed;

/** Holds the exclusion listener a host reports to. */
public final class ListenerHolder {
    public ExclusionListener listener;

    public void setListener(ExclusionListener listener) {
        this.listener = listener;
    }
}
