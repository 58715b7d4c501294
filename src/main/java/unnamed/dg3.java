package unnamed;

// Boolean flag holder.
public final class dg3 {
    public boolean H;
}
