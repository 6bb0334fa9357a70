/*
 * Holds one row of a list of past stethoscope recordings, with the hour and date text, a play
 * icon, a wave view, a static wave image and a progress bar. The fields are filled from the row's
 * layout by the companion binding class, which also routes taps to the click handlers here. Taps
 * on the wave view, the play icon, the wave image and the hour text all end in the callback's
 * onPlayClick. The adapter fills the row through the setters: text, play icon, tints, the loading
 * spinner and whether the static wave image shows. It can also draw into the live wave view
 * returned by getAudioWaveView.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.historic.view_holders;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.viewholders.BaseViewHolder;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.WaveView;

public class StethoscopeHistoricViewHolder extends BaseViewHolder<StethoscopeHistoricViewHolder.Callback>{

    /**
     * Each bound field is set from the row view when binding runs and set back to null on unbind,
     * so setters must only be called while the row is bound.
     */
    @BindView(R2.id.view_stethoscope_hour_text_view)
    protected TextView hourTextView;
    @BindView(R2.id.view_stethoscope_date_text_view)
    protected TextView dateTextView;
    @BindView(R2.id.view_stethoscope_play_imageview)
    protected ImageView playImageview;
    @BindView(R2.id.view_stethoscope_audiowaveview)
    protected WaveView audioWaveView;
    @BindView(R2.id.view_stethoscope_imageview)
    protected ImageView audioWaveImageView;
    @BindView(R2.id.view_stethoscope_progressbar)
    protected ProgressBar progressBar;


    public StethoscopeHistoricViewHolder(ViewGroup parent, int item_layout) {
        super(parent, item_layout);
    }
    public interface Callback extends BaseViewHolder.Callback {
        void onPlayClick();
        void onDeleteClick();
    }

    /**
     * Stores the listener in the inherited callback field. The click handlers below use it without
     * a null check, so it must be set before the row can be tapped.
     */
    public void setListener(final StethoscopeHistoricViewHolder.Callback callback) {
        this.callback = callback;
    }

    /**
     * All four click handlers do the same thing, so a tap anywhere on the hour, icon or either
     * wave starts playback of this row.
     */
    @OnClick(R2.id.view_stethoscope_audiowaveview)
    void playAudioWave() {
        callback.onPlayClick();
    }

    @OnClick(R2.id.view_stethoscope_play_imageview)
    void playButton() {
        callback.onPlayClick();
    }

    @OnClick(R2.id.view_stethoscope_imageview)
    void playAudioImageView() {
        callback.onPlayClick();
    }

    @OnClick(R2.id.view_stethoscope_hour_text_view)
    void playAudioTextView() {
        callback.onPlayClick();
    }

    public void setDate(final String dateStr) {
        this.dateTextView.setText(dateStr);
    }

    public void setHour(final String hourStr) {
        this.hourTextView.setText(hourStr);
    }

    public void setPlayImageview(int image) {
        playImageview.setImageResource(image);
    }

    public WaveView getAudioWaveView() {
        return audioWaveView;
    }

    /**
     * GONE takes the spinner out of the layout, so hiding it gives its space back to the row.
     */
    public void showloading(boolean enableLoading) {
        progressBar.setVisibility(enableLoading ? View.VISIBLE : View.GONE);
    }

    public void setColorPlayButton(int color){
        // SRC_ATOP paints the colour only over the icon's opaque pixels, so the icon keeps its
        // shape and changes colour.
        playImageview.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
    }

    public void setColorTime(int color){
        hourTextView.setTextColor(color);
    }

    public void setColorFakeAudioWave(int color) {
        audioWaveImageView.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
    }

    public void showFakeAudioWave(boolean show) {
        // INVISIBLE, unlike GONE in showloading, keeps the image's space in the layout, so hiding
        // the placeholder wave does not shift the rest of the row.
        audioWaveImageView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
