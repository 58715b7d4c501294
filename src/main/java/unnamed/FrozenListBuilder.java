package unnamed;

/** Builds a FrozenArrayList. */
public final class FrozenListBuilder extends ImmutableCollectionBuilder {
    public FrozenListBuilder(int initialCapacity) {
        super(initialCapacity);
    }

    public FrozenArrayList build() {
        // The built list shares the array, so the next add copies it first.
        copyOnWrite = true;
        return new FrozenArrayList(contents, size);
    }
}
