/*
 * Stand-in for the lt.sdk stethoscope SDK: data reported by a connected stethoscope.
 */
package lt.sdk.stethoscope;

public interface OnStethoscopeDataListener {

    void onResult(int heartRate);

    /**
     * @param code -1 data synchronisation timed out, 0 minimum volume reached, 10 maximum volume
     *             reached
     */
    void onException(int code);

    /**
     * true when the synchronisation of the device data starts, false when it ends.
     */
    void onSynchronizingDeviceData(boolean state);

    void onBatteryLevelChanged(int level);

    void onVolumeLevelChanged(int level);

    /**
     * @param mode 0 heart, 1 lungs
     */
    void onEchoModeSwitch(int mode);

    /**
     * Filtered audio while recording: 16-bit samples, mono, 8000 Hz.
     */
    void onFilteredAudioData(short[] audioData);

    void onRawAudioData(short[] audioData);
}
