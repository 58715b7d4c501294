/*
 * Appends a value and then a suffix to a builder and returns the whole text, so "a" with "b" and
 * "c" gives "abc".
 */
package unnamed;

/** String building helpers. */
public final class StringBuilders {
    public static String appendAndFinish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
