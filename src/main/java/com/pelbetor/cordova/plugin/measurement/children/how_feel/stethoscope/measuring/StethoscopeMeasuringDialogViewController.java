package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring;

import android.app.Fragment;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.stethome.StethoMeasureListener;
import com.pelbetor.cordova.plugin.logic.stethoscope.StethoscopeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.SetStethoscopeUseCase;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.views.AudioWaveView;
import com.pelbetor.cordova.plugin.video.customs.CustomAudioDevice;
import com.stethome.ui.RecordingIndicatorView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Implements the measure listener so that stethoscopeManager.startMeasure(this) sends wave,
 * processing and error events back to this dialog.
 */
public class StethoscopeMeasuringDialogViewController extends BaseDialogViewController<StethoMeMeasuringDialogViewController.Callback> implements StethoMeasureListener {

    /**
     * Argument key written by newInstance and read back into redo by initCallbacks.
     */
    protected static final String ARG_REDO = "arg_redo";
    /**
     * Sample rate of the playback track; with the 16-bit mono frames that initRenderer sets up,
     * 8000 samples per second is 16000 bytes per second.
     */
    private static final int DEFAULT_SAMPLE_RATE = 8000;
    private static final int NUM_CHANNELS_RENDERING = 1;
    /**
     * Extra of the headset plug broadcast; the receiver treats 1 as plugged in and any other value
     * as unplugged, including a missing extra, which is read as 0.
     */
    private static final String HEADSET_PLUG_STATE_KEY = "state";
    @BindView(R2.id.audio_wave_view)
    AudioWaveView mAudioWaveView;
    /**
     * True from the end of startPlayAudio until stopPlayAudio; onMeasureWave writes to audioTrack
     * only while it is set, and onDestroy uses it to decide whether playback must be torn down.
     */
    private boolean playAudio = false;
    private int bufferedPlaySamples = 0;
    private volatile boolean shutdownRenderThread = false;
    /**
     * Starts as HEADPHONES, so setOutputMode leaves the speakerphone alone until a headset or
     * Bluetooth event sets the type to PHONE_SPEAKERS.
     */
    private OutputType audioOutput = OutputType.HEADPHONES;
    /**
     * Seconds elapsed in the current recording; startRecord resets it to 0 and each countdown tick
     * adds one.
     */
    private int counter = 0;
    /**
     * Serialises reads and changes of bluetoothState between the Bluetooth receiver and
     * startRenderer.
     */
    private final Object bluetoothLock = new Object();
    boolean redo = false;
    boolean processing = false;
    private StethoscopeState stethoscopeState = StethoscopeState.HOME;
    int currentPoint = 0;
    /**
     * Bound to the main looper, so the countdown updates the take button on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // Counts down the 30 second recording limit and stops the recording when it runs out
    private Runnable stopRecordingRunnable = () -> handler.post(() -> {

        // Trace: startRecord shows 30 and posts the first tick. Ticks 1 to 29 raise counter to 29
        // and show 29 down to 1. The 30th tick finds counter at 29, presses take (RECORDING to
        // RECORDED) and posts nothing further, which ends the chain.
        if (counter >= 29){
            // A tick that arrives after the state has left RECORDING does nothing and does not
            // re-post, so the countdown stops.
            if (StethoscopeState.RECORDING.equals(stethoscopeState)) {
                takeMeasureButton();
            }
        }else{
            counter = counter + 1;
            this.takeButton.setText(String.format(getString(R.string.stethoscope_stop), 30 -counter));
            handler.postDelayed(this.stopRecordingRunnable, 1000);
        }
    });
    private FileOutputStream fos;
    private File mFile;

    @BindView(R2.id.measuring_container)
    RelativeLayout measuringContainer;
    @BindView(R2.id.recording_indicator_container)
    View buttonsContainer;
    @BindView(R2.id.message_textview)
    HTMLTextView messageTextview;
    @BindView(R2.id.progress_2)
    ProgressBar progress2;
    @BindView(R2.id.recording_indicator_view)
    RecordingIndicatorView progress;
    @BindView(R2.id.rec_textview)
    TextView recTextview;
    @BindView(R2.id.connect_textview)
    TextView connectedTextView;
    @BindView(R2.id.heart_button)
    Button heartButton;
    @BindView(R2.id.lungs_button)
    Button lungsButton;
    @BindView(R2.id.heart_imageview)
    ImageView heartImageview;
    @BindView(R2.id.lungs_imageview)
    ImageView lungsImageview;
    @BindView(R2.id.mute_image_view)
    ImageView muteImageView;
    @BindView(R2.id.volume_imageview)
    ImageView volumeImageView;
    @BindView(R2.id.seekbar_volumen)
    SeekBar volumeSeekBar;
    @BindView(R2.id.take_button)
    TextView takeButton;
    /**
     * Forwards every progress change to the manager, whether the user or the code made it; this is
     * why the volume listener detaches it before setting the progress itself.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            stethoscopeManager.setVolume(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    private AudioSettings rendererSettings;
    private boolean receiverRegistered;
    private boolean scoReceiverRegistered;
    private AudioTrack audioTrack;
    private SetLastStethoscopeDataUseCaseImpl setLastStethoscopeDataUseCase;
    protected StethoscopeManager stethoscopeManager;
    /**
     * Counts acquire and release calls so that the system audio mode is switched and restored
     * once, however many renderer set-ups overlap.
     */
    private AudioManagerMode audioManagerMode = new AudioManagerMode();
    private AudioManager audioManager;
    private BluetoothProfile bluetoothProfile;
    private BluetoothState bluetoothState;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * The redo flag travels in the fragment arguments, so it is still there when the fragment is
     * recreated from its arguments.
     */
    public static StethoscopeMeasuringDialogViewController newInstance(boolean redo) {

        StethoscopeMeasuringDialogViewController stethoscopeMeasuringDialogViewController = new StethoscopeMeasuringDialogViewController();
        Bundle args = new Bundle();
        args.putBoolean(ARG_REDO, redo);
        stethoscopeMeasuringDialogViewController.setArguments(args);
        return stethoscopeMeasuringDialogViewController;
    }

