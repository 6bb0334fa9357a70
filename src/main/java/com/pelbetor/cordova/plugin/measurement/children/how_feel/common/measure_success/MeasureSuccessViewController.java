/*
 * Shows the result of a finished measurement and lets the user save or discard it. prepareView
 * inflates a layout chosen by the subclass into the bound container, and subclasses then fill it
 * through the value, message and title setters. initCallbacks reads the measure and the user from
 * the fragment arguments and registers the subclass's save use case. Saving shows a loading
 * fragment and executes that use case with the measure, and retryUseCase runs it again. Back press
 * and the title button open a save-or-exit dialog whose right button saves and whose left button,
 * like discard, reports back through the callback.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_success;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;

/**
 * ValueType is the measurement read from ARG_MEASURE; NavigatorType is the host that receives the
 * repeat and back events.
 */
public abstract class MeasureSuccessViewController<ValueType extends Parcelable, NavigatorType extends MeasureSuccessViewController.Callback> extends BaseViewController<NavigatorType> {
    /**
     * Tag given to the save-or-exit dialog opened by showSaveMeasureDialog.
     */
    private static final String SAVE_DIALOG = "save_dialog";
    /**
     * Argument keys read in initCallbacks; protected so subclasses can use the same keys when they
     * build the arguments.
     */
    protected static final String ARG_MEASURE = "arg_measure";
    protected static final String ARG_USER = "arg_user";
    @BindView(R2.id.measure_sucess_value_container)
    protected ViewGroup measureContainerView;
    @BindView(R2.id.measure_sucess_value_message_textview)
    protected HTMLTextView messageTextView;
    @BindView(R2.id.measure_sucess_title_text_view)
    Button titleTextButton;
    @BindView(R2.id.measure_sucess_save_button_textview)
    TextView saveButton;
    /**
     * These four views live inside the inflated value layout and stay null until prepareView finds
     * them, so the value setters below must run after prepareView.
     */
    private TextView measureValueTextView;
    private TextView measureValue2TextView;
    private TextView measureValueMessageTextView;
    protected ImageView diagnosticImageView;
    protected View valueLayout;
    /**
     * Assigned in initCallbacks and also returned there to the base class, so the instance that is
     * executed is the one that receives results.
     */
    protected UseCaseCallbackImpl setLastMeasureUseCase;
    protected ValueType measure;
    /**
     * Read by showSaveMeasureDialog for the name shown in the dialog message.
     */
    User user;

    @Override
    public int getContentView() {
        return R.layout.fragment_measure_sucess;
    }

    @OnClick(R2.id.measure_sucess_save_button)
    void saveClick() {
        onSaveMeasureClicked();
    }

    @OnClick(R2.id.measure_sucess_discard_button)
    void discardClick() {
        onDiscardClicked();
    }

    @OnClick(R2.id.measure_sucess_title_text_view)
    void onBackClick() {
        showSaveMeasureDialog();
    }

    @Override
    public void prepareView() {
        super.prepareView();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it is attached only by the explicit addView below.
        valueLayout = inflater.inflate(getLayoutValueId(), null);
        measureValueTextView = valueLayout.findViewById(R.id.measure_value_text_view);
        measureValue2TextView = valueLayout.findViewById(R.id.measure_value2_text_view);
        measureValueMessageTextView = valueLayout.findViewById(R.id.measure_value_message_text_view);
        diagnosticImageView = valueLayout.findViewById(R.id.measure_value_image_view);
        measureContainerView.addView(valueLayout);
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {
        // Without arguments, measure and user stay null.
        if (getArguments() != null) {
            measure = getArguments().getParcelable(ARG_MEASURE);
            user = getArguments().getParcelable(ARG_USER);
        }
        // The assignment inside the array initializer both stores the field and hands the same
        // callback to the base class.
        return new UseCaseCallback[]{setLastMeasureUseCase = getSetLastMeasureUseCaseImpl()};
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        dialogManager.hideLoadingFragment();
    }

    public void onSaveMeasureClicked() {
        dialogManager.showLoadingFragment(getString(R.string.measure_saving));
        // Same request as retryUseCase, so a retry resends the current measure.
        useCaseHandler.execute(setLastMeasureUseCase.setRequestValues(measure));
    }

    @Override
    public void retryUseCase() {
        super.retryUseCase();
        useCaseHandler.execute(setLastMeasureUseCase.setRequestValues(measure));
    }

    @Override
    public boolean onBackPressed() {
        showSaveMeasureDialog();
        return true;
    }

    private void showSaveMeasureDialog() {
        dialogManager.showDialog(
                getString(R.string.measure_save_title_dialog),
                String.format(getString(R.string.measure_save_message_dialog), user.getName()),
                getString(R.string._exit),
                getString(R.string._save),
                SAVE_DIALOG);
    }

    @Override
    public void onGenericDialogRightClick(String tag) {
        // The tag is not checked, so a right click on any generic dialog from this screen saves.
        super.onGenericDialogRightClick(tag);
        onSaveMeasureClicked();
    }

    @Override
    public void onGenericDialogLeftClick(String tag) {
        super.onGenericDialogLeftClick(tag);
        // The left (exit) button leaves without saving.
        callback.measureSuccessBack();
    }

    public void onRepeatClicked() {
        callback.measureRepeatMeasure();
    }

    public void onDiscardClicked() {
        callback.measureSuccessBack();
    }

    public void setValue(String value) {
        measureValueTextView.setText(value);
    }

    public void setValueColor(int color) {
        measureValueTextView.setTextColor(color);
    }

    public void setValue2(String value) {
        measureValue2TextView.setText(value);
    }

    public void setValue2Color(int color) {
        measureValue2TextView.setTextColor(color);
    }

    public void setValueMessage(String message) {
        measureValueMessageTextView.setText(message);
        // The message view is also made visible whenever text is set.
        measureValueMessageTextView.setVisibility(View.VISIBLE);
    }

    public void setValueMessageColor(int color) {
        measureValueMessageTextView.setTextColor(color);
    }

    public void setMessage(String message) {
        messageTextView.setText(message);
    }

    public void setTitle(String text) {
        titleTextButton.setText(text);
    }

    public void setButtonName(String message) {
        saveButton.setText(message);
    }

    @Override
    public void hideLoading() {
        // Any exception from either hide call is caught and dropped, so callers never see it.
        try {
            super.hideLoading();
            dialogManager.hideLoadingFragment();
        } catch (Exception ex) {
        }
    }

    public void showLoading() {
        dialogManager.showLoadingFragment(getString(R.string.measure_saving));
    }

    /**
     * Called from initCallbacks; supplies the use case callback that saves the measure.
     */
    protected abstract UseCaseCallbackImpl getSetLastMeasureUseCaseImpl();

    /**
     * Layout resource inflated into measureContainerView; ids that prepareView looks up but does
     * not find leave the matching field null.
     */
    protected abstract int getLayoutValueId();

    public interface Callback extends BaseCallback {
        /**
         * Not called within this class; onRepeatClicked forwards to it.
         */
        void measureRepeatMeasure();

        void measureSuccessBack();
    }

}
