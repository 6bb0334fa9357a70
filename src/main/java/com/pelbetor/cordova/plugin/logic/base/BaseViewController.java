/*
 * A screen whose parts are set up in a fixed chain. setDependencies supplies the providers,
 * onAttach finds the host callback, and onCreate builds a DialogManager on the child fragment
 * manager with this screen as its generic dialog navigator. onViewCreated then builds the error
 * handler and runs the subclass hooks. Each onStart hands the callbacks from initCallbacks to the
 * UseCaseHandler. Child screens are swapped with replaceFragment and popped with resetStack, and
 * the generic dialog clicks arrive at the four empty navigator methods for subclasses to override.
 */
package com.pelbetor.cordova.plugin.logic.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelbetor.cordova.plugin.logic.managers.DialogManager;
import com.pelbetor.cordova.plugin.logic.managers.ImageManager;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseHandler;
import com.pelbetor.cordova.plugin.logic.use_cases.error_handler.GenericDialogErrorHandler;
import com.pelbetor.cordova.plugin.measurement.MeasurementInterface;

import androidx.core.content.ContextCompat;

import org.json.JSONException;

import java.util.Arrays;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: inflates getContentView() and binds it with ButterKnife. Once its view exists it gets
 * its error handler, then initCallbacks(), instanceNavigator(), prepareView() and loadViewData(), in
 * that order. Its children and its dialogs live in its own (child) fragment manager, so its dialogs
 * call it back.
 * setDependencies must be called before it is created.
 */
public abstract class BaseViewController<CallbackType extends BaseCallback> extends Fragment
        implements GenericDialogFragment.GenericDialogNavigator {

    private static final String LOG_LIFECYCLE_TAG = "LIFECYCLE";

    protected final String LOG_TAG = getClass().getSimpleName();

    /**
     * Found in onAttach unless already set. It stays null when no host implements BaseCallback, so
     * code that uses it has to allow for null.
     */
    protected CallbackType callback;
    protected MeasurementInterface delegate;
    protected UseCaseProvider useCaseProvider;
    protected UseCaseHandler useCaseHandler;
    protected ManagersProvider managersProvider;
    protected DialogManager dialogManager;
    protected ImageManager imageManager;
    protected UseCaseCallback.ErrorHandler genericErrorHandler;
    protected FragmentManager fragmentManager;
    protected View mainView;
    /**
     * Empty until the view is created. It then holds what initCallbacks returned and is handed to
     * the UseCaseHandler on every onStart.
     */
    private UseCaseCallback[] callbacks = {};
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Only stores the values. onCreate reads them to build the image manager and the
     * DialogManager, so values set after onCreate do not reach those.
     */
    public void setDependencies(MeasurementInterface delegate, UseCaseProvider useCaseProvider, UseCaseHandler useCaseHandler, ManagersProvider managersProvider) {
        this.delegate = delegate;
        this.useCaseProvider = useCaseProvider;
        this.useCaseHandler = useCaseHandler;
        this.managersProvider = managersProvider;
    }

    /** The host is the parent screen, else the activity, when it implements BaseCallback. */
    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        // A nested screen reports to its parent screen; a top-level screen reports to the
        // activity.
        Object host = getParentFragment() != null ? getParentFragment() : context;
        // A callback set earlier is kept. The cast is unchecked, so a host that implements a
        // different Callback is accepted here and fails only when a method of this screen's
        // Callback type is called on it.
        if (callback == null && host instanceof BaseCallback) {
            callback = (CallbackType) host;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(LOG_LIFECYCLE_TAG, "onCreate " + LOG_TAG);
        fragmentManager = getChildFragmentManager();
        // Without a managersProvider the image manager is null, and the DialogManager is built
        // with null.
        imageManager = managersProvider != null ? managersProvider.getImageManager() : null;
        dialogManager = new DialogManager(fragmentManager, this, delegate, useCaseHandler, useCaseProvider, imageManager);
        dialogManager.setGenericDialogNavigator(this);
    }

    protected abstract int getContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(getContentView(), container, false);
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new handler is built every time the view is created, from the activity, the delegate
        // and this screen's DialogManager.
        genericErrorHandler = new GenericDialogErrorHandler(getActivity(), delegate, dialogManager);
        // The callbacks are stored before the hooks run, so the next onStart hands exactly this
        // set to the handler.
        callbacks = initCallbacks();
        instanceNavigator();
        prepareView();
        loadViewData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (useCaseHandler != null) {
            // Skipped when no handler was set; it runs again on every start, not only the first.
            useCaseHandler.pendingLoaders(Arrays.asList(callbacks));
        }
    }

    @Override
    public void onDestroyView() {
        // The guard covers a view that was never created or was already unbound. Unbinding clears
        // the views ButterKnife bound, so bound fields must not be used after this.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Hook for the callbacks to pass to the UseCaseHandler; by default there are none.
     */
    protected UseCaseCallback[] initCallbacks() {
        return new UseCaseCallback[]{};
    }

    protected void instanceNavigator() {
    }

    public void prepareView() {
    }

    protected void loadViewData() {
    }

    public void retryUseCase() {
    }

    /** True when the screen handled back itself. */
    public boolean onBackPressed() {
        return false;
    }

    public void hideLoading() {
        // Needs onCreate to have run, because dialogManager is made there.
        dialogManager.hideLoadingFragment();
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        // Passes the result straight to the PermissionsManager, so managersProvider must have been
        // set.
        managersProvider.getPermissionsManager().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    public int getColor(int colorId) {
        return ContextCompat.getColor(getActivity(), colorId);
    }

    public float getDimension(int dimenId) {
        return getResources().getDimension(dimenId);
    }

    public Fragment findFragment(int containerId) {
        return fragmentManager.findFragmentById(containerId);
    }

    /** Whether a child of that class is in this screen, on screen or in its back stack. */
    public boolean isFragmentAdded(Class<? extends Fragment> fragmentClass) {
        // Looks up by canonical class name, so it finds only children added with that name as
        // their tag; replaceFragment uses whatever tag it is given.
        return fragmentManager.findFragmentByTag(fragmentClass.getCanonicalName()) != null;
    }

    /** Back to the first child: every child put on the back stack goes. */
    public void resetStack() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Pops the first back stack entry and everything above it at once, so the container
            // goes back to what it held before any back-stack transaction.
            fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void replaceFragment(int containerId, Fragment fragment, boolean addBackStack, boolean animation, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Uses the system fade animators for both entry and exit.
        if (animation) {
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        }
        transaction.replace(containerId, fragment, tag);
        if (addBackStack) {
            // The back stack entry gets the same name as the tag, and a back press undoes this
            // replace.
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * DialogManager sends this screen's generic dialog clicks here; these defaults ignore them,
     * and subclasses override them to act on the dialog's tag.
     */
    @Override
    public void onGenericDialogCancelClick(String tag) {
    }

    @Override
    public void onGenericDialogLeftClick(String tag) {
    }

    @Override
    public void onGenericDialogRightClick(String tag) {
    }

    @Override
    public void onGenericDialogSingleClick(String tag) {
    }
}
