/*
 * Shows the user's last body-weight reading and starts new readings. On every resume it shows a
 * loading dialog and runs GetLastWeightUseCase through a loader. The result is drawn in one of two
 * ways: a single value coloured by a diagnostic for manual entries, or a list of body-composition
 * items for other readings. Taking a reading can first show a tutorial, then calls connect, which
 * passes the loaded user and measure to IWeightFragmentManager. That manager reports back through
 * the callback interfaces this class implements, and results and navigation go out to the host
 * through Callback. The takeMeasure flag is read once from the arguments and makes the first
 * successful load start a connection on its own.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.home;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.base.adapters.MultiRecyclerViewAdapter;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.WeightType;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.iweight.IWeightManager;
import com.pelbetor.cordova.plugin.logic.iweight.types.WeightFailType;
import com.pelbetor.cordova.plugin.logic.managers.IWeightFragmentManager;
import com.pelbetor.cordova.plugin.logic.managers.LocaleManager;
import com.pelbetor.cordova.plugin.logic.managers.PermissionsManager;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastWeightUseCase;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringLoadingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.MeasureTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.TutorialDialogFactory;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.home.model_views.WeightItemModelView;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measuring.WeightMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measuring.WeightOnDialogViewController;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;

import java.util.Collection;
import java.util.Date;

/**
 * Implements the callbacks of the fragment manager, both measuring dialogs, the tutorial, the
 * loading dialog and the permissions manager, so each of them reports back to this one fragment.
 */
