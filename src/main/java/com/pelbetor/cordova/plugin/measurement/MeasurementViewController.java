package com.pelbetor.cordova.plugin.measurement;

import android.app.Activity;
import android.app.Fragment;
import android.content.Loader;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelbetor.cordova.plugin.PermissionsInterface;
import com.pelbetor.cordova.plugin.R;
import com.pelbetor.cordova.plugin.logic.base.BaseCallback;
import com.pelbetor.cordova.plugin.logic.base.BaseContainerViewController;
import com.pelbetor.cordova.plugin.logic.health_monitor.HealthMonitorManager;
import com.pelbetor.cordova.plugin.logic.iweight.IWeightManager;
import com.pelbetor.cordova.plugin.logic.managers.ManagersProvider;
import com.pelbetor.cordova.plugin.logic.managers.RefreshTokenManager;
import com.pelbetor.cordova.plugin.logic.objects.OperativeType;
import com.pelbetor.cordova.plugin.logic.use_cases.UseCaseProvider;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallback;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseCallbackImpl;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseHandler;
import com.pelbetor.cordova.plugin.logic.use_cases.base.UseCaseResponse;
import com.pelbetor.cordova.plugin.measurement.children.TakeCareMenuViewController;
import com.pelbetor.cordova.plugin.measurement.children.drawer_menu.DrawerMenuViewController;
import com.pelbetor.cordova.plugin.measurement.children.drawer_menu.LoggedMenuViewController;
import com.pelbetor.cordova.plugin.measurement.children.drawer_menu.types.HowFeelMenuType;
import com.pelbetor.cordova.plugin.measurement.children.how_feel.container.HowFeelContainerViewController;

import java.util.ArrayList;
import java.util.Date;

import butterknife.BindView;
import butterknife.OnClick;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The measurement screen the plug-in lays over the web view: a toolbar, the take-care menu with
 * one button per measurement the device types allow, the chosen measurement's screens, and the
 * drawer menu. It builds the managers, providers and device bindings from the plug-in's inputs
 * when it is created, and watches the session's expiry.
 */
