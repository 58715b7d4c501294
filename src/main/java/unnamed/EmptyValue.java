package unnamed;

/** The value that stands for "none given". */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
