/*
 * Backs a DSL service menu where each tapped entry sends a tracking event and posts one navigation
 * event on the default EventBus. Call forwarding is the exception: it first requests a discovery
 * update and waits for the answer. Contract updates decide whether call forwarding is shown and
 * whether a single fixed-line contract can be preselected. When a discovery answer arrives for a
 * pending call-forwarding tap, fixed-line or call-forwarding maintenance blocks the flow with an
 * error event. Otherwise a general maintenance check runs before the call-forwarding screen opens.
 * The tap must come before the discovery event, because the pending sender field is what links the
 * two.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import androidx.databinding.ObservableBoolean;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.DiscoveryResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.MyServicesOpenCallForwardingEvent;
import de.meldalio.android.customercenter.event.MyServicesOpenSpeedtestDataEvent;
import de.meldalio.android.customercenter.event.UpdateContractsEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchLandingPageEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterUpdateEvent;
import de.meldalio.android.customercenter.event.dslhilfe.StartRouterUIFlowEvent;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.DiscoveryModel;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUIPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUpdatePage;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

public class DslMenuViewModel extends AbstractViewModel {

    /**
     * Bound visibility of the call-forwarding entry, true only when the latest contract list has
     * at least one fixed-line number.
     */
    public ObservableBoolean showCallForwarding = new ObservableBoolean(false);
    /**
     * True only when exactly one fixed-line number exists, so the call-forwarding screen can skip
     * its contract picker.
     */
    private boolean skipContractSelectionCallForwarding = false;
    /**
     * Marks a call-forwarding tap that is waiting for a discovery answer. It is cleared when that
     * answer is handled, so later discovery events reaching this handler are ignored.
     */
    private MoreMenuItem currentDiscoverySender;
    /**
     * Contract passed to the call-forwarding screen. It is set only in the single-line case and is
     * null otherwise.
     */
    private ContractType callForwardingContract = null;

    public DslMenuViewModel() {
    }

    @Override
    public void startUpdate() {
        ContractsModel.startUpdateViewModels();
    }

    /**
     * Every case except CALL_FORWARDING tracks a fixed key and posts exactly one event. Any id
     * without a case reaches the default and does nothing.
     */
    public void onClick(DslServicesId id) {
        switch (id) {
            case SETUP_INTERNET:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.internet-zuhause.einrichten");
                EventBus.getDefault().post(new LaunchLandingPageEvent(true));
                break;
            case ROUTER_SETTINGS:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.internet-zuhause.router_einstellungen");
                EventBus.getDefault().post(new StartRouterUIFlowEvent(RouterUIPage.EID.ACTIVATE_WLAN.getId()));
                break;
            case ROUTER_SOFTWARE_UPDATE:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.internet-zuhause.router_aktualisieren");
                EventBus.getDefault().post(new LaunchRouterUpdateEvent(RouterUpdatePage.EID.ACTIVATE_WLAN.getId()));
                break;
            case SPEEDTEST:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.internet-zuhause.geschwindigkeit_messen");
                EventBus.getDefault().post(new MyServicesOpenSpeedtestDataEvent());
                break;
            case RELOCATION:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.internet-zuhause.anschluss_umziehen");
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.RELOCATION));
                break;
            case DEVICE_SERVICE:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.internet-zuhause.geraete_service");
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.DEVICE_SERVICE));
                break;
            case TROUBLESHOOTING_EXISTING_ERROR:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.hilfe_bei_stoerung.leitungsmessung");
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.DSL_TROUBLESHOOTING_MEASUREMENT));
                break;
            case CALL_FORWARDING:
                // Call forwarding is deferred and sends no tracking event here. The spinner stays
                // on until the discovery handler runs, and the sender field tells that handler the
                // answer belongs to this tap.
                currentDiscoverySender = MoreMenuItem.CALL_FORWARDING;
                showContentSpinner.set(true);
                DiscoveryModel.update();
                break;
            case ERROR_STATUS:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.hilfe_bei_stoerung.stoerungsstatus");
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.DSL_TROUBLESHOOTING_ERROR_STATUS));
                break;
            case WIFI_TIPS:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.hilfe_bei_stoerung.tipps");
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.DSL_TROUBLESHOOTING_TIPS));
                break;
            default:
                break;
        }
    }

    /**
     * With two fixed-line numbers the entry is shown, the skip flag is false and the contract is
     * null. With one number it is shown, the skip flag is true and the first eligible contract is
     * kept. With zero numbers it is hidden.
     */
    public void onEventMainThread(UpdateContractsEvent event) {
        int numberOfFixedLines = ContractsModel.numberOfFixedLinePhoneNumber(event.contractsList);
        showCallForwarding.set(numberOfFixedLines > 0 ? true : false);
        skipContractSelectionCallForwarding = numberOfFixedLines == 1;
        if (skipContractSelectionCallForwarding) {
            callForwardingContract = ContractUtil.getFirstContractForCallForwarding(event.contractsList);
        } else {
            callForwardingContract = null;
        }
    }

    public void onEventMainThread(Bus.Backend.Loaded.Discovery event) {

        // Answers not received from the server are dropped entirely, leaving the spinner on and
        // any pending sender in place.
        if (!event.answerReceivedFromServer) {
            return;
        }

        DiscoveryResult discoveryResult = event.discoveryResult;

        // The spinner is hidden for any server answer, even when no call-forwarding tap is
        // pending.
        showContentSpinner.set(false);

        if (currentDiscoverySender == null) {
            return;
        }

        ArrayList<MaintenanceMode> modeList = new ArrayList<>();
        modeList.add(MaintenanceMode.FIXEDLINE);
        modeList.add(MaintenanceMode.CALLFORWARDING);

        // Cleared before the result is examined so each tap is handled at most once, even when the
        // result is null and nothing is posted.
        currentDiscoverySender = null;
        MaintenanceMode[] sections = modeList.toArray(new MaintenanceMode[modeList.size()]);

        List<MaintenanceType> resultList;
        MaintenanceType maintenanceType;

        // A null result ends the flow quietly: the spinner is off and no screen opens.
        if (discoveryResult != null) {
            resultList = discoveryResult.getMaintenancesFor(sections);

            if (resultList != null && resultList.size() > 0) {

                // Only the first matching maintenance entry is reported. Its MaintenanceMode
                // supplies the default error code for the error event.
                maintenanceType = resultList.get(0);
                MaintenanceMode maintenanceMode = MaintenanceMode.valueForMaintenanceType(maintenanceType);
                EventBus.getDefault().post(new BackendCommandErrorEvent(null, maintenanceType.getTitle(), maintenanceType.getText(), maintenanceMode.defaultResponseErrorCode));

            } else {
                onDiscoveryResponse();
            }
        }
    }

    /**
     * Second gate after discovery. In general maintenance mode, the first entry of the maintenance
     * list is reported with the MAINTENANCE_VIDEOIDENT code. Otherwise the call-forwarding screen
     * opens with the skip flag and contract from the last contract update.
     */
    private void onDiscoveryResponse() {

        boolean isGeneralMaintenanceMode = MaintenanceModel.isGeneralMaintenanceMode();

        if (isGeneralMaintenanceMode) {
            // Requires the maintenance list to hold at least one entry whenever general
            // maintenance mode is on.
            MaintenanceType maintenanceType = MaintenanceModel.getMaintenanceList().get(0);
            EventBus.getDefault().post(new BackendCommandErrorEvent(null, maintenanceType.getTitle(), maintenanceType.getText(), ErrorResponseCode.MAINTENANCE_VIDEOIDENT));
            return;
        }

        EventBus.getDefault().post(new MyServicesOpenCallForwardingEvent(skipContractSelectionCallForwarding, callForwardingContract, true));
    }

    /**
     * Menu entries handled by onClick. Each maps to its own tracking key and event, except
     * CALL_FORWARDING, which goes through discovery.
     */
    public enum DslServicesId {
        SETUP_INTERNET,
        ROUTER_SETTINGS,
        ROUTER_SOFTWARE_UPDATE,
        SPEEDTEST,
        RELOCATION,
        DEVICE_SERVICE,
        TROUBLESHOOTING_EXISTING_ERROR,
        CALL_FORWARDING,
        ERROR_STATUS,
        WIFI_TIPS
    }
}
