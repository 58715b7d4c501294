package unnamed;

/** A playback session: the items it plays. */
public class Session {
    public final ItemList items = new ItemList();
    // The camera this session waits on (a), and the hold it lets go once that camera has ended (d).
    public final CameraStateSource a = new CameraStateSource();
    public final Hold d = new Hold();

    public static final class Hold {
        public boolean held = true;

        public void b() {
            held = false;
        }
    }

    public ItemList getItems() {
        return items;
    }
}
