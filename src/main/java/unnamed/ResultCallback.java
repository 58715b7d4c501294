package unnamed;

/** Another name of ReplyChannel for the handlers given a call's result callback. */
public interface ResultCallback extends ReplyChannel {
}
