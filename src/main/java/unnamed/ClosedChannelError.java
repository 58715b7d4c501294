package unnamed;

// Sending to a channel that was closed normally.
public class ClosedChannelError extends IllegalStateException {
    public ClosedChannelError(String message) {
        super(message);
    }
}
