/*
 * Row view for one otoscope record, showing its date, hour and image. The caller fills the texts
 * through the setters and loads the image into the view that getOtoscopeImageview returns. It also
 * registers a Callback that receives taps on the image.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.historic.view_holders;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.viewholders.BaseViewHolder;

public class OtoscopeHistoricViewHolder extends BaseViewHolder<OtoscopeHistoricViewHolder.Callback> {

    @BindView(R2.id.view_otoscope_hour_text_view)
    protected TextView hourTextView;
    @BindView(R2.id.view_otoscope_date_text_view)
    protected TextView dateTextView;
    @BindView(R2.id.view_otoscope_imageview)
    protected ImageView otoscopeImageview;

    public OtoscopeHistoricViewHolder(ViewGroup parent, int layoutResource) {
        super(parent, layoutResource);
    }

    /**
     * Must be set before the image can be tapped, because zoomButton calls the callback without a
     * null check.
     */
    public void setListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * A tap on the image itself, not on a separate button, triggers the zoom callback.
     */
    @OnClick(R2.id.view_otoscope_imageview)
    void zoomButton() {
        this.callback.onZoomClick();
    }

    public void setDate(String date) {
        this.dateTextView.setText(date);
    }

    public void setHour(String hour) {
        this.hourTextView.setText(hour);
    }

    public ImageView getOtoscopeImageview() {
        return otoscopeImageview;
    }

    public interface Callback extends BaseViewHolder.Callback {
        void onZoomClick();
        void onDeleteClick();
    }
}
