/*
 * Collects int values and builds a QualityRange over their minimum and maximum.
 */
package unnamed;

import android.util.Range;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Collects values into one range; present once a value was added.
public final class CameraRangeBuilder {
    private final List<Integer> values = new ArrayList<>();

    public CameraRangeBuilder add(int value) {
        values.add(value);
        return this;
    }

    public boolean isPresent() {
        return !values.isEmpty();
    }

    /**
     * Call only when isPresent is true, since Collections.min throws on an empty list; adding 30,
     * 15 and 24 gives [15, 30].
     */
    public QualityRange build() {
        return new QualityRange(new Range<>(Collections.min(values), Collections.max(values)), -1);
    }
}
