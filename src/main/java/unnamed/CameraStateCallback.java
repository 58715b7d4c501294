package unnamed;

// Holds a camera's latest state and error as the opener reports them.
public class CameraStateCallback {
    public volatile Object state;
    public volatile CameraErrorState error;

    public void update(Object state, CameraErrorState error) {
        this.state = state;
        this.error = error;
    }
}
