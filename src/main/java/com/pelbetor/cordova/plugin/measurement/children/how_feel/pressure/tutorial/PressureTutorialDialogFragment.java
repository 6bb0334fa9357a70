/*
 * Builds the tutorial dialog for the pressure measurement on top of MeasureTutorialDialogFragment.
 * newInstance stores the connect flag in the arguments under the base class's ARG_CONNECT key, and
 * getTutorialPages supplies the five page layouts the base class shows.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.tutorial;

import android.os.Bundle;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.MeasureTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.model_views.TutorialPageModelView;

import java.util.ArrayList;

public class PressureTutorialDialogFragment extends MeasureTutorialDialogFragment {

    /**
     * connect is passed through unchanged; this class does not read it itself.
     */
    public static PressureTutorialDialogFragment newInstance(boolean connect) {

        PressureTutorialDialogFragment tutorialDialogFragment = new PressureTutorialDialogFragment();

        Bundle bundle = new Bundle();
        // The connect flag travels in the arguments bundle so it survives fragment re-creation.
        bundle.putBoolean(ARG_CONNECT, connect);
        tutorialDialogFragment.setArguments(bundle);

        return tutorialDialogFragment;
    }

    @Override
    protected ArrayList<TutorialPageModelView> getTutorialPages() {

        // The list order is the order handed to the base class; the first page uses the shared
        // health monitor layout and the other four are pressure layouts.
        ArrayList<TutorialPageModelView> tutorialPageModelViews = new ArrayList<TutorialPageModelView>();
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_healthmonitor_tutorial_0));
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_pressure_tutorial_1));
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_pressure_tutorial_2));
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_pressure_tutorial_3));
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_pressure_tutorial_4));

        return tutorialPageModelViews;
    }
}
