/*
 * Hosts one child fragment in a single container frame and forwards back presses, retries and
 * permission results to that child when it is a BaseViewController. The replaceFragment overloads
 * default to no back stack and animation on, and tag each child with its canonical class name.
 * Controller children receive this container's dependencies before they are swapped in, while
 * plain fragments are placed as they are.
 */
package com.pelbetor.cordova.plugin.logic.base;

import android.app.Fragment;
import android.content.res.Configuration;

import com.pelbetor.cordova.plugin.R;

import org.json.JSONException;

public abstract class BaseContainerViewController<CallbackType extends BaseCallback> extends BaseViewController<CallbackType> {

    public BaseContainerViewController() {
    }

    @Override
    public boolean onBackPressed() {
        // Back goes to the child first (a plain fragment child cannot take it), then to the back
        // stack; with no child the press is left to the caller.
        Fragment baseFragment = findFragment();
        if (baseFragment == null) {
            return false;
        }

        boolean consumed = baseFragment instanceof BaseViewController && ((BaseViewController) baseFragment).onBackPressed();
        if (consumed) {
            return true;
        }

        // popBackStackImmediate returns false when the back stack is empty, so the press then
        // falls through to the caller as unconsumed.
        return fragmentManager.popBackStackImmediate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }


    @Override
    public void retryUseCase() {
        // The container's own retry runs first, then the child's; a child that is not a
        // BaseViewController is skipped.
        super.retryUseCase();
        Fragment fragment = findFragment();
        if (fragment instanceof BaseViewController) {
            ((BaseViewController) fragment).retryUseCase();
        }
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
        // Only a BaseViewController child gets the result; there is no super call here.
        Fragment fragment = findFragment();
        if (fragment instanceof BaseViewController) {
            ((BaseViewController) fragment).onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Every lookup and replacement in this class goes through this id, so a subclass can move its
     * children to another frame by overriding it.
     */
    protected int getContainerFrame() {
        return R.id.container_frame;
    }

    public Fragment findFragment() {
        return findFragment(getContainerFrame());
    }

    protected void replaceFragment(BaseViewController fragment) {
        replaceFragment(fragment, false);
    }

    protected void replaceFragment(BaseViewController fragment, boolean addBackStack) {
        replaceFragment(fragment, addBackStack, true);
    }

    public void replaceFragment(BaseViewController fragment, boolean addBackStack, boolean animation) {
        // Dependencies are set before the transaction is started, so the child already holds the
        // container's collaborators when its own lifecycle runs.
        fragment.setDependencies(delegate, useCaseProvider, useCaseHandler, managersProvider);

        // getCanonicalName returns null for anonymous and local classes, and two children of the
        // same class get the same tag.
        replaceFragment(getContainerFrame(), fragment, addBackStack, animation, fragment.getClass().getCanonicalName());
    }

    protected void replaceFragment(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    protected void replaceFragment(Fragment fragment, boolean addBackStack) {
        replaceFragment(fragment, addBackStack, true);
    }

    /**
     * A plain fragment gets no dependencies, only the same tagging and placement as a controller
     * child.
     */
    public void replaceFragment(Fragment fragment, boolean addBackStack, boolean animation) {
        replaceFragment(getContainerFrame(), fragment, addBackStack, animation, fragment.getClass().getCanonicalName());
    }

}
