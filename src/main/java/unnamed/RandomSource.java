/*
 * Holds one shared java.util.Random, created when the class loads.
 */
package unnamed;

import java.util.Random;

public final class RandomSource {
    public static final Random DEFAULT = new Random();
}
