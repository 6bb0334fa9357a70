/*
 * Tests the otoscope flow with CameraSimulator acting as the USB camera, from the camera
 * permission through preview, capture and upload to the home and history views. setUp resets the
 * simulator and marks a USB camera as usable, which is what makes the otoscope's menu button
 * appear, then starts the plug-in with the otoscope alone and opens its home. The helpers are used
 * in order: openCamera reaches the CAMERA permission dialog, plugCamera gives the camera a picture
 * and attaches it, and takeAndSave captures and uploads. Results are read back from the backend's
 * stored measures and files. The simulator's state is static, so it is reset both before and after
 * each test.
 */
package com.pelbetor.cordova.plugin.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jiangdg.usbcamera.UVCCameraHelper;
import com.pelbetor.cordova.plugin.R;
import com.pelbetor.example.HostBridge;
import com.pelbetor.stub.backend.BackendServer;
import com.serenegiant.usb.CameraSimulator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** D3: otoscope photos over the USB camera (CameraSimulator), saved to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtoscopeJobsTest {

    private static final String TOKEN = "token-1";
    private static final String USER = "12345678Z";

    private final HostBridge host = new HostBridge();

    @Before
    public void setUp() throws Exception {
        // Clears any state a previous test left in the static simulator before the host starts.
        CameraSimulator.reset();
        CameraSimulator.setUSBCameraCompatible(true);
        host.start();
        host.backend.addToken(TOKEN);
        host.backend.addUser(USER, "Ana", null, "female", 40, 165);
        // The expiry is one hour ahead, and the otoscope is the only measurement offered.
        host.call("Measurement", "start", "[\"" + TOKEN + "\", " + (System.currentTimeMillis() + 3_600_000L)
                + ", \"" + USER + "\", [\"otoscope\"], \"es\", [], []]");
        // The only menu button is the otoscope's, there because a USB camera can be used.
        assertTrue(host.tap("menu_button0_menu_button_view"));
        // Gives the otoscope home time to load before a test begins.
        host.idle(500);
    }

    @After
    public void tearDown() {
        host.stop();
        // Runs after host.stop, so the simulator is reset even after a test that left the camera
        // attached.
        CameraSimulator.reset();
    }

    private View find(int id) {
        return host.activity.getWindow().getDecorView().findViewById(id);
    }

    private boolean shown(int id) {
        // A view removed from the window is null here and counts as not shown.
        View view = find(id);
        return view != null && view.isShown();
    }

    private static Bitmap picture(int color) {
        // A solid 320×240 picture, so the pixel at the centre of the saved photo can be checked
        // against a single colour.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Clicks a view of the dialog on top; false if there is none showing or it lacks that view. */
    private static boolean tapInDialog(int id) {
        // The latest dialog may already be dismissed, so it is used only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null && view.performClick();
    }

    private static String dialogText() {
        // Assumes the latest dialog is the generic one; any other dialog has no such text view and
        // this throws.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_generic_text_textview)).getText().toString();
    }

    /** Home take button to the camera screen, whose first question is the CAMERA permission. */
    private void openCamera() throws Exception {
        assertTrue(host.tap("measure_home_take_button"));
        host.idle(300);
        // The camera screen opens with the CAMERA permission explanation.
        assertEquals(host.activity.getString(R.string.camera_permission_required_message), dialogText());
    }

    /** Plugs the camera in with a picture in front of it; the preview starts. */
    private void plugCamera(int color) throws Exception {
        // The frame is set before the attach, so the preview has a picture as soon as the camera
        // opens.
        CameraSimulator.deliverFrame(picture(color));
        CameraSimulator.attach(null);
        // Lets the attach, the USB permission and the camera opening run on the app's side.
        host.idle(300);
    }

    private void takeAndSave() throws Exception {
        assertTrue(host.tap("homedoctor_button_take_imageview"));
        host.idle(300);
        // A capture shows the save panel before anything is uploaded.
        assertTrue(shown(R.id.otoscope_measuring_save_relativelayout));
        assertTrue(host.tap("otoscope_measuring_save_button"));
        // The upload and the return from it get a full second.
        host.idle(1_000);
    }

    /** Runs the app until the image view shows a picture (thumbnails load on a background thread). */
    private void awaitImage(ImageView view) throws Exception {
        // At most 50 rounds of 100 ms, about 5 s, then the assertion fails if no picture came.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            host.idle(100);
        }
        assertNotNull(view.getDrawable());
    }

    @Test
    public void aPhotoIsCapturedSavedAsJpegAndShownOnHomeWithZoom() throws Exception {
        openCamera();
        // The dialog's single button requests the permission, and the assertion below shows it
        // granted.
        assertTrue(tapInDialog(R.id.dialog_generic_single_button));
        host.idle(300);
        assertEquals(PackageManager.PERMISSION_GRANTED, host.activity.checkSelfPermission(Manifest.permission.CAMERA));
        assertTrue(shown(R.id.camera_textview));
        // Without a camera attached there is only the explanation text and no take button.
        assertFalse(shown(R.id.homedoctor_button_take_imageview));

        plugCamera(Color.RED);
        assertTrue(shown(R.id.camera_view));
        assertTrue(shown(R.id.homedoctor_button_take_imageview));
        takeAndSave();
        // Saving hides the save panel again.
        assertFalse(shown(R.id.otoscope_measuring_save_relativelayout));

        List<BackendServer.StoredMeasure> saved = host.backend.measures(USER, "otoscope");
        // One save stores exactly one otoscope measure, whose image_url names the uploaded file.
        assertEquals(1, saved.size());
        byte[] jpeg = host.backend.file(saved.get(0).measure.get("image_url").getAsString());
        // 0xFF followed by 0xD8 is the start-of-image marker every JPEG begins with.
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int pixel = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        // JPEG is lossy, so the red picture is checked with a tolerance: red above 240, green and
        // blue below 16.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);

        // Back home: the last photo's date, its thumbnail and the zoom hint.
        assertTrue(host.tap("measure_home_title_text_view"));
        host.idle(1_000);
        // The last date is today's, formatted as day/month/year.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()),
                ((TextView) find(R.id.measure_home_last_date_text_view)).getText().toString());
        assertTrue(shown(R.id.otoscope_zoom_imageview));
        // The thumbnail loads off the main thread, so awaitImage polls for it.
        awaitImage((ImageView) find(R.id.otoscope_picture_imageview));

        assertTrue(host.tap("otoscope_picture_imageview"));
        host.idle(300);
        Dialog zoom = ShadowDialog.getLatestDialog();
        // Tapping the thumbnail opens a zoom dialog whose picture also loads in the background.
        assertTrue(zoom.isShowing());
        awaitImage((ImageView) zoom.findViewById(R.id.dialog_measure_photo_imageview));
        assertTrue(tapInDialog(R.id.dialog_measure_photo_close));
        host.idle(300);
        // The dialog's close button dismisses it.
        assertFalse(zoom.isShowing());
    }

    @Test
    public void theHistoryListsOneRowPerPhotoAndOpensIt() throws Exception {
        assertTrue(host.tap("measure_home_historic_button"));
        host.idle(1_000);
        // Before any save the history shows only its empty view with this text.
        assertTrue(shown(R.id.fragment_ecg_historic_empty_view));
        assertEquals("Nothing saved yet", ((TextView) find(R.id.fragment_ecg_historic_empty_view)).getText().toString());
        // Back leaves the history for the home, where openCamera starts.
        host.call("Measurement", "backPressed", "[]");

        openCamera();
        assertTrue(tapInDialog(R.id.dialog_generic_single_button));
        plugCamera(Color.BLUE);
        takeAndSave();
        // Changing the simulator's frame makes the second capture a different picture than the
        // first.
        CameraSimulator.deliverFrame(picture(Color.GREEN));
        takeAndSave();
        // Each save stores its own measure.
        assertEquals(2, host.backend.measures(USER, "otoscope").size());

        assertTrue(host.tap("measure_home_title_text_view"));
        host.idle(1_000);
        assertTrue(host.tap("measure_home_historic_button"));
        host.idle(1_000);
        RecyclerView rows = (RecyclerView) find(R.id.fragment_ecg_historic_recycler_view);
        // One history row per stored photo, and the empty view is hidden once there are rows.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertFalse(shown(R.id.fragment_ecg_historic_empty_view));
        ImageView thumbnail = rows.getChildAt(0).findViewById(R.id.view_otoscope_imageview);
        awaitImage(thumbnail);
        // The first row's thumbnail, once loaded, opens the photo dialog when clicked.
        assertTrue(thumbnail.performClick());
        host.idle(300);
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        awaitImage((ImageView) photo.findViewById(R.id.dialog_measure_photo_imageview));
    }

    @Test
    public void unpluggingMidPreviewStopsItAndPluggingInAgainBringsItBack() throws Exception {
        openCamera();
        assertTrue(tapInDialog(R.id.dialog_generic_single_button));
        plugCamera(Color.RED);
        // The camera is open while the preview is showing.
        assertTrue(UVCCameraHelper.getInstance().isCameraOpened());

        CameraSimulator.detach();
        host.idle(300);
        // Unplugging removes the preview and brings the explanation text back.
        assertFalse(shown(R.id.camera_view));
        assertTrue(shown(R.id.camera_textview));
        // The take button is INVISIBLE rather than GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, find(R.id.homedoctor_button_take_imageview).getVisibility());
        // The camera is closed once the device is detached.
        assertFalse(UVCCameraHelper.getInstance().isCameraOpened());

        // Attaching again needs no new permission dialog, and the preview returns.
        CameraSimulator.attach(null);
        host.idle(300);
        assertTrue(shown(R.id.camera_view));
        assertTrue(shown(R.id.homedoctor_button_take_imageview));
        // Capture still works after the reconnection.
        takeAndSave();
        assertEquals(1, host.backend.measures(USER, "otoscope").size());

        // A camera that will not open sends the screen back home.
        CameraSimulator.detach();
        host.idle(300);
        // From here on the simulator's camera fails to open.
        CameraSimulator.setCameraOpens(false);
        CameraSimulator.attach(null);
        host.idle(300);
        // The camera screen is removed from the window altogether and the otoscope home is back.
        assertNull(find(R.id.camera_view));
        assertTrue(shown(R.id.measure_home_take_button));
    }

    @Test
    public void refusedPermissionsGiveNoPreview() throws Exception {
        // The CAMERA permission refused: the screen explains and asks again. HostBridge answered
        // the start's request without the activity's own dispatch, which leaves the activity
        // thinking a request is still open (it would then answer this one at once, empty): clear it.
        ReflectionHelpers.setField(host.activity, "mHasCurrentPermissionsRequest", false);
        // Tells the app an explanation is due for CAMERA, which with the denial below leads to the
        // not-granted dialog.
        shadowOf(host.activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        openCamera();
        assertTrue(tapInDialog(R.id.dialog_generic_single_button));
        // The test answers the request itself, with CAMERA refused.
        ShadowActivity.PermissionsRequest request = shadowOf(host.activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // Runs the main looper so the result handler shows its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.activity.getString(R.string.camera_permission_not_granted), dialogText());
        assertTrue(tapInDialog(R.id.dialog_generic_single_button));
        // The explanation's button makes a new request, a different object from the refused one.
        assertTrue(shadowOf(host.activity).getLastRequestedPermission() != request);
        host.idle(300);

        // The USB permission refused: no preview, no take button.
        CameraSimulator.setPermissionGranted(false);
        plugCamera(Color.RED);
        assertFalse(shown(R.id.camera_view));
        assertTrue(shown(R.id.camera_textview));
        assertFalse(shown(R.id.homedoctor_button_take_imageview));
        // With no USB permission the camera is never opened.
        assertFalse(UVCCameraHelper.getInstance().isCameraOpened());
    }
}
