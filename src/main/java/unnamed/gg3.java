package unnamed;

// Holder of one value of any type.
public final class gg3 {
    public Object H;
}
