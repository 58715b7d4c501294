package unnamed;

import android.os.Bundle;

/** The data of a received message. */
public final class MessageParams {
    public final Bundle data;

    public MessageParams(Bundle data) {
        this.data = data;
    }

    public String getString(String key) {
        return data.getString(key);
    }

    /** "1" and "true" count as true. */
    public boolean getBoolean(String key) {
        String value = data.getString(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }
}
