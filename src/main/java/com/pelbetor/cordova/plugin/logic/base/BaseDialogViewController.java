/*
 * Base dialog fragment that shows a subclass's layout full screen in an untitled, transparent
 * dialog and calls a fixed set of hooks through the lifecycle. onAttach resolves the callback,
 * onCreate builds the DialogManager, onCreateView inflates and binds the layout and styles the
 * window, and onActivityCreated wires the error handler, use-case callbacks and view data. onStart
 * hands those callbacks to the use-case handler and replays a dismiss asked for while no activity
 * was attached. setDependencies must run before onCreate, because the DialogManager built there
 * receives the values held at that moment.
 */
package com.pelbetor.cordova.plugin.logic.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;
import com.pelbetor.cordova.plugin.logic.managers.DialogManager;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseHandler;
import com.pelbetor.cordova.plugin.logic.use_cases.error_handler.GenericDialogErrorHandler;
import com.pelbetor.cordova.plugin.logic.utils.KeyboardUtils;
import com.pelbetor.cordova.plugin.measurement.MeasurementInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public abstract class BaseDialogViewController<CallbackType extends BaseCallback> extends DialogFragment {
    private static final String LOG_LIFECYCLE_TAG = "LIFECYCLE";

    /**
     * Uses the runtime subclass's simple name, so each concrete dialog logs under its own tag.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    protected CallbackType callback;

    protected FrameLayout frameLayout;
    protected View mainView, mDecorView;

    protected MeasurementInterface delegate;
    /**
     * Replaced in onActivityCreated by a fixed-size list from Arrays.asList, so adding to it
     * afterwards throws UnsupportedOperationException.
     */
    protected List<UseCaseCallback> callbacks = new ArrayList<>();
    protected UseCaseProvider useCaseProvider;
    protected UseCaseHandler useCaseHandler;
    protected ImageLoader imageLoader;
    protected DialogManager dialogManager;
    private Unbinder unbinder;
    /**
     * This flag and shouldDismiss record a dismiss requested while getActivity() was null; onStart
     * replays it with the variant that was asked for last.
     */
    boolean allowStateLoss = false;
    boolean shouldDismiss = false;
    protected GenericDialogErrorHandler genericDialogErrorHandler;

    /**
     * Only these four fields are set here; dialogManager and genericDialogErrorHandler are built
     * later from them, so calling this after onCreate does not reach the DialogManager.
     */
    public void setDependencies(MeasurementInterface delegate, UseCaseProvider useCaseProvider, UseCaseHandler useCaseHandler, ImageLoader imageLoader) {
        this.delegate = delegate;
        this.useCaseProvider = useCaseProvider;
        this.useCaseHandler = useCaseHandler;
        this.imageLoader = imageLoader;
    }

    public BaseDialogViewController() {
    }

    public void setCallback(CallbackType callback) {
        this.callback = callback;
    }

    /**
     * A callback given through setCallback or setListener wins; otherwise the parent fragment is
     * preferred over the activity. The cast erases to the BaseCallback bound, so a host that is
     * not a BaseCallback fails here with a clearer message.
     */
    @Override
    public void onAttach(Activity context) {
        if (callback == null) {
            try {
                if (getParentFragment() != null) {
                    callback = (CallbackType) getParentFragment();
                } else {
                    callback = (CallbackType) context;
                }
            } catch (ClassCastException e) {
                throw new ClassCastException((getParentFragment() != null ? getParentFragment() : context).getClass().getSimpleName() + " must implement " + BaseCallback.class.getSimpleName());
            }
        }
        super.onAttach(context);

        Log.v(LOG_LIFECYCLE_TAG, String.format("onAttach %s", getClass().getSimpleName()));
    }

    /**
     * In the platform Fragment, super.onAttach(Context) calls onAttach(Activity) when an activity
     * hosts it, so the attach log can appear twice; the callback is already set by then and is not
     * cast again.
     */
    @Override
    public void onAttach(Context context) {
        if (callback == null) {
            try {
                if (getParentFragment() != null) {
                    callback = (CallbackType) getParentFragment();
                } else {
                    callback = (CallbackType) context;
                }
            } catch (ClassCastException e) {
                throw new ClassCastException((getParentFragment() != null ? getParentFragment() : context).getClass().getSimpleName() + " must implement " + BaseCallback.class.getSimpleName());
            }
        }
        super.onAttach(context);

        Log.v(LOG_LIFECYCLE_TAG, String.format("onAttach %s", getClass().getSimpleName()));
    }

    public void setListener(CallbackType navigator) {
        this.callback = navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate from getFragmentManager() and the dependencies set so far.
        dialogsManager();
        Log.v(LOG_LIFECYCLE_TAG, "onCreate " + LOG_TAG);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v(LOG_LIFECYCLE_TAG, "onCreateView " + LOG_TAG);
        // The layout is inflated only once and reused when the view is created again, taken out of
        // the torn-down dialog it was in. Inflating with a root attaches the layout and returns the
        // root, so mainView is frameLayout itself.
        if (mainView == null) {
            frameLayout = new FrameLayout(container != null ? container.getContext() : getActivity());
            mainView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(getContentView(), frameLayout);
        } else if (frameLayout.getParent() != null) {
            ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
        }
        // Hook order: addView, then setupLayout binds views, then prepareInterface; prepareView
        // runs last, after the window is styled.
        addView(mainView);
        setupLayout(mainView);
        prepareInterface(mainView);

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor needs Lollipop, and it takes effect only with translucent status
        // cleared and system bar backgrounds drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), android.R.color.holo_red_light));
        }

        // Not focusable until shown, so the system UI visibility of the activity is kept
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        // Replaces the layout flags set above with the activity's own decor flags, so the dialog
        // shows the same bar visibility as the activity.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
        // Once shown, the window is made focusable again and its layout pushed to the
        // WindowManager; any failure here is ignored.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());
                }catch (Exception e) {

                }      
            }
        });

        prepareView();

        return frameLayout;
    }
    
    /**
     * Layout resource inflated into frameLayout by onCreateView and onConfigurationChanged.
     */
    protected abstract int getContentView();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.v(LOG_LIFECYCLE_TAG, "onConfigurationChanged " + LOG_TAG);

        // Rebuilds the content inside the same frameLayout: clear, unbind, inflate again, bind,
        // run the hooks, then reload data; addView is not called on this path.
        frameLayout.removeAllViews();

        destroyView();

        mainView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(getContentView(), frameLayout);
        // Touch filtering when obscured is set only on this rebuild path, not on the first
        // inflate.
        mainView.setFilterTouchesWhenObscured(true);

        setupLayout(mainView);
        prepareInterface(mainView);

        prepareView();

        loadViewData();
    }
    
    /**
     * Same steps as the on-show listener, but failures are not caught here.
     */
    protected void hideNavigationBar() {
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());
    }
    
    protected void addView(View mainView) {
       
    }

    protected void prepareInterface(View mainView) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.v(LOG_LIFECYCLE_TAG, "onActivityCreated " + LOG_TAG);

        // The window may be null; when it is present its existing callback is wrapped and handed
        // on to the new one.
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setCallback(new UserInteractionAwareCallback(window.getCallback(), getActivity()));
        }

        // Order matters: errorHandler needs the dialogManager from onCreate, and loadViewData runs
        // after the callbacks are in place.
        featureInjection();

        errorHandler();

        callbacks = Arrays.asList(initCallbacks());

        loadViewData();
    }

    private void dialogsManager() {
        dialogManager = new DialogManager(getFragmentManager(), this, delegate, useCaseHandler, useCaseProvider, imageLoader);
    }

    private void errorHandler() {
        genericDialogErrorHandler = new GenericDialogErrorHandler(getActivity(), delegate, dialogManager);
    }


    protected UseCaseCallback[] initCallbacks() {
        return new UseCaseCallback[]{};
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.v(LOG_LIFECYCLE_TAG, "onStart " + LOG_TAG);
        // Called on every start with the current callbacks, before any deferred dismiss is carried
        // out.
        useCaseHandler.pendingLoaders(callbacks);

        //In case a event made this fragment dismissed while the onStart didn't finished yet
        if(shouldDismiss) {
            if (allowStateLoss) {
                dismissAllowingStateLoss();
            } else {
                dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(LOG_LIFECYCLE_TAG, "onResume " + LOG_TAG);

    }

    @Override
    public void onPause() {

        super.onPause();
        Log.v(LOG_LIFECYCLE_TAG, "onPause " + LOG_TAG);
        try {
            // requireNonNull turns a missing view into an exception that is caught and logged
            // instead of reaching the keyboard helper.
            KeyboardUtils.hideKeyBoard(getActivity(), Objects.requireNonNull(getView()).getWindowToken());
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.v(LOG_LIFECYCLE_TAG, "onSaveInstanceState " + LOG_TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.v(LOG_LIFECYCLE_TAG, "onStop " + LOG_TAG);

    }

    @Override
    public void onDestroyView() {
        Log.v(LOG_LIFECYCLE_TAG, "onDestroyView " + LOG_TAG);
        // With a retained instance the dismiss message is cleared, so tearing down the view does
        // not send the dialog's dismiss message that would remove this fragment.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        // Bindings are released before the platform tears down the view.
        destroyView();
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.v(LOG_LIFECYCLE_TAG, "onDestroy " + LOG_TAG);
    }
    
    public void prepareView() {
        
    }

    /**
     * The Unbinder is kept so destroyView can release these bindings; with a null view nothing is
     * bound.
     */
    public void setupLayout(View mainView) {
        if (mainView != null) {
            unbinder = ButterKnife.bind(this, mainView);
        }

    }

    public void destroyView() {
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void loadViewData() {
        
    }
    
    protected void featureInjection() {
        Log.v(LOG_LIFECYCLE_TAG, "featureInjection");
    }

    /**
     * Without an activity the dismiss is only recorded for onStart; a later
     * dismissAllowingStateLoss before then switches the replay to the state-loss variant.
     */
    @Override
    public void dismiss() {
        Log.v(LOG_LIFECYCLE_TAG, "dismiss " + LOG_TAG);
        //In case a event made this fragment dismissed while the onStart didn't finished yet
        if(getActivity() != null) {
            shouldDismiss = false;
            super.dismiss();
        } else {
            shouldDismiss = true;
            allowStateLoss = false;
        }

    }

    @Override
    public void dismissAllowingStateLoss() {
        Log.v(LOG_LIFECYCLE_TAG, "dismissAllowingStateLoss " + LOG_TAG);
        //In case a event made this fragment dismissed while the onStart didn't finished yet
        if(getActivity() != null) {
            shouldDismiss = false;
            super.dismissAllowingStateLoss();
        } else {
            shouldDismiss = true;
            allowStateLoss = true;
        }
    }

    /**
     * Returning false lets the dialog's default back handling run; a subclass returns true to
     * consume the press.
     */
    public boolean backPressed() {
        return false;
    }

    /**
     * The type is inferred unchecked, so a wrong type fails where the caller assigns it. This
     * throws NullPointerException while mainView is still null.
     */
    public final <T extends View> T findViewById(int id) {
        return mainView.findViewById(id);
    }
    
    /**
     * The quantity picks the plural form, and args fill its format arguments.
     */
    public String getQuantityString(int id, int quantity, Object... args) throws Resources.NotFoundException {
        return getActivity().getResources().getQuantityString(id, quantity, args);
    }

    public String getQuantityString(int id, int quantity) throws Resources.NotFoundException {
        return getActivity().getResources().getQuantityString(id, quantity);
    }

    public void hideAfterCountdown(final BaseDialogViewController dialog) {
        try {
            // new Handler() binds to the calling thread's Looper and throws where there is none,
            // which the outer catch logs. The delay is 5 * 1000 = 5000 ms, and the dismiss goes
            // through the override, so it is deferred if no activity is attached.
            new Handler().postDelayed(() -> {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    Log.e(LOG_TAG, e.getMessage());
                }

            } , 5 * 1000);
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Log.v(LOG_LIFECYCLE_TAG, "onCreateDialog " + LOG_TAG);
        final RelativeLayout layout = new RelativeLayout(getActivity());

        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final Dialog dialog = new Dialog(getActivity(), R.style.BaseDialogTheme) {
            @Override
            public void onBackPressed() {
                // Back presses go through backPressed first, and the dialog's default handling
                // runs only when it returns false.
                if (!BaseDialogViewController.this.backPressed()) {
                    super.onBackPressed();
                }
            }
        };

        // requestWindowFeature has to come before setContentView, or the window rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        //Return the dialog created
        return dialog;
    }
}
