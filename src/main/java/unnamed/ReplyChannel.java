package unnamed;

/** Where a channel call's answer goes: a success value or an error. */
public interface ReplyChannel {
    void success(Object result);

    void error(String code, String message, Object details);
}
