/*
 * Drives one history row for a stored recording. Binding fills the holder from the model's state
 * (playing, downloading, file present), and starts a download the first time the row is bound with
 * use cases available. Whether the recording is present is decided by checking the PCM file on
 * disk, not by a flag. Start and end of a download, and taps, go out through Callback so the owner
 * can redraw or play. The owner sets playing and feeds the played samples into addData.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.historic.model_views;

import android.app.Fragment;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethoscopeData;
import com.pelbetor.cordova.plugin.logic.interfaces.ImageLoader;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseHandler;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.views.PPGDrawWave;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.historic.view_holders.StethoscopeHistoricViewHolder;

import java.io.File;

/**
 * One stored stethoscope recording in the history: hour, date, play button and wave. The first time
 * the row is shown its recording is downloaded (GetAudioFileUseCase) into the local PCM file that
 * playback reads; a tap plays it once it is there. While it plays, the samples handed to addData
 * are drawn as its wave. Rows are equal when their recordings are.
 */
public class StethoscopeHistoricModelView implements RecyclerModelViewItem, StethoscopeHistoricViewHolder.Callback {

    private static final String LOG_TAG = "StethoscopeHistoricModelView";
    /**
     * Samples per point of the wave: 64 samples at 8000 Hz give 125 points a second.
     */
    private static final int SAMPLES_PER_POINT = 64;

    /**
     * The host fragment. Its activity locates the PCM file, and it is passed to the callback that
     * runs the download.
     */
    private final Fragment context;
    private final Callback callback;
    private final StethoscopeData stethoscopeData;
    /**
     * One wave per row, kept across rebinds, so a recycled holder always shows the wave of the row
     * it is bound to.
     */
    private final PPGDrawWave drawWave = new PPGDrawWave();
    /**
     * Set only through setPlaying. Binding reads it to choose icon, colours and whether the real
     * wave or the placeholder shows.
     */
    private boolean playing = false;
    /**
     * Prevents a second download from starting while one is running. downloadEnded clears it.
     */
    private boolean downloading = false;
    /**
     * Null until the first bind that supplies use cases. Until then download returns without doing
     * anything.
     */
    private UseCaseProvider useCaseProvider;
    private UseCaseHandler useCaseHandler;

    /**
     * A download that fails in any way just ends; a tap tries again.
     */
    private final UseCaseCallback.ErrorHandler downloadErrorHandler = new UseCaseCallback.ErrorHandler() {
        @Override
        public void genericError() {
            downloadEnded();
        }

        @Override
        public void networkUnavailable() {
            downloadEnded();
        }

        @Override
        public void unauthorized() {
            downloadEnded();
        }
    };

    public StethoscopeHistoricModelView(Fragment context, Callback callback, StethoscopeData stethoscopeData) {
        this.context = context;
        this.callback = callback;
        this.stethoscopeData = stethoscopeData;
    }

