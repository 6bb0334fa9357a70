/*
 * Connects an inflated row view to a StethoscopeHistoricViewHolder, and undoes that link. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the target. Four of those views also get a click listener that calls the matching handler on the
 * target. The views that get listeners are also kept here, so unbind can remove the listeners.
 * unbind clears the target's fields and the listeners, and it can run only once per binding.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.historic.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.WaveView;

public class StethoscopeHistoricViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the "already unbound" marker; a second unbind finds it
     * null and throws.
     */
    private StethoscopeHistoricViewHolder target;

    /**
     * These four views are kept only so unbind can remove their click listeners; the target's own
     * fields are cleared separately.
     */
    private View hourClickView;
    private View playClickView;
    private View waveClickView;
    private View waveImageClickView;

    public StethoscopeHistoricViewHolder_ViewBinding(final StethoscopeHistoricViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the source view. The description string
        // names the field and method in that error, so a layout without this id fails at binding
        // time, not at first use.
        view = Utils.findRequiredView(source, R.id.view_stethoscope_hour_text_view, "field 'hourTextView' and method 'playAudioTextView'");
        // castView fails with a message naming the field if the found view is not a TextView.
        target.hourTextView = Utils.castView(view, R.id.view_stethoscope_hour_text_view, "field 'hourTextView'", TextView.class);
        hourClickView = view;
        // The debouncing listener ignores rapid repeated taps, so a double tap on the hour text
        // calls playAudioTextView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playAudioTextView();
            }
        });
        // The date text and the progress bar have no click handler, so they are looked up and cast
        // in one step and no extra reference is kept.
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.view_stethoscope_date_text_view, "field 'dateTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.view_stethoscope_play_imageview, "field 'playImageview' and method 'playButton'");
        target.playImageview = Utils.castView(view, R.id.view_stethoscope_play_imageview, "field 'playImageview'", ImageView.class);
        playClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_stethoscope_audiowaveview, "field 'audioWaveView' and method 'playAudioWave'");
        target.audioWaveView = Utils.castView(view, R.id.view_stethoscope_audiowaveview, "field 'audioWaveView'", WaveView.class);
        waveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playAudioWave();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_stethoscope_imageview, "field 'audioWaveImageView' and method 'playAudioImageView'");
        target.audioWaveImageView = Utils.castView(view, R.id.view_stethoscope_imageview, "field 'audioWaveImageView'", ImageView.class);
        waveImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playAudioImageView();
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.view_stethoscope_progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        StethoscopeHistoricViewHolder target = this.target;
        // Guards against a double unbind: the first call clears target, and any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the holder's references to the row views, so its setters must not be called after
        // this point.
        target.hourTextView = null;
        target.dateTextView = null;
        target.playImageview = null;
        target.audioWaveView = null;
        target.audioWaveImageView = null;
        target.progressBar = null;

        // Each listener holds the target, so removing it stops the views from calling back into a
        // holder that has been unbound.
        hourClickView.setOnClickListener(null);
        hourClickView = null;
        playClickView.setOnClickListener(null);
        playClickView = null;
        waveClickView.setOnClickListener(null);
        waveClickView = null;
        waveImageClickView.setOnClickListener(null);
        waveImageClickView = null;
    }
}
