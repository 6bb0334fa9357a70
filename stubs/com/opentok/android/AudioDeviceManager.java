/*
 * Stand-in for the OpenTok Android SDK's audio device registry (com.opentok.android
 * .AudioDeviceManager): the custom audio device the SDK uses for every session.
 */
package com.opentok.android;

public class AudioDeviceManager {

    private static BaseAudioDevice audioDevice;

    public static void setAudioDevice(BaseAudioDevice device) {
        audioDevice = device;
    }

    public static BaseAudioDevice getAudioDevice() {
        return audioDevice;
    }
}
