package com.pelbetor.example;

import org.apache.cordova.PluginEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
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
 *   user NIE NAME GENDER YEARS HEIGHT the backend stand-in knows that user
 * </pre>
 * Every callback result and JS event is printed; a PNG of the screen is saved after each step in
 * target/example/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleDriver {

    private final HostBridge host = new HostBridge();

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "example/steps/start.txt");
        host.start();
        List<String> services = new ArrayList<>();
        for (PluginEntry entry : host.activity.getPluginEntries()) {
            services.add(entry.service + "=" + entry.pluginClass);
        }
        System.out.println("host started; config.xml plug-ins: " + services);
        System.out.println("backend stand-in: " + host.backend.getUrlBase());
        int n = 0;
        screenshot(n);
        for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            print(step(line.split("\\s+", line.startsWith("user") ? 6 : 4)));
            screenshot(++n);
        }
        System.out.println("ran " + n + " steps from " + steps);
        host.stop();
    }

    private List<String> step(String[] step) throws Exception {
        switch (step[0]) {
            case "call":
                return host.call(step[1], step[2], step.length > 3 ? step[3] : "[]");
            case "tap":
                if (!host.tap(step[1])) {
                    System.out.println("  no view " + step[1] + " on screen");
                }
                return host.idle(300);
            case "wait":
                return host.idle(Long.parseLong(step[1]));
            case "token":
                host.backend.addToken(step[1]);
                return new ArrayList<>();
            case "user":
                host.backend.addUser(step[1], step[2], null, step[3], Integer.parseInt(step[4]), Integer.parseInt(step[5]));
                return new ArrayList<>();
            default:
                System.out.println("  unknown step");
                return new ArrayList<>();
        }
    }

    private static void print(List<String> messages) {
        for (String message : messages) {
            System.out.println("  js <- " + message);
        }
    }

    private void screenshot(int n) throws Exception {
        File file = new File("target/example/step-" + n + ".png");
        if (host.screenshot(file)) {
            System.out.println("  screen: " + file);
        }
    }
}
