/*
 * Drives the intro screen of the setup flows. Each constructor picks a variant (standard setup,
 * router-specific, Speed Home WiFi or MagentaTV), fills the bound image, description and button
 * text, and stores a click action that posts the matching launch event. onClick tracks a start
 * event and runs that stored action, so the chosen variant must have set it. Closing depends on
 * how the screen was reached: a MagentaTV deep link posts a sticky cancel event, DSL-menu entry
 * simulates a back press, and anything else opens the start tab.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.RouterManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.event.UnusedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CancelMagentaTvBoxSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchMagentaTvBoxEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchSpeedHomeWifiEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.MagentaTvBoxPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupPage;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class LandingPageViewModel extends AbstractViewModel {

    public static final String LANDINGPAGE_KEY = "Einrichtungsassistent";
    public static final String LANDINGPAGE_MAGENTA_TV_KEY = "MagentaTV_Einrichtung";
    private SetupManager setupManager = SetupManager.getInstance();
    /**
     * Holds a drawable resource id for the illustration, not a count.
     */
    public ObservableInt image = new ObservableInt();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableBoolean showBackButton = new ObservableBoolean(true);
    public ObservableField<String> buttonText = new ObservableField<>();
    /**
     * Assigned by every variant method. onClick calls it without a null check.
     */
    private OnClickEvent onClickEvent;
    /**
     * Set only on the deep-link router path and read by updateRouterView.
     */
    private RouterManager.RouterModel routerModel;
    private SetupItem.DeviceType deviceType;
    /**
     * False unless the boolean constructor sets it. It only affects which event
     * onCloseButtonClicked posts.
     */
    private boolean isFromDslMenu;
    private boolean isFromDeepLink;
    /**
     * Set only by the deep-link constructor and null otherwise, which is why onCloseButtonClicked
     * checks it for null first.
     */
    private SetupManager.SetupType setupType;

    /**
     * Menu entry leaves setupType null and isFromDslMenu false. Even for SETUP_MAGENTA_TV, closing
     * therefore opens the start tab instead of posting the cancel event.
     */
    public LandingPageViewModel(ServiceMenu serviceMenu) {
        this.isFromDeepLink = false;
        switch (serviceMenu) {
            case SETUP_INTERNET:
                updateStandardView();
                break;
            case SETUP_MAGENTA_TV:
                updateMagentaTvView();
                break;
        }
    }

    public LandingPageViewModel(boolean isFromDslMenuView) {
        this.isFromDeepLink = false;
        this.isFromDslMenu = isFromDslMenuView;

        updateStandardView();
    }

    /**
     * Setup type takes precedence over param type. For example, magentatv with a router param
     * still shows the MagentaTV variant, and the param is consulted only for the remaining setup
     * types.
     */
    public LandingPageViewModel(SetupManager.ParamType paramType, SetupManager.SetupType setupType) {
        this.isFromDeepLink = true;
        this.setupType = setupType;

        if (setupType == SetupManager.SetupType.speedhomewifi) {
            updateSpeedHomeWifiView();
        } else if (setupType == SetupManager.SetupType.magentatv) {
            updateMagentaTvView();
        } else {
            if (paramType == SetupManager.ParamType.router) {
                // updateRouterView switches on this value, so it must be non-null here.
                this.routerModel = setupManager.getRouterManager().getRouterModelFromQRCode();
                updateRouterView();
            } else {
                updateStandardView();
            }
        }

        // Only deep-link entries hide the back button; both menu constructors keep its default of
        // true.
        showBackButton.set(false);
    }

    public void onClick(View v) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.service.start");
        onClickEvent.onButtonClick();
    }

    private void updateSpeedHomeWifiView() {
        image.set(R.drawable.ic_vector_illu_speed_home_wifi);
        description.set(getString(R.string.setup_intro_description_speedhomewifi));
        buttonText.set(getString(R.string.start_setup_router));
        onClickEvent = () -> EventBus.getDefault().post(new LaunchSpeedHomeWifiEvent(1));
    }

    private void updateMagentaTvView() {
        image.set(R.drawable.ic_einrichtung_icon);
        description.set(getString(R.string.setup_intro_description_magentatv));
        buttonText.set(getString(R.string.start_setup_router));
        onClickEvent = () -> EventBus.getDefault().post(new LaunchMagentaTvBoxEvent(MagentaTvBoxPage.EID.ACTIVATE_WIFI.getId()));
    }

    private void updateRouterView() {
        // The first two models share one description string, and the third model and any other
        // model share another. Each branch has its own image, getName fills the format
        // placeholder, and every branch ends in updateListener.
        switch (routerModel) {
            case FRITZBOX_7490:
                image.set(R.drawable.ic_vector_illu_fritzbox7490);
                description.set(String.format(getString(R.string.setup_intro_description_fritzbox) ,routerModel.getName()));
                updateListener();
                break;
            case FRITZBOX_7590:
                image.set(R.drawable.ic_vector_illu_fritzbox7590);
                description.set(String.format(getString(R.string.setup_intro_description_fritzbox) ,routerModel.getName()));
                updateListener();
                break;
            case SPEEDPORT_PRO:
                image.set(R.drawable.ic_vector_illu_speedport_pro);
                description.set(String.format(getString(R.string.setup_intro_description_speedport) ,routerModel.getName()));
                updateListener();
                break;
            default:
                image.set(R.drawable.ic_vector_illu_speedport);
                description.set(String.format(getString(R.string.setup_intro_description_speedport) ,routerModel.getName()));
                updateListener();
                break;
        }
    }

    /**
     * Router variants start setup at TARGET_DATE_REACHED, while the standard variant starts at
     * SELECT_DEVICES.
     */
    private void updateListener() {
        buttonText.set(getString(R.string.start_setup_router));
        setSetupRouterActionButton(SetupPage.EID.TARGET_DATE_REACHED);
    }

    private void updateStandardView() {
        // Only the standard variant resets the shared SetupManager singleton. The router, Speed
        // Home WiFi and MagentaTV variants leave its state as it is.
        setupManager.reset();
        image.set(R.drawable.ic_vector_illu_setup_general);
        description.set(getString(R.string.setup_intro_description));
        buttonText.set(getString(R.string.general_continue));
        setSetupRouterActionButton(SetupPage.EID.SELECT_DEVICES);
    }

    /**
     * The lambda captures pageID, so the launch event uses the page chosen when the view was
     * built, not one looked up at click time.
     */
    private void setSetupRouterActionButton(SetupPage.EID pageID) {
        deviceType = SetupManager.getInstance().getDeviceType();
        onClickEvent = () -> EventBus.getDefault().post(new LaunchRouterSetupEvent(pageID.getId()));
    }

    /**
     * Resolves strings through the application instance rather than a view context.
     */
    private String getString(int id) {
        return App.getInstance().getString(id);
    }

    public void onBackButtonClicked() {
        EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
    }

    public void onCloseButtonClicked() {
        // The MagentaTV deep link is checked first. Its cancel event is posted sticky, so
        // subscribers that register later still receive the latest instance.
        if(null != setupType && setupType == SetupManager.SetupType.magentatv) {
            EventBus.getDefault().postSticky(new CancelMagentaTvBoxSetupEvent(false));
        } else if (isFromDslMenu) {
            EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
        } else {
            EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
        }
    }

    public void onEventMainThread(UnusedEvent event){}

    @Override
    public void startUpdate() {}

    public enum ServiceMenu {
        SETUP_INTERNET,
        SETUP_MAGENTA_TV
    }

    interface OnClickEvent {
        void onButtonClick();
    }
}
