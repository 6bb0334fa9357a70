/*
 * Drives the weight screens end to end on Robolectric through the host bridge. Each test starts
 * the Measurement plug-in for a seeded backend user and opens the weight entry from the menu. It
 * then feeds readings, final results and errors through IWeightSDK's static hooks, and checks
 * which dialog or screen shows and what the backend stored. setUp makes the Bluetooth, permission
 * and location settings before the "start" call, so they are already in place when the weight
 * screen opens. Helpers look views up in the activity window and advance the main looper's clock.
 * Another builds a BodyResult whose body metrics are fixed, so only the weight differs between
 * tests.
 */
package com.pelbetor.cordova.plugin.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.GenericDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measure_error.WeightErrorViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measure_success.WeightSuccessViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measuring.WeightMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measuring.WeightOnDialogViewController;
import com.pelbetor.example.HostBridge;
import com.pelbetor.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import zalvotia.net.cn.sdk.iweightlibrary.BodyResult;
import zalvotia.net.cn.sdk.iweightlibrary.IWeightSDK;

/** Issue 6 (D4): the weight jobs with the iWeight scale, as a user gets them through the real host. */
@RunWith(RobolectricTestRunner.class)
public class WeightJobsTest {

    /**
     * Must match both the token added to the backend and the first argument of the "start" call.
     */
    private static final String TOKEN = "token-1";
    /**
     * The backend user created in setUp, and the one whose saved measures the tests read back.
     */
    private static final String USER = "12345678Z";

    /**
     * JUnit makes a new instance for each test, so every test gets its own bridge, started in
     * setUp and stopped in tearDown.
     */
    private final HostBridge host = new HostBridge();

