/*
 * Stand-in for the lt.sdk stethoscope SDK: a stethoscope found by a scan. It talks to no hardware;
 * a test builds one with the state the device reports when its data is synchronised after
 * connecting, and hands it to StethoscopeTool.setDeviceInRange.
 */
package lt.sdk.ble;

public class BleDevice {

    private final String address;
    private int volumeLevel;
    private int echoMode;

    /**
     * @param address     Bluetooth address of the device, e.g. "00:11:22:33:44:55" (must be valid)
     * @param volumeLevel volume level held by the device
     * @param echoMode    echo mode held by the device: 0 heart, 1 lungs
     */
    public BleDevice(String address, int volumeLevel, int echoMode) {
        this.address = address;
        this.volumeLevel = volumeLevel;
        this.echoMode = echoMode;
    }

    public String getAddress() {
        return address;
    }

    public int getVolumeLevel() {
        return volumeLevel;
    }

    public void setVolumeLevel(int volumeLevel) {
        this.volumeLevel = volumeLevel;
    }

    public int getEchoMode() {
        return echoMode;
    }

    public void setEchoMode(int echoMode) {
        this.echoMode = echoMode;
    }
}
