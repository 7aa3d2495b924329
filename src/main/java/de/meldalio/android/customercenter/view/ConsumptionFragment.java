/*
 * Dashboard screen that shows consumption cards in a recycler view backed by a
 * ConsumptionViewModel created in onCreate. onCreateView binds the layout, starts the first update
 * and tunes prefetching. Each onResume registers with the EventBus, checks connectivity, tracks
 * views and refreshes the list, except on the first resume after creation or after a
 * SkipNextDashboardReloadEvent. The bus is unregistered in onPause, so that event only arrives
 * while the fragment is resumed.
 */
package de.meldalio.android.customercenter.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.consumptions.ConsumptionViewModel;
import de.meldalio.android.customercenter.databinding.ConsumptionFragmentBinding;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.CheckNetworkConnectivityEvent;
import de.meldalio.android.customercenter.event.SkipNextDashboardReloadEvent;
import de.meldalio.android.customercenter.model.MarketingModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.telekomrecyclerview.TelekomRecyclerView;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class ConsumptionFragment extends MenuContentFragment {

    /**
     * False until the first onResume, which only sets it, so the list is not reloaded right after
     * onCreateView already started an update; later resumes reload unless a skip event cleared it.
     */
    private boolean refreshNeeded;

    Activity myActivity;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static ConsumptionFragment newInstance() {
        ConsumptionFragment fragment = new ConsumptionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_consumption);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    protected String getTrackingViewId() {

        // The tracking id depends on whether an anonymous user is logged in.
        if (!TbsLoginModel.anonymousUserLoggedIn())
        {
            return "kundencenter-app.start.eingeloggt";
        }
        else
        {
            return "kundencenter-app.start.simlog";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViewModel(new ConsumptionViewModel(this, getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConsumptionFragmentBinding dataBinding = this.doDataBinding(inflater, container);
        // Keeps the activity field inherited from the superclass in this fragment's own field.
        myActivity = activity;
        getViewModel().startUpdate();
        View view = dataBinding.getRoot();
        ((ConsumptionViewModel)getViewModel()).hideMenuItems.set(true);
        TelekomRecyclerView recyclerView = (TelekomRecyclerView) view.findViewById(R.id.consumption_recycler_view);
        recyclerView.setViewModel((ConsumptionViewModel)viewModel);
        ((LinearLayoutManager)recyclerView.getLayoutManager()).setInitialPrefetchItemCount(30);
        recyclerView.getLayoutManager().setItemPrefetchEnabled(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        ConsumptionViewModel viewModel = (ConsumptionViewModel) this.viewModel;
        MarketingModel.INSTANCE.startUpdateViewModels();
        connectionCheck();

        // Only anonymous users get this extra connectivity check event, on top of connectionCheck
        // above.
        if (TbsLoginModel.anonymousUserLoggedIn())
            EventBus.getDefault().post(new CheckNetworkConnectivityEvent());
        if (viewModel.isShowingLimit01Error.get())
            App.getModule().getTrackingManager().trackView("kundencenter-app.start.lastbegrenzer");
        viewModel.updateContractNames();
        if (refreshNeeded)
            viewModel.refreshList();
        else
            refreshNeeded = true;

        // needToTrack is static, so card tracking runs once for anonymous users and stays off for
        // later resumes and new fragment instances until something sets it true again.
        if (TbsLoginModel.anonymousUserLoggedIn() && ConsumptionViewModel.needToTrack) {
            viewModel.trackDashboardCards();
            ConsumptionViewModel.needToTrack = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private ConsumptionFragmentBinding doDataBinding(LayoutInflater inflater, ViewGroup container) {
        ConsumptionFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.consumption_fragment, container, false);
        binding.setViewModelItemList(getViewModel().getItemModelList());
        binding.setViewModel((ConsumptionViewModel) getViewModel());
        return binding;
    }

    @Override
    public boolean isSubFragment() {
        return false;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.START;
    }

    /**
     * Called by greenrobot EventBus on the main thread; the next onResume then skips one reload
     * and sets the flag back to true.
     */
    public void onEventMainThread(SkipNextDashboardReloadEvent event) {
        refreshNeeded = false;
    }

    /**
     * Only reports missing internet by posting a suppressed-action backend error event; it does
     * not stop the rest of onResume.
     */
    public void connectionCheck() {
        if (!NetworkUtils.isInternetAvailable()) {
            EventBus.getDefault().post(new BackendCommandErrorEvent(ErrorResponseCode.SUPPRESSED_ACTION));
            return;
        }
    }

    @Override
    protected boolean hideD360Notifications() {
        return false;
    }

    /**
     * Returns the menu tracking ID for this fragment.
     *
     * @return Menu Tracking ID
     */
    @Override
    public String getMenuTrackingId() {
        return "kundencenter-app.menue";
    }

    /**
     * Returns the progress message resource id.
     *
     * @return progress message resource id
     */
    @Override
    public int getProgressMessageResourceId() {
        return R.string.progress_dashboard_message;
    }
}
