package unnamed;

import java.util.ArrayList;

/** A session's media items, in play order. */
public final class ItemList extends ArrayList<Object> {
}
