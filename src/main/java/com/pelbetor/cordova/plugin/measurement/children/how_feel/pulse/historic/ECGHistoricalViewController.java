/*
 * Shows a paged list of past ECG measurements. loadViewData clears the list, shows the progress
 * bar and starts the ECG use case. Scrolling near the end calls loadNextPage, which runs the same
 * use case again while the last response reported more pages. The shared endList flag controls
 * this. A successful response clears the loading indicators and appends rows that are not already
 * listed. An error clears them, resets the scroll listener and shows an error dialog.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.historic;

import android.app.Fragment;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.adapters.listener.RecyclerOnScrollListener;
import com.pelbetor.cordova.plugin.logic.adapters.model_views.LoadingGenericModelView;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.base.adapters.MultiRecyclerViewAdapter;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECG;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.ECGList;
import com.pelbetor.cordova.plugin.logic.managers.LocaleManager;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.pulse.historic.model_views.ECGHistoricModelView;
import com.pelbetor.cordova.plugin.videoroom.video.utils.ArrayUtils;

import java.util.List;

public class ECGHistoricalViewController extends BaseViewController<ECGHistoricalViewController.Callback> implements ECGHistoricModelView.Callback {

    /**
     * The arguments bundle is empty; the screen needs no parameters.
     */
    public static ECGHistoricalViewController newInstance() {

        ECGHistoricalViewController pulseHistoricalViewController = new ECGHistoricalViewController();

        Bundle bundle = new Bundle();
        pulseHistoricalViewController.setArguments(bundle);

        return pulseHistoricalViewController;
    }

    @BindView(R.id.fragment_ecg_historical_empty)
    protected TextView emptyView;

    @BindView(R.id.fragment_ecg_historical_progress)
    protected ProgressBar progressBar;

    @BindView(R.id.fragment_ecg_historical_recyclerview)
    protected RecyclerView recyclerView;

    private MultiRecyclerViewAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerOnScrollListener recyclerOnScrollListener;

    /**
     * Starts true, so loadNextPage does nothing until the first response reports that more pages
     * exist; each successful response overwrites it.
     */
    boolean endList = true;

    /**
     * The same callback instance serves the first load and every next page, so all results arrive
     * in the same onSuccess.
     */
    private GetECGsUseCaseCallbackImpl getECGsUseCase;

    @Override
    protected UseCaseCallback[] initCallbacks() {

        // This screen's callback is placed ahead of those returned by the base class in the
        // combined array.
        return ArrayUtils.concat(
                new UseCaseCallback[] {
                        getECGsUseCase = new GetECGsUseCaseCallbackImpl(this, genericErrorHandler),
                },
                super.initCallbacks()
        );
    }

    @Override
    protected int getContentView() {

        return R.layout.fragment_ecg_historic;
    }

    @Override
    protected void loadViewData() {

        super.loadViewData();

        resetRecyclerView();

        showLoading();

        // The callback's loader is stopped before it runs again, so reopening the screen starts a
        // new request for the list that was just cleared.
        useCaseHandler.stopLoader(getECGsUseCase);
        useCaseHandler.execute(getECGsUseCase);
    }

    public void loadNextPage() {

        // When endList is true, scroll events are ignored and no loading row is added.
        if (!endList) {

            useCaseHandler.execute(getECGsUseCase);
            // The loading row is appended at the end of the list; removeLoadings removes it on
            // both success and error.
            addLoading();
        }
    }

    /**
     * The use case takes no input (Void), returns an ECGList page and reports errors as a String.
     */
    private class GetECGsUseCaseCallbackImpl extends UseCaseCallbackImpl<Void, ECGList, String> {

        GetECGsUseCaseCallbackImpl(Fragment fragment, UseCaseCallback.ErrorHandler errorHandler) {

            super(fragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<ECGList, String>> onCreateLoader(int id, Bundle args) {

            return useCaseProvider.getGetECGsUseCase();
        }

        @Override
        public void onSuccess(ECGList data) {

            super.onSuccess(data);

            // Loading indicators are removed before filling, so the row count checked in
            // fillRecyclerView covers real items only.
            removeLoadings();

            fillRecyclerView(data);
        }

        @Override
        public void onError(String error) {

            super.onError(error);

            removeLoadings();
            // On failure the scroll listener is reset as well, as fillRecyclerView does on
            // success, so scrolling can trigger another attempt.
            loadingFinished();

            dialogManager.showErrorDialog(error, "Error");

            Log.i(LOG_TAG, "GetOxygensUseCase onError " + error);
        }
    }

    // Fill recyclerView with data
    private void fillRecyclerView(ECGList ecgList) {

        // Computed before any rows are added, it is true only for the first page. For example, the
        // first page of 10 ECGs sees 0 rows and scrolls to the top. The next page sees 10 rows and
        // keeps the current position.
        boolean resetScroll = !anyTransaction();

        // Taken from the page itself, so an empty last page still stops further paging.
        endList = ecgList.isEndList();

        List<ECG> ecgArrayList = ecgList.getValues();

        if (ecgArrayList != null && !ecgArrayList.isEmpty()) {

            for (int i = 0; i < ecgArrayList.size(); i++) {

                ECG ecg = ecgArrayList.get(i);

                ECGHistoricModelView ecgHistoricModelView = new ECGHistoricModelView(getActivity(), this, ecg);

                // Rows the adapter already reports as contained are skipped, so a page that
                // repeats earlier entries adds no duplicate rows.
                if (!contains(ecgHistoricModelView)) {
                    add(ecgHistoricModelView);
                }
            }

            if (resetScroll) {
                scrollToPostition(0);
            }

        } else {

            // An empty or null page only shows the empty text when nothing was listed before; a
            // later empty page leaves the existing rows in place.
            fillEmptyView();
        }

        //Notify the scroll listener that loading has finished
        loadingFinished();
    }

    // Fill empty view
    private void fillEmptyView() {

        if (!anyTransaction()) {

            showEmptyView(true);
        }
    }

    // Remove all loadings
    private void removeLoadings() {

        hideLoading();
        removeLoading();
    }

    @Override
    public void prepareView() {

        super.prepareView();

        // The adapter builds row views with the use case objects, a locale-aware time manager and
        // the image manager.
        adapter = new MultiRecyclerViewAdapter(useCaseProvider,
                useCaseHandler,
                new TimeManager(getActivity(), new LocaleManager(getActivity())),
                managersProvider.getImageManager());

        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);

        // The listener calls loadNextPage when the user scrolls near the end; loadingFinished is
        // called after each response so it can fire again.
        recyclerOnScrollListener = new RecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {

                loadNextPage();
            }
        };

        recyclerView.addOnScrollListener(recyclerOnScrollListener);

        // The screen starts with the list visible and the empty text hidden; showEmptyView
        // switches them only when no rows were loaded.
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public void setEmptyText(String error) {

        emptyView.setText(error);
    }

    public void addLoading() {

        adapter.add(new LoadingGenericModelView());
    }

    public void removeLoading() {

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

    /**
     * Counts every adapter row, including a loading row if one is present.
     */
    public boolean anyTransaction() {
        return adapter.getItemCount() > 0;
    }

    public void updateItem(int index) {

        adapter.notifyItemChanged(index);
    }

    public void notifyRecyclerView() {

        adapter.notifyDataSetChanged();
    }

    public void scrollToPostition(int index) {

        linearLayoutManager.scrollToPosition(index);
    }

    @Override
    public void hideLoading() {

        // Any exception from the base call or the progress bar is caught, so onSuccess and onError
        // still go on to fill the list or show the error.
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

    /**
     * Declares no methods of its own; it only ties this screen to the BaseCallback type the base
     * controller expects.
     */
    public interface Callback extends BaseCallback {
    }
}
