/*
 * Stand-in for the OpenTok cloud and the other side of the call (the doctor), not part of the
 * SDK: the entry point through which a test or the example plays the doctor. No network is used.
 * The app's Session connects to nothing; this class is the session's other participant.
 * Call it on the main thread; what the app gets is posted to the main looper (idle it).
 *
 * A typical call:
 *   CallSimulator.reset();
 *   CallSimulator.doctorJoins("Dr. Garcia");  // the doctor is in the call (before or after the app)
 *   // ... the app connects: onConnected, then onStreamReceived with the doctor's stream
 *   CallSimulator.sendSignal("take-spo2h");   // a signal from the doctor to the session
 *   CallSimulator.lastSignal("measure");      // what the app sent last with that type
 *   CallSimulator.doctorLeaves();             // onStreamDropped
 *
 * What the app sends while connected reaches the doctor: signals (each is also printed as
 * "doctor <- TYPE DATA"; read them with signals/lastSignal), the video frames of its publisher
 * (frameCount, lastFrame) and the audio written to its audio device (soundSamplesHeard).
 * sessionId tells which session the app joined, isDoctorHeard whether it plays the doctor's sound.
 * connectionLost/connectionBack give onReconnecting/onReconnected, sessionError an onError.
 */
package com.opentok.android;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class CallSimulator {

    private static final AtomicLong ids = new AtomicLong();
    private static final List<String[]> signals = new ArrayList<>();
    private static Session session;
    private static Connection doctorConnection;
    private static Stream doctorStream;
    private static int frames;
    private static byte[] lastFrame;
    private static int lastFrameWidth;
    private static int lastFrameHeight;
    private static long soundSamples;

    private CallSimulator() {
    }

    /** No session, no doctor, nothing received, no custom audio device set. */
    public static synchronized void reset() {
        AudioDeviceManager.setAudioDevice(null);
        session = null;
        doctorConnection = null;
        doctorStream = null;
        signals.clear();
        frames = 0;
        lastFrame = null;
        lastFrameWidth = 0;
        lastFrameHeight = 0;
        soundSamples = 0;
    }

    /** The doctor joins the call and publishes a stream of that name. */
    public static void doctorJoins(String name) {
        if (doctorStream != null) {
            return;
        }
        doctorConnection = new Connection(newId("connection"));
        doctorStream = new Stream(name);
        Session current = session;
        if (current != null && current.isConnected()) {
            current.doctorStreamReceived(doctorStream);
        }
    }

    /** The doctor leaves the call: the app gets onStreamDropped. */
    public static void doctorLeaves() {
        Stream gone = doctorStream;
        doctorStream = null;
        doctorConnection = null;
        Session current = session;
        if (gone != null && current != null && current.isConnected()) {
            current.doctorStreamDropped(gone);
        }
    }

    /** A signal from the doctor to the session, with no data. */
    public static void sendSignal(String type) {
        sendSignal(type, "");
    }

    /** A signal from the doctor to the session; the app gets it only while connected. */
    public static void sendSignal(String type, String data) {
        Session current = session;
        if (doctorConnection != null && current != null && current.isConnected()) {
            current.deliverSignal(type, data, doctorConnection);
        }
    }

    /** The network drops: the app's session is reconnecting. */
    public static void connectionLost() {
        Session current = session;
        if (current != null) {
            current.reconnecting(true);
        }
    }

    /** The network is back: the app's session reconnected. */
    public static void connectionBack() {
        Session current = session;
        if (current != null) {
            current.reconnecting(false);
        }
    }

    /** The session fails (e.g. the connection is lost for good): the app gets onError. */
    public static void sessionError(String message) {
        Session current = session;
        if (current != null) {
            current.error(message);
        }
    }

    /** The id of the session the app is connected to, or null when it is not connected. */
    public static String sessionId() {
        Session current = session;
        return current != null && current.isConnected() ? current.getSessionId() : null;
    }

    /** Whether the app receives the doctor's stream with its sound on (not muted). */
    public static boolean isDoctorHeard() {
        Session current = session;
        if (current == null || !current.isConnected()) {
            return false;
        }
        for (SubscriberKit subscriber : current.subscribers) {
            if (subscriber.getStream() == doctorStream && subscriber.getSubscribeToAudio()) {
                return true;
            }
        }
        return false;
    }

    /** The signals the doctor received from the app, in order, as "TYPE DATA". */
    public static synchronized List<String> signals() {
        List<String> all = new ArrayList<>();
        for (String[] signal : signals) {
            all.add(signal[0] + " " + signal[1]);
        }
        return all;
    }

    /** The data of the last signal of that type the doctor received, or null if none. */
    public static synchronized String lastSignal(String type) {
        for (int i = signals.size() - 1; i >= 0; i--) {
            if (signals.get(i)[0].equals(type)) {
                return signals.get(i)[1];
            }
        }
        return null;
    }

    /** How many video frames the doctor received. */
    public static synchronized int frameCount() {
        return frames;
    }

    /** The last frame received (NV21), with lastFrameWidth/Height; null if none. */
    public static synchronized byte[] lastFrame() {
        return lastFrame;
    }

    public static synchronized int lastFrameWidth() {
        return lastFrameWidth;
    }

    public static synchronized int lastFrameHeight() {
        return lastFrameHeight;
    }

    /** How many non-silent audio samples the doctor heard. */
    public static synchronized long soundSamplesHeard() {
        return soundSamples;
    }

    // The SDK stand-in's side.

    static String newId(String kind) {
        return kind + "-" + ids.incrementAndGet();
    }

    static Stream doctorStream() {
        return doctorStream;
    }

    static void sessionConnected(Session connected) {
        session = connected;
    }

    static void sessionDisconnected(Session disconnected) {
        if (session == disconnected) {
            session = null;
        }
    }

    static void signalFromApp(String type, String data) {
        if (doctorConnection == null) {
            return;
        }
        synchronized (CallSimulator.class) {
            signals.add(new String[]{type, data == null ? "" : data});
        }
        System.out.println("  doctor <- " + type + " " + (data == null ? "" : data));
    }

    static synchronized void frameFromApp(byte[] data, int format, int width, int height) {
        if (doctorConnection == null) {
            return;
        }
        frames++;
        lastFrame = data.clone();
        lastFrameWidth = width;
        lastFrameHeight = height;
    }

    static void audioFromApp(short[] samples) {
        Session current = session;
        if (current == null || doctorConnection == null) {
            return;
        }
        boolean sending = false;
        for (PublisherKit publisher : current.publishers) {
            sending |= publisher.isSendingAudio();
        }
        if (!sending) {
            return;
        }
        int sound = 0;
        for (short sample : samples) {
            if (sample != 0) {
                sound++;
            }
        }
        synchronized (CallSimulator.class) {
            soundSamples += sound;
        }
    }

    static void audioDeviceCapture(boolean start) {
        BaseAudioDevice device = AudioDeviceManager.getAudioDevice();
        if (device == null) {
            return;
        }
        if (start) {
            device.initCapturer();
            device.startCapturer();
        } else {
            device.stopCapturer();
        }
    }

    static void audioDeviceRender(boolean start) {
        BaseAudioDevice device = AudioDeviceManager.getAudioDevice();
        if (device == null) {
            return;
        }
        if (start) {
            device.initRenderer();
            device.startRenderer();
        } else {
            device.stopRenderer();
        }
    }
}
