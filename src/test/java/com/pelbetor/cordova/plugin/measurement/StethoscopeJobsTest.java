/*
 * Tests auscultation with both stethoscopes through the real host: the lt.sdk StethoscopeTool and
 * StethoMe, chosen by a manifest meta-data boolean that openHome sets before each start. setUp
 * turns on Bluetooth, grants location, storage and phone-state permissions and sets location to
 * high accuracy, so the take button leads straight to the device flow. For StethoscopeTool,
 * takeWithTheStethoscope puts a BleDevice in range and waits for the measuring dialog. record and
 * save then walk the take button through Record, Stop, Save and back to Take measurement, and the
 * uploaded WAV body is compared with littleEndian of the delivered samples. For StethoMe,
 * auscultate taps a chest point, delivers its analysis and waits for the point's result state. The
 * device simulators are static, so tearDown finishes the screen and clears them.
 */
package com.pelbetor.cordova.plugin.measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoMeMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoscopeMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoscopeOnDialogViewController;
import com.pelbetor.example.HostBridge;
import com.pelbetor.stub.backend.BackendServer;
import com.stethome.api.StethoMe;
import com.stethome.data.AudioPoint;
import com.stethome.examination.LungsAudio;
import com.stethome.examination.LungsExaminationResult;
import com.stethome.ui.AudioPointView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import lt.sdk.ble.BleDevice;
import lt.sdk.stethoscope.StethoscopeTool;

/** Issue 7 (D1, D2): auscultation with the lt.sdk stethoscope and with StethoMe, through the real host. */
@RunWith(RobolectricTestRunner.class)
public class StethoscopeJobsTest {

    private static final String TOKEN = "token-1";
    private static final String USER = "12345678Z";

    private final HostBridge host = new HostBridge();

