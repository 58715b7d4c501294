package unnamed;

/** Owns a case view and names it. */
public final class CaseOwner {
    public final CaseView view;
    public String name;

    public CaseOwner(CaseView view) {
        this.view = view;
    }
}
