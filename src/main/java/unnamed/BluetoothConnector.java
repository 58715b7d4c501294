/*
 * Holds a Bluetooth device address and a mutable connected flag.
 */
package unnamed;

public class BluetoothConnector {
    public final String deviceAddress;
    public boolean connected;

    public BluetoothConnector(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }
}
