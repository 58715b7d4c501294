package unnamed;

/** Holds the Bus a listener was registered on. */
public final class Holder {
    public final Bus bus;

    public Holder(Bus bus) {
        this.bus = bus;
    }
}
