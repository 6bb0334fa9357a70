/*
 * Shows one photo, given by URL, in a dialog and closes it on request. newInstance stores the URL
 * in the fragment arguments, initCallbacks copies it into imageUrl, and loadViewData passes it
 * with the bound image view to imageLoader. Closing also resets the activity's requested
 * orientation before the dialog is dismissed.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.otoscope;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.R2;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;

public class MeasurePhotoDialogFragment extends BaseDialogViewController<MeasurePhotoDialogFragment.Callback> {

    /**
     * Key under which newInstance stores the photo URL and initCallbacks reads it back.
     */
    protected static final String ARG_URL = "arg_url";

    @BindView(R2.id.dialog_measure_photo_imageview)
    ImageView photoImageview;

    /**
     * Null until initCallbacks runs, and still null if the fragment has no arguments; loadViewData
     * passes it on unchanged.
     */
    protected String imageUrl;

    public static MeasurePhotoDialogFragment newInstance(String imageUrl) {
        MeasurePhotoDialogFragment measurePhotoDialogFragment = new MeasurePhotoDialogFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_URL, imageUrl);
        measurePhotoDialogFragment.setArguments(args);
        return measurePhotoDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void prepareView() {
        super.prepareView();
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {
        // Arguments come from newInstance; a fragment built another way has none, so imageUrl
        // stays unset.
        if(getArguments() != null) {
            imageUrl = getArguments().getString(ARG_URL);
        }
        return super.initCallbacks();
    }

    @Override
    protected void loadViewData() {
        super.loadViewData();

        imageLoader.load(imageUrl, photoImageview);
    }

    @OnClick(R2.id.dialog_measure_photo_close)
    public void onClose() {
        // Hands orientation back to the device sensor before dismissing, so the activity can
        // rotate freely again once the dialog is gone.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        dismiss();
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_measure_photo;
    }

    public interface Callback extends BaseCallback {

    }
}
