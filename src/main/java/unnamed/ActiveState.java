/*
 * A StateBase subclass carrying one integer level, fixed at construction.
 */
package unnamed;

public final class ActiveState extends StateBase {
    public final int level;

    public ActiveState(int level) {
        this.level = level;
    }
}
