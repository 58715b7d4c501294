package unnamed;

import kotlinx.coroutines.selects.SelectClause1;

// A value that completes later; onAwait is its clause in a select.
public interface DeferredValue {
    SelectClause1<?> onAwait();
}
