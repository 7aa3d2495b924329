/*
 * Entry screen of the WeCare flow. init creates the view model, either from newInstance or lazily
 * in onCreateView when the field is still null. onCreateView then binds it, registers it with the
 * base class, starts its update and hands it the current activity. The fragment is subscribed to
 * the EventBus only while resumed. Back opens ConsumptionFragment through a LaunchFragmentEvent,
 * and close consumes the press without any action.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.WecareLandingFragmentBinding;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.WeCareLandingViewModel;

public class WeCareLandingFragment extends MenuContentFragment {

    public WeCareLandingViewModel weCareLandingViewModel;

    public WeCareLandingFragment() {
        // Required empty public constructor
    }

    public static WeCareLandingFragment newInstance() {
        WeCareLandingFragment fragment = new WeCareLandingFragment();
        fragment.init();
        return fragment;
    }
    /**
     * Passes this fragment to the new view model; calling it again replaces the current view
     * model.
     */
    public void init() {
        weCareLandingViewModel = new WeCareLandingViewModel(this);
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
        WecareLandingFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.wecare_landing_fragment,container, false);

        // Covers instances built through the empty constructor, which never ran init.
        if (weCareLandingViewModel == null) {
            init();
        }
        binding.setViewModel(weCareLandingViewModel);
        setViewModel(weCareLandingViewModel);
        weCareLandingViewModel.startUpdate();
        // startUpdate runs before setActivity, so during that first update this fragment has not
        // yet given the view model its activity.
        weCareLandingViewModel.setActivity(getActivity());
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
        // Returns true without tracking or navigation, so a close press on this screen is
        // swallowed.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Sends a new ConsumptionFragment to the EventBus subscriber for display and consumes the
        // press.
        EventBus.getDefault().post(new LaunchFragmentEvent(ConsumptionFragment.newInstance(), false, true));
        return true;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.wecare-handyankauf";
    }

    @Override
    public boolean isClosableFragment() {
        // Not closable, which matches the no-op close handler above.
        return false;
    }

    @Override
    public boolean isSubFragment() {
        // Always reports itself as a sub-fragment, with no flag involved.
        return true;
    }
}
