/*
 * Static factory methods each wrap the given list, or a costs or pairs object, in a new adapter
 * instance. The class also holds two data binding adapters for the imageSource attribute. The
 * factories do nothing beyond construction, except the offers factory, which also applies a saved
 * position. The two binding adapters share one attribute name and differ only in parameter type: a
 * String is read as a file path and decoded to a bitmap, and an int is used as a drawable resource
 * id.
 */
package de.meldalio.android.customercenter.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;

import de.meldalio.android.customercenter.bankdata.view.BankDataContractsDataBindingAdapter;
import de.meldalio.android.customercenter.bankdata.view.BankDataExistingInfosDataBindingAdapter;
import de.meldalio.android.customercenter.invoices.view.GenericListAdapter;
import de.meldalio.android.customercenter.invoices.view.InvoiceOverviewAdapter;
import de.meldalio.android.customercenter.speedtest.SpeedtestRecentResultsBindingAdapter;
import de.meldalio.android.customercenter.view.currentcostlist.CurrentCostRecyclerViewAdapter;
import de.meldalio.android.customercenter.view.errorhandling.OffersErrorMessage;
import de.meldalio.android.customercenter.viewmodel.CurrentCosts;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class Adapters
{

	// /////////////////DataBindingAdapter/////////////////////////////
	public static GenericListAdapter genericListAdapter( ObservableArrayList<AbstractItemViewModel> list, int itemViewModelLayoutRefId) {
		// The only factory here that takes a layout reference id as well as the list; both go
		// straight to the constructor.
		return new GenericListAdapter(list, itemViewModelLayoutRefId);
	}

	public static InvoiceOverviewAdapter invoiceOverviewAdapter( ObservableArrayList<AbstractItemViewModel> list) {
		return new InvoiceOverviewAdapter(list);
	}

	public static ConsumptionCardListAdapter consumptionCardListAdapter(List list){
		return new ConsumptionCardListAdapter(list);
	}

	/**
	 * filterData is forwarded unchanged to the constructor; the list is not filtered here.
	 */
	public static VoucherRechargeNumberSelectionAdapter voucherRechargeNumberSelectionAdapter(List list, boolean filterData){
		return new VoucherRechargeNumberSelectionAdapter(list, filterData);
	}

	public static ContactContractsDataBindingAdapter contactContractsDataBindingAdapter(List list){
		return new ContactContractsDataBindingAdapter(list);
	}

	public static ContactTextChatEventsDataBindingAdapter contactTextChatEventsDataBindingAdapter(List list){
		return new ContactTextChatEventsDataBindingAdapter(list);
	}

	/**
	 * Takes a CurrentCosts object rather than a List and hands it to the adapter as it is.
	 */
	public static CurrentCostRecyclerViewAdapter currentCostRecyclerViewAdapter(CurrentCosts list){
		return new CurrentCostRecyclerViewAdapter(list);
	}

	public static BankDataContractsDataBindingAdapter bankDataContractsDataBindingAdapter(List list){
		return new BankDataContractsDataBindingAdapter(list);
	}

	public static BankDataExistingInfosDataBindingAdapter bankDataExistingInfosDataBindingAdapter(List list){
		return new BankDataExistingInfosDataBindingAdapter(list);
	}

	public static PassListDataBindingAdapter passListDataBindingAdapter(List list){
		return new PassListDataBindingAdapter(list);
	}

	/**
	 * The saved position is set after construction and before the adapter is returned, so the
	 * caller always gets it with oldProgress applied. The error message object and the test data
	 * flag go only to the constructor.
	 */
	public static OffersDataBindingAdapter offersDataBindingAdapter(OffersErrorMessage offersErrorMessage, List list, boolean printTestDataFromAssets, int oldProgress){
		OffersDataBindingAdapter adapter = new OffersDataBindingAdapter(offersErrorMessage,list, printTestDataFromAssets);
		adapter.setSavedPosition(oldProgress);
		return adapter;
	}

	public static OrdersDataBindingAdapter ordersDataBindingAdapter(List list){
		return new OrdersDataBindingAdapter(list);
	}

	public static OrderDetailsContractsListAdapter orderDetailsContractsListAdapter(List list){
		return new OrderDetailsContractsListAdapter(list);
	}

	public static OrderDetailsOrderPositionsListAdapter orderDetailsOrderPositionsListAdapter(List list) {
		return new OrderDetailsOrderPositionsListAdapter(list);
	}

	public static OrderDetailsMobileOrderTarifListAdapter orderDetailsMobileOrderTarifListAdapter(List list){
		return new OrderDetailsMobileOrderTarifListAdapter(list);
	}

	public static OrderDetailsTarifListAdapter orderDetailsTarifListAdapter(List list) {
		return new OrderDetailsTarifListAdapter(list);
	}

	public static OrderDetailsOptionListAdapter orderDetailsOptionListAdapter(List list){
		return new OrderDetailsOptionListAdapter(list);
	}

	public static OrderDetailsPositionListAdapter orderDetailsPositionListAdapter(List list){
		return new OrderDetailsPositionListAdapter(list);
	}

	public static OrderDetailsDeliveryListAdapter orderDetailsDeliveryListAdapter(List list){
		return new OrderDetailsDeliveryListAdapter(list);
	}

	/**
	 * Expects a list of string pairs instead of an untyped list.
	 */
	public static ContractDetailsAndOptionsListDataBindingAdapter contractDetailsAndOptionsListDataBindingAdapter(ArrayList<Pair<String, String>> list){
		return new ContractDetailsAndOptionsListDataBindingAdapter(list);
	}

	/**
	 * The remaining one-line factories follow the same pattern: a new adapter over the given
	 * untyped list.
	 */
	public static ShopListAdapter shopListAdapter(List list){ return new ShopListAdapter(list); }

	public static SetupItemListAdapter setupItemListAdapter(List list){ return new SetupItemListAdapter(list); }

	public static SpeedtestRecentResultsBindingAdapter speedtestRecentResultsBindingAdapter(List list){ return new SpeedtestRecentResultsBindingAdapter(list); }
	
	
	// /////////////////Binding adapters/////////////////////////////

	@BindingAdapter({"imageSource"})
	public static void imageSource(ImageView imageView, String filePathString) {
		// decodeFile reads the whole file at full size on the calling thread and returns null when
		// the path is missing or cannot be decoded; that null is passed straight to the view.
		Bitmap myBitmap = BitmapFactory.decodeFile(filePathString);
		imageView.setImageBitmap(myBitmap);
	}

	/**
	 * Same attribute name as the String variant; data binding picks the overload by the type of
	 * the bound expression, so an int expression lands here.
	 */
	@BindingAdapter({"imageSource"})
	public static void imageSource(ImageView imageView, int internalImageSource) {
		// The int is used directly as a drawable resource id.
		imageView.setImageResource(internalImageSource);
	}
}
