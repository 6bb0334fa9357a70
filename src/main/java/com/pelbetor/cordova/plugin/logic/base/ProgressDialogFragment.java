/*
 * Stores the label, message and cancelable flag as arguments. prepareView shows them, and setLabel
 * and setMessage can change the text later while the popup is showing. backPressed decides back
 * presses: a cancelable popup with a listener passes the press on and reports it handled, and
 * anything else leaves the default behaviour.
 */
package com.pelbetor.cordova.plugin.logic.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelbetor.cordova.plugin.R;

/** The loading popup: a spinner with a label and a message, either of which may be left out. */
public class ProgressDialogFragment extends BaseDialogViewController<ProgressDialogFragment.ProgressDialogListener> {

    private static final String ARG_LABEL = "arg_label";
    private static final String ARG_MESSAGE = "arg_message";
    private static final String ARG_CANCELABLE = "arg_cancelable";

    public interface ProgressDialogListener extends BaseCallback {
        void progressDialogOnBackPressed();
    }

    /** A cancelable one tells its listener of a back press. */
    public static ProgressDialogFragment newInstance(String label, String message, boolean cancelable) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LABEL, label);
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_progress;
    }

    @Override
    public void prepareView() {
        setLabel(getArguments().getString(ARG_LABEL));
        setMessage(getArguments().getString(ARG_MESSAGE));
    }

    public void setLabel(String label) {
        show(R.id.dialog_progress_label_textview, label);
    }

    public void setMessage(String message) {
        show(R.id.dialog_progress_message_textview, message);
    }

    private void show(int id, String text) {
        // Before the view exists (mainView is null) the call does nothing, so text set then is
        // lost unless it was also in the arguments.
        if (mainView != null) {
            TextView view = findViewById(id);
            view.setText(text);
            // Null hides the line; any other text, an empty one included, shows it.
            view.setVisibility(text != null ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean backPressed() {
        // Example: cancelable with no listener returns false, the same as not cancelable.
        if (getArguments().getBoolean(ARG_CANCELABLE) && callback != null) {
            callback.progressDialogOnBackPressed();
            return true;
        }
        return false;
    }
}
