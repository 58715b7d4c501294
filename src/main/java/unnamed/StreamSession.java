package unnamed;

import java.io.IOException;
import java.io.OutputStream;

// A Bluetooth device session with its open output stream, answered to callers by streamId.
public class StreamSession extends BluetoothConnector {
    public final int streamId;
    public OutputStream outputStream;

    public StreamSession(String deviceAddress, int streamId) {
        super(deviceAddress);
        this.streamId = streamId;
    }

    public void closeStream() throws IOException {
        outputStream.close();
        outputStream = null;
        connected = false;
    }
}
