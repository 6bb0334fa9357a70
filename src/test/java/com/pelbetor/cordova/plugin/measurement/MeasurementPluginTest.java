/*
 * Drives the Measurement plug-in the way page scripts do, through HostBridge calls and taps, and
 * checks both the messages each step returns and the views left on screen. Every test gets its own
 * started host whose backend knows one token and one user. The close, authLost and buttonClick
 * subscriptions made in setUp let those events appear among the messages that later calls and
 * idles return. start builds the plug-in's start arguments, has matches part of any message, and
 * find looks a view up in the activity's window.
 */
package com.pelbetor.cordova.plugin.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.example.HostBridge;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The measurement plug-in as JavaScript drives it through the Cordova bridge of the real host. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementPluginTest {

    /**
     * Registered on the backend in setUp; the session tests pass it to start, and it is the one
     * credential the backend accepts.
     */
    private static final String TOKEN = "token-1";
    private static final String USER = "12345678Z";

    /**
     * JUnit makes a new test instance per test method, so each test gets its own HostBridge,
     * started in setUp and stopped in tearDown.
     */
    private final HostBridge host = new HostBridge();

    @Before
    public void setUp() throws Exception {
        host.start();
        host.backend.addToken(TOKEN);
        host.backend.addUser(USER, "Ana", null, "female", 40, 165);
        // Subscribing before any start means the plug-in already has a listener when these events
        // fire, so they come back as messages with "name" set to the event.
        for (String event : new String[]{"close", "authLost", "buttonClick"}) {
            host.call("Measurement", "on", "[\"" + event + "\"]");
        }
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Start's arguments in order are the token, the expiry in epoch milliseconds, the user, the
     * measurements to offer, the language and two empty arrays.
     */
    private List<String> start(String token, long expiresAt) throws Exception {
        return host.call("Measurement", "start", "[\"" + token + "\", " + expiresAt + ", \"" + USER
                + "\", [\"dc1\", \"dc2\", \"stethoscope\", \"nutricenter\", \"otoscope\"], \"es\", [], []]");
    }

    /**
     * 3,600,000 ms is one hour, so the session cannot expire during a test.
     */
    private static long inAnHour() {
        return System.currentTimeMillis() + 3_600_000L;
    }

    private static boolean has(List<String> messages, String part) {
        return messages.stream().anyMatch(message -> message.contains(part));
    }

    private View find(int id) {
        return host.activity.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void startShowsAButtonPerMeasurementAndASecondStartFails() throws Exception {
        List<String> first = start(TOKEN, inAnHour());
        // The first message of the reply carries the prefix a successful start answers with; the
        // list itself is the failure message.
        assertTrue(first.toString(), first.get(0).startsWith("S01 Measurement4"));
        ViewGroup rows = (ViewGroup) find(R.id.take_care_menu_buttons_container_menu_linear_layout);
        int buttons = 0;
        // Each menu row holds two button slots, and a slot is counted only when it is VISIBLE, so
        // hidden second slots in odd rows are not counted.
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (int id : new int[]{R.id.menu_button0_menu_button_view, R.id.menu_button1_menu_button_view}) {
                if (rows.getChildAt(i).findViewById(id).getVisibility() == View.VISIBLE) {
                    buttons++;
                }
            }
        }
        // dc1: 4, dc2: 3, stethoscope: 1, nutricenter: 1; no otoscope without a USB camera.
        assertEquals(9, buttons);

        // A start while the screen is already up is refused with a message containing "already
        // initialized".
        List<String> second = start(TOKEN, inAnHour());
        assertTrue(second.toString(), has(second, "already initialized"));
    }

    @Test
    public void backAndFinishCloseTheScreen() throws Exception {
        start(TOKEN, inAnHour());
        // With nothing stacked, back closes the screen and the close event comes back with the
        // call.
        assertTrue(has(host.call("Measurement", "backPressed", "[]"), "\"name\":\"close\""));
        // A plain fragment on the screen's back stack: back takes it off and leaves the screen open.
        host.shown(MeasurementViewController.class).replaceFragment(new Fragment(), true, false);
        // Lets the fragment transaction commit so the next back finds the fragment on the stack.
        host.idle(100);
        assertFalse(has(host.call("Measurement", "backPressed", "[]"), "\"name\":\"close\""));
        assertTrue(has(host.call("Measurement", "backPressed", "[]"), "\"name\":\"close\""));
        // After finish the screen's container is gone from the window.
        host.call("Measurement", "finish", "[]");
        assertNull(find(R.id.container_frame));

        // A finish before the permission answer that attaches the screen: nothing is attached.
        CordovaPlugin plugin = host.activity.getAppView().getPluginManager().getPlugin("Measurement");
        // Calling execute directly puts start and finish back to back on this thread, with no
        // idling between them, so finish runs before start's permission answer arrives.
        CallbackContext context = new CallbackContext("Measurement0", host.activity.getAppView());
        plugin.execute("start", new JSONArray("[\"" + TOKEN + "\", " + inAnHour() + ", \"" + USER + "\", [], \"es\", [], []]"), context);
        plugin.execute("finish", new JSONArray(), context);
        // Gives any pending attach 300 ms to happen; the assertion below shows none did.
        host.idle(300);
        assertNull(find(R.id.container_frame));

        // The screen can be started again after both kinds of finish.
        start(TOKEN, inAnHour());
        assertTrue(host.tap("container_frame_back_button"));
        // The close event is posted, so it is collected from the idle rather than from the tap.
        assertTrue(has(host.idle(100), "\"name\":\"close\""));
    }

    @Test
    public void anExpiredSessionSendsAuthLost() throws Exception {
        // An expiry one second in the past.
        List<String> messages = start(TOKEN, System.currentTimeMillis() - 1_000);
        // authLost can come after the call returns, so the messages from the following idle are
        // added too.
        messages.addAll(host.idle(500));
        assertTrue(messages.toString(), has(messages, "\"name\":\"authLost\""));
    }

    @Test
    public void newCredentialsAreWhatLaterCallsCarry() throws Exception {
        start(TOKEN, inAnHour());
        // Setting credentials the backend does not know is accepted without an authLost of its
        // own.
        List<String> refused = host.call("Measurement", "setCredentials", "[\"unknown-token\", " + inAnHour() + "]");
        assertFalse(has(refused, "authLost"));
        // The home screen of a measurement asks the backend for the last value.
        assertTrue(host.tap("menu_button0_menu_button_view"));
        // The home screen's request now carries "unknown-token", which the backend rejects, and
        // that rejection surfaces as authLost, so the new credentials replaced the old ones.
        assertTrue(has(host.idle(1_000), "\"name\":\"authLost\""));
    }

    @Test
    public void aDrawerRowSendsItsActionAndTheBadgeIsAccepted() throws Exception {
        start(TOKEN, inAnHour());
        assertTrue(host.tap("container_frame_drawer_toggle_view"));
        // Lets the drawer open and its list lay out before reading the first row.
        host.idle(100);
        RecyclerView rows = (RecyclerView) find(R.id.recyclerView);
        rows.getChildAt(0).performClick();
        // The whole event JSON is matched, the row's data value included.
        assertTrue(has(host.idle(100), "{\"name\":\"buttonClick\",\"data\":\"my_data\"}"));

        // setInboxBadge takes a name and a count, and its reply starts with the success prefix.
        assertTrue(host.call("Measurement", "setInboxBadge", "[\"inbox\", 3]").get(0).startsWith("S01"));
    }
}
