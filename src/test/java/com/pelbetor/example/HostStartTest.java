package com.pelbetor.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.cordova.PluginEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HostStartTest {

    @Test
    public void hostComesUpWithConfigAndResources() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

        List<String> services = new ArrayList<>();
        for (PluginEntry entry : activity.getPluginEntries()) {
            services.add(entry.service);
        }
        assertTrue(services.containsAll(List.of("Measurement", "Push", "VideoRoom")));
        assertEquals(0, activity.getAppView().getPreferences().getInteger("LoadUrlTimeoutValue", -1));
        assertEquals("Pelbetor", activity.getString(com.pelbetor.cordova.plugin.R.string.app_name));
    }
}
