/*
 * Connects the stethoscope home fragment to its inflated layout, and undoes that link. The
 * tutorial button is stored on the target. The tutorial button, the title and the take button get
 * click listeners that call tutorialClick, onBackClick and onConnect. The historic button is
 * looked up without a requirement and wired only if the layout has it. unbind clears the field and
 * all listeners it set, and it throws if called twice.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.stethoscope.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbetor.cordova.plugin.R;

public class StethoscopeHomeViewController_ViewBinding implements Unbinder {
    private StethoscopeHomeViewController target;

    /**
     * The views are kept only so unbind can remove their listeners. historicButtonView stays null
     * when the layout has no historic button.
     */
    private View tutorialButtonView;
    private View titleView;
    private View takeButtonView;
    private View historicButtonView;

    public StethoscopeHomeViewController_ViewBinding(final StethoscopeHomeViewController target, View source) {
        this.target = target;

        View view;
        // The tutorial, title and take views are required, so a layout missing any of them fails
        // here with a message naming the field or method.
        view = Utils.findRequiredView(source, R.id.measure_home_tutorial_button, "field 'tutorialButton' and method 'tutorialClick'");
        target.tutorialButton = view;
        tutorialButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tutorialClick();
            }
        });

        // The title is not stored on the target; it only forwards taps to onBackClick.
        view = Utils.findRequiredView(source, R.id.measure_home_title_text_view, "method 'onBackClick'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.measure_home_take_button, "method 'onConnect'");
        takeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConnect();
            }
        });

        // Plain findViewById returns null when the id is absent, so layouts without a historic
        // button bind without error.
        view = source.findViewById(R.id.measure_home_historic_button);
        if (view != null) {
            historicButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.historicClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        StethoscopeHomeViewController target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tutorialButton = null;

        tutorialButtonView.setOnClickListener(null);
        tutorialButtonView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        takeButtonView.setOnClickListener(null);
        takeButtonView = null;
        // Checked because the historic button may never have been found, and then there is no
        // listener to remove.
        if (historicButtonView != null) {
            historicButtonView.setOnClickListener(null);
            historicButtonView = null;
        }
    }
}
