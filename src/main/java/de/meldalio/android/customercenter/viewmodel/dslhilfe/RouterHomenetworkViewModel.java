/*
 * Shows the details of the router the phone is connected to, optionally after searching for that
 * router first. startUpdate either starts a router search through the SetupManager's router
 * manager or reads the home network data directly. Each search outcome ends in one of three
 * places: reading that data, a switch into the router password flow, or a not-supported hint. The
 * password flow is started with this object as its RouterPasswordTestedListener, and a passed test
 * relaunches this page with searching switched off, so only the reading step runs. The OK and
 * close buttons both reset the SetupManager and return to the DSL menu.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.meldalio.util.TextUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.application.dslhilfe.IFetchHomeNetworkInfos;
import de.meldalio.android.customercenter.application.dslhilfe.IStartRouterSearch;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterHomenetworkEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterSearchEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RelaunchDslMenuEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateRouterUpdateContentEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterSearchPage;
import de.meldalio.android.customercenter.util.PreferencesUtil;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.dslhilfe.RouterPasswordTestedListener;

import java.util.List;

public class RouterHomenetworkViewModel extends RouterBaseViewModel implements
        RouterPasswordTestedListener {

    /**
     * False skips the search and reads the router at once, as onRouterPasswordTested requests when
     * it relaunches this page.
     */
    private boolean startSearching;


    //enabled as soon as a normal or hint layout is shown
    public ObservableBoolean continueButtonEnabled = new ObservableBoolean(false);

    public RouterHomenetworkViewModel(boolean startSearching) {
        this.startSearching = startSearching;
    }

    @Override
    public void startUpdate() {
        // While searching, the progress is shown and the back button is hidden; the reading step
        // only starts later, from the search callbacks.
        if (startSearching) {
            showProgress.set(true);
            showBackButton.set(false);
            title.set("Router wird gesucht");
            searchRouter();
        } else {
            fetchHomeNetworkInfos();
        }
    }

    /**
     * Both layout overrides enable continue alongside the base layout, which is the rule stated on
     * the continueButtonEnabled field.
     */
    @Override
    protected void setNormalLayout(RouterPage currentPage) {
        super.setNormalLayout(currentPage);
        continueButtonEnabled.set(true);
    }


    @Override
    protected void setHintLayout(RouterPage currentPage) {
        super.setHintLayout(currentPage);
        continueButtonEnabled.set(true);
    }

    /**
     * Calls the base normal layout directly, so unlike the override above it leaves
     * continueButtonEnabled untouched, and it keeps the progress indicator visible.
     */
    private void setProgessLayout(RouterPage currentPage) {
        super.setNormalLayout(currentPage);
        showProgress.set(true);
    }

    @Override
    public void onOKButtonClick(View view) {
        // OK and close lead to the same exit, including the "Fertig" button set in
        // showHomeNetworkInfos and the "Beenden" button of the not-supported hint.
        launchDSlMenu();
    }

    @Override
    public void onCloseButtonClicked() {
        launchDSlMenu();
    }

    private void launchDSlMenu() {
        // The shared setup state is reset before the menu event is posted; the event is sticky, so
        // EventBus keeps it and also hands it to a subscriber that registers after the post.
        SetupManager.getInstance().reset();
        EventBus.getDefault().postSticky(new RelaunchDslMenuEvent());
    }

    /**
     * Reads the home network information from the router
     * meanwhile it displays a progress
     */
    private void fetchHomeNetworkInfos() {
        showProgress.set(true);
        title.set("Router wird ausgelesen");
        // The outcome arrives through the callback: success shows the router data, and any error
        // shows the not-supported hint.
        SetupManager.getInstance().getRouterManager().fetchHomeNetworkInfos(
                new IFetchHomeNetworkInfos() {
                    @Override
                    public void onFetchHomeNetworkInfosFinished() {
                        showHomeNetworkInfos();
                    }

                    @Override
                    public void onFetchHomeNetworkInfosError() {
                        showNoCompatibleRouter();
                    }
                });
    }

    /**
     * Displays information about the connected router
     */
    private void showHomeNetworkInfos() {
        showProgress.set(false);
        title.set("Verbundene Router");

        StringBuilder text = new StringBuilder();
        // Each value is read from the connected parent again; the fields are joined with HTML line
        // breaks and converted by TextUtils.fromHtml so that they appear on separate lines.
        text.append("Modelname: ")
                .append(SetupManager.getInstance().getRouterManager().getConnectedParent()
                        .getModelName())
                .append("<br /> Modeldescription: ")
                .append(SetupManager.getInstance().getRouterManager().getConnectedParent()
                        .getModelDescription())
                .append("<br /> Friendly Name: ")
                .append(SetupManager.getInstance().getRouterManager().getConnectedParent()
                        .getFriendlyName())
                .append("<br /> Mac Address: ")
                .append(SetupManager.getInstance().getRouterManager().getConnectedParent()
                        .getMacAddress())
                .append("<br /> Serial Number: ").append(
                SetupManager.getInstance().getRouterManager().getConnectedParent()
                        .getSerialNumber());

        description.set(TextUtils.fromHtml(text.toString()));
        OKButton.set("Fertig");
    }

    /**
     * Starts a router search; on success the home network information is read,
     * otherwise the password flow or the unsupported router page is shown
     */
    private void searchRouter() {
        SetupManager.getInstance().getRouterManager().startRouterSearch(
                new IStartRouterSearch() {
                    @Override
                    public void foundRouter(final String password,
                            final String username,
                            final String friendlyName) {
                        // Password, user name and friendly name are not used; the reading works on the
                        // router manager's own state.
                        fetchHomeNetworkInfos();
                    }

                    // Several routers, an unsupported router, no router or a reading error all end
                    // on the same not-supported hint.
                    @Override
                    public void foundMultipleRouters(final List<String> routers) {
                        showNoCompatibleRouter();
                    }

                    @Override
                    public void noStoredRouterOrNoPassword(
                            final boolean hasStoredRouter,
                            final boolean hasStorepassword,
                            final boolean foundDevice) {
                        // A stored router leads to the router selection page. Without one, the
                        // password intro is shown only when the preference asks for a router
                        // password; otherwise reading starts without any password step. Both
                        // launches pass this object as listener and HOME_NETWORK as context, so a
                        // passed test comes back to onRouterPasswordTested.
                        if (hasStoredRouter) {
                            EventBus.getDefault().post(new LaunchRouterSearchEvent(
                                    RouterHomenetworkViewModel.this,
                                    RouterSearchPage.EID.SELECT_ROUTER.getId(),
                                    RouterSearchViewModel.RouterSearchContext.HOME_NETWORK));
                        } else if (PreferencesUtil.useRouterPassword()) {
                            EventBus.getDefault().post(new LaunchRouterSearchEvent(
                                    RouterHomenetworkViewModel.this,
                                    RouterSearchPage.EID.ROUTER_PASSWORD_INTRO.getId(),
                                    RouterSearchViewModel.RouterSearchContext.HOME_NETWORK));
                        } else {
                            fetchHomeNetworkInfos();
                        }
                    }

                    @Override
                    public void foundUnsupportedRouter() {
                        showNoCompatibleRouter();
                    }

                    @Override
                    public void noRouterFound() {
                        showNoCompatibleRouter();
                    }

                    @Override
                    public void errorAtFetchingDataFromRouter(
                            final boolean isTimeout,
                            final boolean redirectToDslMenu) {
                        showNoCompatibleRouter();
                    }
                });
    }

    /**
     * Shows the hint that the router is not supported
     */
    private void showNoCompatibleRouter() {
        showProgress.set(false);
        // The hint flag is set directly instead of through setHintLayout, so continueButtonEnabled
        // keeps its value; the empty title leaves only the status title and the red cross image.
        showHintLayout.set(true);
        title.set("");
        statusTitle.set("Ihr Router wird nicht unterstützt");
        statusImage.set(UiUtils.getImageId("ic_icon_red_x"));
        OKButton.set("Beenden");
    }

    public void resetThreads() {
        SetupManager.getInstance().resetThreads();
    }

    /**
     * Called when the password was tested as correct.
     * It relaunches the home network page without a new router search.
     */
    @Override
    public void onRouterPasswordTested() {
        // Passing false makes the new instance's startUpdate call fetchHomeNetworkInfos right
        // away; because the event is sticky, a subscriber that registers after the post still
        // receives it.
        EventBus.getDefault().postSticky(new LaunchRouterHomenetworkEvent(false));
    }

    public void onEventMainThread(UpdateRouterUpdateContentEvent event) {
    }
}
