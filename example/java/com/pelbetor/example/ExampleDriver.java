package com.pelbetor.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.pelbetor.cordova.plugin.ConfigUtils;
import com.pelbetor.stub.backend.BackendServer;

import org.apache.cordova.ExposedJsApi;
import org.apache.cordova.PluginEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the plug-ins in the real Cordova host, driven by a steps file (-Dsteps=path), one step a line:
 * <pre>
 *   call SERVICE ACTION [JSON-ARGS]   a JS call through the Cordova bridge
 *   tap ID-NAME                       a tap on the view with that id
 *   wait MS                           lets the app run for that long
 *   token TOKEN                       the backend stand-in accepts that session token
 * </pre>
 * The backend stand-in is started on the port of the app's url base setting.
 * Every callback result and JS event is printed; a PNG of the screen is saved after each step in
 * target/example/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleDriver {

    private final BackendServer backend = new BackendServer();
    private HostActivity activity;
    private ExposedJsApi bridge;
    private int secret;
    private int callbackCount;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "example/steps/start.txt");
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        String urlBase = ConfigUtils.getUrlBase(activity);
        backend.start(URI.create(urlBase).getPort());
        System.out.println("backend stand-in: " + backend.getUrlBase());
        idle(0);
        WebView webView = (WebView) activity.getAppView().getView();
        ShadowWebView shadowWebView = shadowOf(webView);
        List<String> answer = new ArrayList<>();
        // What cordova.js does first: switch the bridge on and learn its secret.
        shadowWebView.getWebChromeClient().onJsPrompt(webView, "https://localhost/", "", "gap_init:0",
                new JsPromptResult(r -> answer.add(((JsPromptResult) r).getStringResult())));
        secret = Integer.parseInt(answer.get(0));
        bridge = (ExposedJsApi) shadowWebView.getJavascriptInterface("_cordovaNative");

        List<String> services = new ArrayList<>();
        for (PluginEntry entry : activity.getPluginEntries()) {
            services.add(entry.service + "=" + entry.pluginClass);
        }
        System.out.println("host started: " + shadowWebView.getLastLoadedUrl());
        System.out.println("config.xml plug-ins: " + services);
        int n = 0;
        screenshot(n);
        for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            step(line);
            screenshot(++n);
        }
        System.out.println("ran " + n + " steps from " + steps);
        backend.stop();
    }

    private void step(String line) throws Exception {
        String[] parts = line.split("\\s+", 4);
        switch (parts[0]) {
            case "call":
                String args = parts.length > 3 ? parts[3] : "[]";
                String callbackId = parts[1] + ++callbackCount;
                print(bridge.exec(secret, parts[1], parts[2], callbackId, args));
                idle(300);
                break;
            case "tap":
                int id = activity.getResources().getIdentifier(parts[1], "id", activity.getPackageName());
                View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
                if (view == null) {
                    System.out.println("  no view " + parts[1] + " on screen");
                } else {
                    view.performClick();
                }
                idle(300);
                break;
            case "wait":
                idle(Long.parseLong(parts[1]));
                break;
            case "token":
                backend.addToken(parts[1]);
                break;
            default:
                System.out.println("  unknown step");
        }
    }

    /** Runs the main looper and prints what the plug-ins sent to JS meanwhile. */
    private void idle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (bridge != null) {
                print(bridge.retrieveJsMessages(secret, false));
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Bridge messages come as "LENGTH MESSAGE" one after another. */
    private static void print(String messages) {
        while (messages != null && !messages.isEmpty() && !messages.startsWith("*")) {
            int space = messages.indexOf(' ');
            int length = Integer.parseInt(messages.substring(0, space));
            System.out.println("  js <- " + messages.substring(space + 1, space + 1 + length));
            messages = messages.substring(space + 1 + length);
        }
    }

    private void screenshot(int n) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/example/step-" + n + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screen: " + file);
    }
}
