/*
 * Shows the name entry step of the video chat inside ContactActivity. Each view gets a new
 * ContactVideoChatUsernameViewModel linked to the activity's shared view model. It is initialised
 * once the view exists and terminated when the view is destroyed, when any visible soft keyboard
 * is also hidden.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.ContactVideochatUsernameBinding;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactVideoChatUsernameViewModel;

public class ContactVideoChatUsernameFragment extends Fragment {
    ContactVideoChatUsernameViewModel viewModel;

    ContactVideochatUsernameBinding dataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built anew for every view and before inflation, because the binding below needs it; a
        // null activity view model is passed on when the host is not a ContactActivity.
        this.viewModel = new ContactVideoChatUsernameViewModel(getActivityViewModel());

        App.getModule().getTrackingManager().trackView("kundencenter-app.video-chat");

        this.dataBinding = DataBindingUtil.inflate(inflater, R.layout.contact_videochat_username, container, false);
        this.dataBinding.setContactActivityViewModel(getActivityViewModel());
        this.dataBinding.setEventHandler(new ContactActivityEventHandler(viewModel));
        this.dataBinding.setContactVideoChatUsernameViewModel(this.viewModel);

        return this.dataBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here rather than in onCreateView, so the inflated and bound view hierarchy
        // already exists when it starts.
        this.viewModel.init();
    }

    @Override
    public void onDestroyView() {
        this.viewModel.terminate();
        // The keyboard is closed together with the view so it does not stay open over the next
        // screen.
        if (UiUtils.isKeyboardInFront(this.getActivity())) {
            UiUtils.hideKeyboard(this.getActivity());
        }
        super.onDestroyView();
    }

    public static Fragment newInstance() {
        return new ContactVideoChatUsernameFragment();
    }

    private ContactActivityViewModel getActivityViewModel() {
        final FragmentActivity activity = this.getActivity();
        if (activity instanceof ContactActivity) {
            final ContactActivity contactActivity = (ContactActivity) activity;
            return contactActivity.getViewModel();
        }
        return null;
    }
}
