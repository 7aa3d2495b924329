/*
 * Backs the final screen of a device setup, either a speed home wifi device or a router. The
 * constructor tracks the view with the device as a custom dimension, sets the title and button
 * labels, and installs an OnClickEvent that matches the setup type; the four public click methods
 * only forward to it. Buttons move on by posting EventBus events: open the router UI or copy its
 * password, open speed test data, launch device selection, or return to the start tab and ask for
 * a rating on the next app start. startUpdate and the UpdateSpeedHomeWifiContentEvent handler do
 * nothing.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.RouterManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.event.MyServicesOpenSpeedtestDataEvent;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CopyRouterPasswordEvent;
import de.meldalio.android.customercenter.event.dslhilfe.StartRouterUIEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateSpeedHomeWifiContentEvent;
import de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionRulesModel;
import de.meldalio.android.customercenter.view.SelectDeviceFragment;

import java.util.HashMap;

public class FinalConfigurationViewModel extends AbstractViewModel {

    public ObservableField<String> title     = new ObservableField<>();
    /**
     * Set in the constructor by one of the init*Buttons methods, so every click method relies on
     * the constructor having chosen a layout.
     */
    public OnClickEvent  onClickEvent;
    private SetupManager setupManager = SetupManager.getInstance();
    /**
     * Set only on the router path; it stays null for speed home wifi.
     */
    private RouterManager.RouterModel routerModel;
    public ObservableField<String> firstButton     = new ObservableField<>();
    public ObservableField<String> secondButton     = new ObservableField<>();
    public ObservableField<String> thirdButton     = new ObservableField<>();
    public ObservableField<String> finishButton     = new ObservableField<>();
    public ObservableInt image = new ObservableInt();

    public FinalConfigurationViewModel(SetupManager.SetupType setupType){
        HashMap<String, String> customDimen = new HashMap<>();
        // Any setup type other than speedhomewifi takes the router path.
        if(setupType == SetupManager.SetupType.speedhomewifi) {
            customDimen.put("geraet", "speed_home_wifi");
            App.getModule().getTrackingManager().trackView("kundencenter-app.dsl.ucre.abschluss", customDimen);
            initSetupSpeedHomeWifiLayout();
        } else {
            // The router model's trackingPixel is the device dimension for this view event.
            customDimen.put("geraet", SetupManager.getInstance().getRouterManager().getRouterModel().trackingPixel);
            App.getModule().getTrackingManager().trackView("kundencenter-app.dsl.ucre.abschluss", customDimen);
            routerModel = setupManager.getRouterManager().getRouterModel();
            initSetupRouterLayout();
        }
    }

    public void onFirstButtonClick() {
        onClickEvent.onFirstButtonClick();
    }

    public void onSecondButtonClick() {
        onClickEvent.onSecondButtonClick();
    }

    public void onThirdButtonClick() {
        onClickEvent.onThirdButtonClick();
    }

    public void onFinishButtonClick() {
        onClickEvent.onFinishButtonClick();
    }


    @Override
    public void startUpdate() {

    }

    public void onEventMainThread(UpdateSpeedHomeWifiContentEvent event){
    }

    private void initSetupRouterLayout() {

        // The title resource is a format whose argument is the router's name here, and a fixed
        // device-name resource in the speed home wifi layout.
        this.title.set(String.format(getString(R.string.final_configuration_title), routerModel.getName()));

        firstButton.set(getString(R.string.final_configuration_first_button_router));
        secondButton.set(getString(R.string.final_configuration_second_button_router));
        thirdButton.set(getString(R.string.final_configuration_button_setup_more_devices));
        finishButton.set(getString(R.string.final_configuration_finish_button));

        initSetupRouterButtons();

    }

    private void initSetupSpeedHomeWifiLayout() {

        // thirdButton is never set in this layout and stays null, which matches the empty
        // third-button handler below.
        this.title.set(String.format(getString(R.string.final_configuration_title), getString(R.string.final_configuration_title_speedhomewifi)));

        firstButton.set(getString(R.string.final_configuration_first_button_speedhomewifi));
        secondButton.set(getString(R.string.final_configuration_button_setup_more_devices));
        finishButton.set(getString(R.string.final_configuration_finish_button));

        initSpeedHomeWifiButtons();

    }
    private void initSetupRouterButtons() {

        onClickEvent = new OnClickEvent() {
            @Override
            public void onFirstButtonClick() {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.abschluss.einstellungen");

                // If the router password is already on the clipboard, the router UI is opened;
                // otherwise a copy-password request is posted first. Both are sticky posts, which
                // EventBus keeps for subscribers that register later.
                if (setupManager.isRouterPasswordStoredToClipboard()) {
                    EventBus.getDefault().postSticky(new StartRouterUIEvent());
                } else {
                    EventBus.getDefault().postSticky(new CopyRouterPasswordEvent(false));
                }
            }

            @Override
            public void onSecondButtonClick() {
                EventBus.getDefault().post(new MyServicesOpenSpeedtestDataEvent());
            }

            @Override
            public void onThirdButtonClick() {
                setupMoreDevices(false);
            }

            @Override
            public void onFinishButtonClick() {
                // Both setup types finish the same way: switch to the start tab and flag a rating
                // prompt for the next app start.
                EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
                RankingPromotionRulesModel.askForRankingOnNextAppStart();
            }
        };
    }

    private void initSpeedHomeWifiButtons() {

        onClickEvent = new OnClickEvent() {
            @Override
            public void onFirstButtonClick() {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.abschluss.speedtest");
                EventBus.getDefault().post(new MyServicesOpenSpeedtestDataEvent());
            }

            @Override
            public void onSecondButtonClick() {
                // Here "more devices" is on the second button with flag true, while the router
                // layout uses the third button with false.
                setupMoreDevices(true);
            }

            @Override
            public void onThirdButtonClick() {
            }

            @Override
            public void onFinishButtonClick() {
                EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
                RankingPromotionRulesModel.askForRankingOnNextAppStart();
            }
        };
    }

    private void setupMoreDevices(boolean isSpeedHomeWifi) {
        // Both setup types push SelectDeviceFragment with the same back stack key and differ only
        // in the flag passed to newInstance.
        EventBus.getDefault().post(new LaunchFragmentEvent(SelectDeviceFragment.newInstance(isSpeedHomeWifi), true, "MAGENTA_TV_BOX_BACKSTACK_KEY"));
    }

    private String getString(int resourceID) {
        return App.getInstance().getString(resourceID);
    }

    /**
     * One callback per bound button. Each setup type supplies its own implementation, and an
     * unused button gets an empty method.
     */
    public interface OnClickEvent {
        void onFirstButtonClick();

        void onSecondButtonClick();

        void onThirdButtonClick();

        void onFinishButtonClick();
    }
}
