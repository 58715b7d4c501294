package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Edit transform: runs the user block (a Function1) on the mutable preferences of an edit.
public final class EditTransform implements Function2<Object, Object, Object> {
    private final Function1<Object, Object> block;

    public EditTransform(Function1<Object, Object> block, Continuation<?> continuation) {
        this.block = block;
    }

    @Override
    public Object invoke(Object preferences, Object continuation) {
        return block.invoke(preferences);
    }
}
