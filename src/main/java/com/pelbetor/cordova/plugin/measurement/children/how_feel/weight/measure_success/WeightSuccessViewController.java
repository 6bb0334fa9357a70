/*
 * Shows a finished weight measurement as a headline value plus one list row per body metric, and
 * lets the user save or discard it. newInstance puts the Weight and User into the arguments, and
 * initCallbacks reads them back and builds the save callback. prepareView creates the adapter that
 * loadViewData fills, so the adapter must exist before loadViewData runs. Saving sends the same
 * measure to the weight-saving use case, whether it starts from the save button, the dialog's
 * right button or a retry. Success and the dialog's left button both leave through
 * measureSuccessBack on the callback.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measure_success;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.base.adapters.MultiRecyclerViewAdapter;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.WeightType;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.managers.LocaleManager;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_success.MeasureSuccessViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.home.model_views.WeightItemModelView;

public class WeightSuccessViewController extends BaseViewController<MeasureSuccessViewController.Callback> {

    /**
     * Bundle keys shared by newInstance and initCallbacks, so both must use the same strings.
     */
    protected static final String ARG_MEASURE = "arg_measure";
    protected static final String ARG_USER = "arg_user";
    /**
     * Tag given to showDialog for the save prompt; the two dialog click handlers below act without
     * checking it.
     */
    private static final String SAVE_DIALOG = "save_dialog";
    User user;
    @BindView(R2.id.weight_sucess_values_recyclerview)
    protected RecyclerView recyclerView;
    @BindView(R2.id.weight_sucess_message_text_view)
    TextView messageTextView;
    @BindView(R2.id.weight_sucess_save_button_textview)
    TextView saveButton;
    @BindView(R2.id.weight_sucess_title_text_view)
    Button titleTextButton;
    @BindView(R2.id.weight_sucess_value_text_view)
    TextView measureValueTextView;
    /**
     * Set only from the arguments in initCallbacks, and loadViewData and the save prompt both
     * dereference it, so the fragment has to be created through newInstance.
     */
    protected Weight measure;
    private MultiRecyclerViewAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private UseCaseCallbackImpl setLastMeasureUseCase;

    @Override
    protected UseCaseCallback[] initCallbacks() {
        // The arguments are read here because the save callback built next will later be given
        // measure as its request.
        if (getArguments() != null) {
            measure = getArguments().getParcelable(ARG_MEASURE);
            user = getArguments().getParcelable(ARG_USER);
        }

        // Kept in a field so onSaveMeasureClicked and retryUseCase both reuse this same callback
        // instance.
        setLastMeasureUseCase = new SetLastWeightCallbackUseCaseImpl(this, genericErrorHandler);

        return new UseCaseCallback[]{setLastMeasureUseCase};
    }

    /**
     * Create new instance
     *
     * @param user active user
     * @param measure measure
     * @return new instance
     */
    public static WeightSuccessViewController newInstance(User user, Weight measure) {
        WeightSuccessViewController fragment = new WeightSuccessViewController();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MEASURE, measure);
        args.putParcelable(ARG_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();

        setTitle(getString(R.string.weight_body));
        // The formatted weight fills the placeholder of weight_with_simbol, and the same text is
        // repeated as the first list row.
        setValue(String.format(getString(R.string.weight_with_simbol), measure.getFormattedWeight()));
        setValueDiagnostic(measure);
        // Rows appear in the order added, from weight down to body age; only weight and bone mass
        // pass through the weight_with_simbol format, while the other rows show the measure's own
        // formatted strings.
        add(new WeightItemModelView(getActivity(), null, getString(R.string.weight), String.format(getString(R.string.weight_with_simbol), measure.getFormattedWeight()), R.drawable.iv_circle_wei));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.bmi), measure.getFormattedBodyMassIndex(), R.drawable.iv_circle_bmi));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.bfr), measure.getFormattedBodyFatRate(), R.drawable.iv_circle_bfr));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.rom), measure.getFormattedRateOfMuscle(), R.drawable.iv_circle_rom));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.vwc), measure.getFormattedMoistureRate(), R.drawable.iv_circle_vwc));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.bm), String.format(getString(R.string.weight_with_simbol),measure.getFormattedBoneMass()), R.drawable.iv_circle_bm));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.bmr), measure.getFormattedBasalMetabolicRate(), R.drawable.iv_circle_bmr));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.uvi), measure.getFormattedVisceralFat(), R.drawable.iv_circle_uvi));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.sfr), measure.getFormattedSubcutaneousFatRate(), R.drawable.iv_circle_sfr));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.pp), measure.getFormattedProteinPercentage(), R.drawable.iv_circle_pp));
        add(new WeightItemModelView(getActivity(), null, getString(R.string.body_age), measure.getFormattedPhysicalBodyAge(), R.drawable.iv_circle_bodyage)); // BODY AGE
    }

    /**
     * The loading dialog shown here is hidden again in the callback's onSuccess or onError.
     */
    public void onSaveMeasureClicked() {
        dialogManager.showLoadingFragment(getString(R.string.measure_saving));
        // The request is always the measure read from the arguments, so repeated saves send the
        // same values.
        useCaseHandler.execute(setLastMeasureUseCase.setRequestValues(measure));
    }

    @Override
    public void retryUseCase() {
        super.retryUseCase();
        // Re-sends the same measure after the base retry handling, without showing the loading
        // dialog the way onSaveMeasureClicked does.
        useCaseHandler.execute(setLastMeasureUseCase.setRequestValues(measure));
    }


    @Override
    public boolean onBackPressed() {
        // Back always opens the save prompt and returns true, so leaving the screen goes through
        // the dialog's buttons.
        showSaveMeasureDialog();
        return true;
    }

    /**
     * Show "Save measure?" dialog
     */
    private void showSaveMeasureDialog() {
        // The user's name fills the message format; the exit and save labels are passed in that
        // order, and the left-click handler leaves while the right-click handler saves.
        dialogManager.showDialog(getString(R.string.measure_save_title_dialog), String.format(getString(R.string.measure_save_message_dialog), user.getName()), getString(R.string._exit), getString(R.string._save), SAVE_DIALOG);
    }

    @Override
    public void onGenericDialogRightClick(String tag) {
        // Any right-button click starts a save, whatever its tag.
        super.onGenericDialogRightClick(tag);
        onSaveMeasureClicked();
    }

    @Override
    public void onGenericDialogLeftClick(String tag) {
        super.onGenericDialogLeftClick(tag);
        // Leaves without saving the measure.
        callback.measureSuccessBack();
    }

    /**
     * Repeat the measure
     */
    public void onRepeatClicked() {
        callback.measureRepeatMeasure();
    }

    /**
     * Discard the measure
     */
    public void onDiscardClicked() {
        callback.measureSuccessBack();
    }

    /**
     * Establish the color of the measurement according to the body fat rate obtained
     *
     * @param measure measure to evaluate
     */
    private void setValueDiagnostic(Weight measure) {

        // A missing body fat rate counts as fine. For example, a BFR above Weight.WEIGHT_OK turns
        // the headline the ko colour, while a null value or one equal to the limit gives the ok
        // colour.
        if (measure.getValue(WeightType.BFR) != null && measure.getValue(WeightType.BFR) > Weight.WEIGHT_OK) {
            setValueColor(getActivity().getResources().getColor(R.color.pulse_color_ko));
        } else {
            setValueColor(getActivity().getResources().getColor(R.color.meassure_color_ok));
        }
    }


    /**
     * UseCaseImpl
     */
    private class SetLastWeightCallbackUseCaseImpl extends UseCaseCallbackImpl<Weight, Void, String> {

        SetLastWeightCallbackUseCaseImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Void, String>> onCreateLoader(int id, Bundle bundle) {
            // request holds the measure passed to setRequestValues, and the loader runs the
            // weight-saving use case with it.
            return useCaseProvider.getSetWeightUseCase(request);
        }

        @Override
        public void onSuccess(Void response) {
            super.onSuccess(response);
            hideLoading();
            dialogManager.hideLoadingFragment();
            // Leaves the screen only after the save succeeds.
            callback.measureSuccessBack();

        }

        @Override
        public void onError(String message) {
            super.onError(message);
            hideLoading();
            dialogManager.hideLoadingFragment();
            // The message is shown under a fixed "Error" title, and the screen stays open so the
            // user can try to save again.
            dialogManager.showErrorDialog(message, "Error");
            Log.i(LOG_TAG, "SetLastWeightUseCase onError " + message);
        }
    }

    /**
     * The title button acts like back and opens the save prompt.
     */
    @OnClick(R2.id.weight_sucess_title_text_view)
    void onBackClick() {
        showSaveMeasureDialog();
    }

    /**
     * Clicks come from the weight_sucess_save_button view, while setButtonName writes to the
     * separate view bound to the saveButton field.
     */
    @OnClick(R2.id.weight_sucess_save_button)
    void saveWeightclick() {
        onSaveMeasureClicked();
    }

    @OnClick(R2.id.weight_sucess_discard_button)
    void discardClick() {
        onDiscardClicked();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_weight_sucess;
    }

    @Override
    public void prepareView() {
        super.prepareView();

        // The adapter gets the use-case provider and handler, a TimeManager built on a
        // LocaleManager, and the image manager; every add call depends on it already existing.
        adapter = new MultiRecyclerViewAdapter(useCaseProvider, useCaseHandler, new TimeManager(getActivity(), new LocaleManager(getActivity())), managersProvider.getImageManager());
        // The list is laid out vertically and not reversed.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);


        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Add view to adapter
     *
     * @param model model to add
     */
    public void add(RecyclerModelViewItem model) {
        // The adapter is created in prepareView, so calling this earlier throws
        // NullPointerException.
        adapter.add(model);
    }


    public void setTitle(String title) {
        titleTextButton.setText(title);
    }

    public void setMessage(String message) {
        messageTextView.setText(message);
    }

    public void setButtonName(String name) {
        saveButton.setText(name);
    }

    /**
     * Set value
     *
     * @param value value
     */
    public void setValue(String value) {
        measureValueTextView.setText(value);
    }

    public void setValueColor(int color) {
        measureValueTextView.setTextColor(color);
    }

    @Override
    public void hideLoading() {
        // Any exception from either hide call is caught and ignored, and callers such as onSuccess
        // and onError call hideLoadingFragment again themselves.
        try {
            super.hideLoading();
            dialogManager.hideLoadingFragment();
        } catch (Exception e) {

        }
    }

    public void showLoading() {
        // Uses the same saving message as onSaveMeasureClicked.
        dialogManager.showLoadingFragment(getString(R.string.measure_saving));
    }

}
