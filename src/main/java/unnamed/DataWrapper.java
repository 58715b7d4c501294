package unnamed;

import kotlinx.coroutines.flow.Flow;

// A data store (store) whose first value is read.
public final class DataWrapper {
    public final Store store;

    public DataWrapper(Store store) {
        this.store = store;
    }

    public interface Store {
        Flow<Object> getData();
    }
}
