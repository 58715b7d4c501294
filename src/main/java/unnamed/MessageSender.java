package unnamed;

/** Sends a session's messages. */
public interface MessageSender {
}
