/*
 * Shows the order overview list through a view model held in a static field, so one view model
 * outlives and is shared by every fragment instance. newInstance sets the view model class's
 * reload flag, and onCreateView creates the view model only once. onCreateView then binds the view
 * model and its item list and either starts an update or, on restore, calls handleTurning.
 * onViewCreated gives the list found in onCreateView a linear layout manager.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.OrdersOverviewFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.OrdersOverviewViewModel;

public class OrdersOverviewFragment extends MenuContentFragment {
	/** List view */
	private RecyclerView recyclerView;
	/** Reference to the view model for further operations after creation */
	private static OrdersOverviewViewModel ordersOverviewViewModel;

	/** Init fragment instance */
	public static OrdersOverviewFragment newInstance() {
		// The static flag is set on every newInstance call, even when an existing view model will
		// be reused.
		OrdersOverviewViewModel.isReloadNecessary = true;
		return new OrdersOverviewFragment();
	}

	@Override
	public boolean isSubFragment() { return true; }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		OrdersOverviewFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.orders_overview_fragment, container, false);
		// Only the first onCreateView creates the view model; later instances and views reuse it
		// together with its item list.
		if(ordersOverviewViewModel == null) {
			ordersOverviewViewModel = new OrdersOverviewViewModel();
		}
		binding.setViewModelItemList(ordersOverviewViewModel.getItemModelList());
		binding.setViewModel(ordersOverviewViewModel);
		// add list view holder to layout
		recyclerView = (RecyclerView) binding.getRoot().findViewById(R.id.orders_overview_list);
		// add this fragment for menu content fragment handling
		setViewModel(ordersOverviewViewModel);
		// A null saved state means a fresh view, so an update is started; a non-null state means
		// the fragment is being restored, so handleTurning is called instead.
		if(savedInstanceState == null){
			// start update after view creation
			ordersOverviewViewModel.startUpdate();
		} else { // fragment instance restore
			ordersOverviewViewModel.handleTurning();
		}
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// set list representation (linear)
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	@Override
	public MainActivityViewModel.TabbarState getRelatedTab() {
		return MainActivityViewModel.TabbarState.MORE;
	}

	/**
	 * @see MenuContentFragment#getFragmentTitle()
	 */
	@Override
	public String getFragmentTitle() { return this.getString(R.string.orders_overview_title); }

	/**
	 * @see MenuContentFragment#getHelpContext()
	 */
	@Override
	public HelpContext getHelpContext(){
		// Reads the shared static view model, which is null until some instance has run
		// onCreateView.
		return ordersOverviewViewModel.helpContext;
	}

	@Override
	public boolean onBackPressed() {
		return super.onBackPressed();
	}

	@Override
	protected String getTrackingViewId() {
		return "";
	}

	@Override
	public boolean isClosableFragment() {
		return false;
	}
}
