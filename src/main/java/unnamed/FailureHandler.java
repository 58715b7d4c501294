/*
 * Callback contract with two boolean-returning methods: one takes an exception, one a payload.
 */
package unnamed;

public interface FailureHandler {
    public boolean onError(Exception e);
    public boolean onData(Payload data);
}
