/*
 * Connects a video call to home measuring devices (health monitor, scale, stethoscope) and sends
 * their readings to the other side of the call. A remote signal string picks a measure type. The
 * matching fragment manager is connected while a main-looper handler blinks a "connecting"
 * indicator, and onConnected starts the measurement and streams results through the VideoManager.
 * The shared measureType field decides where activity results, permission results and dialog
 * clicks go; while it is null, those go to a camera-then-audio permission flow that ends in
 * initVideo. A loader fetches server time, and the resulting clock offset is passed to the
 * VideoManager and the refresh-token manager. videoManager exists only after setSession, so
 * callbacks that use it depend on that call having happened.
 */
package com.pelbetor.cordova.plugin.videoroom;

import android.app.Fragment;
import android.content.Intent;
import android.content.Loader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelbetor.cordova.plugin.PermissionsInterface;
import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.GenericDialogFragment;
import com.pelbetor.cordova.plugin.logic.base.ProgressDialogFragment;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Pressure;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.SPO2H;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Temperature;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.ECGDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.PressureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.SPO2HDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.TemperatureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureType;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.PressureFailType;
import com.pelbetor.cordova.plugin.logic.iweight.IWeightManager;
import com.pelbetor.cordova.plugin.logic.iweight.models.WeightDTO;
import com.pelbetor.cordova.plugin.logic.iweight.types.WeightFailType;
import com.pelbetor.cordova.plugin.logic.managers.DialogManager;
import com.pelbetor.cordova.plugin.logic.managers.HealthMonitorFragmentManager;
import com.pelbetor.cordova.plugin.logic.managers.IWeightFragmentManager;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.PermissionsManager;
import com.pelbetor.cordova.plugin.logic.managers.RefreshTokenManager;
import com.pelbetor.cordova.plugin.logic.managers.StethoFragmentManager;
import com.pelbetor.cordova.plugin.logic.managers.StethoMeFragmentManager;
import com.pelbetor.cordova.plugin.logic.managers.StethoscopeFragmentManager;
import com.pelbetor.cordova.plugin.logic.objects.SignalType;
import com.pelbetor.cordova.plugin.logic.stethome.StethoMeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseHandler;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.error_handler.GenericViewControllerErrorHandler;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.HealthMonitorChargingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.HealthMonitorOnDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringLoadingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.measuring.PressureSelectionDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoMeOnDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoscopeOnDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measuring.WeightOnDialogViewController;
import com.pelbetor.cordova.plugin.video.VideoMeasurementInterface;
import com.pelbetor.cordova.plugin.video.VideoRoomViewController;
import com.pelbetor.cordova.plugin.videoroom.video.VideoManager;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;
import com.pelbetor.cordova.plugin.videoroom.video.utils.AppUtils;
import com.pelbetor.cordova.plugin.videoroom.video.utils.ArrayUtils;
import com.opentok.android.Session;
import com.stethome.examination.LungsExaminationResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * Implements every callback interface its managers and dialogs need, so the same instance can be
 * passed as the delegate to each of them and all events meet in one place.
 */
