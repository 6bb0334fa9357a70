/*
 * Chart marker that asks a callback for the label and background of each highlighted entry; the
 * chart calls refreshContent, then getOffset to place the inflated layout over the point.
 */
package com.pelbetor.cordova.plugin.logic.customs_views;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelbetor.cordova.plugin.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Bubble drawn over the selected chart point. The screen owning the chart (the callback) gives
 * its text and its background colour.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    private final Callback callback;

    public MyMarkerView(Context context, int layoutResource, Callback callback) {
        super(context, layoutResource);
        this.callback = callback;
        // The layout passed in must hold a TextView with this id, or every refresh fails on a null
        // view.
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(callback.getFormattedValue(e));
        tvContent.setBackgroundColor(ContextCompat.getColor(getContext(), callback.getBackgroundColor(e)));
        // Runs after the text is set because the library measures and lays out the marker here, so
        // the bubble is sized to the new text.
        super.refreshContent(e, highlight);
    }

    /**
     * Centred above the point.
     */
    @Override
    public MPPointF getOffset() {
        // E.g. a 200 by 80 pixel bubble gets offset (-100, -80), which puts its bottom centre on
        // the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }

    public interface Callback {
        /**
         * A colour resource id.
         */
        int getBackgroundColor(Entry e);

        String getFormattedValue(Entry e);
    }
}
