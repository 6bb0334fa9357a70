/*
 * Builds one instance of each manager for an activity and hands them out through getters. The
 * constructor first stores the token in RestServices and then creates the REST-backed managers
 * from RestServices data sources, passing the base URL and, where needed, the nie value.
 * setCredentials later pushes a new token to both RestServices and imageManager, the two places
 * that hold it, without rebuilding any manager.
 */
package com.pelbetor.cordova.plugin.logic.managers;

import android.app.Activity;

import com.pelbetor.cordova.plugin.PermissionsInterface;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.health_monitor.types.BloodMeasureScaleType;
import com.pelbetor.cordova.plugin.logic.iweight.IWeightManager;
import com.pelbetor.cordova.plugin.logic.rest.RestServices;
import com.pelbetor.cordova.plugin.logic.stethome.StethoMeManager;
import com.pelbetor.cordova.plugin.logic.stethoscope.StethoscopeManager;

public class ManagersProvider {

	private UsersManager usersManager;
	private MeasurementsManager measurementsManager;
	private AuthenticationManager authenticationManager;
	private VideoCallsManager videoCallsManager;
	private HealthMonitorManager healthMonitorManager;
	private IWeightManager iWeightManager;
	private PermissionsManager permissionsManager;
	private SPManager spManager;
	private StethoMeManager stethoMeManager;
	private StethoscopeManager stethoscopeManager;
	private RefreshTokenManager refreshTokenManager;
	private ImageManager imageManager;

	public static ManagersProvider createProvider(Activity activity, String urlBase, String token, String nie, PermissionsInterface permissionsDelegate){
		// Same as calling the constructor directly.
		return new ManagersProvider(activity, urlBase, token, nie, permissionsDelegate);
	}

	public ManagersProvider(Activity activity, String urlBase, String token, String nie, PermissionsInterface permissionsDelegate){
		// The token is stored before any data source is obtained from RestServices.
		RestServices.setCredentials(token);
		// Most managers receive the application context; only PermissionsManager and SPManager
		// receive the activity itself.
		this.authenticationManager = new AuthenticationManager(RestServices.providesAuthenticationDataSource(activity.getApplicationContext()), urlBase);
		this.videoCallsManager = new VideoCallsManager(RestServices.providesVideoCallsDataSource(activity.getApplicationContext()), urlBase);
		this.measurementsManager = new MeasurementsManager(RestServices.providesMeasurementsDataSource(activity.getApplicationContext()), urlBase, nie);
		this.usersManager = new UsersManager(RestServices.providesUserDataSource(activity.getApplicationContext()), urlBase, nie);
		this.healthMonitorManager = new HealthMonitorManager(activity.getApplicationContext());
		this.iWeightManager = new IWeightManager(activity.getApplicationContext());
		// permissionsDelegate may be null, in which case PermissionsManager checks and requests
		// permissions itself.
		this.permissionsManager = new PermissionsManager(activity, permissionsDelegate);
		this.spManager = new SPManager(activity);
		this.stethoMeManager = new StethoMeManager(activity.getApplicationContext(), RestServices.providesStethoMe2Services(), urlBase, nie);
		this.stethoscopeManager = new StethoscopeManager(activity.getApplicationContext());
		this.refreshTokenManager = new RefreshTokenManager(activity.getApplicationContext());
		// The token goes both to the constructor and to setCredentials.
		this.imageManager = new ImageManager(activity.getApplicationContext(), token);
		this.imageManager.setCredentials(token);
	}

	/**
	 * Already-built managers keep their instances; only the stored tokens change.
	 */
	public void setCredentials(String token){
		RestServices.setCredentials(token);
		imageManager.setCredentials(token);
	}

	/**
	 * Forwards the chosen scale type to the health monitor manager.
	 */
	public void setBloodMeasureScaleType(BloodMeasureScaleType type) {
		healthMonitorManager.setBloodMeasureScaleType(type);
	}

	/**
	 * Each getter returns the single instance built in the constructor; none of them create
	 * anything lazily.
	 */
	public UsersManager getUsersManager() {
		return usersManager;
	}

	public MeasurementsManager getMeasurementsManager() {
		return measurementsManager;
	}

	public AuthenticationManager getAuthenticationManager() {
		return authenticationManager;
	}

	public VideoCallsManager getVideoCallsManager() {
		return videoCallsManager;
	}

	public HealthMonitorManager getHealthMonitorManager() {
		return healthMonitorManager;
	}

	public PermissionsManager getPermissionsManager() {
		return permissionsManager;
	}

	public SPManager getSpManager() {
		return spManager;
	}

	public IWeightManager getiWeightManager() {
		return iWeightManager;
	}

	public StethoMeManager getStethoMeManager() {
		return stethoMeManager;
	}

	public StethoscopeManager getStethoscopeManager() {
		return stethoscopeManager;
	}

	public RefreshTokenManager getRefreshTokenManager() {
		return refreshTokenManager;
	}

	public ImageManager getImageManager() {
		return imageManager;
	}
}
