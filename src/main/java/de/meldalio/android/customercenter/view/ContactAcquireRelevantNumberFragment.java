/*
 * Contact-flow step that binds a ContactAcquireRelevantNumberViewModel, built on the host
 * ContactActivity's view model, together with an event handler wrapping it into its layout, and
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
import de.meldalio.android.customercenter.databinding.ContactAcquireRelevantnumberFragmentBinding;
import de.meldalio.android.customercenter.viewmodel.ContactAcquireRelevantNumberViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;

public class ContactAcquireRelevantNumberFragment extends Fragment {

    ContactAcquireRelevantnumberFragmentBinding dataBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept only in a local; the binding and the event handler are what hold on to it, and a
        // fresh one is made for each view.
        ContactAcquireRelevantNumberViewModel viewModel = new ContactAcquireRelevantNumberViewModel(getViewModel());

        dataBinding  = DataBindingUtil.inflate(inflater, R.layout.contact_acquire_relevantnumber_fragment, container, false);
        dataBinding.setContactActivityViewModel(getViewModel());
        dataBinding.setEventHandler(new ContactActivityEventHandler(viewModel));
        dataBinding.setContactAcquireRelevantNumberViewModel(viewModel);
        App.getModule().getTrackingManager().trackView("kundencenter-app.kontakt.vertragsrufnummer_nichteingeloggt");

        return dataBinding.getRoot();
    }

    public static Fragment newInstance() {
        return new ContactAcquireRelevantNumberFragment();
    }

    /**
     * Null when the host is not a ContactActivity.
     */
    private ContactActivityViewModel getViewModel() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ContactActivity) {
            return ((ContactActivity) activity).getViewModel();
        }
        return null;
    }

    /**
     * Empty: all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

}
