package unnamed;

import kotlinx.coroutines.flow.Flow;

// A data store (c) whose first value is read.
public final class DataWrapper {
    public final Store c;

    public DataWrapper(Store c) {
        this.c = c;
    }

    public interface Store {
        Flow<Object> getData();
    }
}
