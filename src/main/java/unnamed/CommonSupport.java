package unnamed;

// The support object the loader's executor holds, and the null-value failure.
public final class CommonSupport {
    public CommonSupport(byte kind) {
    }

    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }
}
