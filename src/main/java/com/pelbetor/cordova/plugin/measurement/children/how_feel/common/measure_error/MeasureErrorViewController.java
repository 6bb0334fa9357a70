/*
 * Shows a failed-measurement screen with a title, an error message and a value layout chosen by a
 * subclass, and offers repeat and back actions. prepareView inflates the layout named by
 * getLayoutValueId into the value container. The repeat button calls
 * Callback.measureRepeatMeasure. The back button and the title button both go through
 * onBackClicked to Callback.measureErrorBack.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measure_error;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;

public abstract class MeasureErrorViewController<NavigatorType extends MeasureErrorViewController.Callback> extends BaseViewController<NavigatorType> {
    @BindView(R.id.measure_error_title_text_view)
    Button titleTextButton;
    @BindView(R.id.measure_error_message_text_view)
    TextView messageTextView;
    @BindView(R.id.measure_error_value_container)
    ViewGroup measureContainerView;

    @Override
    public int getContentView() {
        return R.layout.fragment_measure_error;
    }

    @Override
    public void prepareView() {
        super.prepareView();

        // The subclass layout is inflated without a parent and then added to the container below.
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View valueLayout = li.inflate(getLayoutValueId(), null);
        TextView measureValueTextView = valueLayout.findViewById(R.id.measure_value_text_view);

        measureContainerView.addView(valueLayout);
    }

    public void setErrorMessage(String errorMessage) {
        messageTextView.setText(errorMessage);
    }

    protected abstract int getLayoutValueId();

    @OnClick(R.id.measure_error_repeat_button)
    void repeatClick() {
        onRepeatClicked();
    }

    public void onRepeatClicked() {
        callback.measureRepeatMeasure();
    }

    @OnClick(R.id.measure_error_back_button)
    void backClick() {
        onBackClicked();
    }

    /**
     * The title is a Button and serves as a second back control.
     */
    @OnClick(R.id.measure_error_title_text_view)
    void onBackClick() {
        onBackClicked();
    }

    public void onBackClicked() {
        callback.measureErrorBack();
    }

    public void setTitle(String text) {
        titleTextButton.setText(text);
    }

    /**
     * Implemented by the host to leave this screen either by measuring again or by going back.
     */
    public interface Callback extends BaseCallback {
        void measureRepeatMeasure();

        void measureErrorBack();
    }
}
