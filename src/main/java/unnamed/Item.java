package unnamed;

/** An entry of an ItemRefs list; it joins the list when made. */
public final class Item {
    public final ItemRefs refs;

    public Item(ItemRefs refs) {
        this.refs = refs;
        refs.items.add(this);
    }
}
