/*
 * Shows tutorial steps, supplied by a subclass, in a horizontal pager and reports back when the
 * user is done. prepareView creates the adapter, attaches it to the pager and hooks up the dots
 * indicator and a step-counter text. loadViewData then adds each page from getTutorialPages
 * through add, which needs that adapter. The connect flag, read from the arguments in
 * initCallbacks, is passed unchanged to Callback.onTutorialFinish whether the user closes early or
 * steps past the last page.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseDialogViewController;
import com.pelbetor.cordova.plugin.logic.base.adapters.MultiRecyclerViewAdapter;
import com.pelbetor.cordova.plugin.logic.base.adapters.RecyclerModelViewItem;
import com.pelbetor.cordova.plugin.logic.managers.LocaleManager;
import com.pelbetor.cordova.plugin.logic.managers.TimeManager;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.model_views.TutorialPageModelView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

public abstract class MeasureTutorialDialogFragment extends
    BaseDialogViewController<MeasureTutorialDialogFragment.Callback> {

  /**
   * Bundle key for the boolean copied into connect; subclasses put it into the arguments they
   * create.
   */
  protected static final String ARG_CONNECT = "arg_connect";

  @BindView(R.id.measure_tutorial_view_pager)
  ViewPager2 viewPager;

  @BindView(R.id.measure_tutorial_dotsindicator)
  DotsIndicator dotsIndicator;

  @BindView(R.id.measure_tutorial_indicator_textview)
  TextView indicatorTextview;


  /**
   * Created in prepareView; add, nextStep and the page counter all read it, so none of them may
   * run before prepareView.
   */
  private MultiRecyclerViewAdapter adapter;
  protected boolean connect = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void loadViewData() {
    super.loadViewData();

    for (TutorialPageModelView tutorialView : getTutorialPages()) {
      add(tutorialView);
    }
  }

  @Override
  protected UseCaseCallback[] initCallbacks() {
    if (getArguments() != null) {
      // getBoolean without a default yields false when the bundle lacks the key, so only a missing
      // bundle keeps connect at true.
      connect = getArguments().getBoolean(ARG_CONNECT);
    }

    return super.initCallbacks();
  }

  @OnClick(R.id.measure_tutorial_close_button)
  public void onClose() {
    // Dismisses first, then notifies with the same flag used when the last page is passed, so
    // closing early and finishing look alike to the callback.
    dismiss();
    callback.onTutorialFinish(connect);
  }

  @OnClick(R.id.measure_tutorial_ok_button)
  public void onOkButton() {
    nextStep();
  }

  /**
   * Moves forward one page until the last page, then finishes. With 3 pages, taps on pages 0 and 1
   * advance, and the tap on page 2 (equal to 3 - 1) dismisses and notifies. With no pages, 0 < -1
   * is false, so the first tap finishes.
   */
  private void nextStep() {
    if (viewPager.getCurrentItem() < adapter.getItemCount() - 1) {
      viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    } else {
      dismiss();
      callback.onTutorialFinish(connect);
    }
  }

  @Override
  public int getContentView() {
    return R.layout.dialog_measure_tutorial;
  }

  @Override
  public void prepareView() {
    super.prepareView();

    adapter = new MultiRecyclerViewAdapter(useCaseProvider, useCaseHandler,
        new TimeManager(getActivity(),
        new LocaleManager(getActivity())), imageLoader);
    viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    viewPager.setAdapter(adapter);
    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Shows a one-based step against the total; position 0 with 3 pages gives the format
        // arguments 1 and 3.
        indicatorTextview.setText(String.format(getString(R.string.measure_tutorial_step),
            position + 1,
            adapter.getItemCount()));
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
      }
    });
    // Bound after setAdapter, so the indicator can see the adapter's pages.
    dotsIndicator.setViewPager2(viewPager);
  }

  /**
   * Pages in display order; loadViewData adds each one in turn.
   */
  protected abstract ArrayList<TutorialPageModelView> getTutorialPages();

  public void add(RecyclerModelViewItem recyclerViewModelItem) {
    // Makes the pager visible on every add, so it shows as soon as it holds at least one page.
    viewPager.setVisibility(View.VISIBLE);
    adapter.add(recyclerViewModelItem);
  }

  public void resetRecyclerView() {
    // Removes the pages through the adapter's clean; the pager's visibility is not changed here.
    adapter.clean();
  }

  public interface Callback extends BaseCallback {
    /**
     * connect is the ARG_CONNECT value, or true if the dialog had no arguments.
     */
    void onTutorialFinish(boolean connect);
  }
}
