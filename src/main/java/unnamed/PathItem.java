/*
 * Holds one path string, fixed at construction.
 */
package unnamed;

public final class PathItem {
    public final String path;

    public PathItem(String path) {
        this.path = path;
    }
}