public class WeightHomeViewController extends BaseViewController<WeightHomeViewController.Callback>
        implements IWeightFragmentManager.Callback, WeightMeasuringDialogViewController.Callback,
        PermissionsManager.PermissionsCallback, WeightOnDialogViewController.Callback, MeasureTutorialDialogFragment.Callback, MeasuringLoadingDialogFragment.Callback {

    /**
     * Events sent to the host; onMeasureTakenSuccess gets the Weight from onMeasureFinished typed
     * as Object, together with the user from the last load.
     */
    public interface Callback extends BaseCallback {

        void onBackClick();

        void onMeasureTakenError();

        void onMeasureTakenSuccess(User user, Object measure);

        void onHistoricalClick();

        void onEnterMeasureManuallyClick();
    }

    /**
     * Bundle key for the auto-start flag; initCallbacks removes it after reading, so the flag
     * takes effect once.
     */
    protected static final String ARG_MEASURE = "arg_take_measure";

    @BindView(R2.id.measure_value_container)
    protected ViewGroup measureContainerView;
    /**
     * Marked Nullable because the binding looks this view up as optional;
     * setLastMeasureDaysTextView checks for null before writing to it.
     */
    @Nullable
    @BindView(R2.id.measure_home_message_text_view)
    TextView lastMeasureDaysTextView;
    @BindView(R2.id.measure_home_last_date_text_view)
    TextView lastDayTextView;
    @BindView(R2.id.measure_home_title_text_view)
    TextView titleTextView;
    @BindView(R2.id.measure_home_take_button_textview)
    TextView buttonTakeMeasure;
    @BindView(R2.id.measure_value_oms_message_textview)
    HTMLTextView omsMessageTextView;
    @BindView(R2.id.measure_home_tutorial_button)
    View tutorialButton;
    @BindView(R2.id.measure_home_historic_button)
    View historicButton;

    /**
     * These fields and the others down to measureValueTextView come from the view_weight_measure
     * layout inflated in prepareView, not from the bound fragment layout, so they stay null until
     * prepareView has run.
     */
    protected TextView measureValueMessageTextView, measureValueAgeTextView, measureTitleAgeTextView;
    private RelativeLayout bodyAgeRelativelayout;
    private LinearLayout valueContainerLinearlayout;
    private RecyclerView recyclerView;
    private MultiRecyclerViewAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private TextView measureValueTextView;

    protected IWeightManager iWeightManager;
    private IWeightFragmentManager iWeightFragmentManager;
    private TimeManager timeManager;
    /**
     * Last weight from the use case, or null when the user has none; null makes showTutorial
     * return true.
     */
    protected Weight measure;
    protected User user;

    /**
     * While true, the next successful load calls connect instead of hiding the loading dialog,
     * then resets the flag so later resumes don't connect again.
     */
    protected boolean takeMeasure = false;
    private UseCaseCallbackImpl getLastMeasureUseCaseCallback;

    /**
     * The flag travels in the arguments Bundle, and initCallbacks reads it from there.
     */
    public static WeightHomeViewController newInstance(boolean takeMeasure){
        WeightHomeViewController fragment = new WeightHomeViewController();

        Bundle args = new Bundle();
        args.putBoolean(ARG_MEASURE, takeMeasure);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {
        // Reads the flag and then removes it, so later reads of the same arguments give the
        // default false; a missing key also gives false.
        if (getArguments() != null) {
            takeMeasure = getArguments().getBoolean(ARG_MEASURE, false);
            getArguments().remove(ARG_MEASURE);
        }
        // Kept in a field because onResume and retryUseCase both stop and re-run this same
        // callback.
        return new UseCaseCallback[]{
                getLastMeasureUseCaseCallback = new GetLastWeightUsecaseCallbackImpl(this, genericErrorHandler),
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        // The guard keeps a second loading dialog from stacking on one that is already showing.
        if (!dialogManager.isShowingLoading()) {
            dialogManager.showLoadingFragment();
        }
        // The same stop-then-execute pair as in retryUseCase, so the last weight is requested
        // again on every resume.
        useCaseHandler.stopLoader(getLastMeasureUseCaseCallback);
        useCaseHandler.execute(getLastMeasureUseCaseCallback);
    }

    @Override
    public void retryUseCase() {
        super.retryUseCase();

        useCaseHandler.stopLoader(getLastMeasureUseCaseCallback);
        useCaseHandler.execute(getLastMeasureUseCaseCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate so that it exists before loadViewData, connect and onDestroy call it;
        // this fragment is passed in both the first and the last position.
        iWeightManager = managersProvider.getiWeightManager();
        iWeightFragmentManager = new IWeightFragmentManager(this, iWeightManager, dialogManager, managersProvider.getPermissionsManager(), this);
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();

        // onSuccess uses timeManager to count days since the last measure and to format its date,
        // so it relies on this assignment.
        timeManager = new TimeManager(getActivity(), new LocaleManager(getActivity()));
        iWeightFragmentManager.loadViewData();

        setTitle(getString(R.string.weight_body));
        setButtonText(getString(R.string._take_meassure));
    }

    /**
     * Passes the user and measure from the most recent successful load; either can still be null
     * if no load has succeeded.
     */
    public void connect() {
        Log.i(LOG_TAG, "connect()");

        iWeightFragmentManager.connect(user, measure);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        iWeightFragmentManager.onDestroy();
    }


    /**
     * Stops the fragment manager before reporting; isRightValue picks success or error. The
     * parameter hides the measure field, which this method leaves unchanged.
     */
    @Override
    public void onMeasureFinished(Weight measure) {
        iWeightFragmentManager.stop();

        if(measure.isRightValue()) {
            callback.onMeasureTakenSuccess(user, measure);
        } else {
            callback.onMeasureTakenError();
        }
    }

    /**
     * All handling of the failure reason is left to the fragment manager.
     */
    @Override
    public void onMeasureError(WeightFailType reason) {
        iWeightFragmentManager.onMeasureError(reason);
    }

    /**
     * Always returns false and takes no other action.
     */
    @Override
    public boolean onConnectionFail(ConnectionFailType reason) {
        return false;
    }

    /**
     * The tutorial popup is shown only when there is no earlier measure and the factory returns a
     * WEIGHT dialog; otherwise connect runs at once. After the tutorial, onTutorialFinish(true)
     * leads to connect.
     */
    public void onTakeMeasureClicked(){
        MeasureTutorialDialogFragment dialog = TutorialDialogFactory.getDialog(OperativeType.WEIGHT, true);
        if (showTutorial() && dialog != null){
            dialogManager.showPopUpFragment(dialog);
        } else {
            connect();
        }
    }

    public void onEnterMeasureManuallyClicked(){
        callback.onEnterMeasureManuallyClick();
    }

    /**
     * Permission results are forwarded unchanged to the fragment manager.
     */
    @Override
    public void onPermissionsRequested(int requestCode, Collection<String> granted,
                                       Collection<String> denied, Collection<String> alwaysDenied) {
        iWeightFragmentManager.onPermissionsRequested(requestCode, granted, denied, alwaysDenied);
    }

    @Override
    public void onConnecting() {
        Log.d(LOG_TAG, "Conectando!");
    }

    /**
     * A new measuring dialog is created on each connection and given iWeightManager before it is
     * shown.
     */
    @Override
    public void onConnected() {
        final WeightMeasuringDialogViewController measuringDialog = new WeightMeasuringDialogViewController();
        measuringDialog.setDependencies(iWeightManager);

        dialogManager.showPopUpFragment(measuringDialog);
    }

    /**
     * Both the base class and the fragment manager receive the tag, so dialogs opened by either
     * one get their clicks.
     */
    @Override
    public void onGenericDialogSingleClick(String tag) {
        super.onGenericDialogSingleClick(tag);

        iWeightFragmentManager.onGenericDialogSingleClick(tag);
    }

    @Override
    public void onGenericDialogRightClick(String tag) {
        super.onGenericDialogRightClick(tag);

        iWeightFragmentManager.onGenericDialogRightClick(tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        iWeightFragmentManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWeightConnectClicked() {
        iWeightFragmentManager.onWeightConnectClicked();
    }

    /**
     * If the user declines after the tutorial, the screen stays as it is.
     */
    @Override
    public void onTutorialFinish(boolean continueMeasuring) {
        if (continueMeasuring) {
            connect();
        }
    }

    /**
     * onCancelClicked and onWeightCancelClicked come from different dialog callbacks but end in
     * the same fragment-manager call.
     */
    @Override
    public void onCancelClicked() {
        iWeightFragmentManager.onWeightCancelClicked();
    }

    @Override
    public void onWeightCancelClicked() {
        iWeightFragmentManager.onWeightCancelClicked();
    }

    /**
     * Loader-backed callback for GetLastWeightUseCase, with no input, an OkOutput on success and a
     * String on error.
     */
    private class GetLastWeightUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetLastWeightUseCase.OkOutput, String> {

        GetLastWeightUsecaseCallbackImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<GetLastWeightUseCase.OkOutput, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getGetLastWeightUseCase();
        }

        /**
         * Stores user and measure first, because connect and the rendering below read those
         * fields.
         */
        @Override
        public void onSuccess(GetLastWeightUseCase.OkOutput data) {
            super.onSuccess(data);
            user = data.getUser();
            measure = data.getWeight();
            // When auto-starting, the loading dialog stays up while connect runs, and the flag is
            // cleared so this happens once.
            if (takeMeasure) {
                connect();
                takeMeasure = false;
            } else {
                dialogManager.hideLoadingFragment();
            }

            if (measure != null){
                Date dateMeasure = measure.getDate();

                // Manual entries show one weight value coloured by setValueDiagnostic; other
                // readings clear the list first, so repeated resumes don't add the ten items
                // twice.
                if (measure.isManualWeight()){
                    setManualWeight(String.format(getString(R.string.weight_with_simbol), measure.getFormattedWeight()));
                    setValueDiagnostic(WeightHomeViewController.this.measure);
                } else {
                    resetRecyclerView();
                    addMeasures(WeightHomeViewController.this.measure);
                }
                // daysBetween is used twice: once to pick the plural form and once as the format
                // argument. For a reading 3 days old, both are 3.
                setLastMeasureDaysTextView(getResources().getQuantityString(R.plurals.temperature_last_measure_days, timeManager.daysBetween(dateMeasure, new Date()), timeManager.daysBetween(dateMeasure, new Date())));
                timeManager.toString(dateMeasure, TimeManager.TimeFormat.HHMM);
                // The date is split into separate day, month and year strings to fill the
                // measure_last_date format.
                String day = timeManager.toString(dateMeasure, TimeManager.TimeFormat.D);
                String month = timeManager.toString(dateMeasure, TimeManager.TimeFormat.MMMM);
                String year = timeManager.toString(dateMeasure, TimeManager.TimeFormat.YYYY);

                setLastDayValueTextView(String.format(getString(R.string.measure_last_date), day, month, year));
            } else {
                setManualWeight(getString(R.string.weight_empty));
            }
        }

        /**
         * Shows the use-case error text in an error dialog and logs it; the loading dialog is not
         * hidden here.
         */
        @Override
        public void onError(String information) {
            super.onError(information);
            dialogManager.showErrorDialog(information, "Error");

            Log.i(WeightHomeViewController.this.LOG_TAG, "GetLastWeightUseCase onError " + information);

        }
    }


    /**
     * Fills the list with ten items; each add call also switches to list mode. Weight and bone
     * mass go through the weight_with_simbol format, while the other items use Weight's formatted
     * strings as they are.
     */
    private void addMeasures(Weight measure) {
        setValueAge(measure.getFormattedPhysicalBodyAge());
        add(new WeightItemModelView(getActivity(), null, getString(R.string.weight), String.format(getString(R.string.weight_with_simbol), measure.getFormattedWeight()), R.drawable.iv_circle_wei));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.bmi), measure.getFormattedBodyMassIndex(), R.drawable.iv_circle_bmi));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.bfr), measure.getFormattedBodyFatRate(), R.drawable.iv_circle_bfr));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.rom), measure.getFormattedRateOfMuscle(), R.drawable.iv_circle_rom));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.vwc), measure.getFormattedMoistureRate(), R.drawable.iv_circle_vwc));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.bm), String.format(getString(R.string.weight_with_simbol), measure.getFormattedBoneMass()), R.drawable.iv_circle_bm));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.bmr), measure.getFormattedBasalMetabolicRate(), R.drawable.iv_circle_bmr));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.uvi), measure.getFormattedVisceralFat(), R.drawable.iv_circle_uvi));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.sfr), measure.getFormattedSubcutaneousFatRate(), R.drawable.iv_circle_sfr));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.pp), measure.getFormattedProteinPercentage(), R.drawable.iv_circle_pp));
    }

    /**
     * Only BFR is checked: a value above Weight.WEIGHT_OK gets the ko message and colour. A null
     * value, or one at or below the limit, gets the ok ones. The colour goes to both the message
     * and the value text.
     */
    private void setValueDiagnostic(Weight _weight) {

        if (_weight.getValue(WeightType.BFR) != null && _weight.getValue(WeightType.BFR) > Weight.WEIGHT_OK) {
            setValueMessage(getString(R.string.weight_ko_weight));
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.pulse_color_ko));
            setValueColor(getActivity().getResources().getColor(R.color.pulse_color_ko));
        } else {
            setValueMessage(getString(R.string.weight_ok_weight));
            setValueMessageColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.meassure_color_ok));
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
        }

    }

    /**
     * True only when no earlier measure was loaded; it is protected, so subclasses can change when
     * the tutorial appears.
     */
    protected boolean showTutorial(){
        return measure == null;
    }

    /**
     * Tapping the title acts as the back action.
     */
    @OnClick(R2.id.measure_home_title_text_view)
    void onBackClick(){
        this.onBackClicked();
    }

    public void onBackClicked(){
        callback.onBackClick();
    }

    @OnClick(R2.id.measure_home_take_button)
    void takeMeasureClick(){
        this.onTakeMeasureClicked();
    }

    /**
     * Optional because the layout may not have a manual button; the binding attaches a listener
     * only if it finds one.
     */
    @Optional
    @OnClick(R2.id.measure_home_manual_button)
    void manuallyClick(){
        this.onEnterMeasureManuallyClicked();
    }

    /**
     * Opens the tutorial with the flag false; prepareView hides this button when the factory has
     * no WEIGHT dialog for the flag true.
     */
    @OnClick(R2.id.measure_home_tutorial_button)
    void tutorialClick(){

        dialogManager.showPopUpFragment(TutorialDialogFactory.getDialog(OperativeType.WEIGHT, false));
    }

    @Optional
    @OnClick(R2.id.measure_home_historic_button)
    void historicClick(){
        this.onHistoricalClicked();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_measure_home;
    }

    /**
     * Inflates view_weight_measure into measureContainerView, which must already be bound. It then
     * finds the value views in that inflated view and sets up the list with a vertical
     * LinearLayoutManager and its adapter.
     */
    @Override
    public void prepareView() {
        super.prepareView();

        LayoutInflater inflater =
                (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE
                        );
        View view = inflater.inflate(R.layout.view_weight_measure, null);

        measureValueTextView = view.findViewById(R.id.measure_value_text_view);
        measureValueMessageTextView = view.findViewById(R.id.measure_value_message_text_view);

        // Agregamos la vista al contendor
        measureContainerView.addView(view);

        // The button is visible only if the factory returns a WEIGHT tutorial.
        tutorialButton.setVisibility(TutorialDialogFactory.getDialog(OperativeType.WEIGHT, true) != null ? View.VISIBLE : View.GONE);

        recyclerView = view.findViewById(R.id.measure_values_recyclerview);

        adapter = new MultiRecyclerViewAdapter(useCaseProvider, useCaseHandler, new TimeManager(getActivity(),new LocaleManager(getActivity())), managersProvider.getImageManager());

        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        measureTitleAgeTextView = view.findViewById(R.id.view_weight_item_body_age_text_view);
        measureValueAgeTextView = view.findViewById(R.id.view_weight_item_body_age_value_text_view);

        bodyAgeRelativelayout = view.findViewById(R.id.view_weight_title_relativelayout);

        // Looked up inside the inflated view; this is the single-value block that add hides and
        // setManualWeight shows.
        valueContainerLinearlayout = view.findViewById(R.id.measure_value_container);

    }


    /**
     * Every call switches to list mode: the list and body-age row are shown and the single-value
     * block is hidden, then the item is appended.
     */
    public void add(RecyclerModelViewItem modelViewItem){
        recyclerView.setVisibility(View.VISIBLE);
        bodyAgeRelativelayout.setVisibility(View.VISIBLE);
        valueContainerLinearlayout.setVisibility(View.GONE);

        adapter.add(modelViewItem);
    }

    /**
     * Empties the adapter without changing any visibility.
     */
    public void resetRecyclerView(){
        adapter.clean();
    }

    /**
     * The opposite of add: hides the list and body-age row and shows the single value.
     */
    public void setManualWeight(String _measure){
        recyclerView.setVisibility(View.GONE);
        bodyAgeRelativelayout.setVisibility(View.GONE);
        valueContainerLinearlayout.setVisibility(View.VISIBLE);
        measureValueTextView.setText(_measure);
    }

    public void setLastMeasureDaysTextView(String text) {
        if (this.lastMeasureDaysTextView != null) {
            this.lastMeasureDaysTextView.setText(text);
        }
    }

    public void setLastDayValueTextView(String dayLastMeasure){
        this.lastDayTextView.setText(dayLastMeasure);
    }

    public void setTitle(String title){
        titleTextView.setText(title);
    }
    public void setButtonText(String text){
        this.buttonTakeMeasure.setText(text);
    }

    /**
     * Only the exact string "0" hides the body-age title and value; any other string, empty
     * included, is shown.
     */
    public void setValueAge(String measureAge){

        if ("0".equals(measureAge)){
            measureValueAgeTextView.setVisibility(View.GONE);
            measureTitleAgeTextView.setVisibility(View.GONE);
        }else {
            measureValueAgeTextView.setVisibility(View.VISIBLE);
            measureTitleAgeTextView.setVisibility(View.VISIBLE);
            measureValueAgeTextView.setText(measureAge);
        }

    }
    /**
     * Setting a message also makes it visible; nothing here hides it again.
     */
    public void setValueMessage(String valueMessage){
        measureValueMessageTextView.setText(valueMessage);
        measureValueMessageTextView.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message){
        omsMessageTextView.setText(message);
        omsMessageTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Colours the message text only; setValueColor colours the value text.
     */
    public void setValueMessageColor(int messageColor){
        measureValueMessageTextView.setTextColor(messageColor);
    }

    public void setValueColor(int valueColor){
        measureValueTextView.setTextColor(valueColor);
    }

    /**
     * The null check keeps this from failing when the historic button is not bound.
     */
    protected void hideHistoricalButton() {
        if (historicButton != null) {
            historicButton.setVisibility(View.GONE);
        }
    }

    public void onHistoricalClicked(){
        this.callback.onHistoricalClick();
    }
}
