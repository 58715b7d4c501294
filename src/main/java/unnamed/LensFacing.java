/*
 * Lens direction enum whose constants carry a fixed integer code, REAR 0 and FRONT 1, read through
 * getRaw rather than taken from declaration order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LensFacing {
    REAR(0),
    FRONT(1);

    public static final LensFacingCompanion Companion = new LensFacingCompanion();
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int raw;

    public final int getRaw() {
        return this.raw;
    }

    LensFacing(int raw) {
        this.raw = raw;
    }
}
