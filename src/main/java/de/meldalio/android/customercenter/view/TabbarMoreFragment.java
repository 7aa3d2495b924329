/*
 * Shows the "more" tab's service menu through a TabbarMoreViewModel, which also receives the app
 * version string. Service selections arrive as events on the default EventBus. The handlers
 * respond by opening bank data, video ident or photo help fragments on the back stack, or by
 * opening a URL. The fragment registers for events in onViewCreated, registers again in onResume
 * only if not already registered, and unregisters in onPause. A LaunchMoreMenuItemEvent given to
 * the factory is replayed once after the view is created and then cleared. The view model is
 * terminated when a new one replaces it and in onDestroy.
 */
package de.meldalio.android.customercenter.view;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.view.BankDataContractsFragment;
import de.meldalio.android.customercenter.databinding.TabbarMoreFragmentBinding;
import de.meldalio.android.customercenter.event.LaunchMoreMenuItemEvent;
import de.meldalio.android.customercenter.event.MyServicesOpenChangeBankDataEvent;
import de.meldalio.android.customercenter.event.MyServicesOpenPhotoHelpEvent;
import de.meldalio.android.customercenter.event.MyServicesSimActivationEvent;
import de.meldalio.android.customercenter.event.VideoIdentEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.util.PackageInfoUtil;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel;
import de.meldalio.android.magentaservice.fragment.VideoIdentWelcomeFragment;

public class TabbarMoreFragment extends MenuContentFragment {
    private boolean trackView = true;
    TabbarMoreViewModel tabbarMoreViewModel;
    /**
     * A pending launch request. onViewCreated consumes it once and then nulls it, so rebuilding
     * the view does not replay it.
     */
    public LaunchMoreMenuItemEvent event;

    public static TabbarMoreFragment newInstance(boolean isSubFragment) {
        TabbarMoreFragment tabbarMoreFragment = new TabbarMoreFragment();
        // launchAsSubFragment is a base-class field. isSubFragment below returns false regardless
        // of it.
        tabbarMoreFragment.launchAsSubFragment = isSubFragment;
        return tabbarMoreFragment;
    }

    public static TabbarMoreFragment newInstanceWithoutTrackView() {
        TabbarMoreFragment more = new TabbarMoreFragment();
        more.launchAsSubFragment = false;
        more.trackView = false;
        return more;
    }

    public static TabbarMoreFragment newInstance(LaunchMoreMenuItemEvent event) {
        TabbarMoreFragment more = new TabbarMoreFragment();
        more.launchAsSubFragment = true;
        more.event = event;
        return more;
    }

    public static TabbarMoreFragment newInstance() {
        TabbarMoreFragment more = new TabbarMoreFragment();
        more.launchAsSubFragment = false;

        return more;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.meineservices";
    }

    @Override
    public boolean isSubFragment() {
        return false;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.more_menu_item_title_more);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    protected void trackView() {
        // View tracking is not performed for this screen.
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        TabbarMoreFragmentBinding tabbarMoreBinding = DataBindingUtil
                .inflate(inflater, R.layout.tabbar_more_fragment, container, false);
        // A view rebuilt from the back stack finds the previous model still here; it is terminated
        // before a new one replaces it.
        if (tabbarMoreViewModel != null) {
            tabbarMoreViewModel.terminate();
        }
        tabbarMoreViewModel = new TabbarMoreViewModel();
        tabbarMoreBinding.setViewModel(tabbarMoreViewModel);
        tabbarMoreViewModel.startUpdate();
        // Gets the "App-Version <versionName> (<versionCode>)" text built by getVersionName.
        tabbarMoreViewModel.initVersionNumber(getVersionName());

        return tabbarMoreBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered unconditionally here. The first onResume that follows then sees isRegistered
        // as true and skips its own registration.
        EventBus.getDefault().register(this);

        // When the event names a visible item, the whole event goes to openWithTag; otherwise only
        // its menu item is clicked.
        if(event != null && tabbarMoreViewModel != null) {
            if (event.visibleItem != null) {
                tabbarMoreViewModel.openWithTag(event);
            } else {
                tabbarMoreViewModel.onClick(event.moreMenuItem);
            }
            event = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check lets this work both after onViewCreated has registered and after onPause has
        // unregistered without the view being rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (tabbarMoreViewModel != null) {
            // On first display this runs after the startUpdate in onCreateView, so the model
            // updates twice.
            tabbarMoreViewModel.startUpdate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the navigation handlers below from opening fragments while the screen is not in
        // front.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        if (tabbarMoreViewModel != null) {
            tabbarMoreViewModel.terminate();
        }
        super.onDestroy();
    }

    /**
     * Event handler - Change bank data pressed.
     *
     * @param event Change bank data pressed.
     */
    public void onEventMainThread(MyServicesOpenChangeBankDataEvent event) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.bankverbindung_aendern");
        // Adds the bank data contracts screen to the back stack after recording the tracking
        // event.
        FragmentUtil.showFragmentAndAddToBackStack(
                BankDataContractsFragment.newInstance(true, true),
                getFragmentManager(),
                true);
    }

    public void onEventMainThread(final VideoIdentEvent event) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.meineservices.videoident");
        // Adds the video ident welcome screen to the back stack under its simple class name as a
        // tag.
        FragmentUtil.showFragmentAndAddToBackStackWithTag(
                VideoIdentWelcomeFragment.builder().build(),
                getFragmentManager(),
                true,
                VideoIdentWelcomeFragment.class.getSimpleName());
    }

    /**
     * Event handler - SIM activation pressed.
     *
     * @param event SIM activation pressed.
     */
    public void onEventMainThread(MyServicesSimActivationEvent event)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Hands the URL from the event to whichever activity resolves ACTION_VIEW for it.
        intent.setData(Uri.parse(event.url));
        getActivity().startActivity(intent);
    }

    public void onEventMainThread(MyServicesOpenPhotoHelpEvent event) {
        FragmentUtil.showFragmentAndAddToBackStack(
                PhotoHelpAcquireSessionFragment.newInstance(),
                getFragmentManager(),
                true);
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.MORE;
    }

    private String getVersionName() {
        PackageInfo packageInfo = PackageInfoUtil.getPackageInfo(activity);
        // Combines the package's versionName and versionCode into one label, with the code in
        // parentheses.
        return "App-Version " + packageInfo.versionName + " (" + packageInfo.versionCode + ")";
    }
}
