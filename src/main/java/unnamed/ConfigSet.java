/*
 * Keeps a collection of items and two lazy views of it. ranges feeds the upper bound of each
 * QualityRange's range into a CameraRangeBuilder. session is the first QualityRange, or null when
 * there is none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;

// The measurables of a camera configuration: ranges spans their frame rates, session is the first.
public final class ConfigSet {
    public final Collection<Object> items;
    public final Lazy<CameraRangeBuilder> ranges;
    public final Lazy<QualityRange> session;

    public ConfigSet(Collection<?> items, boolean copy) {
        // Without copy, the caller's collection is shared and add writes into it.
        this.items = copy ? new ArrayList<>(items) : (Collection<Object>) items;
        // Each lazy reads items only on first use; items added after that are not reflected.
        ranges = LazyKt.lazy(() -> {
            CameraRangeBuilder builder = new CameraRangeBuilder();
            for (Object item : this.items) {
                if (item instanceof QualityRange) {
                    builder.add(((QualityRange) item).info.range().getUpper());
                }
            }
            return builder;
        });
        session = LazyKt.lazy(() -> {
            for (Object item : this.items) {
                if (item instanceof QualityRange) {
                    return (QualityRange) item;
                }
            }
            return null;
        });
    }

    public void add(Measurable measurable) {
        items.add(measurable);
    }
}