public class VideoMeasurementImpl implements VideoMeasurementInterface,
                HealthMonitorFragmentManager.Callback,
                HealthMonitorOnDialogFragment.Callback,
                HealthMonitorChargingDialogFragment.Callback,
                MeasuringLoadingDialogFragment.Callback,
                IWeightFragmentManager.Callback,
                WeightOnDialogViewController.Callback,
                StethoFragmentManager.Callback,
                StethoMeOnDialogViewController.Callback,
                StethoscopeOnDialogViewController.Callback,
                RefreshTokenManager.Callback,
                GenericDialogFragment.GenericDialogNavigator, ProgressDialogFragment.ProgressDialogListener,
                PermissionsManager.PermissionsCallback,
                PressureSelectionDialogFragment.Callback{

    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    protected final String LOG_TAG = this.getClass().getSimpleName();

    /**
     * Handed to the server-time loader callback, which reports its errors through it.
     */
    protected GenericViewControllerErrorHandler genericErrorHandler;
    /**
     * Replaced with a new instance on every loadViewData call.
     */
    private GetServerTimeUseCaseCallbackImpl getServerTimeUseCaseCallback;

    private UseCaseHandler useCaseHandler;
    private UseCaseProvider useCaseProvider;
    private ManagersProvider managersProvider;
    private DialogManager dialogManager;
    private HealthMonitorFragmentManager healthMonitorFragmentManager;
    private StethoFragmentManager stethoFragmentManager;
    private IWeightFragmentManager iWeightFragmentManager;
    private RefreshTokenManager refreshTokenManager;

    /**
     * View side of the call; it shows the indicators and values and supplies the activity, the
     * fragment manager and the audio listener.
     */
    private VideoRoomViewController viewController;

    /**
     * Stays null until setSession creates it. Every method that sends to the peer depends on it.
     */
    private VideoManager videoManager;

    /**
     * Server time minus device time, in milliseconds; null until the first server-time success. It
     * is kept here so that setSession can apply it when the session arrives after the server time.
     */
    private Long serverTimeStampDiff = null;
    /**
     * Token expiry handed to refreshTokenManager.start once the server offset is known.
     */
    private Long expiresAt;
    private TokenInterface tokenDelegate;

    /**
     * Previous temperature reading, used by processTemperature as the reference for the stability
     * check on the next reading.
     */
    Temperature lastMeasure;
    /**
     * Tolerance passed to isStableValue. It starts at 0 and grows by 0.1 after repeated unstable
     * readings; onConnected resets the counters but not this value.
     */
    double min_diference = 0;
    /**
     * stableMeasures counts consecutive accepted temperature readings, unstableCount the
     * unstable readings since the last widening.
     */
    int stableMeasures = 0;
    int unstableCount = 0;
    /**
     * Current on/off state of the blinking connecting indicator, flipped by timeTask each time it
     * runs.
     */
    boolean connecting = false;
    /**
     * ECG samples collected from onMeasureWave and sent to the peer in chunks.
     */
    ArrayList<Integer> waves = new ArrayList<>();
    /**
     * Bound to the main looper, so timeTask always touches the view on the UI thread.
     */
    private Handler timeHandler = new Handler(Looper.getMainLooper());
    // Blinks the "connecting" indicator every second for as long as the view keeps showing it
    private Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            VideoMeasurementImpl.this.connecting = !connecting;
            // The task reposts itself only while the view returns true, so the view's return value
            // ends the blink as well as removeCallbacks does.
            if(VideoMeasurementImpl.this.viewController.showConnectingHomeDoctor(connecting))
                timeHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Current measurement, set only by onSignalReceived(SignalType). While it is null, device
     * routing is skipped and camera/audio permission handling applies instead.
     */
    MeasureType measureType;

    /**
     * Needs a view controller with an attached activity, because the body dereferences
     * getActivity() directly. isStetho picks which stethoscope manager is created.
     */
    public VideoMeasurementImpl(VideoRoomViewController viewController, String baseUrl, String accessToken, String userId, String iWeightSdkKey, String iWeightSdkSecret, Boolean isStetho, Long expiresAt,
                                final PermissionsInterface callback, TokenInterface tokenDelegate) {
        {
            this.viewController = viewController;
            this.tokenDelegate = tokenDelegate;
            this.expiresAt = expiresAt;
            HealthMonitorManager.bind( viewController.getActivity() != null ? viewController.getActivity() : null);
            // Both device managers are bound to the activity before the providers that hand them
            // out are built.
            IWeightManager.bind(viewController.getActivity(), iWeightSdkKey, iWeightSdkSecret);

            managersProvider = ManagersProvider.createProvider(viewController.getActivity(), baseUrl, accessToken, userId, callback);
            useCaseProvider = new UseCaseProvider(viewController.getActivity().getApplicationContext(), managersProvider);
            useCaseHandler = new UseCaseHandler(viewController.getActivity().getLoaderManager());
            // One DialogManager is shared by the three fragment managers and the permission
            // dialogs, so all popups go through the same child fragment manager.
            dialogManager = new DialogManager(viewController.getChildFragmentManager(), viewController, useCaseHandler, useCaseProvider, managersProvider.getImageManager());

            // Generic dialog clicks and progress back-presses come back here and are then routed
            // by measureType.
            dialogManager.setGenericDialogNavigator(this);
            dialogManager.setProgressDialogListener(this);

            genericErrorHandler = new GenericViewControllerErrorHandler(viewController.getActivity(), tokenDelegate, null, dialogManager);

            refreshTokenManager = managersProvider.getRefreshTokenManager();
            // The refresh manager reports auth loss to this class, which passes it on to
            // tokenDelegate.
            refreshTokenManager.setDelegate(this);

            healthMonitorFragmentManager = new HealthMonitorFragmentManager(viewController, managersProvider.getHealthMonitorManager(), dialogManager, managersProvider.getPermissionsManager(), this );
            healthMonitorFragmentManager.setShowLoading(false);
            iWeightFragmentManager = new IWeightFragmentManager(viewController, managersProvider.getiWeightManager(), dialogManager, managersProvider.getPermissionsManager(), this );
            iWeightFragmentManager.setShowLoading(false);
            // isStetho is unboxed here, so it must not be null. true creates a
            // StethoscopeFragmentManager and false a StethoMeFragmentManager; both are used
            // through the shared StethoFragmentManager type.
            if(isStetho) {
                stethoFragmentManager = new StethoscopeFragmentManager(viewController, this.managersProvider, this.dialogManager, this);
            }else{
                stethoFragmentManager = new StethoMeFragmentManager(viewController, this.managersProvider, this.dialogManager, this);
            }
            stethoFragmentManager.setShowLoading(false);
        }
    }

    @Override
    public void onAuthLost() {
        // Auth loss is silently dropped when no delegate was given.
        if (tokenDelegate != null) {
            tokenDelegate.onAuthLost();
        }
    }

    @Override
    public void onConnected() {
        timeHandler.removeCallbacks(timeTask);
        videoManager.sendHealthMonitorStatus(true);
        videoManager.sendHealthMonitorMeasuringStatus(false);
        viewController.onConnected();
        switch(measureType){
            case SPO2H: {
                healthMonitorFragmentManager.startMeasure(new HealthMonitorManager.SPO2HListener(){

                    @Override
                    public void onMeasureResult(SPO2HDTO measure) {
                        // Sends the raw DTO to the peer, stops the device, and shows heart rate
                        // and SpO2 on two lines.
                        videoManager.sendMeasure(measure);
                        healthMonitorFragmentManager.stop();
                        viewController.showMeasuringHomeDoctor(false);
                        SPO2H spo2h = SPO2H.createFromDTO(measure);
                        viewController.showHomeDoctorValue(spo2h.getFormattedHeartRate() + "\n" + spo2h.getFormattedSpo2h()+"%");
                    }

                    @Override
                    public void onMeasureWave(int value) {

                    }

                    @Override
                    public void onMeasureError(MeasureFailType error) {
                        // The device stays in use: an error dialog is shown, a reconnect is
                        // scheduled, and the peer is told of the failure.
                        healthMonitorFragmentManager.showErrorDialog(error);
                        healthMonitorFragmentManager.connectDelayed();
                        videoManager.sendHealthMonitorMeasureFail(error);
                    }
                });
                break;
            }
            case TEMPERATURE: {
                // Resets the counters so this run needs three fresh stable readings; lastMeasure
                // and min_diference carry over from earlier runs.
                stableMeasures = 0;
                unstableCount = 0;
                healthMonitorFragmentManager.startMeasure(temperatureListener);
                break;
            }
            case ECG: {
                // Starts each ECG run with an empty buffer, so samples from an earlier run are not
                // sent again.
                waves = new ArrayList<>();
                healthMonitorFragmentManager.startMeasure(new HealthMonitorManager.ECGListener(){

                    @Override
                    public void onMeasureResult(ECGDTO measure) {
                        int [] samples;
                        // API 24 and later use streams to unbox the list; older versions use the
                        // helper. Both give the same int array.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            samples = waves.stream().mapToInt(x -> x).toArray();
                        }else samples = ArrayUtils.convertIntegers(waves);
                        // Sends whatever is left in the buffer (fewer than 300 samples) before the
                        // result, so the peer gets every sample.
                        videoManager.sendMeasureWaveArray("ecg", samples);
                        waves = new ArrayList<>();
                        // The wave inside the DTO is emptied because the samples have already gone
                        // out as separate arrays.
                        measure.setWave(new ArrayList<>());
                        videoManager.sendMeasure(measure);
                        healthMonitorFragmentManager.stop();
                        viewController.showMeasuringHomeDoctor(false);
                        ECG ecg = ECG.createFromDTO(measure);
                        viewController.showHomeDoctorValue(ecg.getHrvFormatedValue()+"\nHRV");
                    }

                    @Override
                    public void onMeasureWave(float value) {
                        // Float samples are rounded to int, e.g. 12.6 becomes 13 and 12.4 becomes
                        // 12.
                        waves.add(Math.round(value));
                        // When the 300th sample arrives the size becomes 300, which is above 299,
                        // so the peer receives arrays of exactly 300 samples during the run.
                        if(waves.size() > 299){
                            int [] samples;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                samples = waves.stream().mapToInt(x -> x).toArray();
                            }else samples = ArrayUtils.convertIntegers(waves);
                            videoManager.sendMeasureWaveArray("ecg", samples);
                            waves.clear();
                        }
                    }

                    @Override
                    public void onMeasureError(MeasureFailType error) {
                        // A failed run drops any partial samples still buffered.
                        waves = new ArrayList<>();
                        healthMonitorFragmentManager.showErrorDialog(error);
                        healthMonitorFragmentManager.connectDelayed();
                        videoManager.sendHealthMonitorMeasureFail(error);
                    }
                });
                break;
            }
            case PRESSURE: {
                // Two error overloads are used: a pressure-specific failure ends the measurement
                // and shows "Err", while a generic device failure shows a dialog and reconnects.
                healthMonitorFragmentManager.startMeasure(new HealthMonitorManager.PressureListener(){
                    @Override
                    public void onMeasureResult(PressureDTO measure) {
                        videoManager.sendMeasure(measure);
                        healthMonitorFragmentManager.stop();
                        timeHandler.removeCallbacks(timeTask);
                        viewController.showMeasuringHomeDoctor(false);
                        Pressure pressure = Pressure.createFromDTO(measure);
                        viewController.showHomeDoctorValue(pressure.getFormattedSystolicPressure()+"\n"+pressure.getFormattedDiastolicPressure());
                    }

                    @Override
                    public void onMeasureError(PressureFailType error) {
                        videoManager.sendHealthMonitorMeasureFail(error);
                        viewController.showHomeDoctorValue("Err");
                        healthMonitorFragmentManager.stop();
                        timeHandler.removeCallbacks(timeTask);
                        viewController.showMeasuringHomeDoctor(false);
                    }

                    @Override
                    public void onMeasureError(MeasureFailType error) {
                        healthMonitorFragmentManager.showErrorDialog(error);
                        healthMonitorFragmentManager.connectDelayed();
                        videoManager.sendHealthMonitorMeasureFail(error);
                    }
                });
                break;
            }
            case WEIGHT: {
                // Each weight reading is sent and displayed. Only a reading marked final stops the
                // scale and clears the measuring state.
                iWeightFragmentManager.startMeasure(new IWeightManager.WeightListener(){

                    @Override
                    public void onMeasureResult(WeightDTO measure) {
                        videoManager.sendMeasure(measure);
                        Weight weight = Weight.createFromDTO(measure);
                        viewController.showHomeDoctorValue(weight.getFormattedWeight() + "\nKg");
                        if(measure.isFinalValue()) {
                            iWeightFragmentManager.stop();
                            timeHandler.removeCallbacks(timeTask);
                            viewController.showMeasuringHomeDoctor(false);
                        }
                    }

                    @Override
                    public void onMeasureError(WeightFailType error) {
                        videoManager.sendIWeightMeasureFail(error);
                        viewController.showHomeDoctorValue("Err");
                        iWeightFragmentManager.stop();
                        timeHandler.removeCallbacks(timeTask);
                        viewController.showMeasuringHomeDoctor(false);
                    }
                });
                break;
            }
            case STETHOSCOPE: {
                // The view's audio listener is passed along with the measure listener, and audio
                // is unmuted on processing, on result and on error.
                stethoFragmentManager.startMeasure(new StethoMeManager.StethoMeMeasureListener() {
                    @Override
                    public void onMeasureProcessing() {
                        viewController.muteAudio(false);
                    }

                    @Override
                    public void onMeasureResult(LungsExaminationResult examinationResult) {

                        // Only a finish notice goes to the peer; the examination result is not
                        // forwarded.
                        videoManager.sendStethoMeMeasureFinish();
                        stethoFragmentManager.stop();
                        viewController.muteAudio(false);
                        timeHandler.removeCallbacks(timeTask);
                        viewController.showMeasuringHomeDoctor(false);
                    }

                    @Override
                    public void onMeasureError(MeasureFailType error) {
                        videoManager.sendStethoMeMeasureFail(error);
                        viewController.showHomeDoctorValue("Err");
                        stethoFragmentManager.stop();
                        viewController.muteAudio(false);
                        timeHandler.removeCallbacks(timeTask);
                        viewController.showMeasuringHomeDoctor(false);
                    }

                    @Override
                    public void onMeasureWave(byte[] buffer, int audioFormat, int channelCount,
                                              int sampleRate) {
                    }
                }, viewController.getAudioListener());
                break;
            }
        }
    }

    /**
     * Kept in a field so processTemperature can restart the measurement with this same listener
     * after each reading.
     */
    private HealthMonitorManager.TemperatureListener temperatureListener = new HealthMonitorManager.TemperatureListener(){
        @Override
        public void onMeasureResult(TemperatureDTO measure) {
            processTemperature(measure);
        }

        @Override
        public void onMeasureError(MeasureFailType error) {
            healthMonitorFragmentManager.showErrorDialog(error);
            healthMonitorFragmentManager.connectDelayed();
            videoManager.sendHealthMonitorMeasureFail(error);
        }
    };

    // Keeps measuring until three consecutive valid and stable readings; the allowed
    // difference grows by 0.1 after repeated unstable readings
    private void processTemperature(TemperatureDTO measure){
        // The counter goes up first and is reset if the reading is invalid or unstable. For
        // example, three valid stable readings give 1, 2, 3, and the third one stops the device.
        // The widening check runs at the start of the next call, so after three unstable readings
        // the fourth one is compared using a tolerance 0.1 wider.
        stableMeasures++;
        if(unstableCount>2) {
            unstableCount=0;
            min_diference =  min_diference + 0.1;
            Log.i(LOG_TAG,"min_diference: "+ min_diference);
        }
        Temperature actual = Temperature.createFromDTO(measure);
        // An invalid reading also clears unstableCount, so only unstable valid readings since the
        // last invalid one or the last widening count toward widening.
        if(!actual.isRightValue()){
            stableMeasures = 0;
            unstableCount = 0;
        }else if(!actual.isStableValue(lastMeasure, min_diference)){
            stableMeasures = 0;
            unstableCount ++;
        }
        // Updated even when the reading is invalid, so the next reading is compared with this one.
        lastMeasure = actual;
        // With fewer than three stable readings another measurement is started; the intermediate
        // reading is still sent and shown below.
        if(stableMeasures < 3) {
            healthMonitorFragmentManager.startMeasure(temperatureListener);
        }else {
            // Marks the third stable reading as final before it is sent, so the peer can tell it
            // apart from the intermediate readings.
            measure.setFinalValue(true);
            healthMonitorFragmentManager.stop();
            timeHandler.removeCallbacks(timeTask);
            viewController.showMeasuringHomeDoctor(false);
        }
        videoManager.sendMeasure(measure);
        // Every reading, intermediate or final, is shown with a degree sign.
        viewController.showHomeDoctorValue(Temperature.createFromDTO(measure).getFormattedTemperature()+"\u00BA");
    }

    @Override
    public boolean onConnectionFail(ConnectionFailType reason) {
        timeHandler.removeCallbacks(timeTask);
        viewController.showConnectedHomeDoctor(false);
        switch (reason){
            default:
                videoManager.sendHealthMonitorFail(reason);
                return true;
            case BLE_OFF:
            case GPS_OFF:
            case NO_PERMISSIONS:
                return false;
        }
    }

    @Override
    public void onConnecting() {
        // Tells the peer that a device connection is in progress.
        videoManager.sendHealthMonitorConnecting();
    }

    @Override
    public void onConnectClicked() {
        healthMonitorFragmentManager.onConnectClicked();
    }

    @Override
    public void onCancelClicked() {
        healthMonitorFragmentManager.onCancelClicked();
    }

    @Override
    public void onStethoMeConnectClicked() {
        stethoFragmentManager.onStethoMeConnectClicked();
    }

    @Override
    public void onStethoCancelClicked() {
        stethoFragmentManager.onStethoCancelClicked();
    }

    @Override
    public void onStethoMeUpdateFail() {

    }

    @Override
    public void onWeightConnectClicked() {
        iWeightFragmentManager.onWeightConnectClicked();
    }

    @Override
    public void onWeightCancelClicked() {
        iWeightFragmentManager.onWeightCancelClicked();
    }

    @Override
    public void setCredentials(String token, long expiresAt) {
        // Applies the new token, then restarts the refresh timer with the new expiry.
        managersProvider.setCredentials(token);
        refreshTokenManager.start(expiresAt);
    }

    @Override
    public void setSession(Session session) {
        // A new VideoManager is created for each session. If the server offset is already known it
        // is applied now; otherwise GetServerTimeUseCaseCallbackImpl.onSuccess applies it later,
        // so either order works.
        videoManager = new VideoManager(viewController.getActivity(), session);
        if (serverTimeStampDiff != null) {
            videoManager.setServerTimeStampDiff(serverTimeStampDiff);
        }
    }

    @Override
    public void sendCamerasInfo(boolean hasCameraUsbConnected) {
        videoManager.sendCamerasInfo(hasCameraUsbConnected);
        // Sending camera info also marks the session as connected.
        videoManager.setSessionConnected(true);
    }

    @Override
    public void sendCameraChangedFail(){
        videoManager.sendCameraChangedFail();
    }

    @Override
    public void setSessionConnected(boolean connected) {
        videoManager.setSessionConnected(connected);
    }

    @Override
    public void loadViewData() {
        // Starts a new server-time fetch; the result is handled in
        // GetServerTimeUseCaseCallbackImpl.onSuccess.
        getServerTimeUseCaseCallback = new GetServerTimeUseCaseCallbackImpl(viewController, genericErrorHandler);
        useCaseHandler.stopLoader(getServerTimeUseCaseCallback);
        useCaseHandler.execute(getServerTimeUseCaseCallback);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Sends the result to the manager of the current device; it is ignored when no measurement
        // has been requested.
        if(measureType != null) {
            switch (measureType) {
                case SPO2H:
                case TEMPERATURE:
                case ECG:
                case PRESSURE:
                    healthMonitorFragmentManager.onActivityResult(requestCode, resultCode, data);
                    break;
                case WEIGHT:
                    iWeightFragmentManager.onActivityResult(requestCode, resultCode, data);
                    break;
                case STETHOSCOPE:
                    stethoFragmentManager.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @Override
    public void onPermissionsRequested(final int requestCode, final Collection<String> permissionsGranted, final Collection<String> permissionsDenied, final Collection<String> permissionsNeverAsk) {
        if (measureType != null) {
            switch (measureType) {
                case SPO2H:
                case TEMPERATURE:
                case ECG:
                case PRESSURE:
                    healthMonitorFragmentManager.onPermissionsRequested(requestCode, permissionsGranted, permissionsDenied, permissionsNeverAsk);
                    break;
                case WEIGHT:
                    iWeightFragmentManager.onPermissionsRequested(requestCode, permissionsGranted, permissionsDenied, permissionsNeverAsk);
                    break;
                case STETHOSCOPE:
                    stethoFragmentManager.onPermissionsRequested(requestCode, permissionsGranted, permissionsDenied, permissionsNeverAsk);
                    break;
            }
        } else {
            switch(requestCode) {
                case PermissionsManager.CAMERA_PERMISSION_REQUEST_CODE:
                    cameraPermissionResult(permissionsDenied, permissionsNeverAsk);
                    break;
                case PermissionsManager.RECORD_AUDIO_REQUEST_CODE:
                    audioPermissionResult(permissionsDenied, permissionsNeverAsk);
                    break;
            }
        }
    }

    /**
     * Loader callback that produces the server time and turns it into the clock offset shared with
     * the video and refresh-token managers.
     */
    private class GetServerTimeUseCaseCallbackImpl extends UseCaseCallbackImpl<Void, Date, String> {

        GetServerTimeUseCaseCallbackImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(fragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Date, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getGetServerTimeUseCase();
        }

        @Override
        public void onSuccess(Date result) {
            super.onSuccess(result);
            // Example: a server time of 10:00:05.000 with a device time of 10:00:02.000 gives 3000
            // ms, and a device clock running ahead gives a negative value.
            serverTimeStampDiff = result.getTime() - new Date().getTime();
            if (videoManager != null) {
                videoManager.setServerTimeStampDiff(serverTimeStampDiff);
            }
            if (refreshTokenManager != null) {
                // The offset is worked out again with a new device time, so it can differ from the
                // stored one by the few milliseconds between the two calls.
                refreshTokenManager.setServerTimeStampDiff(result.getTime() - new Date().getTime());
                // Starts refreshing only once the offset is known, so expiry is judged against
                // server time.
                refreshTokenManager.start(expiresAt);
            }
        }

        @Override
        public void onError(String errorMessage) {
            super.onError(errorMessage);
        }
    }

    @Override
    public void onSignalReceived(String signal){
        switch(signal){
            case "take-spo2h":
                onSignalReceived(SignalType.TAKE_SPO2H);
                break;

            case "take-temperature":
                onSignalReceived(SignalType.TAKE_TEMPERATURE);
                break;

            case "take-ecg":
                onSignalReceived(SignalType.TAKE_ECG);
                break;

            case "take-blood-pressure":
                onSignalReceived(SignalType.TAKE_PRESSURE);
                break;

            case "take-weight":
                onSignalReceived(SignalType.TAKE_WEIGHT);
                break;

            case "take-auscultation":
                onSignalReceived(SignalType.TAKE_AUSCULTATION);
                break;

            case "cancel-measurement":
                onSignalReceived(SignalType.CANCEL_MEASURE);
                if(viewController.getAudioListener() != null)
                    viewController.getAudioListener().onAudioRecordFinish();
                break;
        }
    }

    /**
     * Take signals only set measureType. A cancel stops all three device managers, unmutes audio,
     * hides their dialogs and clears the indicators, but leaves measureType at its last value, so
     * later routing still goes to that device.
     */
    public void onSignalReceived(SignalType signal){
        switch(signal){
            case TAKE_SPO2H:
                measureType = MeasureType.SPO2H;
                break;
            case TAKE_TEMPERATURE:
                measureType = MeasureType.TEMPERATURE;
                break;
            case TAKE_ECG:
                measureType = MeasureType.ECG;
                break;
            case TAKE_PRESSURE:
                measureType = MeasureType.PRESSURE;
                break;
            case TAKE_WEIGHT:
                measureType = MeasureType.WEIGHT;
                break;
            case TAKE_AUSCULTATION:
                measureType = MeasureType.STETHOSCOPE;
                break;
            case CANCEL_MEASURE:
                timeHandler.removeCallbacks(timeTask);
                healthMonitorFragmentManager.stop();
                iWeightFragmentManager.stop();
                stethoFragmentManager.stop();
                viewController.muteAudio(false);
                healthMonitorFragmentManager.hideAllDialogs();
                iWeightFragmentManager.hideAllDialogs();
                stethoFragmentManager.hideAllDialogs();
                viewController.showConnectedHomeDoctor(false);
        }

        // Pressure goes through the band-position check first; every other device connects at
        // once.
        if(signal != SignalType.CANCEL_MEASURE && signal != SignalType.CHANGE_CAMERA){
            if(measureType != MeasureType.PRESSURE){
                if(signal == SignalType.TAKE_AUSCULTATION){
                    stethoFragmentManager.connect();
                }else if(signal == SignalType.TAKE_WEIGHT){
                    iWeightFragmentManager.connect();
                }else {
                    healthMonitorFragmentManager.connect();
                }
                // Starts the blink at once on the main looper (one chain: a running one is dropped);
                // the view is switched to connecting right after.
                timeHandler.removeCallbacks(timeTask);
                timeHandler.post(timeTask);
                viewController.showConnectingHomeDoctor(true);
            }else{
                checkPressureTypeBand();
            }
        }
    }

    private void checkPressureTypeBand() {
        // A null stored preference means no choice was saved, so the user is asked. true means
        // wrist and false means arm, as saved by the dialog callbacks.
        Boolean isMeasureWrist = managersProvider.getSpManager().isPressureTypeBandWrist();

        if(isMeasureWrist == null)
            showIsMeasureWristDialog();
        else
            connectPressureBand(isMeasureWrist);
    }

    private void connectPressureBand(Boolean isMeasureWrist) {
        // The measuring position is set on the monitor before connecting, so the measurement uses
        // it.
        managersProvider.getHealthMonitorManager().setMeasurePosistion(isMeasureWrist);
        healthMonitorFragmentManager.connect();
        timeHandler.removeCallbacks(timeTask);
        timeHandler.post(timeTask);
        viewController.showConnectingHomeDoctor(true);
    }

    @Override
    public void onGenericDialogCancelClick(String dialogKey) {
        // The popup is hidden first in every case. Cancelling a camera or audio dialog runs the
        // check again, so it keeps coming back until the permission is granted.
        dialogManager.hidePopUpFragment();
        switch (dialogKey) {
            case "NETWORK_ERROR":
                dialogManager.hideLoadingFragment();
                break;
            case CAMERA_DIALOG:
            case NEVER_ASK_CAMERA_DIALOG:
                checkPermisions();
                break;
            case AUDIO_DIALOG:
            case NEVER_ASK_AUDIO_DIALOG:
                checkAudioPermisions();
                break;
            case "Critical":
                break;
            default:

                break;
        }
    }

    @Override
    public void onGenericDialogLeftClick(String tag) {
        // Left is the Cancel button on the never-ask dialogs; for permission tags it runs the
        // check again, and any other tag just closes the popup.
        switch (tag) {
            case CAMERA_DIALOG:
            case NEVER_ASK_CAMERA_DIALOG:
                checkPermisions();
                break;
            case AUDIO_DIALOG:
            case NEVER_ASK_AUDIO_DIALOG:
                checkAudioPermisions();
                break;
            default:
                dialogManager.hidePopUpFragment();
        }
    }

    @Override
    public void onGenericDialogRightClick(String tag) {
        dialogManager.hidePopUpFragment();
        if(measureType != null) {
            switch (measureType) {
                case SPO2H:
                case TEMPERATURE:
                case ECG:
                case PRESSURE:
                    healthMonitorFragmentManager.onGenericDialogRightClick(tag);
                    break;
                case WEIGHT:
                    iWeightFragmentManager.onGenericDialogRightClick(tag);
                    break;
                case STETHOSCOPE:
                    stethoFragmentManager.onGenericDialogRightClick(tag);
                    break;
            }
        }else{
            switch (tag){
                case NEVER_ASK_CAMERA_DIALOG:
                case NEVER_ASK_AUDIO_DIALOG:
                    AppUtils.startAppDetailSettingsForResult(viewController);
                    break;
            }
        }
    }

    @Override
    public void onGenericDialogSingleClick(String tag) {
        switch (tag) {
            case CAMERA_DIALOG:
                managersProvider.getPermissionsManager().requestPermissions(viewController, new String[]{"android.permission.CAMERA"}, this, PermissionsManager.CAMERA_PERMISSION_REQUEST_CODE);
                break;
            case AUDIO_DIALOG:
                managersProvider.getPermissionsManager().requestPermissions(viewController, new String[]{"android.permission.RECORD_AUDIO"}, this, PermissionsManager.RECORD_AUDIO_REQUEST_CODE);
                break;
            case "Error":
                dialogManager.dismissPopUpFragment();
                break;
            default:
                if (measureType != null) {
                    switch (measureType) {
                        case SPO2H:
                        case TEMPERATURE:
                        case ECG:
                        case PRESSURE:
                            healthMonitorFragmentManager.onGenericDialogSingleClick(tag);
                            break;
                        case WEIGHT:
                            iWeightFragmentManager.onGenericDialogSingleClick(tag);
                            break;
                        case STETHOSCOPE:
                            stethoFragmentManager.onGenericDialogSingleClick(tag);
                            break;
                    }
                }
        }
    }

    @Override
    public void checkPermisions() {
        if (managersProvider.getPermissionsManager().arePermissionRequestRequired(new String[]{"android.permission.CAMERA"}, viewController)) {
            showCameraPermissionsDialog();
        } else if (!managersProvider.getPermissionsManager().arePermissionsGranted(new String[]{"android.permission.CAMERA"})) {
            showNeverAskAgainCameraDialog();
        }else{
            checkAudioPermisions();
        }
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        managersProvider.getPermissionsManager().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    private void cameraPermissionResult(final Collection<String> permissionsDenied, final Collection<String> permissionsNeverAsk) {
        // A permanent denial is checked first, so it shows the settings dialog even when the
        // denied set is not empty as well.
        if (!permissionsNeverAsk.isEmpty()) {
            showNeverAskAgainCameraDialog();
        } else if (!permissionsDenied.isEmpty()) {
            showCameraDeniedPermissionsDialog();
        }else{
            checkAudioPermisions();
        }
    }

    private void checkAudioPermisions() {
        // Same three-way decision as for the camera; video starts only when audio is also granted.
        if (managersProvider.getPermissionsManager().arePermissionRequestRequired(new String[]{"android.permission.RECORD_AUDIO"}, viewController)) {
            showAudioPermissionsDialog();
        } else if (!managersProvider.getPermissionsManager().arePermissionsGranted(new String[]{"android.permission.RECORD_AUDIO"})) {
            showNeverAskAgainAudioDialog();
        } else {
            viewController.initVideo();
        }
    }

    private void audioPermissionResult(final Collection<String> permissionsDenied, final Collection<String> permissionsNeverAsk) {
        // Never-ask wins over a plain denial here too; with neither, the video starts.
        if (!permissionsNeverAsk.isEmpty()) {
            showNeverAskAgainAudioDialog();
        } else if (!permissionsDenied.isEmpty()) {
            showAudioDeniedPermissionsDialog();
        } else {
            viewController.initVideo();
        }
    }

    public void showAudioPermissionsDialog() {
        // One-button dialog whose tag sends its click to the audio permission request.
        dialogManager.showDialog(viewController.getString(R.string.audio_permission_required_title), viewController.getString(R.string.audio_permission_required_message), viewController.getString(R.string._accept), AUDIO_DIALOG);
    }

    public void showAudioDeniedPermissionsDialog() {
        dialogManager.showDialog(viewController.getString(R.string.audio_permission_required_title), viewController.getString(R.string.audio_permission_not_granted), viewController.getString(R.string._accept), AUDIO_DIALOG);
    }

    public void showNeverAskAgainAudioDialog() {
        // Two-button dialog: Cancel goes to the left-click handler, which checks again, and
        // Settings goes to the right-click handler, which opens app settings.
        dialogManager.showDialog(viewController.getString(R.string.generic_error_title_permissions_denied), viewController.getString(R.string.audio_permission_not_granted_permanetly), viewController.getString(R.string._cancel), viewController.getString(R.string._settings), NEVER_ASK_AUDIO_DIALOG);
    }

    public void showCameraPermissionsDialog() {
        dialogManager.showDialog(viewController.getString(R.string.camera_permission_required_title), viewController.getString(R.string.camera_permission_required_message), viewController.getString(R.string._accept), CAMERA_DIALOG);
    }

    public void showCameraDeniedPermissionsDialog() {
        dialogManager.showDialog(viewController.getString(R.string.camera_permission_required_title), viewController.getString(R.string.camera_permission_not_granted), viewController.getString(R.string._accept), CAMERA_DIALOG);
    }

    public void showNeverAskAgainCameraDialog() {
        dialogManager.showDialog(viewController.getString(R.string.generic_error_title_permissions_denied), viewController.getString(R.string.camera_permission_not_granted_permanetly), viewController.getString(R.string._cancel), viewController.getString(R.string._settings), NEVER_ASK_CAMERA_DIALOG);
    }

    /**
     * Tags tie each shown dialog to the branches of the click handlers above.
     */
    private static final String CAMERA_DIALOG = "camera_permissions_dialog";
    private static final String AUDIO_DIALOG = "audio_permissions_dialog";
    private static final String NEVER_ASK_CAMERA_DIALOG = "never_ask_camera_dialog";
    private static final String NEVER_ASK_AUDIO_DIALOG = "never_ask_audio_dialog";

    private void showIsMeasureWristDialog(){
            // Asks the user whether the pressure band is worn on the arm or the wrist; the choice
            // comes back through onArmClicked or onWristClicked.
            final PressureSelectionDialogFragment pressureSelectionDialogFragment = PressureSelectionDialogFragment.newInstance();
            pressureSelectionDialogFragment.setCallback(this);

            dialogManager.showPopUpFragment(pressureSelectionDialogFragment, PressureSelectionDialogFragment.class.getSimpleName());
    }

    @Override
    public void onArmClicked(boolean isDontAskAgainChecked) {
        // The arm choice is saved only when "don't ask again" is checked; either way the band
        // connects in arm mode.
        if(isDontAskAgainChecked) {
            managersProvider.getSpManager().setPressureTypeBand(false);
        }

        connectPressureBand(false);
    }

    @Override
    public void onWristClicked(boolean isDontAskAgainChecked) {
        // The wrist choice is saved as true only when "don't ask again" is checked, so
        // checkPressureTypeBand skips the dialog next time.
        if(isDontAskAgainChecked) {
            managersProvider.getSpManager().setPressureTypeBand(true);
        }

        connectPressureBand(true);
    }

    @Override
    public void progressDialogOnBackPressed() {

    }

}
