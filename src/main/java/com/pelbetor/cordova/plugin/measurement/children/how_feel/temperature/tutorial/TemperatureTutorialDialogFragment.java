/*
 * Lists the temperature tutorial's pages for the shared tutorial dialog. newInstance stores the
 * connect flag under the inherited ARG_CONNECT key. getTutorialPages returns a newly built list of
 * three layout ids on each call.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.temperature.tutorial;

import android.os.Bundle;

import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.MeasureTutorialDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.tutorial.model_views.TutorialPageModelView;

import java.util.ArrayList;

/**
 * Temperature measurement tutorial.
 * The first page is the health monitor page shared with the other tutorials.
 */
public class TemperatureTutorialDialogFragment extends MeasureTutorialDialogFragment {

    public static TemperatureTutorialDialogFragment newInstance(boolean connect) {

        TemperatureTutorialDialogFragment tutorialDialogFragment = new TemperatureTutorialDialogFragment();

        Bundle bundle = new Bundle();
        // connect is only stored here; what it changes is decided by the base dialog that reads
        // ARG_CONNECT.
        bundle.putBoolean(ARG_CONNECT, connect);
        tutorialDialogFragment.setArguments(bundle);

        return tutorialDialogFragment;
    }

    @Override
    protected ArrayList<TutorialPageModelView> getTutorialPages() {

        ArrayList<TutorialPageModelView> tutorialPageModelViews = new ArrayList<TutorialPageModelView>();
        // The temperature-specific layouts follow at indices 1 and 2; a further page means
        // appending another TutorialPageModelView here.
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_healthmonitor_tutorial_0));
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_temperature_tutorial_1));
        tutorialPageModelViews.add(new TutorialPageModelView(R.layout.view_temperature_tutorial_2));

        return tutorialPageModelViews;
    }
}
