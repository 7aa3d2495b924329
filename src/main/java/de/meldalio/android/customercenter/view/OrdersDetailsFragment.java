/*
 * Shows the details of one order, identified by an id passed through the fragment arguments.
 * newInstance stores the id, and onCreateView reads it back to build the details view model. That
 * method then binds the view model to the layout, hands it to the menu content base and starts its
 * update. The help context is built later from the same view model, so it depends on onCreateView
 * having run.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.OrdersDetailsFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.OrdersDetailsViewModel;

import java.util.HashMap;

public class OrdersDetailsFragment extends MenuContentFragment {
	/** Fragment parameter */
	public static final String ARG_ORDER_ID = "ORDER_ID";
	/** List view */
	private RecyclerView recyclerView;
	/** Reference to the view model for further operations after creation */
	private OrdersDetailsViewModel ordersDetailsViewModel;

	/**
	 * @see MenuContentFragment#isSubFragment()
	 */
	@Override
	public boolean isSubFragment() { return true; }

	/**
	 * @return Fragment instance usable for init. list
	 */
	public static OrdersDetailsFragment newInstance(Long orderId){
		OrdersDetailsFragment fragment = new OrdersDetailsFragment();
		Bundle args = new Bundle();
		// putLong takes a primitive, so a null orderId throws a NullPointerException when it is
		// unboxed here.
		args.putLong(ARG_ORDER_ID, orderId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * @see MenuContentFragment#getFragmentTitle()
	 */
	@Override
	public String getFragmentTitle() {
		return this.getString(R.string.orders_details_title);
	}

	/**
	 * @see MenuContentFragment#getHelpContext()
	 */
	@Override
	public HelpContext getHelpContext(){
		HelpContext helpContext;
		HashMap<String, String> params = new HashMap<>();
		// Mobile orders pass only the title to the help context, while other orders also pass the
		// sub heading. Both branches read view model fields, so the view model must already exist
		// from onCreateView.
		if(ordersDetailsViewModel.isMobile) {
			helpContext = HelpContext.ORDER_STATUS_DETAILS_MOBILE;
			params.put("title", ordersDetailsViewModel.orderName);
		} else {
			helpContext = HelpContext.ORDER_STATUS_DETAILS_FIXLINE;
			params.put("title", ordersDetailsViewModel.orderName);
			params.put("subHeading", ordersDetailsViewModel.subHeading);
		}
		// The params map is built fresh on each call and set on the chosen context before it is
		// returned.
		helpContext.setParams(params);
		return helpContext;
	}

	@Override
	public boolean onBackPressed() {
		return super.onBackPressed();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Get DataBinding of layout
		OrdersDetailsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.orders_details_fragment, container, false);
		// Create view model for layout
		ordersDetailsViewModel = new OrdersDetailsViewModel(getArguments().getLong(ARG_ORDER_ID));
		// set view model for defined binding
		binding.setViewModel(ordersDetailsViewModel);
		// add this fragment for menu content fragment handling
		this.setViewModel(ordersDetailsViewModel);
		// start update after view creation
		ordersDetailsViewModel.startUpdate();
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public MainActivityViewModel.TabbarState getRelatedTab() { return MainActivityViewModel.TabbarState.MORE; }

	@Override
	protected String getTrackingViewId() {
		return "";
	}

	@Override
	public boolean isClosableFragment() {
		// Returns false, so this screen reports itself as not closable, unlike the pass screens
		// that post a tab event on close.
		return false;
	}
}
