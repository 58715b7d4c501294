package unnamed;

/** TaskStatus under the name the chunk-stitching code uses. */
public interface CameraStatus {
    TaskStatus complete = TaskStatus.complete;
    TaskStatus failed = TaskStatus.failed;
}
