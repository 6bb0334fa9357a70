/*
 * Exercises the Push plug-in through the host bridge and the Simulator and FirebaseInstanceId
 * classes. Tests deliver data messages, renew tokens and toggle Play services availability. They
 * then check what reached JavaScript in the message lists returned by host.call and host.idle, and
 * what the notification manager's shadow holds by id. Taps are modelled by sending PendingIntents,
 * or by clicking views inflated from the call notification's RemoteViews.
 * NotificationIntentService is then built from the next recorded started-service intent and run by
 * hand. Video-call tests create calls and auth codes on the backend and check the call state it
 * records.
 */
package com.pelbetor.cordova.plugin.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.Simulator;
import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.push.services.NotificationIntentService;
import com.pelbetor.cordova.plugin.push.services.PelbetorMessagingService;
import com.pelbetor.cordova.plugin.videoroom.VideoActivity;
import com.pelbetor.example.HostActivity;
import com.pelbetor.example.HostBridge;
import com.pelbetor.stub.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Issue 9 (P1–P4): push registration, incoming messages routed to notifications or to JS, local
 * notifications and the incoming video call, through the real host and the Firebase stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private static final String USER = "12345678Z";

    /**
     * JUnit makes a new instance for each test, so each test has its own bridge, started in setUp
     * and stopped in tearDown.
     */
    private final HostBridge host = new HostBridge();
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // The push manager is one per process and keeps the first context it got: a new one per test.
        ReflectionHelpers.setStaticField(PelbetorMessagingService.class, "pushManager", null);
        // The host starts only after pushManager is cleared, so the manager is rebuilt with this
        // test's context.
        host.start();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every test begins with the app in front and JavaScript listening for both "handle" and
        // "registration".
        host.call("Push", "on", "[\"handle\"]");
        host.call("Push", "on", "[\"registration\"]");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private List<String> push(String dataJson) throws Exception {
        // Returns the messages sent to JavaScript during the 100 ms idle. An empty list means the
        // push reached no listener.
        Simulator.deliverMessage(dataJson);
        return host.idle(100);
    }

    /** The user leaves the app (home button): the plug-in is stopped. */
    private void background() {
        host.background();
    }

    private Notification shown(int id) {
        // Returns null when nothing is posted under that id. Ids seen here: inbox 1,
        // assistance_taken 4, assistance_end 6, assistance_to_online 8, app_reload 11, incoming
        // call 12, call ended 13, custom 14, plus any id passed to notify.
        return shadowOf(notifications).getNotification(id);
    }

    private static String text(Notification notification, String key) {
        // String.valueOf turns a missing extra into "null", so a comparison fails on the text
        // rather than throwing.
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    /** A tap on a notification: its PendingIntent is sent. */
    private List<String> tap(PendingIntent pendingIntent) throws Exception {
        // Sending the intent only records the service it starts; runStartedService then runs it.
        pendingIntent.send();
        return runStartedService();
    }

    /** A tap on a button of the incoming-call notification's own view. */
    private void tapCallButton(Notification notification, int buttonId) throws Exception {
        // Inflates the notification's RemoteViews into a throwaway parent so a button's click
        // intent can be fired with performClick.
        notification.contentView.apply(app, new FrameLayout(app)).findViewById(buttonId).performClick();
        runStartedService();
    }

    /** The system runs the notifications' service with the intent it was started with. */
    private List<String> runStartedService() throws Exception {
        // Takes the oldest recorded started-service intent and delivers it with flags 0 and start
        // id 1.
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(NotificationIntentService.class, intent).create().startCommand(0, 1);
        return host.idle(300);
    }

    /** Lets the app run until done (at most 5 s): the call buttons' service works on its own thread. */
    private void idleUntil(BooleanSupplier done) throws Exception {
        // Polls up to 50 times at 100 ms, 5 s in all. It returns quietly on timeout, so the
        // caller's next assertion reports the failure.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            host.idle(100);
        }
    }

    private static boolean has(List<String> messages, String part) {
        return messages.stream().anyMatch(message -> message.contains(part));
    }

    private static String videoCallPush(String callId, String authId, String authCode) {
        // The payload holds the call id, auth id and code, the user and an expiry one hour ahead.
        // The wrong-code test passes "wrong" as the code.
        return "{\"type\":\"video_call_init\",\"display\":{\"caller\":\"Dr. Ana\"},\"payload\":{\"id\":\"" + callId
                + "\",\"authId\":\"" + authId + "\",\"authCode\":\"" + authCode + "\",\"userId\":\"" + USER
                + "\",\"expiresAt\":" + (System.currentTimeMillis() + 3_600_000L) + "}}";
    }

    @Test
    public void registerAnswersTheTokenAndANewTokenFiresRegistration() throws Exception {
        List<String> first = host.call("Push", "register", "[]");
        // The reply carries " s" followed by the token, and everything after that marker is taken.
        // A second register answers the same token.
        String token = first.get(0).substring(first.get(0).indexOf(" s") + 2);
        assertTrue(token, token.length() > 20);
        assertTrue(has(host.call("Push", "register", "[]"), " s" + token));

        // A renewed token reaches JavaScript as a "registration" event, and register answers the
        // new token afterwards.
        String renewed = Simulator.newToken();
        assertTrue(has(host.idle(100), "{\"name\":\"registration\",\"data\":\"" + renewed + "\"}"));
        assertTrue(has(host.call("Push", "register", "[]"), " s" + renewed));

        // After "off", further token changes send nothing to JavaScript.
        host.call("Push", "off", "[\"registration\"]");
        Simulator.newToken();
        assertFalse(has(host.idle(100), "registration"));

        // Without Google Play services there is no token: JavaScript hears the failure.
        FirebaseInstanceId.getInstance().setServicesAvailable(false);
        // The finally puts services back, even when the assertion fails, so later tests still get
        // a token.
        try {
            assertTrue(has(host.call("Push", "register", "[]"), "getInstanceId failed"));
        } finally {
            FirebaseInstanceId.getInstance().setServicesAvailable(true);
        }
    }

    @Test
    public void eachTypeIsRoutedByWhetherTheAppIsInFront() throws Exception {
        // In front: inbox (and custom, alarm, poll) always notify; the others go to JS as "handle".
        assertFalse(has(push("{\"type\":\"inbox\",\"display\":{\"name\":\"Ana\"}}"), "handle"));
        assertEquals("New message", text(shown(1), Notification.EXTRA_TITLE));
        assertEquals("You have a new message from Ana", text(shown(1), Notification.EXTRA_TEXT));
        // assistance_taken with notId 5 goes to JavaScript and posts nothing under id 4.
        assertTrue(has(push("{\"type\":\"assistance_taken\",\"notId\":5}"),
                "{\"name\":\"handle\",\"data\":{"));
        assertNull(shown(4));
        assertTrue(has(push("{\"type\":\"app_logout\"}"), "\"type\":\"app_logout\""));
        assertTrue(has(push("{\"type\":\"video_call_init\"}"), "\"type\":\"video_call_init\""));
        assertNull(shown(12));
        // An unknown type reaches neither JavaScript nor the tray: only the inbox notification is
        // posted.
        assertTrue(push("{\"type\":\"unknown\"}").isEmpty());
        assertEquals(1, shadowOf(notifications).size());

        // In the background: assistance updates notify, logout and reload are dropped.
        background();
        // In the background the subType sets the title. Without one, the title falls back to
        // customer support, posted under the same id 8.
        assertTrue(push("{\"type\":\"assistance_to_online\",\"subType\":\"infirmary\"}").isEmpty());
        assertEquals("Online infirmary", text(shown(8), Notification.EXTRA_TITLE));
        push("{\"type\":\"assistance_to_online\"}");
        assertEquals("Online customer support", text(shown(8), Notification.EXTRA_TITLE));
        assertTrue(push("{\"type\":\"app_reload\"}").isEmpty());
        assertNull(shown(11));
        push("{\"type\":\"custom\",\"display\":{\"header\":\"Lab\",\"body\":\"Results ready\"}}");
        assertEquals("Lab", text(shown(14), Notification.EXTRA_TITLE));
        assertEquals("Results ready", text(shown(14), Notification.EXTRA_TEXT));
    }

    @Test
    public void aTapOnANotificationSendsHandleAndBringsTheAppToTheFront() throws Exception {
        background();
        push("{\"type\":\"assistance_end\",\"display\":{\"name\":\"Ana\"}}");
        push("{\"type\":\"inbox\",\"display\":{\"name\":\"Luis\"}}");
        // Tapping notification 6 sends a "handle" with user_action "click" carrying the
        // assistance_end message, and starts HostActivity.
        List<String> messages = tap(shown(6).contentIntent);
        assertTrue(messages.toString(), has(messages, "\"user_action\":\"click\""));
        assertTrue(has(messages, "\"type\":\"assistance_end\""));
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), launched.getComponent().getClassName());

        // Each notification carries its own message, also when another of its kind replaced it.
        assertTrue(has(tap(shown(1).contentIntent), "\"name\":\"Luis\""));
        push("{\"type\":\"inbox\",\"display\":{\"name\":\"Eva\"}}");
        push("{\"type\":\"inbox\",\"display\":{\"name\":\"Marta\"}}");
        // After two more inbox pushes, notification 1 carries the latest message.
        assertTrue(has(tap(shown(1).contentIntent), "\"name\":\"Marta\""));
    }

    @Test
    public void aTapWhileTheAppIsClosedReachesJsAtRegister() throws Exception {
        background();
        push("{\"type\":\"inbox\",\"display\":{\"name\":\"Ana\"}}");
        // With the activity destroyed, the tap sends nothing to JavaScript at once.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(host.activity);
        assertFalse(has(tap(shown(1).contentIntent), "handle"));

        // The tap started the app anew: its JS listens and registers.
        host.stop();
        // The new host's register reply carries the inbox message that was tapped while the app
        // was closed.
        HostBridge restarted = new HostBridge().start();
        try {
            restarted.call("Push", "on", "[\"handle\"]");
            assertTrue(has(restarted.call("Push", "register", "[]"), "\"type\":\"inbox\""));
        } finally {
            restarted.stop();
        }
    }

    @Test
    public void notifyClearAndPermissionFromJs() throws Exception {
        // notify takes an id, title, text and data object, and its reply begins with "S01".
        assertTrue(host.call("Push", "notify", "[7, \"Reminder\", \"Take your pills\", {\"pill\": \"A\"}]")
                .get(0).startsWith("S01"));
        assertEquals("Reminder", text(shown(7), Notification.EXTRA_TITLE));
        assertEquals("Take your pills", text(shown(7), Notification.EXTRA_TEXT));
        host.call("Push", "notify", "[8, \"Walk\", \"Time for a walk\", {}]");
        // Clearing id 7 leaves id 8 posted, and clearNotifications then empties the tray.
        assertTrue(host.call("Push", "clearNotification", "[7]").get(0).startsWith("S01"));
        assertNull(shown(7));
        assertNotNull(shown(8));
        host.call("Push", "clearNotifications", "[]");
        assertEquals(0, shadowOf(notifications).size());
        // hasPermission answers " t".
        assertTrue(has(host.call("Push", "hasPermission", "[]"), " t"));
    }

    @Test
    public void aVideoCallPushRingsAndCancelHangsUp() throws Exception {
        String callId = host.backend.createVideoCall(USER);
        background();
        // A wrong auth code gets no token: nothing rings, nothing is acknowledged.
        BackendServer.AuthCode auth = host.backend.issueAuthCode(USER);
        push(videoCallPush(callId, auth.id, "wrong"));
        assertNull(shown(12));
        // The backend call state goes from "requested" to "calling" on a valid push, then to
        // "finished" on cancel.
        assertEquals("requested", host.backend.getVideoCallState(callId));

        push(videoCallPush(callId, auth.id, auth.code));
        assertEquals("calling", host.backend.getVideoCallState(callId));
        Notification ringing = shown(12);
        assertEquals(Notification.CATEGORY_CALL, ringing.category);
        // The insistent bit is tested on its own, since other flags may be set.
        assertTrue((ringing.flags & Notification.FLAG_INSISTENT) != 0);
        // The full-screen intent opens VideoActivity and carries an access token.
        Intent fullScreen = shadowOf(ringing.fullScreenIntent).getSavedIntent();
        assertEquals(VideoActivity.class.getName(), fullScreen.getComponent().getClassName());
        assertNotNull(fullScreen.getStringExtra("access_token"));

        tapCallButton(ringing, R.id.notification_cancel_button);
        // Cancel's service works on its own thread, so the test polls until the ringing
        // notification is gone.
        idleUntil(() -> shown(12) == null);
        assertEquals("finished", host.backend.getVideoCallState(callId));
        assertNull(shown(12));
    }

    @Test
    public void acceptOpensTheCallAndTheRemoteEndClosesIt() throws Exception {
        String callId = host.backend.createVideoCall(USER);
        background();
        BackendServer.AuthCode auth = host.backend.issueAuthCode(USER);
        push(videoCallPush(callId, auth.id, auth.code));
        tapCallButton(shown(12), R.id.notification_accept_button);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), opened.getComponent().getClassName());
        // Accept opens VideoActivity with button_result set to true.
        assertTrue(opened.getBooleanExtra("button_result", false));

        // The call screen opened from Accept picks the call up at once.
        VideoActivity call = Robolectric.buildActivity(VideoActivity.class, opened).setup().get();
        idleUntil(() -> "accepted".equals(host.backend.getVideoCallState(callId)));
        assertEquals("accepted", host.backend.getVideoCallState(callId));
        assertFalse(call.isFinishing());
        assertNull(shown(12));

        // The caller hangs up while the app is in the background: the screen closes, a notice shows.
        push("{\"type\":\"video_call_end\"}");
        // video_call_end closes the call screen and posts the notice under id 13.
        assertTrue(call.isFinishing());
        assertEquals("Video call ended", text(shown(13), Notification.EXTRA_TITLE));
    }
}
