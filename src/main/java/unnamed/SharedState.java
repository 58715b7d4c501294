package unnamed;

// State shared by the users of one channel: primary (a flow or a counter), the channel and the scope.
public class SharedState {
    public final Object primary;
    public final Object channel;
    public final Object scope;

    public SharedState(Object primary, Object channel, Object scope) {
        this.primary = primary;
        this.channel = channel;
        this.scope = scope;
    }
}
