/*
 * Drives the VideoRoom plug-in and the VideoActivity call screen end to end under Robolectric,
 * reading what JavaScript hears from the host's returned messages and what the doctor hears from
 * CallSimulator's recorded signals, frames and sound. Every test starts from reset simulators, a
 * started host and five registered room events, and tearDown undoes this in reverse: activity,
 * plug-in session, host, simulators. The helpers find views across shown dialogs and the current
 * screen, tap them, and advance the main looper so that posted and delayed work runs. The screen
 * field starts as the host activity and moves to the call screen once openCall builds it.
 */
package com.pelbetor.cordova.plugin.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.linktop.Simulator;
import com.opentok.android.CallSimulator;
import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.videoroom.VideoActivity;
import com.pelbetor.example.HostBridge;
import com.serenegiant.usb.CameraSimulator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import lt.sdk.ble.BleDevice;
import lt.sdk.stethoscope.StethoscopeTool;
import zalvotia.net.cn.sdk.iweightlibrary.IWeightSDK;

/**
 * The video room (issue 10): the plug-in through the real Cordova host, the call screen opened as
 * a push notification opens it, the doctor played through the OpenTok stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * TOKEN must match in three places: it is registered on the backend, passed as start's access
     * token and as the call intent's token, and sent as the bearer in doctorHangsUp.
     */
    private static final String TOKEN = "token-1";
    private static final String USER = "12345678Z";
    private static final String SESSION = "session-1";

    private final HostBridge host = new HostBridge();
    private Activity screen;
    /**
     * Set only by openCall; it stays null in the plug-in tests, which is why tearDown checks it.
     */
    private ActivityController<VideoActivity> call;

    @Before
    public void setUp() throws Exception {
        // All three simulators are reset through static calls, so whatever an earlier test left in
        // them is cleared before the host starts.
        CallSimulator.reset();
        CameraSimulator.reset();
        Simulator.reset();
        host.start();
        screen = host.activity;
        Settings.Secure.putInt(host.activity.getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
        host.backend.addToken(TOKEN);
        // USER is the id that start's last argument and every call payload's userId refer to.
        host.backend.addUser(USER, "Ana", null, "female", 40, 165);
        // Each event is registered through the plug-in's "on" before any start, and the tests
        // later look for "\"name\":\"<event>\"" in the returned messages.
        for (String event : new String[]{"authLost", "hangupButtonPushed", "publisherConnected", "videoCallEndWithError", "subscriberDisconnected"}) {
            host.call("VideoRoom", "on", "[\"" + event + "\"]");
        }
    }

    @After
    public void tearDown() throws Exception {
        if (call != null) {
            call.destroy();
        }
        // Runs even when a test already ended the session, and it runs before host.stop() so the
        // plug-in can still answer.
        host.call("VideoRoom", "finish", "[]");
        host.stop();
        CallSimulator.reset();
        CameraSimulator.reset();
        Simulator.reset();
    }

    // The plug-in's start: [api key, token, session, bad-connection text, subtitles, access token,
    // expiry, user].
    private List<String> start() throws Exception {
        // The JSON array is assembled by concatenation: strings are quoted, while the subtitles
        // flag (1) and the expiry (epoch milliseconds) are bare numbers.
        List<String> messages = host.call("VideoRoom", "start", "[\"api-key\", \"ot-token\", \"" + SESSION
                + "\", \"Bad connection\", 1, \"" + TOKEN + "\", " + inAnHour() + ", \"" + USER + "\"]");
        // The first message is the direct reply; the 300 ms idle collects what arrives afterwards,
        // such as publisherConnected.
        messages.addAll(host.idle(300));
        return messages;
    }

    private static long inAnHour() {
        // One hour is 60 × 60 × 1000 = 3,600,000 ms past the current time.
        return System.currentTimeMillis() + 3_600_000L;
    }

    private static boolean has(List<String> messages, String part) {
        // A plain substring match, so a part such as "\"name\":\"authLost\"" matches wherever it
        // appears in a message.
        return messages.stream().anyMatch(message -> message.contains(part));
    }

    /**
     * Searches the windows of shown dialogs before the current screen. Each dialog's decor view is
     * inserted at index 0, so the dialog listed last is searched first. The first match that is
     * actually shown wins. A view that is hidden, or absent, yields null, and that is what
     * assertNull(find(...)) relies on.
     */
    private View find(int id) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        roots.add(screen.getWindow().getDecorView());
        for (View root : roots) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private String text(int id) {
        View view = find(id);
        // Assumes the id names a TextView; it gives null rather than failing when the view is not
        // shown.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private List<String> tap(int id) throws Exception {
        View view = find(id);
        // The assertion message uses the id's resource entry name, so a failure names the missing
        // view.
        assertNotNull(screen.getResources().getResourceEntryName(id) + " not on screen", view);
        view.performClick();
        // Returns only the messages produced in the 400 ms after the click.
        return host.idle(400);
    }

    /** Lets the app run until the condition holds (at most 5 s): the backend answers on its own threads. */
    private void waitFor(BooleanSupplier condition) throws Exception {
        // The loop runs at most 50 rounds of 100 ms, which is 5 s. It ends quietly on timeout, so
        // every caller asserts the condition afterwards.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            host.idle(100);
        }
    }

    private void idleFor(long millis) throws Exception {
        // Moves the main looper's clock forward, so timers posted with delays up to millis fire.
        // The extra idle then collects what they produce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        host.idle(100);
    }

    private static String signal(String type) {
        // Gives null when the doctor was never sent a signal of that type, which the USB camera
        // test relies on.
        return CallSimulator.lastSignal(type);
    }

    //region V1: the plug-in

    @Test
    public void v1StartJoinsTheCallOverTheWebViewAndFinishLeavesIt() throws Exception {
        CallSimulator.doctorJoins("Dr. Garcia");
        List<String> started = start();
        assertTrue(started.toString(), started.get(0).startsWith("S01 VideoRoom6"));
        assertTrue(started.toString(), has(started, "\"name\":\"publisherConnected\""));
        // Session and token reach OpenTok as the plug-in names them.
        assertEquals(SESSION, CallSimulator.sessionId());
        // Laid over the web view, with the doctor's stream in it.
        assertSame(host.activity.getAppView().getView().getParent(), find(R.id.videocall_container).getParent());
        assertEquals(1, ((ViewGroup) find(R.id.subscriber_container)).getChildCount());
        // A second start while a session is open is refused with "already initialized", whatever
        // its arguments.
        assertTrue(has(host.call("VideoRoom", "start", "[\"k\", \"t\", \"s\", \"b\", 0, \"a\", 1, \"u\", \"\"]"), "already initialized"));

        // backPressed is answered, but the overlay stays shown, as the next assertion checks.
        assertTrue(host.call("VideoRoom", "backPressed", "[]").get(0).startsWith("S01"));
        assertTrue(find(R.id.videocall_container).isShown());

        List<String> finished = host.call("VideoRoom", "finish", "[]");
        assertTrue(finished.get(0).startsWith("S01"));
        assertNull(find(R.id.videocall_container));
        assertNull(CallSimulator.sessionId());
    }

    @Test
    public void v1TheRoomsEventsReachJavaScript() throws Exception {
        CallSimulator.doctorJoins("Dr. Garcia");
        start();
        // Subtitles are on (start's fifth argument); the bad-connection text is start's fourth.
        CallSimulator.sendSignal("subtitle", "Breathe deeply");
        // Each idle lets the simulator's callback run on the main looper before the screen is
        // read.
        host.idle(200);
        assertEquals("Breathe deeply", text(R.id.subtitle_container));
        CallSimulator.connectionLost();
        host.idle(200);
        assertEquals("Bad connection", text(R.id.videoroom_status_textview));
        CallSimulator.connectionBack();
        host.idle(200);
        // Once the connection is back, the status text is hidden, so find returns null.
        assertNull(text(R.id.videoroom_status_textview));

        assertTrue(has(tap(R.id.videoroom_hangup_button), "\"name\":\"hangupButtonPushed\""));
        CallSimulator.doctorLeaves();
        assertTrue(has(host.idle(300), "\"name\":\"subscriberDisconnected\""));
        // New credentials that expire at once: the session is lost.
        List<String> credentials = host.call("VideoRoom", "setCredentials", "[\"token-2\", " + (System.currentTimeMillis() - 1000) + "]");
        assertTrue(credentials.get(0).startsWith("S01"));
        assertTrue(credentials.toString(), has(credentials, "\"name\":\"authLost\""));
        // A failing session tears the room down before JavaScript hears of it.
        CallSimulator.sessionError("lost");
        assertTrue(has(host.idle(300), "\"name\":\"videoCallEndWithError\""));
        assertNull(find(R.id.videocall_container));
        assertNull(CallSimulator.sessionId());
    }

    //endregion

    //region V2: the call screen

    private Intent callIntent(String callId) {
        // As PushManager opens it: the push data is the message's Map.toString().
        Intent intent = new Intent(host.activity, VideoActivity.class);
        // Every extra the call screen reads is set, and the base URL points at the local backend,
        // so accept and reject reach it.
        intent.putExtra(VideoActivity.ARG_NOTIFICATION_ID, 7);
        intent.putExtra(VideoActivity.ARG_ACCESS_TOKEN, TOKEN);
        intent.putExtra(VideoActivity.ARG_BASE_URL, host.backend.getUrlBase());
        intent.putExtra(VideoActivity.ARG_APIKEY, "api-key");
        intent.putExtra(VideoActivity.ARG_APP_MAIN_COLOR, Color.RED);
        intent.putExtra(VideoActivity.ARG_NEW_STETHOSCOPE, true);
        // The data has Map.toString() form, {key=value, ...}, with payload and display as nested
        // JSON strings. The call id comes from the backend, and expiresAt lies one hour ahead.
        intent.putExtra(VideoActivity.ARG_DATA, "{type=video_call_init, payload={\"id\":\"" + callId + "\",\"userId\":\""
                + USER + "\",\"expiresAt\":" + inAnHour() + "}, display={\"caller\":\"Dr. Garcia\"}}");
        return intent;
    }

    private VideoActivity openCall(String callId, boolean permissionsHeld) throws Exception {
        if (permissionsHeld) {
            // Granted on the application, which the call screen's permission checks consult.
            // Without this, the generic permission dialog appears, as the permission tests expect.
            shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        if (call != null) {
            // What Android does once a finished activity is gone.
            call.destroy();
        }
        // setup() drives the activity through create, start and resume. Pointing screen at it
        // makes find and tap search the call screen's window.
        call = Robolectric.buildActivity(VideoActivity.class, callIntent(callId)).setup();
        VideoActivity activity = call.get();
        screen = activity;
        host.idle(300);
        return activity;
    }

    @Test
    public void v2TheCallScreenPicksUpJoinsTheCallAndHangsUp() throws Exception {
        CallSimulator.doctorJoins("Dr. Garcia");
        String callId = host.backend.createVideoCall(USER);
        VideoActivity activity = openCall(callId, true);
        assertEquals("Dr. Garcia", text(R.id.waiting_call_callers_name));

        tap(R.id.waiting_call_accept_button);
        // The accept goes to the backend on its own threads, so the test waits for the doctor's
        // stream to be shown rather than idling a fixed time.
        waitFor(() -> find(R.id.subscriber_container) != null);
        assertEquals("accepted", host.backend.getVideoCallState(callId));
        assertNotNull(CallSimulator.sessionId());
        assertTrue(find(R.id.videocall_container).isShown());
        assertEquals(1, ((ViewGroup) find(R.id.subscriber_container)).getChildCount());

        tap(R.id.videoroom_hangup_button);
        waitFor(activity::isFinishing);
        assertEquals("finished", host.backend.getVideoCallState(callId));
        assertNull(CallSimulator.sessionId());
        assertTrue(activity.isFinishing());
    }

    private void doctorHangsUp(String callId) throws Exception {
        // Plays the doctor ending the call through the backend's HTTP API. setDoOutput plus
        // closing the empty output stream sends a POST with no body, and the backend must answer
        // 200.
        HttpURLConnection connection = (HttpURLConnection) new URL(host.backend.getUrlBase() + "v1/video-calls/" + callId + "/hang-up").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer " + TOKEN);
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void v2OnlyACallFinishedOnTheBackendClosesTheScreenWhenTheDoctorLeaves() throws Exception {
        CallSimulator.doctorJoins("Dr. Garcia");
        String callId = host.backend.createVideoCall(USER);
        VideoActivity activity = openCall(callId, true);
        tap(R.id.waiting_call_accept_button);
        waitFor(() -> find(R.id.subscriber_container) != null);
        // The doctor's stream drops but the call goes on: the screen stays.
        CallSimulator.doctorLeaves();
        // The 600 ms idle gives the screen time to react to the dropped stream, and it must not
        // finish.
        host.idle(600);
        assertFalse(activity.isFinishing());
        assertNotNull(CallSimulator.sessionId());
        // The doctor comes back, then ends the call and leaves: the screen closes.
        CallSimulator.doctorJoins("Dr. Garcia");
        host.idle(300);
        // The order matters: the backend marks the call finished first, and only then does the
        // stream drop, which is what closes the screen.
        doctorHangsUp(callId);
        CallSimulator.doctorLeaves();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertNull(CallSimulator.sessionId());

        // Rejected on the waiting screen: the backend hears it and the screen closes.
        String second = host.backend.createVideoCall(USER);
        activity = openCall(second, true);
        tap(R.id.waiting_call_reject_button);
        waitFor(activity::isFinishing);
        assertEquals("finished", host.backend.getVideoCallState(second));
        assertTrue(activity.isFinishing());

        // Ended remotely while ringing: PushManager's broadcast closes the screen. Its receiver
        // says it is the app's own, as Android 14 wants of one registered at run time.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            activity = openCall(host.backend.createVideoCall(USER), true);
        } finally {
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
        // The broadcast carries the action that PushManager sends when a call ends remotely.
        activity.sendOrderedBroadcast(new Intent(VideoActivity.NOTIFICATION_INTENT_ACTION), null);
        host.idle(300);
        assertTrue(activity.isFinishing());
    }

    //endregion

    //region V3: measurements asked for by the doctor

    /** In a call with the doctor; the user already allowed what the devices need. */
    private void inCall() throws Exception {
        // Bluetooth is on, and the location and storage permissions are held before the call
        // starts, so no device request stops to ask the user.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CallSimulator.doctorJoins("Dr. Garcia");
        start();
    }

    /** A signal from the doctor. */
    private void ask(String signal) throws Exception {
        CallSimulator.sendSignal(signal);
        host.idle(300);
    }

    /** Waits until the app tells the doctor the device connected and is about to measure. */
    private void untilConnected(long connectionsBefore) throws Exception {
        // The signals of earlier measurements stay in the list, so the count must grow past a
        // baseline taken before the ask. Mere presence would pass at once.
        waitFor(() -> count("device-measuring") > connectionsBefore);
        assertTrue(count("device-measuring") > connectionsBefore);
    }

    /** A doctor's signal that makes the app connect a device; returns once it is connected. */
    private void askAndConnect(String signal) throws Exception {
        long before = count("device-measuring");
        ask(signal);
        untilConnected(before);
    }

    private static long count(String type) {
        // The trailing space keeps the prefix exact, so count("measure") does not also count
        // "measure-wave ..." signals.
        return CallSimulator.signals().stream().filter(signal -> signal.startsWith(type + " ")).count();
    }

    @Test
    public void v3HealthMonitorAndScaleResultsReachTheDoctor() throws Exception {
        inCall();
        Simulator.deviceOn(80);
        askAndConnect("take-spo2h");
        // `{"connected":true` is exactly 17 characters, so the substring compares the status
        // object's first field.
        assertEquals("{\"connected\":true", signal("device-status").substring(0, 17));
        Simulator.spo2(97, 72);
        host.idle(300);
        assertTrue(signal("measure"), signal("measure").contains("\"type\":\"spo2h\",\"final\":true,\"values\":{\"spo2h\":97,\"heartRate\":72"));
        // The value panel shows the heart rate, then the saturation with a percent sign: 72 and 97
        // give "72\n97%".
        assertEquals("72\n97%", text(R.id.videoroom_value_textview));

        // Blood pressure asks arm or wrist first.
        long connections = count("device-measuring");
        ask("take-blood-pressure");
        tap(R.id.dialog_selection_pressure_left_button);
        untilConnected(connections);
        Simulator.pressure(121, 79, 66);
        host.idle(300);
        assertTrue(signal("measure"), signal("measure").contains("\"type\":\"pressure\",\"final\":true,\"values\":{\"systolicPressure\":121,\"diastolicPressure\":79"));
        assertEquals("121\n79", text(R.id.videoroom_value_textview));

        IWeightSDK.switchOn();
        askAndConnect("take-weight");
        IWeightSDK.deliverWeight(70.4);
        host.idle(300);
        // Only one weight reading was delivered, so the doctor gets an interim result (final
        // false), not a final one.
        assertTrue(signal("measure"), signal("measure").contains("\"type\":\"weight\",\"final\":false"));
        assertTrue(text(R.id.videoroom_value_textview).endsWith("Kg"));
    }

    @Test
    public void v3TemperatureEndsOnStableReadingsEcgGoesInBatchesAndCancelStops() throws Exception {
        inCall();
        Simulator.deviceOn(80);
        // Three valid readings in a row end the temperature; the ones before go out as interim.
        askAndConnect("take-temperature");
        Simulator.temperature(36.5);
        Simulator.temperature(36.5);
        host.idle(500);
        assertTrue(signal("measure"), signal("measure").contains("\"type\":\"temperature\",\"final\":false"));
        Simulator.temperature(36.5);
        host.idle(500);
        assertTrue(signal("measure"), signal("measure").contains("\"type\":\"temperature\",\"final\":true,\"values\":{\"value\":36.5"));

        // Switched off while measuring: the monitor-off pop-up shows, and its Connect, once the
        // monitor is on again, measures again.
        askAndConnect("take-temperature");
        Simulator.deviceOff();
        // Advancing 6 s lets the delayed handling of the monitor turning off run, so the
        // monitor-off pop-up is up before the baseline is counted.
        idleFor(6_000);
        long connections = count("device-measuring");
        Simulator.deviceOn(80);
        tap(R.id.dialog_healthmonitor_connect_button);
        untilConnected(connections);

        // ECG samples go out 300 at a time; the rest with the result, after the 30 s recording.
        askAndConnect("take-ecg");
        // 350 samples, 0 to 349, are one more than a full batch of 300, so 50 are left for the
        // result.
        int[] samples = new int[350];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = i;
        }
        Simulator.ecgWave(samples);
        Simulator.ecgValue(Simulator.ECG_HRV, 48);
        host.idle(500);
        // waveSamples reads the last measure-wave signal, and within 500 ms that is the full first
        // batch.
        assertEquals(300, waveSamples());
        // 31 s passes the 30 s recording, so the final measure goes out together with the
        // remaining 350 - 300 = 50 samples.
        idleFor(31_000);
        assertEquals(50, waveSamples());
        // Only an HRV value was delivered, so the heart rate in the result stays 0.
        assertTrue(signal("measure"), signal("measure").contains("\"type\":\"ecg\",\"final\":true,\"values\":{\"heartRate\":0,\"hrv\":48"));
        assertEquals("48\nHRV", text(R.id.videoroom_value_textview));

        // No finger, then cancelled: the retry queued for the failure connects nothing.
        askAndConnect("take-spo2h");
        Simulator.spo2Finger(0);
        host.idle(300);
        ask("cancel-measurement");
        // The baseline is taken after the cancel. The 4 s advance then lets any delayed retry
        // fire, and the count must not grow.
        connections = count("device-measuring");
        idleFor(4_000);
        assertEquals(connections, count("device-measuring"));

        // Cancelled while measuring: a later reading is not sent and the device panel goes.
        askAndConnect("take-spo2h");
        ask("cancel-measurement");
        Simulator.spo2(95, 80);
        host.idle(500);
        // The last measure signal is still the earlier ECG result, so it must not mention spo2h.
        assertFalse(signal("measure").contains("spo2h"));
        assertNull(find(R.id.videoroom_icon_container));
    }

    @Test
    public void v3AuscultationSendsTheStethoscopeIntoTheCallUntilCancelled() throws Exception {
        inCall();
        StethoscopeTool.setDeviceInRange(new BleDevice("00:11:22:33:44:55", 5, 0));
        askAndConnect("take-auscultation");
        short[] heart = new short[800];
        for (int i = 0; i < heart.length; i++) {
            // A square wave alternating between +3000 and -3000 gives audio that is clearly not
            // silence.
            heart[i] = (short) (i % 2 == 0 ? 3000 : -3000);
        }
        StethoscopeTool.deliverFilteredAudio(heart);
        waitFor(() -> CallSimulator.soundSamplesHeard() > 0);
        // The doctor hears the stethoscope (the microphone gives silence here); the doctor's voice
        // is muted meanwhile.
        assertTrue(CallSimulator.soundSamplesHeard() > 0);
        assertFalse(CallSimulator.isDoctorHeard());

        ask("cancel-measurement");
        // The count is taken after the cancel, so the samples from the second delivery must not
        // add to it.
        long heard = CallSimulator.soundSamplesHeard();
        StethoscopeTool.deliverFilteredAudio(heart);
        host.idle(600);
        assertEquals(heard, CallSimulator.soundSamplesHeard());
        assertTrue(CallSimulator.isDoctorHeard());
    }

    private static int waveSamples() {
        // Parses the last measure-wave signal as JSON and returns the length of its values array.
        return JsonParser.parseString(signal("measure-wave")).getAsJsonObject().getAsJsonArray("values").size();
    }

    //endregion

    //region V4: a USB camera as the video source

    private static Bitmap picture(int color) {
        // A 640 × 480 bitmap in one colour, so the luma of any pixel tells which picture arrived.
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        return picture;
    }

    /** The brightness (NV21 luma) of the last frame the doctor received. */
    private static int lastFrameLuma() {
        // NV21 starts with the Y plane, so byte 0 is the top-left pixel's brightness. The & 0xff
        // turns Java's signed byte into 0 to 255: white reads above 200, black below 40.
        return CallSimulator.lastFrame()[0] & 0xff;
    }

    @Test
    public void v4AUsbCameraPluggedInDuringTheCallBecomesTheVideoSource() throws Exception {
        CallSimulator.doctorJoins("Dr. Garcia");
        start();
        CameraSimulator.deliverFrame(picture(Color.WHITE));
        // Before any USB camera is attached, delivered pictures are not forwarded to the call.
        assertEquals(0, CallSimulator.frameCount());

        CameraSimulator.attach(null);
        host.idle(500);
        // `{"usb_camera":true` is 18 characters, and the false form below is 19.
        assertEquals("{\"usb_camera\":true", signal("cameras-info").substring(0, 18));
        assertTrue(CallSimulator.frameCount() > 0);
        assertEquals(640, CallSimulator.lastFrameWidth());
        assertEquals(480, CallSimulator.lastFrameHeight());
        assertTrue(lastFrameLuma() > 200);
        int frames = CallSimulator.frameCount();
        CameraSimulator.deliverFrame(picture(Color.BLACK));
        host.idle(200);
        // Each delivered picture yields exactly one more frame.
        assertEquals(frames + 1, CallSimulator.frameCount());
        assertTrue(lastFrameLuma() < 40);

        // Unplugged: the doctor is told and the USB pictures stop.
        CameraSimulator.detach();
        host.idle(500);
        assertEquals("{\"usb_camera\":false", signal("cameras-info").substring(0, 19));
        frames = CallSimulator.frameCount();
        CameraSimulator.deliverFrame(picture(Color.WHITE));
        host.idle(200);
        assertEquals(frames, CallSimulator.frameCount());

        // Plugged in again but the USB permission is refused: the doctor hears the switch failed.
        assertNull(signal("camera-changed-fail"));
        CameraSimulator.setPermissionGranted(false);
        CameraSimulator.attach(null);
        host.idle(500);
        assertNotNull(signal("camera-changed-fail"));
        assertEquals(frames, CallSimulator.frameCount());

        // Plugged in and pulled out at once, then in again: the camera still becomes the source.
        CameraSimulator.detach();
        CameraSimulator.setPermissionGranted(true);
        CameraSimulator.attach(null);
        CameraSimulator.detach();
        host.idle(500);
        CameraSimulator.attach(null);
        host.idle(500);
        assertTrue(CallSimulator.frameCount() > frames);
    }

    //endregion

    //region V5: camera and microphone permissions

    /** Answers the permission request the call screen made, as the user would. */
    private void answerPermissions(boolean allow) throws Exception {
        // Robolectric presents the permission request as an activity started for result. Its
        // intent lists the requested names under EXTRA_REQUEST_PERMISSIONS_NAMES.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no permission request", request);
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        // The results array has one entry per requested name, and every entry takes the same
        // answer.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // A grant must also be recorded on the application, or the screen's later permission
            // checks would still see the permission as missing.
            shadowOf(host.activity.getApplication()).grantPermissions(names);
        }
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, answer);
        host.idle(400);
    }

    private void pickUp(boolean permissionsHeld) throws Exception {
        CallSimulator.doctorJoins("Dr. Garcia");
        openCall(host.backend.createVideoCall(USER), permissionsHeld);
        tap(R.id.waiting_call_accept_button);
        // With permissions held, the publisher's view is the sign the call started; without them,
        // the permission dialog's button is.
        int shown = permissionsHeld ? R.id.publisher_container : R.id.dialog_generic_single_button;
        waitFor(() -> find(shown) != null);
    }

    @Test
    public void v5TheCameraThenTheMicrophoneAreAskedForBeforeTheVideoStarts() throws Exception {
        pickUp(false);
        assertEquals(screen.getString(R.string.camera_permission_required_message), text(R.id.dialog_generic_text_textview));
        tap(R.id.dialog_generic_single_button);
        // The app's memory is collected while the system asks the user.
        System.gc();
        answerPermissions(true);
        assertEquals(screen.getString(R.string.audio_permission_required_message), text(R.id.dialog_generic_text_textview));
        // The session is joined only after both the camera and the microphone are granted.
        assertNull(CallSimulator.sessionId());
        tap(R.id.dialog_generic_single_button);
        answerPermissions(true);
        assertNotNull(CallSimulator.sessionId());
    }

    @Test
    public void v5ARefusedPermissionKeepsTheVideoOffAndTheSettingsCanGrantIt() throws Exception {
        pickUp(false);
        tap(R.id.dialog_generic_single_button);
        answerPermissions(false);
        // Refused without a rationale to show: only the settings can grant it now.
        assertEquals(screen.getString(R.string.camera_permission_not_granted_permanetly), text(R.id.dialog_generic_text_textview));
        // The right button of this dialog opens the app's system settings page for result.
        tap(R.id.dialog_generic_right_button);
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertNull(CallSimulator.sessionId());
        // Both allowed in the settings; back in the call the video starts.
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Returning from settings gives RESULT_CANCELED with no data. The screen checks the
        // permissions again and, now that both are held, joins.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        host.idle(400);
        assertNotNull(CallSimulator.sessionId());
    }

    //endregion
}
