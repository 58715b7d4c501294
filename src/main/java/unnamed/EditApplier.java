package unnamed;

import kotlin.coroutines.Continuation;

// Applies edits to a container: add or remove at a position; applyPending applies what is pending.
public interface EditApplier {
    void add(EditTarget container, int position);

    void remove(EditTarget container, int position);

    Object applyPending(Continuation completion);
}
