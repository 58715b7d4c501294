/*
 * Pairs a Handle with a byte tag giving its kind.
 */
package unnamed;

public final class TaggedRef {
    public final byte kind;
    public final Handle handle;

    public TaggedRef(Handle handle, byte kind) {
        this.kind = kind;
        this.handle = handle;
    }
}
