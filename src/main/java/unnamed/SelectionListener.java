/*
 * Callbacks told, by view id, when a view becomes selected or deselected.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(int viewId);

    void onDeselected(int viewId);
}
