/*
 * Bundles a key, a byte payload and a flag marking those bytes as compressed; each field is set
 * once.
 */
package unnamed;

public final class PayloadHolder {
    public final PayloadKey key;
    public final byte[] data;
    public final boolean compressed;

    public PayloadHolder(PayloadKey key, byte[] data, boolean compressed) {
        this.key = key;
        this.data = data;
        this.compressed = compressed;
    }
}
