package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlinx.coroutines.CoroutineScope;

/**
 * A value kept in a file through a serializer, for the life of scope. A missing file reads as the
 * default value; a corrupt one is replaced with the corruption handler's value.
 */
public final class FileDataStore {
    public final StoreSerializer serializer;
    public final ReplaceHandler corruptionHandler;
    public final CoroutineScope scope;
    public final FileProducer file;

    public FileDataStore(StoreSerializer serializer, ReplaceHandler corruptionHandler, CoroutineScope scope, FileProducer file) {
        this.serializer = serializer;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
        this.file = file;
    }

    public synchronized Object read() throws IOException {
        try (InputStream input = new FileInputStream(file.produce())) {
            return serializer.readFrom(input);
        } catch (FileNotFoundException e) {
            return serializer.getDefaultValue();
        } catch (IOException e) {
            Object replacement = corruptionHandler.handleCorruption(e);
            write(replacement);
            return replacement;
        }
    }

    public synchronized void write(Object value) throws IOException {
        File target = file.produce();
        target.getParentFile().mkdirs();
        try (OutputStream output = new FileOutputStream(target)) {
            serializer.writeTo(value, output);
        }
    }
}
