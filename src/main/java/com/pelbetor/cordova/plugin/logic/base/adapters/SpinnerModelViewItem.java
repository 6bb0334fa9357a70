/*
 * Lets a spinner adapter ask each entry to build its own closed view and its own drop-down row.
 */
package com.pelbetor.cordova.plugin.logic.base.adapters;

import android.view.View;
import android.view.ViewGroup;

/** One entry of a MultiSpinnerAdapter: its view when selected and its drop-down row. */
public interface SpinnerModelViewItem {

    View getView(ViewGroup parent);

    View getDropDownView(ViewGroup parent);
}
