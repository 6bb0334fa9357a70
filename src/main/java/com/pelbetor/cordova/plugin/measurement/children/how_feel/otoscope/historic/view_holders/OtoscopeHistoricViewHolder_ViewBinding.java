/*
 * Connects an OtoscopeHistoricViewHolder to its views. The constructor looks up the hour text, the
 * date text and the image in the source view, stores them in the holder's fields, and routes image
 * clicks to zoomButton. unbind undoes this once, clearing the fields and the click listener.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.historic.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class OtoscopeHistoricViewHolder_ViewBinding implements Unbinder {
    private OtoscopeHistoricViewHolder target;

    /**
     * Kept apart from the holder's field so that unbind can still detach the listener after that
     * field has been set to null.
     */
    private View otoscopeImageviewView;

    public OtoscopeHistoricViewHolder_ViewBinding(final OtoscopeHistoricViewHolder target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if a view with this id is missing or has another type, so a
        // layout without these views fails at binding time.
        target.hourTextView = Utils.findRequiredViewAsType(source, R.id.view_otoscope_hour_text_view, "field 'hourTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.view_otoscope_date_text_view, "field 'dateTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_otoscope_imageview, "field 'otoscopeImageview' and method 'zoomButton'");
        target.otoscopeImageview = Utils.castView(view, R.id.view_otoscope_imageview, "field 'otoscopeImageview'", ImageView.class);
        otoscopeImageviewView = view;
        // The debouncing listener ignores a click that comes too soon after the previous one, so a
        // quick double tap reaches zoomButton only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zoomButton();
            }
        });
    }

    @Override
    public void unbind() {
        OtoscopeHistoricViewHolder target = this.target;
        // Because target is cleared just below, a second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hourTextView = null;
        target.dateTextView = null;
        target.otoscopeImageview = null;

        otoscopeImageviewView.setOnClickListener(null);
        otoscopeImageviewView = null;
    }
}
