/*
 * Builds one string from any iterable by appending each item's string form, with the separator
 * placed only between items.
 */
package unnamed;

/** Joins the text of items with a separator. */
public final class TextJoiner {
    public final String separator;
    public final byte tag;

    public TextJoiner(String separator, byte tag) {
        this.separator = separator;
        this.tag = tag;
    }

    public String join(Iterable items) {
        StringBuilder builder = new StringBuilder();
        // A separator is added only once the builder already holds text, so leading empty items
        // vanish: "", "a" with "," give "a", but "a", "", "b" give "a,,b".
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
