/*
 * Runs a page-based setup flow for a mesh Wi-Fi device and decides, for each page, what to show
 * and where to go next. Page content arrives through onEventMainThread, which resolves the current
 * page, type and enum from currentPageId and then calls redefineLayout to start that page's work:
 * device discovery, a base or mesh connection check, or a router password test. The asynchronous
 * callbacks of that work either rewrite the current page's OK target and call onClick(true), or
 * post sticky launch events that jump to another page of this flow or to a router search or update
 * sub-flow. onClick turns an OK or cancel choice into a next page id and routes it to cancel,
 * final configuration, the DSL menu, the update sub-flow or another page of this flow. The button
 * handlers depend on page and currentPage, so a content event must have been handled before any of
 * them runs.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.view.View;

import com.meldalio.util.TextUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.ICheckMeshBase;
import de.meldalio.android.customercenter.application.dslhilfe.ICheckMeshConnection;
import de.meldalio.android.customercenter.application.dslhilfe.IDiscoverMeshDevices;
import de.meldalio.android.customercenter.application.dslhilfe.ITestRouterPassword;
import de.meldalio.android.customercenter.application.dslhilfe.ITestValidPasswordAvailable;
import de.meldalio.android.customercenter.application.dslhilfe.RouterManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.application.dslhilfe.SpeedHomeWifiManager;
import de.meldalio.android.customercenter.application.dslhilfe.WlanManager;
import de.meldalio.android.customercenter.event.LaunchFinalConfigurationEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CancelSpeedHomeWifiSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterSearchEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterUpdateFunctionEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchSpeedHomeWifiEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RelaunchDslMenuEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateSpeedHomeWifiContentEvent;
import de.meldalio.android.customercenter.model.dslhilfe.SpeedHomeWifiContentModel;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterSearchPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUpdateFunctionPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SpeedHomePage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SpeedHomeWifiConfiguration;
import de.meldalio.android.customercenter.view.dslhilfe.RouterPasswordTestedListener;
import de.meldalio.android.customercenter.view.dslhilfe.RouterUpdatedListener;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

import java.util.HashMap;

public class SpeedHomeWifiViewModel extends RouterBaseViewModel {

    /**
     * Id of the page this instance shows. It is set by the constructor and replaced in
     * onEventMainThread only when Wi-Fi becomes available while the ACTIVATE_WIFI page is shown.
     */
    private int currentPageId;

    /**
     * These counters are static, so they keep their values across instances of this class until
     * onDestroy sets them back to zero; redefineLayout uses them to escalate repeated error pages.
     */
    private static int meshError;
    private static int wpsError;

    private RouterManager routerManager = SetupManager.getInstance().getRouterManager();
    /**
     * Latest page configuration from the content event; it stays null until the first event
     * arrives.
     */
    private SpeedHomeWifiConfiguration content;
    private SpeedHomeWifiManager speedHomeWifiManager = SetupManager.getInstance().getSpeedHomeWifiManager();
    /**
     * Enum of the current page, resolved from currentPageId. The switches in onClick,
     * onShowTipsClick and onMagicButtonClicked read it, and a Java switch on a null enum throws,
     * so these handlers need a content event first.
     */
    private SpeedHomePage.EID page;
    private RouterPage.Type type;

    /**
     * Stores the page to show and marks the shared setup state as a Speed Home Wifi setup; the
     * page itself is built later, when content arrives.
     */
    public SpeedHomeWifiViewModel(int id) {
        currentPageId = id;
        SetupManager.getInstance().setDeviceType(SetupItem.DeviceType.SPEED_HOME_WIFI);
    }

    @Override
    public void startUpdate() {
        // The page content is applied in onEventMainThread, not here.
        SpeedHomeWifiContentModel.startUpdateViewModels();
    }

    /**
     * Under greenrobot EventBus naming this handler runs on the main thread. It replaces the
     * content, may redirect the page id, resolves page and type, applies the layout and then
     * starts the page-specific work.
     */
    public void onEventMainThread(UpdateSpeedHomeWifiContentEvent event) {
        content = event.content;

        if (WlanManager.getInstance().isWifiEnabledAndConnected() && (currentPageId == SpeedHomePage.EID.ACTIVATE_WIFI.getId())) {
            // The base-connection retry counter starts again from zero because discovery is about
            // to begin afresh.
            speedHomeWifiManager.setConnectBaseRetries(0);
            currentPageId = SpeedHomePage.EID.FIND_MESH_PROGRESS.getId(); // if we are on the activate WLAN page and WLAN gets enabled, fetch the details for finding a mesh device right away
        }

        // page and type are both derived from the page just looked up; redefineLayout resolves
        // page again from the same id.
        currentPage = content.getPage(currentPageId);
        page = SpeedHomePage.EID.valueOf(currentPageId);
        type = RouterPage.Type.getType(currentPage.type);

        // The base layout is applied first so the flags set below can override it.
        super.setNormalLayout(currentPage);

        // On pages that skip the back stack the back button is hidden, and onBackButtonClicked
        // treats back as closing the flow.
        if (currentPage.skipBackStack) {
            showBackButton.set(false);
        }

        switch (type) {
            case WHITE_STATUS:
                showStatusLayout.set(true);
                break;
            case PROGRESS:
                showProgress.set(true);
                break;
            default: // Note: For all other existing page types we don't add special layout updates at this point
                break;
        }

        // Must run after currentPage is set, because several of its cases write to
        // currentPage.OKButtonSubFlow.
        redefineLayout();
    }

    @Override
    public void onOKButtonClick(View view) {
        onClick(true);
    }

    @Override
    public void onCancelButtonClick(View view) {
        onClick(false);
    }

    /**
     * OK follows the page's OKButtonSubFlow and cancel its cancelButtonSubFlow. Either target may
     * already have been rewritten by redefineLayout or by setOKSubFlowAndSubmit. Example: on the
     * second visit to SETUP_BASE_TIMEOUT the OK target is DSL_MENU, so OK posts
     * RelaunchDslMenuEvent. The tracking step runs before routing, whichever branch follows.
     */
    private void onClick(boolean typeOK) {
        RouterPage page = currentPage;
        int nextPageId = typeOK ? page.OKButtonSubFlow : page.cancelButtonSubFlow;
        HashMap<String, String> tracking;

        switch (this.page) {
            case UPDATE_ROUTER:
                tracking = new HashMap<>();
                tracking.put("router", routerManager.getRouterModel().trackingPixel);
                if (typeOK) {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.mesh.firmware.aktualisieren", tracking);
                } else {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.mesh.firmware.ohne", tracking);
                }
                break;
            case SETUP_MESH_BASE_INTRO:
                if (!typeOK) { // if the mesh base setup was cancelled, track it
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.mesh.repeater");
                }
                break;
            case SETUP_BASE_TIMEOUT:
                // Whichever button is pressed, leaving the timeout page sets the base retry
                // counter to 1.
                SetupManager.getInstance().getSpeedHomeWifiManager().setConnectBaseRetries(1);
                break;
            default: // Note: For all other existing page types we don't need to add special handling
                break;
        }

        if (nextPageId == -1) { // User wants to exit the flow
            cancelMeshSetup();
        } else if (nextPageId == SpeedHomePage.EID.FINAL.getId()) { // Exit flow, continue with FinalConfiguration
            EventBus.getDefault().postSticky(new LaunchFinalConfigurationEvent(SetupManager.SetupType.speedhomewifi));
        } else if (nextPageId == SpeedHomePage.EID.DSL_MENU.getId()) { // Exit SpeedHomeWifi flow and start relaunch of DSL card
            EventBus.getDefault().postSticky(new RelaunchDslMenuEvent());
        } else if (nextPageId == SpeedHomePage.EID.UPDATE_ROUTER_SUB_FLOW.getId()) { // Launch the update flow for the router
            if (SetupManager.getInstance().getRouterPassword() != null) {
                EventBus.getDefault().postSticky(new LaunchRouterUpdateFunctionEvent(getRouterUpdatedListener(), RouterUpdateFunctionPage.EID.ROUTER_UPDATE_INTRO.getId()));
            } else {
                EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(getRouterPasswordTestedListener(true), RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.SPEED_HOME_WIFI));
            }
        } else {
            // Any other id relaunches this flow at that page.
            EventBus.getDefault().postSticky(new LaunchSpeedHomeWifiEvent(nextPageId));
        }
    }

    /**
     * The tips button acts per page: on the base intro it tracks the same event as cancelling
     * there and goes straight to final configuration, and on the two error pages it opens the help
     * page in the web browser with a plain, non-sticky post.
     */
    @Override
    public void onShowTipsClick(View view) {
        switch (page) {
            case SETUP_MESH_BASE_INTRO: // User wants to cancel setup base
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.mesh.repeater");
                EventBus.getDefault().postSticky(new LaunchFinalConfigurationEvent(SetupManager.SetupType.speedhomewifi));
                break;
            case SETUP_BASE_TIMEOUT:
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.SPEED_HOME_HELP));
                break;
            case NO_CONNECTION_FOUND:
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.SPEED_HOME_HELP));
                break;
            default: // Note: For all other existing page types we don't need to add special handling
                break;
        }
    }

    @Override
    public void onCloseButtonClicked() {
        cancelMeshSetup();
    }

    /**
     * Cancels the Speed home wifi flow
     */
    public void cancelMeshSetup() {
        // Records the current page title for cancel tracking before the cancel event is posted;
        // currentPage must already be set.
        SetupManager.getInstance().setCancelMeshSetupTrackingParams(currentPage.title);
        EventBus.getDefault().postSticky(new CancelSpeedHomeWifiSetupEvent());
    }

    @Override
    public void onBackButtonClicked() {
        // In general the back stack is used for navigation within the flow.
        // However, for some pages we want to provide an escape by setting the skipBackStack to true
        if (currentPage != null && currentPage.skipBackStack) {
            onCloseButtonClicked();
        } else {
            // Before the base class steps back within the flow, the shared manager state is
            // cleared.
            if (speedHomeWifiManager != null) {
                speedHomeWifiManager.reset();
            }
            super.onBackButtonClicked();
        }
    }

    /**
     * Clears the manager and both error counters, so the next run of the flow shows the
     * first-attempt error pages again.
     */
    public void onDestroy() {
        speedHomeWifiManager.reset();

        // Reset counter for general error cases
        meshError = 0;
        wpsError = 0;
    }

    /**
     * Contains the logic for layout adjustments, which are done
     * depending on the current page - e.g the no wifi page.
     * The logic for the progress pages is also applied here.
     */
    private void redefineLayout() {
        // An empty trackId means no event is tracked for this page.
        String trackId = "";
        page = SpeedHomePage.EID.valueOf(currentPageId);
        switch (page) {
            case FIND_MESH_PROGRESS:
                App.getModule().getTrackingManager().trackView("kundencenter-app.dsl.ucre.mesh");
                // Discovery runs in the background; one of its callbacks later moves the flow on.
                startDeviceDiscovery();
                break;
            case SETUP_BASE:
                // The step argument is not used; the WLAN data fetch reports back through
                // getCheckMeshBaseHandler.
                checkMeshBaseConnection(1);
                break;
            case SETUP_MESH_BASE_INTRO:
                showButtonBackground.set(false);
                break;
            case SETUP_BASE_TIMEOUT:
                // Escalation trace: on the first visit meshError goes from 0 to 1 and the page
                // shows as configured. On the second and later visits the page gets the magic
                // button, a try-later OK label and a red X image, and OK now leads to DSL_MENU.
                if (meshError < 1) {
                    meshError++;
                    trackId = "kundencenter-app.dsl.ucre.mesh.basis.fehler";
                } else {
                    magicButton.set(getString(R.string.speedhome_wifi_magic_button));
                    OKButton.set(getString(R.string.action_button_try_later));
                    image.set(R.drawable.ic_icon_red_x);
                    currentPage.OKButtonSubFlow = SpeedHomePage.EID.DSL_MENU.getId();
                    trackId = "kundencenter-app.dsl.ucre.mesh.basis.fehler2";
                }
                break;
            case DEACTIVATE_WLAN_TIPS:
                trackId = "kundencenter-app.dsl.ucre.mesh.wlan_aus";
                break;
            case SETUP_CONNECTION_1:
                initSetupConnectionLayout();
                break;
            case SETUP_CONNECTION_2_BASE:
                initSetupMeshConnectionLayout();
                break;
            case NO_CONNECTION_FOUND:
                // Here two retries are allowed: wpsError goes from 0 to 1, then from 1 to 2. On
                // the third visit it is 2, so the page escalates like the base timeout page does.
                if (wpsError < 2) {
                    wpsError++;
                    trackId = "kundencenter-app.dsl.ucre.mesh.wps.fehler";
                } else {
                    magicButton.set(getString(R.string.speedhome_wifi_magic_button));
                    OKButton.set(getString(R.string.action_button_try_later));
                    description.set(getString(R.string.shw_connection_try_again));
                    image.set(R.drawable.ic_icon_red_x);
                    // The page object is changed in place, so a later onClick(true) reads DSL_MENU
                    // from it.
                    currentPage.OKButtonSubFlow = SpeedHomePage.EID.DSL_MENU.getId();
                    trackId = "kundencenter-app.dsl.ucre.mesh.wps.fehler2";
                }
                break;
            case POSITIONING_MESH_ROUTER:
                // The configured description is a format string; its placeholder gets the device
                // text chosen by the detected mesh base type.
                description.set(String.format(currentPage.description,
                        speedHomeWifiManager.getMeshBaseDeviceType() == SpeedHomeWifiManager.MeshDeviceType.SPEEDHOMEWIFI ? getString(R.string.your_speed_home_wifi) : getString(R.string.your_router)));
                break;
            case SETUP_CONNECTION_PROGRESS:
                checkMeshConnection();
                break;
            case CHECK_ROUTER_PASSWORD:
                testRouterPassword();
                break;
            case ACTIVATE_WIFI:
                setWlanConnectionButton(SpeedHomePage.EID.ACTIVATE_WIFI.getId());
                break;
            case SUCCESSFULLY_SETUP:
                showToolbar.set(false);
                break;
            default: // Note: For all other existing page types we don't need to add special handling
                break;
        }

        // The tracking event is sent once per layout pass, after the page-specific changes.
        if (!trackId.isEmpty()) {
            App.getModule().getTrackingManager().trackEvent(trackId);
        }
    }

    private void startDeviceDiscovery() {
        // Discovery has three outcomes: new firmware, proceed with mesh setup, or timeout.
        speedHomeWifiManager.searchUpnpDevices(new IDiscoverMeshDevices() {
            @Override
            public void onNewFirmwareAvailable(String newVersion, boolean hasAutoUpdate, String password) {
                // The firmware version and the password are stored on the shared managers for the
                // update flow, then the OK target becomes UPDATE_ROUTER and the flow advances.
                SetupManager.getInstance().getFirmwareManager().setNewFirmwareVersion(newVersion);
                SetupManager.getInstance().setRouterPassword(password);
                setOKSubFlowAndSubmit(SpeedHomePage.EID.UPDATE_ROUTER);
                onClick(true);
            }

            @Override
            public void onProceedWithMeshSetup(boolean mesh) {
                // The mesh flag picks the tracking event and is passed on as the OK or cancel
                // choice once a usable password is confirmed.
                App.getModule().getTrackingManager().trackEvent(mesh ? "kundencenter-app.dsl.ucre.mesh.ohne_basis" : "kundencenter-app.dsl.ucre.mesh.mit_basis");
                isValidPasswordAvailable(mesh);
            }

            @Override
            public void onTimeout() {
                // On timeout the page's configured OK target is followed.
                onClick(true);
            }

        });
    }

    /**
     * mesh is used as typeOK: true follows the discovery page's OK target and false its cancel
     * target. A stored, non-empty password is tested directly; otherwise the router manager is
     * asked whether a valid password exists. Both paths end in onClick(mesh), in a password search
     * that calls onClick(mesh) afterwards, or in the NO_CONNECTION_FOUND page.
     */
    private void isValidPasswordAvailable(boolean mesh) {
        if (!TextUtils.isEmpty(SetupManager.getInstance().getRouterPassword())) {
            SetupManager.getInstance().getRouterManager().testPassword(new ITestRouterPassword() {
                @Override
                public void onPasswordValid() {
                    onClick(mesh);
                }

                @Override
                public void onPasswordInvalid() {
                    EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(
                            new RouterPasswordTestedListener() {
                                @Override
                                public void onRouterPasswordTested() {
                                    onClick(mesh);
                                }
                            }
                            , RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.SPEED_HOME_WIFI));
                }

                @Override
                public void onPasswordError() {
                    // A test error counts as a failed connection, so the WPS error page and its
                    // counter are used.
                    EventBus.getDefault().postSticky(new LaunchSpeedHomeWifiEvent(SpeedHomePage.EID.NO_CONNECTION_FOUND.getId()));
                }
            }, SetupManager.getInstance().getRouterPassword(), "", true, 0);
        } else {
            // The password search is posted for both the no-valid-available and no-stored
            // outcomes, and each resumes with the same mesh choice.
            SetupManager.getInstance().getRouterManager().isValidPasswordAvailable(new ITestValidPasswordAvailable() {
                @Override
                public void onNoRouterFound() {
                    EventBus.getDefault().postSticky(new LaunchSpeedHomeWifiEvent(SpeedHomePage.EID.NO_CONNECTION_FOUND.getId()));
                }

                @Override
                public void onNoValidPasswordAvailable() {
                    EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(
                            new RouterPasswordTestedListener() {
                                @Override
                                public void onRouterPasswordTested() {
                                    onClick(mesh);
                                }
                            }
                            , RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.SPEED_HOME_WIFI));
                }

                @Override
                public void onValidPasswordAvailable() {
                    onClick(mesh);
                }

                @Override
                public void onNoValidPasswordStored() {
                    EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(
                            new RouterPasswordTestedListener() {
                                @Override
                                public void onRouterPasswordTested() {
                                    onClick(mesh);
                                }
                            }
                            , RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.SPEED_HOME_WIFI));
                }
            }, 0);
        }
    }

    /**
     * Checks the connection to the mesh base
     */
    private void checkMeshConnection() {
        // For a repeater setup a successful connection ends the flow at FINAL; any other setup
        // continues with the mesh base intro. Timeout and error both show NO_CONNECTION_FOUND,
        // which raises wpsError on display.
        speedHomeWifiManager.checkMeshConnection(new ICheckMeshConnection() {

            @Override
            public void onConnectionSuccessful() {
                if (speedHomeWifiManager.getMeshSetupType() == SpeedHomeWifiManager.MeshSetupType.REPEATER) {
                    setOKSubFlowAndSubmit(SpeedHomePage.EID.FINAL);
                } else {
                    setOKSubFlowAndSubmit(SpeedHomePage.EID.SETUP_MESH_BASE_INTRO);
                }
                onClick(true);
            }

            @Override
            public void onTimeout() {
                EventBus.getDefault().postSticky(new LaunchSpeedHomeWifiEvent(SpeedHomePage.EID.NO_CONNECTION_FOUND.getId()));
            }

            @Override
            public void onConnectionError() {
                EventBus.getDefault().postSticky(new LaunchSpeedHomeWifiEvent(SpeedHomePage.EID.NO_CONNECTION_FOUND.getId()));
            }
        });
    }

    /**
     * Fetches the router's WLAN data to check the connection to the mesh base
     * @param step current step of the check (not used)
     */
    private void checkMeshBaseConnection(int step) {
        speedHomeWifiManager.fetchRouterWlanData(getCheckMeshBaseHandler());
    }

    /**
     * Success goes to FINAL. A WLAN deactivation error or a manual deactivation shows the tips
     * page. An authorization error asks for the password and then relaunches SETUP_BASE, which
     * repeats this check. Connection errors and timeouts raise the retry counter and show
     * SETUP_BASE_TIMEOUT, which raises meshError on display.
     */
    private ICheckMeshBase getCheckMeshBaseHandler() {
        return new ICheckMeshBase() {
            @Override
            public void onWlanDeactivatedSuccessful() {
                setOKSubFlowAndSubmit(SpeedHomePage.EID.FINAL);
                onClick(true);
            }

            @Override
            public void onWlanDeactivatedError() {
                EventBus.getDefault().postSticky(new LaunchSpeedHomeWifiEvent(SpeedHomePage.EID.DEACTIVATE_WLAN_TIPS.getId()));
            }

            @Override
            public void onWlanDeactivationManual() {
                EventBus.getDefault().postSticky(new LaunchSpeedHomeWifiEvent(SpeedHomePage.EID.DEACTIVATE_WLAN_TIPS.getId()));
            }

            @Override
            public void onAuthorizationError() {
                EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(getRouterPasswordTestedListener(false), RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.SPEED_HOME_WIFI));
            }

            @Override
            public void onConnectionError() {
                speedHomeWifiManager.setConnectBaseRetries(speedHomeWifiManager.getConnectBaseRetries() + 1);
                EventBus.getDefault().postSticky(new LaunchSpeedHomeWifiEvent(SpeedHomePage.EID.SETUP_BASE_TIMEOUT.getId()));
            }

            @Override
            public void onTimeout() {
                speedHomeWifiManager.setConnectBaseRetries(speedHomeWifiManager.getConnectBaseRetries() + 1);
                EventBus.getDefault().postSticky(new LaunchSpeedHomeWifiEvent(SpeedHomePage.EID.SETUP_BASE_TIMEOUT.getId()));
            }
        };
    }

    /**
     * Resolves a string resource through the application instance, so it does not depend on a view
     * context.
     */
    private String getString(int resource) {
        return App.getInstance().getResources().getString(resource);
    }

    /**
     * Tests the login credentials to the router
     */
    private void testRouterPassword() {
        if (!TextUtils.isEmpty(SetupManager.getInstance().getRouterPassword())) {
            SetupManager.getInstance().getRouterManager().testPassword(new ITestRouterPassword() {
                @Override
                public void onPasswordValid() {
                    onClick(true);
                }

                @Override
                public void onPasswordInvalid() {
                    EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(getRouterPasswordTestedListener(false), RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.SPEED_HOME_WIFI));
                }

                @Override
                public void onPasswordError() {
                    onClick(false);
                }
            }, SetupManager.getInstance().getRouterPassword(), "", true, 25);
        } else {
            SetupManager.getInstance().getRouterManager().isValidPasswordAvailable(new ITestValidPasswordAvailable() {
                @Override
                public void onNoRouterFound() {
                    onClick(false);
                }

                @Override
                public void onNoValidPasswordAvailable() {
                    EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(getRouterPasswordTestedListener(false), RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.SPEED_HOME_WIFI));
                }

                @Override
                public void onValidPasswordAvailable() {
                    onClick(true);
                }

                @Override
                public void onNoValidPasswordStored() {
                    EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(getRouterPasswordTestedListener(false), RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.SPEED_HOME_WIFI));
                }
            }, 25);
        }
    }

    /**
     * Only when the mesh base is a router is the OK target redirected to SETUP_CONNECTION_2_BASE;
     * otherwise the configured target stays.
     */
    private void initSetupConnectionLayout() {
        if (speedHomeWifiManager.getMeshBaseDeviceType() == SpeedHomeWifiManager.MeshDeviceType.ROUTER) {
            setOKSubFlowAndSubmit(SpeedHomePage.EID.SETUP_CONNECTION_2_BASE);
        }
    }

    private void initSetupMeshConnectionLayout() {
        // These locals hide the observable fields of the same names, so those fields are written
        // through this. below.
        int description;
        int image;

        // Maps the router model to the step-two text and illustration; any model not listed gets
        // the default pair.
        switch (SetupManager.getInstance().getRouterManager().getRouterModel()) {
            case FRITZBOX_7490:
            case FRITZBOX_7590:
                description = R.string.setup_connection_step_2_fritzbox;
                image = R.drawable.ic_illu_speedhomewifi_connection_2_fritz;
                break;
            case SPEEDPORT_PRO:
                description = R.string.setup_connection_step_2_speedport_pro;
                image = R.drawable.ic_illu_speedhomewifi_connection_2_speedportpro;
                break;
            case SPEEDPORT_925:
            case SPEEDPORT_SMART:
            case SPEEDPORT:
                description = R.string.setup_connection_step_2_speedport_default;
                image = R.drawable.ic_illu_speedhomewifi_connection_2_speedport;
                break;
            case SPEEDPORT_SMART_3:
                description = R.string.setup_connection_step_2_speedport_smart_3;
                image = R.drawable.ic_illu_speedhomewifi_connection_2_speedportsmart3;
                break;
            default:
                description = R.string.setup_connection_step_2_default;
                image = R.drawable.ic_illu_speedhomewifi_connection_2_2;
                break;
        }

        this.description.set(getString(description));
        this.image.set(image);
    }

    /**
     * This only rewrites the current page's OK target; callers then call onClick(true) to actually
     * move on.
     */
    private void setOKSubFlowAndSubmit(SpeedHomePage.EID page) {
        currentPage.OKButtonSubFlow = page.getId();
    }

    @Override
    public void onMagicButtonClicked() {
        // The contact tracking is sent only on the two error pages, which show the magic button in
        // their escalated state; the base handling runs for every page.
        switch (page) {
            case SETUP_BASE_TIMEOUT:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.mesh.basis.fehler2.kontakt");
                break;
            case NO_CONNECTION_FOUND:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.mesh.wps.fehler2.kontakt");
                break;
        }

        super.onMagicButtonClicked();
    }

    /**
     * With true, a tested password leads into the router update flow; with false, the flow
     * relaunches at SETUP_BASE so the base check runs again.
     */
    private RouterPasswordTestedListener getRouterPasswordTestedListener(boolean updateRouter) {
        return new RouterPasswordTestedListener() {
            @Override
            public void onRouterPasswordTested() {
                if (updateRouter) {
                    EventBus.getDefault().postSticky(new LaunchRouterUpdateFunctionEvent(getRouterUpdatedListener(), RouterUpdateFunctionPage.EID.ROUTER_UPDATE_INTRO.getId()));
                } else {
                    EventBus.getDefault().postSticky(new LaunchSpeedHomeWifiEvent(SpeedHomePage.EID.SETUP_BASE.getId()));
                }
            }
        };
    }

    /**
     * Once the router update finishes, device discovery restarts on this instance and uses its
     * current page for the following onClick.
     */
    public RouterUpdatedListener getRouterUpdatedListener() {
        return new RouterUpdatedListener() {
            @Override
            public void onRouterUpdated() {
                startDeviceDiscovery();
            }
        };
    }
}
