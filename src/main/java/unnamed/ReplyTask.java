/*
 * run forwards to the channel according to kind, so the answer can be posted as a Runnable. The
 * three-argument constructor passes a null message and null details. Every kind except 0 casts
 * value to String.
 */
package unnamed;

import java.util.Map;

/**
 * Posted answer to a channel. kind 0: success(value); 1: error with the message only;
 * 2: error(code, message, details).
 */
public class ReplyTask implements Runnable {
    public final ReplyChannel channel;
    public final Object value;
    public final String message;
    public final Map details;
    public final byte kind;

    public ReplyTask(ReplyChannel channel, Object value, byte kind) {
        this(channel, value, null, null, kind);
    }

    public ReplyTask(ReplyChannel channel, Object code, String message, Map details, byte kind) {
        this.channel = channel;
        // value holds the success value for kind 0, the message for kind 1 and the error code
        // otherwise.
        this.value = code;
        this.message = message;
        this.details = details;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                channel.success(value);
                return;
            case 1:
                channel.error("error", (String) value, null);
                return;
            // Any kind other than 0 and 1 ends here; for example, kind 5 also sends error(code,
            // message, details).
            default:
                channel.error((String) value, message, details);
        }
    }
}
