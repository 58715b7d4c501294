/*
 * Measurable whose info pairs an Integer range with a default mode; both are fixed at
 * construction, and the range is read through range().
 */
package unnamed;

import android.util.Range;

public final class QualityRange implements Measurable {
    public final Info info;

    public QualityRange(Range<Integer> range, int defaultMode) {
        this.info = new Info(range, defaultMode);
    }

    public static final class Info {
        private final Range<Integer> range;
        // -1 when no mode is set.
        public final int defaultMode;

        Info(Range<Integer> range, int defaultMode) {
            this.range = range;
            this.defaultMode = defaultMode;
        }

        public Range<Integer> range() {
            return range;
        }
    }
}
