package unnamed;

import android.graphics.Rect;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public interface GestureExclusionHost extends HostInfo, ExclusionHostBase {

    boolean isEnabled();

    Set getAllowedSet();

    Set getPositionSet();

    Set getExclusionSet();

    String getName();

    boolean isActive();

    default GestureExclusionHost self() { return this; }

    List getRectsForPosition(int position);

    default void setGlobalListener(final LoadResult listener) {
        // requireNonNull rejects null before the shared static holder is replaced. Because the holder
        // is global, the last call wins across all hosts.
        Objects.requireNonNull(listener);
        LoadResultHolder.current = listener;
    }

    Object getTag();

    InsetsState getInsets();

    Rect getBounds();
}
