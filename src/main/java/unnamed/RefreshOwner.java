/*
 * Supplies a CoroutineScope to launch in and a refresh action to run.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface RefreshOwner {
    CoroutineScope getScope();

    void refresh();
}
