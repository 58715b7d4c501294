package unnamed;

public final class CameraCandidate {
    // The candidate's frame rate.
    public final int id;

    public CameraCandidate(int id) {
        this.id = id;
    }
}
