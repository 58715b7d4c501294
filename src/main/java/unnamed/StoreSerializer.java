package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Reads and writes a data store's value; getDefaultValue is the value of an empty store. */
public interface StoreSerializer {
    Object getDefaultValue();

    Object readFrom(InputStream input) throws IOException;

    void writeTo(Object value, OutputStream output) throws IOException;
}
