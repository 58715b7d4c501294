/*
 * Passes the serializer, corruption handler, scope and file producer unchanged to a new
 * FileDataStore.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Makes file-backed data stores. */
public final class StoreFactory {
    public static FileDataStore create(StoreSerializer serializer, ReplaceHandler corruptionHandler, CoroutineScope scope, FileProducer file) {
        return new FileDataStore(serializer, corruptionHandler, scope, file);
    }
}
