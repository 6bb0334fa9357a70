/*
 * Loading dialog shown during a measurement step, configured through newInstance, which packs an
 * image resource, a message and a cancelable flag into the arguments. initCallbacks reads those
 * values back, and loadViewData applies them after keeping the screen on. When not cancelable,
 * both buttons are made invisible and back presses are swallowed silently. When cancelable, the
 * buttons dismiss and report onCancelClicked, while back press reports onCancelClicked without
 * dismissing. The three values are set only through the arguments, so the dialog must be created
 * with newInstance.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;

public class MeasuringLoadingDialogFragment extends BaseDialogViewController<MeasuringLoadingDialogFragment.Callback> {
    private static final String KEY_IMAGE = "image";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_CANCELABLE = "cancelable";
    @BindView(R2.id.dialog_measure_loading_cancel_button)
    View cancelButton;
    @BindView(R2.id.dialog_measure_loading_close_button)
    View closeButton;
    @BindView(R2.id.dialog_measure_loading_textview)
    TextView messageTextView;
    @BindView(R2.id.dialog_measure_loading_imageview)
    ImageView imageView;
    /**
     * Boxed, but read back with getInt, so it holds 0 rather than null whenever arguments exist.
     */
    private Integer imageResource;
    private String message;
    private boolean cancelable;

    public static MeasuringLoadingDialogFragment newInstance(Integer image, String message) {
        // Defaults to cancelable.
        return newInstance(image, message, true);
    }

    public static MeasuringLoadingDialogFragment newInstance(Integer image, String message, boolean cancelable) {
        MeasuringLoadingDialogFragment fragment = new MeasuringLoadingDialogFragment();

        Bundle args = new Bundle();
        // putInt unboxes the image, so a null image throws NullPointerException.
        args.putInt(KEY_IMAGE, image);
        args.putString(KEY_MESSAGE, message);
        args.putBoolean(KEY_CANCELABLE, cancelable);

        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R2.id.dialog_measure_loading_close_button)
    void closeButton() {
        dismiss();
        callback.onCancelClicked();
    }

    @OnClick(R2.id.dialog_measure_loading_cancel_button)
    void cancelButton() {
        dismiss();
        callback.onCancelClicked();
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {
        if (getArguments() != null) {
            // Restored from arguments here, so the values are available when loadViewData runs.
            imageResource = getArguments().getInt(KEY_IMAGE);
            message = getArguments().getString(KEY_MESSAGE);
            cancelable = getArguments().getBoolean(KEY_CANCELABLE);
        }
        // Adds no use case callbacks of its own.
        return super.initCallbacks();
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_measure_loading;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        mainView.setKeepScreenOn(true);

        if (!cancelable) {
            // INVISIBLE keeps the buttons' space, so the layout does not shift.
            closeButton.setVisibility(View.INVISIBLE);
            cancelButton.setVisibility(View.INVISIBLE);
        }

        messageTextView.setText(message);
        // Without arguments imageResource is still null here, and unboxing it throws.
        imageView.setImageResource(imageResource);
    }

    @Override
    public boolean backPressed() {
        // Back press only notifies; the dialog is not dismissed here.
        if (cancelable) {
            callback.onCancelClicked();
        }
        // True in both cases, so a back press is always consumed.
        return true;
    }

    /**
     * Implemented by the host that handles cancellation from the buttons or back.
     */
    public interface Callback extends BaseCallback {
        void onCancelClicked();
    }
}
