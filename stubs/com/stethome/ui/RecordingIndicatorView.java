/*
 * Stand-in for the StethoMe SDK: the recording indicator shown while a point is recorded. The
 * stand-in is a plain view that draws no progress over the point.
 */
package com.stethome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecordingIndicatorView extends View {

    public RecordingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setApvProgress(AudioPointView audioPointView) {
    }
}
