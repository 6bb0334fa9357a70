/*
 * Lists past otoscope measurements page by page in a recycler view and opens the photo of any row
 * in a dialog. loadViewData clears the list and runs the fetch use case. Each success adds one
 * model view for every record the adapter does not already hold, and sets endList from the
 * response. The scroll listener calls loadNextPage, which fetches again and appends a loading row
 * only while endList is false, and loadingFinished tells the listener that the page is done.
 * Errors clear the loading state and show a dialog.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.historic;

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
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.adapters.listener.RecyclerOnScrollListener;
import com.pelbetor.cordova.plugin.logic.adapters.model_views.LoadingGenericModelView;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.base.adapters.MultiRecyclerViewAdapter;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.OtoscopeData;
import com.pelbetor.cordova.plugin.logic.domain_objects.measure.OtoscopeDataList;
import com.pelbetor.cordova.plugin.logic.managers.LocaleManager;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.MeasurePhotoDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope.historic.model_views.OtoscopeHistoricModelView;
import com.pelbetor.cordova.plugin.videoroom.video.utils.ArrayUtils;

import java.util.List;

public class OtoscopeHistoricalViewController extends BaseViewController<OtoscopeHistoricalViewController.Callback> implements OtoscopeHistoricModelView.Callback {

    @BindView(R2.id.fragment_ecg_historic_empty_view)
    protected TextView emptyView;
    @BindView(R2.id.fragment_ecg_historic_progress_bar)
    protected ProgressBar progressBar;

    @BindView(R2.id.fragment_ecg_historic_recycler_view)
    protected RecyclerView recyclerView;

    private MultiRecyclerViewAdapter adapter;
    private RecyclerOnScrollListener recyclerOnScrollListener;
    private LinearLayoutManager linearLayoutManager;

    private GetOtoscopesUseCaseCallbackImpl getOtoscopesUseCase;
    /**
     * Starts true, so scrolling triggers no fetch until the first response sets it from isEndList.
     */
    boolean endList = true;

    public static OtoscopeHistoricalViewController newInstance() {
        OtoscopeHistoricalViewController otoscopeHistoricalViewController = new OtoscopeHistoricalViewController();
        otoscopeHistoricalViewController.setArguments(new Bundle());
        return otoscopeHistoricalViewController;
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {
        // The fetch callback comes before the base class callbacks, and the field keeps a
        // reference so loadViewData and loadNextPage can run it.
        return ArrayUtils.concat(new UseCaseCallback[]{
                getOtoscopesUseCase = new GetOtoscopesUseCaseCallbackImpl
                        (this, genericErrorHandler),
        }, super.initCallbacks());
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_ecg_historic;
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();

        // Clearing first makes anyTransaction false when the first page arrives, so
        // fillRecyclerView scrolls to the top.
        resetRecyclerView();
        showLoading();

        // Stops any earlier run of this callback's loader before executing it again, so a reload
        // starts a new request.
        useCaseHandler.stopLoader(getOtoscopesUseCase);
        useCaseHandler.execute(getOtoscopesUseCase);
    }

    public void loadNextPage(){
        // Once a response has reported the end of the list, paging stops here; the loading row is
        // appended after the request is queued.
        if(!endList){
            useCaseHandler.execute(getOtoscopesUseCase);
            addLoading();
        }
    }

    private class GetOtoscopesUseCaseCallbackImpl extends UseCaseCallbackImpl<Void, OtoscopeDataList, String> {

        GetOtoscopesUseCaseCallbackImpl(Fragment context, ErrorHandler errorHandler) {
            super(context, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<OtoscopeDataList, String>> onCreateLoader(int id, Bundle args) {
            // useCaseProvider supplies the loader itself; this callback only reacts to its
            // results.
            return useCaseProvider.getGetOtoscopesUseCase();
        }

        @Override
        public void onSuccess(OtoscopeDataList otoscopeDataList) {
            super.onSuccess(otoscopeDataList);
            // The progress bar and the paging loading row are cleared before rows are added, so
            // the loading row does not end up between pages.
            removeLoadings();
            fillRecyclerView(otoscopeDataList);
        }

        @Override
        public void onError(String e) {
            super.onError(e);

            removeLoadings();
            // Paging is released on failure too, so a later scroll can send the same request again
            // while endList is false.
            loadingFinished();
            dialogManager.showErrorDialog(e, "Error");

            Log.i(LOG_TAG, "GetOtoscopesUseCase onError " + e);
        }
    }

    private void fillRecyclerView(OtoscopeDataList otoscopeDataList) {
        // Read before any rows are added. For example, after resetRecyclerView the count is 0, so
        // wasEmpty is true and the list scrolls to position 0.
        boolean wasEmpty = !anyTransaction();

        // Updated on every success, including an empty page, so loadNextPage stops as soon as a
        // response marks the end.
        endList = otoscopeDataList.isEndList();
        List<OtoscopeData> data = otoscopeDataList.getValues();

        if(data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                OtoscopeData model = data.get(i);

                OtoscopeHistoricModelView modelView = new OtoscopeHistoricModelView(getActivity(), this, model);

                // Records the adapter already holds are skipped, so a page fetched twice adds no
                // duplicate rows.
                if (!contains(modelView)) {
                    add(modelView);
                }
            }

            //Si es la primera exploración me lleva al primer item.
            if(wasEmpty)
                scrollToPostition(0);
        }else{
            // Null or empty values show the empty view only if no rows exist yet; an empty later
            // page leaves earlier rows visible.
            fillEmptyView();
        }

        // Tells the scroll listener this page has been handled, so it may call onLoadMore again.
        loadingFinished();
    }

    private void fillEmptyView() {
        if (!anyTransaction()) {
            showEmptyView(true);
        }
    }

    @Override
    public void onDetailClicked(OtoscopeData otoscopeData) {
        // Opens the photo dialog with the clicked record's image URL.
        dialogManager.showPopUpFragment(MeasurePhotoDialogFragment.newInstance(otoscopeData.getImageUrl()));
    }

    private void removeLoadings() {
        hideLoading();
        removeLoading();
    }

    @Override
    public void prepareView() {
        super.prepareView();

        // The adapter is created here, so every list helper below needs prepareView to have run
        // first.
        adapter = new MultiRecyclerViewAdapter(useCaseProvider, useCaseHandler, new TimeManager(getActivity(), new LocaleManager(getActivity())), managersProvider.getImageManager());

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // onLoadMore is wired to loadNextPage, which does nothing while endList is true.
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
        this.adapter.add(new LoadingGenericModelView());
    }

    public void removeLoading() {
        // A fresh instance is passed, so the adapter's own matching decides which row is removed.
        this.adapter.remove(new LoadingGenericModelView());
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
        this.recyclerOnScrollListener.loadOk();
    }

    public void resetRecyclerView() {
        adapter.clean();
    }

    public boolean anyTransaction() {
        // Counts every adapter row, including a loading row if one is present.
        return adapter.getItemCount() > 0;
    }

    public void updateItem(int position) {
        adapter.notifyItemChanged(position);
    }

    public void notifyRecyclerView() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToPostition(int pos) {
        this.linearLayoutManager.scrollToPosition(pos);
    }

    @Override
    public void hideLoading() {
        // Any exception from the base hideLoading or the progress bar is caught and dropped, so
        // the error path still reaches loadingFinished and the dialog.
        try {
            super.hideLoading();
            progressBar.setVisibility(View.INVISIBLE);
        }catch (Exception e){}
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
