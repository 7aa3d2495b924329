package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.PhotoHelpPolicyFragmentBinding;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.PhotoHelpPolicyViewModel;

/**
 * Shows the photo help terms of use, opened from the acquire session screen and shown under the
 * More tab. Its view model is created with the view, and the fragment registers on EventBus while
 * resumed. Leaving by back or by close tracks the same close event. Back then falls through to the
 * base behaviour, while close posts a SimulateHeaderBackPressEvent instead of navigating itself.
 */
public class PhotoHelpPolicyFragment extends MenuContentFragment {

    public static PhotoHelpPolicyFragment newInstance() {
        return new PhotoHelpPolicyFragment();
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.MORE;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.foto-hilfe.nutzungsbedingungen";
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.photo_help_menu_item);
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoHelpPolicyFragmentBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.photo_help_policy_fragment, container, false);
        PhotoHelpPolicyViewModel photoHelpPolicyViewModel = new PhotoHelpPolicyViewModel();
        binding.setViewModel(photoHelpPolicyViewModel);
        setViewModel(photoHelpPolicyViewModel);
        photoHelpPolicyViewModel.startUpdate();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        // Back and close use the same tracking key, so both ways of leaving count as one action in
        // tracking.
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.foto-hilfe.nutzungsbedingungen.schliessen");
        return super.onBackPressed();
    }

    @Override
    public boolean onClosePressed() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.foto-hilfe.nutzungsbedingungen.schliessen");
        // The close button does not pop the fragment here; it posts this event for whichever
        // subscriber handles header back presses, and returns true so the base close behaviour
        // does not also run.
        EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
        return true;
    }
}
