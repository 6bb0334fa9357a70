/*
 * Stand-in for the StethoMe SDK: the summary view of a lungs examination result. It is a plain
 * view: the stand-in draws no result.
 */
package com.stethome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.stethome.examination.LungsExaminationResult;

public class LungsSummaryResultView extends View {

    public LungsSummaryResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showExaminationResult(LungsExaminationResult result) {
    }
}
