package unnamed;

/** Shows cached case results; refresh redraws it once it is dirty. */
public final class CaseView {
    public final CaseController controller = new CaseController();
    public boolean dirty;
    public int drawn;

    public void refresh() {
        if (dirty) {
            dirty = false;
            drawn = controller.cache.entries.size();
        }
    }
}
