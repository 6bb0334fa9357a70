/*
 * Shows a live weight reading while a measurement runs and reports the outcome through Callback.
 * onResume starts measuring with this controller as the listener, and onStop stops it, so each
 * visible period runs its own session. Every result rewrites the value text, and a result flagged
 * final is handed to the callback before dismiss(). An error is passed on and the dialog is
 * dismissed. setDependencies must be called before the dialog resumes, because every lifecycle and
 * button method dereferences iWeightManager.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.measuring;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.Weight;
import com.pelbetor.cordova.plugin.logic.iweight.IWeightManager;
import com.pelbetor.cordova.plugin.logic.iweight.models.WeightDTO;
import com.pelbetor.cordova.plugin.logic.iweight.types.WeightFailType;

public class WeightMeasuringDialogViewController extends BaseDialogViewController<WeightMeasuringDialogViewController.Callback>implements IWeightManager.WeightListener {

    protected IWeightManager iWeightManager;

    @BindView(R.id.measure_value_text_view)
    TextView valueTextView;
    @BindView(R.id.measuring_message_textview)
    TextView messageTextView;

    @SuppressWarnings("unused")
    @OnClick(R.id.measuring_close_button)
    void closeButton() {
        // The close and cancel buttons behave identically: stop the measurement, drop the scale
        // connection, then dismiss.
        iWeightManager.stopMeasure();
        iWeightManager.disconnect();
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.measuring_cancel_button)
    void cancelButton() {
        iWeightManager.stopMeasure();
        iWeightManager.disconnect();
        dismiss();
    }

    public void setDependencies(IWeightManager dependency) {
        iWeightManager = dependency;
    }

    @Override
    protected void loadViewData() {
        // Keeps the display awake while a reading is in progress.
        mainView.setKeepScreenOn (true);
    }


    @Override
    public void onResume() {
        super.onResume ();

        // Paired with stopMeasure in onStop, so returning to the dialog starts a fresh measurement
        // with this controller as listener.
        iWeightManager.startMeasure (this);
    }

    @Override
    public void onStop() {
        super.onStop ();
        // Only stops measuring; unlike the buttons it does not disconnect, so the connection
        // survives the dialog going to the background.
        iWeightManager.stopMeasure ();
    }

    @Override
    public void onDestroy() {

        super.onDestroy ();

    }

    //region BaseDialogViewController
    @Override
    protected int getContentView() {
        return R.layout.dialog_weight_measuring;
    }
    //endregion

    //region IWeightManager.WeightListener


    @Override
    public void onMeasureError(WeightFailType reason) {
        // The callback is told before dismiss(), the same order used for a final result.
        callback.onMeasureError (reason);
        dismiss ();
    }

    @Override
    public void onMeasureResult(WeightDTO weightDTO) {

        Weight weight = Weight.createFromDTO(weightDTO);
        // The weight_with_simbol resource must contain one string placeholder, which receives the
        // formatted weight.
        setValue (java.lang.String.format(getString(R.string.weight_with_simbol), weight.getFormattedWeight()));

        // Intermediate readings only update the text; only a reading marked final ends the dialog.
        if (weightDTO.isFinalValue ()) {
            callback.onMeasureFinished (Weight.createFromDTO (weightDTO));
            dismiss ();
        }

    }
    //endregion

    public void setValue(String value){
        // The value view is bound as optional, so it may be null if the layout lacks it or after
        // unbind.
        if (valueTextView != null ){
            valueTextView.setText (value);
        }
    }

    public void setMessage(String value){
        // Unlike setValue there is no null check; the message view is bound as required but is set
        // to null by unbind.
        messageTextView.setText (value);
    }


    //region Public Interface
    public interface Callback extends BaseCallback {
        void onMeasureFinished(Weight weight);
        void onMeasureError(WeightFailType reason);
    }
    //endregion
}