    @Before
    public void setUp() throws Exception {
        host.start();
        host.backend.addToken(TOKEN);
        host.backend.addUser(USER, "Ana", null, "female", 40, 165);
        // Bluetooth enabled, so the device search can run without asking to turn it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // What the user allowed before: otherwise each permission is first explained in a dialog.
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // High-accuracy location mode, so no location settings prompt interrupts the search.
        Settings.Secure.putInt(host.activity.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    @After
    public void tearDown() throws Exception {
        // The finally block stops the host even when finish or a reset throws, so the next test
        // starts a fresh host.
        try {
            // Closing the screen disconnects the stethoscopes; the stand-ins are one per process,
            // so the next test starts with no device around.
            host.call("Measurement", "finish", "[]");
            // No lt.sdk device in range, and StethoMe off and not charging, for the next test.
            StethoscopeTool.setDeviceInRange(null);
            StethoMe.switchDeviceOff();
            StethoMe.setCharging(false);
        } finally {
            host.stop();
        }
    }

    /** Opens the stethoscope's home from the menu; the manifest setting picks StethoMe or lt.sdk. */
    private void openHome(boolean stethome) throws Exception {
        // Written into the app's package info before start, since that setting picks which
        // stethoscope the home uses.
        shadowOf(host.activity.getPackageManager()).getInternalMutablePackageInfo(host.activity.getPackageName())
                .applicationInfo.metaData.putBoolean("com.pelbetor.cordova.plugin.stethome", stethome);
        // The stethoscope is the only measurement offered, so the first menu button opens its
        // home.
        host.call("Measurement", "start", "[\"" + TOKEN + "\", " + (System.currentTimeMillis() + 3_600_000L)
                + ", \"" + USER + "\", [\"stethoscope\"], \"es\", [], []]");
        assertTrue(host.tap("menu_button0_menu_button_view"));
        host.idle(500);
    }

    private View find(int id) {
        return host.activity.getWindow().getDecorView().findViewById(id);
    }

    /** Lets the app (and the backend stand-in) run until the condition holds, at most 5 s. */
    private void until(BooleanSupplier condition) throws Exception {
        // 100 rounds of 50 ms; it does not fail by itself, so callers assert the condition
        // afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            host.idle(50);
        }
    }

    /** Runs the app's timers for that long, then lets its other threads finish their part. */
    private void idleFor(long millis) throws Exception {
        // Moves the main looper's clock forward, which fires delayed posts and countdown ticks due
        // in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Then lets work started by those timers on other threads finish.
        host.idle(100);
    }

    private static View view(Fragment fragment, int id) {
        // Throws if the fragment has no view, that is, once it is no longer shown.
        return fragment.getView().findViewById(id);
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    /** A batch of 1024 samples, as the stethoscope records them. */
    private static short[] samples(int first) {
        short[] samples = new short[1024];
        for (int i = 0; i < samples.length; i++) {
            // Samples rise by 7 from first: samples(1) is 1, 8, 15, and so on.
            samples[i] = (short) (first + i * 7);
        }
        return samples;
    }

    /**
     * Lays the batches out as 16-bit little-endian PCM, the format expected in the uploaded WAV.
     */
    private static byte[] littleEndian(short[]... batches) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (short[] batch : batches) {
            for (short sample : batch) {
                // Low byte first: -500, which is 0xFE0C, is written as 0x0C and then 0xFE.
                bytes.write(sample & 0xff);
                bytes.write((sample >> 8) & 0xff);
            }
        }
        return bytes.toByteArray();
    }

    /** Take with the stethoscope in range: the measuring dialog opens once its data is synchronised. */
    private Fragment takeWithTheStethoscope(int volume, int echoMode) throws Exception {
        openHome(false);
        // The device's volume and echo mode; 0 gives the heart mode saved as "heart", and the
        // later test shows 1 giving lungs.
        StethoscopeTool.setDeviceInRange(new BleDevice("00:11:22:33:44:55", volume, echoMode));
        assertTrue(host.tap("measure_home_take_button"));
        // The dialog opens only after the device's data is synchronised, so the test waits for it.
        until(() -> host.shown(StethoscopeMeasuringDialogViewController.class) != null);
        Fragment measuring = host.shown(StethoscopeMeasuringDialogViewController.class);
        assertNotNull(measuring);
        return measuring;
    }

    private void tapTake(Fragment measuring) throws Exception {
        view(measuring, R.id.measuring_take_button).performClick();
        // Lets the state change that a click triggers finish before the button's label is read.
        host.idle(200);
    }

    /** Records the batches and stops; returns the bytes recorded. */
    private byte[] record(Fragment measuring, short[]... batches) throws Exception {
        tapTake(measuring);
        assertEquals("Record", text(measuring, R.id.measuring_take_button_textview));
        // The second tap starts recording, with the 30-second limit shown in the label.
        tapTake(measuring);
        assertEquals("Stop (30 s)", text(measuring, R.id.measuring_take_button_textview));
        for (short[] batch : batches) {
            StethoscopeTool.deliverFilteredAudio(batch);
        }
        // Lets the delivered batches reach the recording before it is stopped.
        host.idle(300);
        tapTake(measuring);
        // Stopping leaves the button ready to save.
        assertEquals("Save", text(measuring, R.id.measuring_take_button_textview));
        return littleEndian(batches);
    }

    /** Save: the recording is uploaded; returns the stethoscope recordings stored, newest first. */
    private List<BackendServer.StoredMeasure> save(Fragment measuring, int stored) throws Exception {
        tapTake(measuring);
        // Waits for the backend to hold the expected count, since the upload runs off the main
        // thread.
        until(() -> host.backend.measures(USER, "stethoscope").size() == stored);
        List<BackendServer.StoredMeasure> saved = host.backend.measures(USER, "stethoscope");
        assertEquals(stored, saved.size());
        return saved;
    }

    private static byte[] uploaded(BackendServer.StoredMeasure measure, HostBridge host) {
        // A stored measure names its uploaded file in audio_url.
        return host.backend.file(measure.measure.get("audio_url").getAsString());
    }

    @Test
    public void heartAndLungRecordingsAreSavedAsWav() throws Exception {
        Fragment measuring = takeWithTheStethoscope(5, 0);
        byte[] heart = record(measuring, samples(1), samples(2), samples(3));
        List<BackendServer.StoredMeasure> saved = save(measuring, 1);
        // Heart mode is saved as "heart".
        assertEquals("heart", saved.get(0).measure.get("mode").getAsString());
        byte[] wav = uploaded(saved.get(0), host);
        assertEquals("RIFF", new String(wav, 0, 4));
        // A 44-byte header followed by the samples: 44 + 3 × 1024 × 2 = 6188 bytes.
        assertEquals(44 + heart.length, wav.length);
        assertArrayEquals(heart, Arrays.copyOfRange(wav, 44, wav.length));
        host.idle(200);
        // After the save the button is back to its first label.
        assertEquals("Take measurement", text(measuring, R.id.measuring_take_button_textview));

        // The lungs button switches the mode for the next recording.
        view(measuring, R.id.measuring_lungs_button).performClick();
        host.idle(200);
        byte[] lungs = record(measuring, samples(-500), samples(40));
        saved = save(measuring, 2);
        // The measures come back newest first, so the lung recording is at index 0.
        assertEquals("lung", saved.get(0).measure.get("mode").getAsString());
        wav = uploaded(saved.get(0), host);
        assertArrayEquals(lungs, Arrays.copyOfRange(wav, 44, wav.length));
    }

    @Test
    public void theHistoryListsADownloadedRecordingAndPlaysIt() throws Exception {
        Fragment measuring = takeWithTheStethoscope(5, 0);
        byte[] recorded = record(measuring, samples(11), samples(12));
        save(measuring, 1);
        host.idle(200);
        // Headphones plugged in play the signal live; closing the dialog gives the audio mode back.
        host.activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        host.idle(100);
        AudioManager audio = (AudioManager) host.activity.getSystemService(Context.AUDIO_SERVICE);
        // While headphones are in, the live signal puts audio in communication mode.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        view(measuring, R.id.measuring_close_button).performClick();
        host.idle(300);
        // Closing the measuring dialog puts the audio mode back to normal.
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());

        ByteArrayOutputStream played = new ByteArrayOutputStream();
        // Every AudioTrack write is collected, so played holds exactly what reached the speaker.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.write(data, 0, data.length));
        assertTrue(host.tap("measure_home_historic_button"));
        // The row shows its progress until the recording is downloaded.
        until(() -> find(R.id.fragment_ecg_historic_recycler_view) != null
                && ((RecyclerView) find(R.id.fragment_ecg_historic_recycler_view)).getChildCount() == 1
                && find(R.id.view_stethoscope_progressbar).getVisibility() == View.GONE);
        RecyclerView rows = (RecyclerView) find(R.id.fragment_ecg_historic_recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row's progress bar is GONE once the download is complete.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.view_stethoscope_progressbar).getVisibility());

        rows.getChildAt(0).findViewById(R.id.view_stethoscope_play_imageview).performClick();
        idleFor(100);
        until(() -> played.size() >= recorded.length);
        // Playback writes the downloaded samples without the 44-byte header, byte for byte the
        // ones recorded.
        assertArrayEquals(recorded, played.toByteArray());
    }

    /** Take with StethoMe on: the app gets the SDK token from the backend and opens the chest points. */
    private Fragment takeWithStethoMe() throws Exception {
        openHome(true);
        // StethoMe is switched on with its firmware reported up to date.
        StethoMe.switchDeviceOn(StethoMe.FIRMWARE_UP_TO_DATE);
        assertTrue(host.tap("measure_home_take_button"));
        // The chest-points dialog opens only after the SDK token has come from the backend.
        until(() -> host.shown(StethoMeMeasuringDialogViewController.class) != null);
        Fragment measuring = host.shown(StethoMeMeasuringDialogViewController.class);
        assertNotNull(measuring);
        return measuring;
    }

    /** Records a StethoMe point and hands its analysis; returns the point. */
    private AudioPointView auscultate(Fragment measuring, int dot, String visitId, LungsAudio analysis) throws Exception {
        AudioPointView point = (AudioPointView) view(measuring, dot);
        // The point must be visible on the side shown at present.
        assertTrue(point.isShown());
        point.performClick();
        host.idle(200);
        // The analysis is delivered under this visit id, which is saved as the measure's
        // external_id.
        StethoMe.deliverRecordingResult(visitId, analysis);
        // Waits until the point has a state that is past ExamRecordedOk, meaning the analysis has
        // been applied.
        until(() -> point.getState() != null && point.getState() != AudioPoint.AudioPointStates.ExamRecordedOk);
        return point;
    }

    private static String legendRow(Fragment measuring, int row) {
        // Each legend row is a child of this layout with its text in tvText.
        ViewGroup legend = (ViewGroup) view(measuring, R.id.stethome_measuring_llLegend);
        return ((TextView) legend.getChildAt(row).findViewById(R.id.tvText)).getText().toString();
    }

    @Test
    public void stethomeAuscultationShowsEachPointsResultWithItsLegendAndSavesTheVisits() throws Exception {
        Fragment measuring = takeWithStethoMe();
        // Rate 18 and counts of 0, 2, null and 1; the zero and null counts get no legend row, so
        // there are three rows: the rate, 2 and 1.
        AudioPointView front = auscultate(measuring, R.id.dot1, "visit-1", new LungsAudio(true, 18.0, 1,
                new LungsExaminationResult.ErsPhenomenas(0, 2, null, 1)));
        assertEquals(AudioPoint.AudioPointStates.ResultAlert1, front.getState());
        assertEquals("A few abnormal sounds", text(measuring, R.id.stethome_measuring_subtitle_textview));
        assertEquals(3, ((ViewGroup) view(measuring, R.id.stethome_measuring_llLegend)).getChildCount());
        assertEquals("Respiratory rate: 18 per minute", legendRow(measuring, 0));
        assertEquals("Fine crackles: 2", legendRow(measuring, 1));
        assertEquals("Wheezes: 1", legendRow(measuring, 2));

        // The back button shows the back points, so dot4 is visible for auscultate.
        view(measuring, R.id.measuring_back_button).performClick();
        AudioPointView back = auscultate(measuring, R.id.dot4, "visit-2", new LungsAudio(true, 15.0, 0, null));
        assertEquals(AudioPoint.AudioPointStates.ResultAlert0, back.getState());
        // The front point keeps its own result while the legend follows the last point analysed.
        assertEquals(AudioPoint.AudioPointStates.ResultAlert1, front.getState());
        assertEquals("Respiratory rate: 15 per minute", legendRow(measuring, 0));
        until(() -> host.backend.measures(USER, "stethome").size() == 2);
        List<BackendServer.StoredMeasure> saved = host.backend.measures(USER, "stethome");
        assertEquals(2, saved.size());
        // Newest first: visit-2 and then visit-1.
        assertEquals("visit-2", saved.get(0).measure.get("external_id").getAsString());
        assertEquals("visit-1", saved.get(1).measure.get("external_id").getAsString());
    }

    @Test
    public void aRecordingStopsByItselfAfterThirtySeconds() throws Exception {
        Fragment measuring = takeWithTheStethoscope(5, 0);
        tapTake(measuring);
        // The first tap is Record and the second starts the 30-second recording.
        tapTake(measuring);
        StethoscopeTool.deliverFilteredAudio(samples(21));
        host.idle(300);
        // At 29 s the recording is still running and the label still counts down.
        idleFor(29_000);
        assertTrue(text(measuring, R.id.measuring_take_button_textview).startsWith("Stop ("));
        assertTrue(StethoscopeTool.get().isRecording());

        // The countdown's ticks run a few milliseconds late under the test looper.
        idleFor(2_000);
        // Past 30 s the recording stopped by itself and the button offers Save.
        assertEquals("Save", text(measuring, R.id.measuring_take_button_textview));
        assertFalse(StethoscopeTool.get().isRecording());
        // What the device sends afterwards is not part of the recording.
        StethoscopeTool.deliverFilteredAudio(samples(22));
        host.idle(300);
        byte[] wav = uploaded(save(measuring, 1).get(0), host);
        // Only the batch delivered before the stop is in the WAV body.
        assertArrayEquals(littleEndian(samples(21)), Arrays.copyOfRange(wav, 44, wav.length));
    }

    @Test
    public void theStethoscopeConnectsWhenItsDataIsSynchronisedAndIsLookedForAgainWhileOff() throws Exception {
        openHome(false);
        // No stethoscope in range: the switch-it-on dialog, and a new search every 3 s.
        assertTrue(host.tap("measure_home_take_button"));
        // Only the switch-it-on dialog is showing, and the measuring dialog is not.
        until(() -> host.shown(StethoscopeOnDialogViewController.class) != null);
        assertNotNull(host.shown(StethoscopeOnDialogViewController.class));
        assertNull(host.shown(StethoscopeMeasuringDialogViewController.class));

        // Switched on with volume 7 in lungs mode: the measuring dialog opens with the device's values.
        StethoscopeTool.setDeviceInRange(new BleDevice("00:11:22:33:44:55", 7, 1));
        // Three seconds of timers let the next search run and find the device.
        idleFor(3_000);
        until(() -> host.shown(StethoscopeMeasuringDialogViewController.class) != null);
        assertNull(host.shown(StethoscopeOnDialogViewController.class));
        Fragment measuring = host.shown(StethoscopeMeasuringDialogViewController.class);
        assertNotNull(measuring);
        // The seek bar shows the device's volume of 7.
        assertEquals(7, ((SeekBar) view(measuring, R.id.measuring_record_seekbar)).getProgress());
        // Echo mode 1 shows the lungs picture and hides the heart one.
        assertEquals(View.VISIBLE, view(measuring, R.id.measuring_stethoscope_lungs).getVisibility());
        assertEquals(View.INVISIBLE, view(measuring, R.id.measuring_stethoscope_heart).getVisibility());
        record(measuring, samples(31));
        // The mode read from the device is what is saved: "lung".
        assertEquals("lung", save(measuring, 1).get(0).measure.get("mode").getAsString());
    }

    @Test
    public void eachPointShowsItsAlarmAndOnlyAnalysedRecordingsAreSaved() throws Exception {
        Fragment measuring = takeWithStethoMe();
        AudioPointView point = auscultate(measuring, R.id.dot0, "visit-0", new LungsAudio(true, 15.0, 0, null));
        assertEquals(AudioPoint.AudioPointStates.ResultAlert0, point.getState());
        // A result with no alarm gives a single legend row and the subtitle for no abnormal
        // sounds.
        assertEquals("No abnormal sounds", text(measuring, R.id.stethome_measuring_subtitle_textview));
        assertEquals(1, ((ViewGroup) view(measuring, R.id.stethome_measuring_llLegend)).getChildCount());

        point = auscultate(measuring, R.id.dot1, "visit-1", new LungsAudio(true, null, 3,
                new LungsExaminationResult.ErsPhenomenas(4, null, 1, 0)));
        assertEquals(AudioPoint.AudioPointStates.ResultAlert2, point.getState());
        assertEquals("Abnormal sounds", text(measuring, R.id.stethome_measuring_subtitle_textview));
        assertEquals(2, ((ViewGroup) view(measuring, R.id.stethome_measuring_llLegend)).getChildCount());

        // Analysed without an alarm: noise, record it again; the visit is still saved.
        point = auscultate(measuring, R.id.dot10, "visit-2", new LungsAudio(true, 16.0, null, null));
        assertEquals(AudioPoint.AudioPointStates.ResultNoise, point.getState());
        assertEquals("Record this point again.", text(measuring, R.id.measuring_message_textview));
        until(() -> host.backend.measures(USER, "stethome").size() == 3);
        // The visit analysed without an alarm is still saved, making three.
        assertEquals(3, host.backend.measures(USER, "stethome").size());

        // A recording that could not be analysed: noise, and nothing is saved.
        point = auscultate(measuring, R.id.dot11, "visit-3", new LungsAudio(false, null, null, null));
        assertEquals(AudioPoint.AudioPointStates.ResultNoise, point.getState());
        assertEquals("Record this point again.", text(measuring, R.id.measuring_message_textview));
        List<BackendServer.StoredMeasure> saved = host.backend.measures(USER, "stethome");
        assertEquals(3, saved.size());
        // Still three, and the newest is still visit-2, so visit-3 was not saved.
        assertEquals("visit-2", saved.get(0).measure.get("external_id").getAsString());

        // A result that comes once the dialog is gone is still saved.
        view(measuring, R.id.dot2).performClick();
        host.idle(200);
        ((DialogFragment) measuring).dismiss();
        host.idle(200);
        StethoMe.deliverRecordingResult("visit-4", new LungsAudio(true, 15.0, 0, null));
        until(() -> host.backend.measures(USER, "stethome").size() == 4);
        // The late result is saved and is now the newest measure.
        assertEquals("visit-4", host.backend.measures(USER, "stethome").get(0).measure.get("external_id").getAsString());
    }
}
