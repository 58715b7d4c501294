package unnamed;

import java.io.Serializable;

/** Receives a pending request's reply: its key, its value and the error, if any. */
public interface ReplyListener {
    void onComplete(String key, Serializable value, Exception error);
}
