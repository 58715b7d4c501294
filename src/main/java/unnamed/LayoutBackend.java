package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

// Source of an activity's window-layout changes, delivered to listeners on their executor.
public interface LayoutBackend {
    void registerListener(Activity activity, Executor executor, Consumer<Object> listener);

    void unregisterListener(Consumer<Object> listener);
}
