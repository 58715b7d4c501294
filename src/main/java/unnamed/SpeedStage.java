package unnamed;

import java.nio.ByteBuffer;

/** The stage that changes speed and pitch; its state as the chain sets it up. */
public final class SpeedStage implements AudioStage {
    public float speed;
    public float pitch;
    public StreamFormat pendingInputFormat;
    public StreamFormat pendingOutputFormat;
    public StreamFormat inputFormat;
    public StreamFormat outputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
}
