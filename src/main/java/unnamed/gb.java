package unnamed;

// The pruning queue as its item processor sees it: c processes one item.
public class gb {
    public final Object c;

    public gb(Object processor) {
        this.c = processor;
    }
}
