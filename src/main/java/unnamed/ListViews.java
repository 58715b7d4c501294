package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

/** Live views of lists. */
public final class ListViews {
    /** Each read maps the list's item through the function. */
    public static List transform(List list, Function function) {
        return new AbstractList() {
            @Override
            public Object get(int index) {
                return function.apply(list.get(index));
            }

            @Override
            public int size() {
                return list.size();
            }
        };
    }
}
