package unnamed;

import android.util.Size;

import java.util.List;

public final class SizedConfig extends ConfigBase {
    public SizedConfig(Size size, int i, String listener, Quality quality, Scaler session, Transform params, Options useCase, List toString) {
        // All arguments are passed unchanged to ConfigBase.
        super(size, i, listener, quality, session, params, useCase, toString);
    }
}
