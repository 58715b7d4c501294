/*
 * Zoom through the sensor crop region: reports the ratio bounds and current crop, and adds zoom
 * settings to a request builder.
 */
package unnamed;

import android.graphics.Rect;

/** Zoom by crop region. */
public interface ZoomController {
    float getMinZoomRatio();

    float getMaxZoomRatio();

    Rect getCropRegion();

    RequestUpdate applyZoom(float zoomRatio, RequestOptions builder);

    RequestUpdate getCropRegionRequest(RequestOptions builder);
}
