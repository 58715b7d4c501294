/*
 * Immutable camera id that renders as CameraIdentifier(id); it can only be constructed inside the
 * package.
 */
package unnamed;

public final class CameraIdentifier {
    public final String id;

    CameraIdentifier(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "CameraIdentifier(" + id + ")";
    }
}
