/*
 * A one-method callback that takes one argument and returns an untyped result.
 */
package unnamed;

public interface SuspendAction {
    Object invoke(Object p0);
}
