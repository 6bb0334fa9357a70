/*
 * Lets the user type a measurement on an on-screen keypad as a whole number of up to three digits,
 * shows it in a value layout chosen by a subclass, and saves it through a save use case the
 * subclass builds. The typed number lives in value, and every keypad, delete and clear action
 * changes it and then calls showValue. Leaving while value is non-zero opens a save dialog whose
 * two buttons either save or discard the value and navigate back through
 * Callback.measureManuallyBack. loadViewData starts loading the session user, and pendingUseCase
 * records which use case retryUseCase should run again.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.manually;

import android.app.Fragment;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.session_cases.GetSessionUserUseCase;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Subclasses supply the value layout, the save use case callback and the request values built from
 * value, and ValueType is the type of those request values.
 */
public abstract class MeasureManuallyViewController<ValueType, NavigatorType extends MeasureManuallyViewController.Callback> extends BaseViewController<NavigatorType> {
    private static final String SAVE_DIALOG = "save_dialog";
    /**
     * Bundle key under which callers pass the User whose measurement is entered; initCallbacks
     * reads it.
     */
    protected static final String ARG_USER = "arg_user";

    @BindView(R.id.measure_manually_title_text_view)
    TextView titleTextView;
    @BindView(R.id.measure_manually_value_container)
    ViewGroup measureContainerView;
    /**
     * Order matters, because prepareView treats each index below the last as that digit and the
     * last entry as delete.
     */
    @BindViews({R.id.measure_manually_button_0, R.id.measure_manually_button_1, R.id.measure_manually_button_2, R.id.measure_manually_button_3, R.id.measure_manually_button_4,
            R.id.measure_manually_button_5, R.id.measure_manually_button_6, R.id.measure_manually_button_7, R.id.measure_manually_button_8, R.id.measure_manually_button_9,
            R.id.measure_manually_button_x})
    List<View> buttonsView;

    private TextView measureValueTextView;
    private TextView measureValue2TextView;
    protected View valueLayout;

    /**
     * The typed digits as an integer, kept in 0..999 by onKeyClicked; 0 means nothing has been
     * entered, which shows the placeholder and skips saving and the save dialog.
     */
    protected int value = 0;
    private GetUserUsecaseCallbackImpl getUserUsecase;
    private UseCaseCallbackImpl setLastMeasureUseCase;

    /**
     * The use case that retryUseCase runs again. It is set just before each execute and cleared
     * once the session user loads, unless a save has taken its place.
     */
    private UseCaseCallback pendingUseCase;

    /**
     * Set from the arguments in initCallbacks and replaced by the session user once that load
     * succeeds; its name fills the save dialog message.
     */
    User user;

    /**
     * Runs the base retry, then executes again whichever load or save was last recorded in
     * pendingUseCase.
     */
    @Override
    public void retryUseCase() {
        super.retryUseCase();
        if (pendingUseCase != null) {
            useCaseHandler.execute(pendingUseCase);
        }
    }

    /**
     * Returns true, consuming back, only when something was typed, so the save dialog appears
     * instead of leaving; with value 0 it returns false and leaves back handling to the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (value != 0) {
            showSaveMeasureDialog();
            return true;
        }
        return false;
    }

    @Override
    public void onGenericDialogRightClick(String tag) {
        // The right dialog button saves through the same path as the save button.
        super.onGenericDialogRightClick(tag);
        onSaveClicked();
    }

    @Override
    public void onGenericDialogLeftClick(String tag) {
        // The left dialog button discards the typed value and then navigates back.
        super.onGenericDialogLeftClick(tag);
        value = 0;
        callback.measureManuallyBack();
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {
        // The user argument is read before the callbacks are created, and both callbacks are
        // returned to the base class.
        if (getArguments() != null) {
            user = getArguments().getParcelable(ARG_USER);
        }
        getUserUsecase = new GetUserUsecaseCallbackImpl(this, genericErrorHandler);
        setLastMeasureUseCase = getSetLastMeasureUseCaseImpl();
        return new UseCaseCallback[]{getUserUsecase, setLastMeasureUseCase};
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();

        // With value 0 this shows the placeholder text.
        showValue(value);

        // Recorded before executing so that a failed load can be run again by retryUseCase.
        pendingUseCase = getUserUsecase;
        useCaseHandler.execute(getUserUsecase);
    }

    public void setTitle(String text) {
        titleTextView.setText(text);
    }

    public void setMessage(String text) {

    }

    public void showLoading() {
    }


    /**
     * Appends a digit; a leading zero is ignored and a digit that would reach 1000 is dropped.
     * Example: with value 37, pressing 2 gives 372; pressing 5 next gives 3725, which is not below
     * 1000, so value stays 372.
     */
    public void onKeyClicked(final int number) {
        if (number == 0 && value == 0) {
            return;
        }

        double newValue = value * 10 + number;
        if (newValue < 1000) {
            value = (int) newValue;
        }

        showValue(value);
    }

