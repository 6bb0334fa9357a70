/*
 * Runs one StethoMe lung auscultation session inside a dialog. The user taps one of twelve body
 * points, the stethoscope manager records it, and the result is drawn onto that point and into a
 * legend. Tapping a point calls startMeasure, which stops any running measure and starts a new one
 * with this dialog as listener. The manager then calls back onMeasureProcessing, onMeasureResult
 * or onMeasureError, and currentPoint ties each callback to the last tapped point. A valid
 * Pro-mode result also has its server visit id stored through a loader-based use case, and the
 * host hears of errors, cancel and finish through Callback. A second part routes audio between
 * phone speaker, wired headset and Bluetooth SCO headset for an AudioTrack, using two broadcast
 * receivers, a headset profile proxy and a lock-guarded Bluetooth state.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethomeData;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.StethomeDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.stethome.StethoMeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.stethome.api.LungsAuscultationModes;
import com.stethome.data.AudioPoint;
import com.stethome.examination.LungsAudio;
import com.stethome.examination.LungsExaminationResult;
import com.stethome.ui.AudioPointView;
import com.stethome.ui.LungsExaminationView;
import com.stethome.ui.RecordingIndicatorView;

import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * The dialog is also the StethoMeManager listener, so the manager's measure callbacks land
 * directly on this fragment. Those callbacks check isAdded before touching views, because they can
 * arrive after the dialog is gone.
 */
public class StethoMeMeasuringDialogViewController extends BaseDialogViewController<StethoMeMeasuringDialogViewController.Callback> implements StethoMeManager.StethoMeMeasureListener {

    private static final int DEFAULT_SAMPLE_RATE = 12000;
    private static final int NUM_CHANNELS_RENDERING = 2;
    private static final boolean PLAY_AUDIO = false;

    /**
     * The list index is the point number used everywhere else in the class, and it does not follow
     * the id numbers. For example, index 2 is apv5, index 9 is apv12, index 10 is apv3 and index
     * 11 is apv4. Reordering these ids changes which view a tap or a result marks.
     */
    @BindViews({R2.id.apv1, R2.id.apv2,R2.id.apv5,R2.id.apv6,R2.id.apv7,R2.id.apv8,R2.id.apv9,R2.id.apv10,R2.id.apv11,R2.id.apv12,R2.id.apv3,R2.id.apv4})
    List<AudioPointView> audioPointViews;
    @BindView(R2.id.progress)
    RecordingIndicatorView progress;
    @BindView(R2.id.progress2)
    ProgressBar progress2;
    @BindView(R2.id.fvLegend)
    LinearLayout llLegend;
    @BindView(R2.id.muestraTextView)
    HTMLTextView messageTextview;
    @BindView(R2.id.subTitlemuestraTextView)
    TextView subTitlemessageTextview;
    @BindView(R2.id.lungsExaminationView)
    LungsExaminationView lungsExaminationView;
    @BindView(R2.id.bpFrontButton)
    TextView frontButton;
    @BindView(R2.id.bpBackButton)
    TextView backButton;
    @BindView(R2.id.bpFront)
    View frontView;
    @BindView(R2.id.bpBack)
    View backView;

    /**
     * Read from the fragment arguments in initCallbacks and passed unchanged to
     * stethoMeManager.startMeasure on every measurement.
     */
    boolean redo = false;
    /**
     * Set to true when the manager reports processing and back to false when a valid result is
     * shown.
     */
    boolean processing = false;
    /**
     * Index into audioPointViews of the point most recently started. onMeasureProcessing and
     * onMeasureResult both mark this index, so a result is drawn on whichever point was tapped
     * last.
     */
    int currentPoint = 0;
    private AudioSettings rendererSettings;
    private AudioTrack audioTrack;

    /**
     * Reset to 0 each time initRenderer builds a new AudioTrack.
     */
    private int bufferedPlaySamples = 0;
    /**
     * Volatile so that a write from one thread is seen by a reader on another. It is cleared in
     * initRenderer and set in destroyAudioTrack.
     */
    private volatile boolean shutdownRenderThread = false;

    /** audioManager used for setting mode of output device **/
    private AudioManager audioManager;

