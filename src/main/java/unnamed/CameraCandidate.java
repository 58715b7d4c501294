package unnamed;

public final class CameraCandidate {
    // The candidate's frame rate.
    public final int frameRate;

    public CameraCandidate(int frameRate) {
        this.frameRate = frameRate;
    }
}
