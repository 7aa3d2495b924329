/*
 * Contract picker step of the contact flow that lists the user's contracts in a recycler view. Its
 * ContactAcquireContractViewModel is built from the hosting ContactActivity's view model, started
 * when the view is created and on each resume, and terminated when the view is destroyed. The
 * track methods pick a tracking id by how many contracts are listed.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.ContactAcquireContractFragmentBinding;
import de.meldalio.android.customercenter.viewmodel.ContactAcquireContractViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;

public class ContactAcquireContractFragment extends Fragment {

    ContactAcquireContractFragmentBinding dataBinding;
    ContactAcquireContractViewModel viewModel;

    /**
     * Found in onCreateView and given its layout manager in onViewCreated, which runs after it.
     */
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ContactAcquireContractViewModel(this.getViewModel());

        dataBinding  = DataBindingUtil.inflate(inflater, R.layout.contact_acquire_contract_fragment, container, false);
        dataBinding.setContactActivityViewModel(getViewModel());
        dataBinding.setContactAcquireContractViewModel(viewModel);
        dataBinding.setViewModelItemList(viewModel.getItemModelList());

        recyclerView = dataBinding.getRoot().findViewById(R.id.contact_contract_list);

        viewModel.startUpdate();

        return dataBinding.getRoot();
    }

    public void TrackClose()
    {
        // Lists of five or fewer items use the two-to-five id and longer ones the other: 3 items
        // give the first, 7 the second, and 0 or 1 items also give the first. Must be called after
        // onCreateView, once viewModel exists.
        String uri =viewModel.getItemModelList().size() <= 5? "kundencenter-app.kontakt.vertragsrufnummer_eingeloggt.zweibisfuenf_vertraege.schliessen": "kundencenter-app.kontakt.vertragsrufnummer_eingeloggt.groesserfuenf_vertraege.schliessen" ;
        App.getModule().getTrackingManager().trackEvent(uri);
    }
    public void TrackContinue()
    {
        String uri =viewModel.getItemModelList().size() <= 5? "kundencenter-app.kontakt.vertragsrufnummer_eingeloggt.zweibisfuenf_vertraege.weiter": "kundencenter-app.kontakt.vertragsrufnummer_eingeloggt.groesserfuenf_vertraege.weiter" ;

        App.getModule().getTrackingManager().trackEvent(uri);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public static Fragment newInstance() {
        return new ContactAcquireContractFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.startUpdate();
    }

    @Override
    public void onDestroyView() {
        // Stops the view model each time the view is destroyed; the next onCreateView builds a new
        // one.
        viewModel.terminate();
        super.onDestroyView();
    }

    /**
     * Returns null when the host activity is not a ContactActivity, and the view model and binding
     * then receive null.
     */
    private ContactActivityViewModel getViewModel() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ContactActivity) {
            return ((ContactActivity) activity).getViewModel();
        }
        return null;
    }

}
