/*
 * Shows the contact channel choice inside ContactActivity, binding a per-view
 * ContactChannelsViewModel together with the activity's shared ContactActivityViewModel. The
 * channel data is refreshed on every resume. The shared view model's isChannelSelection flag is
 * raised while the screen is resumed and lowered on pause, and the per-view model is terminated
 * when the view goes away.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.ContactChannelsFragmentBinding;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactChannelsViewModel;

public class ContactChannelsFragment extends Fragment {
    private ContactChannelsViewModel viewModel;

    ContactChannelsFragmentBinding dataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A fresh channel view model is built for every view, wrapping the activity's view model;
        // onDestroyView terminates it, so creation and termination always come in pairs.
        viewModel = new ContactChannelsViewModel(getViewModel());
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.contact_channels_fragment, container, false);
        dataBinding.setContactActivityViewModel(getViewModel());
        dataBinding.setEventHandler(new ContactActivityEventHandler(viewModel));
        dataBinding.setContactChannelsViewModel(viewModel);

        App.getModule().getTrackingManager().trackView("kundencenter-app.kontakt");

        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Channels and their states are reloaded on each resume rather than once in onCreateView,
        // so they are fetched again whenever the screen comes back to the front.
        viewModel.updateGetChannels();
        viewModel.updateChannelStates();

        // getViewModel returns null outside a ContactActivity; the resulting NullPointerException
        // is caught and logged instead of ending the resume with a crash.
        try {
            this.getViewModel().isChannelSelection.set(true);
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            this.getViewModel().isChannelSelection.set(false);
            // Stopped here, not in onDestroyView: the next screen (the video chat name) starts its
            // own polling before this view is destroyed.
            this.getViewModel().stopPollingVideoChat();
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    @Override
    public void onDestroyView() {
        viewModel.terminate();
        super.onDestroyView();
    }

    public static Fragment newInstance() {
        return new ContactChannelsFragment();
    }

    /**
     * Returns the shared view model of the hosting ContactActivity, or null when the fragment is
     * detached or hosted by any other activity.
     */
    private ContactActivityViewModel getViewModel() {
        final FragmentActivity activity = this.getActivity();
        if (activity instanceof ContactActivity) {
            final ContactActivity contactActivity = (ContactActivity) activity;
            return contactActivity.getViewModel();
        }
        return null;
    }
}
