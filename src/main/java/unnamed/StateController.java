package unnamed;

import kotlin.coroutines.Continuation;

// Controller: applyState applies a state, readSet reads a set.
public interface StateController {
    Object applyState(ControllerState state, Continuation<Object> continuation);

    Object readSet(Continuation<Object> continuation);
}
