/*
 * Wires a measuring screen to a HealthMonitorFragmentManager, which is built in onCreate from the
 * health monitor manager, the dialog manager and the permissions manager taken from
 * managersProvider. Lifecycle events, generic dialog clicks, activity results, permission results
 * and the connect and cancel actions of the dialogs are all forwarded to that manager. Subclasses
 * start a connection with connect and report failures with onMeasureError. The connection
 * callbacks here do nothing and onConnectionFail returns false, so subclasses override the ones
 * they need. onCreate must run before any forwarding method, since each of them dereferences
 * healthMonitorFragmentManager.
 */
package com.pelbetor.cordova.plugin.measurement.children.how_feel.common.home;

import android.content.Intent;
import android.os.Bundle;

import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseViewController;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.MeasureFailType;
import com.pelbetor.cordova.plugin.logic.managers.HealthMonitorFragmentManager;
import com.pelbetor.cordova.plugin.logic.managers.PermissionsManager;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.HealthMonitorChargingDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.HealthMonitorOnDialogFragment;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.common.measuring.MeasuringLoadingDialogFragment;
import com.pelbetor.cordova.plugin.videoroom.video.types.ConnectionFailType;

import java.util.Collection;

/**
 * parent class of the view controllers which take measures
 *
 * @param <NavigatorType> navigator type
 */
public abstract class HealthMonitorViewController<NavigatorType extends BaseCallback>
        extends BaseViewController<NavigatorType>
        implements PermissionsManager.PermissionsCallback,
        HealthMonitorFragmentManager.Callback, HealthMonitorOnDialogFragment.Callback,
        MeasuringLoadingDialogFragment.Callback, HealthMonitorChargingDialogFragment.Callback {

    /**
     * Shared with subclasses; it is assigned in onCreate and handed to the fragment manager and to
     * the dialogs that subclasses open.
     */
    protected HealthMonitorManager healthMonitorManager;
    protected HealthMonitorFragmentManager healthMonitorFragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read only after super.onCreate, so that managersProvider and dialogManager are already
        // set up by the base controller.
        healthMonitorManager = managersProvider.getHealthMonitorManager();
        // The controller is passed both first and last; because it implements
        // HealthMonitorFragmentManager.Callback, it receives that manager's callbacks.
        healthMonitorFragmentManager = new HealthMonitorFragmentManager(this, healthMonitorManager, dialogManager,
                 managersProvider.getPermissionsManager(), this);
    }


    @Override
    protected void loadViewData() {
        super.loadViewData();
        // The base view data loads first, then the fragment manager loads its own.
        healthMonitorFragmentManager.loadViewData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment manager is torn down after the base controller's own destroy work.
        healthMonitorFragmentManager.onDestroy();
    }


    public void connect() {
        healthMonitorFragmentManager.connect();
    }

    public void onMeasureError(MeasureFailType reason) {
        healthMonitorFragmentManager.onMeasureError(reason);
    }

    @Override
    public void onGenericDialogSingleClick(String tag) {
        super.onGenericDialogSingleClick(tag);
        // Both the base controller and the fragment manager see every tag, so each must ignore
        // tags it does not own.
        healthMonitorFragmentManager.onGenericDialogSingleClick(tag);

    }

    @Override
    public void onGenericDialogRightClick(String tag) {
        super.onGenericDialogRightClick(tag);
        // Same two-step dispatch as the single-button case: the base controller first, then the
        // fragment manager.
        healthMonitorFragmentManager.onGenericDialogRightClick(tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on unfiltered, so the fragment manager must check requestCode
        // itself.
        healthMonitorFragmentManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsRequested(int requestCode, Collection<String> grantedPermissions, Collection<String> deniedPermissions, Collection<String> neverAskPermissions) {
        // There is no base handling: every permission result, with its granted, denied and
        // never-ask sets, goes straight to the fragment manager.
        healthMonitorFragmentManager.onPermissionsRequested(requestCode, grantedPermissions, deniedPermissions, neverAskPermissions);

    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onConnected() {

    }

    @Override
    public boolean onConnectionFail(ConnectionFailType reason) {
        // Returns false and takes no other action; subclasses override it to react to a failed
        // connection.
        return false;
    }

    @Override
    public void onConnectClicked() {
        // Connect clicks from the implemented dialog callbacks are routed to the fragment manager,
        // which runs the connection.
        healthMonitorFragmentManager.onConnectClicked();
    }

    @Override
    public void onCancelClicked() {
        // Cancel clicks from the dialogs are likewise handled entirely by the fragment manager.
        healthMonitorFragmentManager.onCancelClicked();
    }
}
