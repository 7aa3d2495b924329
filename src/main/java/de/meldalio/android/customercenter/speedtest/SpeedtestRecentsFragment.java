/*
 * Shows the saved speed test results in a RecyclerView bound to a SpeedtestRecentsViewModel.
 * onCreateView builds the binding and view model, and onViewCreated gives the list a
 * LinearLayoutManager. Each onResume subscribes to EventBus and reloads the rows from storage, and
 * onPause drops the subscription. Back first ends multi-select mode if it is active, while close
 * or a SpeedtestCloseEvent returns to the "SpeedtestStart" fragment.
 */
package de.meldalio.android.customercenter.speedtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.SpeedtestRecentsFragmentBinding;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class SpeedtestRecentsFragment extends MenuContentFragment {
    private SpeedtestRecentsViewModel speedtestRecentsViewModel;
    private RecyclerView recyclerView;

    public static SpeedtestRecentsFragment newInstance() {
        return new SpeedtestRecentsFragment();
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        SpeedtestRecentsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.speedtest_recents_fragment, container, false);
        speedtestRecentsViewModel = new SpeedtestRecentsViewModel();
        binding.setViewmodel(speedtestRecentsViewModel);
        binding.setViewModelItemList(speedtestRecentsViewModel.getItemModelList());
        // Kept so onViewCreated can attach the layout manager once the view exists.
        recyclerView = binding.getRoot().findViewById(R.id.speedtest_recents_list);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here is paired with unregistering in onPause, so events reach this fragment
        // only while it is resumed.
        EventBus.getDefault().register(this);

        // Rebuilds the rows on every resume, so results saved while away show up on return.
        speedtestRecentsViewModel.startUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onClosePressed() {
        // user wants to leave view
        handleClose();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // In multi-select mode, back only leaves selection and keeps the screen open.
        if (speedtestRecentsViewModel.isMultiSelectMode.get()) {
            speedtestRecentsViewModel.onBackClick(null);
            return true;
        }

        return super.onBackPressed();
    }

    // Events
    public void onEventMainThread(SpeedtestCloseEvent event) {
        handleClose();
    }

    // Handling
    private void handleClose() {
        // Unwinds to the start screen's entry, then pops one more back-stack entry.
        FragmentUtil.goBackToFragmentWithTag("SpeedtestStart", getFragmentManager(), false);
        getFragmentManager().popBackStack();
    }

    @Override
    public String getFragmentTitle() {
        return "";
    }

    @Override
    public boolean showTitleHeader() {
        return false;
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public boolean isSubFragment() {
        // Marked as a sub-fragment, unlike the result screen.
        return true;
    }
}
