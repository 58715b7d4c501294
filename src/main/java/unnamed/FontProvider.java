package unnamed;

/** The emoji font configuration found on the device; provider loads the font. */
public final class FontProvider {
    public final Object provider;

    public FontProvider(Object provider) {
        this.provider = provider;
    }
}
