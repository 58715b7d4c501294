package unnamed;

// A surface shared by use: useCount counts its users; a closed one takes no new user.
public class SurfaceHandle {
    public int useCount;
    public boolean closed;
}
