/*
 * Shows the device selection screen as a closable, stand-alone sub-screen with no title header and
 * no tab. It binds a SelectDeviceViewModel that is built from the fromShw flag. newInstance stores
 * the flag both in a field and in the arguments. onCreateView reads it back from the arguments, so
 * the value is still there after the framework rebuilds the fragment. Back presses are turned into
 * a SimulateHeaderBackPressEvent on the default EventBus.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.SelectDeviceFragmentBinding;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.SelectDeviceViewModel;

public class SelectDeviceFragment extends MenuContentFragment {
    private static final String ARG_FROM_SHW = "fromShw";

    /**
     * Set by newInstance and kept in the arguments; the public constructor leaves it false.
     */
    private boolean fromShw;

    public static SelectDeviceFragment newInstance(boolean fromShw) {
        SelectDeviceFragment selectDeviceFragment = new SelectDeviceFragment();
        selectDeviceFragment.fromShw = fromShw;
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_SHW, fromShw);
        selectDeviceFragment.setArguments(args);
        return selectDeviceFragment;
    }

    public SelectDeviceFragment() { }
    
    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public boolean showTitleHeader() { return false; }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public boolean isStandAloneFragment() {
        return true;
    }

    @Override
    public String getFragmentTitle() {
        return "";
    }

    @Override
    public boolean onBackPressed() {
        // Posts the event instead of popping the fragment itself, so the back handling belongs to
        // whichever subscriber receives it. Returning true tells the caller the press has been
        // consumed.
        EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
        return true;
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        SelectDeviceFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.select_device_fragment, container, false);

        // Arguments are null when the public constructor is used without setArguments. In that
        // case the field keeps its value, which is also the default passed to getBoolean.
        if (getArguments() != null) {
            fromShw = getArguments().getBoolean(ARG_FROM_SHW, fromShw);
        }
        SelectDeviceViewModel viewModel = new SelectDeviceViewModel(fromShw);
        // Gives the same instance to the base class and to the binding, so both work on one model.
        setViewModel(viewModel);
        binding.setViewModel(viewModel);

        viewModel.startUpdate();

        return binding.getRoot();
    }
}
