/*
 * A task that returns a value and may throw any checked exception.
 */
package unnamed;

public interface BlockingCall {
    Object invoke() throws Exception;
}
