/*
 * Dialog that runs a blood measurement through the health monitor manager. The user picks a test
 * paper code from a spinner whose first entry is a prompt. Picking a real code sets that paper and
 * starts measuring; picking the prompt stops it. The public onMeasureEvent, onMeasureResult and
 * onMeasureError methods update the message and progress bar. A result is converted by the
 * subclass into a BloodMeasure, handed to the callback, and the dialog then closes. Subclasses
 * supply the title, the measure listener, the list of codes and the conversion from DTO to
 * measure.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measuring;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.adapters.MultiSpinnerAdapter;
import com.pelbetor.cordova.plugin.logic.base.adapters.SpinnerModelViewItem;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.BloodMeasure;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.models.BloodMeasureDTO;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.BloodMeasureEventType;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.BloodMeasureFailType;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.BloodMeasureScaleType;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.bloodmeasure.measuring.model_views.TestPaperCodeSpinnerModelView;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringDialogViewController;

import java.util.ArrayList;

/**
 * The generic listener type is forwarded to the superclass. This class itself asks subclasses for
 * the listener through getMeasureListener.
 */
public abstract class BloodMeasuringDialogViewController<MeasureCallbackType extends HealthMonitorManager.MeasureListener> extends MeasuringDialogViewController<MeasureCallbackType,
BloodMeasuringDialogViewController.Callback>
{
    public interface Callback extends MeasuringDialogViewController.Callback 
    {
        /**
         * Called with the converted measure just before the dialog dismisses itself.
         */
        void onMeasureFinished(BloodMeasure bloodMeasure);
    }

    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.diagnostic_image)
    ImageView diagnosticImageView;
    
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    
    private MultiSpinnerAdapter adapter;
    
    /**
     * Bound to the main looper, so the delayed retries and dismissals posted by onMeasureError run
     * on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * Stays null while no code is chosen or the prompt is selected. Otherwise it holds the code
     * that onResume restarts with.
     */
    private String testPaperCode = null;
    /**
     * Serves both as the spinner's first entry and as the sentinel that the selected code is
     * compared against.
     */
    private String prompt = "Cod.";

    @Override
    protected int getContentView()
    {
        return R.layout.dialog_blood_measuring;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void prepareView()
    {
        super.prepareView();
        
        setTitle(getTitle());
        

        // Fixes the image height at 125 dp converted to pixels; for example, a density of 2.0
        // gives 250 px.
        diagnosticImageView.getLayoutParams().height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 125.0F, getResources().getDisplayMetrics());

        // The adapter must be set before fillListView, because addTestPaper writes into this
        // field.
        adapter = new MultiSpinnerAdapter(getActivity());
        spinner.setPadding(0, 0, 0, 0);
        spinner.setAdapter(adapter);
        
        fillListView(getTestPaperCodes());
        
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                TestPaperCodeSpinnerModelView modelView = ((TestPaperCodeSpinnerModelView) spinner.getSelectedItem());

                final String testPaperCode = modelView.getTestPaperCode();
                // Remembered for onResume, which starts the test again with it.
                BloodMeasuringDialogViewController.this.testPaperCode = prompt.equals(testPaperCode) ? null : testPaperCode;

                if (!prompt.equals(testPaperCode)) 
                {
                    healthMonitorManager.setTestPaper(testPaperCode);
                    
                    healthMonitorManager.startMeasure(getMeasureListener());
                } 
                else 
                {
                    healthMonitorManager.stopMeasure();

                    setMessage(getString(R.string.blood_measuring_insert_test_paper_code));
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
                setMessage(getString(R.string.blood_measuring_insert_test_paper_code));
            }
        });
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        
        // Each resume resets the shown value to the empty placeholder for the current scale.
        setValue(getEmptyMeasureSimbol());
        
        // With no code remembered, the dialog only asks for one. Otherwise it sets the same paper
        // again and restarts the measurement with a fresh listener.
        if (testPaperCode == null)
        {
            setMessage(getString(R.string.blood_measuring_insert_test_paper_code));
        }
        else
        {
            healthMonitorManager.setTestPaper(testPaperCode);

            healthMonitorManager.startMeasure(getMeasureListener());
        }
    }  
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // A retry or close still pending from onMeasureError must not run on a closed dialog.
        handler.removeCallbacksAndMessages(null);
    }
    
    protected abstract String getTitle();
    
    protected abstract HealthMonitorManager.MeasureListener getMeasureListener();
    
    protected abstract ArrayList<String> getTestPaperCodes();
    
    protected abstract BloodMeasure getBloodMeasure(BloodMeasureDTO bloodMeasureDTO);
    
    /**
     * The progress bar is hidden first, so it is visible only while a blood sample is being
     * detected. Event types not listed leave the message unchanged.
     */
    public void onMeasureEvent(BloodMeasureEventType eventType)
    {
        progressBar.setVisibility(View.INVISIBLE); 
        
        switch (eventType) {
            case EVENT_PAPER_IN: 
                
                setMessage(getString(R.string.blood_measuring_test_paper_inserted));
                break;

            case EVENT_PAPER_READ:
                
                setMessage(getString(R.string.blood_measuring_insert_blood));
                break;

            case EVENT_BLOOD_SAMPLE_DETECTING:
                
                progressBar.setVisibility(View.VISIBLE);
                setMessage(getString(R.string.blood_measuring_waiting));
                break;
            default:
                break;
        }
    }

    /**
     * The value is shown in the manager's current scale. The callback then receives the measure
     * before dismiss closes the dialog.
     */
    public void onMeasureResult(BloodMeasureDTO bloodMeasureDTO)
    {
        progressBar.setVisibility(View.INVISIBLE); 

        BloodMeasure bloodMeasure = getBloodMeasure(bloodMeasureDTO);
        
        setValue(bloodMeasure.getFormattedMeassure(healthMonitorManager.getBloodMeasureScaleType()));
        
        callback.onMeasureFinished(bloodMeasure);
        
        dismiss();
    }
    
    /**
     * Only the MG scale gets the mg-specific placeholder. Every other value, null included since
     * MG.equals(null) is false, gets the generic one.
     */
    protected String getEmptyMeasureSimbol() 
    {
        if (BloodMeasureScaleType.MG.equals(healthMonitorManager.getBloodMeasureScaleType()))
        {
            return getString(R.string.blood_measure_empty_mg);        
        }
        else
        {
            return getString(R.string.blood_measure_empty);
        }
    }

    /**
     * The outcome depends on the failure reason. An undefined manufacturer only asks for the code
     * again. Paper out, used paper and paper removed during testing restart the measurement after
     * 2000 ms. A missing module, a blood detection timeout and an unknown failure close the dialog
     * after 2000 ms. All delayed actions go through handler, so onDestroy can cancel them.
     */
    public void onMeasureError(BloodMeasureFailType reason)
    {
        progressBar.setVisibility(View.INVISIBLE); 
        
        switch (reason) {
            case PAPER_MANUFACTURER_NOT_DEFINED:
                setMessage(getString(R.string.blood_measuring_insert_test_paper_code));
                break;

            case PAPER_MODULE_NOT_EXIST:
                setMessage(getString(R.string.blood_measuring_not_exists));
                
                handler.postDelayed(() -> {
                    dismiss();
                }, 2000);
                break;

            case PAPER_OUT:
                setMessage(getString(R.string.blood_measuring_insert_test_paper));
                
                handler.postDelayed(() -> {
                    healthMonitorManager.startMeasure(getMeasureListener());
                }, 2000);
                break;

            case PAPER_USED:
                setMessage(getString(R.string.blood_measuring_used_test_paper));
                
                handler.postDelayed(() -> {
                    healthMonitorManager.startMeasure(getMeasureListener());
                }, 2000);
                break;

            case TESTING_PAPER_OUT:
                setMessage(getString(R.string.blood_measuring_out_measuring_test_paper));
                
                handler.postDelayed(() -> {
                    healthMonitorManager.startMeasure(getMeasureListener());
                }, 2000);
                break;

            case TIMEOUT_FOR_DETECT_BLOOD_SAMPLE:
                setMessage(getString(R.string.blood_measuring_timeout));

                handler.postDelayed(() -> {
                    dismiss();
                }, 2000);
                break;

            case UNKNOW:
                setMessage(getString(R.string.blood_measuring_unknow));
                
                handler.postDelayed(() -> {
                    dismiss();
                }, 2000);
                break;
        }
    }
    
    /**
     * The prompt always sits at position 0, followed by the codes in list order. An empty list
     * leaves only the prompt.
     */
    private void fillListView(ArrayList<String> testPaperCodes) 
    {
        addTestPaper(new TestPaperCodeSpinnerModelView(getActivity(), prompt));

        for (String testPaperCode : testPaperCodes) 
        {
            addTestPaper(new TestPaperCodeSpinnerModelView(getActivity(), testPaperCode));
        }
    }

    public void addTestPaper(SpinnerModelViewItem modelView)
    {
        this.adapter.add(modelView);
    }

    /**
     * Positions include the prompt, so position 1 selects the first test paper code.
     */
    public void selectedTestPaper(int position)
    {
        spinner.setSelection(position);
    }
}
