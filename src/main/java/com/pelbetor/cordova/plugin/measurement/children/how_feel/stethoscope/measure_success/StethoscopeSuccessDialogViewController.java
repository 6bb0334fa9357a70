/*
 * Shows the outcome of a finished lung examination in a dialog and decides whether the stethoscope
 * connection should stay open. When the view data loads, it pulls one result from the StethoMe
 * manager and hands it to both the detailed and summary result views. It then colours a header by
 * the result's UI state and inflates one legend row per visible legend item. Cancel and redo each
 * dismiss the dialog and report to the callback. setDependencies must be called before the dialog
 * loads, since loading and cancelling both use the manager.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measure_success;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;
import com.pelbetor.cordova.plugin.logic.stethome.StethoMeManager;
import com.stethome.examination.LungsExaminationResult;
import com.stethome.ui.LungsDetailedResultView;
import com.stethome.ui.LungsSummaryResultView;

import java.util.List;
import java.util.Objects;

public class StethoscopeSuccessDialogViewController extends BaseDialogViewController<StethoscopeSuccessDialogViewController.Callback> {

    @BindView(R2.id.stethome_success_subtitle_textview) TextView tvResultHeader;
    @BindView(R2.id.stethome_success_lungsdetailedresultview)    LungsDetailedResultView detailedResult;
    @BindView(R2.id.stethome_success_lungssummaryresultview) LungsSummaryResultView summaryResult;
    @BindView(R2.id.stethome_success_llLegend)                  LinearLayout llLegend;
    @BindView(R2.id.measuring_redo_button) Button redoButton;

    /**
     * Supplied through setDependencies and read by loadViewData and cancelButton, so it must be
     * set before either runs or they throw a NullPointerException.
     */
    protected StethoMeManager stethoMeManager;

    @OnClick(R2.id.measuring_cancel_button)
    void cancelButton() {
        // Dismisses first, then asks for the device link to be closed, and only then notifies the
        // callback.
        dismiss();
        stethoMeManager.disconnect();
        callback.onMeasureCancelled();
    }

    @OnClick(R2.id.measuring_redo_button)
    void redoButton() {
        // Unlike cancel, redo leaves the connection open so the caller can record again with the
        // same device.
        dismiss();
        callback.onMeasureRedo();
    }


    public void setDependencies(StethoMeManager stethoMeManager) {
        this.stethoMeManager = stethoMeManager;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_stethome_success;
    }


    @Override
    protected void loadViewData() {
        // Keeps the screen awake while the result is on display.
        mainView.setKeepScreenOn(true);

        //Get Results
        LungsExaminationResult result = stethoMeManager.getResults();

        //Set Detailed results
        detailedResult.showExaminationResult(result);

        //Set Summary results
        summaryResult.showExaminationResult(result);

        //Set Header
        LungsExaminationResult.UiStates uiState = result.getUiState();
        // A null state skips the switch, and so does any state not listed, leaving the header text
        // and colour as the layout defines them. NotConfident and ImportantAlarm share red but use
        // different text.
        if (uiState != null) {
            switch (uiState) {
                case NotConfident:
                    tvResultHeader.setText(getString(R.string.stethoscope_no_result));
                    tvResultHeader.setTextColor(ContextCompat.getColor(getActivity(),R.color.red));
                    break;
                case NoAlarm:
                    tvResultHeader.setText(getString(R.string.stethoscope_no_alarm_result));
                    tvResultHeader.setTextColor(ContextCompat.getColor(getActivity(),R.color.green));
                    break;
                case MediumAlarm:
                    tvResultHeader.setText(getString(R.string.stethoscope_medium_alarm_result));
                    tvResultHeader.setTextColor(ContextCompat.getColor(getActivity(),R.color.orange));
                    break;
                case ImportantAlarm:
                    tvResultHeader.setText(getString(R.string.stethoscope_important_alarm_result));
                    tvResultHeader.setTextColor(ContextCompat.getColor(getActivity(),R.color.red));
                    break;
                default:
                    break;
            }
        }

        //Set Legend
        List<LungsExaminationResult.LungsResultLegendItem> legendItems = result.getVisibleLegendItems();
        // Rows are inflated with attachToRoot false and added by hand at the end of each pass, so
        // llLegend keeps them in the order of getVisibleLegendItems. An empty list adds no rows.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (LungsExaminationResult.LungsResultLegendItem item : legendItems) {
            View child = inflater.inflate(R.layout.lungs_simple_legend_item, llLegend, false);
            ImageView ivIcon = child.findViewById(R.id.ivIcon);
            Activity activity = getActivity();
            // Throws a NullPointerException if the dialog is no longer attached to an activity,
            // before any drawable is looked up.
            Objects.requireNonNull(activity);
            ivIcon.setImageDrawable(AppCompatResources.getDrawable(activity, item.getDrawable()));



            TextView tvText = child.findViewById(R.id.tvText);
            // The item's text is resolved to a string and matched on English substrings in order,
            // and the first match wins. A text holding both "no abnormal" and "abnormal
            // auscultation sounds" gets the no-alarm wording. A text matching none keeps the row's
            // text view as inflated.
            String text = getString(item.getText());

            if (text.contains("no abnormal")) {
                tvText.setText(getString(R.string.stethoscope_no_alarm_result));
            } else if (text.contains("small number")) {
                tvText.setText(getString(R.string.stethoscope_medium_alarm_result));
            } else if (text.contains("abnormal auscultation sounds")) {
                tvText.setText(getString(R.string.stethoscope_important_alarm_result));
            } else if (text.contains("ERROR") || text.contains("impossible")) {
                tvText.setText(getString(R.string.stethoscope_bad_signal_error));
                // An error or impossible-recording row is the only path in this method that
                // reveals the redo button.
                redoButton.setVisibility(View.VISIBLE);
            }
            llLegend.addView(child);
        }

        // If any legend row revealed the redo button, the device stays connected for a retry.
        // Otherwise the connection is closed here once the results are shown.
        if(redoButton.getVisibility() != View.VISIBLE)
            stethoMeManager.disconnect();
    }




    /**
     * Implemented by whoever opens this dialog; each method is called right after the dialog is
     * dismissed.
     */
    public interface Callback extends BaseCallback {

        void onMeasureCancelled();
        void onMeasureRedo();
    }


}
