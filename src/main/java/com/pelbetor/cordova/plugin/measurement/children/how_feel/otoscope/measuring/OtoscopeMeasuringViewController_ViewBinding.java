/*
 * Connects the otoscope screen's layout to OtoscopeMeasuringViewController. The constructor looks
 * up each required view in the source tree, stores it in the fragment's fields, and attaches
 * debouncing click listeners that call the fragment's handlers. Views that only carry a click
 * handler are kept in this object's own fields so that unbind can later detach their listeners.
 * unbind clears the target's view fields and all five listeners, and a second call throws.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.measuring;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.serenegiant.usb.widget.UVCCameraTextureView;

public class OtoscopeMeasuringViewController_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private OtoscopeMeasuringViewController target;

    private View takePictureView;
    private View backView;
    private View closeView;
    private View saveView;
    private View cancelView;

    public OtoscopeMeasuringViewController_ViewBinding(final OtoscopeMeasuringViewController target, View source) {
        this.target = target;

        View view;
        // Every lookup is required, so a layout missing one of these ids fails at binding time
        // instead of leaving a null field.
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mTextureView'", UVCCameraTextureView.class);
        target.mTextview = Utils.findRequiredViewAsType(source, R.id.camera_textview, "field 'mTextview'", TextView.class);
        // This view is both a field and a click target, so it is found once as a plain View and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.homedoctor_button_take_imageview, "field 'takePictureImageview' and method 'onTakePictureClick'");
        target.takePictureImageview = Utils.castView(view, R.id.homedoctor_button_take_imageview, "field 'takePictureImageview'", ImageView.class);
        takePictureView = view;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling the
        // fragment handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTakePictureClick();
            }
        });
        target.savePictureImageview = Utils.findRequiredViewAsType(source, R.id.otoscope_measuring_saved_imageview, "field 'savePictureImageview'", ImageView.class);
        target.measuringSaveContainer = Utils.findRequiredViewAsType(source, R.id.otoscope_measuring_save_relativelayout, "field 'measuringSaveContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.measure_home_title_text_view, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.homedoctor_button_close_imageview, "method 'onCloseClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.otoscope_measuring_save_button, "method 'onSaveClick'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.otoscope_measuring_cancel_button, "method 'onCancelClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        OtoscopeMeasuringViewController target = this.target;
        // Binding is one-shot: a second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets the fragment's null checks on mTextureView and
        // takePictureImageview see that the views are gone.
        target.mTextureView = null;
        target.mTextview = null;
        target.takePictureImageview = null;
        target.savePictureImageview = null;
        target.measuringSaveContainer = null;

        // Removing the listeners stops the views from holding references back to the fragment
        // after unbind.
        takePictureView.setOnClickListener(null);
        takePictureView = null;
        backView.setOnClickListener(null);
        backView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
