package unnamed;

/** A frozen list over the first size items of an array. */
public class FrozenArrayList extends FrozenList {
    private final Object[] items;
    private final int size;

    public FrozenArrayList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
