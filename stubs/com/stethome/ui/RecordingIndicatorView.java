/*
 * Stand-in for the StethoMe SDK: the recording indicator shown while a point is recorded. The
 * SDK shows it when a recording starts; it is tied to the point being recorded.
 */
package com.stethome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecordingIndicatorView extends View {

    private AudioPointView audioPointView;

    public RecordingIndicatorView(Context context) {
        super(context);
    }

    public RecordingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setApvProgress(AudioPointView audioPointView) {
        this.audioPointView = audioPointView;
    }
}
