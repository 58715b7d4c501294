/*
 * Lists session errors; its one constant marks a surface that needs a reset.
 */
package unnamed;

public enum SessionError {
    SESSION_ERROR_SURFACE_NEEDS_RESET
}
