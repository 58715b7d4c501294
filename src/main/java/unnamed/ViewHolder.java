/*
 * Holds a single public mutable field, with no accessors or logic.
 */
package unnamed;

public final class ViewHolder {
    public io.flutter.view.d view;
}
