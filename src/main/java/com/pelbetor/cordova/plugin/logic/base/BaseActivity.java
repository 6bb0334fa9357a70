/*
 * Hosts one BaseViewController at a time in a fixed container. It hands its providers to each
 * screen as that screen is shown, and lets the shown screen claim back presses before the activity
 * does. The providers are plain fields read at the moment of replaceFragment, so a screen shown
 * before they are set gets nulls.
 */
package com.pelbetor.cordova.plugin.logic.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseHandler;

/**
 * An activity that shows one screen (a BaseViewController) at a time in its container
 * (R.id.activity_container). Subclasses set the providers before super.onCreate, which shows the
 * content view and then calls prepareInterface. The screens shown find this activity as their
 * callback when it implements their Callback.
 */
public abstract class BaseActivity extends Activity {

    protected final String LOG_TAG = getClass().getSimpleName();

    protected ManagersProvider managersProvider;
    protected UseCaseProvider useCaseProvider;
    protected UseCaseHandler useCaseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        prepareInterface();
    }

    /** The layout; it holds the container R.id.activity_container. */
    protected abstract int getContentView();

    /** Shows the first screen. */
    protected void prepareInterface() {
    }

    /** Back to the first screen. */
    public void goToHome() {
    }

    /** The screen shown now, or null. */
    public Fragment findFragment() {
        return getFragmentManager().findFragmentById(R.id.activity_container);
    }

    /** Shows that screen instead of the current one, with this activity's providers. */
    protected void replaceFragment(BaseViewController fragment) {
        // The delegate argument is always null here, so screens shown through this activity get no
        // MeasurementInterface.
        fragment.setDependencies(null, useCaseProvider, useCaseHandler, managersProvider);
        // The tag is the screen's canonical class name. commitAllowingStateLoss lets the swap run
        // even after the activity's state has been saved, but then the swap is not in the saved
        // state.
        getFragmentManager().beginTransaction()
                .replace(R.id.activity_container, fragment, fragment.getClass().getCanonicalName())
                .commitAllowingStateLoss();
    }

    /** The screen handles back first. */
    @Override
    public void onBackPressed() {
        Fragment fragment = findFragment();
        // Only a BaseViewController is asked. When it returns true the activity does nothing more;
        // otherwise the default back behaviour runs.
        if (fragment instanceof BaseViewController && ((BaseViewController) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
