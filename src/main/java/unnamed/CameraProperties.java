package unnamed;

/** A camera's fixed properties; CameraPropertiesImpl reads them from its characteristics. */
public interface CameraProperties {
}
