/*
 * Wraps a Robolectric-built HostActivity and a BackendServer into one object that a driver steps
 * through; start must run first, since it sets up the activity, the backend and the bridge secret
 * every later call needs. Calls go in through Cordova's ExposedJsApi and replies are split by
 * decode. idle and run pump the main looper and, on each pass, grant permission and Bluetooth
 * requests. find, tap and screenshot work on the showing dialogs, newest first, and then the front
 * activity, which is the host or the one activity opened through runStarted.
 */
package com.pelbetor.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.pelbetor.cordova.plugin.ConfigUtils;
import com.pelbetor.stub.backend.BackendServer;

import org.apache.cordova.ExposedJsApi;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The host app as JavaScript sees it, under Robolectric: starts the backend stand-in on the port
 * of the url base setting and the Cordova host, switches the bridge on as cordova.js does, calls
 * plug-ins through it and collects what they send back ("S01 callbackId payload", Cordova's
 * format). Permission requests, and requests to switch Bluetooth on, are answered as a user
 * allowing them would. The services the app starts run as the system would run them, and an
 * activity it starts opens in front.
 */
public class HostBridge {

    /**
     * Started by start on the url base's port; ExampleDriver adds its tokens, users and calls
     * between steps.
     */
    public final BackendServer backend = new BackendServer();
    /**
     * Set by start; stays the host even while another activity is in front.
     */
    public HostActivity activity;
    private ActivityController<HostActivity> host;
    /**
     * Whether the host was last resumed; keeps background and foreground from pausing a stopped
     * host or resuming a resumed one.
     */
    private boolean inFront;
    /** The activity on screen: the host, or one the app started over it. */
    private ActivityController<? extends Activity> opened;
    private ExposedJsApi bridge;
    /**
     * The bridge secret from the gap_init prompt; exec and retrieveJsMessages are passed it every
     * time.
     */
    private int secret;
    /**
     * Shared by all services, so each call gets its own callback id.
     */
    private int callbackCount;
    /**
     * Requests already granted, compared by identity, since the shadow keeps returning the last
     * request until a new one is made.
     */
    private final Set<ShadowActivity.PermissionsRequest> answered = Collections.newSetFromMap(new IdentityHashMap<>());

