/*
 * Stand-in for the StethoMe SDK: the view of a guided lungs examination. The app keeps it hidden
 * and only hands it to the SDK; it is a plain view.
 */
package com.stethome.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LungsExaminationView extends View {

    public LungsExaminationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
