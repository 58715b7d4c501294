package unnamed;

// The clause a select has chosen: its block and the value it selected.
public final class SelectedState {
    public final SuspendBlock block;
    public final Object value;

    public SelectedState(SuspendBlock block, Object value) {
        this.block = block;
        this.value = value;
    }
}
