package unnamed;

public final class gd extends ErrorLogger {
}
