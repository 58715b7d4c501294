package unnamed;

public final class Coroutines extends Launcher {
}