    public StethoscopeData getStethoscopeData() {
        return stethoscopeData;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void clearWave() {
        drawWave.clear();
    }

    /**
     * Adds played samples (16-bit) to the wave: of each block, the sample farthest from zero.
     */
    public void addData(short[] samples) {
        // Works in blocks of 64 samples, and the last block may be shorter. For example, 150
        // samples give blocks 0–63, 64–127 and 128–149, which is three points.
        for (int start = 0; start < samples.length; start += SAMPLES_PER_POINT) {
            int end = Math.min(start + SAMPLES_PER_POINT, samples.length);
            int peak = 0;
            for (int i = start; i < end; i++) {
                // The sign of the peak is kept, so the wave swings both ways. On equal magnitudes
                // the earlier sample wins. An all-zero block adds a point of 0.
                if (Math.abs(samples[i]) > Math.abs(peak)) {
                    peak = samples[i];
                }
            }
            drawWave.addData(peak);
        }
    }

    @Override
    public int getViewType() {
        return R.layout.view_stethoscope_historic;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new StethoscopeHistoricViewHolder(parent, R.layout.view_stethoscope_historic);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, UseCaseProvider useCaseProvider, UseCaseHandler useCaseHandler, TimeManager timeManager, ImageLoader imageLoader) {
        this.useCaseProvider = useCaseProvider;
        this.useCaseHandler = useCaseHandler;
        // A download starts once per row. A download already running, or a file already present,
        // skips it.
        if (!isDownloaded() && !downloading) {
            download();
        }
        // Drawing is shared with the other overload, which needs no use cases.
        onBindViewHolder(holder, timeManager, imageLoader);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, TimeManager timeManager, ImageLoader imageLoader) {
        StethoscopeHistoricViewHolder viewHolder = (StethoscopeHistoricViewHolder) holder;
        // The holder is reused across rows, so the listener is pointed at this row on every bind.
        viewHolder.setListener(this);
        viewHolder.setDate(timeManager.toString(stethoscopeData.getDate(), TimeManager.TimeFormat.DDMMYYYY));
        viewHolder.setHour(timeManager.toString(stethoscopeData.getDate(), TimeManager.TimeFormat.HHMM));
        viewHolder.showloading(downloading);
        // Attaching the wave also detaches whatever wave the recycled holder showed before.
        viewHolder.getAudioWaveView().setDrawWave(drawWave);
        // While stopped, the real wave is INVISIBLE (it keeps its space in the layout) and a
        // placeholder wave is drawn instead.
        viewHolder.getAudioWaveView().setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
        viewHolder.showFakeAudioWave(!playing);
        viewHolder.setPlayImageview(playing ? R.drawable.stethoscope_stop : R.drawable.stethoscope_play);

        // Grey until the recording is here to be played, red while it plays.
        final boolean ready = isDownloaded();
        final Context viewContext = viewHolder.itemView.getContext();
        // The play button is red while playing, blue when the file is present, and grey otherwise.
        viewHolder.setColorPlayButton(ContextCompat.getColor(viewContext, playing ? R.color.red : ready ? R.color.ui_blue_pelbetor : R.color.grey));
        viewHolder.setColorFakeAudioWave(ContextCompat.getColor(viewContext, ready ? R.color.ui_blue_pelbetor : R.color.grey));
        viewHolder.setColorTime(ContextCompat.getColor(viewContext, playing ? R.color.ui_blue_pelbetor : R.color.ui_black_text));
    }

    @Override
    public void onPlayClick() {
        // Only a row whose file exists reaches onDetailClicked. A tap during a download does
        // nothing.
        if (isDownloaded()) {
            callback.onDetailClicked(this);
        } else if (!downloading) {
            // A download that failed is tried again.
            download();
            // Redraw is requested right away, so the loading indicator shows while downloading is
            // true.
            callback.onUpdated(this);
        }
    }

    @Override
    public void onDeleteClick() {
    }

    private boolean isDownloaded() {
        // Returns false while the fragment has no activity, because the file path needs one.
        return context.getActivity() != null
                && new File(stethoscopeData.getAudioPCMFilePath(context.getActivity())).isFile();
    }

    private void download() {
        // Returns early if there are no use cases yet. downloading then stays false, so a later
        // bind or tap can start the download.
        if (useCaseProvider == null || useCaseHandler == null) {
            return;
        }
        downloading = true;
        // The request values are this row's data, and the loader id below ties the load to this
        // recording.
        useCaseHandler.execute(new GetAudioFileUseCaseCallbackImpl(context, downloadErrorHandler).setRequestValues(stethoscopeData));
    }

    private void downloadEnded() {
        // Reached on success, on onError and from every error-handler case. So the row always
        // leaves the loading state, whatever the outcome.
        downloading = false;
        callback.onUpdated(this);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StethoscopeHistoricModelView)) {
            return false;
        }
        StethoscopeData that = ((StethoscopeHistoricModelView) other).stethoscopeData;
        // Rows compare by their data, and both being null counts as equal. hashCode follows the
        // same rule so the two stay consistent.
        return stethoscopeData != null ? stethoscopeData.equals(that) : that == null;
    }

    @Override
    public int hashCode() {
        return stethoscopeData != null ? stethoscopeData.hashCode() : 0;
    }

    public interface Callback {
        /**
         * The row was tapped with its recording ready: play it, or stop it if it is playing.
         */
        void onDetailClicked(StethoscopeHistoricModelView model);

        /**
         * The row changed (its download started or ended) and should be drawn again.
         */
        void onUpdated(StethoscopeHistoricModelView model);
    }

    /**
     * Downloads this row's recording. Each recording has its own loader, so rows download side by
     * side.
     */
    private class GetAudioFileUseCaseCallbackImpl extends UseCaseCallbackImpl<StethoscopeData, byte[], String> {

        GetAudioFileUseCaseCallbackImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(fragment, errorHandler);
        }

        @Override
        public int getLoaderId() {
            // The class name plus the recording id, hashed. The same recording always gets the
            // same loader id, and different recordings get separate ids, so several rows can load
            // at once.
            return (getClass().getName() + stethoscopeData.getId()).hashCode();
        }

        @Override
        public Loader<UseCaseResponse<byte[], String>> onCreateLoader(int id, Bundle args) {
            // Builds the download loader from the provider stored at bind time.
            return useCaseProvider.getGetAudioFileUseCase(request);
        }

        @Override
        public void onSuccess(byte[] pcm) {
            // The bytes are not kept here. Whether the row is ready is judged afterwards by the
            // file on disk.
            super.onSuccess(pcm);
            downloadEnded();
        }

        @Override
        public void onError(String errorMessage) {
            // The parent's handling runs first. Then the message is logged and the loading state
            // is cleared, so a tap can retry.
            super.onError(errorMessage);
            Log.i(LOG_TAG, "GetAudioFileUseCase onError " + errorMessage);
            downloadEnded();
        }
    }
}
