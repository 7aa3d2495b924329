/*
 * Hosts the WeCare device-selection pager. The view model is created the same lazy way as on the
 * landing screen, and it keeps the current page in currenPosition. Back steps one page back until
 * the first page is reached, and from there it hands the press on. Close posts a
 * SimulateHeaderBackPressEvent, so closing follows whatever path the header back action takes.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.WecarePagerFragmentBinding;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel;

public class WeCarePagerFragment extends MenuContentFragment {

    public WeCarePagerViewModel weCarePagerViewModel;

    public WeCarePagerFragment() {
        // Required empty public constructor
    }

    public static WeCarePagerFragment newInstance() {
        WeCarePagerFragment fragment = new WeCarePagerFragment();
        fragment.init();
        return fragment;
    }
    public void init() {
        weCarePagerViewModel = new WeCarePagerViewModel(this);
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.wecare_title);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation, because an instance from the empty constructor has no view model
        // yet.
        if (weCarePagerViewModel == null) {
            init();
        }
        WecarePagerFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.wecare_pager_fragment,container, false);
        binding.setViewModel(weCarePagerViewModel);
        // Here the activity is set before startUpdate, the reverse of the order on the landing
        // screen.
        weCarePagerViewModel.setActivity(getActivity());
        setViewModel(weCarePagerViewModel);
        weCarePagerViewModel.startUpdate();

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume.
        EventBus.getDefault().unregister(this);
        UiUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public boolean onClosePressed() {
        // Delegates closing to the subscriber of SimulateHeaderBackPressEvent and consumes the
        // press.
        EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // For example, position 2 goes to 1 and the press is consumed. At position 0 it returns
        // false, so default back handling leaves the pager.
        if(weCarePagerViewModel.currenPosition.get() > 0){
            weCarePagerViewModel.currenPosition.set(weCarePagerViewModel.currenPosition.get() - 1);
            return true;
        }
        return false;
    }

    @Override
    protected String getTrackingViewId() {
        // Tracking ID of this screen.
        return "kundencenter-app.wecare-handyankauf.geraeteauswahl";
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }
}
