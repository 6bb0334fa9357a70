/*
 * Lists saved stethoscope recordings page by page and plays a chosen one back while its wave is
 * drawn. The list use case reports through onSuccess, which removes the loading markers and hands
 * the page to fillRecyclerView. showListRunnable then inserts the entries one at a time, and the
 * scroll listener calls loadNextPage until a page reports the end of the list. Taps arrive through
 * onDetailClicked, which toggles playback in playAudio, and a PlayRecordThread sends short buffers
 * that are posted to the main thread and drawn into the playing item.
 * playingStethoscopeHistoricModelView and mPlayRecordThread hold the current playback, and
 * stopAudio, also run from onStop, ends it.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.historic;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.adapters.listener.RecyclerOnScrollListener;
import com.pelbetor.cordova.plugin.logic.adapters.model_views.LoadingGenericModelView;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.base.adapters.MultiRecyclerViewAdapter;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethoscopeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.StethoscopeDataList;
import com.pelbetor.cordova.plugin.logic.managers.LocaleManager;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.logic.utils.PlayRecordThread;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.historic.model_views.StethoscopeHistoricModelView;
import com.pelbetor.cordova.plugin.videoroom.video.utils.ArrayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StethoscopeHistoricalViewController extends BaseViewController<StethoscopeHistoricalViewController.Callback> implements StethoscopeHistoricModelView.Callback {

    @BindView(R2.id.fragment_ecg_historic_empty_view)
    protected TextView emptyView;
    @BindView(R2.id.fragment_ecg_historic_progress_bar)
    protected ProgressBar progressBar;
    @BindView(R2.id.fragment_ecg_historic_recycler_view)
    protected RecyclerView recyclerView;

    private GetStethoscopesUseCaseCallbackImpl getStethoscopesUseCase;
    private MultiRecyclerViewAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerOnScrollListener recyclerOnScrollListener;
    /**
     * Starts true, so scrolling requests nothing until the first successful page sets it from
     * isEndList.
     */
    boolean endList = true;
    private List<StethoscopeData> stethoscopeDatalist = new ArrayList<>();
    /**
     * Main-thread handler used for the staggered list inserts and for the delayed start of
     * playback.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private PlayRecordThread mPlayRecordThread;
    /**
     * The item whose playback is current, or null; the buffer and completion posts check it before
     * touching the item.
     */
    private StethoscopeHistoricModelView playingStethoscopeHistoricModelView;

    public static StethoscopeHistoricalViewController newInstance() {

        // The arguments bundle is left empty; the screen takes no parameters.
        Bundle args = new Bundle();

        StethoscopeHistoricalViewController fragment = new StethoscopeHistoricalViewController();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {
        // The field is assigned inside the array literal, so it is set as a side effect of
        // building the callbacks, and this callback is placed ahead of the base class's callbacks.
        return ArrayUtils.concat(
                new UseCaseCallback[]{getStethoscopesUseCase = new GetStethoscopesUseCaseCallbackImpl(this, genericErrorHandler)},
                super.initCallbacks());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_ecg_historic;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();
        // Uses the adapter created in prepareView, so prepareView must already have run; clearing
        // it first means each reload starts from an empty list.
        resetRecyclerView();
        showLoading();

        // The callback is stopped before it is executed again, whereas loadNextPage executes it
        // without stopping it.
        useCaseHandler.stopLoader(getStethoscopesUseCase);
        useCaseHandler.execute(getStethoscopesUseCase);
        if (mPlayRecordThread != null) {
            mPlayRecordThread.interrupt();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAudio();
    }

    public void loadNextPage() {
        if (!endList) {
            // The loading placeholder is appended after the request, so it shows at the bottom
            // until onSuccess or onError removes it.
            useCaseHandler.execute(getStethoscopesUseCase);
            addLoading();
        }
    }

    private void fillRecyclerView(StethoscopeDataList stethoscopeDataList) {

        anyTransaction();
        endList = stethoscopeDataList.isEndList();
        // The field is replaced by the newest page alone; entries from earlier pages stay in the
        // adapter, and the runnable compares against the adapter, not against this list.
        stethoscopeDatalist = stethoscopeDataList.getValues();
        if (stethoscopeDatalist != null && !stethoscopeDatalist.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(showListRunnable);
        } else {
            fillEmptyView();
        }
    }

    // Adds one missing item per run and reschedules itself until every entry is in the adapter
    private Runnable showListRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run scans from the start. For three entries, runs one to three each add the
            // next missing item and reschedule 100 ms later, and run four finds all three present,
            // reaches i == 2 and calls loadingFinished.
            if (stethoscopeDatalist != null && !stethoscopeDatalist.isEmpty()) {
                for (int i = 0; i < stethoscopeDatalist.size(); i++) {
                    StethoscopeData data = stethoscopeDatalist.get(i);
                    // A fresh model is built for each check, so entries already shown are
                    // recognised only through the adapter's contains matching an equal item.
                    StethoscopeHistoricModelView model = new StethoscopeHistoricModelView(StethoscopeHistoricalViewController.this, StethoscopeHistoricalViewController.this, data);
                    if (!contains(model)) {
                        add(model);
                        handler.postDelayed(this, 100);
                        break;
                    }

                    if (stethoscopeDatalist.size() - 1 == i) {
                        loadingFinished();
                    }
                }
            }
        }
    };

    private void fillEmptyView() {
        // Shown only when the adapter holds no rows. onSuccess removes the loading placeholder
        // first, so it is not counted here, and an empty later page keeps the rows already listed.
        if (!anyTransaction()) {
            showEmptyView(true);
        }
    }

    @Override
    public void onDetailClicked(StethoscopeHistoricModelView model) {
        // Another item's playback is stopped at once. Tapping the item that is already playing
        // skips this step, so playAudio flips it off instead. Example: with A playing, tapping B
        // stops A and 100 ms later B starts; tapping A again stops A and interrupts its thread.
        if (playingStethoscopeHistoricModelView != null && !playingStethoscopeHistoricModelView.equals(model)) {
            stopAudio();
        }
        handler.postDelayed(() -> playAudio(model), 100);
    }

    private void playAudio(StethoscopeHistoricModelView stethoscopeHistoricModelView) {
        playingStethoscopeHistoricModelView = stethoscopeHistoricModelView;
        // Toggles rather than sets, so the same call both starts and stops an item.
        stethoscopeHistoricModelView.setPlaying(!stethoscopeHistoricModelView.isPlaying());
        adapter.update(playingStethoscopeHistoricModelView);
        if (playingStethoscopeHistoricModelView.isPlaying()) {
            // The wave is emptied so a replay draws from the start.
            stethoscopeHistoricModelView.clearWave();

            File file = new File(stethoscopeHistoricModelView.getStethoscopeData().getAudioPCMFilePath(this.getActivity()));

            mPlayRecordThread = new PlayRecordThread(file, new PlayRecordThread.Callback() {
                @Override
                public void onOutputBuffer(short[] buffer) {
                    // Buffers arrive on the playback thread and are applied on the main thread;
                    // once the current item is cleared, they are dropped.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (playingStethoscopeHistoricModelView != null) {
                            playingStethoscopeHistoricModelView.addData(buffer);
                        }
                    });
                }

                @Override
                public void onCompleted() {
                    // Cleared on the playback thread, not on the main thread. A thread already
                    // replaced by a newer playback leaves the field and its item alone.
                    if (mPlayRecordThread != Thread.currentThread()) return;
                    mPlayRecordThread = null;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (playingStethoscopeHistoricModelView != null) {
                            playingStethoscopeHistoricModelView.setPlaying(false);
                            adapter.update(playingStethoscopeHistoricModelView);
                            playingStethoscopeHistoricModelView = null;
                        }
                    });

                }
            });
            mPlayRecordThread.start();
        } else {
            // Stopping leaves mPlayRecordThread set; only onCompleted of the current thread resets
            // it to null.
            if (mPlayRecordThread != null) {
                mPlayRecordThread.interrupt();
            }
            playingStethoscopeHistoricModelView = null;
        }
    }

    private void stopAudio() {
        // Only interrupts the thread; the field itself is not cleared here.
        if (mPlayRecordThread != null) {
            mPlayRecordThread.interrupt();
        }
        // Resets the item's state on screen and clears the reference, so later buffer posts are
        // ignored.
        if (playingStethoscopeHistoricModelView != null) {
            playingStethoscopeHistoricModelView.setPlaying(false);
            adapter.update(playingStethoscopeHistoricModelView);
            playingStethoscopeHistoricModelView = null;
        }
    }

    @Override
    public void onUpdated(StethoscopeHistoricModelView model) {
        adapter.update(model);
    }

    private class GetStethoscopesUseCaseCallbackImpl extends UseCaseCallbackImpl<Void, StethoscopeDataList, String> {
        GetStethoscopesUseCaseCallbackImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorHandler) {
            super(fragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<StethoscopeDataList, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getGetStethoscopesUseCase();
        }

        @Override
        public void onSuccess(StethoscopeDataList stethoscopeDataList) {
            super.onSuccess(stethoscopeDataList);
            removeLoadings();
            fillRecyclerView(stethoscopeDataList);
        }

        @Override
        public void onError(String errorResponse) {
            super.onError(errorResponse);
            removeLoadings();
            // Marks loading as finished on the scroll listener, as the success path does once
            // every entry is shown, and then reports the error in a dialog and in the log.
            loadingFinished();
            dialogManager.showErrorDialog(errorResponse, "Error");
            Log.i(LOG_TAG, "GetStethoscopesUseCase onError " + errorResponse);
        }
    }


    private void removeLoadings() {
        hideLoading();
        removeLoading();
    }

    @Override
    public void prepareView() {
        super.prepareView();
        // Created here; loadViewData, the list runnable and playback all use it, so this must have
        // run before them.
        adapter = new MultiRecyclerViewAdapter(useCaseProvider, useCaseHandler, new TimeManager(getActivity(), new LocaleManager(getActivity())), managersProvider.getImageManager());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The listener's onLoadMore asks for the next page only while endList is false.
        recyclerOnScrollListener = new RecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        };
        recyclerView.addOnScrollListener(recyclerOnScrollListener);
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public void setEmptyText(String text) {
        emptyView.setText(text);
    }


    public void addLoading() {
        adapter.add(new LoadingGenericModelView());
    }

    public void removeLoading() {
        // A new placeholder instance is passed, so removal depends on the adapter matching an
        // equal item rather than the exact one added in addLoading.
        adapter.remove(new LoadingGenericModelView());
    }

    public boolean contains(RecyclerModelViewItem recyclerViewModelItem) {
        return adapter.contains(recyclerViewModelItem);
    }

    public void add(RecyclerModelViewItem recyclerViewModelItem) {
        adapter.add(recyclerViewModelItem);
    }

    public void addAll(List<RecyclerModelViewItem> recyclerViewModelItemList) {
        adapter.addAll(recyclerViewModelItemList);
    }

    public void loadingFinished() {
        recyclerOnScrollListener.loadOk();
    }

    public void resetRecyclerView() {
        adapter.clean();
    }

    public boolean anyTransaction() {
        // Counts every adapter row, including loading placeholders.
        return adapter.getItemCount() > 0;
    }

    public void updateItem(int position) {
        adapter.notifyItemChanged(position);
    }

    public void notifyRecyclerView() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToPostition(int position) {
        linearLayoutManager.scrollToPosition(position);
    }

    @Override
    public void hideLoading() {
        // Any exception is swallowed; if super.hideLoading throws, the progress bar stays visible.
        try {
            super.hideLoading();
            progressBar.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void showEmptyView(boolean show) {
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public interface Callback extends BaseCallback {

    }
}
