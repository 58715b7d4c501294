/*
 * isSubPath("/a/b/c", "/a/b", false) is true: only the prefix is compared.
 */
package unnamed;

public final class PathUtils {
    public static boolean isSubPath(String path, String directory, boolean ignoreCase) {
        return path.regionMatches(ignoreCase, 0, directory, 0, directory.length());
    }
}