    /**
     * Reference-counted holder of the audio mode. The first acquire switches to communication mode
     * and the matching last release restores the earlier mode.
     */
    private AudioManagerMode audioManagerMode = new AudioManagerMode();

    /** Tells which output type used, 0 for Speaker, 1 for Headset, 2 for bluetooth */
    private OutputType audioOutput = OutputType.PHONE_SPEAKERS;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Headset profile proxy received in bluetoothProfileListener. disableBluetoothEvents hands it
     * back to the adapter.
     */
    private BluetoothProfile bluetoothProfile;
    /**
     * Written only inside synchronized blocks on bluetoothLock. It starts as DISCONNECTED in
     * initRenderer, and the CONNECTED/DISCONNECTED checks in btStatusReceiver keep SCO from being
     * started or stopped twice in a row.
     */
    private BluetoothState bluetoothState;
    private final Object bluetoothLock = new Object();
    /**
     * Tracks whether btStatusReceiver is registered, so register and unregister can each be called
     * repeatedly. Unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private boolean scoReceiverRegistered;
    /**
     * The same guard as scoReceiverRegistered, here for headsetReceiver.
     */
    private boolean receiverRegistered;

    /**
     * Name of the int extra of ACTION_HEADSET_PLUG; headsetReceiver treats 1 as plugged and
     * anything else as unplugged.
     */
    private static final String HEADSET_PLUG_STATE_KEY = "state";

    @Override
    protected int getContentView() {
        return R.layout.dialog_stethome_measuring;
    }

    private SetLastStethomeDataUseCaseImpl setLastStethomeDataUseCase;

    protected static final String ARG_REDO = "arg_redo";

