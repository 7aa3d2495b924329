/*
 * Shows the call-back request screen. Each time its view is created, it builds a fresh call-back
 * view model around the activity's shared view model, records a tracking view, and binds both
 * models plus an event handler for the call-back model to the layout. When the view is destroyed,
 * it hides the keyboard and terminates that view model.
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
import de.meldalio.android.customercenter.databinding.ContactCallBackFragmentBinding;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactCallBackViewModel;

/**
 * Callback functionality. Lets the user request a call back.
 **/
public class ContactCallBackFragment extends Fragment {

    ContactCallBackFragmentBinding dataBinding;

    ContactCallBackViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Built once per view, so returning from the back stack starts with a new model.
        viewModel = new ContactCallBackViewModel(getActivityViewModel());

        App.getModule().getTrackingManager().trackView("kundencenter-app.rueckruf");

        dataBinding = DataBindingUtil.inflate(
            inflater, R.layout.contact_call_back_fragment, container, false);

        dataBinding.setContactActivityViewModel(getActivityViewModel());
        dataBinding.setEventHandler(new ContactActivityEventHandler(viewModel));
        dataBinding.setContactCallBackViewModel(viewModel);

        return dataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Hide keyboard
        UiUtils.hideKeyboard(getActivity(), true);
        viewModel.terminate();
        super.onDestroyView();
    }


    public static Fragment newInstance() {
        return new ContactCallBackFragment();
    }

    /**
     * Returns null when the host is not a ContactActivity; the view model constructor and the
     * binding then receive null.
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
