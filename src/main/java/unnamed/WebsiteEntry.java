package unnamed;

/** A contact's website: url, label, and the metadata of its stored row (null for a new one). */
public final class WebsiteEntry {
    public final String url;
    public final LabelInfo label;
    public final ContactMetadata metadata;

    public WebsiteEntry(String url, LabelInfo label, ContactMetadata metadata) {
        this.url = url;
        this.label = label;
        this.metadata = metadata;
    }
}
