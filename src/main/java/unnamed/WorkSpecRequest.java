package unnamed;

/** A request to run one generation of a work spec, given as "id" or "id#generation". */
public final class WorkSpecRequest {
    public final String workSpecId;

    public WorkSpecRequest(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
