/*
 * Shows a live preview from a USB (UVC) camera through UVCCameraHelper, lets the user capture a
 * still frame, and saves that frame through a use case. Camera permission is checked when view
 * data loads, and the USB monitor is set up with the texture view and a device listener. That
 * monitor is registered in onStart and unregistered in onStop. The listener's attach, connect and
 * disconnect events switch between the texture view and the placeholder text, while the surface
 * callbacks start and stop the preview using the shared isPreview flag. A captured bitmap stays in
 * imageBitmap until the user saves or cancels it, and most exit paths switch off full screen
 * before asking the host to go home.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.measuring;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.content.Loader;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.managers.PermissionsManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.utils.BitmapUtil;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringLoadingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.MeasureTutorialDialogFragment;
import com.jiangdg.usbcamera.UVCCameraHelper;
import com.serenegiant.usb.common.AbstractUVCCameraHandler;
import com.serenegiant.usb.widget.CameraViewInterface;
import com.serenegiant.usb.widget.UVCCameraTextureView;

import java.io.File;
import java.util.Collection;

public class OtoscopeMeasuringViewController extends BaseViewController<OtoscopeMeasuringViewController.Callback>
        implements PermissionsManager.PermissionsCallback, MeasureTutorialDialogFragment.Callback,
        MeasuringLoadingDialogFragment.Callback, CameraViewInterface.Callback {

    /**
     * Dialog tags are how the onGenericDialog* handlers tell which dialog was clicked, so each
     * dialog needs its own tag.
     */
    private final static String CAMERA_DIALOG = "camera_permissions_dialog";
    /**
     * Used by showUSBCameraBug, and a single click on that dialog leaves the screen.
     */
    public final static String CAMERA_USB_BUG_DIALOG = "camera_usb_bug_dialog";
    private final static String NEVER_ASK_CAMERA_DIALOG = "never_ask_camera_dialog";

    /**
     * Filled by the view binding, and prepareView also looks it up again directly.
     */
    @BindView(R.id.camera_view)
    public UVCCameraTextureView mTextureView;
    @BindView(R.id.camera_textview)
    public TextView mTextview;
    @BindView(R.id.homedoctor_button_take_imageview)
    public ImageView takePictureImageview;
    @BindView(R.id.otoscope_measuring_saved_imageview)
    public ImageView savePictureImageview;
    @BindView(R.id.otoscope_measuring_save_relativelayout)
    public RelativeLayout measuringSaveContainer;

    /**
     * Taken from UVCCameraHelper.getInstance() in onCreate, and every camera call in this screen
     * goes through it.
     */
    private UVCCameraHelper mCameraHelper;
    /**
     * The same object as mTextureView, seen through the library interface. It is set in
     * prepareView and passed to initUSBMonitor in loadViewData, so it is null there unless
     * prepareView has already run.
     */
    private CameraViewInterface mUVCCameraView;
    /**
     * True once USB permission has been requested for an attached device. It stops a second
     * request and tells onDettachDev whether to close the camera.
     */
    private boolean isRequest;
    /**
     * Whether the preview is believed to be running. It is set by the surface callbacks and by
     * onConnectDev, so surface create and destroy never start or stop the preview twice.
     */
    private boolean isPreview;

    /**
     * The last captured frame. It is non-null while the save/cancel panel is shown, and cleared on
     * cancel or after a successful save.
     */
    private Bitmap imageBitmap;

    private PermissionsManager permissionsManager;

    // use cases callbacks
    private SetLastOtoscopeCallbackUseCaseImpl setLastMeasureUseCase;

    public static OtoscopeMeasuringViewController newInstance() {
        OtoscopeMeasuringViewController ret = new OtoscopeMeasuringViewController();
        ret.setArguments(new Bundle());
        return ret;
    }

    /**
     * Set true by onConnectDev even when the connection failed, and set false on disconnect or on
     * a failed permission. Only when it is true does a rotation cycle the device.
     */
    private boolean cameraConnected = false;
    /**
     * Marks a detach caused by rotation, so that onDisConnectDev leaves the placeholder text
     * hidden. It is reset by the next disconnect event.
     */
    private boolean onConfigurationChanged = false;

    @Override
    public void onSurfaceCreated(CameraViewInterface view, Surface surface) {
        // Restarts the preview when the surface is recreated, but only if the camera is open and
        // no preview is already running.
        if (!isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.startPreview(mUVCCameraView);
            isPreview = true;
        }
    }

    @Override
    public void onSurfaceChanged(CameraViewInterface view, Surface surface, int width, int height) {

    }

    @Override
    public void onSurfaceDestroy(CameraViewInterface view, Surface surface) {
        // The mirror of onSurfaceCreated: the preview is stopped only if it is running on an open
        // camera, and the flag is cleared so the next surface can start it again.
        if (isPreview && mCameraHelper.isCameraOpened()) {
            mCameraHelper.stopPreview();
            isPreview = false;
        }
    }

    private void onAttachDev() {
        showShortMsg(getString(R.string.measure_device_connected));
        // The isRequest guard makes repeated attach events request permission once, and isAdded
        // keeps the request from being made after the fragment has left its activity.
        if (!isRequest && isAdded()) {
            isRequest = true;
            if (mCameraHelper != null) {
                mCameraHelper.requestPermission(0);
            }
        }
    }

    private void onDettachDev() {
        // The preview is hidden even when no request was pending.
        if (mTextureView != null)
            mTextureView.setVisibility(View.GONE);

        // The camera is closed and the flag reset only if a request had been made, so a second
        // detach just hides the view.
        if (isRequest && isAdded()) {
            isRequest = false;
            mCameraHelper.closeCamera();
            showShortMsg(getString(R.string.measure_device_disconnected));
            mTextview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionsManager = managersProvider.getPermissionsManager();
        mCameraHelper = UVCCameraHelper.getInstance();
        mCameraHelper.setOnPreviewFrameListener(new AbstractUVCCameraHandler.OnPreViewResultListener() {
            @Override
            public void onPreviewResult(byte[] nv21Yuv) {
            }
        });
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        // Shows a permission dialog when needed, but USB monitor setup goes ahead whatever the
        // permission outcome is.
        checkCameraPermisions();
        mCameraHelper.initUSBMonitor(getActivity(), mUVCCameraView, listener);
        // To keep the screen lit
        mainView.setKeepScreenOn(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // With a device connected, a rotation is handled by detaching and then re-requesting the
        // camera. The flag is set first so that onDisConnectDev, when it fires, does not switch to
        // the placeholder text.
        if (cameraConnected) {
            onConfigurationChanged = true;
            onDettachDev();
            onAttachDev();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // register USB event broadcast
        if (mCameraHelper != null) {
            // Paired with unregisterUSB in onStop, so USB device events reach this screen only
            // while it is started.
            mCameraHelper.registerUSB();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Full screen is switched on here and switched off by onDestroy and every navigation path
        // out of the screen.
        callback.setFullScreen(true);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregister USB event broadcast
        if (mCameraHelper != null) {
            mCameraHelper.unregisterUSB();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        callback.setFullScreen(false);
    }

    @Override
    public boolean onBackPressed() {
        callback.setFullScreen(false);

        return super.onBackPressed();
    }

    @Override
    public void onCancelClicked() {
        callback.setFullScreen(false);
        callback.goToHome();
    }

    @Override
    public void onGenericDialogLeftClick(String tag) {
        super.onGenericDialogLeftClick(tag);

        switch (tag) {
            // The never-ask case falls through into default, so a left click on any dialog leaves
            // the screen.
            case NEVER_ASK_CAMERA_DIALOG:
            default:
                callback.setFullScreen(false);
                callback.goToHome();

                break;
        }
    }

    @Override
    public void onGenericDialogRightClick(String tag) {
        super.onGenericDialogRightClick(tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPermissionsRequested(int requestCode, Collection<String> grantedPermissions, Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
        // Only the camera request code is acted on, and results for any other code are ignored.
        switch (requestCode) {
            // Must match the request code passed in onGenericDialogSingleClick for CAMERA_DIALOG.
            case PermissionsManager.CAMERA_PERMISSION_REQUEST_CODE:
                cameraPermissionResult(deniedPermissions, neverAskPermissions);

                break;
        }
    }

    private void checkCameraPermisions() {
        // There are three outcomes. If a request is needed, an explanatory dialog appears whose
        // click starts the system request. If no request is needed and the permission is granted,
        // nothing happens. If no request is needed and the permission is not granted, the
        // never-ask dialog appears.
        if (this.permissionsManager.arePermissionRequestRequired(new String[]{Manifest.permission.CAMERA}, this)) {
            // We will request permissions to the user
            showCameraPermissionsDialog();

        } else {

            if (!this.permissionsManager.arePermissionsGranted(new String[]{Manifest.permission.CAMERA})) {
                showNeverAskAgainCameraDialog();
            }
        }
    }

    private void cameraPermissionResult(Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
        // A never-ask answer takes priority over a plain denial. When both collections are empty
        // the permission was granted and no dialog appears.
        if (!neverAskPermissions.isEmpty()) {
            showNeverAskAgainCameraDialog();

        } else if (!deniedPermissions.isEmpty()) {
            // Reuses the CAMERA_DIALOG tag, so accepting this dialog requests the permission
            // again.
            showCameraDeniedPermissionsDialog();
        }
    }

    private void showCameraPermissionsDialog() {
        dialogManager.showDialog(getString(R.string.camera_permission_required_title), getString(R.string.camera_permission_required_message)
                , getString(R.string._accept), CAMERA_DIALOG);
    }

    private void showCameraDeniedPermissionsDialog() {
        dialogManager.showDialog(getString(R.string.camera_permission_required_title), getString(R.string.camera_permission_not_granted)
                , getString(R.string._accept), CAMERA_DIALOG);
    }

    private void showNeverAskAgainCameraDialog() {
        // A two-button dialog: the left (cancel) button goes home through
        // onGenericDialogLeftClick, and the right button is handled only by the base class.
        dialogManager.showDialog(getString(R.string.generic_error_title_permissions_denied)
                , getString(R.string.camera_permission_not_granted_permanetly)
                , getString(R.string._cancel), getString(R.string._settings)
                , NEVER_ASK_CAMERA_DIALOG);
    }

    @Override
    public void onGenericDialogSingleClick(String tag) {
        super.onGenericDialogSingleClick(tag);

        // The CAMERA_DIALOG click starts the system request, whose result comes back through
        // onPermissionsRequested with the same request code.
        switch (tag) {
            case CAMERA_DIALOG:
                permissionsManager.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, this, PermissionsManager.CAMERA_PERMISSION_REQUEST_CODE);

                break;
            case CAMERA_USB_BUG_DIALOG:
                callback.setFullScreen(false);
                callback.goToHome();

                break;
        }
    }

    @Override
    public void onGenericDialogCancelClick(String tag) {
        super.onGenericDialogCancelClick(tag);

        // Cancelling any dialog leaves the screen, whatever its tag.
        callback.setFullScreen(false);
        callback.goToHome();
    }

    @Override
    public void onTutorialFinish(boolean connect) {
        if (connect) {
            connect();
        }
    }

    @OnClick(R.id.measure_home_title_text_view)
    void onBackClick() {
        callback.setFullScreen(false);
        callback.goToHome();
    }

    @OnClick(R.id.homedoctor_button_close_imageview)
    void onCloseClick() {
        callback.setFullScreen(false);
        callback.goToHome();
    }

    @OnClick(R.id.otoscope_measuring_save_button)
    void onSaveClick() {
        // The loading fragment is shown before the use case runs, and both onSuccess and onError
        // hide it again.
        dialogManager.showLoadingFragment(getString(R.string.measure_saving));
        useCaseHandler.execute(setLastMeasureUseCase.setRequestValues(imageBitmap));
    }

    @OnClick(R.id.otoscope_measuring_cancel_button)
    void onCancelClick() {
        measuringSaveContainer.setVisibility(View.GONE);
        // Drops the captured frame, so nothing from it can be saved later.
        imageBitmap = null;
    }

    @OnClick(R.id.homedoctor_button_take_imageview)
    void onTakePictureClick() {
        // The capture always writes to the same file in the app's files directory, so each capture
        // overwrites the last. The result is posted to the main looper so that the views are
        // touched on the UI thread.
        mCameraHelper.capturePicture(new File(getActivity().getFilesDir(), "otoscope.bmp").getAbsolutePath(), path -> {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (path != null) {
                    imageBitmap = BitmapFactory.decodeFile(path, new BitmapFactory.Options());
                    // If decoding fails, the save panel stays hidden and the capture is simply
                    // lost.
                    if (imageBitmap != null) {
                        // In portrait only the displayed copy is rotated by 90 degrees.
                        // imageBitmap, which onSaveClick sends, stays as decoded from the file.
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            savePictureImageview.setImageBitmap(BitmapUtil.rotateBitmap(imageBitmap, 90));
                        } else {
                            savePictureImageview.setImageBitmap(imageBitmap);
                        }

                        measuringSaveContainer.setVisibility(View.VISIBLE);
                    }
                }
            });
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_otoscope_measuring;
    }

    @Override
    public void prepareView() {
        super.prepareView();
        // Looks up the texture view and registers this fragment for surface callbacks, which drive
        // the start and stop of the preview.
        mTextureView = mainView.findViewById(R.id.camera_view);

        mUVCCameraView = mTextureView;
        mUVCCameraView.setCallback(this);
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {
        // Kept in a field so that onSaveClick can set its request values before executing it.
        setLastMeasureUseCase = new SetLastOtoscopeCallbackUseCaseImpl(this, genericErrorHandler);
        return new UseCaseCallback[]{setLastMeasureUseCase};
    }

    /**
     * The callback for the save use case, taking a Bitmap as input, returning no value and
     * reporting errors as a String. Its loader is built from the request set in onSaveClick.
     */
    private class SetLastOtoscopeCallbackUseCaseImpl extends UseCaseCallbackImpl<Bitmap, Void, String> {

        SetLastOtoscopeCallbackUseCaseImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle args) {
            // this.request holds the bitmap given to setRequestValues in onSaveClick.
            return OtoscopeMeasuringViewController.this.useCaseProvider.getSetOtoscopeUseCase(this.request);
        }

        @Override
        public void onSuccess(Void response) {
            super.onSuccess(response);
            OtoscopeMeasuringViewController.this.hideLoading();
            OtoscopeMeasuringViewController.this.dialogManager.hideLoadingFragment();
            // On success the panel closes and the frame is dropped, the same as a cancel.
            measuringSaveContainer.setVisibility(View.GONE);
            imageBitmap = null;
        }

        @Override
        public void onError(String message) {
            super.onError(message);
            OtoscopeMeasuringViewController.this.hideLoading();
            OtoscopeMeasuringViewController.this.dialogManager.hideLoadingFragment();
            // On error the panel and imageBitmap are kept, so the user can press save again.
            OtoscopeMeasuringViewController.this.dialogManager.showErrorDialog(message, "Error");

            Log.i(OtoscopeMeasuringViewController.this.LOG_TAG, "SetLastOtoscopeUseCase onError " + message);
        }
    }

    /**
     * Implemented by the host to navigate home and to switch full-screen mode.
     */
    public interface Callback extends BaseCallback {
        void goToHome();

        void setFullScreen(boolean value);
    }

    public void connect() {

    }

    public void showUSBCameraBug() {
        // Dismisses any open popup first so the two dialogs are not stacked. Accepting this one
        // leaves the screen through onGenericDialogSingleClick.
        dialogManager.dismissPopUpFragment();
        dialogManager.showDialog(getString(R.string.otoscope_camera_bug_title)
                , getString(R.string.otoscope_camera_bug_message)
                , getString(R.string._accept), CAMERA_USB_BUG_DIALOG, R.drawable.android_logo_error);
    }

    boolean tutorialShowed = false;

    /**
     * *************************************************************************************
     * Camera
     * *************************************************************************************
     **/
    private UVCCameraHelper.OnMyDevConnectListener listener = new UVCCameraHelper.OnMyDevConnectListener() {

        @Override
        public void onAttachDev(UsbDevice device) {
            // Attach and detach events are forwarded to the fragment's own methods, which hold the
            // isRequest bookkeeping.
            OtoscopeMeasuringViewController.this.onAttachDev();
        }

        @Override
        public void onDettachDev(UsbDevice device) {
            OtoscopeMeasuringViewController.this.onDettachDev();
        }

        @Override
        public void onConnectDev(UsbDevice device, boolean isConnected) {
            // Set even when isConnected is false, so a later rotation will still cycle the device.
            cameraConnected = true;
            if (!isConnected) {
                if (mTextureView != null) {
                    showShortMsg(getString(R.string._connection_error));
                    mTextureView.setVisibility(View.GONE);
                }
                isPreview = false;
            } else {
                if (mTextureView != null) {
                    showShortMsg(getString(R.string._connecting));
                    mTextureView.setVisibility(View.VISIBLE);
                }
                // Marking the preview as running here stops onSurfaceCreated from starting a
                // second preview.
                isPreview = true;

                // Wait while the camera starts before checking its state
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on a new thread after a 2500 ms pause. Looper.prepare gives the
                            // thread a message loop, and Looper.loop then keeps the thread alive
                            // until its looper is quit.
                            Thread.sleep(2500);
                        } catch (InterruptedException e) {
                            Log.e(LOG_TAG, e.toString());
                        }
                        Looper.prepare();
                        if (mCameraHelper != null) {
                            mCameraHelper.isCameraOpened();
                        }

                        Looper.loop();
                    }
                }).start();
            }
        }

        @Override
        public void onDisConnectDev(UsbDevice device) {
            cameraConnected = false;
            if (mTextureView != null) {
                showShortMsg(getString(R.string._disconnecting));
                // During a rotation cycle the views are left alone. The flag is cleared here so
                // that a later real disconnect hides the preview again.
                if (!onConfigurationChanged) {
                    mTextview.setVisibility(View.VISIBLE);
                    mTextureView.setVisibility(View.GONE);
                }
                onConfigurationChanged = false;
            }
        }


        @Override
        public void onFailedPermissionDev(UsbDevice device) {
            cameraConnected = false;
            if (mTextureView != null) {
                showShortMsg(getString(R.string.permissions_failed));

                // Only on API levels P and Q does a failed permission also show the USB camera
                // dialog, whose button sends the user home.
                if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.P || android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    showUSBCameraBug();
                }

                mTextview.setVisibility(View.VISIBLE);
                mTextureView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onStartPreview() {
            // The capture button is visible only while a preview is running.
            if (takePictureImageview != null)
                takePictureImageview.setVisibility(View.VISIBLE);
        }

        @Override
        public void onStopPreview() {
            if (takePictureImageview != null)
                takePictureImageview.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onFailedConnected() {
            // Goes home only while the fragment is still attached, since onCancelClicked calls the
            // host callback.
            if (isAdded()) {
                onCancelClicked();
            }
        }
    };

    private void showShortMsg(String msg) {
    }
}
