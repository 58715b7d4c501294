/*
 * Wraps one update's data object in a final field.
 */
package unnamed;

public final class TaskUpdate {
    public final Object data;

    public TaskUpdate(Object data) {
        this.data = data;
    }
}
