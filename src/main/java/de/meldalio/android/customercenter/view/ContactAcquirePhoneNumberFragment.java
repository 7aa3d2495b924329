/*
 * Phone-number step of the contact flow: binds a ContactAcquirePhoneNumberViewModel built on the
 * hosting ContactActivity's view model, plus an event handler wrapping it, into its layout, and
 * reports a page view each time its view is created.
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
import de.meldalio.android.customercenter.databinding.ContactAcquirePhonenumberFragmentBinding;
import de.meldalio.android.customercenter.viewmodel.ContactAcquirePhoneNumberViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;

public class ContactAcquirePhoneNumberFragment extends Fragment {

    ContactAcquirePhonenumberFragmentBinding dataBinding;
    ContactAcquirePhoneNumberViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ContactAcquirePhoneNumberViewModel(getActivityViewModel());
        dataBinding  = DataBindingUtil.inflate(inflater, R.layout.contact_acquire_phonenumber_fragment, container, false);
        dataBinding.setContactActivityViewModel(getActivityViewModel());
        dataBinding.setEventHandler(new ContactActivityEventHandler(viewModel));
        dataBinding.setContactAcquirePhoneNumberViewModel(viewModel);
        // Runs on every view creation, so returning to this step from the back stack tracks the
        // view again.
        App.getModule().getTrackingManager().trackView("kundencenter-app.kontakt.geraeterufnummer");

        return dataBinding.getRoot();
    }

    public static Fragment newInstance() {

        return new ContactAcquirePhoneNumberFragment();
    }

    /**
     * Null when hosted outside a ContactActivity, in which case null reaches both the view model
     * and the binding.
     */
    private ContactActivityViewModel getActivityViewModel() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ContactActivity) {
            return ((ContactActivity) activity).getViewModel();
        }
        return null;
    }



}
