package unnamed;

// A release action tagged by kind (the loader's executor holds one), and the null-value failure.
public final class CommonSupport {
    public final byte kind;

    public CommonSupport(byte kind) {
        this.kind = kind;
    }

    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }
}
