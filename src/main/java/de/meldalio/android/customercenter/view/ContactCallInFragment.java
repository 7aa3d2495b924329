/*
 * Shows the call-in screen by building a call-in view model over the activity's shared view model
 * on each view creation, then binding both models, plus an event handler for the call-in model, to
 * the layout.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.ContactCallInFragmentBinding;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactCallInViewModel;

/**
 * Call in via phone view.
 **/
public class ContactCallInFragment extends Fragment {

    ContactCallInFragmentBinding dataBinding;

    ContactCallInViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewModel = new ContactCallInViewModel(getActivityViewModel());

        dataBinding = DataBindingUtil.inflate(
            inflater, R.layout.contact_call_in_fragment, container, false);

        dataBinding.setContactActivityViewModel(getActivityViewModel());
        // The handler is built with the call-in view model, so only its call-in methods work from
        // this layout.
        dataBinding.setEventHandler(new ContactActivityEventHandler(viewModel));
        dataBinding.setContactCallInViewModel(viewModel);

        return dataBinding.getRoot();
    }


    public static Fragment newInstance() {
        return new ContactCallInFragment();
    }

    /**
     * Null when hosted outside ContactActivity; otherwise it is the activity's static view model.
     */
    private ContactActivityViewModel getActivityViewModel() {
        ContactActivityViewModel retVal = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof ContactActivity) {
            retVal = ((ContactActivity)activity).getViewModel();
        }
        return retVal;
    }
}