    /**
     * Must be called before the dialog starts, because the lifecycle methods and every button
     * handler use stethoscopeManager.
     */
    public void setDependencies(ManagersProvider managersProvider) {
        stethoscopeManager = managersProvider.getStethoscopeManager();
    }

    /**
     * Behaves exactly like cancel: it closes the dialog at HOME and otherwise returns to HOME.
     */
    @OnClick(R2.id.close_button)
    void closeButton() {cancelButton();}

    @OnClick(R2.id.heart_button)
    void heartButtonClick() {
        changeheartButton();
        stethoscopeManager.setModeHeart();
    }

    @OnClick(R2.id.lungs_button)
    void lungsButtonClick() {
        changeLungsButton();
        stethoscopeManager.setModeLungs();
    }

    /**
     * Moves the state machine one step per press; the countdown also calls it to end a recording
     * at the time limit.
     */
    @OnClick(R2.id.measuring_take_button)
    void takeMeasureButton() {

        switch (stethoscopeState) {
            case HOME:
                showMeasuringView();
                // Clears the previous waveform so that a new measurement starts from an empty
                // plot.
                this.mAudioWaveView.clearDatas();
                // The state is set before startMeasure, so any wave callback that the call
                // produces already sees MEASURING.
                stethoscopeState = StethoscopeState.MEASURING;
                stethoscopeManager.startMeasure(this);
                break;
            case MEASURING:
                showRecordingView();
                // The state becomes RECORDING before startRecord opens the stream; until fos
                // exists, onMeasureWave skips the write, so those buffers are not stored.
                stethoscopeState = StethoscopeState.RECORDING;
                startRecord();
                break;
            case RECORDING:
                showRecordedView();
                stethoscopeState = StethoscopeState.RECORDED;
                // The state is already RECORDED before stopMeasure and stopRecord, so
                // onMeasureWave stops writing to the stream whatever still arrives.
                stethoscopeManager.stopMeasure();
                stopRecord();
                break;
            case RECORDED:
                // The loading dialog is hidden by SetLastStethoscopeDataUseCaseImpl on success or
                // error. After an error the state stays RECORDED, so pressing again retries the
                // save with the same file.
                dialogManager.showLoadingFragment(getString(R.string.measure_saving));
                useCaseHandler.execute(setLastStethoscopeDataUseCase.setRequestValues(new SetStethoscopeUseCase.Input(mFile.getAbsolutePath(), stethoscopeManager.isHeartMode())));

                break;
        }
    }