    public HostBridge start() throws Exception {
        // setup drives the activity through create, start, resume and visible, so the plug-ins
        // from config.xml are loaded before the bridge is switched on.
        host = Robolectric.buildActivity(HostActivity.class).setup();
        activity = host.get();
        inFront = true;
        // The port comes from the url_base setting, so the app's requests to its base url reach
        // this backend.
        backend.start(URI.create(ConfigUtils.getUrlBase(activity)).getPort());
        WebView webView = (WebView) activity.getAppView().getView();
        List<String> answer = new ArrayList<>();
        // cordova.js sends this prompt at start-up; the chrome client's answer, captured by the
        // JsPromptResult receiver, is the secret parsed below.
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "https://localhost/", "", "gap_init:0",
                new JsPromptResult(r -> answer.add(((JsPromptResult) r).getStringResult())));
        secret = Integer.parseInt(answer.get(0));
        // The object JS reaches as _cordovaNative; its exec and retrieveJsMessages are what
        // cordova.js calls.
        bridge = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
        return this;
    }

    public void stop() {
        backend.stop();
    }

    /** A JS call; returns what came back while the app ran for a moment after it. */
    public List<String> call(String service, String action, String argsJson) throws Exception {
        // A call to Foo and then one to Bar get ids Foo1 and Bar2; the id shows up again in the
        // S01 reply lines.
        String callbackId = service + ++callbackCount;
        // exec may already return queued messages; they come before those collected while idling.
        List<String> messages = decode(bridge.exec(secret, service, action, callbackId, argsJson));
        messages.addAll(idle(300));
        return messages;
    }

    /** A tap on the view with that id name, in the top dialog first; false when it is not on screen. */
    public boolean tap(String idName) {
        return tap(idName, 0);
    }

    /** A tap on the Nth (from 0) view shown with that id name, dialogs first. */
    public boolean tap(String idName, int index) {
        View view = find(idName, index);
        // performClick returns false when the view has no click listener, so tap reports false
        // then too.
        return view != null && view.performClick();
    }

    /** Picks the item at that position in the list or spinner shown with that id name. */
    public boolean select(String idName, int position) {
        View view = find(idName, 0);
        // Only the first match is checked; a missing view or one that is no list or spinner gives
        // false.
        if (!(view instanceof AdapterView)) {
            return false;
        }
        ((AdapterView<?>) view).setSelection(position);
        return true;
    }

    /** The view shown with that id, in the top dialog first; null when none is. */
    public View find(int id) {
        return find(id, 0);
    }

    /** A screen or pop-up of that class now shown in the host, or null. */
    public <T> T shown(Class<T> type) {
        return shown(activity.getFragmentManager().getFragments(), type);
    }

    private static <T> T shown(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            // A fragment counts as shown when added and not being removed; a DialogFragment also
            // needs its dialog showing, so a dismissed one whose fragment lingers is passed over.
            boolean visible = fragment.isAdded() && !fragment.isRemoving() && (!(fragment instanceof DialogFragment)
                    || (((DialogFragment) fragment).getDialog() != null && ((DialogFragment) fragment).getDialog().isShowing()));
            if (visible && type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Children are searched only in added fragments, after the parent itself, depth first,
            // so the first match in that order wins.
            T child = fragment.isAdded() ? shown(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private View find(String idName, int index) {
        // getIdentifier gives 0 for an unknown name, which find then treats as not on screen.
        return find(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()), index);
    }

    private View find(int id, int index) {
        List<View> shown = new ArrayList<>();
        for (View window : windows()) {
            collect(window, id, shown);
        }
        // index counts matches across windows in search order: dialogs newest first, then the
        // activity, each tree parent before children.
        return id == 0 || shown.size() <= index ? null : shown.get(index);
    }

    private static void collect(View view, int id, List<View> shown) {
        // isShown also requires every ancestor to be visible and the view to be attached, so
        // hidden views with the id are not counted.
        if (view.getId() == id && view.isShown()) {
            shown.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, shown);
            }
        }
    }

    /**
     * The showing dialogs' windows, the last shown first (a dialog shown later, e.g. a loading
     * one, may be gone while an earlier one still shows), then the activity's.
     */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                // Inserting at the front reverses the shown order, so the newest showing dialog
                // comes first.
                windows.add(0, dialog.getWindow().getDecorView());
            }
        }
        // front may first close an opened activity that has finished.
        windows.add(front().getWindow().getDecorView());
        return windows;
    }

    /** Runs the app for that long, answering its permission requests; returns what JS got meanwhile. */
    public List<String> idle(long millis) throws Exception {
        List<String> messages = new ArrayList<>();
        // Wall-clock time: the looper is drained on each pass but the app's clock stays put, so
        // delayed posts not yet due stay queued; the do-while makes idle(0) one full pass.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // Both the host and the front activity are checked, since either may have asked.
            grantPermissions(activity);
            grantPermissions(front());
            answerRequests();
            messages.addAll(decode(bridge.retrieveJsMessages(secret, false)));
            // Gives threads other than the main one time to post their work before the next pass.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return messages;
    }

    /**
     * Runs the app for that long as idle does, and moves its clock on as much, so that its timers
     * (delayed posts) fire as they would on a device.
     */
    public List<String> run(long millis) throws Exception {
        List<String> messages = new ArrayList<>();
        // Moves the clock in 20 ms slices, each followed by one idle pass: run(50) makes slices at
        // 0, 20 and 40, so the clock moves 60 ms; run(0) does nothing.
        for (long ran = 0; ran < millis; ran += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            messages.addAll(idle(0));
        }
        return messages;
    }

    private void grantPermissions(Activity activity) throws ReflectiveOperationException {
        ShadowActivity shadowActivity = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        // answered.add is false for a request already handled, so each request is granted once.
        if (request != null && answered.add(request)) {
            // What the system's answer does first: the activity may ask again.
            Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
            pending.setAccessible(true);
            pending.setBoolean(activity, false);
            // Granted in the shadow before the callback, so permission checks made inside it
            // already pass.
            shadowActivity.grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    /**
     * A request to switch Bluetooth on, or a fragment's permission request (the system's
     * permission screen) in an activity the app opened, is answered as a user allowing it would.
     * (Tests that open the call screen themselves answer its requests as they need.)
     */
    private void answerRequests() {
        ShadowActivity shadowActivity = shadowOf(front());
        // Only peeked, so a started activity of another kind is left in place; a handled one is
        // then taken off with getNext.
        ShadowActivity.IntentForResult started = shadowActivity.peekNextStartedActivityForResult();
        if (started != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(started.intent.getAction())) {
            shadowActivity.getNextStartedActivityForResult();
            // The adapter is switched on before RESULT_OK arrives, so a result handler that checks
            // it sees Bluetooth on.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            shadowActivity.receiveResult(started.intent, Activity.RESULT_OK, null);
        } else if (started != null && opened != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
            shadowActivity.getNextStartedActivityForResult();
            String[] names = started.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            // Granted on the application, so checks through any of its contexts see them.
            shadowOf(front().getApplication()).grantPermissions(names);
            int[] granted = new int[names.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // The result carries what the system's permission screen returns: the names and one
            // PERMISSION_GRANTED per name.
            shadowActivity.receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));
        }
    }

    /** The user leaves the app (home button): the host activity is paused and stopped. */
    public void background() {
        if (inFront) {
            host.pause().stop();
            inFront = false;
        }
    }

    /** The user comes back to the app: the host activity is restarted and resumed. */
    public void foreground() {
        if (!inFront) {
            // Restart, start and resume: the order the system uses for a stopped activity coming
            // back.
            host.restart().start().resume();
            inFront = true;
        }
    }

    /** The activity on screen; one the app opened is gone once it finishes. */
    public Activity front() {
        // A finished opened activity is torn down the first time anything asks for the front,
        // after which the host is the front again.
        if (opened != null && opened.get().isFinishing()) {
            System.out.println("  " + opened.get().getClass().getSimpleName() + " closes");
            opened.pause().stop().destroy();
            opened = null;
        }
        return opened != null ? opened.get() : activity;
    }

    /**
     * Does what the system does with the services and activities the app asked it to start (a
     * notification tapped sends its intent): each service runs its start command; the host comes to
     * the front, another activity of the app opens over it. Returns what JS got meanwhile.
     */
    public List<String> runStarted() throws Exception {
        List<String> messages = new ArrayList<>();
        ShadowApplication system = shadowOf(activity.getApplication());
        // Drains every service start the app queued; each gets a fresh instance, onCreate and one
        // onStartCommand with flags 0 and start id 1, so a service started twice runs as two
        // instances.
        for (Intent service; (service = system.getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1);
            messages.addAll(idle(300));
        }
        for (Intent started; (started = system.getNextStartedActivity()) != null; ) {
            // Intents without a component, such as implicit ones, are dropped without being
            // printed.
            if (started.getComponent() == null) {
                continue;
            } else if (started.getComponent().getClassName().equals(HostActivity.class.getName())) {
                foreground();
            } else {
                // The host goes to the background, and a finished opened activity is closed,
                // before the new one is set up in front.
                background();
                front();
                opened = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup();
            }
            // The regex keeps what follows the last dot: a.b.C prints C.
            System.out.println("  opens " + started.getComponent().getClassName().replaceAll(".*\\.", ""));
            messages.addAll(idle(300));
        }
        return messages;
    }

    /**
     * Changes one of the app's settings, a com.pelbetor.cordova.plugin.* meta-data entry of its
     * manifest (see ConfigUtils); later reads of the setting get the new value.
     */
    public void setting(String name, String value) {
        Bundle metaData = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
        String key = "com.pelbetor.cordova.plugin." + name;
        // true and false are stored as booleans, which isStethome reads as a Boolean; anything
        // else, such as a url base, as a string.
        if (value.equals("true") || value.equals("false")) {
            metaData.putBoolean(key, Boolean.parseBoolean(value));
        } else {
            metaData.putString(key, value);
        }
    }

    /** Bridge messages come as "LENGTH MESSAGE" one after another. */
    private static List<String> decode(String messages) {
        List<String> decoded = new ArrayList<>();
        // Stops on null, on empty and at a reply starting with "*"; "5 hello3 abc" decodes to
        // hello and abc.
        while (messages != null && !messages.isEmpty() && !messages.startsWith("*")) {
            int space = messages.indexOf(' ');
            int length = Integer.parseInt(messages.substring(0, space));
            decoded.add(messages.substring(space + 1, space + 1 + length));
            messages = messages.substring(space + 1 + length);
        }
        return decoded;
    }

    /** Draws the window, and a dialog showing over it, into a PNG; false while it has no size. */
    public boolean screenshot(File file) throws IOException {
        View root = front().getWindow().getDecorView();
        // Before the first layout the decor view is 0 by 0 and there is nothing to draw.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> windows = windows();
        // Drawn from the last window, the activity, to the newest dialog, so dialogs land on top
        // of it.
        for (int i = windows.size() - 1; i >= 0; i--) {
            windows.get(i).draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return true;
    }
}