    @Before
    public void setUp() throws Exception {
        host.start();
        host.backend.addToken(TOKEN);
        host.backend.addUser(USER, "Ana", null, "female", 40, 165);
        // These platform settings are made before the plug-in starts, so it finds them already
        // set.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(host.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(host.activity.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // The scale SDK is one per process: every test starts with it off and unlinked.
        IWeightSDK.switchOff();
        IWeightSDK.getInstance().disconnect();
        // The arguments are the token, an expiry one hour ahead (now plus 3,600,000 ms), the user,
        // a list holding "nutricenter", the language "es" and two empty lists.
        host.call("Measurement", "start", "[\"" + TOKEN + "\", " + (System.currentTimeMillis() + 3_600_000L)
                + ", \"" + USER + "\", [\"nutricenter\"], \"es\", [], []]");
        // The weight button is the menu's only one.
        assertTrue(host.tap("menu_button0_menu_button_view"));
        // Lets the tap's navigation settle before any test begins.
        host.idle(500);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Searches the activity's whole decor view. Dialog fragments draw in their own window, so
     * tests read dialog views through the fragment's getView instead.
     */
    private View find(int id) {
        return host.activity.getWindow().getDecorView().findViewById(id);
    }

    private String text(int id) {
        // Fails with a ClassCastException if the id is not a TextView, or a NullPointerException
        // if no such view is attached.
        return ((TextView) find(id)).getText().toString();
    }

    private void idleFor(long millis) throws Exception {
        // Advances the main looper's clock by the given time so that delayed tasks falling due
        // (scan timeouts, retries) run. It then idles briefly for the work they post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        host.idle(100);
    }

    private static BodyResult result(double weight) {
        // Only the weight varies. The first test reads 1580 back as basal_metabolic_rate and 35 as
        // the body age shown at home.
        return new BodyResult(weight, 26.6, 24.1, 38.2, 55.3, 3.1, 1580, 9, 20.4, 17.6, 35);
    }

    /** Take with the scale on: the measuring dialog shows. */
    private void takeWithTheScaleOn() throws Exception {
        // The scale is switched on before the tap, so the scan finds it and goes straight to the
        // measuring dialog rather than the switch-on flow.
        IWeightSDK.switchOn();
        assertTrue(host.tap("measure_home_take_button"));
        host.idle(300);
        assertNotNull(host.shown(WeightMeasuringDialogViewController.class));
    }

    @Test
    public void aScaleMeasureShowsTheBodyMetricsIsSavedAndBecomesTheLastValue() throws Exception {
        takeWithTheScaleOn();
        // A settling reading only updates the dialog's value, shown with one decimal and " kg".
        IWeightSDK.deliverWeight(71.8);
        host.idle(200);
        Fragment measuring = host.shown(WeightMeasuringDialogViewController.class);
        assertEquals("71.8 kg", ((TextView) measuring.getView().findViewById(R.id.measure_value_text_view)).getText().toString());

        // The final result closes the measuring dialog and opens the success screen with that
        // result's weight.
        IWeightSDK.deliverResult(result(72.4));
        host.idle(500);
        assertNull(host.shown(WeightMeasuringDialogViewController.class));
        assertNotNull(host.shown(WeightSuccessViewController.class));
        assertEquals("72.4 kg", text(R.id.weight_sucess_value_text_view));
        // The success list has eleven rows, one more than the home list checked after saving.
        assertEquals(11, ((RecyclerView) find(R.id.weight_sucess_values_recyclerview)).getAdapter().getItemCount());

        assertTrue(host.tap("weight_sucess_save_button"));
        host.idle(1_000);
        // Measures are read back by user and kind. "device" marks one that came from the scale,
        // while hand-entered ones carry "user".
        List<BackendServer.StoredMeasure> saved = host.backend.measures(USER, "weight");
        assertEquals(1, saved.size());
        assertEquals("device", saved.get(0).source);
        assertEquals(72.4, saved.get(0).measure.get("weight").getAsDouble(), 0.001);
        assertEquals(1580, saved.get(0).measure.get("basal_metabolic_rate").getAsDouble(), 0.001);
        // Back home: the last value's ten rows and the body age.
        assertEquals(10, ((RecyclerView) find(R.id.measure_values_recyclerview)).getAdapter().getItemCount());
        assertEquals("35", text(R.id.view_weight_item_body_age_value_text_view));
        assertEquals("72.4 kg", text(R.id.holder_weight_value_textview));
    }

    @Test
    public void aWeightOutOfRangeOpensTheErrorScreenWhoseRepeatMeasuresAgain() throws Exception {
        takeWithTheScaleOn();
        // A weight of 0 is rejected, and so is 300.1 below, while 72.4 is accepted. The error
        // screen shows and nothing is saved.
        IWeightSDK.deliverResult(result(0));
        host.idle(500);
        assertNotNull(host.shown(WeightErrorViewController.class));
        assertTrue(host.backend.measures(USER, "weight").isEmpty());

        // Repeat closes the error screen and reopens the measuring dialog without another tap on
        // take, because the scale is still on.
        assertTrue(host.tap("measure_error_repeat_button"));
        host.idle(500);
        assertNull(host.shown(WeightErrorViewController.class));
        assertNotNull(host.shown(WeightMeasuringDialogViewController.class));
        IWeightSDK.deliverResult(result(300.1));
        host.idle(500);
        assertNotNull(host.shown(WeightErrorViewController.class));
    }

    /** Types a weight on the keypad of the manual screen and saves it. */
    private void enterByHand(String... keys) throws Exception {
        assertTrue(host.tap("measure_home_manual_button"));
        host.idle(300);
        for (String key : keys) {
            assertTrue(key, host.tap(key));
        }
    }

    @Test
    public void aManualWeightIsSavedAsTheUsersAndShownAlone() throws Exception {
        // These four taps put "72.5" on the manual screen.
        enterByHand("measure_manually_button_7", "measure_manually_button_2", "key6_num", "measure_manually_button_5");
        assertEquals("72.5", text(R.id.measure_value_text_view));
        assertTrue(host.tap("temperature_manually_save_button"));
        host.idle(1_000);
        List<BackendServer.StoredMeasure> saved = host.backend.measures(USER, "weight");
        assertEquals(1, saved.size());
        assertEquals("user", saved.get(0).source);
        assertEquals(72.5, saved.get(0).measure.get("weight").getAsDouble(), 0.001);
        // A hand-entered weight carries no body metrics, so the field is absent.
        assertNull(saved.get(0).measure.get("basal_metabolic_rate"));
        // Home shows the hand-entered weight alone, without the body metric rows.
        assertEquals("72.5 kg", text(R.id.measure_value_text_view));
        assertEquals(View.GONE, find(R.id.measure_values_recyclerview).getVisibility());

        // Four digits without a comma are tenths, and saved as shown.
        enterByHand("measure_manually_button_1", "measure_manually_button_0", "measure_manually_button_0", "measure_manually_button_5");
        // Reads 100.5, not 1005.
        assertEquals("100.5", text(R.id.measure_value_text_view));
        assertTrue(host.tap("temperature_manually_save_button"));
        host.idle(1_000);
        // The list now holds two measures, and get(0) is the second save, so the newest comes
        // first.
        assertEquals(100.5, host.backend.measures(USER, "weight").get(0).measure.get("weight").getAsDouble(), 0.001);
    }

    @Test
    public void theHistoryChartsOneEntryPerWeightOfTheChosenKind() throws Exception {
        takeWithTheScaleOn();
        IWeightSDK.deliverResult(result(72.4));
        host.idle(500);
        assertTrue(host.tap("weight_sucess_save_button"));
        host.idle(1_000);
        // Eight then zero makes a hand weight of 80, shown later on the history as "80.0 Kg".
        enterByHand("measure_manually_button_8", "measure_manually_button_0");
        assertTrue(host.tap("temperature_manually_save_button"));
        host.idle(1_000);

        assertTrue(host.tap("measure_home_historic_button"));
        host.idle(1_000);
        // The chart is the only view placed inside frame_chart.
        LineChart chart = (LineChart) ((ViewGroup) find(R.id.frame_chart)).getChildAt(0);
        // It opens on the basal metabolic rate, which only the scale's weight carries: the newest
        // (by hand) is selected and has none.
        assertEquals(host.activity.getString(R.string.bmr), text(R.id.title_text_view));
        assertEquals(1, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(host.activity.getString(R.string.weight_empty), text(R.id.measure_value_text_view));

        // Switching to weight charts both saved measures, two entries, and shows the newest, 80.0.
        find(R.id.weight_historic_weight_image_view).performClick();
        host.idle(300);
        assertEquals("Weight", text(R.id.title_text_view));
        assertEquals("80.0 Kg", text(R.id.measure_value_text_view));
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    /** Whether that view, or a text view inside it, reads the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void onlyTheFinalReadingEndsTheWeighing() throws Exception {
        takeWithTheScaleOn();
        // Settling readings, even out of range, only update the value on the dialog.
        IWeightSDK.deliverWeight(0);
        IWeightSDK.deliverWeight(350);
        host.idle(300);
        Fragment measuring = host.shown(WeightMeasuringDialogViewController.class);
        assertNotNull(measuring);
        assertEquals("350.0 kg", ((TextView) measuring.getView().findViewById(R.id.measure_value_text_view)).getText().toString());
        assertNull(host.shown(WeightErrorViewController.class));
        assertNull(host.shown(WeightSuccessViewController.class));

        IWeightSDK.deliverResult(result(72.4));
        host.idle(500);
        assertEquals("72.4 kg", text(R.id.weight_sucess_value_text_view));
        // The weighing is over: what the scale sends later reaches no screen.
        IWeightSDK.deliverWeight(90);
        IWeightSDK.deliverResult(result(0));
        host.idle(500);
        // The late result of 0 opens no error screen, and the success screen keeps 72.4.
        assertNull(host.shown(WeightErrorViewController.class));
        assertEquals("72.4 kg", text(R.id.weight_sucess_value_text_view));
    }

    @Test
    public void aScaleThatIsOffIsRetriedEvery3sUntilTheUserCancels() throws Exception {
        // Off from the start: after the 30 s scan, the switch-on dialog.
        assertTrue(host.tap("measure_home_take_button"));
        host.idle(300);
        idleFor(29_000);
        assertNull(host.shown(WeightOnDialogViewController.class));
        idleFor(1_000);
        assertNotNull(host.shown(WeightOnDialogViewController.class));
        IWeightSDK.switchOn();
        idleFor(2_500);
        assertNull(host.shown(WeightMeasuringDialogViewController.class));
        idleFor(500);
        assertNull(host.shown(WeightOnDialogViewController.class));
        assertNotNull(host.shown(WeightMeasuringDialogViewController.class));

        // Switched off while weighing: the same dialog, and the retry 3 s later.
        IWeightSDK.switchOff();
        host.idle(300);
        assertNull(host.shown(WeightMeasuringDialogViewController.class));
        assertNotNull(host.shown(WeightOnDialogViewController.class));
        IWeightSDK.switchOn();
        idleFor(3_000);
        assertNotNull(host.shown(WeightMeasuringDialogViewController.class));

        // The dialog's close stops the retries.
        IWeightSDK.switchOff();
        host.idle(300);
        // After the close, ten seconds with the scale back on bring up neither dialog, so no retry
        // is pending.
        host.shown(WeightOnDialogViewController.class).getView().findViewById(R.id.dialog_iweight_close_imageview).performClick();
        host.idle(300);
        IWeightSDK.switchOn();
        idleFor(10_000);
        assertNull(host.shown(WeightOnDialogViewController.class));
        assertNull(host.shown(WeightMeasuringDialogViewController.class));
    }

    @Test
    public void anUnsteadyOrFailedWeighingShowsWhyAndSavesNothing() throws Exception {
        // Messages and error codes are paired by index: unstable with iweight_error, ADC with
        // iweight_adc_error.
        String[] messages = {host.activity.getString(R.string.iweight_error), host.activity.getString(R.string.iweight_adc_error)};
        int[] errors = {IWeightSDK.ERROR_UNSTABLE, IWeightSDK.ERROR_ADC};
        for (int i = 0; i < errors.length; i++) {
            takeWithTheScaleOn();
            IWeightSDK.deliverError(errors[i]);
            host.idle(500);
            assertNull(host.shown(WeightMeasuringDialogViewController.class));
            Fragment dialog = host.shown(GenericDialogFragment.class);
            assertNotNull(dialog);
            assertTrue(messages[i], shows(dialog.getView(), messages[i]));
            // The single button dismisses the error dialog, so the next round's take starts from
            // the home screen.
            dialog.getView().findViewById(R.id.dialog_generic_single_button).performClick();
            host.idle(300);
        }
        // Neither error kind saved a weight.
        assertTrue(host.backend.measures(USER, "weight").isEmpty());
    }
}
