package unnamed;

/** The stage that skips silence; its state as the chain sets it up. */
public final class SilenceStage implements AudioStage {
    public int state;
    public int pendingSize;
    public int outputSize;
    public long silenceStartUs;
    public long silenceEndUs;
}
