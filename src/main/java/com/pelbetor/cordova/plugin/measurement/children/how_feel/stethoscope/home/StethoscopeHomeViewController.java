/*
 * Home screen of the stethoscope measurement, a fragment that loads the user and the last stored
 * recording, then drives connecting to the device and taking a new recording. Two flags come in
 * through the arguments. newStethoscope picks which fragment manager is created in
 * onActivityCreated. That manager then receives connection, permission, activity-result and
 * dialog-button events. Every resume reruns the last-recording use case. On success it either
 * connects at once, when opened with takeMeasure, or hides the loading dialog. Successful
 * connection opens a measuring dialog, finishing opens a success dialog, and redo reopens the
 * measuring dialog with true. Many methods use stethoFragmentManager, so onActivityCreated must
 * already have run.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.home;

import android.app.Fragment;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethoscopeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.user.User;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.managers.PermissionsManager;
import com.pelbetor.cordova.plugin.logic.managers.StethoFragmentManager;
import com.pelbetor.cordova.plugin.logic.managers.StethoMeFragmentManager;
import com.pelbetor.cordova.plugin.logic.managers.StethoscopeFragmentManager;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.use_cases.measure_cases.GetLastStethoscopeUseCase;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringLoadingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.MeasureTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.TutorialDialogFactory;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measure_success.StethoscopeSuccessDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoMeMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoMeOnDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoscopeMeasuringDialogViewController;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring.StethoscopeOnDialogViewController;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;

import java.util.Collection;

public class StethoscopeHomeViewController extends BaseViewController<StethoscopeHomeViewController.Callback> implements
        PermissionsManager.PermissionsCallback,
        StethoMeOnDialogViewController.Callback,
        StethoscopeOnDialogViewController.Callback,
        StethoMeMeasuringDialogViewController.Callback,
        StethoscopeSuccessDialogViewController.Callback,
        StethoFragmentManager.Callback,
        MeasureTutorialDialogFragment.Callback,
        MeasuringLoadingDialogFragment.Callback {

    /**
     * Navigation the hosting screen must provide: going back, the back-press action and opening
     * the history list.
     */
    public interface Callback extends BaseCallback {
        void onBackClick();

        boolean onBackPressed();

        void onHistoricalClick();

    }

    /**
     * Argument keys read in initCallbacks. ARG_MEASURE is removed after reading, while
     * ARG_NEW_STETHOSCOPE stays.
     */
    protected static final String ARG_MEASURE = "arg_take_measure";
    protected static final String ARG_NEW_STETHOSCOPE = "newStethoscope";

    /**
     * Last stored recording from the use case. It is null until a load succeeds, or when there is
     * none, and that makes showTutorial true.
     */
    protected StethoscopeData measure;
    @BindView(R2.id.measure_home_tutorial_button)
    View tutorialButton;
    /**
     * Only ever set to true, at the automatic tutorial, so onConnect shows that tutorial at most
     * once per fragment instance.
     */
    boolean tutorialShowed = false;

    private UseCaseCallbackImpl getLastMeasureUseCaseCallback;
    private StethoFragmentManager stethoFragmentManager;
    protected User user;

    /**
     * Consumed in onSuccess: after the first automatic connect it is set back to false, so later
     * resumes do not reconnect.
     */
    protected boolean takeMeasure = false;
    protected boolean newStethoscope = false;

    /**
     * For example, newInstance(true, false) makes a controller that uses the StethoMe manager and
     * connects as soon as the first load succeeds.
     */
    public static StethoscopeHomeViewController newInstance(final boolean takeMeasure, final boolean newStethoscope) {
        final StethoscopeHomeViewController controller = new StethoscopeHomeViewController();
        final Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_MEASURE, takeMeasure);
        bundle.putBoolean(ARG_NEW_STETHOSCOPE, newStethoscope);
        controller.setArguments(bundle);
        return controller;
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {
        if (getArguments() != null) {
            takeMeasure = getArguments().getBoolean(ARG_MEASURE, false);
            newStethoscope = getArguments().getBoolean(ARG_NEW_STETHOSCOPE, false);
            // Removing ARG_MEASURE means a later read of the same arguments gives the default
            // false, so auto-connect happens once. newStethoscope is kept, so the device type
            // stays the same.
            getArguments().remove(ARG_MEASURE);
        }

        // The field is assigned inside the array so that onResume and retryUseCase can stop and
        // rerun this same callback.
        return new UseCaseCallback[]{ getLastMeasureUseCaseCallback = new GetLastStethomeUsecaseCallbackImpl(this, genericErrorHandler)};
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The flag must already be read from the arguments here; if it is still false, the
        // StethoMe manager is chosen.
        if(newStethoscope){
            stethoFragmentManager = new StethoscopeFragmentManager(this, managersProvider, dialogManager, this);
        } else {
            stethoFragmentManager = new StethoMeFragmentManager(this, managersProvider, dialogManager, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stops this callback's loader and then runs it again, so every resume reloads the user
        // and the last recording.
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
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the device manager when the fragment leaves the screen; this needs the manager
        // created in onActivityCreated.
        stethoFragmentManager.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stethoFragmentManager.onDestroy();
    }

    public void connect() {
        // Connecting is delegated entirely to the manager, which reports back through
        // onConnecting, onConnected or onMeasureError.
        stethoFragmentManager.connect();
    }

    @Override
    public void onCancelClicked() {
        stethoFragmentManager.onStethoCancelClicked();
    }

    @Override
    public void onConnecting() {
        Log.d(LOG_TAG, "onConnecting!");
    }

    @Override
    public void onStethoMeUpdateFail() {
        // A failed device update leaves the screen through the host's back action.
        callback.onBackClick();
    }

    //Connection
    @Override
    public void onConnected() {
        Log.d(LOG_TAG, "onConnected!");
        // Opens the measuring dialog for the chosen device. The false argument marks a first
        // attempt, where onMeasureRedo passes true.
        if(newStethoscope){
            final StethoscopeMeasuringDialogViewController dialog = StethoscopeMeasuringDialogViewController.newInstance(false);
            dialog.setDependencies(managersProvider);
            dialogManager.showPopUpFragment(dialog);
        } else {
            final StethoMeMeasuringDialogViewController dialog = StethoMeMeasuringDialogViewController.newInstance(false);
            dialog.setDependencies(managersProvider);
            dialogManager.showPopUpFragment(dialog);
        }
    }

    //region STETHO::: ERRORES y OTROS

    @Override
    public void onMeasureError(MeasureFailType reason) {
        stethoFragmentManager.onMeasureError(reason);
    }

    @Override
    public void onGenericDialogSingleClick(String tag) {
        super.onGenericDialogSingleClick(tag);
        stethoFragmentManager.onGenericDialogSingleClick(tag);
    }

    @Override
    public void onGenericDialogLeftClick(String tag) {
        super.onGenericDialogLeftClick(tag);
        // Only the update-available dialog's left button goes to the manager. A left click on a
        // dialog with any other tag leaves the screen, and the boolean returned by onBackPressed
        // is ignored.
        if("updated_available_dialog".equals(tag)) {
            stethoFragmentManager.onGenericDialogLeftClick(tag);
        }else {
            callback.onBackPressed();
        }
    }

    @Override
    public void onGenericDialogRightClick(String tag) {
        super.onGenericDialogRightClick(tag);
        stethoFragmentManager.onGenericDialogRightClick(tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on unchanged so the manager can handle results of activities it started.
        stethoFragmentManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsRequested(int requestCode, Collection<String> grantedPermissions, Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
        stethoFragmentManager.onPermissionsRequested(requestCode, grantedPermissions, deniedPermissions, neverAskPermissions);
    }
    //endregion STETHO::: ERRORES y OTROS

    //region STETHO::: OnDialogCallback

    //region StethoMe
    @Override
    public void onStethoMeConnectClicked() {
        stethoFragmentManager.onStethoMeConnectClicked();
    }
    @Override
    public void onTutorialFinish(final boolean showConnectDialog) {
        // Connects only when the tutorial asks for it; otherwise closing the tutorial just returns
        // to this screen.
        if (showConnectDialog) {
            connect();
        }
    }
    @Override
    public void onStethoCancelClicked() {
        // Tells the manager about the cancel first, then leaves the screen.
        stethoFragmentManager.onStethoCancelClicked();
        callback.onBackPressed();
    }

    //endRegion StethoMe

    //endRegion OnDialogCallback

    //region MeasuringDialogCallback
    @Override
    public void onMeasureFinished() {
        // Stops the manager before the success dialog opens. That dialog always gets the StethoMe
        // manager, whichever device type this screen uses.
        stethoFragmentManager.stop();
        final StethoscopeSuccessDialogViewController dialog = new StethoscopeSuccessDialogViewController();
        dialog.setDependencies(managersProvider.getStethoMeManager());
        dialogManager.showPopUpFragment(dialog);
    }

    @Override
    public void onMeasureCancelled() {
        callback.onBackPressed();
    }

    @Override
    public void onMeasureRedo() {
        // Reopens the same kind of measuring dialog as onConnected, but with true, marking a
        // repeated attempt.
        if(newStethoscope){
            final StethoscopeMeasuringDialogViewController dialog = StethoscopeMeasuringDialogViewController.newInstance(true);
            dialog.setDependencies(managersProvider);
            dialogManager.showPopUpFragment(dialog);
        } else {
            final StethoMeMeasuringDialogViewController dialog = StethoMeMeasuringDialogViewController.newInstance(true);
            dialog.setDependencies(managersProvider);
            dialogManager.showPopUpFragment(dialog);
        }
    }
    //endregion MeasuringDialogCallback


    protected boolean showTutorial(){
        // True whenever no recording is loaded, which includes the time before the first load has
        // returned.
        return measure == null;
    }

    @OnClick(R2.id.measure_home_title_text_view)
    void onBackClick() {
        callback.onBackClick();
    }

    @OnClick(R2.id.measure_home_take_button)
    public void onConnect() {
        // For example, on the first tap with no previous recording and a tutorial for this device,
        // the tutorial opens and the flag is set. Its finish may then connect through
        // onTutorialFinish. Later taps go straight to the manager.
        if (!tutorialShowed) {
            final MeasureTutorialDialogFragment dialog = TutorialDialogFactory.getDialog(OperativeType.STETHOSCOPE, true, newStethoscope);

            // If the factory has no tutorial for this device, or a recording already exists, the
            // tap connects directly, and the flag stays false.
            if (showTutorial() && dialog != null) {
                tutorialShowed = true;
                dialogManager.showPopUpFragment(dialog,MeasureTutorialDialogFragment.class.getSimpleName());
            } else {
                onStethoMeConnectClicked();
            }

        } else {
            onStethoMeConnectClicked();
        }
    }

    /**
     * The historic button may be missing from the layout, so its click binding is optional.
     */
    @Optional
    @OnClick(R2.id.measure_home_historic_button)
    void historicClick() {
        onHistoricalClicked();
    }
    @OnClick(R2.id.measure_home_tutorial_button)
    void tutorialClick() {
        // This passes false as the second factory argument, where the automatic tutorial passes
        // true. prepareView hides this button when the factory returns null, so a tap here only
        // happens with a non-null dialog.
        dialogManager.showPopUpFragment(TutorialDialogFactory.getDialog(OperativeType.STETHOSCOPE, false, newStethoscope));
    }

    // PLUMBING
    @Override
    public int getContentView() {
        return R.layout.fragment_stethoscope_home;
    }

    @Override
    public void prepareView() {
        super.prepareView();
        // Shows the tutorial button only when the factory has a tutorial for this device type.
        tutorialButton.setVisibility(TutorialDialogFactory.getDialog(OperativeType.STETHOSCOPE, false, newStethoscope) != null ? View.VISIBLE : View.GONE);
    }

    public void onHistoricalClicked() {
        callback.onHistoricalClick();
    }


    /**
     * Logic -> UI callback for processed GetLastStethoscopeUseCase response.
     */
    private class GetLastStethomeUsecaseCallbackImpl extends UseCaseCallbackImpl<Void, GetLastStethoscopeUseCase.OkOutput, String> {
        GetLastStethomeUsecaseCallbackImpl(final Fragment context, final ErrorHandler errorHandling) {
            super(context, errorHandling);
        }

        @Override
        public Loader<UseCaseResponse<GetLastStethoscopeUseCase.OkOutput, String>> onCreateLoader(int id, Bundle args) {
            // The loader is the use case itself, taken from the provider of the enclosing
            // controller.
            return StethoscopeHomeViewController.this.useCaseProvider.getGetLastStethoscopeUseCase();
        }

        @Override
        public void onSuccess(GetLastStethoscopeUseCase.OkOutput okOutput) {
            super.onSuccess(okOutput);
            // Opened with takeMeasure: connect once and clear the flag, so later resumes only hide
            // the loading dialog.
            if (takeMeasure) {
                connect();
                takeMeasure = false;
            } else {
                dialogManager.hideLoadingFragment();
            }
            // The user and the recording are stored after the branch above, so showTutorial sees
            // the new value from here on.
            user = okOutput.getUser();
            measure = okOutput.getStethoscopeData();
        }

        @Override
        public void onError(String errorData) {
            super.onError(errorData);
            // Shows the error text in a dialog titled "Error" and logs it.
            dialogManager.showErrorDialog(errorData, "Error");
            Log.i(LOG_TAG, "GetLastWeightUseCase onError " + errorData);
        }
    }

    @Override
    public boolean onConnectionFail(ConnectionFailType reason) {
        // Returns false and does nothing else for any connection failure reason.
        return false;
    }

}
