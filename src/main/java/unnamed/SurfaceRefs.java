/*
 * Counts users on a list of SurfaceHandles, changing each count under that handle's own monitor.
 */
package unnamed;

import java.util.List;

public final class SurfaceRefs {
    // Adds a user to every surface, or to none when one is closed.
    public static void incrementAll(List<?> surfaces) throws SurfaceClosedException {
        for (int i = 0; i < surfaces.size(); i++) {
            SurfaceHandle surface = (SurfaceHandle) surfaces.get(i);
            synchronized (surface) {
                if (surface.closed) {
                    // Undoes the increments already made on the earlier surfaces before throwing.
                    // If the third surface (i = 2) is closed, the first two are decremented, so no
                    // count stays raised.
                    decrementAll(surfaces.subList(0, i));
                    throw new SurfaceClosedException("Cannot begin use on a closed surface.");
                }
                surface.useCount++;
            }
        }
    }

    /**
     * Lowers each count by one without checking closed or stopping at zero.
     */
    public static void decrementAll(List<?> surfaces) {
        for (Object item : surfaces) {
            SurfaceHandle surface = (SurfaceHandle) item;
            synchronized (surface) {
                surface.useCount--;
            }
        }
    }
}
