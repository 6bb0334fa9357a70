/*
 * Drives the otoscope home screen: it loads the last otoscope measure through a loader-backed use
 * case, shows that measure's date and thumbnail, and hands navigation to the host through
 * Callback. The load is restarted on every resume, configuration change and retry, and its success
 * handler fills the views and hides the loading dialog. The take-measure button may first show a
 * one-time tutorial, and otherwise calls goToTakeMeasure on the host. A takeMeasure flag read from
 * the arguments makes the first successful load go straight to taking a measure.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.home;

import android.app.Fragment;
import android.content.Intent;
import android.content.Loader;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.OtoscopeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.managers.LocaleManager;
import com.pelbetor.cordova.plugin.logic.managers.PermissionsManager;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastOtoscopeUseCase;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringLoadingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.MeasureTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.TutorialDialogFactory;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.MeasurePhotoDialogFragment;

import java.util.Collection;
import java.util.Date;

public class OtoscopeHomeViewController extends BaseViewController<OtoscopeHomeViewController.Callback>
        implements PermissionsManager.PermissionsCallback, MeasureTutorialDialogFragment.Callback,
        MeasuringLoadingDialogFragment.Callback {

    /**
     * Argument key for the boolean that newInstance stores and initCallbacks reads once.
     */
    protected static final String ARG_MEASURE = "arg_take_measure";

    @BindView(R.id.measure_home_tutorial_button) View tutorialButton;
    @BindView(R.id.otoscope_imageview) View otoscopeImageview;
    @BindView(R.id.otoscope_zoom_imageview) View otoscopeZoomImageview;
    @BindView(R.id.otoscope_picture_imageview) ImageView otoscopePictureImageview;
    @BindView(R.id.measure_home_last_date_text_view) TextView lastDayTextView;

    /**
     * Last loaded measure; it stays null until a load returns one, and while null the tutorial is
     * offered and the picture tap does nothing.
     */
    protected OtoscopeData measure;
    private UseCaseCallbackImpl getLastMeasureUseCaseCallback;
    protected User user;
    protected TimeManager timeManager;

    /**
     * Set once the tutorial popup has been shown, so later taps on the take button connect
     * directly.
     */
    boolean tutorialShowed = false;
    protected boolean takeMeasure=false;

    public static OtoscopeHomeViewController newInstance(boolean takeMeasure) {
        OtoscopeHomeViewController otoscopeHomeViewController;
        otoscopeHomeViewController = new OtoscopeHomeViewController();
        Bundle args;
        args = new Bundle();
        args.putBoolean(ARG_MEASURE, takeMeasure);
        otoscopeHomeViewController.setArguments(args);
        return otoscopeHomeViewController;
    }


    @Override
    protected UseCaseCallback[] initCallbacks() {
        // The flag is removed after it is read, so a later call finds no key and resets
        // takeMeasure to false instead of starting a second measure.
        if (getArguments() != null) {
            takeMeasure =getArguments().getBoolean(ARG_MEASURE,false);
            getArguments().remove(ARG_MEASURE);
        }
        // The callback is kept in a field because stopLoader and execute need the same instance
        // each time the load is restarted.
        return new UseCaseCallback[]{getLastMeasureUseCaseCallback= new GetLastOtoscopeUsecaseCallbackImpl(this, genericErrorHandler)};
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stopping before executing restarts the loader, so the views are refilled with fresh data
        // rather than a cached result.
        useCaseHandler.stopLoader(getLastMeasureUseCaseCallback);
        useCaseHandler.execute(getLastMeasureUseCaseCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The loading dialog shown here is hidden by onSuccess, except when takeMeasure is set,
        // where onSuccess connects instead.
        dialogManager.showLoadingFragment();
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
    protected void loadViewData() {
        super.loadViewData();
        // onSuccess formats the measure date with this, so it must be created before a measure
        // arrives.
        timeManager= new TimeManager(getActivity(),new LocaleManager(getActivity()));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void connect() {
        callback.goToTakeMeasure();
    }

    ////////////////////////////
    //  DialogManagerHandler  //
    ////////////////////////////
    @Override
    public void onCancelClicked() {
        callback.onBackClick();
    }

    //When a Generic Alert Dialog single click button is clicked
    @Override
    public void onGenericDialogSingleClick(String dialogTag) {
        super.onGenericDialogSingleClick(dialogTag);
    }
    //When a Generic Alert Dialog left click button is clicked
    @Override
    public void onGenericDialogLeftClick(String dialogTag) {
        super.onGenericDialogLeftClick(dialogTag);
        // The left button of the generic dialog also leaves the screen through the host.
        callback.onBackPressed();
    }
    //When a Generic Alert Dialog right click button is clicked
    @Override
    public void onGenericDialogRightClick(String dialogTag) {
        super.onGenericDialogRightClick(dialogTag);
    }


    //////////////////
    //  Activities  //
    //////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    public void onMeasureError(MeasureFailType reason) {
    }
    ///////////////////////
    //  On click events  //
    ///////////////////////
    @Override
    public void onTutorialFinish(boolean connect) {
        // The tutorial reports whether the user chose to continue; only then does the flow go on
        // to taking a measure.
        if (connect) {
            connect();
        }
    }
    protected boolean showTutorial() {
        // Because measure starts null, the tutorial is also offered when the button is tapped
        // before the first load finishes.
        return measure == null;
    }
    @OnClick(R.id.measure_home_title_text_view)
    void onBackClick() {
        callback.onBackClick();
    }
    @OnClick(R.id.measure_home_take_button)
    public void onConnect() {
        // Example: on the first tap with no saved measure and a tutorial available, the tutorial
        // is shown and nothing connects; any later tap connects at once.
        if(!tutorialShowed) {
            MeasureTutorialDialogFragment tutorial = TutorialDialogFactory.getDialog(OperativeType.OTOSCOPE, true);
            if (showTutorial() && tutorial != null) {
                tutorialShowed = true;
                dialogManager.showPopUpFragment(tutorial, MeasureTutorialDialogFragment.class.getSimpleName());
            } else {
                connect();
            }
        }else{
            connect();
        }
    }
    @OnClick(R.id.measure_home_historic_button)
    @Optional
    void historicClick(){onHistoricalClicked();};
    @OnClick(R.id.otoscope_picture_imageview)
    void ImageClick(){
        // No photo to show until a measure has been loaded
        if (measure != null) {
            // The popup gets the full image URL, while the inline view shows only the thumbnail.
            dialogManager.showPopUpFragment(MeasurePhotoDialogFragment.newInstance(measure.getImageUrl()));
        }};
    @OnClick(R.id.measure_home_tutorial_button)
    void tutorialClick(){
        dialogManager.showPopUpFragment(TutorialDialogFactory.getDialog(OperativeType.OTOSCOPE, false));
    }

    ////////////
    //  Init  //
    ////////////
    @Override
    public int getContentView() {
        return R.layout.fragment_otoscope_home;
    }
    @Override
    public void prepareView() {
        super.prepareView();
        // The tutorial button is shown only when the factory has an otoscope tutorial to return.
        tutorialButton.setVisibility(TutorialDialogFactory.getDialog(OperativeType.OTOSCOPE, true)!=null?View.VISIBLE:View.GONE);
    }


    @Override
    public void onPermissionsRequested(int requestCode, Collection<String> grantedPermissions,
                                       Collection<String> notGrantedPermissions, Collection<String> permanentlyDeniedPermissions) {
    }

    public void setLastDayValueTextView(String text) {
        lastDayTextView.setText(text);
    }

    public void onHistoricalClicked() {
        callback.onHistoricalClick();
    }


    private class GetLastOtoscopeUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetLastOtoscopeUseCase.OkOutput, String> {
        GetLastOtoscopeUsecaseCallbackImpl(Fragment context, UseCaseCallback.ErrorHandler errorHandler) {
            super(context, errorHandler);
        }
        @Override
        public Loader<UseCaseResponse<GetLastOtoscopeUseCase.OkOutput, String>> onCreateLoader(int id, Bundle args) {
            // The loader comes from the use-case provider, and its response carries either an
            // OkOutput or an error string.
            return useCaseProvider.getGetLastOtoscopeUseCase();
        }

        @Override
        public void onSuccess(GetLastOtoscopeUseCase.OkOutput response) {

            super.onSuccess(response);
            // The flag is cleared after connecting, so later reloads only refresh the screen.
            if (takeMeasure){
                connect();
                takeMeasure=false;
            } else {
                dialogManager.hideLoadingFragment();
            }

            // User and measure are replaced on every successful load, even when the new measure is
            // null.
            user = response.getUser();
            measure = response.getOtoscopeData();
            // With no measure, the date text and the placeholder image are left as they were.
            if (measure != null) {
                Date date = measure.getDate();
                setLastDayValueTextView(timeManager.toString(date, TimeManager.TimeFormat.DDMMYYYY));

                imageManager.load(measure.getThumbnailUrl(),otoscopePictureImageview);
                // The placeholder image is hidden and the zoom view shown once a real picture is
                // loaded.
                otoscopeImageview.setVisibility(View.INVISIBLE);
                otoscopeZoomImageview.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(String error) {
            super.onError(error);
            // The error is shown to the user and also logged with the controller's tag.
            dialogManager.showErrorDialog(error, "Error");
            Log.i(LOG_TAG, "GetLastOtoscopeUseCase onError " + error);
        }
    }


    ///////////////
    //  PUBLIC   //
    ///////////////

    //Activity callback
    // to be implemented by the owner of this view (Activity)
    public interface Callback extends BaseCallback {
        void onBackClick();
        /**
         * Its boolean result is ignored by this controller.
         */
        boolean onBackPressed();
        void onHistoricalClick();
        void goToTakeMeasure();
    }
}
