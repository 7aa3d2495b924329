/*
 * Shows the landing page of the setup help and builds its LandingPageViewModel according to the
 * way the fragment was created. The three factories set either nothing, the menu flag, or the
 * parameter type, setup type and deep-link flag; onCreateView turns these into one of four
 * view-model constructors. A deep-link launch changes back handling, tracking and stand-alone
 * status: back is swallowed, and the tracking id is derived from the parameter type and setup
 * type. The view model's showBackButton also feeds isSubFragment and isStandAloneFragment, so
 * those read the view model built in onCreateView.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.databinding.FragmentLandingpageBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.LandingPageViewModel;

public class LandingpageFragment extends MenuContentFragment {

    private LandingPageViewModel viewModel;
    /**
     * True only when the three-argument factory is given true; the first two factories set it to
     * false.
     */
    private boolean isFromDeepLink;
    /**
     * Set only by the three-argument factory; null when either of the other factories built this
     * fragment.
     */
    private SetupManager.ParamType paramType;
    private SetupManager.SetupType setupType;
    private boolean isFromDslMenu;

    public static LandingpageFragment newInstance() {
        final LandingpageFragment landingpageFragment = new LandingpageFragment();
        landingpageFragment.isFromDeepLink = false;
        return landingpageFragment;
    }

    public static LandingpageFragment newInstance(boolean isFromDslMenu) {
        final LandingpageFragment landingpageFragment = new LandingpageFragment();
        landingpageFragment.isFromDeepLink = false;
        landingpageFragment.isFromDslMenu = isFromDslMenu;
        return landingpageFragment;
    }

    public static LandingpageFragment newInstance(final SetupManager.ParamType paramType, final SetupManager.SetupType setuptype, final boolean isFromDeepLink) {
        final LandingpageFragment landingpageFragment = new LandingpageFragment();
        landingpageFragment.paramType = paramType;
        landingpageFragment.setupType = setuptype;
        landingpageFragment.isFromDeepLink = isFromDeepLink;
        return landingpageFragment;
    }

    @Override
    public boolean onBackPressed() {
        // A deep-link landing page returns true without delegating, so back does nothing here.
        if (isFromDeepLink) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected String getTrackingViewId() {
        // Only deep-link launches produce a tracking id; every other launch gets null.
        if (!isFromDeepLink) {
            return null;
        }
        final boolean isSpeedHomeWifi = this.setupType == SetupManager.SetupType.speedhomewifi;
        final boolean isTV = this.setupType == SetupManager.SetupType.magentatv;

        // Example: paramType typed with setup type speedhomewifi gives the mesh id, and any other
        // setup type gives the router id. Only packaging checks for the TV setup type first.
        switch (paramType) {
            case typed:
                return isSpeedHomeWifi ? "kundencenter-app.dsl.dl.ucre-mesh.typed" : "kundencenter-app.dsl.dl.ucre-router.typed";
            case manual:
                return "kundencenter-app.dsl.dl.ucre-router.manual";
            case packaging:
                if (isTV) {
                    return "kundencenter-app.dsl.dl.ucre-magentatvbox.packaging";
                }
                return isSpeedHomeWifi ? "kundencenter-app.dsl.dl.ucre-mesh.packaging" : "kundencenter-app.dsl.dl.ucre-router.packaging";
            case sealer:
                return "kundencenter-app.dsl.dl.ucre-router.sealer";
            case router:
                // router views are tracked directly together with the scanned router model
                final String model = SetupManager.getInstance().getRouterManager().getRouterModelFromQRCode().getName();
                // The router model name from the QR code is sent as the router-type parameter of
                // this view event.
                App.getModule().getTrackingManager().trackView("kundencenter-app.dsl.dl.ucre-router.router", TrackingManager.parseParameterArray("router-type", model));
                // Empty id, because this view was already tracked on the line above.
                return "";
            default:
                break;
        }

        // Parameter types without a case above also yield an empty id.
        return "";
    }

    @Override
    public boolean isSubFragment() {
        // Deep-link pages are never sub fragments; otherwise the answer follows the view model's
        // back-button flag.
        if (isFromDeepLink) {
            return false;
        }
        return viewModel.showBackButton.get();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentLandingpageBinding landingpageBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_landingpage, container, false);

        // The menu flag wins over the deep-link flag. Example: newInstance(true) leaves paramType
        // and setupType null and takes the one-argument menu constructor.
        if (isFromDeepLink || isFromDslMenu) {
            if (isFromDslMenu) {
                viewModel = new LandingPageViewModel(isFromDslMenu);
            } else {
                viewModel = new LandingPageViewModel(paramType, setupType);
            }
        } else {
            // Comparing from the constant side keeps this null-safe: the plain factory leaves
            // setupType null, which selects SETUP_INTERNET.
            if (SetupManager.SetupType.magentatv.equals(setupType)) {
                viewModel = new LandingPageViewModel(LandingPageViewModel.ServiceMenu.SETUP_MAGENTA_TV);
            } else {
                viewModel = new LandingPageViewModel(LandingPageViewModel.ServiceMenu.SETUP_INTERNET);
            }
        }

        setViewModel(viewModel);
        landingpageBinding.setViewModel(viewModel);
        // update resources
        viewModel.startUpdate();

        return landingpageBinding.getRoot();
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isStandAloneFragment() {
        // The deep-link case inverts the rule: it is stand-alone when the back button shows,
        // whereas other launches are stand-alone when it is hidden.
        if (isFromDeepLink) {
            return this.viewModel.showBackButton.get();
        }
        return !this.viewModel.showBackButton.get();
    }

    @Override
    public boolean showTitleHeader() {
        return false;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public String getFragmentTitle() {
        return "";
    }
}
