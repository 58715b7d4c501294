/*
 * Returns the host given at construction and always reports itself as not initialized.
 */
package unnamed;

public final class ViewSource implements HostProvider {
    public final Host owner;

    public ViewSource(Host owner) {
        this.owner = owner;
    }

    @Override
    public final Host getHost() {
        return owner;
    }

    @Override
    public final boolean isInitialized() {
        return false;
    }
}
