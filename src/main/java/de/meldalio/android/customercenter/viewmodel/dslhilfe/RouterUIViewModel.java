/*
 * Drives one page of the router UI flow. The page id from the constructor is looked up in the
 * content delivered by UpdateRouterUIContentEvent and laid out by its RouterPage type, and
 * ACTIVATE_WLAN and SEARCH_ROUTER then get page-specific work. Button presses and router search
 * results go through onClick, which opens the OK or cancel sub-flow with StartRouterUIFlowEvent or
 * returns to the DSL menu. After a router GUI or web configuration start event, onResume removes
 * the router password from the clipboard and returns to the DSL menu.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.application.dslhilfe.IStartRouterSearch;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.application.dslhilfe.WlanManager;
import de.meldalio.android.customercenter.event.dslhilfe.ClearRouterPasswordEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CopyRouterPasswordEvent;
import de.meldalio.android.customercenter.event.dslhilfe.FritzWebConfigurationStartedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RelaunchDslMenuEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RouterGUIStartedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.StartRouterUIEvent;
import de.meldalio.android.customercenter.event.dslhilfe.StartRouterUIFlowEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateRouterUIContentEvent;
import de.meldalio.android.customercenter.model.dslhilfe.RouterUIContentModel;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUIConfiguration;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUIPage;

import java.util.List;

public class RouterUIViewModel extends RouterBaseViewModel {

    /**
     * Starts false; the normal and hint layouts enable it, while the progress layout leaves it as
     * it is.
     */
    public ObservableBoolean continueButtonEnabled = new ObservableBoolean(false);

    private RouterUIConfiguration content;
    private int currentPageId;
    private RouterUIPage.EID page;
    /**
     * Set by the two start events so that onResume leaves the flow when the user comes back.
     */
    private boolean wasWebViewStarted = false;

    public RouterUIViewModel(int pageID) {

        super();
        currentPageId = pageID;
    }

    public void onResume(){

        if(wasWebViewStarted){

            SetupManager.getInstance().removePasswordFromClipboard();
            EventBus.getDefault().postSticky(new ClearRouterPasswordEvent());
            launchDSlMenu();
        }
    }

    @Override
    public void startUpdate() {

        showHeaderSpinner.set(false);
        RouterUIContentModel.startUpdateViewModels();
    }

    /**
     * Handles only content with at least one page; otherwise the current page stays unchanged.
     */
    public void onEventMainThread(UpdateRouterUIContentEvent event){

        this.content = event.content;

        if (content != null && content.pages != null && !content.pages.isEmpty()){

            // When Wi-Fi is already on and connected, the activation page is skipped: an id of
            // ACTIVATE_WLAN becomes SEARCH_ROUTER before the lookup.
            if (WlanManager.getInstance().isWifiEnabledAndConnected() && currentPageId == RouterUIPage.EID.ACTIVATE_WLAN.getId()){

                currentPageId = RouterUIPage.EID.SEARCH_ROUTER.getId();
            }

            currentPage = content.getPage(currentPageId);
            page = RouterUIPage.EID.valueOf(currentPageId);
            initLayout();
            setUpdateStatus();
        }
    }

    private void initLayout() {

        RouterPage.Type type = RouterPage.Type.getType(currentPage.type);
        switch(type){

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
     * ACTIVATE_WLAN sets up its Wi-Fi connection button and SEARCH_ROUTER starts the search at
     * once, while other pages wait for a button.
     */
    private void setUpdateStatus() {

        switch (page){

            case ACTIVATE_WLAN:
                setWlanConnectionButton(RouterUIPage.EID.ACTIVATE_WLAN.getId());
                break;

            case SEARCH_ROUTER:
                searchRouter();
                break;
        }
    }

    @Override
    protected void setNormalLayout(RouterPage pageItem) {

        super.setNormalLayout(pageItem);
        continueButtonEnabled.set(true);
    }

    @Override
    protected void  setHintLayout(RouterPage pageItem) {

        super.setHintLayout(pageItem);
        continueButtonEnabled.set(true);
    }

    /**
     * Calls the base normal layout rather than the override, so the continue button is not enabled
     * while progress shows.
     */
    private void setProgessLayout(RouterPage pageItem) {

        super.setNormalLayout(pageItem);
        showProgress.set(true);
    }

    @Override
    public void onOKButtonClick(View view) {
        onClick(true);
    }

    @Override
    public void onCancelButtonClick(View view) {
        onClick(false);
    }

    @Override
    public void onCloseButtonClicked() {
        launchDSlMenu();
    }

    /**
     * Clears the SetupManager before posting, so the menu starts from a fresh setup state.
     */
    private void launchDSlMenu(){

        reset();
        EventBus.getDefault().postSticky(new RelaunchDslMenuEvent());
    }

    /**
     * Opens the chosen sub-flow as a router UI page, except LAUNCH_DSL_MENU, which returns to the
     * menu.
     */
    public void onClick(boolean positiveButton) {

        int subFlowID;

        if (positiveButton){
            subFlowID = currentPage.OKButtonSubFlow;
        } else {

            subFlowID = currentPage.cancelButtonSubFlow;
        }

        RouterUIPage.EID eid = RouterUIPage.EID.valueOf(subFlowID);

        switch (eid){

            case LAUNCH_DSL_MENU:

                launchDSlMenu();
            break;

            default:
                EventBus.getDefault().postSticky(new StartRouterUIFlowEvent(subFlowID));
                break;
        }
    }

    /**
     * A found router stores its password in the SetupManager and posts CopyRouterPasswordEvent. No
     * stored router or no password opens the router UI. Multiple routers, a fetch error or no
     * router take the OK sub-flow, and only an unsupported router takes the cancel sub-flow.
     */
    private void searchRouter() {

        SetupManager.getInstance().getRouterManager().startRouterSearch(new IStartRouterSearch() {
            @Override
            public void foundRouter(String password, String username, String friendlyName) {

                SetupManager.getInstance().setRouterPassword(password);
                EventBus.getDefault().postSticky(new CopyRouterPasswordEvent(false));
            }

            @Override
            public void foundMultipleRouters(List<String> list) {

                onClick(true);
            }

            @Override
            public void noStoredRouterOrNoPassword(boolean b, boolean c, boolean d) {

                showRouterUI();
            }

            @Override
            public void errorAtFetchingDataFromRouter(boolean b, boolean c) {

                onClick(true);
            }

            @Override
            public void noRouterFound() {

                onClick(true);
            }

            @Override
            public void foundUnsupportedRouter() {

                onClick(false);
            }
        });
    }

    private void showRouterUI() {

        EventBus.getDefault().postSticky(new StartRouterUIEvent());
    }

    public void onEventMainThread(RouterGUIStartedEvent event) {

        wasWebViewStarted = true;
    }

    public void onEventMainThread(FritzWebConfigurationStartedEvent event) {

        wasWebViewStarted = true;
    }

    public void reset() {

        SetupManager.getInstance().reset();
    }

    /**
     * Unlike reset, this only resets the SetupManager's threads.
     */
    public void resetThreads(){
        SetupManager.getInstance().resetThreads();
    }
}
