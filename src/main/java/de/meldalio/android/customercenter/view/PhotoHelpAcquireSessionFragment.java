/*
 * Entry screen of the photo help flow under the More tab, optionally started with a webcode passed
 * through the fragment arguments. It hands the webcode to a new view model and listens on EventBus
 * while resumed. It reacts to the view model's transition events by pushing either the picture
 * acquisition screen or the terms of use onto the back stack. Back presses are tracked under one
 * of two event names, depending on whether the view model is showing its message, and are then
 * handled by the base class.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.PhotoHelpAcquireSessionFragmentBinding;
import de.meldalio.android.customercenter.event.PhotoHelpTransitionToAcquirePictureEvent;
import de.meldalio.android.customercenter.event.PhotoHelpTransitionToPolicyEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquireSessionViewModel;

public class PhotoHelpAcquireSessionFragment extends MenuContentFragment {

    /**
     * Bundle key shared by newInstance(String) and onCreateView.
     */
    private static final String ARG_WEBCODE = "webcode";

    /**
     * Kept as a field, unlike in the other photo help screens, because onBackPressed reads its
     * showMessage flag.
     */
    private PhotoHelpAcquireSessionViewModel photoHelpAcquireSessionViewModel;

    public static PhotoHelpAcquireSessionFragment newInstance() {
        return new PhotoHelpAcquireSessionFragment();
    }

    /**
     * The webcode goes into the arguments bundle, which Android keeps when it recreates the
     * fragment, rather than into a field.
     */
    public static PhotoHelpAcquireSessionFragment newInstance(String webcode) {
        PhotoHelpAcquireSessionFragment photoHelpAcquireSessionFragment = newInstance();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_WEBCODE, webcode);

        photoHelpAcquireSessionFragment.setArguments(bundle);
        return photoHelpAcquireSessionFragment;
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.MY_SERVICES_PHOTOSHARE_WEBCODE;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.MORE;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.foto-hilfe";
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
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String webcode = null;
        // The no-argument newInstance sets no arguments, so getArguments is null in that case and
        // the view model receives a null webcode.
        if (getArguments() != null) {
            webcode = getArguments().getString(ARG_WEBCODE);
        }

        PhotoHelpAcquireSessionFragmentBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.photo_help_acquire_session_fragment, container, false);
        photoHelpAcquireSessionViewModel = new PhotoHelpAcquireSessionViewModel();
        photoHelpAcquireSessionViewModel.setWebcode(webcode);
        binding.setViewModel(photoHelpAcquireSessionViewModel);
        setViewModel(photoHelpAcquireSessionViewModel);
        // startUpdate runs only after both the binding and the base class hold the view model.
        photoHelpAcquireSessionViewModel.startUpdate();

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
        // showMessage only selects which of the two back events is tracked; the navigation itself
        // is left to super.onBackPressed either way.
        if (photoHelpAcquireSessionViewModel.showMessage.get()) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.foto-hilfe.nicht-verfuegbar.zurueck");
        } else {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.foto-hilfe.zurueck");
        }
        return super.onBackPressed();
    }

    /**
     * Switches to the picture acquisition screen.
     */
    public void onEventMainThread(PhotoHelpTransitionToAcquirePictureEvent event) {
        // Both transitions push onto the back stack with this class's name as tag, so pressing
        // back returns to this screen.
        FragmentUtil.showFragmentAndAddToBackStackWithTag(PhotoHelpAcquirePictureFragment.newInstance(), getFragmentManager(), true, getClass().getName());
    }

    /**
     * Shows the terms of use.
     */
    public void onEventMainThread(PhotoHelpTransitionToPolicyEvent event) {
        FragmentUtil.showFragmentAndAddToBackStackWithTag(PhotoHelpPolicyFragment.newInstance(), getFragmentManager(), true, getClass().getName());
    }
}
