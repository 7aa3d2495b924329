/*
 * Leads the user from Wi-Fi and router search through the firmware check to the point where the
 * update can start, one page at a time. startUpdate requests the configuration, and
 * onEventMainThread picks the page, lays it out and runs that page's step in setUpdateStatus.
 * Search and check results are turned into onClick(true) or onClick(false), so each page's OK and
 * cancel sub flows also serve as its success and failure routes. onClick stays on this object only
 * for the firmware check page; other targets are posted as sticky events that open new screens.
 * Before the update starts, the stored router password is checked, and the flow goes either to the
 * update screen or to the password search, with this object passed along as listener.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.meldalio.util.TextUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.ICheckRouterFirmware;
import de.meldalio.android.customercenter.application.dslhilfe.IStartRouterSearch;
import de.meldalio.android.customercenter.application.dslhilfe.ITestValidPasswordAvailable;
import de.meldalio.android.customercenter.application.dslhilfe.RouterManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.application.dslhilfe.WlanManager;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterSearchEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterUpdateEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterUpdateFunctionEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RelaunchDslMenuEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateRouterUpdateContentEvent;
import de.meldalio.android.customercenter.model.dslhilfe.RouterUpdateContentModel;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterSearchPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUpdateConfiguration;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUpdateFunctionPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUpdatePage;
import de.meldalio.android.customercenter.view.dslhilfe.RouterPasswordTestedListener;
import de.meldalio.android.customercenter.view.dslhilfe.RouterUpdatedListener;

import java.util.List;

public class RouterUpdateViewModel extends RouterBaseViewModel implements RouterUpdatedListener, RouterPasswordTestedListener
{
    /**
     * May be moved from the Wi-Fi page to the search page when content arrives, and is set in
     * onClick only for the firmware check page.
     */
    private int currentPageId;

    /**
     * Starts false; the normal and hint layouts enable it, while the progress layout leaves it
     * unchanged so a page with a running step cannot be skipped.
     */
    public ObservableBoolean continueButtonEnabled = new ObservableBoolean(false);

    private RouterUpdateConfiguration content;
    private RouterUpdatePage.EID page;

    public RouterUpdateViewModel(int id) { this.currentPageId = id; }

    @Override
    public void startUpdate() {
        showHeaderSpinner.set(false);
        RouterUpdateContentModel.startUpdateViewModels();
    }

    /**
     * Delivered on the main thread by greenrobot EventBus in answer to startUpdate; missing or
     * empty content is ignored.
     */
    public void onEventMainThread(UpdateRouterUpdateContentEvent event)
    {
        content = event.content;

        if (content != null && content.pages != null && !content.pages.isEmpty())
        {
            // With Wi-Fi already connected, the Wi-Fi page is skipped: a screen opened with the
            // ACTIVATE_WLAN id shows SEARCH_ROUTER and starts the search at once.
            if(WlanManager.getInstance().isWifiEnabledAndConnected() && this.currentPageId == RouterUpdatePage.EID.ACTIVATE_WLAN.getId()){
                currentPageId = RouterUpdatePage.EID.SEARCH_ROUTER.getId();
            }
            currentPage = content.getPage(currentPageId);
            page = RouterUpdatePage.EID.valueOf(currentPageId);
            initLayout();

            // Runs after the layout, so a page such as the search page is visible before its
            // background step reports back.
            setUpdateStatus();
        }
    }

    private void initLayout()
    {
        RouterPage.Type type = RouterPage.Type.getType(currentPage.type);
        switch (type){
            case HINT:
                setHintLayout(currentPage);
                break;
            case PROGRESS:
                setProgessLayout(currentPage);
                break;
            default:
                setNormalLayout(currentPage);
                break;
        }
    }

    /**
     * Each page starts its own step: the search and check pages call the managers, whose callbacks
     * move on through onClick, and the two result pages fill their version placeholders and pick
     * the model's illustration.
     */
    private void setUpdateStatus() {
        switch (page) {
            case ACTIVATE_WLAN:
                setWlanConnectionButton(RouterUpdatePage.EID.ACTIVATE_WLAN.getId());
                break;
            case SEARCH_ROUTER:
                searchRouter();
                break;
            case CHECK_ROUTER_FIRMWARE:
                checkRouterFirmware();
                break;
            case FIRMWARE_UP_TO_DATE:
                // The up-to-date text has one placeholder for the current version; with "%s" and
                // version "1.4" it shows 1.4.
                description.set(TextUtils.fromHtml(String.format(currentPage.description, SetupManager.getInstance().getFirmwareManager().getCurrentFirmwareVersion())));
                if(SetupManager.getInstance().getRouterManager().getRouterModel() == RouterManager.RouterModel.SPEEDPORT_PRO) {
                    image.set(R.drawable.ic_illu_router_aktualisieren_check_pro);
                }
                else {
                    image.set(R.drawable.ic_illu_router_aktualisieren_check_smart3_925v);
                }
                break;
            case FIRMWARE_UPDATE_AVAILABLE:
                // Here the pattern takes two values in order, current version first and new
                // version second.
                description.set(TextUtils.fromHtml(String.format(currentPage.description, SetupManager.getInstance().getFirmwareManager().getCurrentFirmwareVersion(), SetupManager.getInstance().getFirmwareManager().getNewFirmwareVersion())));
                if(SetupManager.getInstance().getRouterManager().getRouterModel() == RouterManager.RouterModel.SPEEDPORT_PRO) {
                    image.set(R.drawable.ic_illu_router_aktualisieren_update_pro);
                }
                else {
                    image.set(R.drawable.ic_illu_router_aktualisieren_update_smart3_925v);
                }
                break;
        }
    }

    @Override
    protected void setNormalLayout(RouterPage page)
    {
        super.setNormalLayout(page);
        continueButtonEnabled.set(true);
    }

    @Override
    protected void setHintLayout(RouterPage page)
    {
        super.setHintLayout(page);
        continueButtonEnabled.set(true);
    }

    private void setProgessLayout(RouterPage page)
    {
        // Calls the base normal layout directly instead of the override, so the continue button is
        // not enabled while the progress indicator runs.
        super.setNormalLayout(page);
        showProgress.set(true);
    }

    @Override
    public void onOKButtonClick(View v)
    {
        onClick(true);
    }

    @Override
    public void onCancelButtonClick(View v)
    {
        onClick(false);
    }

    @Override
    public void onCloseButtonClicked()
    {
        // The update-available and not-supported pages return to the menu; every other page closes
        // the way the base class does.
        if(RouterUpdatePage.EID.valueOf(currentPage.id) == RouterUpdatePage.EID.FIRMWARE_UPDATE_AVAILABLE || RouterUpdatePage.EID.valueOf(currentPageId) == RouterUpdatePage.EID.ROUTER_NOT_SUPPORTED){
            launchDSlMenu();
        }
        else {
            super.onCloseButtonClicked();
        }
    }

    private void launchDSlMenu()
    {
        // The whole setup state is reset before the sticky menu event is posted, so the relaunched
        // menu starts fresh.
        SetupManager.getInstance().reset();
        EventBus.getDefault().postSticky(new RelaunchDslMenuEvent());
    }

    public void onClick(boolean isOKButton)
    {
        // OK and cancel each map to the sub flow id stored on the current page.
        int subFlow = isOKButton ? currentPage.OKButtonSubFlow : currentPage.cancelButtonSubFlow;
        RouterUpdatePage.EID page = RouterUpdatePage.EID.valueOf(subFlow);
        switch (page)
        {
            // The firmware check is shown on this same screen: the page fields are swapped and its
            // step starts at once, with no new event.
            case CHECK_ROUTER_FIRMWARE:
                currentPageId = RouterUpdatePage.EID.CHECK_ROUTER_FIRMWARE.getId();
                currentPage = content.getPage(currentPageId);
                this.page = RouterUpdatePage.EID.valueOf(currentPageId);
                initLayout();
                setUpdateStatus();
                break;
            case START_FIRMWARE_UPDATE:
                startFirmwareUpdate();
                break;
            case LAUNCH_DSL_MENU:
                launchDSlMenu();
                break;
            default:
                // Any other id opens a new update screen at that page through a sticky event.
                EventBus.getDefault().postSticky(new LaunchRouterUpdateEvent(subFlow));
                break;
        }
    }

    private void searchRouter()
    {
        // A found router or the stored-router-or-password case follows the OK sub flow; an
        // unsupported router, no router or a fetch error follows the cancel sub flow.
        SetupManager.getInstance().getRouterManager().startRouterSearch(new IStartRouterSearch() {
            @Override
            public void foundRouter(String password, String username, String friendlyName) {
                onClick(true);
            }

            @Override
            public void noStoredRouterOrNoPassword(boolean b, boolean b1, boolean b2) {
                onClick(true);
            }

            // Several routers take no step, so the search page stays as it is.
            @Override
            public void foundMultipleRouters(List<String> list) {
            }

            @Override
            public void foundUnsupportedRouter() {
                onClick(false);
            }

            @Override
            public void noRouterFound() {
                onClick(false);
            }

            @Override
            public void errorAtFetchingDataFromRouter(boolean b, boolean b1) {
                onClick(false);
            }
        });
    }

    private void checkRouterFirmware()
    {
        // An available update follows the OK sub flow and none follows cancel, while a check error
        // or timeout opens the not-supported page directly.
        SetupManager.getInstance().getFirmwareManager().checkFirmwareUpdateAvailable(new ICheckRouterFirmware() {
            @Override
            public void onFirmwareUpdateAvailable() {
                // update
                onClick(true);
            }

            @Override
            public void onNoFirmwareUpdateAvailable() {
                // kein update
                onClick(false);
            }

            @Override
            public void onFirmwareCheckError() {
                // kein update
                EventBus.getDefault().postSticky(new LaunchRouterUpdateEvent(RouterUpdatePage.EID.ROUTER_NOT_SUPPORTED.getId()));
            }

            @Override
            public void onTimeout() {
                // kein update
                EventBus.getDefault().postSticky(new LaunchRouterUpdateEvent(RouterUpdatePage.EID.ROUTER_NOT_SUPPORTED.getId()));
            }
        });
    }

    private void startFirmwareUpdate() {
        // A valid password leads to the update screen; a missing or invalid one leads to the
        // password search in update context, whose listener callback onRouterPasswordTested
        // resumes the flow here.
        SetupManager.getInstance().getRouterManager().isValidPasswordAvailable(new ITestValidPasswordAvailable() {
            @Override
            public void onValidPasswordAvailable() {
                // This object is passed as the update screen's RouterUpdatedListener.
                EventBus.getDefault().postSticky(new LaunchRouterUpdateFunctionEvent(RouterUpdateViewModel.this, RouterUpdateFunctionPage.EID.ROUTER_UPDATE_INTRO.getId()));
            }

            @Override
            public void onNoValidPasswordStored() {
                EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(RouterUpdateViewModel.this, RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.ROUTER_UPDATE));
            }

            @Override
            public void onNoRouterFound() {
                EventBus.getDefault().postSticky(new LaunchRouterUpdateEvent(RouterUpdatePage.EID.ROUTER_NOT_SUPPORTED.getId()));
            }

            @Override
            public void onNoValidPasswordAvailable() {
                EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(RouterUpdateViewModel.this, RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(), RouterSearchViewModel.RouterSearchContext.ROUTER_UPDATE));
            }
        }, 0);
    }

    /**
     * Delegates to the setup manager, which owns the threads started by the searches and checks.
     */
    public void resetThreads() {
        SetupManager.getInstance().resetThreads();
    }

    @Override
    public void onRouterUpdated() {
    }

    @Override
    public void onRouterPasswordTested() {
        // Once the password test in the search flow succeeds, the update screen opens at its intro
        // page, the same target as a valid stored password.
        EventBus.getDefault().postSticky(new LaunchRouterUpdateFunctionEvent(this, RouterUpdateFunctionPage.EID.ROUTER_UPDATE_INTRO.getId()));
    }


}
