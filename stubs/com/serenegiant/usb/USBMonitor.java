/*
 * Stand-in for the UVC camera library's USB monitor (com.serenegiant.usb.USBMonitor): it watches
 * the simulated USB bus of CameraSimulator, not real hardware. While registered, the monitor
 * reports a camera plugged in (onAttach; at register() too, for a camera already there) and
 * unplugged (onDettach). requestPermission answers onConnect with a new control block when
 * CameraSimulator grants the permission, else onCancel. Closing a control block, or unplugging
 * the camera while one is open, gives onDisconnect. Callbacks are posted to the main looper and
 * dropped while the monitor is not registered.
 */
package com.serenegiant.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class USBMonitor {

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);

        void onFailedPermission(UsbDevice device);
    }

    /**
     * An opened connection to the camera, handed out by onConnect. close() ends it and gives
     * onDisconnect once.
     */
    public static final class UsbControlBlock {
        private final USBMonitor monitor;
        private final UsbDevice device;
        private boolean closed = false;

        private UsbControlBlock(USBMonitor monitor, UsbDevice device) {
            this.monitor = monitor;
            this.device = device;
        }

        public UsbDevice getDevice() {
            return device;
        }

        public boolean isClosed() {
            return closed;
        }

        public void close() {
            if (closed) {
                return;
            }
            closed = true;
            openBlocks.remove(this);
            monitor.post(() -> monitor.listener.onDisconnect(device, this));
        }
    }

    private static final List<USBMonitor> registered = new ArrayList<>();
    private static final List<UsbControlBlock> openBlocks = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OnDeviceConnectListener listener;

    /**
     * The context is ignored here, while the library's monitor uses it to reach the system USB
     * service and to receive attach and detach broadcasts.
     */
    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        this.listener = listener;
    }

    public void register() {
        if (registered.contains(this)) {
            return;
        }
        registered.add(this);
        if (CameraSimulator.isAttached()) {
            final UsbDevice device = CameraSimulator.getDevice();
            post(() -> listener.onAttach(device));
        }
    }

    public void unregister() {
        registered.remove(this);
    }

    /** The cameras plugged in: none, or the one of CameraSimulator. */
    public List<UsbDevice> getDeviceList() {
        List<UsbDevice> devices = new ArrayList<>();
        if (CameraSimulator.isAttached()) {
            devices.add(CameraSimulator.getDevice());
        }
        return devices;
    }

    /** The cameras plugged in that one of the filters accepts (an empty filter list accepts all). */
    public List<UsbDevice> getDeviceList(List<DeviceFilter> filters) {
        List<UsbDevice> devices = new ArrayList<>();
        for (UsbDevice device : getDeviceList()) {
            boolean accepted = filters == null || filters.isEmpty();
            if (filters != null) {
                for (DeviceFilter filter : filters) {
                    accepted |= filter.matches(device);
                }
            }
            if (accepted) {
                devices.add(device);
            }
        }
        return devices;
    }

    /**
     * Asks for the permission to open the camera: onConnect(device, new block, true) if it is
     * still plugged in and CameraSimulator grants it, else onCancel(device).
     */
    public void requestPermission(final UsbDevice device) {
        post(() -> {
            if (!CameraSimulator.isAttached() || !Objects.equals(device, CameraSimulator.getDevice())
                    || !CameraSimulator.isPermissionGranted()) {
                listener.onCancel(device);
                return;
            }
            UsbControlBlock block = new UsbControlBlock(this, device);
            openBlocks.add(block);
            listener.onConnect(device, block, true);
        });
    }

    private void post(final Runnable event) {
        handler.post(() -> {
            if (registered.contains(this)) {
                event.run();
            }
        });
    }

    static void deviceAttached(final UsbDevice device) {
        for (final USBMonitor monitor : new ArrayList<>(registered)) {
            monitor.post(() -> monitor.listener.onAttach(device));
        }
    }

    static void deviceDetached(final UsbDevice device) {
        for (final USBMonitor monitor : new ArrayList<>(registered)) {
            monitor.post(() -> monitor.listener.onDettach(device));
        }
        // Runs after the onDettach callbacks: what the app left open is closed by the unplug.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (UsbControlBlock block : new ArrayList<>(openBlocks)) {
                if (Objects.equals(block.device, device)) {
                    block.close();
                }
            }
        });
    }

    static void resetAll() {
        registered.clear();
        for (UsbControlBlock block : openBlocks) {
            block.closed = true;
        }
        openBlocks.clear();
    }
}
