/*
 * Single-method callback that takes one result object of any type.
 */
package unnamed;

public interface ReplyCallback {
    void reply(Object result);
}
