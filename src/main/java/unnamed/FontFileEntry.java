/*
 * One font file's style: its weight and whether it is italic.
 */
package unnamed;

public final class FontFileEntry {
    public final int weight;
    public final boolean italic;

    public FontFileEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
