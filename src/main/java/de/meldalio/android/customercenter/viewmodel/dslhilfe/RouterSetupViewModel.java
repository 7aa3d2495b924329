/*
 * Drives one page of the router setup flow. The page id given at construction picks a page from
 * the content delivered by UpdateSetupRouterContentEvent. The page is laid out by its type, and
 * some pages start a router check at once. Button presses and check results go through onClick,
 * which picks the page's OK or cancel sub-flow and mostly moves on by posting sticky EventBus
 * events such as LaunchRouterSetupEvent. Check results are stored as flags on the SetupManager's
 * router manager, where the DSL-sync poll thread and onClick read them. startUpdate makes
 * NO_NETWORK errors ignored, and reset turns that off again and clears the SetupManager.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.meldalio.util.TextUtils;
import com.meldalio.util.ThreadUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.dslhilfe.ICheckBNGConnection;
import de.meldalio.android.customercenter.application.dslhilfe.ICheckDSLSync;
import de.meldalio.android.customercenter.application.dslhilfe.ICheckRouterConnection;
import de.meldalio.android.customercenter.application.dslhilfe.IStartRouterSearch;
import de.meldalio.android.customercenter.application.dslhilfe.ITestRouterPassword;
import de.meldalio.android.customercenter.application.dslhilfe.ITestValidPasswordAvailable;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.event.LaunchFinalConfigurationEvent;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CheckRouterDataEvent;
import de.meldalio.android.customercenter.event.dslhilfe.FritzWebConfigurationStartedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchFritzWebConfigurationEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterCabelingEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterSearchEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchWifiListPermissionActivityEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RouterGUIStartedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.SaveSetupItemEvent;
import de.meldalio.android.customercenter.event.dslhilfe.StartWlanFlowEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateSetupRouterContentEvent;
import de.meldalio.android.customercenter.event.dslhilfe.WifiListPermissionUpdateEvent;
import de.meldalio.android.customercenter.model.dslhilfe.RouterSetupContentModel;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterSearchPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterSetupConfiguration;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.WlanFlowPage;
import de.meldalio.android.customercenter.view.dslhilfe.RouterPasswordTestedListener;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

import java.util.List;

public class RouterSetupViewModel extends RouterBaseViewModel implements RouterPasswordTestedListener {

    public static final String TAG = RouterSetupViewModel.class.getName();
    private SetupManager manager = SetupManager.getInstance();
    /**
     * Id of the page this instance shows, fixed at construction and looked up both in the content
     * and in SetupPage.EID.
     */
    private int currentPageId;
    /**
     * Set by onBackButtonClicked. The poll result posted back to the main thread is dropped once
     * it is true, so leaving the page does not navigate from it.
     */
    public boolean isBackPressed = false;

    private RouterSetupConfiguration content;
    /**
     * Enum form of currentPageId; the first switch in onClick uses its ordinal.
     */
    private SetupPage.EID page;
    /**
     * Set when a router GUI or web configuration start event arrives, so that onResume can
     * continue the flow once the user comes back.
     */
    private boolean wasWebViewStarted = false;
    /**
     * Written on the main thread by onClick and reset and read by the poll thread, hence volatile;
     * once it is true the poll loop ends and posts no navigation.
     */
    private volatile boolean onlineStatusPollStopped = false;


    public RouterSetupViewModel(int pageID) {

        super();
        currentPageId = pageID;
    }

    /**
     * Acts only after a web view start event was seen, and clears the flag first so a later resume
     * does not repeat the step. For the FRITZ_BOX device type the router password is tested; other
     * devices jump straight to the DSL sync check and count one more non-BNG connection retry.
     */
    public void onResume(){

        if (wasWebViewStarted){

            wasWebViewStarted = false;

            if (SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.FRITZ_BOX) {
                //Starte Passwort Test
                testRouterPassword();

            } else {

                EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(SetupPage.EID.CHECK_DSL_SYNC.getId()));
                SetupManager.getInstance().setConnectionRetriesForNonBNG(SetupManager.getInstance().getConnectionRetriesForNonBNG()+1);
            }
        }
    }

    /**
     * Hides the header spinner, starts the content update and makes NO_NETWORK errors ignored
     * while the setup runs; reset sets that flag back to false.
     */
    @Override
    public void startUpdate() {

        showHeaderSpinner.set(false);
        RouterSetupContentModel.startUpdateViewModels();
        ErrorResponseCode.NO_NETWORK.ignoreError = true;

    }

    /**
     * Stores the delivered configuration, resolves this instance's page in it and in
     * SetupPage.EID, lays it out by its RouterPage type, and then starts whatever the page itself
     * triggers.
     */
    public void onEventMainThread(UpdateSetupRouterContentEvent event){

        // A page is built once: the content that the next page loads, while this one is still
        // registered, does not start this page's checks again.
        if (currentPage != null) {
            return;
        }
        this.content = event.content;

        if (content != null && content.pages != null) {

            content.pages.isEmpty();
        }

        // Precondition: the event's content is non-null and holds a page for currentPageId,
        // because both are used without a check from here on.
        currentPage = content.getPage(currentPageId);
        page = SetupPage.EID.valueOf(currentPageId);

        RouterPage.Type type = RouterPage.Type.getType(currentPage.type);
        switch(type){

            case STATUS:
                setStatusLayout(currentPage);
                break;
            case PROGRESS:
                showProgessLayout();
                break;
            case HINT:
                setHintLayout(currentPage);
                break;
            default:
                setNormalLayout(currentPage);
                break;
        }
        // Entering SELECT_DEVICES clears the manager's earlier inputs, so a new pass through the
        // device choice starts from nothing.
        if (page == SetupPage.EID.SELECT_DEVICES){

            manager.resetInputs();
        }
        redefineLayout();
    }

    /**
     * Starts page-specific work after layout. CHECK_ROUTER searches for the router, and
     * CHECK_DSL_SYNC starts the sync check and poll. Two other pages only send a tracking event,
     * and the rest do nothing here.
     */
    private void redefineLayout() {

        page = SetupPage.EID.valueOf(currentPageId);

        switch(page){

            case CHECK_ROUTER:
                checkRouterConnection();
                break;
            case CHECK_DSL_SYNC:
                checkOnlineState();
                break;
            case TARGET_DATE_WAIT:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.geduld");
            break;
            case UNSUPPORTED_ROUTER:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.geraet.router_falsch");
                break;
        }
    }

    /**
     * Progress pages use the normal layout with the progress indicator shown on top.
     */
    private void showProgessLayout() {

        super.setNormalLayout(currentPage);
        showProgress.set(true);
    }


    /**
     * Starts one DSL sync check at once, then polls on a worker thread for up to 100 steps of 250
     * ms, about 25 seconds. Every 20 steps, or every 5 seconds, it asks again while the stored
     * sync flag is still false. That gives at most five more checks, at steps 20, 40, 60, 80 and
     * 100.
     */
    private void checkOnlineState() {

        checkDSLSync();

        Thread onlineStatusThread = new Thread(new Runnable() {
            @Override
            public void run() {

            long iterations = 25*4;
            long i = 0;

            // The loop ends early once onClick or reset set onlineStatusPollStopped.
            while (i < iterations && !onlineStatusPollStopped) {

                ThreadUtils.sleep(250);
                i++;

                // Example: i = 40 gives 40 % 20 == 0 and rechecks unless the flag already says
                // synced, while i = 41 skips.
                if (i % (iterations / 5) == 0 && !SetupManager.getInstance().getRouterManager().isDSLSynced()) {

                    checkDSLSync();
                }
            }

                // The result is handed to the main thread. Once the user has pressed back or
                // chosen a button, the page is no longer navigated. Otherwise the last stored sync
                // flag picks the OK or cancel sub-flow.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isBackPressed && !onlineStatusPollStopped) {
                            onClick(SetupManager.getInstance().getRouterManager().isDSLSynced());
                        }
                    }
                });

            }
        });

        onlineStatusThread.start();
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
     * The status-layout buttons take no View but lead to the same onClick as the OK and cancel
     * buttons.
     */
    public void onStatusOKButtonClick() {
        onClick(true);
    }

    public void onStatusCancelButtonClick() {
        onClick(false);
    }

    /**
     * Picks the OK or cancel sub-flow of the current page and navigates to it. It first stops the
     * DSL-sync poll, so a button press wins over the pending poll result. Some pages, matched by
     * ordinal in the first switch, handle navigation themselves and return. The others fall
     * through to the second switch, which chooses by the target sub-flow.
     */
    private void onClick(boolean positiveButton) {

        onlineStatusPollStopped = true;
        int subFlowID;

        if (positiveButton){
            subFlowID = currentPage.OKButtonSubFlow;
        } else {

            subFlowID = currentPage.cancelButtonSubFlow;
        }

        // Enum of the target page, used by the second switch.
        SetupPage.EID eid = SetupPage.EID.valueOf(subFlowID);

        // dispatch on the ordinal of the current setup page
        switch (page.ordinal()){

            // On a negative answer with the DSL-sync retry counter already at 1, it tracks the
            // error and jumps to TARGET_DATE_REACHED_SECOND. Otherwise it raises the counter and
            // goes on with the normal sub-flow below. Example: a counter at 0 becomes 1 and the
            // flow continues, and the next failure, at 1, ends on TARGET_DATE_REACHED_SECOND.
            case 11:

                if (!positiveButton){

                    if (SetupManager.getInstance().getDslSyncRetries() == 1){

                        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.dsl_sync.fehler2");
                        EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(SetupPage.EID.TARGET_DATE_REACHED_SECOND.getId()));
                        return;

                    }else {

                        SetupManager.getInstance().setDslSyncRetries(SetupManager.getInstance().getDslSyncRetries()+1);
                    }
                }

                // Only tracking happens here; navigation still follows in the second switch.
                if (subFlowID == SetupPage.EID.CONNECTION_FAILED.getId()){

                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.dsl_sync.fehler1");
                }

            break;

            // Saves list item 1 for OK and item 0 for cancel and navigates no further here, so the
            // page needs at least two list items.
            case 6:

                if (positiveButton){

                    EventBus.getDefault().postSticky(new SaveSetupItemEvent(currentPage.listItems.get(1)));
                } else {

                    EventBus.getDefault().postSticky(new SaveSetupItemEvent(currentPage.listItems.get(0)));
                }

                return;
            case 7:

                // Starts the WLAN flow whichever button was pressed.
                startWlanFlow();
                return;

            // Posts the sub-flow directly, so the special cases of the second switch do not apply
            // to this page.
            case 16:
                if (subFlowID == SetupPage.EID.SETUP_CONNECTION_FAILED.getId()){
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.dsl_sync.fehler3");
                }
                EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(subFlowID));
                return;
        }

        // Second dispatch, by the target sub-flow; any target not listed is opened as a setup
        // page.
        switch(eid){

            case SELECT_TARIF:

                // FRITZ_BOX devices skip the tariff page and go on to POSITION_ROUTER.
                if (SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.FRITZ_BOX) {
                    EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(SetupPage.EID.POSITION_ROUTER.getId()));
                } else {
                    EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(subFlowID));
                }


                break;

            case CHECK_DEVICE_TYPE:
                checkDeviceType();

                break;

            case CHECK_BNG:

                // Reads the flags written by checkBNG and checkConnectionStatus. Only when neither
                // the BNG connection nor the online status is set does it ask for router data.
                // Otherwise, for example online without BNG, it launches the final configuration.
                if (!SetupManager.getInstance().getRouterManager().isBngConnection() && !SetupManager.getInstance().getRouterManager().isOnline()) {

                    EventBus.getDefault().postSticky(new CheckRouterDataEvent());
                }else {

                    EventBus.getDefault().postSticky(new LaunchFinalConfigurationEvent(SetupManager.SetupType.router));
                }
                break;

            // Opens the cabling page with the stored finish and checklist ids.
            case CHECK_CABELING:
                EventBus.getDefault().postSticky(new LaunchRouterCabelingEvent(SetupManager.getInstance().getFinishChecklistId(),SetupManager.getInstance().getChecklistId(), 1));
                break;

            // UNKNOWN as target cancels the router setup.
            case UNKNOWN:
                cancelRouterSetup();
                break;

            default:
                EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(subFlowID));
                break;
        }
    }

    /**
     * FRITZ_BOX devices first pass the Wi-Fi list permission screen, whose result comes back as
     * WifiListPermissionUpdateEvent. Other devices start the WLAN flow at its intro page.
     */
    private void startWlanFlow() {

        if (SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.FRITZ_BOX) {

            EventBus.getDefault().postSticky(new LaunchWifiListPermissionActivityEvent());
        } else {

            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.WLAN_INTRO.getId()));
        }
    }

    /**
     * FRITZ_BOX devices are configured in the web UI, and onResume tests the password once the
     * user returns. Other devices have their password tested right away.
     */
    private void checkDeviceType() {

        if (SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.FRITZ_BOX) {

            //UI Flow starten
            EventBus.getDefault().postSticky(new LaunchFritzWebConfigurationEvent());


        } else {

            testRouterPassword();
        }
    }


    /**
     * After a granted permission the WLAN flow starts at the credentials page; when it is not
     * granted nothing happens.
     */
    public void onEventMainThread(WifiListPermissionUpdateEvent event) {

        if (event.success) {
            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.ENTER_WLAN_CREDENTIALS_FRITZBOX.getId()));
        }
    }

    /**
     * A router password already held by the manager is tested directly. Otherwise the router
     * manager is asked whether a valid stored password is available. Either way the outcome leads
     * to onValidPassword, onInValidPassword or onPasswordError.
     */
    private void testRouterPassword() {

        if (!TextUtils.isEmpty(SetupManager.getInstance().getRouterPassword())){

            SetupManager.getInstance().getRouterManager().testPassword(new ITestRouterPassword() {
                        @Override
                        public void onPasswordValid() {
                            onValidPassword();
                        }

                        @Override
                        public void onPasswordInvalid() {
                            onInValidPassword();
                        }

                        @Override
                        public void onPasswordError() {
                            // Qualified because the anonymous class declares a method of the same
                            // name, which an unqualified call would reach instead.
                            RouterSetupViewModel.this.onPasswordError();
                        }
                    }
                    , SetupManager.getInstance().getRouterPassword()
                    , ""
                    , true
                    , 0);

        } else {

            SetupManager.getInstance().getRouterManager().isValidPasswordAvailable(new ITestValidPasswordAvailable() {
                @Override
                public void onValidPasswordAvailable() {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.geraet.gespeichert");
                    onValidPassword();
                }

                @Override
                public void onNoValidPasswordStored() {
                    onInValidPassword();
                }

                @Override
                public void onNoRouterFound() {
                    // This interface declares no onPasswordError, so the plain call reaches the
                    // outer method.
                    onPasswordError();
                }

                @Override
                public void onNoValidPasswordAvailable() {
                    // Tracks the wrong-device case and then routes the same way as
                    // onInValidPassword.
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.geraet.falsch");
                    if (SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.FRITZ_BOX) {

                        EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(RouterSetupViewModel.this, RouterSearchPage.EID.SELECT_ROUTER.getId(), RouterSearchViewModel.RouterSearchContext.ROUTER_SETUP));
                    } else {

                        EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(RouterSetupViewModel.this, RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.ROUTER_SETUP));
                    }
                }
            }, 0);
        }
    }

    /**
     * A valid password continues with the DSL sync check.
     */
    private void onValidPassword(){
        EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(SetupPage.EID.CHECK_DSL_SYNC.getId()));
    }

    /**
     * Sends the user to router search, starting at SELECT_ROUTER for FRITZ_BOX and at
     * ROUTER_PASSWORD_INTRO otherwise. This instance goes along as the
     * RouterPasswordTestedListener.
     */
    private void onInValidPassword() {

        if (SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.FRITZ_BOX) {

            EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(this, RouterSearchPage.EID.SELECT_ROUTER.getId(), RouterSearchViewModel.RouterSearchContext.ROUTER_SETUP));
        } else {

            EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(this, RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.ROUTER_SETUP));
        }
    }

    /**
     * Shows the SETUP_CONNECTION_FAILED page.
     */
    private void onPasswordError() {

        //LaunchErrorLayout
        EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(SetupPage.EID.SETUP_CONNECTION_FAILED.getId()));

    }


    /**
     * Maps search results onto the page's buttons. A found router, or no stored router or
     * password, takes the OK sub-flow. Fetch errors, an unsupported router or no router take the
     * cancel sub-flow.
     */
    private void checkRouterConnection() {


        SetupManager.getInstance().getRouterManager().startRouterSearch(new IStartRouterSearch() {
            @Override
            public void foundRouter(String password, String username, String friendlyName) {

                onClick(true);
            }

            @Override
            public void foundMultipleRouters(List<String> list) {

            }

            @Override
            public void noStoredRouterOrNoPassword(boolean b , boolean c
                    , boolean d) {

                onClick(true);
            }

            @Override
            public void errorAtFetchingDataFromRouter(boolean b, boolean c) {

                onClick(false);
            }

            @Override
            public void foundUnsupportedRouter() {

                onClick(false);
            }

            @Override
            public void noRouterFound() {

                onClick(false);
            }
        });
    }

    /**
     * Starts the result chain: a synced line stores true and goes on to checkBNG, which in turn
     * goes on to checkConnectionStatus. No sync and a timeout both store false and end the chain,
     * leaving the BNG and online flags as they were.
     */
    private void checkDSLSync(){


        SetupManager.getInstance().getRouterManager().checkDSLSync(new ICheckDSLSync() {
            @Override
            public void onDSLSynced() {

                SetupManager.getInstance().getRouterManager().setDSLSynced(true);
                //Check Online Status
                checkBNG();
            }

            @Override
            public void onNoDSLSync() {

                SetupManager.getInstance().getRouterManager().setDSLSynced(false);
            }

            @Override
            public void onTimeout() {
                SetupManager.getInstance().getRouterManager().setDSLSynced(false);
            }
        });
    }

    /**
     * Stores the BNG result and then checks the online status; a timeout stores false and stops
     * there.
     */
    private void checkBNG(){

        SetupManager.getInstance().getRouterManager().checkBNGConnection(new ICheckBNGConnection() {
            @Override
            public void onBNGChecked(boolean b) {

                SetupManager.getInstance().getRouterManager().setBngConnection(b);
                checkConnectionStatus();
            }

            @Override
            public void onTimeout() {

                SetupManager.getInstance().getRouterManager().setBngConnection(false);
            }
        });
    }

    /**
     * Stores the online result, with false on timeout; the CHECK_BNG branch of onClick reads it.
     */
    private void checkConnectionStatus(){

        Log.d(TAG, "Check Connection Status");
        SetupManager.getInstance().getRouterManager().checkConnectionStatus(new ICheckRouterConnection() {
            @Override
            public void onOnlineStatusChecked(boolean b) {

                Log.d(TAG, "Check Connection Status On Online Status Checked: " + b);
                SetupManager.getInstance().getRouterManager().setOnline(b);
            }

            @Override
            public void onTimeout() {

                Log.d(TAG, "Check Connection Status On Timeout ");
                SetupManager.getInstance().getRouterManager().setOnline(false);
            }
        });
    }

    /**
     * Both start events set the flag that onResume acts on.
     */
    public void onEventMainThread(RouterGUIStartedEvent event) {

        wasWebViewStarted = true;
    }

    public void onEventMainThread(FritzWebConfigurationStartedEvent event) {

        wasWebViewStarted = true;
    }

    /**
     * Marks back as pressed so the pending poll result does not navigate. Pages flagged
     * skipBackStack close the setup instead of going one step back. Otherwise the router manager's
     * running task is cancelled before the back press is simulated.
     */
    @Override
    public void onBackButtonClicked() {

        isBackPressed = true;

        if (currentPage.skipBackStack){

            onCloseButtonClicked();
        } else {

            SetupManager.getInstance().getRouterManager().cancelRunnable();
            EventBus.getDefault().postSticky(new SimulateHeaderBackPressEvent());
        }
    }

    /**
     * Cancels the router manager's running task without touching navigation state.
     */
    public void cancelThreads(){
        SetupManager.getInstance().getRouterManager().cancelRunnable();
    }

    /**
     * Stops the poll, undoes the NO_NETWORK ignore set in startUpdate and clears the SetupManager.
     */
    public void reset() {

        onlineStatusPollStopped = true;
        ErrorResponseCode.NO_NETWORK.ignoreError = false;
        SetupManager.getInstance().reset();
    }

    /**
     * Called through RouterPasswordTestedListener; like a valid password, it continues with the
     * DSL sync check.
     */
    @Override
    public void onRouterPasswordTested() {
        EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(SetupPage.EID.CHECK_DSL_SYNC.getId()));
    }
}