public class MeasurementViewController extends BaseContainerViewController<BaseCallback>
        implements TakeCareMenuViewController.Callback, HowFeelContainerViewController.Callback,
        LoggedMenuViewController.Callback, RefreshTokenManager.Callback {

    @BindView(R.id.container_frame_toolbar_linearlayout)
    LinearLayout toolbarButtonsLinearlayout;
    @BindView(R.id.container_frame_back_button)
    Button backButton;
    @BindView(R.id.container_frame_logo_imageview)
    ImageView logoImageView;
    @BindView(R.id.container_frame_toolbar_relativelayout)
    RelativeLayout toolbarRelativelayout;
    @BindView(R.id.container_frame_picture_circleimageview)
    CircleImageView pictureCircleImageView;
    @BindView(R.id.container_frame_menu_relativelayout)
    RelativeLayout menuRelativelayout;
    @BindView(R.id.container_frame)
    FrameLayout container;

    boolean initialized;

    private View rootView;
    private String urlBase;
    private String authToken;
    private long authTimeout;
    private String user;
    private String iWeightApiKey;
    private String iWeightApiSecret;
    private String[] supportedDeviceTypes;
    private boolean isStetho;
    private PermissionsInterface permissionsDelegate;
    private Drawable logo;
    private Integer mainColor;
    private RefreshTokenManager refreshTokenManager;
    private GetServerTimeUseCaseCallbackImpl getServerTimeUseCaseCallback;

    /**
     * Only keeps the inputs: the managers are built in onCreate, on the UI thread. deviceUrls,
     * importDeviceTypes and country are not used by this screen.
     */
    public static MeasurementViewController newInstance(Activity activity, View rootView, String urlBase, String authToken, long authTimeout,
                                                        String user, String iWeightApiKey, String iWeightApiSecret, String[] supportedDeviceTypes,
                                                        String[] deviceUrls, String[] importDeviceTypes, String country, boolean isStetho,
                                                        MeasurementInterface delegate, PermissionsInterface permissionsDelegate) {
        MeasurementViewController controller = new MeasurementViewController();
        controller.rootView = rootView;
        controller.urlBase = urlBase;
        controller.authToken = authToken;
        controller.authTimeout = authTimeout;
        controller.user = user;
        controller.iWeightApiKey = iWeightApiKey;
        controller.iWeightApiSecret = iWeightApiSecret;
        controller.supportedDeviceTypes = supportedDeviceTypes;
        controller.isStetho = isStetho;
        controller.delegate = delegate;
        controller.permissionsDelegate = permissionsDelegate;
        controller.initialized = true;
        return controller;
    }

    /** Only stored; the toolbar shows them once the view exists. */
    public void setCustomUI(Drawable logo, int mainColor) {
        this.logo = logo;
        this.mainColor = mainColor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Activity activity = getActivity();
        HealthMonitorManager.bind(activity);
        IWeightManager.bind(activity, iWeightApiKey, iWeightApiSecret);
        ManagersProvider managers = ManagersProvider.createProvider(activity, urlBase, authToken, user, permissionsDelegate);
        setDependencies(delegate, new UseCaseProvider(activity.getApplicationContext(), managers),
                new UseCaseHandler(activity.getLoaderManager()), managers);
        refreshTokenManager = managers.getRefreshTokenManager();
        refreshTokenManager.setDelegate(this);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_measurement;
    }

    /** Added with no container, the screen lays its view over the web view itself. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((ViewGroup) rootView.getParent()).addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onDestroyView() {
        if (mainView != null && mainView.getParent() != null) {
            ((ViewGroup) mainView.getParent()).removeView(mainView);
        }
        super.onDestroyView();
    }

    @Override
    protected UseCaseCallback[] initCallbacks() {
        getServerTimeUseCaseCallback = new GetServerTimeUseCaseCallbackImpl(this, genericErrorHandler);
        return new UseCaseCallback[]{getServerTimeUseCaseCallback};
    }

    @Override
    public void prepareView() {
        if (logo != null) {
            logoImageView.setImageDrawable(logo);
        }
        if (mainColor != null) {
            toolbarRelativelayout.setBackgroundColor(mainColor);
            pictureCircleImageView.setBorderColor(mainColor);
        }
        menuRelativelayout.setVisibility(View.GONE);
        if (findFragment() == null) {
            showTakeCareMenu();
            DrawerMenuViewController drawerMenu = DrawerMenuViewController.newInstance();
            drawerMenu.setDependencies(delegate, useCaseProvider, useCaseHandler, managersProvider);
            replaceFragment(R.id.container_frame_menu_relativelayout, drawerMenu, false, false, null);
        }
    }

    /** The server's clock sets the session's expiry watch. */
    @Override
    protected void loadViewData() {
        useCaseHandler.execute(getServerTimeUseCaseCallback);
    }

    public void setCredentials(String authToken, long authTimeout) {
        this.authTimeout = authTimeout;
        managersProvider.setCredentials(authToken);
        refreshTokenManager.start(authTimeout);
    }

    public void destroy() {
        // Null when finish comes before the screen was ever attached (onCreate has not run).
        if (refreshTokenManager != null) {
            refreshTokenManager.setDelegate(null);
        }
    }

    private void showTakeCareMenu() {
        ArrayList<HowFeelMenuType> menuItems = new ArrayList<>();
        for (String deviceType : supportedDeviceTypes) {
            menuItems.add(HowFeelMenuType.findByPath(deviceType));
        }
        replaceFragment(TakeCareMenuViewController.newInstance(menuItems));
    }

    private void toggleMenu() {
        menuRelativelayout.setVisibility(menuRelativelayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** False when there is nothing left to go back to: the plug-in then closes the screen. */
    @Override
    public boolean onBackPressed() {
        if (menuRelativelayout != null && menuRelativelayout.getVisibility() == View.VISIBLE) {
            toggleMenu();
            return true;
        }
        return super.onBackPressed();
    }

    @OnClick(R.id.container_frame_back_button)
    void onbackClicked() {
        if (!onBackPressed()) {
            delegate.onClose();
        }
    }

    /** The logo leads home: the take-care menu. */
    @OnClick(R.id.container_frame_logo_imageview)
    void onLogoMenuClick() {
        menuRelativelayout.setVisibility(View.GONE);
        setFullScreen(false);
        resetStack();
    }

    @OnClick(R.id.container_frame_picture_circleimageview)
    void onPictureMenuClick() {
        toggleMenu();
    }

    @OnClick(R.id.container_frame_drawer_toggle_view)
    void onToggleMenuClick() {
        toggleMenu();
    }

    @Override
    public void operativeSelected(OperativeType operativeType) {
        replaceFragment(HowFeelContainerViewController.newInstance(operativeType, isStetho), true);
    }

    /** Back from a measurement returns to the take-care menu. */
    @Override
    public void onBackPressed(OperativeType operativeType) {
        setFullScreen(false);
        fragmentManager.popBackStack();
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        toolbarRelativelayout.setVisibility(fullScreen ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onToggleMenu() {
        toggleMenu();
    }

    @Override
    public void onButtonClick(String action) {
        delegate.onButtonClick(action);
    }

    @Override
    public void onAuthLost() {
        delegate.onAuthLost();
    }

    private class GetServerTimeUseCaseCallbackImpl extends UseCaseCallbackImpl<Void, Date, String> {

        GetServerTimeUseCaseCallbackImpl(Fragment fragment, ErrorHandler errorHandler) {
            super(fragment, errorHandler);
        }

        @Override
        public Loader<UseCaseResponse<Date, String>> onCreateLoader(int id, Bundle args) {
            return useCaseProvider.getGetServerTimeUseCase();
        }

        @Override
        public void onSuccess(Date serverTime) {
            refreshTokenManager.setServerTimeStampDiff(serverTime.getTime() - new Date().getTime());
            refreshTokenManager.start(authTimeout);
        }
    }
}
