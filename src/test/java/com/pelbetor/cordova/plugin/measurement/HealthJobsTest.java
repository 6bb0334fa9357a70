/*
 * End-to-end tests of the measurement screens under Robolectric: each test starts the screen
 * through the host bridge's plugin call, taps its views by id, and feeds the simulated monitor
 * through Simulator's static methods. Because Simulator keeps static state, setUp and tearDown
 * both reset it. setUp also turns location on, grants location and storage permissions, and gives
 * the host's backend the token and user that open() passes. Waiting comes in two kinds: until()
 * polls host.idle() for up to 10 s of wall clock, while idleFor() moves the main looper's clock so
 * the app's timers fire. Results are checked on screen and in what the backend stored.
 */
package com.pelbetor.cordova.plugin.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linktop.MonitorDataTransmissionManager;
import com.linktop.Simulator;
import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.managers.SPManager;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measure_error.BloodErrorViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.HealthMonitorChargingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.HealthMonitorOnDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.MeasureTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.manually.PressureManuallyViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.tutorial.PressureWristTutorialDialogFragment;
import com.pelbetor.example.HostBridge;
import com.pelbetor.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The health monitor jobs (issue 5: H1-H5) as a user gets them: the measurement screen opened from
 * JavaScript, taps on its screens and pop-ups, the Linktop monitor stand-in handed the readings.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

    private static final String TOKEN = "token-1";
    private static final String USER = "12345678Z";

    /**
     * A new bridge per test instance; every helper reaches the activity, views and backend through
     * it.
     */
    private final HostBridge host = new HostBridge();

    @Before
    public void setUp() throws Exception {
        // Simulator's state is static and would carry over between tests, so it is cleared first.
        Simulator.reset();
        host.start();
        // A phone with location on, where the user has already allowed location and storage.
        Settings.Secure.putInt(host.activity.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same token and user that open() passes to start, so the backend knows both.
        host.backend.addToken(TOKEN);
        host.backend.addUser(USER, "Ana", null, "female", 40, 165);
    }

    @After
    public void tearDown() {
        host.stop();
        Simulator.reset();
    }

    // ============================================================================ helpers

    /** Opens the measurement screen for one device type and the menu button at row, column. */
    private void open(String deviceType, int row, int column) throws Exception {
        // The argument array is the token, a time an hour ahead, the user, a one-item device type
        // list, the string "es" and two empty lists; e.g. open("dc1", 0, 0) sends ["token-1",
        // now+3600000, "12345678Z", ["dc1"], "es", [], []].
        host.call("Measurement", "start", "[\"" + TOKEN + "\", " + (System.currentTimeMillis() + 3_600_000L)
                + ", \"" + USER + "\", [\"" + deviceType + "\"], \"es\", [], []]");
        menu(row, column);
    }

    private void menu(int row, int column) throws Exception {
        ViewGroup rows = host.activity.findViewById(R.id.take_care_menu_buttons_container_menu_linear_layout);
        // Column 0 clicks the row's first button, any other value its second.
        rows.getChildAt(row).findViewById(column == 0 ? R.id.menu_button0_menu_button_view
                : R.id.menu_button1_menu_button_view).performClick();
        // The take button appearing shows the home screen for the chosen entry is up; 500 ms more
        // idling follows before callers check it.
        until(() -> find(R.id.measure_home_take_button) != null);
        host.idle(500);
    }

    /** The shown view with that id, in the top pop-up first, then the activity. */
    private View find(int id) {
        return host.find(id);
    }

    private String text(int id) {
        View view = find(id);
        // Null when the view is not shown; a view that is not a TextView throws
        // ClassCastException.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private String string(int id, Object... args) {
        return host.activity.getString(id, args);
    }

    private void tap(int id) throws Exception {
        View view = find(id);
        // The message names the id's resource entry, so a failure says which view was missing.
        assertNotNull(host.activity.getResources().getResourceEntryName(id) + " not on screen", view);
        view.performClick();
        // 200 ms of idling lets the click's effects, such as a new pop-up, show before the next
        // lookup.
        host.idle(200);
    }

    /** Lets the app (and the backend stand-in's answers) run until the condition holds. */
    private void until(BooleanSupplier condition) throws Exception {
        // The limit is wall clock time, so a condition that never holds fails with "timed out"
        // after 10 s instead of looping forever.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            host.idle(50);
        }
    }

    /** Runs the app's timers for that long. */
    private void idleFor(long millis) throws Exception {
        // Moves the main looper's clock on by millis, running the delayed tasks due within it,
        // then idles the host 50 ms so their effects show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        host.idle(50);
    }

    /** Goes through every page of the tutorial shown now. */
    private void finishTutorial() throws Exception {
        // Fails at once when no tutorial is up, so use it only where one must be.
        assertNotNull(host.shown(MeasureTutorialDialogFragment.class));
        while (host.shown(MeasureTutorialDialogFragment.class) != null) {
            // One tap per page; the loop ends when the dialog is gone after its last page.
            tap(R.id.measure_tutorial_ok_button);
        }
    }

    private void untilMeasuring() throws Exception {
        until(() -> host.shown(MeasuringDialogViewController.class) != null);
    }

    private List<BackendServer.StoredMeasure> saved(String type) {
        return host.backend.measures(USER, type);
    }

    private void save(String type, int count) throws Exception {
        tap(R.id.measure_sucess_save_button);
        // count is the total stored for that type, not the number added; the wait also needs the
        // return to the home screen.
        until(() -> saved(type).size() == count && find(R.id.measure_home_take_button) != null);
        // Also waits for the last date text to be filled, before callers compare the shown values.
        until(() -> !text(R.id.measure_home_last_date_text_view).isEmpty());
    }

    // ============================================================================ the jobs

    @Test
    public void h1BloodPressureOnTheRememberedWristIsSavedAndShownAsLastValue() throws Exception {
        // The monitor is on before the screen opens, so connecting finds it without the switch-on
        // pop-up.
        Simulator.deviceOn(80);
        open("dc1", 0, 0);
        assertEquals(string(R.string.pressure_body), text(R.id.measure_home_title_text_view));
        // With nothing stored yet, the value shows the empty pressure text.
        assertEquals(string(R.string.pressure_empty), text(R.id.measure_value_text_view));

        tap(R.id.measure_home_take_button);
        ((CheckBox) find(R.id.dialog_selection_pressure_checkbox)).setChecked(true);
        // With the box ticked, the right button picks the wrist and stores that choice in
        // SPManager.
        tap(R.id.dialog_selection_pressure_right_button);
        assertEquals(Boolean.TRUE, new SPManager(host.activity).isPressureTypeBandWrist());
        // No measure yet: the wrist tutorial comes first, and its last page connects.
        assertNotNull(host.shown(PressureWristTutorialDialogFragment.class));
        finishTutorial();
        untilMeasuring();
        // The monitor's own wrist mode shows the choice reached the device, not only the stored
        // setting.
        assertTrue(MonitorDataTransmissionManager.getInstance().isMeasureWrist());

        // A high systolic with a normal diastolic is high pressure.
        Simulator.pressure(150, 85, 70);
        // The save button marks the success screen; the same values are checked there and again on
        // home after saving.
        until(() -> find(R.id.measure_sucess_save_button) != null);
        assertEquals("150", text(R.id.measure_value_text_view));
        assertEquals("85", text(R.id.measure_value2_text_view));
        assertEquals(string(R.string.measure_value_high), text(R.id.measure_value_message_text_view));
        save("blood-pressure", 1);
        // The stored record's text is the failure message, so a mismatch shows what was saved.
        assertTrue(saved("blood-pressure").get(0).measure.toString(), saved("blood-pressure").get(0).measure.toString().contains("150"));
        assertEquals("150", text(R.id.measure_value_text_view));
        assertEquals("85", text(R.id.measure_value2_text_view));
        assertEquals(string(R.string.measure_value_high), text(R.id.measure_value_message_text_view));

        // The wrist is remembered and a measure is stored: the next take measures at once.
        tap(R.id.measure_home_take_button);
        untilMeasuring();
        assertNull(host.shown(MeasureTutorialDialogFragment.class));
        // Cancel ends this second take without a reading; the history below shows the saved 150
        // over 85.
        tap(R.id.measuring_cancel_button);

        tap(R.id.measure_home_historic_button);
        until(() -> find(R.id.frame_chart) != null && "150".equals(text(R.id.measure_value_text_view)));
        assertEquals("85", text(R.id.measure_value2_text_view));
        assertEquals(string(R.string.measure_value_high), text(R.id.measure_value_message_text_view));
    }

    @Test
    public void h2OxygenAfterTheTutorialIsSavedAndListed() throws Exception {
        Simulator.deviceOn(80);
        open("dc1", 0, 1);
        tap(R.id.measure_home_take_button);
        // Step 1 of 5: the oxygen tutorial has five pages, all tapped through by finishTutorial.
        assertEquals(string(R.string.measure_tutorial_step, 1, 5), text(R.id.measure_tutorial_indicator_textview));
        finishTutorial();
        untilMeasuring();

        Simulator.spo2Wave(10, 40, 80, 40, 10);
        // The wave is fed first; the values that follow end the measure and open the success
        // screen.
        Simulator.spo2(97, 72);
        until(() -> find(R.id.measure_sucess_save_button) != null);
        // The expected text is built from the same format string, so the symbol and its placement
        // don't matter.
        assertEquals(string(R.string.oxygen_with_simbol, "97"), text(R.id.measure_value_text_view));
        save("pulse-oximetry", 1);
        assertEquals(string(R.string.oxygen_with_simbol, "97"), text(R.id.measure_value_text_view));

        tap(R.id.measure_home_historic_button);
        until(() -> find(R.id.frame_chart) != null && string(R.string.oxygen_with_simbol, "97").equals(text(R.id.measure_value_text_view)));
    }

    @Test
    public void h3TemperatureOfThreeSteadyReadingsIsSavedAndListed() throws Exception {
        Simulator.deviceOn(80);
        open("dc1", 1, 0);
        // The tutorial button shows the tutorial without measuring.
        tap(R.id.measure_home_tutorial_button);
        tap(R.id.measure_tutorial_close_button);
        assertNull(host.shown(MeasuringDialogViewController.class));
        // Back closes it too.
        tap(R.id.measure_home_tutorial_button);
        // Back is pressed on the tutorial's own dialog; 200 ms of idling then lets it close.
        host.shown(MeasureTutorialDialogFragment.class).getDialog().onBackPressed();
        host.idle(200);
        assertNull(host.shown(MeasureTutorialDialogFragment.class));

        tap(R.id.measure_home_take_button);
        finishTutorial();
        untilMeasuring();
        // Three equal readings in a row are enough here; the temperature rules test covers
        // readings that differ.
        Simulator.temperature(36.6);
        Simulator.temperature(36.6);
        Simulator.temperature(36.6);
        until(() -> find(R.id.measure_sucess_save_button) != null);
        assertEquals(string(R.string.temperature_with_simbol, "36.6"), text(R.id.measure_value_text_view));
        save("temperature", 1);
        assertEquals(string(R.string.temperature_with_simbol, "36.6"), text(R.id.measure_value_text_view));

        tap(R.id.measure_home_historic_button);
        until(() -> find(R.id.frame_chart) != null && string(R.string.temperature_with_simbol, "36.6").equals(text(R.id.measure_value_text_view)));
    }

    @Test
    public void h4EcgOfThirtySecondsIsSavedShownAndListed() throws Exception {
        Simulator.deviceOn(80);
        open("dc1", 1, 1);
        tap(R.id.measure_home_take_button);
        finishTutorial();
        untilMeasuring();
        // Away from the app 20 s in and back: the recording starts again, for a full 30 s.
        idleFor(20_000);
        host.background();
        host.foreground();
        // 35 s since the first start but 15 since coming back: the dialog must still be up, so the
        // 30 s counts from the return.
        idleFor(15_000);
        assertNotNull(host.shown(MeasuringDialogViewController.class));
        Simulator.ecgWave(100, 300, 900, 300, 100);
        // Heart rate 72, HRV 45 and BR 16 go in under Simulator's keys and are looked for on the
        // result screens.
        Simulator.ecgValue(Simulator.ECG_HEART_RATE, 72);
        Simulator.ecgValue(Simulator.ECG_HRV, 45);
        Simulator.ecgValue(Simulator.ECG_BR, 16);
        // Falling RR values: the first is the maximum, the last the minimum.
        Simulator.ecgValue(Simulator.ECG_RR, 810);
        Simulator.ecgValue(Simulator.ECG_RR, 790);
        Simulator.ecgValue(Simulator.ECG_RR, 770);
        host.idle(200);
        assertNotNull(host.shown(MeasuringDialogViewController.class));
        // 31 s more makes 46 s since coming back, past the full 30 s, so the success screen
        // follows.
        idleFor(31_000);
        until(() -> find(R.id.measure_sucess_save_button) != null);
        // Pulse and RR max are checked on the success screen; after saving, home shows pulse, HRV
        // and RR min.
        assertTrue(text(R.id.measure_ecg_pulse_text_view), text(R.id.measure_ecg_pulse_text_view).contains("72"));
        assertTrue(text(R.id.measure_ecg_rrmax_text_view), text(R.id.measure_ecg_rrmax_text_view).contains("810"));
        save("ecg", 1);
        assertTrue(text(R.id.view_ecg_measure_pulse), text(R.id.view_ecg_measure_pulse).contains("72"));
        assertTrue(text(R.id.view_ecg_measure_hrv), text(R.id.view_ecg_measure_hrv).contains("45"));
        assertTrue(text(R.id.view_ecg_measure_rrmin), text(R.id.view_ecg_measure_rrmin).contains("770"));

        tap(R.id.measure_home_historic_button);
        until(() -> find(R.id.view_ecg_historic_item_pulse) != null);
        // One saved ECG gives one row in the ECG history list.
        assertEquals(1, ((RecyclerView) find(R.id.fragment_ecg_historical_recyclerview)).getAdapter().getItemCount());
        assertTrue(text(R.id.view_ecg_historic_item_pulse).contains("72"));
    }

    @Test
    public void h5GlucoseWithAPaperCodeIsSavedAndListed() throws Exception {
        // Codes set before opening are what the spinner offers; index 2 picks C22, as checked
        // below, so index 1 would be C21.
        Simulator.setTestPaperCodes("Bene_Check", Simulator.BLOOD_GLUCOSE, "C21", "C22");
        Simulator.deviceOn(80);
        open("dc2", 0, 0);
        assertEquals(string(R.string.glucose), text(R.id.measure_home_title_text_view));
        // The glucose home has no manual entry button.
        assertNull(find(R.id.measure_home_manual_button));
        tap(R.id.measure_home_take_button);
        // No tutorial: take goes straight to measuring, which asks for the paper code first.
        untilMeasuring();
        assertEquals(string(R.string.blood_measuring_insert_test_paper_code), text(R.id.measuring_message_textview));

        ((Spinner) find(R.id.spinner)).setSelection(2);
        host.idle(200);
        // Picking the entry sets the monitor's glucose paper to that code.
        assertEquals("C22", Simulator.getTestPaper(Simulator.BLOOD_GLUCOSE).getCode());
        // Each paper event moves the message one step: inserted, then insert blood, then waiting
        // with a progress bar.
        Simulator.testPaperEvent(Simulator.PAPER_EVENT_IN, null);
        host.idle(100);
        assertEquals(string(R.string.blood_measuring_test_paper_inserted), text(R.id.measuring_message_textview));
        Simulator.testPaperEvent(Simulator.PAPER_EVENT_READ, null);
        host.idle(100);
        assertEquals(string(R.string.blood_measuring_insert_blood), text(R.id.measuring_message_textview));
        Simulator.testPaperEvent(Simulator.PAPER_EVENT_BLOOD_SAMPLE_DETECTING, null);
        host.idle(100);
        assertEquals(string(R.string.blood_measuring_waiting), text(R.id.measuring_message_textview));
        assertNotNull(find(R.id.progress_bar));
        Simulator.bloodResult(5.5);
        until(() -> find(R.id.measure_sucess_save_button) != null);
        String value = text(R.id.measure_value_text_view);
        // The decimal separator depends on the locale, so both forms pass.
        assertTrue(value, value.contains("5.5") || value.contains("5,5"));
        save("glucose", 1);
        // Home then shows the same text as the success screen.
        assertEquals(value, text(R.id.measure_value_text_view));

        tap(R.id.measure_home_historic_button);
        until(() -> find(R.id.frame_chart) != null && value.equals(text(R.id.measure_value_text_view)));
    }

    @Test
    public void manualEntryOfPressureTemperatureAndPulseIsSaved() throws Exception {
        // The monitor is never switched on: manual entry saves without it.
        open("dc1", 0, 0);
        tap(R.id.measure_home_manual_button);
        // Three systolic digits move on to the diastolic value.
        for (int id : new int[]{R.id.measure_manually_button_1, R.id.measure_manually_button_2, R.id.measure_manually_button_5,
                R.id.measure_manually_button_8, R.id.measure_manually_button_2}) {
            tap(id);
        }
        // Digits 1, 2, 5 fill the systolic 125; the fourth digit starts the diastolic, giving 82.
        assertEquals("125", text(R.id.measure_value_text_view));
        assertEquals("82", text(R.id.measure_value2_text_view));
        tap(R.id.temperature_manually_save_button);
        until(() -> saved("blood-pressure").size() == 1 && find(R.id.measure_home_take_button) != null);
        // Home shows the saved entry as its last measure.
        until(() -> "125".equals(text(R.id.measure_value_text_view)));
        assertEquals("82", text(R.id.measure_value2_text_view));

        // The title leads back to the menu, where row 1, column 0 of this device type is
        // temperature.
        tap(R.id.measure_home_title_text_view);
        menu(1, 0);
        tap(R.id.measure_home_manual_button);
        tap(R.id.measure_manually_button_3);
        tap(R.id.measure_manually_button_7);
        tap(R.id.measure_manually_button_2);
        // Digits 3, 7, 2 show as 37.2: the screen places the decimal point itself.
        assertEquals("37.2", text(R.id.measure_value_text_view));
        tap(R.id.temperature_manually_save_button);
        until(() -> saved("temperature").size() == 1 && find(R.id.measure_home_take_button) != null);
        until(() -> string(R.string.temperature_with_simbol, "37.2").equals(text(R.id.measure_value_text_view)));

        // The pulse, from the ECG home, is saved as a heart rate.
        tap(R.id.measure_home_title_text_view);
        menu(1, 1);
        tap(R.id.measure_home_manual_button);
        tap(R.id.measure_manually_button_7);
        tap(R.id.measure_manually_button_2);
        assertEquals("72", text(R.id.measure_value_text_view));
        tap(R.id.temperature_manually_save_button);
        // Saved under heart-rate, not ecg.
        until(() -> saved("heart-rate").size() == 1 && find(R.id.measure_home_take_button) != null);
    }

    @Test
    public void monitorOffAndChargingShowTheirPopUpsUntilItCanMeasure() throws Exception {
        // Monitor never switched on: after the tutorial is closed, 12 s of timers bring up the
        // switch-on pop-up.
        open("dc1", 0, 1);
        tap(R.id.measure_home_take_button);
        tap(R.id.measure_tutorial_close_button);
        idleFor(12_000);
        assertNotNull(host.shown(HealthMonitorOnDialogFragment.class));

        // Switched on while still on its charger: the app finds it and asks to unplug it.
        Simulator.deviceOn(80);
        Simulator.setCharging(true);
        // 4 s of timers let the app find the monitor charging; the charging pop-up replaces the
        // switch-on one.
        idleFor(4_000);
        assertNotNull(host.shown(HealthMonitorChargingDialogFragment.class));
        assertNull(host.shown(HealthMonitorOnDialogFragment.class));

        Simulator.setCharging(false);
        // Unplugged first, so the connect button goes on to measuring and the pop-up closes.
        tap(R.id.dialog_healthmonitor_charging_connect_button);
        untilMeasuring();
        assertNull(host.shown(HealthMonitorChargingDialogFragment.class));
    }

    // ============================================================================ the rules

    @Test
    public void pressureFailuresShowTheirOwnMessageAndRepeatMeasuresAgain() throws Exception {
        Simulator.deviceOn(80);
        // Each repeat takes a new measure under whatever the simulator was last set to; the
        // messages expected are keep quiet, air leak, air leak, then the generic one.
        Simulator.pressureLeak(1);
        open("dc1", 0, 0);
        tap(R.id.measure_home_take_button);
        // The left button on the cuff choice is followed by the tutorial, and the first measure
        // ends on the error screen.
        tap(R.id.dialog_selection_pressure_left_button);
        finishTutorial();
        until(() -> find(R.id.measure_error_repeat_button) != null);
        assertEquals(string(R.string.pressure_error_keep_quiet), text(R.id.measure_error_message_text_view));

        Simulator.pressureLeak(0);
        tap(R.id.measure_error_repeat_button);
        until(() -> find(R.id.measure_error_repeat_button) != null);
        assertEquals(string(R.string.pressure_error_air_leak), text(R.id.measure_error_message_text_view));

        Simulator.pressureError();
        tap(R.id.measure_error_repeat_button);
        until(() -> find(R.id.measure_error_repeat_button) != null);
        assertEquals(string(R.string.pressure_error_air_leak), text(R.id.measure_error_message_text_view));

        // A reading the cuff cannot give (systolic below diastolic) gets the generic message.
        Simulator.pressure(80, 120, 70);
        tap(R.id.measure_error_repeat_button);
        until(() -> find(R.id.measure_error_repeat_button) != null);
        assertEquals(string(R.string.meassure_error_message), text(R.id.measure_error_message_text_view));
        // None of the four attempts reached the backend.
        assertEquals(0, saved("blood-pressure").size());
    }

    @Test
    public void temperatureFinishesOnlyOnThreeSteadyReadingsInRange() throws Exception {
        Simulator.deviceOn(80);
        open("dc1", 1, 0);
        tap(R.id.measure_home_take_button);
        finishTutorial();
        untilMeasuring();
        // 36.7 after 36.6 is not steady: the count starts again from it.
        for (double reading : new double[]{36.6, 36.7, 36.7, 36.7}) {
            Simulator.temperature(reading);
        }
        // After the jump from 36.6, three 36.7 readings are not enough: the measure still waits.
        host.idle(300);
        assertNotNull(host.shown(MeasuringDialogViewController.class));
        assertEquals(string(R.string.temperature_waiting), text(R.id.measuring_message_textview));
        // The fourth 36.7 in a row finishes it.
        Simulator.temperature(36.7);
        until(() -> find(R.id.measure_sucess_discard_button) != null);
        assertEquals(string(R.string.temperature_with_simbol, "36.7"), text(R.id.measure_value_text_view));

        // A reading out of range starts the count again, and the next one is compared with it.
        tap(R.id.measure_sucess_discard_button);
        // Discard returns home without saving, so the count checked at the end stays 0.
        tap(R.id.measure_home_take_button);
        finishTutorial();
        untilMeasuring();
        // After 44.0, as after the jump above, it takes four 36.6 readings to finish: the three
        // here leave it waiting.
        for (double reading : new double[]{36.6, 36.6, 44.0, 36.6, 36.6, 36.6}) {
            Simulator.temperature(reading);
        }
        host.idle(300);
        assertNotNull(host.shown(MeasuringDialogViewController.class));
        Simulator.temperature(36.6);
        until(() -> find(R.id.measure_sucess_discard_button) != null);
        assertEquals(0, saved("temperature").size());
    }

    @Test
    public void bloodPaperExceptionsRetryOrCloseAndEachTestReadsItsOwnPaper() throws Exception {
        // Only K01 is set for cholesterol, so spinner index 1 picks it.
        Simulator.setTestPaperCodes("Bene_Check", Simulator.BLOOD_CHOLESTEROL, "K01");
        Simulator.deviceOn(80);
        open("dc2", 0, 1);
        assertEquals(string(R.string.cholesterol), text(R.id.measure_home_title_text_view));
        tap(R.id.measure_home_take_button);
        untilMeasuring();
        ((Spinner) find(R.id.spinner)).setSelection(1);
        host.idle(200);
        assertEquals("K01", Simulator.getTestPaper(Simulator.BLOOD_CHOLESTEROL).getCode());
        // Away from the app (the dialog is stopped, and the test with it) and back: the test goes
        // on with the code picked.
        MeasuringDialogViewController<?, ?> dialog = host.shown(MeasuringDialogViewController.class);
        // The dialog's own lifecycle calls play leaving and coming back; the host itself never
        // goes to the background.
        dialog.onStop();
        assertFalse(MonitorDataTransmissionManager.getInstance().isMeasuring());
        dialog.onStart();
        dialog.onResume();
        host.idle(100);
        assertTrue(MonitorDataTransmissionManager.getInstance().isMeasuring());

        // Paper out, paper taken out while testing, used paper: the message, then a new test 2 s later.
        int[] retried = {Simulator.PAPER_EXCEPTION_PAPER_OUT, Simulator.PAPER_EXCEPTION_TESTING_PAPER_OUT,
                Simulator.PAPER_EXCEPTION_PAPER_USED};
        int[] messages = {R.string.blood_measuring_insert_test_paper, R.string.blood_measuring_out_measuring_test_paper,
                R.string.blood_measuring_used_test_paper};
        // messages[i] is the text for retried[i]; the two arrays must keep the same length and
        // order.
        for (int i = 0; i < retried.length; i++) {
            Simulator.testPaperException(retried[i]);
            host.idle(100);
            assertEquals(string(messages[i]), text(R.id.measuring_message_textview));
            assertFalse(MonitorDataTransmissionManager.getInstance().isMeasuring());
            idleFor(2_000);
            assertTrue(MonitorDataTransmissionManager.getInstance().isMeasuring());
        }
        // No blood in time: the message, then the dialog closes 2 s later.
        Simulator.testPaperException(Simulator.PAPER_EXCEPTION_TIMEOUT);
        host.idle(100);
        assertEquals(string(R.string.blood_measuring_timeout), text(R.id.measuring_message_textview));
        idleFor(2_000);
        // After the timeout, the 2 s end with the dialog closed, not a new test.
        assertNull(host.shown(MeasuringDialogViewController.class));
        // Closed within the 2 s after a paper error: no new test starts.
        tap(R.id.measure_home_take_button);
        // The cancel comes within the 2 s after the paper error, and the 2 s of timers after it
        // must start nothing.
        untilMeasuring();
        ((Spinner) find(R.id.spinner)).setSelection(1);
        host.idle(200);
        Simulator.testPaperException(Simulator.PAPER_EXCEPTION_PAPER_OUT);
        host.idle(100);
        tap(R.id.measuring_cancel_button);
        idleFor(2_000);
        assertFalse(MonitorDataTransmissionManager.getInstance().isMeasuring());

        // Uric acid reads its own paper kind; a value outside the paper's range is the error screen.
        Simulator.setTestPaperCodes("Bene_Check", Simulator.BLOOD_URIC_ACID, "U07");
        // Paper codes for uric acid were set first; row 1, column 0 of this device type is uric
        // acid, as the title shows.
        tap(R.id.measure_home_title_text_view);
        menu(1, 0);
        assertEquals(string(R.string.uric_acid), text(R.id.measure_home_title_text_view));
        tap(R.id.measure_home_take_button);
        untilMeasuring();
        ((Spinner) find(R.id.spinner)).setSelection(1);
        host.idle(200);
        assertEquals("U07", Simulator.getTestPaper(Simulator.BLOOD_URIC_ACID).getCode());
        Simulator.bloodResult(99.0);
        until(() -> host.shown(BloodErrorViewController.class) != null);
        assertEquals(0, saved("uric-acid").size());
    }

    @Test
    public void manualEntryIsSavedOnlyWithEveryValueSet() throws Exception {
        open("dc1", 0, 0);
        tap(R.id.measure_home_manual_button);
        // Nothing typed, then a systolic value only: save does nothing.
        tap(R.id.temperature_manually_save_button);
        // A leading 0 is not taken: the field keeps the empty text.
        tap(R.id.measure_manually_button_0);
        assertEquals(string(R.string.pressure_empty), text(R.id.measure_value_text_view));
        tap(R.id.measure_manually_button_9);
        tap(R.id.manually_button_extra);
        // 9, then the extra key, with no diastolic: save keeps the keypad on screen.
        tap(R.id.temperature_manually_save_button);
        host.idle(500);
        // The keypad still showing means save did not leave this screen.
        assertNotNull(find(R.id.measure_manually_button_0));
        // A reload during diastolic entry keeps each value in its own field.
        tap(R.id.measure_manually_button_6);
        Fragment manual = host.shown(PressureManuallyViewController.class);
        manual.getFragmentManager().beginTransaction().detach(manual).commitNow();
        manual.getFragmentManager().beginTransaction().attach(manual).commitNow();
        // The 6 typed before the reload and this 0 make 60, while systolic stays 9.
        tap(R.id.measure_manually_button_0);
        assertEquals("9", text(R.id.measure_value_text_view));
        assertEquals("60", text(R.id.measure_value2_text_view));
        tap(R.id.measure_manually_button_x);
        tap(R.id.measure_manually_button_x);
        // Delete on an empty diastolic goes back to the systolic value.
        tap(R.id.measure_manually_button_x);
        // Two deletes empty 60, the third moves back to systolic, and the fourth removes 9,
        // leaving the empty text.
        tap(R.id.measure_manually_button_x);
        assertEquals(string(R.string.pressure_empty), text(R.id.measure_value_text_view));
        assertEquals(0, saved("blood-pressure").size());

        // Both titles lead back: manual screen to home, home to menu.
        tap(R.id.measure_manually_title_text_view);
        tap(R.id.measure_home_title_text_view);
        menu(1, 0);
        tap(R.id.measure_home_manual_button);
        // 30.0 °C is out of the range a thermometer gives: an error, nothing saved.
        tap(R.id.measure_manually_button_3);
        tap(R.id.measure_manually_button_0);
        tap(R.id.measure_manually_button_0);
        // 3, 0, 0 reads as 30.0, with the decimal placed as for 37.2 above.
        tap(R.id.temperature_manually_save_button);
        host.idle(500);
        assertEquals(0, saved("temperature").size());
        // The keypad stays up after the rejected save.
        assertNotNull(find(R.id.measure_manually_button_0));
    }
}
