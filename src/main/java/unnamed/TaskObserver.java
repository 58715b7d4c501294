/*
 * A callback that is handed each update's data object.
 */
package unnamed;

public interface TaskObserver {
    void onUpdate(Object data);
}
