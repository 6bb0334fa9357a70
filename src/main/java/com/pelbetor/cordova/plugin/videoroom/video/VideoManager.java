/*
 * Turns device, camera and measurement events into session signals for the remote side. Every
 * public method builds a JSON object and hands it to signal(), which stamps sent_at and then
 * either sends at once or queues the type and text while the session is not connected.
 * setSessionConnected(true) flushes that queue. Both it and signal() hold the object's lock, so a
 * signal given during a flush waits and goes out after the queued ones. All real sending is posted
 * through the activity's main thread.
 */
package com.pelbetor.cordova.plugin.videoroom.video;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.opentok.android.Session;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.ECGDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.PressureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.SPO2HDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.TemperatureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.PressureFailType;
import com.pelbetor.cordova.plugin.logic.iweight.models.WeightDTO;
import com.pelbetor.cordova.plugin.logic.iweight.types.WeightFailType;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends what happens with the devices and cameras to the other side of the call, as session
 * signals: the signal type names the event, its data is a JSON object that always holds "sent_at",
 * the server time in ms (local time until the server-time offset is known).
 * <pre>
 *   cameras-info                 {"usb_camera": true|false}
 *   camera-changed-fail          {}
 *   device-connecting            {}
 *   device-status                {"connected": true|false}
 *   device-measuring             {"measuring": true|false}
 *   device-fail                  {"reason": ConnectionFailType}
 *   measure                      {"type": "spo2h"|"temperature"|"ecg"|"pressure"|"weight", "final": bool, "values": {...}}
 *   measure-wave                 {"type": "ecg", "values": [int, ...]}
 *   measure-fail                 {"device": "health_monitor"|"weight"|"stethoscope", "error": the fail type}
 *   stethoscope-measure-finish   {}
 * </pre>
 * Signals given while the session is not connected are kept and sent, in order, once it is.
 */
public class VideoManager {

    private final Activity activity;
    private final Session session;
    private final Gson gson = new Gson();
    /**
     * Each entry is {signal type, JSON text}; read and changed only under the object's lock.
     */
    private final List<String[]> pending = new ArrayList<>();
    /**
     * Added to the local clock for sent_at; e.g. local 1,000,000 with a diff of 3,600,000 stamps
     * 4,600,000.
     */
    private long serverTimeStampDiff = 0;
    /**
     * False from the start, so every signal given before the first connect is queued.
     */
    private boolean sessionConnected = false;

    public VideoManager(Activity activity, Session session) {
        this.activity = activity;
        this.session = session;
    }

    /** Server time minus local time, in ms. */
    public void setServerTimeStampDiff(Long serverTimeStampDiff) {
        // A null diff falls back to 0, so sent_at then carries plain local time.
        this.serverTimeStampDiff = serverTimeStampDiff != null ? serverTimeStampDiff : 0;
    }

    public synchronized void setSessionConnected(boolean connected) {
        this.sessionConnected = connected;
        // A false only stops sending; nothing is dropped, and later signals are queued until the
        // next true.
        if (connected) {
            for (String[] signal : pending) {
                send(signal[0], signal[1]);
            }
            // Cleared after the loop, so each queued signal is posted exactly once; a second true
            // finds the queue empty.
            pending.clear();
        }
    }

    public void sendCamerasInfo(boolean hasCameraUsbConnected) {
        JsonObject data = new JsonObject();
        data.addProperty("usb_camera", hasCameraUsbConnected);
        signal("cameras-info", data);
    }

    public void sendCameraChangedFail() {
        signal("camera-changed-fail", new JsonObject());
    }

    public void sendHealthMonitorConnecting() {
        signal("device-connecting", new JsonObject());
    }

    public void sendHealthMonitorStatus(boolean connected) {
        JsonObject data = new JsonObject();
        data.addProperty("connected", connected);
        signal("device-status", data);
    }

    public void sendHealthMonitorMeasuringStatus(boolean measuring) {
        JsonObject data = new JsonObject();
        data.addProperty("measuring", measuring);
        signal("device-measuring", data);
    }

    public void sendHealthMonitorFail(ConnectionFailType reason) {
        JsonObject data = new JsonObject();
        // String.valueOf gives the enum constant's name, or "null" when reason is null.
        data.addProperty("reason", String.valueOf(reason));
        signal("device-fail", data);
    }

    /**
     * Oxygen, ECG and pressure readings always go out with final true; temperature and weight take
     * it from the reading's isFinalValue.
     */
    public void sendMeasure(SPO2HDTO measure) {
        sendMeasure("spo2h", true, measure);
    }

    public void sendMeasure(TemperatureDTO measure) {
        sendMeasure("temperature", measure.isFinalValue(), measure);
    }

    public void sendMeasure(ECGDTO measure) {
        sendMeasure("ecg", true, measure);
    }

    public void sendMeasure(PressureDTO measure) {
        sendMeasure("pressure", true, measure);
    }

    public void sendMeasure(WeightDTO measure) {
        sendMeasure("weight", measure.isFinalValue(), measure);
    }

    public void sendMeasureWaveArray(String type, int[] values) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        JsonArray array = new JsonArray();
        for (int value : values) {
            // Values keep their order as JSON array elements; an empty array gives "values": [].
            array.add(value);
        }
        data.add("values", array);
        signal("measure-wave", data);
    }

    public void sendHealthMonitorMeasureFail(MeasureFailType error) {
        sendMeasureFail("health_monitor", String.valueOf(error));
    }

    public void sendHealthMonitorMeasureFail(PressureFailType error) {
        sendMeasureFail("health_monitor", String.valueOf(error));
    }

    public void sendIWeightMeasureFail(WeightFailType error) {
        sendMeasureFail("weight", String.valueOf(error));
    }

    public void sendStethoMeMeasureFinish() {
        signal("stethoscope-measure-finish", new JsonObject());
    }

    public void sendStethoMeMeasureFail(MeasureFailType error) {
        sendMeasureFail("stethoscope", String.valueOf(error));
    }

    private void sendMeasure(String type, boolean finalValue, Object measure) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("final", finalValue);
        // Gson serializes the whole DTO, so the keys under values are its own field names; a null
        // measure gives JSON null.
        data.add("values", gson.toJsonTree(measure));
        signal("measure", data);
    }

    private void sendMeasureFail(String device, String error) {
        JsonObject data = new JsonObject();
        data.addProperty("device", device);
        data.addProperty("error", error);
        signal("measure-fail", data);
    }

    private synchronized void signal(String type, JsonObject data) {
        // The stamp is taken now, not when a queued signal finally goes out; e.g. queued at local
        // 1,000 with a 500 diff, it carries 1,500 however late it is sent.
        data.addProperty("sent_at", System.currentTimeMillis() + serverTimeStampDiff);
        if (sessionConnected) {
            send(type, data.toString());
        } else {
            // Stored as finished text, so the queued copy keeps that sent_at.
            pending.add(new String[]{type, data.toString()});
        }
    }

    /** Signals go out on the main thread, in the order given. */
    private void send(final String type, final String data) {
        // runOnUiThread runs at once on the main thread and otherwise posts, so calls from other
        // threads reach sendSignal later but still in post order.
        activity.runOnUiThread(() -> session.sendSignal(type, data));
    }
}
