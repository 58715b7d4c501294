/*
 * Interface for something cancelled with an arbitrary cause object.
 */
package unnamed;

public interface Completion {
    void cancel(Object cause);
}
