/*
 * Empty abstract base with no members; it declares only a type.
 */
package unnamed;

public abstract class ValidationResultMap {
}
