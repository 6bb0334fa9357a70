/*
 * Provides the shared home screen for a measure type. prepareView inflates a layout supplied by
 * the subclass into measureContainerView, and the public setters fill its views. initCallbacks
 * reads the arguments (take-measure flag, operative, offline mode) and gets the subclass's
 * last-measure use case, which is stopped and run again on resume, on a configuration change and
 * on retry. A take-measure click shows a tutorial when no measure is loaded and one exists for the
 * operative; otherwise it connects. Once connected, a measuring dialog opens. onMeasureFinished
 * stops the monitor and reports success or error to the navigator.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.home;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Measure;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.LocaleManager;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringDialogFactory;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.MeasureTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.TutorialDialogFactory;

/**
 * Parent class that a new measure fragment must extend
 */
public abstract class MeasureHomeViewController<ValueType extends Measure, NavigatorType extends MeasureHomeViewController.Callback>
        extends HealthMonitorViewController<NavigatorType>
        implements MeasureTutorialDialogFragment.Callback {

    /**
     * Not assigned in this class, yet it is passed to onMeasureTakenSuccess, so subclasses must
     * set it before a measure ends.
     */
    protected User user;
    /**
     * Starts false and is overwritten from ARG_MEASURE in initCallbacks when arguments exist.
     */
    protected boolean takeMeasure = false;
    /**
     * Read from ARG_OPERATIVE. It selects both the tutorial and the measuring dialog, and stays
     * null when there are no arguments.
     */
    protected OperativeType operative;

    protected View valueLayout;
    /**
     * While this is null, showTutorial returns true, so the tutorial is offered before connecting.
     */
    protected ValueType measure;

    protected static final String ARG_MEASURE = "arg_take_measure";
    protected static final String ARG_OPERATIVE = "arg_operative";
    public static final String ARG_OFFLINE_MODE = "arg_offline";

    protected TimeManager timeManager;

    //views
    @BindView(R.id.measure_home_title_text_view)
    Button titleTextButton;
    @BindView(R.id.measure_home_take_button_textview)
    TextView buttonTakeMeasure;
    @BindView(R.id.measure_value_container)
    protected ViewGroup measureContainerView;
    @BindView(R.id.measure_home_historic_button)
    View historicButton;
    /**
     * May be absent from the layout; setLastMeasureDaysTextView checks for null before writing to
     * it.
     */
    @Nullable
    @BindView(R.id.measure_home_message_text_view)
    TextView lastMeasureDaysTextView;
    @BindView(R.id.measure_home_last_date_text_view)
    TextView lastDayTextView;
    @BindView(R.id.measure_value_oms_message_textview)
    HTMLTextView omsMessageTextView;
    @BindView(R.id.measure_home_tutorial_button)
    public View tutorialButton;

    /**
     * Found in the inflated value layout by prepareView and reached only through the setters,
     * which throw if called before prepareView.
     */
    private TextView measureValueTextView, measureValue2TextView;
    protected TextView measureValueMessageTextView;
    protected ImageView diagnosticImageView;
    /**
     * Holds a pending tutorial dialog. Both show paths clear it after showing, so the next show
     * builds a fresh one from the factory.
     */
    protected MeasureTutorialDialogFragment measureTutorialDialogFragment = null;

    /**
     * Kept so that the same callback instance can be stopped and executed again later.
     */
    private UseCaseCallbackImpl getLastMeasureUseCaseCallback;
    /**
     * Read from ARG_OFFLINE_MODE, defaulting to false.
     */
    boolean offlineMode;

    @OnClick(R.id.measure_home_title_text_view)
    void onBackClick(){ onBackClicked();}

    @OnClick(R.id.measure_home_take_button)
    void takeMeasureClick(){ onTakeMeasureClicked();}

    @Optional
    @OnClick(R.id.measure_home_historic_button)
    void historicClick(){ onHistoricalClicked();}

    @OnClick(R.id.measure_home_tutorial_button)
    void tutorialClick(){ showTutorialDialog();}

    /**
     * Marked optional because the layout may lack the manual button; in that case no listener is
     * attached.
     */
    @Optional
    @OnClick(R.id.measure_home_manual_button)
    void manualClick(){ callback.onEnterMeasureManuallyClick();}



    @Override
    public void prepareView() {
        //inflate the measure value layout into its container
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, then added to the container by hand below.
        valueLayout = inflater.inflate(getLayoutValueId(), null);
        // Each lookup yields null if the subclass layout lacks the id, and the matching setter
        // would then throw.
        measureValueTextView = valueLayout.findViewById(R.id.measure_value_text_view);
        measureValue2TextView = valueLayout.findViewById(R.id.measure_value2_text_view);
        diagnosticImageView = valueLayout.findViewById(R.id.measure_value_image_view);
        measureValueMessageTextView = valueLayout.findViewById(R.id.measure_value_message_text_view);

        measureContainerView.addView(valueLayout);

        // The tutorial button is hidden when the factory has no non-connecting tutorial for this
        // operative, so showTutorialDialog is only reachable when a dialog exists.
        tutorialButton.setVisibility(TutorialDialogFactory.getDialog(operative, false) == null ?  View.GONE: View.VISIBLE);
    }

    protected abstract int getLayoutValueId();

    @Override
    protected int getContentView() {
        return R.layout.fragment_measure_home;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        // Built on every loadViewData call, after the base view data has loaded.
        timeManager = new TimeManager(getActivity(), new LocaleManager(getActivity()));
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {

        // With no arguments, the fields keep their defaults: takeMeasure false, operative null and
        // offlineMode false.
        if(getArguments() != null){
            takeMeasure = getArguments().getBoolean(ARG_MEASURE, takeMeasure);
            // Once the key is removed, a later call reads the current takeMeasure as the default,
            // so the flag keeps its value instead of being reread from the bundle.
            getArguments().remove(ARG_MEASURE);
            operative = (OperativeType)getArguments().getSerializable(ARG_OPERATIVE);
            offlineMode = getArguments().getBoolean(ARG_OFFLINE_MODE, false);
        }

        getLastMeasureUseCaseCallback = getLastMeasureUseCaseImpl();

        return new UseCaseCallback[]{getLastMeasureUseCaseCallback};
    }

    protected abstract UseCaseCallbackImpl getLastMeasureUseCaseImpl();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stopping first ends any load of this callback already in progress before it runs again.
        // The same stop-then-execute pair is used on resume and on retry.
        useCaseHandler.stopLoader(getLastMeasureUseCaseCallback);
        useCaseHandler.execute(getLastMeasureUseCaseCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading overlay and the reload are skipped while the fragment manager reports a
        // dialog showing, so returning from a measuring dialog does not reload over it.
        if(!healthMonitorFragmentManager.isShowingAnyDialog()){
            dialogManager.showLoadingFragment();
            useCaseHandler.stopLoader(getLastMeasureUseCaseCallback);
            useCaseHandler.execute(getLastMeasureUseCaseCallback);
        }
    }

    @Override
    public void retryUseCase() {
        super.retryUseCase();

        useCaseHandler.stopLoader(getLastMeasureUseCaseCallback);
        useCaseHandler.execute(getLastMeasureUseCaseCallback);
    }

    // region ===== Callback Methods =====================================================


    public void onBackClicked() {
        callback.onBackClick();
    }

    /**
     * Example: with measure null and a connecting tutorial for the operative, the tutorial is
     * shown and the cache cleared. With a loaded measure, connect runs and the dialog built here
     * stays cached; showTutorialDialog would then reuse that connecting instance.
     */
    public void onTakeMeasureClicked(){

        if(measureTutorialDialogFragment == null)
            measureTutorialDialogFragment = TutorialDialogFactory.getDialog(operative, true);

        if(showTutorial() && measureTutorialDialogFragment != null){
            dialogManager.showPopUpFragment(measureTutorialDialogFragment);
            measureTutorialDialogFragment = null;
        }
        else
            connect();
    }

    public void onMeasureFinished(ValueType measure) {
        // The monitor is stopped before the outcome is reported, whichever branch follows.
        healthMonitorFragmentManager.stop();

        // The measure decides for itself whether it is valid. An invalid value reports a plain
        // error with no user or measure.
        if(measure.isRightValue())
            callback.onMeasureTakenSuccess(user, measure);
        else
            callback.onMeasureTakenError();
    }

    public void onHistoricalClicked() {
        callback.onHistoricalClick();
    }


    protected void hideHistoricalButton(){
        if(historicButton != null)
            historicButton.setVisibility(View.GONE);
    }


    /**
     * Reuses a cached dialog if one exists; otherwise it asks the factory for a tutorial that does
     * not connect.
     */
    protected void showTutorialDialog(){
        if(measureTutorialDialogFragment == null)
            measureTutorialDialogFragment = TutorialDialogFactory.getDialog(operative, false);

        dialogManager.showPopUpFragment(measureTutorialDialogFragment);
        measureTutorialDialogFragment = null;
    }

    @Override
    public void onTutorialFinish(boolean connect) {
        // Connects only when the tutorial reports it; otherwise the tutorial just closes.
        if(connect)
            connect();
    }


    @Override
    public void onConnected() {
        // Connection successful -> show measure fragment
        dialogManager.showPopUpFragment(MeasuringDialogFactory.getDialog(operative, healthMonitorManager));
    }

    /**
     * All value setters write into views from the inflated value layout, so prepareView must run
     * first.
     */
    public void setValue(String value) {
        measureValueTextView.setText(value);
    }

    public void setValueColor(int color) {
        measureValueTextView.setTextColor(color);
    }

    public void setValue2TextView(String value) {
        measureValue2TextView.setText(value);
    }

    public void setValue2Color(int color) {
        measureValue2TextView.setTextColor(color);
    }

    public void setLastMeasureDaysTextView(String text) {
        if(lastMeasureDaysTextView != null)
            lastMeasureDaysTextView.setText(text);
    }

    public void setLastDayValueTextView(String text) {
        lastDayTextView.setText(text);
    }

    public void setTitle(String text) {
        titleTextButton.setText(text);
    }

    public void setButtonText(String text) {
        buttonTakeMeasure.setText(text);
    }

    public void setValueMessage(String message){
        measureValueMessageTextView.setText(message);
        // The message is made visible on each set; nothing here hides it again.
        measureValueMessageTextView.setVisibility(View.VISIBLE);
    }


    public void setMessage(String message){
        omsMessageTextView.setText(message);
        // Shown through the HTML-capable text view and made visible on each set.
        omsMessageTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Subclasses may override this to change when the tutorial precedes connecting.
     */
    protected boolean showTutorial(){
        return this.measure == null;
    }

    public void setValueMessageColor(int color){
        measureValueMessageTextView.setTextColor(color);
    }

    // region ===== Callback Interfaces ======================================================

    public interface Callback extends BaseCallback {
        void onBackClick();
        /**
         * The measure is typed as Object, so receivers must cast it to the concrete measure type.
         */
        void onMeasureTakenSuccess(User user, Object measure);
        void onMeasureTakenError();
        void onEnterMeasureManuallyClick();
        void onHistoricalClick();
    }

    // endregion ===== Callback Interfaces ===================================================
}
