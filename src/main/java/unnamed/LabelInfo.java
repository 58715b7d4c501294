package unnamed;

/** A label name ("homepage", "work", "custom" ...) and the text of a custom label. */
public final class LabelInfo {
    public final String type;
    public final String customLabel;

    public LabelInfo(String type, String customLabel) {
        this.type = type;
        this.customLabel = customLabel;
    }
}
