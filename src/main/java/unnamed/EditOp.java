/*
 * The kind of an edit: add, remove, or nothing to do.
 */
package unnamed;

public enum EditOp {
    ADD, REMOVE, NO_OP
}
