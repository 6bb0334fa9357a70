/*
 * Reads a steps file line by line and plays each step against a HostBridge, which runs the Cordova
 * host activity and the BackendServer under Robolectric. step maps the first word of a line to a
 * bridge, backend or setting call and returns the JS messages that came back. run then lets the
 * app carry out what it asked the system to start, prints new or changed notifications and video
 * call states, and saves a screenshot. The notifications and videoCalls maps keep what was last
 * printed, so after each step only changes are reported.
 */
package com.pelbetor.example;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.widget.FrameLayout;

import com.google.firebase.messaging.Simulator;
import com.pelbetor.stub.backend.BackendServer;

import org.apache.cordova.PluginEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the plug-ins in the real Cordova host, driven by a steps file (-Dsteps=path), one step a line:
 * <pre>
 *   call SERVICE ACTION [JSON-ARGS]   a JS call through the Cordova bridge
 *   tap ID-NAME [N]                   a tap on the (Nth, from 0) view shown with that id
 *   select ID-NAME POSITION           picks that item (from 0) of the list or spinner with that id
 *   wait MS                           lets the app run for that long (its timers too)
 *   token TOKEN                       the backend stand-in accepts that session token
 *   user NIE NAME GENDER YEARS HEIGHT the backend stand-in knows that user
 *   setting NAME VALUE                changes an app setting (manifest meta-data
 *                                     com.pelbetor.cordova.plugin.NAME), e.g. setting stethome true
 *   device CLASS.METHOD [ARG...]      hands a device stand-in a reading or event: a public static
 *                                     method of a class in stubs/ (numbers, true/false, null or text)
 *   background / foreground           the user leaves the app (home button) / comes back to it
 *   tap-notification ID [BUTTON-ID]   a tap on the shown notification with that id (where it has no
 *                                     content intent, its full-screen intent opens, as on a locked
 *                                     phone), or on a button of its own view
 *   videocall NIE                     a doctor calls the user: the backend stand-in opens a video
 *                                     call and an auth code, and the call's push message comes in
 * </pre>
 * Every callback result and JS event is printed, and so are the notifications shown or removed,
 * the activities the app opens and the state of the video calls; a PNG of the screen is saved
 * after each step in target/example/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen (Robolectric's default, 320x470 dp, is too short for some dialogs).
@Config(qualifiers = "w360dp-h640dp")
public class ExampleDriver {

    /**
     * Started once in run before any step; every step goes through it until stop.
     */
    private final HostBridge host = new HostBridge();
    /**
     * Notification id to the last printed "title / text", in first-seen order; printNotifications
     * compares against it so only new, changed or removed notifications print.
     */
    private final Map<Integer, String> notifications = new LinkedHashMap<>();
    /**
     * Video call id to its last printed state; filled by videoCall and updated in place by
     * printVideoCalls.
     */
    private final Map<String, String> videoCalls = new LinkedHashMap<>();

    @Test
    public void run() throws Exception {
        // Relative to the working directory; without -Dsteps the start script runs.
        String steps = System.getProperty("steps", "example/steps/start.txt");
        host.start();
        List<String> services = new ArrayList<>();
        // Lists each plug-in from config.xml as service=class, the service names that call steps
        // can use.
        for (PluginEntry entry : host.activity.getPluginEntries()) {
            services.add(entry.service + "=" + entry.pluginClass);
        }
        System.out.println("host started; config.xml plug-ins: " + services);
        System.out.println("backend stand-in: " + host.backend.getUrlBase());
        int n = 0;
        // Picture 0 is the screen right after start, before any line runs; it is skipped while the
        // window has no size.
        screenshot(n);
        for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            // Blank and # lines are neither run nor counted, so step-N.png numbers only real
            // steps.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // A call line is split into at most 4 parts so its JSON arguments may hold spaces:
            // "call Svc act [1, 2]" gives call, Svc, act and "[1, 2]". Other lines split at every
            // run of whitespace, with trailing empties dropped.
            print(step(line.split("\\s+", line.startsWith("call") ? 4 : 0)));
            // Services and activities the step asked to start only run here, after the step's own
            // messages are printed.
            print(host.runStarted());
            printNotifications();
            printVideoCalls();
            // Pre-increment, so the first step's picture is step-1.png, after step-0.png from
            // start.
            screenshot(++n);
        }
        System.out.println("ran " + n + " steps from " + steps);
        host.stop();
    }

    /**
     * Returns the JS messages that came during the step; token, user and setting steps let no time
     * pass, so their effect shows in the next step that runs the app.
     */
    private List<String> step(String[] step) throws Exception {
        switch (step[0]) {
            case "call":
                // With no JSON arguments the call gets an empty array.
                return host.call(step[1], step[2], step.length > 3 ? step[3] : "[]");
            case "tap":
                if (!host.tap(step[1], step.length > 2 ? Integer.parseInt(step[2]) : 0)) {
                    System.out.println("  no view " + step[1] + " on screen");
                }
                // Even when no view was tapped the app still runs 300 ms, so work already pending
                // goes on.
                return host.idle(300);
            case "select":
                if (!host.select(step[1], Integer.parseInt(step[2]))) {
                    System.out.println("  no list " + step[1] + " on screen");
                }
                return host.idle(300);
            case "wait":
                // Unlike idle, this moves the app's clock, so delayed posts due within MS fire.
                return host.run(Long.parseLong(step[1]));
            case "token":
                host.backend.addToken(step[1]);
                return new ArrayList<>();
            case "user":
                // NIE and NAME fill the first two arguments and null the third; GENDER follows,
                // then YEARS and HEIGHT parsed as ints.
                host.backend.addUser(step[1], step[2], null, step[3], Integer.parseInt(step[4]), Integer.parseInt(step[5]));
                return new ArrayList<>();
            case "setting":
                host.setting(step[1], step[2]);
                return new ArrayList<>();
            case "device":
                device(step);
                return host.idle(300);
            case "background":
                host.background();
                return host.idle(300);
            case "foreground":
                host.foreground();
                return host.idle(300);
            case "tap-notification":
                tapNotification(Integer.parseInt(step[1]), step.length > 2 ? step[2] : null);
                return host.idle(300);
            case "videocall":
                videoCall(step[1]);
                return host.idle(300);
            default:
                System.out.println("  unknown step");
                return new ArrayList<>();
        }
    }

    /** Calls the stand-in's static method whose name and argument count match. */
    private static void device(String[] step) throws Exception {
        // The class name is everything before the last dot and the method name after it: "device
        // a.B.m 80 true" calls static m of class a.B with two arguments.
        int dot = step[1].lastIndexOf('.');
        Class<?> stub = Class.forName(step[1].substring(0, dot));
        for (Method method : stub.getMethods()) {
            // getMethods holds public methods, inherited ones too, in no set order; the first
            // static one with that name that takes exactly the line's arguments, or can take them
            // through a last varargs parameter, is called. For example, m(String, int...) matches
            // both "a.B.m x" (empty varargs) and "a.B.m x 1 2".
            if (Modifier.isStatic(method.getModifiers()) && method.getName().equals(step[1].substring(dot + 1))
                    && (method.getParameterCount() == step.length - 2
                    || method.isVarArgs() && step.length - 2 >= method.getParameterCount() - 1)) {
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    if (method.isVarArgs() && i == types.length - 1) {
                        // The rest of the line fills the last, variable, argument.
                        Class<?> item = types[i].getComponentType();
                        // For m(String, int...) and "device a.B.m x 1 2" the step has 5 parts and
                        // i is 1, so the array gets 5 - 2 - 1 = 2 items, step[3] and step[4], each
                        // parsed as int.
                        Object rest = Array.newInstance(item, Math.max(0, step.length - 2 - i));
                        for (int j = 0; j < Array.getLength(rest); j++) {
                            Array.set(rest, j, argument(item, step[i + 2 + j]));
                        }
                        args[i] = rest;
                    } else {
                        args[i] = argument(types[i], step[i + 2]);
                    }
                }
                // An exception from the method comes out wrapped in InvocationTargetException and
                // ends the run.
                method.invoke(null, args);
                return;
            }
        }
        // Printed when no method matched; the step then lets the app idle as usual.
        System.out.println("  no such stand-in method");
    }

    private void tapNotification(int id, String button) throws Exception {
        // Looks the id up among the notifications the NotificationManager reports as active now,
        // not in the printed map.
        Notification notification = shown().get(id);
        if (notification == null) {
            System.out.println("  no notification " + id);
        } else if (button != null) {
            Context context = host.activity.getApplicationContext();
            // BUTTON-ID is a resource id name in the app's package; the notification's custom view
            // is built into a fresh parent so the button's click, and the pending intent set on
            // it, runs.
            int buttonId = context.getResources().getIdentifier(button, "id", context.getPackageName());
            notification.contentView.apply(context, new FrameLayout(context)).findViewById(buttonId).performClick();
        } else {
            PendingIntent intent = notification.contentIntent != null ? notification.contentIntent : notification.fullScreenIntent;
            intent.send();
            // Only a content-intent tap cancels, and only with FLAG_AUTO_CANCEL set; a full-screen
            // intent leaves the notification shown.
            if (intent == notification.contentIntent && (notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                // What the system does with such a notification once tapped.
                ((NotificationManager) host.activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
            }
        }
    }

    private void videoCall(String user) throws Exception {
        // The call and its auth code exist in the backend before the push message arrives, so the
        // ids it carries can be looked up there.
        String callId = host.backend.createVideoCall(user);
        BackendServer.AuthCode auth = host.backend.issueAuthCode(user);
        // The state right after creation is recorded and printed here, so printVideoCalls reports
        // only later changes.
        videoCalls.put(callId, host.backend.getVideoCallState(callId));
        System.out.println("  video call " + callId + ": " + videoCalls.get(callId));
        // The push message's expiresAt is one hour (3,600,000 ms) after now; the values are pasted
        // into the JSON as they are, so the user and ids must hold no quotes.
        Simulator.deliverMessage("{\"type\":\"video_call_init\",\"display\":{\"caller\":\"Dr. Ana\"},\"payload\":{\"id\":\""
                + callId + "\",\"authId\":\"" + auth.id + "\",\"authCode\":\"" + auth.code + "\",\"userId\":\"" + user
                + "\",\"expiresAt\":" + (System.currentTimeMillis() + 3_600_000L) + "}}");
    }

    /**
     * Keyed by notification id only, so two active notifications with the same id and different
     * tags collapse to the later one.
     */
    private Map<Integer, Notification> shown() {
        NotificationManager manager = (NotificationManager) host.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Map<Integer, Notification> shown = new LinkedHashMap<>();
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            shown.put(notification.getId(), notification.getNotification());
        }
        return shown;
    }

    private void printNotifications() {
        Map<Integer, Notification> shown = shown();
        for (Map.Entry<Integer, Notification> entry : shown.entrySet()) {
            // A missing title or text appears as "null".
            String text = entry.getValue().extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + entry.getValue().extras.getCharSequence(Notification.EXTRA_TEXT);
            // put returns the previous text, so the line prints for an id seen for the first time
            // or whose text changed.
            if (!text.equals(notifications.put(entry.getKey(), text))) {
                System.out.println("  notification " + entry.getKey() + ": " + text);
            }
        }
        // Runs after the loop, so only ids printed before and no longer active are dropped and
        // reported; one removed and reposted with the same id within a step shows as changed, not
        // gone.
        notifications.keySet().removeIf(id -> {
            boolean gone = !shown.containsKey(id);
            if (gone) {
                System.out.println("  notification " + id + " gone");
            }
            return gone;
        });
    }

    private void printVideoCalls() {
        for (Map.Entry<String, String> call : videoCalls.entrySet()) {
            // Every call created so far is asked for again after each step; setValue changes the
            // map entry while iterating, which a LinkedHashMap allows.
            String state = host.backend.getVideoCallState(call.getKey());
            if (!state.equals(call.getValue())) {
                call.setValue(state);
                System.out.println("  video call " + call.getKey() + ": " + state);
            }
        }
    }

    /**
     * Turns one word of a device line into the parameter's type: "null" gives null for any type,
     * ints and longs go through decode so "0x10" is 16, and a boolean is true only for "true" in
     * any case; any other type, String included, gets the text as is.
     */
    private static Object argument(Class<?> type, String text) {
        if (text.equals("null")) {
            return null;
        } else if (type == int.class || type == Integer.class) {
            return Integer.decode(text);
        } else if (type == long.class || type == Long.class) {
            return Long.decode(text);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(text);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(text);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(text);
        }
        return text;
    }

    private static void print(List<String> messages) {
        for (String message : messages) {
            System.out.println("  js <- " + message);
        }
    }

    private void screenshot(int n) throws Exception {
        // A picture from an earlier run with the same number is overwritten.
        File file = new File("target/example/step-" + n + ".png");
        if (host.screenshot(file)) {
            System.out.println("  screen: " + file);
        }
    }
}
