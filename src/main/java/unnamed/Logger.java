package unnamed;

public final class Logger extends WorkLogger {
}
