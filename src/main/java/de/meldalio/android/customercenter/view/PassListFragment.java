/*
 * Lists the passes available for one contract, whose id is passed as a fragment argument.
 * onCreateView reads that id, builds the pass list view model and binds only its item list to the
 * layout. It then registers the view model with the menu content base and starts its update on
 * each view creation, restored or not. Closing the screen posts an event to open the start tab.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.PassListFragmentBinding;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.PassListViewModel;

public class PassListFragment extends MenuContentFragment {

    public static final String KEY_CONTRACTID = "contractid";

    public static PassListFragment newInstance(long contractId) {
        PassListFragment myFragment = new PassListFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_CONTRACTID, contractId);
        // The id is stored as a primitive long under KEY_CONTRACTID and read back in onCreateView.
        myFragment.setArguments(args);
        return myFragment;
        
    }

    @Override
    public String getFragmentTitle() {
        return this.getString(R.string.application_item_buy_speed_on_button_text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get DataBinding of layout
        PassListFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.pass_list_fragment, container, false);
        // Create view model for layout
        PassListViewModel viewModel = new PassListViewModel(getArguments().getLong(KEY_CONTRACTID));
        // set view model for defined binding
        binding.setViewModelItemList(viewModel.getItemModelList());
        // add this fragment for menu content fragment handling
        setViewModel(viewModel);
        // start update after view creation
        viewModel.startUpdate();
        // The view model is held only by the binding and the base fragment; this class keeps no
        // field for it.
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onClosePressed() {
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
        // Returning true reports the close as handled once the start tab event has been posted.
        return true;
    }

    /**
     * @see MenuContentFragment#isClosableFragment()
     */
    @Override
    public boolean isClosableFragment() {
        return true;
    }

    /**
     * @see MenuContentFragment#isSubFragment()
     */
    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public String getMenuTrackingId() {
        return "kundencenter-app.verbrauch_und_kosten.pass_liste";
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.verbrauch_und_kosten.speedon_volumen_buchen.auswahl";
    }
}
