/*
 * Drives the router firmware update screens: it loads the page configuration, starts the update
 * when the intro page is shown, and switches pages as the firmware manager reports progress.
 * startUpdate asks the content model for data, and the configuration comes back through
 * onEventMainThread, which picks the page and lays it out. setUpdateStatus then starts the update
 * only for the intro page. Each firmware callback changes currentPageId, currentPage and page
 * together and redraws. Leaving through the close button or a LAUNCH_DSL_MENU sub flow calls reset
 * before the menu is relaunched, which clears the global no-network flag that the update set.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.meldalio.util.TextUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.IStartFirmwareUpdate;
import de.meldalio.android.customercenter.application.dslhilfe.RouterManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RelaunchDslMenuEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateRouterUpdateFunctionContentEvent;
import de.meldalio.android.customercenter.model.dslhilfe.RouterUpdateFunctionContentModel;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUpdateFunctionConfiguration;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterUpdateFunctionPage;
import de.meldalio.android.customercenter.view.dslhilfe.RouterUpdatedListener;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

public class RouterUpdateFunctionViewModel extends RouterBaseViewModel
{
    /**
     * Starts as the constructor's id and is replaced by each firmware callback, always together
     * with currentPage and page, so the three stay in step.
     */
    private int currentPageId;

    public ObservableInt updateIcon = new ObservableInt();
    /**
     * Bound flag for the update animation: setNormalLayout turns it on for the intro and restart
     * pages, and the timeout and completion callbacks turn it off.
     */
    public ObservableBoolean showAnimation = new ObservableBoolean(false);
    public ObservableField<String> routerLinkButton = new ObservableField<>();

    /**
     * Read again by the firmware callbacks; it is non-null there because the update starts only
     * after a non-empty configuration has arrived.
     */
    private RouterUpdateFunctionConfiguration content;
    private RouterUpdateFunctionPage.EID page;

    private RouterUpdatedListener routerUpdatedListener;

    public RouterUpdateFunctionViewModel(RouterUpdatedListener routerUpdatedListener, int id){
        this.currentPageId = id;
        this.routerUpdatedListener = routerUpdatedListener;
    }

    @Override
    public void startUpdate()
    {
        showHeaderSpinner.set(false);
        RouterUpdateFunctionContentModel.startUpdateViewModels();
    }

    /**
     * greenrobot EventBus delivers this on the main thread, so the observable fields change on the
     * UI thread; it answers the request made in startUpdate.
     */
    public void onEventMainThread(UpdateRouterUpdateFunctionContentEvent event)
    {
        content = event.content;
        // An empty or missing configuration is ignored, which leaves the current page and layout
        // as they were.
        if (content != null && content.pages != null && !content.pages.isEmpty())
        {
            currentPage = content.getPage(currentPageId);
            page = RouterUpdateFunctionPage.EID.valueOf(currentPageId);
            initLayout();
            // Runs after initLayout so the intro page is drawn before the update begins; for any
            // other page this does nothing.
            setUpdateStatus();
        }
    }

    /**
     * HINT pages get the hint layout; PROGRESS and every other type share the normal layout, which
     * this class overrides to pick the illustration.
     */
    private void initLayout()
    {
        RouterPage.Type type = RouterPage.Type.getType(currentPage.type);
        showCloseButton.set(true);
        showBackButton.set(true);
        switch (type){
            case HINT:
                setHintLayout(currentPage);
                break;
            case PROGRESS:
                setNormalLayout(currentPage);
                break;
            default:
                setNormalLayout(currentPage);
                break;
        }
    }

    private void setUpdateStatus()
    {
        switch (page) {
            case ROUTER_UPDATE_INTRO:
                startFirmwareUpdate();
                break;
        }
    }

    private void startFirmwareUpdate() {
        // This flag is shared through the enum constant across the app and stays set until reset
        // clears it, so the menu must be left through reset.
        ErrorResponseCode.NO_NETWORK.ignoreError = true;

        SetupManager.getInstance().getFirmwareManager().startFirmwareUpdate(new IStartFirmwareUpdate() {
            @Override
            public void onStartFWUpdateError() {
                // A failed start shows the error page; only initLayout runs here, and the
                // animation and continue button are left as they were.
                currentPageId = RouterUpdateFunctionPage.EID.ROUTER_UPDATE_ERORR.getId();
                currentPage = content.getPage(currentPageId);
                page = RouterUpdateFunctionPage.EID.valueOf(currentPageId);
                initLayout();
            }

            @Override
            public void onRouterReboot() {
                // Only the title changes on reboot; the image and animation set for the intro page
                // stay, since restart uses the same illustration.
                currentPageId = RouterUpdateFunctionPage.EID.ROUTER_UPDATE_RESTART.getId();
                currentPage = content.getPage(currentPageId);
                page = RouterUpdateFunctionPage.EID.valueOf(currentPageId);
                title.set(currentPage.title);
            }

            @Override
            public void onFirmwareTimeoutReached() {
                currentPageId = RouterUpdateFunctionPage.EID.ROUTER_UPDATE_ERORR.getId();
                currentPage = content.getPage(currentPageId);
                page = RouterUpdateFunctionPage.EID.valueOf(currentPageId);
                // Cleared here and not only in the layout, because a HINT error page goes through
                // setHintLayout, which does not touch the animation.
                showAnimation.set(false);
                continueButtonEnabled.set(true);
                initLayout();
            }

            @Override
            public void onFWUpdateComplete(String version) {
                currentPageId = RouterUpdateFunctionPage.EID.ROUTER_UPDATE_SUCCESSFULL.getId();
                currentPage = content.getPage(currentPageId);
                page = RouterUpdateFunctionPage.EID.valueOf(currentPageId);
                // The layout runs first so the description written below, with the version filled
                // in, replaces any description the base layout sets.
                initLayout();
                // The page text is a format pattern: a description such as "Now on %s" with
                // version "2.1" shows "Now on 2.1".
                description.set(TextUtils.fromHtml(String.format(currentPage.description, version)));
                continueButtonEnabled.set(true);
                showAnimation.set(false);
            }

            @Override
            public void onTimeout() {
                currentPageId = RouterUpdateFunctionPage.EID.ROUTER_UPDATE_ERORR.getId();
                currentPage = content.getPage(currentPageId);
                page = RouterUpdateFunctionPage.EID.valueOf(currentPageId);
                showAnimation.set(false);
                continueButtonEnabled.set(true);
                initLayout();
            }
        });
    }

    @Override
    public void setNormalLayout(RouterPage page)
    {
        super.setNormalLayout(page);
        // Intro and restart pages show the badge illustration with the animation; all other pages
        // show the check illustration without it, each with one drawable for the pro model and one
        // for every other model.
        if(RouterUpdateFunctionPage.EID.valueOf(page.id) == RouterUpdateFunctionPage.EID.ROUTER_UPDATE_INTRO || RouterUpdateFunctionPage.EID.valueOf(page.id) == RouterUpdateFunctionPage.EID.ROUTER_UPDATE_RESTART) {
            if(SetupManager.getInstance().getRouterManager().getRouterModel() == RouterManager.RouterModel.SPEEDPORT_PRO) {
                image.set(R.drawable.ic_illu_router_aktualisieren_pro_badges);
            }
            else {
                image.set(R.drawable.ic_illu_router_aktualisieren_smart3_925v_badges);
            }
            showAnimation.set(true);
        }
        else {
            if(SetupManager.getInstance().getRouterManager().getRouterModel() == RouterManager.RouterModel.SPEEDPORT_PRO) {
                image.set(R.drawable.ic_illu_router_aktualisieren_check_pro);
            }
            else {
                image.set(R.drawable.ic_illu_router_aktualisieren_check_smart3_925v);
            }
            showAnimation.set(false);
        }
    }

    @Override
    protected void setHintLayout(RouterPage page) {
        super.setHintLayout(page);
        continueButtonEnabled.set(true);
        // Hint pages also carry a label for the router link button, which
        // onRouterLinkButtonClicked acts on.
        routerLinkButton.set(page.routerLinkButton);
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

    public void onClick(boolean isOKButton)
    {
        // The page's OK or cancel sub flow id decides the action; any sub flow other than the two
        // cases below does nothing here.
        int subFlow = isOKButton ? currentPage.OKButtonSubFlow : currentPage.cancelButtonSubFlow;
        RouterUpdateFunctionPage.EID page = RouterUpdateFunctionPage.EID.valueOf(subFlow);
        switch (page)
        {
            case LAUNCH_DSL_MENU:
                launchDSlMenu();
                break;
            case FESTNETZ_LINK:
                onMagicButtonClicked();
                break;
        }
    }

    @Override
    public void onCloseButtonClicked()
    {
        // Closing always goes back to the menu, through reset, whatever page is shown.
        launchDSlMenu();
    }

    public void onRouterLinkButtonClicked() {
        EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.ROUTER_FIRMWARE_UPDATE,true));
    }

    private void launchDSlMenu()
    {
        // reset runs before the sticky post, so the flag and firmware manager are cleared before
        // the menu comes back; the sticky event is kept for subscribers that register later.
        reset();
        EventBus.getDefault().postSticky(new RelaunchDslMenuEvent());
    }

    public void reset() {
        // Undoes the flag set in startFirmwareUpdate and stops the firmware manager.
        ErrorResponseCode.NO_NETWORK.ignoreError = false;
        SetupManager.getInstance().getFirmwareManager().onDestroy();
    }
}
