package unnamed;

import android.util.Log;

/** Posted by the pump when an error ended its loop (tag 6, the only one used). */
public final class TaggedAction implements Runnable {

    public TaggedAction(byte tag) {
    }

    @Override
    public final void run() {
        Log.w("StreamPump", "Pump stopped by an error; waiting for stop.");
    }
}
