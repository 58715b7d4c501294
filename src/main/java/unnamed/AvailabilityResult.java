package unnamed;

/** Whether the requested modules are available, with the availability status. */
public final class AvailabilityResult {
    public final int status;
    public final boolean available;

    public AvailabilityResult(int status, boolean available) {
        this.status = status;
        this.available = available;
    }
}