    @OnClick(R2.id.cancel_button)
    void cancelButton() {

        switch (stethoscopeState) {
            case HOME:
                dismiss();
                break;
            case MEASURING:
            case RECORDING:
                stethoscopeManager.stopMeasure();
                stopRecord();
            case RECORDED:
                mFile = null;
                showTakeMeasureHome();
                stethoscopeState = StethoscopeState.HOME;

                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_stethoscope_measuring;
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {

        if (getArguments() != null && getArguments().containsKey(ARG_REDO)) {
            this.redo = getArguments().getBoolean(ARG_REDO, false);
        }
        return new UseCaseCallback[]{
                setLastStethoscopeDataUseCase = new SetLastStethoscopeDataUseCaseImpl(StethoscopeMeasuringDialogViewController.this, genericDialogErrorHandler)
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // We try to initialize the headset receiver to know the state of the headset during measurement
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        registerHeadsetReceiver();
    }

    /**
     * Reached only from the headset receiver when wired headphones are plugged in. playAudio is
     * set last, so if initRenderer or startRenderer throws, onMeasureWave never writes to a
     * half-built track.
     */
    private void startPlayAudio() {

        this.rendererSettings = new AudioSettings(DEFAULT_SAMPLE_RATE, NUM_CHANNELS_RENDERING);
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.bluetoothProfile = null;

        initRenderer();
        startRenderer();
        playAudio = true;
    }

    /**
     * Clearing playAudio first stops onMeasureWave from writing to the track while it is being
     * stopped and released.
     */
    private void stopPlayAudio(){
        playAudio = false;
        stopRenderer();
        destroyRenderer();
    }
    @Override
    public void prepareView(){
        super.prepareView();
    }

    @Override
    protected void loadViewData() {

        // Keeps the screen awake for as long as the dialog view is shown, including during a 30
        // second recording.
        mainView.setKeepScreenOn(true);

        // Handles mode changes reported by the manager. At HOME they repaint the mode buttons.
        // During RECORDING they cancel, which discards the recording and returns to HOME, then
        // fall through to recolour the waveform as in MEASURING. RECORDED ignores them, and
        // isAdded drops events that arrive after the dialog is detached.
        stethoscopeManager.setEchoModeListener((status -> {
            if (isAdded()) {
                switch (stethoscopeState) {
                    case HOME:
                        if (stethoscopeManager.isHeartMode()){
                            changeheartButton();
                        }else{
                            changeLungsButton();
                        }
                        break;
                    case RECORDING:
                        cancelButton();
                    case MEASURING:
                        mAudioWaveView.changeColor(stethoscopeManager.isHeartMode() ?getResources().getColor(R.color.ui_blue_pelbetor) : getResources().getColor(R.color.green_light_2));
                        break;
                }
            }
        }));

        stethoscopeManager.setVolumeListener((volumeAudio -> {

            if (isAdded()) {
                // setProgress would call onProgressChanged and send the same volume back to the
                // manager, so the listener is detached around the update and then attached again.
                volumeSeekBar.setOnSeekBarChangeListener(null);
                setbuttonColorLevel(volumeAudio);
                volumeSeekBar.setProgress(volumeAudio);
                volumeSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
            }
        }));

        // Paints the current mode and volume from the manager before any listener event arrives.
        if (stethoscopeManager.isHeartMode()) {
            changeheartButton();
        } else {
            changeLungsButton();
        }

        setbuttonColorLevel(stethoscopeManager.getVolume());

        volumeSeekBar.setProgress(stethoscopeManager.getVolume());
        volumeSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

        // Restores the layout of the current state; onStart then forces HOME in any case.
        switch (stethoscopeState) {
            case HOME:
                showTakeMeasureHome();
                break;
            case MEASURING:
                showMeasuringView();
                break;
            case RECORDING:
                showRecordingView();
                break;
            case RECORDED:
                showRecordedView();
                break;
        }
    }

    /**
     * Opens stethoscope.pcm in the app files directory, overwriting any earlier recording, and
     * schedules the first countdown tick one second later. If the file cannot be opened the error
     * is only logged: fos stays null and no countdown runs, so the state stays RECORDING with
     * nothing written.
     */
    private void startRecord() {
        try {
            mFile = new File(getActivity().getFilesDir(), "stethoscope.pcm");
            fos = new FileOutputStream(mFile);
            counter = 0;
            takeButton.setText(String.format(getString(R.string.stethoscope_stop), 30 -counter));
            handler.postDelayed(stopRecordingRunnable, 1000);
        } catch (FileNotFoundException e) {

            Log.e(LOG_TAG, e.toString());
        }
    }

    /**
     * Removes a pending countdown tick first, so a stopped recording is never pressed again by the
     * timer. With fos already null only the removal happens, which lets cancelButton, onStop and
     * takeMeasureButton call it in any state.
     */
    private void stopRecord() {
        try {

            handler.removeCallbacks(stopRecordingRunnable);
            if ((null != fos)) {

                fos.flush();
                fos.close();
                fos = null;
            }
        } catch (IOException e) {

            Log.e(LOG_TAG, e.toString());
        }
    }

    /**
     * Home layout: the mode image and the connection text are visible, the waveform is hidden, and
     * screen rotation follows the sensor again.
     */
    private void showTakeMeasureHome(){

        if (stethoscopeManager.isHeartMode()){
            heartImageview.setVisibility(View.VISIBLE);
        }else{
            lungsImageview.setVisibility(View.VISIBLE);
        }
        connectedTextView.setVisibility(View.VISIBLE);
        buttonsContainer.setVisibility(View.VISIBLE);
        mAudioWaveView.setVisibility(View.GONE);
        measuringContainer.setBackgroundResource(R.drawable.shape_white);
        takeButton.setText(getResources().getText(R.string._take_meassure));
        recTextview.setVisibility(View.GONE);
        // Orientation is also reset in onStop, so leaving the dialog never keeps a locked
        // orientation.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

    }

    /**
     * Measuring layout: the waveform in the colour of the current mode, the take button labelled
     * record, and the mode buttons hidden so the mode is not switched from here.
     */
    private void showMeasuringView(){

        heartImageview.setVisibility(View.INVISIBLE);
        lungsImageview.setVisibility(View.INVISIBLE);
        connectedTextView.setVisibility(View.GONE);
        buttonsContainer.setVisibility(View.GONE);
        mAudioWaveView.setVisibility(View.VISIBLE);
        measuringContainer.setBackgroundResource(R.drawable.shape_white);
        takeButton.setText(getResources().getText(R.string._record));
        recTextview.setText(getResources().getText(R.string._rec));
        recTextview.setVisibility(View.VISIBLE);
        this.mAudioWaveView.changeColor(stethoscopeManager.isHeartMode() ?getResources().getColor(R.color.ui_blue_pelbetor) : getResources().getColor(R.color.green_light_2));
    }

    /**
     * Same as the measuring layout, except for the stop labels and the red-stroked background that
     * marks an active recording.
     */
    private void showRecordingView(){

        heartImageview.setVisibility(View.INVISIBLE);
        lungsImageview.setVisibility(View.INVISIBLE);
        connectedTextView.setVisibility(View.GONE);
        buttonsContainer.setVisibility(View.GONE);
        mAudioWaveView.setVisibility(View.VISIBLE);
        takeButton.setText(getResources().getText(R.string._stop));
        recTextview.setText(getResources().getText(R.string._stop_english));
        recTextview.setVisibility(View.VISIBLE);
        this.mAudioWaveView.changeColor(stethoscopeManager.isHeartMode() ?getResources().getColor(R.color.ui_blue_pelbetor) : getResources().getColor(R.color.green_light_2));
        measuringContainer.setBackgroundResource(R.drawable.shape_white_red_stroke);
    }

    /**
     * The recorded layout keeps the red stroke and the waveform, hides the rec label and turns the
     * take button into save.
     */
    private void showRecordedView(){
        heartImageview.setVisibility(View.INVISIBLE);
        lungsImageview.setVisibility(View.INVISIBLE);
        connectedTextView.setVisibility(View.GONE);
        buttonsContainer.setVisibility(View.GONE);
        mAudioWaveView.setVisibility(View.VISIBLE);
        takeButton.setText(getResources().getText(R.string._save));
        recTextview.setVisibility(View.GONE);
        this.mAudioWaveView.changeColor(stethoscopeManager.isHeartMode() ?getResources().getColor(R.color.ui_blue_pelbetor) : getResources().getColor(R.color.green_light_2));
        measuringContainer.setBackgroundResource(R.drawable.shape_white_red_stroke);

    }

    /**
     * A volume of 0 highlights the mute icon and greys the volume icon; any other value does the
     * opposite.
     */
    private void setbuttonColorLevel(int volumeLevel) {
        if (volumeLevel == 0) {
            muteImageView.setColorFilter(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.green_light_2),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);
            volumeImageView.setColorFilter(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.grey),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);

        } else {
            muteImageView.setColorFilter(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.grey),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);
            volumeImageView.setColorFilter(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.green_light_2),
                    android.graphics.PorterDuff.Mode.SRC_ATOP);

        }


    }

    /**
     * Shows heart mode as the selected one: the heart button in the heart colour and, at home, the
     * heart image.
     */
    private void changeheartButton() {
        heartButton.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.ui_blue_pelbetor));
        heartButton.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), android.R.color.white));
        lungsButton.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), android.R.color.white));
        lungsButton.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.grey_dark));
        if (StethoscopeState.HOME.equals(stethoscopeState)) {
            heartImageview.setVisibility(View.VISIBLE);
            lungsImageview.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows lungs mode as the selected one: the lungs button in the lungs colour and, at home, the
     * lungs image.
     */
    private void changeLungsButton() {
        lungsButton.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.green_light_2));
        lungsButton.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), android.R.color.white));
        heartButton.setBackgroundColor(ContextCompat.getColor(getActivity().getApplicationContext(), android.R.color.white));
        heartButton.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.grey_dark));
        if (StethoscopeState.HOME.equals(stethoscopeState)) {
            lungsImageview.setVisibility(View.VISIBLE);
            heartImageview.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each start returns to HOME, matching onStop, which ends the measurement and drops the file.
     */
    @Override
    public void onStart() {
        super.onStart();
        showTakeMeasureHome();
        this.stethoscopeState = StethoscopeState.HOME;
    }
    @Override
    public void onResume(){
        super.onResume();
        // A stethoscope that dropped its connection while the dialog was away closes the dialog on
        // return.
        if (!stethoscopeManager.isConnected()){
            dismiss();
        }

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends any measurement and closes the recording stream whenever the dialog stops; the
        // unsaved file reference is dropped, so a save can't follow.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        stethoscopeManager.stopMeasure();
        stopRecord();
        mFile = null;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects the stethoscope when the dialog is destroyed.
        stethoscopeManager.disconnect();
        if (null != mAudioWaveView) {
            this.mAudioWaveView.clearDatas();
        }
        // Live playback still running on headphones gives back its track, Bluetooth events and
        // audio mode.
        if (playAudio) {
            stopPlayAudio();
        }
        unregisterHeadsetReceiver();
    }

    // Stethoscope callbacks

    @Override
    public void onMeasureError(MeasureFailType errorCode) {
        // Errors are forwarded only while the dialog is attached and a callback is set; otherwise
        // they are dropped.
        if (isAdded() && null != callback) {

            callback.onMeasureError(errorCode);
        }
    }

    @Override
    public void onMeasureProcessing() {

        // Replaces the message with a bold, upper-case processing notice in the heart colour.
        if (isAdded()) {

            processing = true;
            messageTextview.setText(getString(R.string.stethoscope_procesing_information));
            messageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.ui_blue_pelbetor));
            messageTextview.setAllCaps(true);
            messageTextview.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.rubik_bold), Typeface.NORMAL);

        }

    }

    /**
     * Save callback: it builds the save use case from the request set in takeMeasureButton and
     * hides the loading dialog when the use case finishes.
     */
    private class SetLastStethoscopeDataUseCaseImpl extends UseCaseCallbackImpl<SetStethoscopeUseCase.Input, Void, String> {

        SetLastStethoscopeDataUseCaseImpl(Fragment parentFragment, UseCaseCallback.ErrorHandler errorHandler) {

            super(parentFragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int i, Bundle bundle) {

            // request holds the values given through setRequestValues: the file path and the
            // heart-mode flag.
            return useCaseProvider.getSetStethoscopeUseCase(request);

        }

        @Override
        public void onSuccess(Void aVoid) {
            super.onSuccess(aVoid);

            // After a save the dialog goes back to HOME, ready for a new measurement.
            dialogManager.hideLoadingFragment();
            showTakeMeasureHome();
            stethoscopeState = StethoscopeState.HOME;
        }

        @Override
        public void onError(String errorMessage) {
            // The state is left at RECORDED, so the file can be saved again with the take button.
            super.onError(errorMessage);
            Log.i(LOG_TAG,"SetLastStethoscopeDataUseCase onError "+ errorMessage);
            dialogManager.hideLoadingFragment();
            dialogManager.showErrorDialog(errorMessage, "Error");
        }
    }

    /**
     * Order of a measurement driven by takeMeasureButton; cancelButton and a successful save lead
     * back to HOME.
     */
    private enum StethoscopeState {
        HOME,
        MEASURING,
        RECORDING,
        RECORDED
    }

    /**
     * Where playback is routed; set by the headset and Bluetooth receivers and checked by
     * setOutputMode.
     */
    private enum OutputType {
        PHONE_SPEAKERS,
        HEADPHONES,
        BLUETOOTH
    }

    /**
     * Whether a Bluetooth headset audio link has been set up; changed only by btStatusReceiver and
     * reset by initRenderer.
     */
    private enum BluetoothState {
        DISCONNECTED,
        CONNECTED
    }

    /**
     * getOutputMode always returns SpeakerPhone, so every comparison with it chooses the
     * speakerphone.
     */
    public enum OutputMode {
        SpeakerPhone,
        Handset
    }

    /**
     * Reference-counted switch of the system audio mode; each acquireMode must be paired with one
     * releaseMode.
     */
    private static class AudioManagerMode {
        private int oldMode = AudioManager.MODE_NORMAL;
        private int naquire = 0;

        public AudioManagerMode() {
        }

        public void acquireMode(AudioManager audioManager) {

            // Example: two acquires raise the count to 2, but only the first saves the old mode
            // and sets MODE_IN_COMMUNICATION.
            if (naquire++ == 0) {
                oldMode = audioManager.getMode();
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        }

        public void releaseMode(AudioManager audioManager) {

            // Continuing the example: the first release leaves the count at 1 and changes nothing;
            // the second reaches 0 and restores the saved mode.
            if (--naquire == 0) {
                audioManager.setMode(oldMode);
            }
        }
    }

    /**
     * Playback format handed to initRenderer, which takes the sample rate from it.
     */
    public static class AudioSettings {
        int sampleRate;
        int numChannels;

        public AudioSettings(int sampleRate, int numChannels) {
            this.sampleRate = sampleRate;
            this.numChannels = numChannels;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getNumChannels() {
            return numChannels;
        }

        public void setSampleRate(int sampleRate) {
            this.sampleRate = sampleRate;
        }

        public void setNumChannels(int numChannels) {
            this.numChannels = numChannels;
        }


    }

// Audio Controls

    private BroadcastReceiver headsetReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Playback runs only through wired headphones: plugging them in starts it, and
            // unplugging stops it after the route is moved back.
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // get the headset state property
                int headsetState = intent.getIntExtra(HEADSET_PLUG_STATE_KEY, 0);
                if (headsetState == 1) {

                    Log.d(LOG_TAG, "Headphones connected");

                    // Speakerphone and Bluetooth SCO are turned off so that the stethoscope sound
                    // goes only to the headphones.
                    setOutputType(OutputType.HEADPHONES);
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setBluetoothScoOn(false);
                    startPlayAudio();


                } else {
                    Log.d(LOG_TAG, "Headphones disconnected");

                    // bluetoothState is null until initRenderer first runs, so before any playback
                    // an unplug always takes the speaker branch.
                    if (BluetoothState.CONNECTED == bluetoothState) {

                        audioManager.setBluetoothScoOn(true);
                        setOutputType(OutputType.BLUETOOTH);
                    } else {
                        audioManager.setSpeakerphoneOn(getOutputMode() == OutputMode.SpeakerPhone);
                        setOutputType(OutputType.PHONE_SPEAKERS);
                    }

                    // Stopping playback ends the live sound once the headphones are gone.
                    stopPlayAudio();
                }
            }
        }
    };

    /**
     * Receives the headset profile proxy asked for in enableBluetoothEvents, and keeps it so that
     * disableBluetoothEvents can close it.
     */
    private final BluetoothProfile.ServiceListener bluetoothProfileListener = new BluetoothProfile.ServiceListener() {
        // Implementation of interface BluetoothProfile.ServiceListener connection events
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (BluetoothProfile.HEADSET == profile) {
                bluetoothProfile = proxy;
                List<BluetoothDevice> devices = bluetoothProfile.getConnectedDevices();
                Log.d(LOG_TAG, "Service Proxy Connected");
                // The state-change broadcast only reports changes, so a headset that was already
                // connected is reported by handing a made-up CONNECTED intent to btStatusReceiver.
                // Only the first connected device is checked.
                if (!devices.isEmpty() && BluetoothProfile.STATE_CONNECTED == bluetoothProfile.getConnectionState(devices.get(0))) {
                    Intent intent = new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                    intent.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED);
                    btStatusReceiver.onReceive(getActivity(), intent);

                }
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            Log.d(LOG_TAG, "Service Proxy Disconnected");
        }

    };

    /**
     * Switches routing between a Bluetooth headset and the wired or built-in output. The
     * bluetoothState checks make repeated events of the same kind do nothing.
     */
    private final BroadcastReceiver btStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // A broadcast without an action is ignored.
            if (null == action) {
                return;
            }

            if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {

                // A missing state extra gives -1, which matches neither branch, so the event is
                // ignored.
                int extra_state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                if (BluetoothProfile.STATE_DISCONNECTED == extra_state) {
                    Log.d(LOG_TAG, "BroadcastReceiver: STATE_DISCONNECTED");
                    synchronized (bluetoothLock) {
                        // On disconnect SCO is shut down, and the sound moves to wired headphones
                        // if plugged in, otherwise to the speakerphone.
                        if (BluetoothState.CONNECTED == bluetoothState) {
                            Log.d(LOG_TAG, "Bluetooth Headset: Disconnecting SCO");
                            bluetoothState = BluetoothState.DISCONNECTED;
                            audioManager.setBluetoothScoOn(false);
                            stopBluetoothSco();

                            if (audioManager.isWiredHeadsetOn()) {
                                setOutputType(OutputType.HEADPHONES);
                                audioManager.setSpeakerphoneOn(false);
                            } else {
                                setOutputType(OutputType.PHONE_SPEAKERS);
                                audioManager.setSpeakerphoneOn(getOutputMode() == OutputMode.SpeakerPhone);
                            }
                        }
                    }
                } else if (BluetoothProfile.STATE_CONNECTED == extra_state) {
                    Log.d(LOG_TAG, "BroadcastReceiver: STATE_CONNECTED");
                    synchronized (bluetoothLock) {
                        // On connect the mode is set to MODE_IN_COMMUNICATION and SCO is started,
                        // with the speakerphone turned off so that the sound goes to the headset.
                        if (BluetoothState.DISCONNECTED == bluetoothState) {
                            Log.d(LOG_TAG, "Bluetooth Headset: Connecting SCO");
                            bluetoothState = BluetoothState.CONNECTED;
                            setOutputType(OutputType.BLUETOOTH);

                            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);


                            audioManager.setBluetoothScoOn(true);
                            startBluetoothSco();
                            audioManager.setSpeakerphoneOn(false);
                        }
                    }
                }
            }
        }
    };

    /**
     * Prepares a fresh playback track: it resets the Bluetooth state, acquires the audio mode,
     * starts listening for Bluetooth headset events and replaces any previous track. It throws if
     * the track cannot be built, so startPlayAudio then stops before setting playAudio.
     */
    private void initRenderer() {
        this.bluetoothState = BluetoothState.DISCONNECTED;

        this.audioManagerMode.acquireMode(audioManager);
        // When called from the headset receiver the output is HEADPHONES, so setOutputMode returns
        // false and leaves the speakerphone alone.
        setOutputMode(getOutputMode());

        enableBluetoothEvents();

        int minBufferSize = AudioTrack.getMinBufferSize(rendererSettings.getSampleRate(),
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);

        // Releases a track left by an earlier start so the native resources are not kept twice.
        if (null != this.audioTrack) {
            this.audioTrack.release();
            this.audioTrack = null;
        }

        try {
            // Small minimum buffers are doubled to leave room against underruns. At 16000 bytes
            // per second, for example, a minimum of 1280 bytes (80 ms) becomes 2560 bytes (160
            // ms); 6000 bytes or more is used as is.
            if (minBufferSize < 6000) {
                minBufferSize *= 2;
            }

            this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, rendererSettings.getSampleRate(),
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);

        } catch (Exception ex) {

            throw new RuntimeException(ex.getMessage());
        }

        // A track that failed native set-up reports a state other than initialized rather than
        // throwing, so the state is checked explicitly.
        if (this.audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {

            throw new RuntimeException("Audio renderer not initialized " + rendererSettings.getSampleRate());
        }

        this.bufferedPlaySamples = 0;
        this.shutdownRenderThread = false;
    }

    private void startRenderer() {
        // Without a Bluetooth link, the speakerphone is turned off for wired headphones and on
        // otherwise; while Bluetooth is connected the routing is left as btStatusReceiver set it.
        synchronized (bluetoothLock) {
            if (BluetoothState.CONNECTED != this.bluetoothState) {
                // Is HEADSET plugged ?
                if (audioManager.isWiredHeadsetOn()) {
                    Log.d(LOG_TAG, "Turn off Speaker phone");
                    audioManager.setSpeakerphoneOn(false);
                } else {
                    Log.d(LOG_TAG, "Turn on Speaker phone");
                    audioManager.setSpeakerphoneOn(true);
                }
            }
        }

        try {
            // The track starts playing here; onMeasureWave then streams buffers into it once
            // playAudio is set.
            this.audioTrack.play();
        } catch (IllegalStateException e) {

            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * Stops the track only if it is playing, then drops the queued audio; failures are only logged
     * so that teardown continues to destroyRenderer.
     */
    private void stopRenderer() {
        try {

            if (this.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                this.audioTrack.stop();
            }
            this.audioTrack.flush();
        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString());
        }
    }

    private void destroyAudioTrack() {
        this.audioTrack.release();
        this.audioTrack = null;
        this.shutdownRenderThread = true;
    }

    /**
     * Releases the track, stops Bluetooth handling, turns the speakerphone off and gives back the
     * audio mode; errors are logged and the method returns true in every case.
     */
    public boolean destroyRenderer() {
        try {
            destroyAudioTrack();
            disableBluetoothEvents();
            audioManager.setSpeakerphoneOn(false);
            audioManagerMode.releaseMode(audioManager);

        } catch (Exception e) {
            Log.e(LOG_TAG, e.toString());
        }

        return true;
    }

    /**
     * Closes the headset profile proxy and stops the Bluetooth receiver, then resets the routing.
     */
    private void disableBluetoothEvents() {
        if ((null != bluetoothProfile) && (null != bluetoothAdapter)) {
            bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, bluetoothProfile);
        }

        unregisterBtReceiver();
        // Reset the status of the BT
        Intent intent = new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        intent.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);

        // Calling onReceive directly still works after the receiver is unregistered; it runs the
        // DISCONNECTED branch, which acts only if bluetoothState is CONNECTED.
        btStatusReceiver.onReceive(getActivity(), intent);
    }

    /**
     * Bluetooth handling is set up only on devices that support SCO outside calls; the profile
     * proxy arrives later in bluetoothProfileListener.
     */
    private void enableBluetoothEvents() {
        if (audioManager.isBluetoothScoAvailableOffCall()) {
            registerBtReceiver();
            if (null != bluetoothAdapter) {
                bluetoothAdapter.getProfileProxy(getActivity(), bluetoothProfileListener, BluetoothProfile.HEADSET);
            }
        }
    }

    private void registerHeadsetReceiver() {
        // The flag prevents a second registration of the same receiver.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            getActivity().registerReceiver(headsetReceiver, filter);
            receiverRegistered = true;
        }
    }

    private void unregisterHeadsetReceiver() {
        // The flag prevents unregistering a receiver that is not registered, which would make
        // unregisterReceiver throw.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(headsetReceiver);
            receiverRegistered = false;
        }
    }

    private void registerBtReceiver() {
        if (!scoReceiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            getActivity().registerReceiver(btStatusReceiver, filter);
            scoReceiverRegistered = true;
        }
    }

    private void unregisterBtReceiver() {
        if (scoReceiverRegistered) {
            try {
                // The flag is cleared before the call, so a failed unregister is logged and not
                // tried again.
                scoReceiverRegistered = false;
                getActivity().unregisterReceiver(btStatusReceiver);
            } catch (Exception e) {
                Log.e(LOG_TAG, e.toString());
            }
        }
    }

    /**
     * Changes the speakerphone only for built-in output; with Bluetooth or headphones it returns
     * false and changes nothing.
     */
    private boolean setOutputMode(OutputMode mode) {
        if ((audioOutput == OutputType.BLUETOOTH) || (audioOutput == OutputType.HEADPHONES)) {
            return false;
        }

        audioManager.setSpeakerphoneOn(mode == OutputMode.SpeakerPhone);
        return true;
    }

    private void startBluetoothSco() {
        try {
            audioManager.startBluetoothSco();
        } catch (NullPointerException e) {
            Log.d(LOG_TAG, "Failed to start the BT SCO. In Android 5.0 calling [start|stop]BluetoothSco produces a NPE in some devices");
        }
    }

    private void stopBluetoothSco() {
        try {
            audioManager.stopBluetoothSco();
        } catch (NullPointerException e) {
            Log.d(LOG_TAG, "Failed to start the BT SCO. In Android 5.0 calling [start|stop]BluetoothSco produces a NPE in some devices");
        }
    }

    private void setOutputType(OutputType type) {
        this.audioOutput = type;
    }

    /**
     * Always SpeakerPhone, so built-in output always uses the loudspeaker.
     */
    private OutputMode getOutputMode() {

        return OutputMode.SpeakerPhone;
    }

    /* Stethoscope Audio Controls*/

    @Override
    public void onMeasureWave(byte[] data, int bytesPerSample, int numChannels, int sampleRate) {

        // Runs for each buffer that the manager delivers after startMeasure: the buffer is
        // plotted, written to the file while recording, and played while headphone playback is on.
        if (null != mAudioWaveView) {
            mAudioWaveView.addWaveData(StethoscopeManager.bytesToShort(data));
        }

        // The raw bytes are written without any header, so the file holds bare samples in the
        // format the stethoscope delivers.
        if (this.stethoscopeState == StethoscopeState.RECORDING) {
            try {
                if (null != fos) {
                    fos.write(data, 0, data.length);
                }
            } catch (IOException e) {
                Log.e(LOG_TAG, e.toString());
            }
        }

        // The gain is applied after the waveform and the file have taken the buffer, and only for
        // the playback path.
        if (this.playAudio) {
            try {
                CustomAudioDevice.audioBufferAddGain(data, bytesPerSample, 15.0);
                // Writes all data.length bytes. Zero or a negative code is raised and
                // then caught below, so a playback failure is only logged and never stops the
                // waveform or the recording.
                int size = this.audioTrack.write(data, 0, data.length);
                if (size <= 0) {
                    switch (size) {
                        case AudioTrack.ERROR_INVALID_OPERATION:
                            throw new RuntimeException("Audio Renderer Error: Invalid Operation (-3)");
                        case AudioTrack.ERROR_BAD_VALUE:
                            throw new RuntimeException("Audio Renderer Error: Bad Value (-2)");
                        default:
                            throw new RuntimeException("Audio Renderer Error(-1)");
                    }
                }
            } catch (Exception ex) {
                Log.e(LOG_TAG, ex.getMessage());
            }
        }
    }
}
