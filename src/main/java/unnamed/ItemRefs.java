package unnamed;

import java.util.ArrayList;

/** The items an observer watches, in order. */
public final class ItemRefs {
    public final ArrayList<Item> items = new ArrayList<>();

    /** The item's position in its list now, or -1 once it has left. */
    public static int indexOf(Item item) {
        return item.refs.items.indexOf(item);
    }
}
