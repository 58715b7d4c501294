/*
 * Holds the current graph state, null until first set, and listener entries in a copy-on-write
 * list that can be iterated while entries change.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GraphListenerSet {
    public final MutableStateFlow<GraphStateValue> graphState = StateFlowKt.MutableStateFlow(null);
    public final List<GraphListenerEntry> entries = new CopyOnWriteArrayList<>();
}
