/*
 * Stand-in for the StethoMe SDK: the summary view of a lungs examination result. It is a plain
 * view that keeps the result it is given.
 */
package com.stethome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.stethome.examination.LungsExaminationResult;

public class LungsSummaryResultView extends View {

    private LungsExaminationResult result;

    public LungsSummaryResultView(Context context) {
        super(context);
    }

    public LungsSummaryResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LungsSummaryResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showExaminationResult(LungsExaminationResult result) {
        this.result = result;
        invalidate();
    }
}
