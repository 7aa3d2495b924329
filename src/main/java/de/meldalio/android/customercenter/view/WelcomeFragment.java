/*
 * Shows the start-tab welcome screen. onCreateView inflates the data-bound layout, attaches a new
 * WelcomeViewModel to both the base fragment and the binding, and asks it to refresh notification
 * data. The other overrides give the menu-content base class fixed values for title, help context,
 * menu entry, tab and tracking ids. EventBus registration is paired with resume and pause, so
 * events reach the fragment only while it is in the foreground.
 */
package de.meldalio.android.customercenter.view;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.WelcomeFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.persistence.data.MenuItem;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.WelcomeViewModel;

/*
 * Fragment to show the welcome screen.
 */
public class WelcomeFragment extends MenuContentFragment {

    /**
     * Takes no parameters, but still attaches an empty Bundle so the fragment carries an arguments
     * object like fragments created with values.
     */
    public static WelcomeFragment newInstance() {
        WelcomeFragment fragment = new WelcomeFragment();

        // set bundle args
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_welcome);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public MenuItem getMenuItem() {
        return MenuItem.WELCOME;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WelcomeFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.welcome_fragment, container, false);

        WelcomeViewModel welcomeViewModel = new WelcomeViewModel();
        // Set before the binding uses the model; getActivity() returns the hosting activity only
        // while the fragment is attached, which holds during onCreateView.
        welcomeViewModel.context = getActivity();
        setViewModel(welcomeViewModel);
        binding.setViewModel(welcomeViewModel);

        // Runs on every view creation, so returning to this screen starts a fresh notification
        // refresh each time.
        welcomeViewModel.startUpdate();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header spinner is a static observable shared across screens, so this screen switches
        // it off in case an earlier screen left it showing.
        AbstractViewModel.showHeaderSpinner.set(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the register call in onResume; without it the next onResume would register the
        // same subscriber twice, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean isSubFragment() {
        return false;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.START;
    }

    @Override
    public String getMenuTrackingId() {
        // The menu id and the view id differ only by their suffix, so menu selections and screen
        // views are counted separately.
        return "kundencenter-app.willkommen.menue";
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.willkommen";
    }
}
