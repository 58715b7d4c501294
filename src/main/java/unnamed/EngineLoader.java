package unnamed;

import io.flutter.embedding.engine.FlutterJNI;
import java.util.concurrent.ExecutorService;

/** Loads the engine through its native interface, on the given pool. */
public final class EngineLoader {
    public final FlutterJNI flutterJNI;
    public final ExecutorService executor;

    public EngineLoader(FlutterJNI flutterJNI, ExecutorService executor) {
        this.flutterJNI = flutterJNI;
        this.executor = executor;
    }
}