    public void onDeleteClicked() {
        // Integer division drops the last digit, so 372 becomes 37 and 5 becomes 0.
        value = value / 10;
        showValue(value);
    }

    public void onClearClicked() {
        value = 0;
        showValue(value);
    }

    public void onSaveClicked() {
        // Does nothing when nothing has been typed.
        if (value != 0) {
            dialogManager.showLoadingFragment(getString(R.string.measure_saving));
            // Request values are taken from the subclass at click time, and whatever
            // setRequestValues returns replaces the user load as the retry target.
            pendingUseCase = setLastMeasureUseCase.setRequestValues(getRequestValues());
            useCaseHandler.stopLoader(setLastMeasureUseCase);
            useCaseHandler.execute(setLastMeasureUseCase);
        }
    }

    /**
     * Below 100 the integer is shown as it is; from 100 to 999 it is divided by ten and shown with
     * one decimal, using the default locale's separator. Examples: 37 shows 37, 372 shows 37.2,
     * 100 shows 10.0; 1000 or more would leave the text unchanged.
     */
    protected void showValue(int value) {
        if (value == 0) {
            setValue("__,_");
        } else if (value < 100) {
            setValue(new DecimalFormat("#.#").format(value));
        } else if (value < 1000) {
            setValue(new DecimalFormat("#0.0").format(value / 10.0));
        }
    }

    @OnClick({R.id.measure_manually_close_button})
    void closeClick() {
        backClick();
    }

    /**
     * The title and the close button act like back: the save dialog if something was typed,
     * otherwise straight back through the callback.
     */
    @OnClick({R.id.measure_manually_title_text_view})
    void backClick() {
        if (value != 0) {
            showSaveMeasureDialog();
        } else {
            callback.measureManuallyBack();
        }
    }

    @OnClick(R.id.measure_manually_clear_button)
    void clearClick() {
        onClearClicked();
    }

    @OnClick(R.id.temperature_manually_save_button)
    void saveClick() {
        onSaveClicked();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_measure_manually;
    }

    @Override
    public void prepareView() {
        super.prepareView();

        // Each button except the last gets its list index as its digit, so the bound list must run
        // 0 to 9 before the delete key.
        for (int i = 0; i < buttonsView.size() - 1; i++) {
            final int number = i;
            buttonsView.get(i).setOnClickListener(view -> onKeyClicked(number));
        }
        buttonsView.get(buttonsView.size() - 1).setOnClickListener(view -> onDeleteClicked());

        // The subclass layout is inflated without a parent and then added to the container; both
        // value text views are looked up inside it, so the layout named by getLayoutValueId must
        // contain them.
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        valueLayout = li.inflate(getLayoutValueId(), null);
        measureValueTextView = valueLayout.findViewById(R.id.measure_value_text_view);
        measureValue2TextView = valueLayout.findViewById(R.id.measure_value2_text_view);

        measureContainerView.addView(valueLayout);
    }

    public void setValue(String text) {
        measureValueTextView.setText(text);
    }

    public void setValue2(String text) {
        measureValue2TextView.setText(text);
    }

    protected abstract int getLayoutValueId();

    protected abstract UseCaseCallbackImpl getSetLastMeasureUseCaseImpl();

    protected abstract ValueType getRequestValues();

    private void showSaveMeasureDialog() {
        // The dialog message is formatted with the current user's name.
        dialogManager.showDialog(getString(R.string.measure_save_title_dialog),
                String.format(getString(R.string.measure_save_message_dialog), user.getName()),
                getString(R.string._exit),
                getString(R.string._save),
                SAVE_DIALOG);
    }

    /**
     * Loads the session user through the provider's loader and stores it in the outer user field.
     */
    private class GetUserUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetSessionUserUseCase.OkOutput, Void> {
        GetUserUsecaseCallbackImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<GetSessionUserUseCase.OkOutput, Void>> onCreateLoader(int id, Bundle args) {
            return MeasureManuallyViewController.this.useCaseProvider.getGetSessionUserUseCase();
        }

        @Override
        public void onSuccess(GetSessionUserUseCase.OkOutput response) {
            super.onSuccess(response);
            MeasureManuallyViewController.this.user = response.getUser();

            // The user is loaded, so a later retry no longer repeats this load; a pending save
            // stays.
            if (MeasureManuallyViewController.this.pendingUseCase == getUserUsecase) {
                MeasureManuallyViewController.this.pendingUseCase = null;
            }
        }
    }

    /**
     * Implemented by the host; measureManuallyBack is called whenever this screen should be left.
     */
    public interface Callback extends BaseCallback {
        void measureManuallyBack();
    }
}
