/*
 * Shows, updates and dismisses dialog fragments through one FragmentManager, under a fixed tag for
 * the loading dialog, another for popups, or a tag the caller gives. Every dialog shown gets the
 * same dependencies injected (delegate, use case provider and handler, image loader), and generic
 * dialogs also get the shared navigator callback. Some paths post their work to the main looper
 * and run after the current message, while the GenericDialogFragment overload of
 * showPopUpFragment, the loading show and dismissDialogFragment act at once on the caller's
 * thread. Each shown dialog is remembered by weak reference in fragList, which feeds the
 * visibility checks that decide whether a new loading dialog may open.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.base.GenericDialogFragment;
import com.pelbetor.cordova.plugin.logic.base.ProgressDialogFragment;
import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseHandler;
import com.pelbetor.cordova.plugin.logic.utils.StringUtils;
import com.pelbetor.cordova.plugin.measurement.MeasurementInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DialogManager {


    private static final String LOADING_FRAGMENT_TAG = "LOADING_FRAGMENT_TAG";
    protected static final String POPUP_FRAGMENT_TAG = "POPUP_FRAGMENT_TAG";
    /**
     * Host fragment, used for its attached state in hasVisibleDialog and to read the fallback
     * error string.
     */
    private final Fragment context;
    private static final String SETTINGS_FRAGMENT_TAG = "SETTINGS_FRAGMENT_TAG";

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    protected final String LOG_TAG = getClass().getSimpleName();

    private final FragmentManager fragmentManager;
    protected MeasurementInterface delegate;
    protected UseCaseHandler useCaseHandler;
    protected UseCaseProvider useCaseProvider;
    private GenericDialogFragment.GenericDialogNavigator genericDialogNavigator;
    private ProgressDialogFragment.ProgressDialogListener progressDialogListener;
    protected ImageLoader imageLoader;
    /**
     * Bound to the main looper, so posted shows and hides run on the UI thread in the order they
     * were posted.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Weak references let dismissed dialogs be collected. The readers below skip cleared entries,
     * and nothing here removes entries.
     */
    private List<WeakReference<BaseDialogViewController>> fragList = new ArrayList<>();


    /**
     * Null delegate, handler or provider from the shorter constructors are passed on as they are
     * to every dialog's setDependencies.
     */
    public DialogManager(FragmentManager fragmentManager, Fragment context, MeasurementInterface delegate, UseCaseHandler useCaseHandler, UseCaseProvider useCaseProvider, ImageLoader imageLoader)
    {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.delegate = delegate;
        this.useCaseHandler = useCaseHandler;
        this.useCaseProvider = useCaseProvider;
        this.imageLoader = imageLoader;
    }

    public DialogManager(FragmentManager fragmentManager, Fragment context, ImageLoader imageLoader){
        this(fragmentManager, context, null, null, null,  imageLoader);
    }


    public DialogManager(FragmentManager fragmentManager, Fragment context,  UseCaseHandler useCaseHandler, UseCaseProvider useCaseProvider,  ImageLoader imageLoader){
        this(fragmentManager, context, null, useCaseHandler, useCaseProvider, imageLoader);
    }


    /**
     * Takes effect only for dialogs shown after this call, since the navigator is read at show
     * time.
     */
    public void setGenericDialogNavigator(GenericDialogFragment.GenericDialogNavigator genericDialogNavigator) {
        this.genericDialogNavigator = genericDialogNavigator;
    }

    public void setProgressDialogListener(ProgressDialogFragment.ProgressDialogListener progressDialogListener) {
        this.progressDialogListener = progressDialogListener;
    }

    /**
     * Runs synchronously. The loading dismissal inside hideLoadingFragment is posted, so it
     * happens after this popup is shown. The showDialog and showErrorDialog helpers pass a
     * GenericDialogFragment and so resolve to this overload, not the BaseDialogViewController one.
     */
    public void showPopUpFragment(GenericDialogFragment currFragment)
    {
        try
        {
            hideLoadingFragment();
            currFragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
            currFragment.setCallback(genericDialogNavigator);
            currFragment.show(fragmentManager, POPUP_FRAGMENT_TAG);
            fragList.add(new WeakReference<>(currFragment));//Agregamos el q no esta en el backstack
        }
        catch (Exception e)
        {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    public void showDialog(String title, String message, String tag, int icon) {
        GenericDialogFragment fragment = GenericDialogFragment.newInstance(tag, icon, title, message, null, false);
        showPopUpFragment(fragment);
    }

    /**
     * With two String arguments, a call such as showErrorDialog("No data", "t") binds here rather
     * than to the CharSequence overload. The text then becomes the title and no fallback message
     * is used.
     */
    public void showErrorDialog(String title, String tag) {
        GenericDialogFragment fragment = GenericDialogFragment.newInstance(tag, 0, title, null, null, false);
        fragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        showPopUpFragment(fragment);
    }

    /**
     * Three String arguments bind here as well, which skips the fallback message of the
     * CharSequence version.
     */
    public void showErrorDialog(String title, String text, String tag) {
        GenericDialogFragment fragment = GenericDialogFragment.newInstance(tag, 0, title, text, null, false);
        fragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        showPopUpFragment(fragment);
    }

    /**
     * Everything, setDependencies included, runs in the posted task. hideLoadingFragment posts
     * again from inside it, so the loading dialog is dismissed one message after this popup is
     * shown.
     */
    public void showPopUpFragment(final BaseDialogViewController currFragment)
    {
        mainHandler.post(() ->
        {
            try {
                hideLoadingFragment();
                currFragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
                currFragment.show(fragmentManager, POPUP_FRAGMENT_TAG);
                fragList.add(new WeakReference<>(currFragment));//Agregamos el q no esta en el backstack
            }
            catch (Exception e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        });
    }

    /**
     * Injects dependencies at once on the caller's thread, then posts the show under the caller's
     * tag. hidePopUpFragment or dismissPopUpFragment with the same tag closes it.
     */
    public void showPopUpFragment(final BaseDialogViewController currFragment, String tag)
    {
        currFragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        mainHandler.post(() ->
        {
            try {
                hideLoadingFragment();
                currFragment.show(fragmentManager, tag);
                fragList.add(new WeakReference<>(currFragment));//Agregamos el q no esta en el backstack
            }
            catch (Exception e)
            {
                Log.e(LOG_TAG, e.getMessage());
            }
        });
    }

    public void showPopUpFragmentWithDelay(final BaseDialogViewController currFragment, int delay) {
        currFragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        // The delay is in milliseconds. The loading dialog is hidden only when the delayed task
        // runs, not when this is called.
        mainHandler.postDelayed(() ->
        {
            try {
                hideLoadingFragment();
                currFragment.show(fragmentManager, POPUP_FRAGMENT_TAG);
                fragList.add(new WeakReference<>(currFragment));//Agregamos el q no esta en el backstack
            }
            catch (Exception e)
            {
                Log.e(LOG_TAG, e.getMessage());
            }
        }, delay);

    }

    /**
     * Runs on the caller's thread without posting. It returns without effect when the show is
     * skipped or fails.
     */
    public <T extends BaseCallback> void showLoadingFragment(final BaseDialogViewController<T> currFragment)
    {
        currFragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        try
        {
            // Skipped silently when a dialog tracked here is already visible, or a loading dialog
            // shown here still waits for its transaction. Dialogs added to the fragment manager by
            // other code are not checked.
            if (!hasVisibleDialog() && !isLoadingPending())
            {
                currFragment.show(fragmentManager, LOADING_FRAGMENT_TAG);
                fragList.add(new WeakReference<BaseDialogViewController>(currFragment));//Agregamos el q no esta en el backstack
            }
        }
        catch (Exception e)
        {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    public void showDialog(CharSequence title, CharSequence text, CharSequence buttonText, String tag)
    {
        // Uses -1 as the icon, like the other generic helpers that take none.
        showDialog(title, text, buttonText, tag, -1);
    }

    public void showDialog(CharSequence title, CharSequence text, CharSequence buttonText, String tag, int icon)
    {
        GenericDialogFragment fragment = GenericDialogFragment.newInstance(tag, icon, title, text, buttonText, false);
        fragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        fragment.setCallback(genericDialogNavigator);
        showPopUpFragment(fragment);
    }

    public void showDialog(CharSequence title, CharSequence text, CharSequence leftButtonText, CharSequence rightButtonText, String tag)
    {

        GenericDialogFragment fragment = GenericDialogFragment.newInstance(tag,-1, title, text, leftButtonText, rightButtonText, false);
        fragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        fragment.setCallback(genericDialogNavigator);
        showPopUpFragment(fragment);
    }

    public void showDialogWithCloseOption(CharSequence title, CharSequence text, CharSequence buttonText, String tag)
    {
        // Differs from the matching showDialog only in passing true as the final newInstance flag.
        GenericDialogFragment fragment = GenericDialogFragment.newInstance(tag, -1, title, text, buttonText, true);
        fragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        fragment.setCallback(genericDialogNavigator);
        showPopUpFragment(fragment);
    }

    public void showDialogWithCloseOption(CharSequence title, CharSequence text, CharSequence leftButtonText, CharSequence rightButtonText, String tag)
    {
        GenericDialogFragment fragment = GenericDialogFragment.newInstance(tag,-1, title, text, leftButtonText, rightButtonText, true);
        fragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        fragment.setCallback(genericDialogNavigator);
        showPopUpFragment(fragment);
    }

    public void showDialogWithDelay(CharSequence title, CharSequence text, CharSequence leftButtonText, CharSequence rightButtonText, String tag, int iconResource)
    {

        GenericDialogFragment fragment = GenericDialogFragment.newInstance(tag, iconResource, title, text, leftButtonText, rightButtonText, false);
        fragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        fragment.setCallback(genericDialogNavigator);
        // Shows after 200 ms through showPopUpFragmentWithDelay.
        showPopUpFragmentWithDelay(fragment, 200);
    }

    public void showErrorDialog(CharSequence text, String tag)
    {
        // Reached only when the first argument's static type is not String. Text that
        // StringUtils.isEmpty treats as empty is replaced by the generic_error_internet_connection
        // string, and the title stays null.
        GenericDialogFragment fragment = GenericDialogFragment.newInstance(tag, -1, null, StringUtils.isEmpty(text) ? context.getString(R.string.generic_error_internet_connection) : text, null, false);
        fragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        fragment.setCallback(genericDialogNavigator);
        showPopUpFragment(fragment);
    }

    public void showErrorDialog(CharSequence title, CharSequence text, String tag)
    {
        // The fallback text applies only when title and text are both empty. A title with empty
        // text keeps the empty text.
        GenericDialogFragment fragment = GenericDialogFragment.newInstance(tag, -1, title, StringUtils.isEmpty(text) && StringUtils.isEmpty(title) ? context.getString(R.string.generic_error_internet_connection) : text, null, false);
        fragment.setDependencies(delegate, useCaseProvider, useCaseHandler, imageLoader);
        fragment.setCallback(genericDialogNavigator);
        showPopUpFragment(fragment);
    }

    /**
     * Checks the fragment manager by tag, not fragList.
     */
    public boolean isShowingLoading() {
        BaseDialogViewController currFragment = (BaseDialogViewController) fragmentManager.findFragmentByTag(LOADING_FRAGMENT_TAG);
        return currFragment != null;
    }

    public void showLoadingFragment()
    {
        showLoadingFragment(null, null);
    }

    public void showLoadingFragment(String text) {
        showLoadingFragment(text, null);
    }

    /**
     * Builds a ProgressDialogFragment with the shared progress listener. The skip rules of the
     * generic showLoadingFragment apply, so a call made while a tracked dialog is visible does
     * nothing.
     */
    public void showLoadingFragment(String text, String subtext) {
        ProgressDialogFragment currFragment = ProgressDialogFragment.newInstance(text, subtext, true);
        currFragment.setCallback(progressDialogListener);
        showLoadingFragment(currFragment);
    }

    public void updateLoadingFragment(String text) {
        updateLoadingFragment(text, null);
    }

    /**
     * Changes the label and message in place on the dialog found under the loading tag, and passes
     * a null subtext on as it is. It does nothing when no fragment has that tag, and it logs any
     * failure instead of throwing.
     */
    public void updateLoadingFragment(String text, String subtext) {
        try {
            ProgressDialogFragment currFragment = (ProgressDialogFragment) fragmentManager.findFragmentByTag(LOADING_FRAGMENT_TAG);
            if (currFragment != null) {
                currFragment.setLabel(text);
                currFragment.setMessage(subtext);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Posted, so the loading dialog closes after the current main-thread message, not at once.
     */
    public void hideLoadingFragment()
    {
        hideDialogFragment(LOADING_FRAGMENT_TAG);
    }

    public void hidePopUpFragment()
    {
        hideDialogFragment(POPUP_FRAGMENT_TAG);
    }

    public void hidePopUpFragment(String fragmentTag)
    {
        hideDialogFragment(fragmentTag);
    }

    public boolean isShowingPopUpFragment(String fragmentTag)
    {
        BaseDialogViewController currFragment = (BaseDialogViewController) fragmentManager.findFragmentByTag(fragmentTag);
        return currFragment != null;
    }

    public boolean isShowingPopUpFragment()
    {
        BaseDialogViewController currFragment = (BaseDialogViewController) fragmentManager.findFragmentByTag(POPUP_FRAGMENT_TAG);
        return currFragment != null;
    }

    /**
     * The tag is looked up only when the posted task runs, not at call time.
     * dismissAllowingStateLoss lets the dialog close even after the activity has saved its state.
     */
    public void hideDialogFragment(final String fragmentId)
    {
        mainHandler.post(() ->
        {
            try {
                BaseDialogViewController f = (BaseDialogViewController) fragmentManager.findFragmentByTag(fragmentId);
                if (f != null) {
                    f.dismissAllowingStateLoss();
                }
            } catch (Exception e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        });
    }

    public void dismissPopUpFragment(String fragmentId)
    {
        dismissDialogFragment(fragmentId);
    }

    public void dismissPopUpFragment()
    {
        dismissDialogFragment(POPUP_FRAGMENT_TAG);
    }

    public void dismissLoadingFragment()
    {
        dismissDialogFragment(LOADING_FRAGMENT_TAG);
    }

    /**
     * Unlike hideDialogFragment, this looks the tag up and dismisses at once on the caller's
     * thread.
     */
    public void dismissDialogFragment(final String fragmentId)
    {
        try {
            BaseDialogViewController f = (BaseDialogViewController) fragmentManager.findFragmentByTag(fragmentId);
            if (f != null) {
                f.dismissAllowingStateLoss();
            }

        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Returns null both when no fragment has the id and when the one found is not a
     * BaseViewController.
     */
    protected BaseViewController findFragment(int id)
    {
        try
        {
            return (BaseViewController) fragmentManager.findFragmentById(id);
        }
        catch (ClassCastException ex)
        {
            Log.e(LOG_TAG, "There are fragments that no extends BaseViewController");
        }
        return null;
    }


    /**
     * Looks only at visible dialogs tracked in fragList. It returns false whenever the host
     * fragment has no activity or is not added, and that lets a loading dialog open.
     */
    private boolean hasVisibleDialog()
    {
        if(context.getActivity() != null && context.isAdded() && getFragments() != null)
        {
            List<Fragment> fragments = getFragments();
            {
                for (Fragment f : fragments)
                {
                    if (f instanceof DialogFragment)
                    {
                        boolean isVisible = (f).isVisible();
                        {
                            if (isVisible)
                            {
                                return true;
                            }
                        }
                    }
                }
            }

        }


        return false;
    }

    /** A loading dialog shown here whose transaction has not run: it has the tag but is not added yet. */
    private boolean isLoadingPending()
    {
        for (WeakReference<BaseDialogViewController> weakRef : fragList)
        {
            // Entries whose dialog has been collected are skipped.
            BaseDialogViewController fragment = weakRef.get();
            if (fragment != null && LOADING_FRAGMENT_TAG.equals(fragment.getTag()) && !fragment.isAdded() && !fragment.isRemoving())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new list on each call, holding the tracked dialogs that are visible right now. It
     * never returns null and is empty when none are visible.
     */
    public List<Fragment> getFragments()
    {
        List<Fragment> visibleDialogs = new ArrayList<>();

        for (WeakReference<BaseDialogViewController> weakRef : fragList)
        {
            BaseDialogViewController fragment = weakRef.get();
            if (fragment != null && fragment.isVisible())
            {
                visibleDialogs.add(fragment);
            }
        }

        return visibleDialogs;
    }


    /**
     * Counts only dialogs shown through this manager that are still visible.
     */
    public boolean isShowingAnyFragment() {
        return getFragments().size() > 0;
    }
}
