/*
 * Drives a USB UVC camera through the serenegiant USBMonitor and UVCCameraHandler and hands its
 * frames to a Callback as byte arrays. Once listen() registers the monitor, it reports device
 * events to mOnDeviceConnectListener. connectUSBCamera() asks permission for a device, and
 * onConnect stores the control block and, for a pending request, tells the callback to switch to
 * the USB camera. startCapture() then opens the handler on the surface texture set earlier and
 * installs a frame callback that copies frames under the shared buffer lock. The isRequest flag
 * marks a pending permission request; connect, detach, disconnect, cancel and failed-permission
 * events clear it, and so does disconnectUSBCamera().
 */
package com.pelbetor.cordova.plugin.video.customs;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelbetor.cordova.plugin.video.R;
import com.serenegiant.usb.DeviceFilter;
import com.serenegiant.usb.IFrameCallback;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.common.UVCCameraHandler;
import com.serenegiant.usb.widget.UVCCameraTextureView;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class UVCVideoCapturerCamera {
  private static final String LOG_TAG = "UVCVideoCapturerCamera";

  private int captureWidth = 640;
  private int captureHeight = 480;
  protected boolean active = false;
  private ReentrantLock previewBufferLock;
  /**
   * Frames whose byte length differs from this are dropped, so while it is 0 every non-empty frame
   * is dropped until setExpectedFrameSize is called.
   */
  private int expectedFrameSize = 0;
  private boolean isPreview;

  private Callback callback;
  private Activity context;

  private UVCCameraTextureView uvcCameraTextureView;
  private SurfaceTexture surfaceTexture;
  protected UsbDevice usbDevice;
  protected USBMonitor usbMonitor;
  protected UVCCameraHandler uvcCameraHandler;
  protected USBMonitor.UsbControlBlock usbControlBlock;
  public IFrameCallback iFrameCallback;

  private boolean usbCameraConnected = false;
  public boolean isRequest;

  public  interface Callback extends CustomVideoCapturer.Callback {
    int changeUSBCamera();
    int changeFrontCamera();

    void provideByteArrayFrame(byte[] frame, int format, int width, int height, int rotation, boolean mirrorX);
    boolean isCaptureRunning();
    int stopCapture();
  }


  public UVCVideoCapturerCamera(Activity context, ReentrantLock bufferLock, Callback callback) {
    this.context = context;
    this.previewBufferLock = bufferLock;
    this.callback = callback;

    this.usbMonitor = new USBMonitor(context.getApplicationContext(),mOnDeviceConnectListener);
    this.uvcCameraTextureView = new UVCCameraTextureView(context);
  }

  public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
    if (uvcCameraTextureView == null) {
      this.uvcCameraTextureView = new UVCCameraTextureView(context);
    }
    this.surfaceTexture = surfaceTexture;
    this.uvcCameraTextureView.setSurfaceTexture(surfaceTexture);
  }

  public void setExpectedFrameSize(int bufSize) {
    expectedFrameSize = bufSize;
  }

  public int getUsbDeviceCount() {
    final List<UsbDevice> list = getUsbDeviceList();
    // Returns 0 both when no list is available and when the list is empty.
    return (list == null || list.size() == 0) ? 0 : list.size();
  }

  public List<UsbDevice> getUsbDeviceList() {
    final List<DeviceFilter> filter = DeviceFilter.getDeviceFilters(context.getApplicationContext(), R.xml.device_filter);
    // Returns null when the monitor or the filters from R.xml.device_filter are missing, and
    // otherwise only the devices that match those filters.
    return (usbMonitor == null || filter == null) ? null : usbMonitor.getDeviceList(filter);
  }

  public void destroy() {
    this.unlisten();

    // The camera is closed only while capture is active; the handler is released either way.
    if (this.active) {
      this.closeCamera();
    }
    if(uvcCameraHandler != null) {
      uvcCameraHandler.release();
    }
  }

  public void listen() {
    usbMonitor.register();
  }

  public void unlisten() {
    usbMonitor.unregister();
  }

  /**
   * The handler is created once, with the capture size current at that moment, and later opens
   * reuse it until disconnectUSBCamera() or onDisconnect clears it; a later setCaptureSize
   * therefore reaches the handler only after it is rebuilt. open() relies on usbControlBlock,
   * which only onConnect sets.
   */
  private void open() {
    if (uvcCameraHandler == null) {
      uvcCameraTextureView.onSurfaceTextureAvailable(surfaceTexture, captureWidth, captureHeight);
      uvcCameraHandler = UVCCameraHandler.createHandler(context, uvcCameraTextureView,
              2, captureWidth, captureHeight, 1);
    }

    uvcCameraHandler.open(usbControlBlock);
  }

  public void startCapture() {
    if (this.active) {
      return;
    }

    open();
    this.active = true;

    // Returns early once a disconnect has cleared the handler. When a lock is given, it is held
    // across both the copy and the hand-off to provideByteArrayFrame, which serialises them with
    // any other holder of the same lock.
    iFrameCallback = buffer -> {
      if (uvcCameraHandler == null) return;
      if (previewBufferLock != null) {
        previewBufferLock.lock();
      }

      final int len = buffer.remaining();
      final byte[] bytes = new byte[len];

      buffer.get(bytes);
      // For example, with expectedFrameSize 1000 a 1000-byte frame is delivered and a 999-byte
      // frame is dropped, as is any frame that arrives while isCaptureRunning() is false.
      if (callback.isCaptureRunning() && len == expectedFrameSize) {
        callback.provideByteArrayFrame(bytes, 1, captureWidth, captureHeight, 0, false);
      }

      System.currentTimeMillis();


      if (previewBufferLock != null) {
        previewBufferLock.unlock();
      }
    };

    uvcCameraHandler.setFrameCallBack(iFrameCallback, 5);
    uvcCameraHandler.startPreview(surfaceTexture);
  }

  public void release() {
    // Does nothing unless capture is active; active is cleared first, so a second call returns at
    // once.
    if (!this.active) {
      return;
    }
    this.active = false;
    this.closeCamera();
  }

  /**
   * Leaves the handler open: it only asks the callback to stop capture, only when a handler
   * exists, and ignores any exception from stopCapture.
   */
  protected void closeCamera() {
    if(uvcCameraHandler != null) {
      try {
        callback.stopCapture();
      } catch(final Exception e) {
      }
    }
  }

  public void connectUSBCamera() {
    if (!isRequest) {
      List<UsbDevice> list = usbMonitor.getDeviceList();
      // Takes the first device from the monitor's full, unfiltered list; with none attached no
      // request is pending.
      if (!list.isEmpty()) {
        isRequest = true;
        usbMonitor.requestPermission(list.get(0));
      }
    }
  }

  /**
   * Closing and clearing the handler makes the next open() build a fresh one. The surface texture
   * is released and cleared, so setSurfaceTexture must be called again before the next capture.
   * The active flag is not touched here.
   */
  public void disconnectUSBCamera() {
    if(uvcCameraHandler != null) {
      uvcCameraHandler.close();
      uvcCameraHandler = null;
      iFrameCallback = null;
    }

    if(surfaceTexture != null) {
      surfaceTexture.release();
      surfaceTexture = null;
    }

    isRequest = false;
  }

  // receiver usb
  protected final USBMonitor.OnDeviceConnectListener mOnDeviceConnectListener = new USBMonitor.OnDeviceConnectListener() {

    @Override
    public synchronized void onAttach(final UsbDevice device) {
      Log.d(LOG_TAG, "USB onAttach");

      usbCameraConnected = true;
      new Handler(Looper.getMainLooper())
              .post(() -> {
                if (callback != null) {
                  callback.onAttachUSBDevice();
                }
              });
    }

    @Override
    public synchronized void onConnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock, final boolean createNew) {
      Log.d(LOG_TAG, "USB onConnected");
      // The control block stored here is what open() passes to the handler. The switch to the USB
      // camera happens only when this connection answers a request made by connectUSBCamera().
      usbDevice = device;
      usbCameraConnected = true;
      usbControlBlock = ctrlBlock;
      if(isRequest) {
        isRequest = false;
        callback.changeUSBCamera();
      }
    }

    @Override
    public synchronized void onDettach(final UsbDevice device) {
      Log.d(LOG_TAG, "USB onDetach");

      // Unlike the other notices, the switch to the front camera runs directly in this callback;
      // only the detach notice is posted to the main thread.
      isRequest = false;
      callback.changeFrontCamera();
      usbCameraConnected = false;
      new Handler(Looper.getMainLooper())
              .post(() -> {
                if (callback != null) {
                  callback.onDettachUSBDevice();
                }
              });
    }

    @Override
    public void onDisconnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock) {
      Log.w(LOG_TAG, "USB onDisconnect");

      // Acts only on a connection that is still marked as pending. It drops the handler reference
      // so the next open() creates a new handler.
      if(isRequest) {
        isRequest = false;
        callback.changeFrontCamera();
        uvcCameraHandler = null;
        iFrameCallback = null;
      }
    }

    @Override
    public void onCancel(final UsbDevice device) {
      Log.w(LOG_TAG, "USB onCancel");

      isRequest = false;
      new Handler(Looper.getMainLooper())
              .post(() -> {
                if (callback != null) {
                  callback.onCancelUSBDevice();
                }
              });
    }

    @Override
    public void onFailedPermission(UsbDevice device) {
      Log.e(LOG_TAG, "USB onFailedPermission");

      // A refused permission is reported through the same onCancelUSBDevice callback as a cancel.
      isRequest = false;
      new Handler(Looper.getMainLooper())
              .post(() -> {
                if (callback != null) {
                  callback.onCancelUSBDevice();
                }
              });
    }
  };

  /**
   * To check if Its a UsbCamera Connected
   *
   * @return true if usb camera is connected else false
   */
  public boolean isUSBCameraConnected() {
    return usbCameraConnected;
  }

  public void setCaptureSize(int captureWidth, int captureHeight) {
    this.captureWidth = captureWidth;
    this.captureHeight = captureHeight;
  }
}