    /**
     * Passes redo through the fragment arguments rather than a field, so the value survives the
     * system recreating the fragment.
     */
    public static StethoMeMeasuringDialogViewController newInstance(boolean redo) {
        StethoMeMeasuringDialogViewController fragment = new StethoMeMeasuringDialogViewController();
        Bundle args = new Bundle();
        args.putBoolean(ARG_REDO, redo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {

        // Without the key, redo keeps its field default of false.
        if(getArguments() != null && getArguments().containsKey(ARG_REDO)) {
            redo =  getArguments().getBoolean(ARG_REDO,false);
        }
        // The use case field is assigned inside the array expression, so it exists once the base
        // class has run initCallbacks. onMeasureResult relies on this before it executes the use
        // case.
        return new UseCaseCallback[] {
                setLastStethomeDataUseCase = new SetLastStethomeDataUseCaseImpl(this, genericDialogErrorHandler),
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * stethoMeManager is assigned only here, so this call must come before onResume, a point tap
     * or cancel. Each of those dereferences it.
     */
    public void setDependencies(ManagersProvider managersProvider) {
        stethoMeManager = managersProvider.getStethoMeManager();
    }

    @OnClick(R2.id.bpFrontLayout)
    void onFrontSelected() {
        setFrontVisible(true);

    }

    @OnClick(R2.id.bpBackLayout)
    void onBackSelected() {
        setFrontVisible(false);

    }

    /**
     * Exactly one body side is visible at a time. INVISIBLE keeps the hidden side's layout space,
     * so switching sides does not reflow the dialog. The selected side's button text turns black
     * and the other's turns red.
     */
    private void setFrontVisible(boolean isFront) {
        if(isFront){
            frontView.setVisibility(View.VISIBLE);
            backView.setVisibility(View.INVISIBLE);
            frontButton.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.ui_black_text));
            backButton.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.red));
        }
        else{
            frontView.setVisibility(View.INVISIBLE);
            backView.setVisibility(View.VISIBLE);
            frontButton.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.red));
            backButton.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.ui_black_text));
        }
    }

    @Override
    public void prepareView() {
        super.prepareView();
        // Each listener captures its own final copy of the index, so the tap on list position i
        // starts a measure for point i.
        for (int i = 0; i < audioPointViews.size(); i++) {
            final int audioPointIndex = i;
            audioPointViews.get(i).setOnClickListener(view -> onAudioPointClick(audioPointIndex));
        }
    }

    @OnClick(R2.id.leaveButton)
    void closeButton() {
        cancelButton();
    }

    /**
     * The leave button routes here too. Cancel stops the manager, notifies the host and dismisses.
     * Unlike the error path, callback is not null-checked here.
     */
    @OnClick(R2.id.btCancel)
    void cancelButton() {
        stethoMeManager.stopMeasure();
        callback.onMeasureCancelled();
        dismiss();
    }

    @Override
    protected void loadViewData() {
        mainView.setKeepScreenOn(true);
        messageTextview.setText(getString(R.string.stethoscope_measuring_stethome_select));
        messageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.grey_dark));
        messageTextview.setAllCaps(false);
        messageTextview.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.rubik_regular), Typeface.NORMAL);
        setFrontVisible(true);
        lungsExaminationView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Both settings are reapplied on every resume, before any tap can start a measure. This is
        // why onMeasureResult normally takes its Pro branch rather than finishing the dialog.
        stethoMeManager.setSimpleExamination();
        stethoMeManager.setProLungsAuscultationMode();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMeasureError(MeasureFailType reason) {
        if (isAdded()) {
            if (callback != null) {
                callback.onMeasureError(reason);
            }
        }
    }

    @Override
    public void onMeasureProcessing() {
        if (isAdded()) {
            processing = true;
            audioPointViews.get(currentPoint).setState(AudioPoint.AudioPointStates.ExamRecordedOk);
            messageTextview.setText(getString(R.string.stethoscope_procesing_information));
            messageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.ui_blue_pelbetor));
            messageTextview.setAllCaps(true);
            messageTextview.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.rubik_bold), Typeface.NORMAL);
            progress2.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);

        }
    }

    @Override
    public void onMeasureResult(LungsExaminationResult examinationResult) {

        // In Pro mode only the first recording is looked at, and an empty list is handled like an
        // invalid recording. Any other mode ends the dialog at once with onMeasureFinished. A
        // result that arrives after the dialog is detached is still stored, but not shown.
        if (stethoMeManager.getLungsAuscultationMode() == LungsAuscultationModes.Pro) {
            LungsAudio audio = null;
            if(examinationResult.getRecordings().size()> 0) {
                audio = examinationResult.getRecordings().get(0);

            }
            // A null audio, which comes from an empty recordings list, falls into the
            // invalid-recording branch below.
            if(audio != null && audio.isRecordingValid()) {
                Log.d(LOG_TAG, "Stethome - VisitId -> "+examinationResult.getServerId().getId());
                // Stores the server visit id with the current time in epoch milliseconds and the
                // fixed source "device". It is executed through the base useCaseHandler with the
                // loader-backed use case created in initCallbacks.
                useCaseHandler.execute(this.setLastStethomeDataUseCase.setRequestValues(StethomeData.createFromDTO(StethomeDTO.create(examinationResult.getServerId().getId(),new Date().getTime(),"device"))));
                if (isAdded()) showResult(currentPoint, audio);
            }
            else if (isAdded()) {
                // An invalid or missing recording marks the point as noise, hides both progress
                // views and asks the user to repeat.
                progress.setVisibility(View.GONE);
                progress2.setVisibility(View.GONE);
                audioPointViews.get(currentPoint).setState(AudioPoint.AudioPointStates.ResultNoise);
                subTitlemessageTextview.setText(getString(R.string.stethoscope_no_result));
                subTitlemessageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.red));
                messageTextview.setText(getString(R.string.stethoscope_measuring_stethome_repeat));
                messageTextview.setAllCaps(false);
                messageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.red));
                messageTextview.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.rubik_regular), Typeface.NORMAL);
            }

        } else if (isAdded() && callback != null) {
            callback.onMeasureFinished();
            dismiss();
        }
    }

    /**
     * Clears the selection on every other point so only the tapped one stays selected. Tapping any
     * point starts a new measurement for it straight away.
     */
    private void onAudioPointClick(int point) {
        audioPointViews.get(point).setSelectedPoint(true);
        for (int i = 0; i < audioPointViews.size(); i++) {
            audioPointViews.get(i).setSelectedPoint(i == point);
        }
        startMeasure(point);
    }

    /**
     * Shows the measuring prompts, records the point, and then restarts the manager.
     */
    private void startMeasure(int point) {
        subTitlemessageTextview.setText(getString(R.string.stethoscope_measuring_stethome_advice));
        subTitlemessageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.ui_black_text));
        progress2.setVisibility(View.VISIBLE);
        currentPoint = point;
        messageTextview.setText(getString(R.string._measuring));
        messageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.meassure_color_ok));
        messageTextview.setAllCaps(true);
        messageTextview.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.rubik_bold), Typeface.NORMAL);
        // Stopping first ends any measurement already running, so tapping a second point while one
        // records restarts cleanly on the new point.
        stethoMeManager.stopMeasure();
        stethoMeManager.startMeasure(progress, lungsExaminationView,this, redo);
        // The recording indicator is tied to the tapped point's view, so its progress is drawn on
        // that point.
        progress.setApvProgress(audioPointViews.get(point));
        // Drops the previous point's legend rows so the legend only ever describes the latest
        // result.
        llLegend.removeAllViews();
    }

    /**
     * Resets the prompts, then rebuilds the legend and sets the point state from the recording. An
     * optional respiratory-rate row comes first, followed by one row per detected phenomenon.
     */
    private void showResult(int point, LungsAudio lungsAudio) {
        processing = false;
        progress.setVisibility(View.GONE);
        progress2.setVisibility(View.GONE);
        llLegend.removeAllViews();
        messageTextview.setText(getString(R.string.stethoscope_measuring_stethome_select));
        messageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.grey_dark));
        messageTextview.setAllCaps(false);
        messageTextview.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.rubik_regular), Typeface.NORMAL);
        Double respiratoryRate = lungsAudio.getRespiratoryRate();
        // Only a positive rate is listed. For example, 18.0 is formatted into the respiratory rate
        // string in green, while null or 0.0 adds no row.
        if (respiratoryRate != null && respiratoryRate > 0.0) {
            llLegend.addView(createView(String.format(getString(R.string.stethoscope_respiratory_rate), respiratoryRate), R.color.green));
        }
        final Integer alarm = lungsAudio.getErsAlarm();
        // The alarm maps to the point state and subtitle colour. 0 gives green with no alarm, 1
        // gives orange with a medium alarm, and any other value, for example 2 or 3, gives red
        // with an important alarm. Null is shown like a noisy recording, and the user is asked to
        // repeat.
        if(alarm != null){
            if(alarm == 0){
                audioPointViews.get(point).setState(AudioPoint.AudioPointStates.ResultAlert0);
                subTitlemessageTextview.setText(getString(R.string.stethoscope_no_alarm_result));
                subTitlemessageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.green));
            }else if(alarm == 1){
                audioPointViews.get(point).setState(AudioPoint.AudioPointStates.ResultAlert1);
                subTitlemessageTextview.setText(getString(R.string.stethoscope_medium_alarm_result));
                subTitlemessageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.orange));
            }else {
                audioPointViews.get(point).setState(AudioPoint.AudioPointStates.ResultAlert2);
                subTitlemessageTextview.setText(getString(R.string.stethoscope_important_alarm_result));
                subTitlemessageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.red));
            }
        }else{
            audioPointViews.get(point).setState(AudioPoint.AudioPointStates.ResultNoise);
            subTitlemessageTextview.setText(getString(R.string.stethoscope_no_result));
            subTitlemessageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.red));
            messageTextview.setText(getString(R.string.stethoscope_measuring_stethome_repeat));
            messageTextview.setTextColor(ContextCompat.getColor(getActivity().getApplicationContext(),R.color.red_color));
            messageTextview.setAllCaps(false);
            messageTextview.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.rubik_regular), Typeface.NORMAL);
        }



        LungsExaminationResult.ErsPhenomenas phenomenas = lungsAudio.getErsPhenomenas();
        // Each phenomenon count gets its own red legend row only when it is non-null and above
        // zero. For example, rhonchi 2 adds the rhonchi label followed by " 2", while 0 adds
        // nothing.
        if (phenomenas != null) {
            if(phenomenas.getCoarseCrackles() != null && phenomenas.getCoarseCrackles() > 0){
                llLegend.addView(createView(getString(R.string.stethoscope_coarse_crackles)+" "+phenomenas.getCoarseCrackles(), R.color.red_color));
            }
            if(phenomenas.getFineCrackles() != null && phenomenas.getFineCrackles() > 0){
                llLegend.addView(createView(getString(R.string.stethoscope_fine_crackles)+" "+phenomenas.getFineCrackles(), R.color.red_color));
            }
            if(phenomenas.getRhonchi() != null && phenomenas.getRhonchi() > 0){
                llLegend.addView(createView(getString(R.string.stethoscope_rhonchi)+" "+phenomenas.getRhonchi(), R.color.red_color));
            }
            if(phenomenas.getWheeze() != null && phenomenas.getWheeze() > 0){
                llLegend.addView(createView(getString(R.string.stethoscope_wheeze)+" "+phenomenas.getWheeze(), R.color.red_color));
            }
        }

    }

    /**
     * Prepares audio output: it resets the Bluetooth state, acquires the communication mode,
     * applies the speaker mode and listens for Bluetooth headsets. It then builds a stereo 16-bit
     * streaming AudioTrack at rendererSettings' sample rate. Any existing track is released first
     * so its native buffer is freed.
     */
    private void initRenderer() {
        this.bluetoothState = BluetoothState.DISCONNECTED;
        this.audioManagerMode.acquireMode(this.audioManager);
        this.setOutputMode(getOutputMode());
        this.enableBluetoothEvents();
        // The platform minimum buffer for this format. Values under 6000 bytes are doubled below;
        // for example, 4000 becomes 8000, while 7000 is used as is.
        int minBufferSize = AudioTrack.getMinBufferSize(rendererSettings.getSampleRate(), AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);

        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }

        try {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, rendererSettings.getSampleRate(),
                    AudioFormat.CHANNEL_OUT_STEREO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize < 6000 ? minBufferSize * 2 : minBufferSize,
                    AudioTrack.MODE_STREAM);
        } catch (Exception e) {
            // Construction failures and a track that ends up uninitialized are both turned into an
            // unchecked RuntimeException, so a broken renderer stops the caller instead of playing
            // silence.
            throw new RuntimeException(e.getMessage());
        }

        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            throw new RuntimeException("Audio renderer not initialized " + rendererSettings.getSampleRate());
        }

        this.bufferedPlaySamples = 0;
        shutdownRenderThread = false;
    }

    /**
     * Needs the track from initRenderer. If a Bluetooth headset is connected, routing is left to
     * the SCO link. Otherwise a wired headset turns speakerphone off and no headset turns it on.
     * Playback then starts, and headset plug events are watched from here on.
     */
    private void startRenderer() {
        // Held while reading bluetoothState so the choice cannot interleave with btStatusReceiver
        // changing it.
        synchronized (this.bluetoothLock) {
            if (BluetoothState.CONNECTED == this.bluetoothState) {
                //No es necesario marcar nada si el status del bluetooth es conectado
            } else {
                //Play with devices connected with cable
                if (audioManager.isWiredHeadsetOn()) {
                    //When sound from built-in microphone, keep sound playing by default on headset
                    Log.d(LOG_TAG, "Turn off Speaker phone");
                    audioManager.setSpeakerphoneOn(false);
                } else {
                    //If no headset is connected the system will play the sound to te internal phone speaker
                    Log.d(LOG_TAG, "Turn on Speaker phone");
                    audioManager.setSpeakerphoneOn(true);
                }

            }
        }
        try {
            audioTrack.play();
        } catch (IllegalStateException e) {
            throw new RuntimeException(e.getMessage());
        }

        this.registerHeadsetReceiver();
    }

    /**
     * Stops only a track that is playing, then flushes it so queued samples are dropped, not
     * played later. The headset receiver is released here, mirroring startRenderer.
     */
    private void stopRenderer() {

        try {
            if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.stop();
            }

            audioTrack.flush();
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
        this.unregisterHeadsetReceiver();
    }

    /**
     * Leaves audioTrack null and signals shutdown through shutdownRenderThread. After this,
     * stopRenderer or startRenderer would throw until initRenderer runs again.
     */
    private void destroyAudioTrack() {
        // prefer not to wait for garbage collection to de-allocate native memory
        audioTrack.release();
        audioTrack = null;
        this.shutdownRenderThread = true;
    }

    /**
     * Tears down in roughly the reverse order of initRenderer and startRenderer: the track,
     * Bluetooth listening, the headset receiver, speakerphone, and finally the audio mode count.
     * It returns true whatever happened along the way.
     */
    public boolean destroyRenderer() {

        this.destroyAudioTrack();

        this.disableBluetoothEvents();
        this.unregisterHeadsetReceiver();
        this.audioManager.setSpeakerphoneOn(false);
        this.audioManagerMode.releaseMode(this.audioManager);

        return true;
    }

    /**
     * Bluetooth listening is only set up when SCO can be used outside a call. getProfileProxy
     * answers asynchronously through bluetoothProfileListener.
     */
    private void enableBluetoothEvents() {
        if (audioManager.isBluetoothScoAvailableOffCall()) {
            this.registerBtReceiver();
            if (this.bluetoothAdapter != null) {
                this.bluetoothAdapter.getProfileProxy(getActivity(), bluetoothProfileListener, BluetoothProfile.HEADSET);
            }
        }
    }

    /**
     * When the headset proxy arrives, it is kept for closing later. If the first listed device is
     * already connected, a synthesized connected intent runs the same path as a real broadcast,
     * because no state change broadcast would arrive for it.
     */
    private final BluetoothProfile.ServiceListener bluetoothProfileListener = new BluetoothProfile.ServiceListener() {
        @SuppressLint("MissingPermission")
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (BluetoothProfile.HEADSET == profile) {
                StethoMeMeasuringDialogViewController.this.bluetoothProfile = proxy;
                List<BluetoothDevice> deviceList = proxy.getConnectedDevices();
                Log.d(LOG_TAG, "Service Proxy Connected");
                // check if bluetooth devices are already connected
                if (!deviceList.isEmpty() && BluetoothProfile.STATE_CONNECTED == proxy.getConnectionState(deviceList.get(0))) {
                    Intent fakeIntent = new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
                    fakeIntent.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED);
                    StethoMeMeasuringDialogViewController.this.btStatusReceiver.onReceive(getActivity(), fakeIntent);
                }
            }
        }

        @Override
        public void onServiceDisconnected(int i) {
            Log.d(LOG_TAG, "Service Proxy Disconnected");
        }
    };

    /**
     * Switches routing on headset connection changes. A connect while DISCONNECTED moves output to
     * Bluetooth, enters communication mode, starts SCO and turns speakerphone off. A disconnect
     * while CONNECTED stops SCO and falls back to the wired headset or the speaker. Any other
     * connection state, including the -1 default, is ignored.
     */
    private final BroadcastReceiver btStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action == null) {
                return;
            }

            switch (action) {
                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    int connectionState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                    switch (connectionState) {
                        case BluetoothProfile.STATE_CONNECTED:
                            Log.d(LOG_TAG, "BroadcastReceiver: STATE_CONNECTED");
                            synchronized (StethoMeMeasuringDialogViewController.this.bluetoothLock) {
                                if (BluetoothState.DISCONNECTED == StethoMeMeasuringDialogViewController.this.bluetoothState) {
                                    Log.d(LOG_TAG, "Bluetooth Headset: Connecting SCO");
                                    StethoMeMeasuringDialogViewController.this.bluetoothState = BluetoothState.CONNECTED;
                                    StethoMeMeasuringDialogViewController.this.setOutputType(OutputType.BLUETOOTH);
                                    StethoMeMeasuringDialogViewController.this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                    StethoMeMeasuringDialogViewController.this.audioManager.setBluetoothScoOn(true);
                                    StethoMeMeasuringDialogViewController.this.startBluetoothSco();
                                    StethoMeMeasuringDialogViewController.this.audioManager.setSpeakerphoneOn(false);
                                }
                            }
                            break;
                        case BluetoothProfile.STATE_DISCONNECTED:
                            Log.d(LOG_TAG, "BroadcastReceiver: STATE_DISCONNECTED");
                            synchronized (StethoMeMeasuringDialogViewController.this.bluetoothLock) {
                                if (BluetoothState.CONNECTED == StethoMeMeasuringDialogViewController.this.bluetoothState) {
                                    Log.d(LOG_TAG, "Bluetooth Headset: Disconnecting SCO");
                                    StethoMeMeasuringDialogViewController.this.bluetoothState = BluetoothState.DISCONNECTED;
                                    StethoMeMeasuringDialogViewController.this.audioManager.setBluetoothScoOn(false);
                                    StethoMeMeasuringDialogViewController.this.stopBluetoothSco();
                                    if (StethoMeMeasuringDialogViewController.this.audioManager.isWiredHeadsetOn()) {
                                        StethoMeMeasuringDialogViewController.this.setOutputType(OutputType.HEADPHONES);
                                        StethoMeMeasuringDialogViewController.this.audioManager.setSpeakerphoneOn(false);
                                    } else {
                                        StethoMeMeasuringDialogViewController.this.setOutputType(OutputType.PHONE_SPEAKERS);
                                        // getOutputMode returns SpeakerPhone, so this turns
                                        // speakerphone on.
                                        StethoMeMeasuringDialogViewController.this.audioManager.setSpeakerphoneOn(StethoMeMeasuringDialogViewController.this.getOutputMode() == OutputMode.SpeakerPhone);
                                    }
                                }
                            }
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    public void onMeasureWave(byte[] audioData, int bytesPerSample, int channelCount, int sampleRate) {
    }

    /**
     * Returns false and changes nothing while output is on Bluetooth or headphones. Otherwise it
     * sets speakerphone from the mode and returns true.
     */
    private boolean setOutputMode(OutputMode outputMode) {
        if (OutputType.BLUETOOTH == this.audioOutput || OutputType.HEADPHONES == this.audioOutput) {
            return false;
        } else {
            audioManager.setSpeakerphoneOn(outputMode == OutputMode.SpeakerPhone);
            return true;
        }
    }

    private OutputMode getOutputMode() {
        return OutputMode.SpeakerPhone;
    }

    /**
     * Feeding a synthesized disconnected intent after unregistering runs the disconnect path once
     * more. If Bluetooth was CONNECTED, SCO is stopped and output falls back to headset or
     * speaker. If it was already DISCONNECTED, nothing changes.
     */
    private void disableBluetoothEvents() {
        if (this.bluetoothProfile != null && this.bluetoothAdapter != null) {
            this.bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, this.bluetoothProfile);
        }

        this.unregisterBtReceiver();
        Intent fakeIntent = new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        fakeIntent.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
        this.btStatusReceiver.onReceive(getActivity(), fakeIntent);
    }

    private void registerBtReceiver() {
        if (!this.scoReceiverRegistered) {
            getActivity().registerReceiver(btStatusReceiver, new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
            this.scoReceiverRegistered = true;
        }
    }

    private void unregisterBtReceiver() {
        if (this.scoReceiverRegistered) {
            getActivity().unregisterReceiver(btStatusReceiver);
            this.scoReceiverRegistered = false;
        }
    }

    /**
     * Handles wired headset plug events. Plugging in moves output to headphones with speaker and
     * SCO off. Unplugging returns to Bluetooth if a headset is connected, or else to the speaker.
     */
    private BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // A missing extra reads as 0 and is handled as an unplug.
                int state = intent.getIntExtra(HEADSET_PLUG_STATE_KEY, 0);
                if (state == 1) {
                    Log.d(LOG_TAG, "Headphones connected");
                    setOutputType(OutputType.HEADPHONES);
                    StethoMeMeasuringDialogViewController.this.audioManager.setSpeakerphoneOn(false);
                    StethoMeMeasuringDialogViewController.this.audioManager.setBluetoothScoOn(false);
                } else  {
                    Log.d(LOG_TAG, "Headphones disconnected");
                    //Check if bluetooth device is connected
                    if (BluetoothState.CONNECTED == bluetoothState) {
                        StethoMeMeasuringDialogViewController.this.audioManager.setBluetoothScoOn(true);
                        setOutputType(OutputType.BLUETOOTH);
                    } else {
                        StethoMeMeasuringDialogViewController.this.audioManager.setSpeakerphoneOn(getOutputMode() == OutputMode.SpeakerPhone);
                        setOutputType(OutputType.PHONE_SPEAKERS);
                    }
                }
            }
        }
    };

    private void registerHeadsetReceiver() {
        if (!this.receiverRegistered) {
            getActivity().registerReceiver(this.headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
            this.receiverRegistered = true;
        }
    }

    private void unregisterHeadsetReceiver() {
        if (this.receiverRegistered) {
            getActivity().unregisterReceiver(this.headsetReceiver);
            this.receiverRegistered = false;
        }
    }

    private void setOutputType(OutputType type) {
        this.audioOutput = type;
    }

    private void startBluetoothSco() {
        try {
            this.audioManager.startBluetoothSco();
        } catch (NullPointerException e){
            /*
                Catching this exception is in order to avoid the crash of the app at this point
                since in Android API 5.0 there is an issue with the calls to [start|stop]Bluetooth
            */
            Log.d(LOG_TAG, "Failed to start the BT SCO. In Android 5.0 calling [start|stop]BluetoothSco produces a NPE in some devices");
        }
    }

    private void stopBluetoothSco() {
        try {
            this.audioManager.stopBluetoothSco();
        } catch (NullPointerException e){
            /*
                Catching this exception is in order to avoid the crash of the app at this point
                since in Android API 5.0 there is an issue with the calls to [start|stop]Bluetooth
            */
            Log.d(LOG_TAG, "Failed to start the BT SCO. In Android 5.0 calling [start|stop]BluetoothSco produces a NPE in some devices");
        }
    }

    public enum OutputMode {
        SpeakerPhone,
        Handset
    }

    /**
     * Reference counts mode changes so nested users share one switch. For example, acquire,
     * acquire, release leaves communication mode on, and the second release restores the mode
     * saved by the first acquire.
     */
    private static class AudioManagerMode {
        private int oldMode;
        private int naquire;

        public AudioManagerMode() {
            this.oldMode = AudioManager.MODE_NORMAL;
            this.naquire = 0;
        }

        public void acquireMode(AudioManager audioManager) {
            // The count is incremented after the comparison, so only the call that finds it at 0
            // saves and changes the mode.
            if(this.naquire++ == 0) {
                this.oldMode = audioManager.getMode();
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }

        }

        public void releaseMode(AudioManager audioManager) {
            if(--this.naquire == 0) {
                audioManager.setMode(this.oldMode);
            }

        }
    }

    /**
     * Mutable holder for renderer settings. initRenderer reads only the sample rate from it; the
     * channel layout there is fixed to stereo.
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

    private enum OutputType {
        PHONE_SPEAKERS,
        HEADPHONES,
        BLUETOOTH
    }

    private enum BluetoothState {
        DISCONNECTED,
        CONNECTED
    }

    protected StethoMeManager stethoMeManager;

    /**
     * Builds one legend row. It is inflated against llLegend for its layout params but not
     * attached, so the caller adds it. The icon is wrapped and mutated before tinting so the tint
     * applies to it alone. This throws if the dialog is no longer attached to an activity.
     */
    private View createView(String text, int colorId) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.lungs_simple_legend_item, llLegend, false);
        ImageView icon = view.findViewById(R.id.ivIcon);
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        icon.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.circle_solid));
        Drawable wrappedDrawable = DrawableCompat.wrap(icon.getDrawable()).mutate();
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(getActivity(), colorId));
        ((TextView)view.findViewById(R.id.tvText)).setText(text);
        return view;
    }

    /**
     * Loader-based callback that saves the last StethoMe data. The loader is built from the
     * request set through setRequestValues in onMeasureResult. Errors go through the base handler
     * and are then logged.
     */
    private class SetLastStethomeDataUseCaseImpl extends UseCaseCallbackImpl<StethomeData, Void, String> {

        SetLastStethomeDataUseCaseImpl(Fragment frag, UseCaseCallback.ErrorHandler errorHandler) {
            super(frag, errorHandler);
        }
        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle args) {
            return StethoMeMeasuringDialogViewController.this.useCaseProvider.getSetStethomeDataUseCase(request);
        }
        @Override
        public void onSuccess(Void nothing) {
            super.onSuccess(nothing);
        }
        @Override
        public void onError(String rawMessage) {
            super.onError(rawMessage);
            Log.i(StethoMeMeasuringDialogViewController.this.LOG_TAG, "SetLastStethomeDataUseCase onError " + rawMessage);

        }
    }

    /**
     * Host-side hooks. onMeasureFinished is sent only when a result arrives in a mode other than
     * Pro, and cancel is sent from both the leave and cancel buttons.
     */
    public interface Callback extends BaseCallback {
        void onMeasureError(MeasureFailType reason);
        void onMeasureCancelled();
        void onMeasureFinished();
    }
}
