/*
 * Builds the wrist variant of the pressure tutorial dialog on MeasureTutorialDialogFragment.
 * newInstance stores the connect flag under ARG_CONNECT, and getTutorialPages returns the same
 * five layouts, in the same order, as PressureTutorialDialogFragment.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.pressure.tutorial;

import android.os.Bundle;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.MeasureTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.model_views.TutorialPageModelView;

import java.util.ArrayList;

public class PressureWristTutorialDialogFragment extends MeasureTutorialDialogFragment {

    public static PressureWristTutorialDialogFragment newInstance(boolean connect) {

        PressureWristTutorialDialogFragment tutorialDialogFragment = new PressureWristTutorialDialogFragment();

        Bundle bundle = new Bundle();
        // The connect flag is stored in the arguments so it survives re-creation.
        bundle.putBoolean(ARG_CONNECT, connect);
        tutorialDialogFragment.setArguments(bundle);

        return tutorialDialogFragment;
    }

    @Override
    protected ArrayList<TutorialPageModelView> getTutorialPages() {

        // The first page is the shared health monitor layout, followed by the four pressure
        // tutorial layouts.
        ArrayList<TutorialPageModelView> tutorialPageModelViews = new ArrayList<TutorialPageModelView>();
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_healthmonitor_tutorial_0));
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_pressure_tutorial_1));
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_pressure_tutorial_2));
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_pressure_tutorial_3));
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_pressure_tutorial_4));

        return tutorialPageModelViews;
    }
}
