package unnamed;

/** A playback session: the items it plays. */
public class Session {
    public final ItemList items = new ItemList();
    // The camera this session waits on (camera), and the hold it lets go once that camera has ended (hold).
    public final CameraStateSource camera = new CameraStateSource();
    public final Hold hold = new Hold();

    public static final class Hold {
        public boolean held = true;

        public void release() {
            held = false;
        }
    }

    public ItemList getItems() {
        return items;
    }
}
