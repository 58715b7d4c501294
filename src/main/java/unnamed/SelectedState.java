package unnamed;

import kotlin.jvm.functions.Function2;

// The clause a select has chosen: its block and the value it selected.
public final class SelectedState {
    public final Function2<Object, Object, Object> block;
    public final Object value;

    public SelectedState(Function2<Object, Object, Object> block, Object value) {
        this.block = block;
        this.value = value;
    }
}
