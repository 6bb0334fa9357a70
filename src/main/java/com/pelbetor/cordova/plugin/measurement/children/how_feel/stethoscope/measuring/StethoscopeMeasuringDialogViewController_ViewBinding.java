/*
 * Binds a stethoscope measuring dialog controller to its layout: a container, mute and volume
 * icons with a volume seek bar, message text, two progress indicators, an audio wave view, heart
 * and lungs buttons with matching images, record and take labels, a connection status text and a
 * selection buttons container. Five click targets route to the controller's heart, lungs, close,
 * take-measure and cancel handlers. The constructor fills every field from the dialog's root view
 * before the controller may read them. unbind nulls them and removes every listener, and may run
 * only once.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.measuring;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.customs_views.HTMLTextView;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.views.AudioWaveView;
import com.stethome.ui.RecordingIndicatorView;

public class StethoscopeMeasuringDialogViewController_ViewBinding implements Unbinder {
  private StethoscopeMeasuringDialogViewController target;

  /**
   * The five saved views are the click targets, kept only so unbind can detach the listeners set
   * on them.
   */
  private View view2864;

  private View view2863;

  private View view2881;

  private View view2886;

  private View view2878;

  public StethoscopeMeasuringDialogViewController_ViewBinding(
      final StethoscopeMeasuringDialogViewController target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed. A missing ID, or a view of another class than the one
    // given, makes ButterKnife throw an IllegalStateException built from the description string,
    // so a bound field is never null.
    target.measuringContainer = Utils.findRequiredViewAsType(source, R.id.measuring_container, "field 'measuringContainer'", RelativeLayout.class);
    target.muteImageView = Utils.findRequiredViewAsType(source, R.id.measuring_record_mute_imageview, "field 'muteImageView'", ImageView.class);
    target.volumeImageView = Utils.findRequiredViewAsType(source, R.id.measuring_record_volume_imageview, "field 'volumeImageView'", ImageView.class);
    target.volumeSeekBar = Utils.findRequiredViewAsType(source, R.id.measuring_record_seekbar, "field 'volumeSeekBar'", SeekBar.class);
    target.messageTextview = Utils.findRequiredViewAsType(source, R.id.measuring_message_textview, "field 'messageTextview'", HTMLTextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.measuring_progress, "field 'progress'", RecordingIndicatorView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.measuring_2_progress, "field 'progress2'", ProgressBar.class);
    target.mAudioWaveView = Utils.findRequiredViewAsType(source, R.id.measuring_audiowaveview, "field 'mAudioWaveView'", AudioWaveView.class);
    // Heart and lungs buttons are both fields and click targets. Each is found once as a plain
    // view, cast into its field, and then given its listener through the same reference.
    view = Utils.findRequiredView(source, R.id.measuring_heart_button, "field 'heartButton' and method 'heartButtonClick'");
    target.heartButton = Utils.castView(view, R.id.measuring_heart_button, "field 'heartButton'", Button.class);
    view2864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heartButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.measuring_lungs_button, "field 'lungsButton' and method 'lungsButtonClick'");
    target.lungsButton = Utils.castView(view, R.id.measuring_lungs_button, "field 'lungsButton'", Button.class);
    view2863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lungsButtonClick();
      }
    });
    target.recTextview = Utils.findRequiredViewAsType(source, R.id.measuring_rec_button_textview, "field 'recTextview'", TextView.class);
    // takeButton is bound to the take label's text view, while clicks come from the separate take
    // button ID further down, so the field and the click target are two different views.
    target.takeButton = Utils.findRequiredViewAsType(source, R.id.measuring_take_button_textview, "field 'takeButton'", TextView.class);
    target.heartImageview = Utils.findRequiredViewAsType(source, R.id.measuring_stethoscope_heart, "field 'heartImageview'", ImageView.class);
    target.lungsImageview = Utils.findRequiredViewAsType(source, R.id.measuring_stethoscope_lungs, "field 'lungsImageview'", ImageView.class);
    target.connectedTextView = Utils.findRequiredViewAsType(source, R.id.measuring_stethoscope_connected_textview, "field 'connectedTextView'", TextView.class);
    // Bound as a plain View without a cast, so any container type fits this ID.
    target.buttonsContainer = Utils.findRequiredView(source, R.id.measuring_selection_buttons_container, "field 'buttonsContainer'");
    view = Utils.findRequiredView(source, R.id.measuring_close_button, "method 'closeButton'");
    view2881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.measuring_take_button, "method 'takeMeasureButton'");
    view2886 = view;
    // The debounced listener ignores a quick second tap until the main thread re-enables clicks,
    // so a burst of taps runs takeMeasureButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeMeasureButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.measuring_cancel_button, "method 'cancelButton'");
    view2878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButton();
      }
    });
  }

  @Override
  public void unbind() {
    StethoscopeMeasuringDialogViewController target = this.target;
    // A second unbind throws here, since the first one clears the target before touching anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.measuringContainer = null;
    target.muteImageView = null;
    target.volumeImageView = null;
    target.volumeSeekBar = null;
    target.messageTextview = null;
    target.progress = null;
    target.progress2 = null;
    target.mAudioWaveView = null;
    target.heartButton = null;
    target.lungsButton = null;
    target.recTextview = null;
    target.takeButton = null;
    target.heartImageview = null;
    target.lungsImageview = null;
    target.connectedTextView = null;
    target.buttonsContainer = null;

    // Detaching the listeners drops the inner classes that hold the controller, so the views no
    // longer keep it reachable.
    view2864.setOnClickListener(null);
    view2864 = null;
    view2863.setOnClickListener(null);
    view2863 = null;
    view2881.setOnClickListener(null);
    view2881 = null;
    view2886.setOnClickListener(null);
    view2886 = null;
    view2878.setOnClickListener(null);
    view2878 = null;
  }
}
