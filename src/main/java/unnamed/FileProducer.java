package unnamed;

import android.content.Context;
import java.io.File;

/** The file of a data store in the app's "datastore" folder; the tag names the store. */
public final class FileProducer {
    public final Context context;
    public final byte tag;

    public FileProducer(Context context, byte tag) {
        this.context = context;
        this.tag = tag;
    }

    public File produce() {
        return new File(context.getFilesDir(), "datastore/store" + tag + ".pb");
    }
}
