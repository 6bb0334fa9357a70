/*
 * Builds a popup from bundle arguments. The factory methods write the arguments, and prepareView
 * reads them back once the view exists, so the settings survive when the fragment is rebuilt.
 * Giving any left or right text switches to the two-button layout; otherwise the single button
 * shows, labelled with the given text or the accept string. Every button goes through click, which
 * closes the popup first and then, if there is a callback, reports the tag given at creation, so
 * one navigator can tell its popups apart.
 */
package com.pelbetor.cordova.plugin.logic.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbetor.cordova.plugin.R;

/**
 * A popup with an optional icon, title and text, and one button or two (left, right); with the
 * close option it also has a close button. Each click tells the callback with the popup's tag and
 * closes it. An icon of 0 or -1 and null texts are left out.
 */
public class GenericDialogFragment extends BaseDialogViewController<GenericDialogFragment.GenericDialogNavigator> {

    private static final String ARG_TAG = "arg_tag";
    private static final String ARG_ICON = "arg_icon";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_TEXT = "arg_text";
    private static final String ARG_BUTTON = "arg_button";
    private static final String ARG_LEFT = "arg_left";
    private static final String ARG_RIGHT = "arg_right";
    private static final String ARG_CLOSE = "arg_close";

    /**
     * Implemented by whatever hosts the popup; every method receives the tag that was passed to
     * newInstance.
     */
    public interface GenericDialogNavigator extends BaseCallback {
        void onGenericDialogCancelClick(String tag);

        void onGenericDialogLeftClick(String tag);

        void onGenericDialogRightClick(String tag);

        void onGenericDialogSingleClick(String tag);
    }

    /**
     * One-button form: left and right stay null, so prepareView shows the single button.
     */
    public static GenericDialogFragment newInstance(String tag, int icon, CharSequence title, CharSequence text, CharSequence button, boolean closeOption) {
        return newInstance(tag, icon, title, text, button, null, null, closeOption);
    }

    /**
     * Two-button form with no single text. Passing null for both left and right still gives the
     * one-button layout, labelled with the accept string.
     */
    public static GenericDialogFragment newInstance(String tag, int icon, CharSequence title, CharSequence text, CharSequence leftButton, CharSequence rightButton, boolean closeOption) {
        return newInstance(tag, icon, title, text, null, leftButton, rightButton, closeOption);
    }

    /**
     * Every setting is stored, null texts included; getCharSequence then returns null for those.
     */
    private static GenericDialogFragment newInstance(String tag, int icon, CharSequence title, CharSequence text, CharSequence button, CharSequence leftButton, CharSequence rightButton, boolean closeOption) {
        GenericDialogFragment fragment = new GenericDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAG, tag);
        args.putInt(ARG_ICON, icon);
        args.putCharSequence(ARG_TITLE, title);
        args.putCharSequence(ARG_TEXT, text);
        args.putCharSequence(ARG_BUTTON, button);
        args.putCharSequence(ARG_LEFT, leftButton);
        args.putCharSequence(ARG_RIGHT, rightButton);
        args.putBoolean(ARG_CLOSE, closeOption);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_generic;
    }

    @Override
    public void prepareView() {
        Bundle args = getArguments();
        String tag = args.getString(ARG_TAG);
        int icon = args.getInt(ARG_ICON);
        ImageView iconView = findViewById(R.id.dialog_generic_icon_imageview);
        // Any icon of zero or less hides the image view.
        if (icon > 0) {
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        showText(R.id.dialog_generic_title_textview, args.getCharSequence(ARG_TITLE));
        showText(R.id.dialog_generic_text_textview, args.getCharSequence(ARG_TEXT));
        CharSequence single = args.getCharSequence(ARG_BUTTON);
        CharSequence left = args.getCharSequence(ARG_LEFT);
        CharSequence right = args.getCharSequence(ARG_RIGHT);
        // Example: left "No" with right null gives two buttons, the right one with no label; both
        // null gives the single button.
        boolean twoButtons = left != null || right != null;
        Button singleButton = findViewById(R.id.dialog_generic_single_button);
        singleButton.setVisibility(twoButtons ? View.GONE : View.VISIBLE);
        singleButton.setText(single != null ? single : getString(R.string._accept));
        singleButton.setOnClickListener(v -> click(() -> callback.onGenericDialogSingleClick(tag)));
        setButton(R.id.dialog_generic_left_button, twoButtons, left, () -> callback.onGenericDialogLeftClick(tag));
        setButton(R.id.dialog_generic_right_button, twoButtons, right, () -> callback.onGenericDialogRightClick(tag));
        View close = findViewById(R.id.dialog_generic_close_button);
        // The close button is hidden unless requested, but it always gets its listener.
        close.setVisibility(args.getBoolean(ARG_CLOSE) ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> click(() -> callback.onGenericDialogCancelClick(tag)));
    }

    private void showText(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }

    private void setButton(int id, boolean visible, CharSequence text, Runnable action) {
        Button button = findViewById(id);
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Text is set even on hidden buttons; null gives an empty label.
        button.setText(text);
        button.setOnClickListener(v -> click(action));
    }

    private void click(Runnable action) {
        // The popup is dismissed whether or not a callback exists, so a popup without a host still
        // closes on any click; allowing state loss lets it close even after the state has been
        // saved.
        dismissAllowingStateLoss();
        if (callback != null) {
            action.run();
        }
    }
}
