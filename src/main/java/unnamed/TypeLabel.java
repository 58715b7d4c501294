package unnamed;

/** A Data row's type column and, for a custom type, its label column. */
public final class TypeLabel {
    public final int type;
    public final String label;

    public TypeLabel(int type, String label) {
        this.type = type;
        this.label = label;
    }
}
