/*
 * setString puts the value with apply, which updates memory at once and writes to disk in the
 * background, and returns Unit without suspending. ListEncoder copies a list into an ArrayList,
 * Java-serializes it and Base64-encodes the bytes.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Writes string values into shared preferences; lists are stored encoded by listEncoder.
public class PreferencesWriter {
    public final ListEncoder listEncoder = new ListEncoder();
    private final SharedPreferences preferences;

    public PreferencesWriter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Object setString(String key, String value, Continuation continuation) {
        preferences.edit().putString(key, value).apply();
        return Unit.INSTANCE;
    }

    // A list as Base64 of its Java serialization.
    public static final class ListEncoder {
        public String encode(List<?> list) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Try-with-resources closes and flushes the object stream before the bytes are read
            // below, so the encoded output is complete.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                // The copy makes the serialized type always ArrayList; every element must be
                // Serializable or writeObject throws NotSerializableException.
                out.writeObject(new ArrayList<>(list));
            }
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        }
    }
}
