/*
 * Holds a CameraPair behind a kotlin Lazy, which callers read through value, alongside an
 * ErrorReporter.
 */
package unnamed;

import kotlin.Lazy;

public final class CameraSetup {
    public final Lazy<CameraPair> cameraPair;
    public final ErrorReporter errorReporter;

    public CameraSetup(Lazy<CameraPair> cameraPair, ErrorReporter errorReporter) {
        this.cameraPair = cameraPair;
        this.errorReporter = errorReporter;
    }
}
