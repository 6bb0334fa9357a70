/*
 * Butter Knife binding for the weight row holder. The constructor looks up four views by id and
 * writes them into the holder's fields, failing if any is missing or of the wrong class. unbind
 * nulls those same fields, so the holder no longer references the row's views.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.weight.home.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

/**
 * Butter Knife binder that fills the weight row's view fields. The row has no click handlers.
 */
public class WeightItemViewHolder_ViewBinding implements Unbinder {
    private WeightItemViewHolder target;

    public WeightItemViewHolder_ViewBinding(WeightItemViewHolder target, View source) {
        // The holder is kept so that unbind clears the fields of the same instance it filled.
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that message.
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.holder_weight_icon_imageview, "field 'iconImageView'", ImageView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.holder_weight_name_textview, "field 'titleTextView'", TextView.class);
        target.valueTextView = Utils.findRequiredViewAsType(source, R.id.holder_weight_value_textview, "field 'valueTextView'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.holder_weight_relativelayout, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WeightItemViewHolder target = this.target;
        // Unbinding is allowed only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what makes the check above reject a second
        // call.
        this.target = null;

        // These four match the four assigned in the constructor; a field added there must be
        // cleared here too.
        target.iconImageView = null;
        target.titleTextView = null;
        target.valueTextView = null;
        target.relativeLayout = null;
    }
}
