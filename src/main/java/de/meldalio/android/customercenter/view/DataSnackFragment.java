package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.DatasnackFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.DataSnackViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

/**
 * @class DataSnackFragment
 * @brief Fragment for the data snack screen of a contract
 */
public class DataSnackFragment extends MenuContentFragment {
    public static final String KEY_CONTRACTID = "contractid";

    /**
     * @brief static function to return instance of DataSnackFragment
     * @return DataSnackFragment instance
     */

    public static DataSnackFragment newInstance(long contractId) {
        DataSnackFragment fragment = new DataSnackFragment();

        Bundle args = new Bundle();
        args.putLong(KEY_CONTRACTID, contractId);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * @brief Returns user friendly title for bar
     * @return title string
     */
    @Override
    public String getFragmentTitle() {
        return getString(R.string.datasnack_fragment_title_string);
    }

    /**
     * @brief Returns help context for this fragment
     * @return HelpContext value
     */
    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }


    /**
     * @param inflater layout inflater instance
     * @param container layout container
     * @param savedInstanceState saved state
     * @return root view of this fragment
     * @brief Initialization of UI elements and Fragment displayed by the class
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DatasnackFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.datasnack_fragment, container, false);
        // Arguments must come from newInstance; without them getArguments() is null and this
        // throws. A missing key reads as 0.
        DataSnackViewModel viewModel = new DataSnackViewModel(this.getActivity(), this.getArguments().getLong(KEY_CONTRACTID));
        binding.setViewModel(viewModel);
        setViewModel(viewModel);
        // Runs on every view creation, so each recreation starts a new update on a new view model.
        viewModel.startUpdate();
        
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so events arrive only while the fragment
        // is in the foreground. The pairing also avoids registering the same subscriber twice,
        // which EventBus rejects.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }
    @Override
    public String getMenuTrackingId() {
        return "kundencenter-app.verbrauch_und_kosten.pass_liste";
    }

    @Override
    protected String getTrackingViewId() {
        // An empty id is returned for the tracking view.
        return "";
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

}
