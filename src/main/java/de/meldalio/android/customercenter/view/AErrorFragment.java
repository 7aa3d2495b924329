/*
 * Shows a full-screen error page built from the fragment arguments. One factory stores only a
 * reason key. The other stores the event's reason or, when that is null or empty, an explicit
 * title, icon, headline, copy text and ErrorControls ordinal. onCreateView builds an
 * AErrorViewModel from these arguments through createViewModel and binds it to the
 * a_error_content_view layout. The button runnables either post
 * LaunchForcedMenuContentFragmentEvent to jump to a menu screen or post
 * SimulateHeaderBackPressEvent to go back.
 */
package de.meldalio.android.customercenter.view;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.AErrorContentViewBinding;
import de.meldalio.android.customercenter.event.LaunchAErrorFragment;
import de.meldalio.android.customercenter.event.LaunchForcedMenuContentFragmentEvent;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.persistence.data.MenuItem;
import de.meldalio.android.customercenter.util.AnonymousUserUtil;
import de.meldalio.android.customercenter.view.errorhandling.ErrorControls;
import de.meldalio.android.customercenter.viewmodel.AErrorViewModel;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class AErrorFragment extends MenuContentFragment {

    public static final String NO_NETWORK = "NO_NETWORK";
    public static final String DEEPLINK_NOT_ALLOWED = "DEEPLINK_NOT_ALLOWED";
    public static final String DEEPLINK_NOT_FOUND = "DEEPLINK_NOT_FOUND";
    public static final String DEEPLINK_MAINTENANCE = "DEEPLINK_MAINTENANCE";

    private static final String ARG_REASON = "REASON";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_ICON_RESOURCE_ID = "ARG_ICON_RESOURCE_ID";
    private static final String ARG_HEADLINE_ID = "ARG_HEADLINE_ID";
    private static final String ARG_COPYTEXT_ID = "ARG_COPYTEXT_ID";
    private static final String ARG_ERRORCONTROLS = "ARG_ERRORCONTROLS";

    private AErrorViewModel currentErrorViewModel;

    /**
     * This is the default title. Only the explicit-parameter path in createViewModel replaces it,
     * and that path runs during onCreateView, so getFragmentTitle returns this value until then.
     */
    private String title = "Fehler";
    /**
     * Becomes true only on the explicit-parameter path.
     */
    private boolean isSubFragment = false;


    /**
     * Factory method used to create a new AErrorFragment
     * @return new instance
     */
    public static MenuContentFragment newInstance(String reason) {
        Bundle args = new Bundle();
        args.putString(ARG_REASON, reason);

        MenuContentFragment fragment = new AErrorFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A reason takes priority when present. For example, an event with reason NO_NETWORK stores
     * just that key, and its other fields are dropped. Otherwise errorControls is stored by its
     * ordinal, so it must be non-null, and createViewModel restores it with
     * ErrorControls.fromOrdinal.
     */
    public static MenuContentFragment newInstance(LaunchAErrorFragment launchDefaultErrorFragmentEvent) {
        final MenuContentFragment result = new AErrorFragment();
        Bundle args = new Bundle();
        if(launchDefaultErrorFragmentEvent.reason != null && !launchDefaultErrorFragmentEvent.reason.isEmpty()) {
            args.putString(ARG_REASON, launchDefaultErrorFragmentEvent.reason);
        }
        else {
            args.putString(ARG_TITLE, launchDefaultErrorFragmentEvent.title);
            args.putInt(ARG_ICON_RESOURCE_ID, launchDefaultErrorFragmentEvent.iconResourceId);
            args.putInt(ARG_HEADLINE_ID, launchDefaultErrorFragmentEvent.headLineId);
            args.putInt(ARG_COPYTEXT_ID, launchDefaultErrorFragmentEvent.copyTextId);
            args.putInt(ARG_ERRORCONTROLS, launchDefaultErrorFragmentEvent.errorControls.ordinal());
        }
        result.setArguments(args);
        return result;
    }

    @Override
    public String getFragmentTitle() {
        return title;
    }

    @Override
    public boolean isSubFragment() {
        return isSubFragment;
    }

    @Override public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        currentErrorViewModel = createViewModel();

        AErrorContentViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.a_error_content_view, container, false);
        binding.setViewModel(currentErrorViewModel);

        return binding.getRoot();
    }

    /**
     * Fills the view model by matching ARG_REASON against the four reason constants.
     * DEEPLINK_MAINTENANCE returns early. The other reasons continue to the later checks. A reason
     * that matches no constant, with no explicit parameters stored, yields an empty view model.
     */
    private AErrorViewModel createViewModel() {
        AErrorViewModel viewModel = new AErrorViewModel();

        // evaluate special call for special error handling

        final String reason = getArguments().getString(ARG_REASON);

        if(DEEPLINK_MAINTENANCE.equals(reason)) {
            viewModel.iconResourceId = R.drawable.ic_warning_icon;
            viewModel.headLineId = R.string.deeplink_maintenance_header;
            viewModel.copyTextId = R.string.deeplink_maintenance_message;
            viewModel.buttonTextId1 = R.string.deeplink_v2_not_allowed_button;
            // Every reason branch uses the same click target: the CONSUMPTION menu for a signed-in
            // user, or WELCOME when AnonymousUserUtil reports the anonymous account. The choice is
            // made when the button is clicked, not when the page is built.
            viewModel.buttonClickRunnable1 = new Runnable() {
                @Override public void run() {
                    MenuItem menuItem = MenuItem.CONSUMPTION;
                    if(AnonymousUserUtil.anonymousUserLoggedIn()) {
                        menuItem = MenuItem.WELCOME;
                    }
                    EventBus.getDefault().post(new LaunchForcedMenuContentFragmentEvent(menuItem));
                }
            };
            // Turns off the inherited error messages for the maintenance page only. The other
            // branches leave this field as inherited.
            this.errorMessagesEnabled = false;
            return viewModel;
        }
        if(NO_NETWORK.equals(reason)) {
            viewModel.iconResourceId = R.drawable.ic_warning_icon;
            viewModel.headLineId = R.string.no_network_error_title;
            viewModel.copyTextId = R.string.no_network_error_message;
            viewModel.buttonTextId1 = R.string.deeplink_v2_not_allowed_button;
            viewModel.buttonClickRunnable1 = new Runnable() {
                @Override public void run() {
                    MenuItem menuItem = MenuItem.CONSUMPTION;
                    if(AnonymousUserUtil.anonymousUserLoggedIn()) {
                        menuItem = MenuItem.WELCOME;
                    }
                    EventBus.getDefault().post(new LaunchForcedMenuContentFragmentEvent(menuItem));
                }
            };
        }

        if(DEEPLINK_NOT_ALLOWED.equals(reason)) {
            viewModel.iconResourceId = R.drawable.ic_warning_icon;
            viewModel.headLineId = R.string.deeplink_v2_not_allowed_headline;
            viewModel.copyTextId = R.string.deeplink_v2_not_allowed_copytext;
            viewModel.buttonTextId1 = R.string.deeplink_v2_not_allowed_button;
            viewModel.buttonClickRunnable1 = new Runnable() {
                @Override public void run() {
                    MenuItem menuItem = MenuItem.CONSUMPTION;
                    if(AnonymousUserUtil.anonymousUserLoggedIn()) {
                        menuItem = MenuItem.WELCOME;
                    }
                    EventBus.getDefault().post(new LaunchForcedMenuContentFragmentEvent(menuItem));
                }
            };
        }
        // This if heads the final if/else, so its else branch is tested for every reason except
        // DEEPLINK_NOT_FOUND, including NO_NETWORK and DEEPLINK_NOT_ALLOWED. Bundles created from
        // a reason never hold ARG_ICON_RESOURCE_ID, so the else branch changes nothing for them.
        if(DEEPLINK_NOT_FOUND.equals(reason)) {
            viewModel.iconResourceId = R.drawable.ic_warning_icon;
            viewModel.headLineId = R.string.deeplink_v2_not_found_headline;
            viewModel.copyTextId = R.string.deeplink_v2_not_found_copytext;
            viewModel.buttonTextId1 = R.string.deeplink_v2_not_found_button;
            viewModel.buttonClickRunnable1 = new Runnable() {
                @Override public void run() {
                    MenuItem menuItem = MenuItem.CONSUMPTION;
                    if(AnonymousUserUtil.anonymousUserLoggedIn()) {
                        menuItem = MenuItem.WELCOME;
                    }
                    EventBus.getDefault().post(new LaunchForcedMenuContentFragmentEvent(menuItem));
                }
            };
        }
        // this else branch is actually the start of a special creation of an instance of this view model
        // with parameters given by creator
        else if(getArguments().containsKey(ARG_ICON_RESOURCE_ID)) {
            title = getArguments().getString(ARG_TITLE);
            isSubFragment = true;
            viewModel.iconResourceId = getArguments().getInt(ARG_ICON_RESOURCE_ID);
            viewModel.headLineId = getArguments().getInt(ARG_HEADLINE_ID);
            viewModel.copyTextId = getArguments().getInt(ARG_COPYTEXT_ID);
            // Restores the enum from the ordinal the factory stored. The order of the
            // ErrorControls constants must therefore stay the same between saving and reading the
            // arguments, for example when the system recreates the fragment.
            ErrorControls errorControls = ErrorControls.fromOrdinal(getArguments().getInt(ARG_ERRORCONTROLS));
            viewModel.buttonTextId1 = errorControls.positiveButtonTextResourceId;
            viewModel.buttonTextId2 = errorControls.negativeButtonTextResourceId;

            // add runnable click behaviour

            switch(errorControls) {
                // Only CLOSE_ONLY and BACK_ONLY get a first-button action, which posts
                // SimulateHeaderBackPressEvent. Other controls keep their button texts but get no
                // runnable, and buttonClickRunnable2 is never set here.
                case CLOSE_ONLY:
                case BACK_ONLY:
                    viewModel.buttonClickRunnable1 = new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
                        }
                    };
                        break;

            }

        }

        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the content spinner flag, which is held on the AbstractViewModel class, each time
        // the page resumes, so no loading indicator stays over the error.
        AbstractViewModel.showContentSpinner.set(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected String getTrackingViewId() {
        // This page reports no tracking view id.
        return null;
    }


}
