/*
 * Wraps an existing Window.Callback. Every method calls the wrapped callback with the same
 * arguments and returns its result unchanged. Only dispatchKeyEvent and dispatchTouchEvent add
 * anything: on the down action of a key or a touch, they first call the activity's
 * onUserInteraction. Events in another window reach that window's callback, not the activity, so
 * installing this wrapper on such a window is how the activity learns of that input. A null
 * activity only turns off the notice; the wrapped callback is always called.
 */
package com.pelbetor.cordova.plugin.logic.base;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * A dialog window's callback that hands everything to the window's own callback, and tells the
 * activity of each user interaction (as the activity's own window would).
 */
public class UserInteractionAwareCallback implements android.view.Window.Callback {

    /**
     * The callback the window had before; every method ends in it.
     */
    private final android.view.Window.Callback wrapped;
    private final Activity activity;

    public UserInteractionAwareCallback(android.view.Window.Callback wrapped, Activity activity) {
        this.wrapped = wrapped;
        this.activity = activity;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN counts, so one key press gives one notice, not one for the press and
        // another for the release. The notice comes before the event is handled.
        if (event.getAction() == KeyEvent.ACTION_DOWN && activity != null) {
            activity.onUserInteraction();
        }
        return wrapped.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first finger's down counts; a second finger arrives as ACTION_POINTER_DOWN and
        // gives no notice, and moves and releases give none either.
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity != null) {
            activity.onUserInteraction();
        }
        return wrapped.dispatchTouchEvent(event);
    }

    /**
     * From here on, every method only passes through and returns the wrapped callback's result.
     */
    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return wrapped.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    /**
     * Panel and menu calls pass straight through, so menus in the window behave as they would
     * without the wrapper.
     */
    @Override
    public View onCreatePanelView(int featureId) {
        return wrapped.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        wrapped.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        wrapped.onContentChanged();
    }

    /**
     * Focus, attach and detach events go only to the wrapped callback; the activity is not told of
     * them.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        wrapped.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        wrapped.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        wrapped.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return wrapped.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return wrapped.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        wrapped.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        wrapped.onActionModeFinished(mode);
    }
}
