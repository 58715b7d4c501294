package unnamed;

/** A case request: its id and its result, null while it has none. */
public final class CaseRequest {
    private final int id;
    private final CaseResult result;

    public CaseRequest(int id, CaseResult result) {
        this.id = id;
        this.result = result;
    }

    public int getId() {
        return id;
    }

    public CaseResult getResult() {
        return result;
    }
}
