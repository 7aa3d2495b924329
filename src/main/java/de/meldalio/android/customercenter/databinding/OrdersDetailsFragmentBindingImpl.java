/*
 * Binds an order-details screen: the constructor locates 43 views under the root layout, and
 * executeBindings copies fields of an OrdersDetailsViewModel into them as text, a text color, an
 * image, RecyclerView adapters and visibility flags. Setters and change callbacks never touch
 * views directly; they set bits in mDirtyFlags and ask the base class to rebind. executeBindings
 * later takes and clears those bits under the object's lock before reading the view model. Most
 * sections are shown only when their string is non-empty or their list holds at least one item, so
 * a null view model passes null text and false to every setIsVisible call.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

/**
 * Extends the abstract binding that holds fields for the named views; this class adds private
 * fields for twelve container views whose only bound property is visibility, plus the dirty-bit
 * bookkeeping that drives executeBindings.
 */
public class OrdersDetailsFragmentBindingImpl extends OrdersDetailsFragmentBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 33 to 42 of the bindings array; mapBindings places each view carrying
     * one of these ids at the given slot, which is how label and header views that executeBindings
     * never writes still reach the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must match the index read in the private constructor:
        // order_details_order_number_key goes to 33 and bindings[33] is passed to the superclass,
        // so changing one side alone hands the base class a different view or fails its cast.
        sViewsWithIds.put(R.id.order_details_order_number_key, 33);
        sViewsWithIds.put(R.id.order_details_order_date_key, 34);
        sViewsWithIds.put(R.id.order_details_order_provisioning_date_key, 35);
        sViewsWithIds.put(R.id.order_details_state_date_key, 36);
        sViewsWithIds.put(R.id.order_details_tarif_header_text, 37);
        sViewsWithIds.put(R.id.order_details_options_header_text, 38);
        sViewsWithIds.put(R.id.order_details_logistics_header_text, 39);
        sViewsWithIds.put(R.id.order_details_logistics_date_key, 40);
        sViewsWithIds.put(R.id.order_details_logistics_date_prio_text, 41);
        sViewsWithIds.put(R.id.order_details_logistics_address_key, 42);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Each mboundViewN field holds the view from slot N of the bindings array, and only its
     * visibility is written, in executeBindings; for example mboundView10 follows whether
     * orderDate is non-empty.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.FrameLayout mboundView25;
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    @NonNull
    private final android.widget.FrameLayout mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;

    /**
     * Public entry point: mapBindings walks the view tree under root and returns an array of 43
     * slots, 0 through 42, which the private constructor unpacks; slots not listed in
     * sViewsWithIds are located from the layout's binding tags.
     */
    public OrdersDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slots: the named views go to the superclass in its parameter order, the twelve
     * containers are kept here, and the final steps attach the binding to root and mark everything
     * dirty so the first pass fills every view.
     */
    private OrdersDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields and matches the single case, localFieldId
        // 0, that onFieldChange handles. Each cast throws ClassCastException if a layout change
        // puts a different view type at that slot.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[16]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[31]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[42]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[29]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[30]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[40]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[41]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[26]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[38]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[34]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[33]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[22]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[15]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[37]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clearing the tag removes the marker mapBindings used to find this view, once the view is
        // held in a field.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.FrameLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.FrameLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        // Same tag clearing for the bound views the superclass holds, ending with the root
        // scrollView.
        this.orderDetailsContracts.setTag(null);
        this.orderDetailsDeliveries.setTag(null);
        this.orderDetailsInformationHeader.setTag(null);
        this.orderDetailsItemStatus.setTag(null);
        this.orderDetailsItemStatusImage.setTag(null);
        this.orderDetailsLogisticsAddressCity.setTag(null);
        this.orderDetailsLogisticsAddressName.setTag(null);
        this.orderDetailsLogisticsAddressStreet.setTag(null);
        this.orderDetailsLogisticsDateValue.setTag(null);
        this.orderDetailsMobileOrderPositions.setTag(null);
        this.orderDetailsMobileOrderTarifDetails.setTag(null);
        this.orderDetailsName.setTag(null);
        this.orderDetailsOptionsDetails.setTag(null);
        this.orderDetailsOrderDate.setTag(null);
        this.orderDetailsOrderNumber.setTag(null);
        this.orderDetailsPositions.setTag(null);
        this.orderDetailsProductPositionsHeaderText.setTag(null);
        this.orderDetailsProvisioningDate.setTag(null);
        this.orderDetailsStateDate.setTag(null);
        this.orderDetailsTarifDetails.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view, so the library's lookup of a binding from its root
        // can return this instance.
        setRootTag(root);
        // Comes last, after every field is assigned, because it schedules executeBindings, which
        // reads those fields; it sets the full-refresh bit 0x4.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the pending bits with 0x4; executeBindings tests the mask 0x6, so
     * this single bit is enough for every bound view to be rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters, field-change callbacks and executeBindings
        // all update, possibly from different threads.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any bit of mDirtyFlags is set, whichever setter or callback set it;
     * zero means the last executeBindings cleared the bits and nothing has been marked since.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by variable id: id 30 routes to setViewModel and id 43 to
     * setViewModelItemList. Any other id leaves this binding untouched and returns false, so the
     * caller can tell the variable does not belong to this layout. A wrong object type for a known
     * id throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.OrdersDetailsViewModel) variable);
        }
        else if (43 == variableId) {
            setViewModelItemList((androidx.databinding.ObservableArrayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a view model, even the same instance or null, always marks bit 0x2 and schedules a
     * rebind, so executeBindings rereads every viewModel field. This class registers no listener
     * on the view model, so fields changed later on the same instance reach the views only after
     * another setViewModel call or invalidateAll.
     */
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.OrdersDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on this binding that the variable with id 30 changed, before
        // the rebind is requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Only stores the reference: unlike setViewModel it sets no dirty bit and requests no rebind.
     */
    public void setViewModelItemList(@Nullable androidx.databinding.ObservableArrayList ViewModelItemList) {
        this.mViewModelItemList = ViewModelItemList;
    }

    /**
     * Called by the base class when an observed object changes; localFieldId selects which
     * observed field it was, and 0 is the only one declared here. Returning false tells the base
     * class the change needs no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemList((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    /**
     * A list change arrives with fieldId 0; it sets bit 0x1 and returns true so the base class
     * schedules a rebind. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableArrayList ViewModelItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }



    /**
     * Writes the view model's state into the views in stages: read fields and compute list sizes
     * and emptiness flags, combine those flags into section-level ORs over three further blocks,
     * then apply text, adapters and visibility. Every stage is guarded by the mask 0x6, so a pass
     * with only bit 0x1 set reads nothing and writes nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // replaces mViewModel meanwhile; the view model's fields themselves are read without the
        // lock.
        de.meldalio.android.customercenter.viewmodel.OrdersDetailsViewModel viewModel = mViewModel;
        // Every local starts at null, 0 or false, and those are exactly the values the views
        // receive when viewModel is null: texts are null, sizes 0 and every derived flag false.
        java.util.List<de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsOrderPositionsItemViewModel> viewModelOrderPositionsItemViewModelList = null;
        boolean viewModelLogisticPrio = false;
        java.lang.String viewModelOrderState = null;
        int viewModelStateColor = 0;
        de.meldalio.android.customercenter.view.OrderDetailsOrderPositionsListAdapter orderPositionsListAdapter = null;
        int viewModelOrderPositionsItemViewModelListSize = 0;
        java.lang.String viewModelLogisticDate = null;
        java.lang.String viewModelStateDate = null;
        de.meldalio.android.customercenter.view.OrderDetailsContractsListAdapter contractsListAdapter = null;
        java.util.List<de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsContractsItemViewModel> viewModelContractsItemViewModelList = null;
        boolean viewModelHasLogisticCityOrViewModelHasLogisticAddressOrViewModelHasLogisticName = false;
        int viewModelContractsItemViewModelListSize = 0;
        java.lang.String viewModelOrderDate = null;
        boolean viewModelHasContracts = false;
        boolean viewModelHasLogisticAddressOrViewModelHasLogisticName = false;
        int viewModelStateDrawableResource = 0;
        boolean viewModelHasOrderNumber = false;
        boolean viewModelShowStateDrawable = false;
        java.lang.String viewModelOrderNumber = null;
        boolean viewModelHasOrderName = false;
        java.lang.String viewModelOrderName = null;
        java.lang.String viewModelLogisticCity = null;
        boolean viewModelHasLogisticCity = false;
        java.lang.String viewModelLogisticAddress = null;
        boolean viewModelHasLogisticAddress = false;
        de.meldalio.android.customercenter.view.OrderDetailsOptionListAdapter optionListAdapter = null;
        int viewModelOptionItemViewModelListSize = 0;
        boolean viewModelHasOptions = false;
        boolean viewModelHasLogisticDate = false;
        boolean viewModelHasProvisioningDate = false;
        java.lang.String viewModelProvisioningDate = null;
        de.meldalio.android.customercenter.view.OrderDetailsTarifListAdapter tarifListAdapter = null;
        java.util.List<de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsOptionItemViewModel> viewModelOptionItemViewModelList = null;
        java.util.List<de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsTarifItemViewModel> viewModelTarifItemViewModelList = null;
        int viewModelTarifItemViewModelListSize = 0;
        boolean viewModelHasTarifs = false;
        java.util.List<de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsDeliveryItemViewModel> viewModelDeliveryItemViewModelList = null;
        de.meldalio.android.customercenter.view.OrderDetailsDeliveryListAdapter deliveryListAdapter = null;
        boolean viewModelHasDeliveries = false;
        boolean viewModelHasLogisticData = false;
        boolean viewModelHasStateDate = false;
        boolean viewModelHasOrderDate = false;
        boolean viewModelHasOrderState = false;
        de.meldalio.android.customercenter.view.OrderDetailsMobileOrderTarifListAdapter mobileOrderTarifPositionsListAdapter = null;
        int viewModelMobileOrderTarifItemViewModelListSize = 0;
        boolean viewModelHasMobileOrderTarifs = false;
        boolean viewModelHasMobileOrderTarifsOrViewModelHasTarifs = false;
        boolean viewModelHasTarifsOrViewModelHasOptions = false;
        boolean viewModelHasTarifsOrViewModelHasOptionsOrViewModelHasPositions = false;
        boolean viewModelHasOrderNumberOrViewModelHasOrderDate = false;
        boolean viewModelHasOrderNumberOrViewModelHasOrderDateOrViewModelHasStateDate = false;
        boolean viewModelHasLogisticName = false;
        java.lang.String viewModelLogisticName = null;
        java.util.List<de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsMobileOrderTarifItemViewModel> viewModelMobileOrderTarifItemViewModelList = null;
        int viewModelDeliveryItemViewModelListSize = 0;
        int viewModelPositionItemViewModelListSize = 0;
        boolean viewModelHasPositions = false;
        boolean viewModelHasOrderPositions = false;
        java.util.List<de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsPositionItemViewModel> viewModelPositionItemViewModelList = null;
        de.meldalio.android.customercenter.view.OrderDetailsPositionListAdapter positionList = null;

        // 0x6 combines 0x2 from setViewModel and 0x4 from invalidateAll; bit 0x1 from an item-list
        // change is not part of it.
        if ((dirtyFlags & 0x6L) != 0) {



                // When viewModel is null this block is skipped and the defaults stay, but the
                // Adapters factory methods below are still called, with null lists.
                if (viewModel != null) {
                    // read viewModel.orderPositionsItemViewModelList
                    viewModelOrderPositionsItemViewModelList = viewModel.orderPositionsItemViewModelList;
                    // read viewModel.logisticPrio
                    viewModelLogisticPrio = viewModel.logisticPrio;
                    // read viewModel.contractsItemViewModelList
                    viewModelContractsItemViewModelList = viewModel.contractsItemViewModelList;
                    // read viewModel.mobileOrderTarifItemViewModelList
                    viewModelMobileOrderTarifItemViewModelList = viewModel.mobileOrderTarifItemViewModelList;
                    // read viewModel.logisticDate
                    viewModelLogisticDate = viewModel.logisticDate;
                    // read viewModel.stateDrawableResource
                    viewModelStateDrawableResource = viewModel.stateDrawableResource;
                    // read viewModel.stateDate
                    viewModelStateDate = viewModel.stateDate;
                    // read viewModel.showStateDrawable
                    viewModelShowStateDrawable = viewModel.showStateDrawable;
                    // read viewModel.orderDate
                    viewModelOrderDate = viewModel.orderDate;
                    // read viewModel.orderNumber
                    viewModelOrderNumber = viewModel.orderNumber;
                    // read viewModel.orderName
                    viewModelOrderName = viewModel.orderName;
                    // read viewModel.stateColor
                    viewModelStateColor = viewModel.stateColor;
                    // read viewModel.logisticCity
                    viewModelLogisticCity = viewModel.logisticCity;
                    // read viewModel.logisticAddress
                    viewModelLogisticAddress = viewModel.logisticAddress;
                    // read viewModel.optionItemViewModelList
                    viewModelOptionItemViewModelList = viewModel.optionItemViewModelList;
                    // read viewModel.provisioningDate
                    viewModelProvisioningDate = viewModel.provisioningDate;
                    // read viewModel.tarifItemViewModelList
                    viewModelTarifItemViewModelList = viewModel.tarifItemViewModelList;
                    // read viewModel.deliveriesItemViewModelList
                    viewModelDeliveryItemViewModelList = viewModel.deliveriesItemViewModelList;
                    // read viewModel.orderState
                    viewModelOrderState = viewModel.orderState;
                    // read viewModel.positionItemViewModelList
                    viewModelPositionItemViewModelList = viewModel.positionItemViewModelList;
                    // read viewModel.logisticName
                    viewModelLogisticName = viewModel.logisticName;
                    // read viewModel.hasLogisticData
                    viewModelHasLogisticData = viewModel.hasLogisticData;
                }


            // A null list keeps size 0 and is treated like an empty one; the same pattern repeats
            // for every list below. The string checks use TextUtils.isEmpty, which counts both
            // null and "" as empty, so an orderName of "" gives hasOrderName false just like null.
            if (viewModelOrderPositionsItemViewModelList != null) {
                // read viewModel.orderPositionsItemViewModelList.size
                viewModelOrderPositionsItemViewModelListSize = viewModelOrderPositionsItemViewModelList.size();
            }

                // read Adapters.orderDetailsOrderPositionsListAdapter(viewModel.orderPositionsItemViewModelList)
                orderPositionsListAdapter = de.meldalio.android.customercenter.view.Adapters.orderDetailsOrderPositionsListAdapter(viewModelOrderPositionsItemViewModelList);

                // read Adapters.orderDetailsContractsListAdapter(viewModel.contractsItemViewModelList)
                contractsListAdapter = de.meldalio.android.customercenter.view.Adapters.orderDetailsContractsListAdapter(viewModelContractsItemViewModelList);

                // read Adapters.orderDetailsMobileOrderTarifListAdapter(viewModel.mobileOrderTarifItemViewModelList)
                mobileOrderTarifPositionsListAdapter = de.meldalio.android.customercenter.view.Adapters.orderDetailsMobileOrderTarifListAdapter(viewModelMobileOrderTarifItemViewModelList);

                // read TextUtils.isEmpty(viewModel.logisticDate)
                viewModelHasLogisticDate = !android.text.TextUtils.isEmpty(viewModelLogisticDate);

                // read TextUtils.isEmpty(viewModel.stateDate)
                viewModelHasStateDate = !android.text.TextUtils.isEmpty(viewModelStateDate);

                // read TextUtils.isEmpty(viewModel.orderDate)
                viewModelHasOrderDate = !android.text.TextUtils.isEmpty(viewModelOrderDate);

                // read TextUtils.isEmpty(viewModel.orderNumber)
                viewModelHasOrderNumber = !android.text.TextUtils.isEmpty(viewModelOrderNumber);

                // read TextUtils.isEmpty(viewModel.orderName)
                viewModelHasOrderName = !android.text.TextUtils.isEmpty(viewModelOrderName);

                // read TextUtils.isEmpty(viewModel.logisticCity)
                viewModelHasLogisticCity = !android.text.TextUtils.isEmpty(viewModelLogisticCity);

                // read TextUtils.isEmpty(viewModel.logisticAddress)
                viewModelHasLogisticAddress = !android.text.TextUtils.isEmpty(viewModelLogisticAddress);

                // read Adapters.orderDetailsOptionListAdapter(viewModel.optionItemViewModelList)
                optionListAdapter = de.meldalio.android.customercenter.view.Adapters.orderDetailsOptionListAdapter(viewModelOptionItemViewModelList);

                // read TextUtils.isEmpty(viewModel.provisioningDate)
                viewModelHasProvisioningDate = !android.text.TextUtils.isEmpty(viewModelProvisioningDate);

                // read Adapters.orderDetailsTarifListAdapter(viewModel.tarifItemViewModelList)
                tarifListAdapter = de.meldalio.android.customercenter.view.Adapters.orderDetailsTarifListAdapter(viewModelTarifItemViewModelList);

                // read Adapters.orderDetailsDeliveryListAdapter(viewModel.deliveriesItemViewModelList)
                deliveryListAdapter = de.meldalio.android.customercenter.view.Adapters.orderDetailsDeliveryListAdapter(viewModelDeliveryItemViewModelList);

                // read TextUtils.isEmpty(viewModel.orderState)
                viewModelHasOrderState = !android.text.TextUtils.isEmpty(viewModelOrderState);

                // read Adapters.orderDetailsPositionListAdapter(viewModel.positionItemViewModelList)
                positionList = de.meldalio.android.customercenter.view.Adapters.orderDetailsPositionListAdapter(viewModelPositionItemViewModelList);

                // read TextUtils.isEmpty(viewModel.logisticName)
                viewModelHasLogisticName = !android.text.TextUtils.isEmpty(viewModelLogisticName);

            // Example: a contracts list with three items gives size 3, so hasContracts becomes
            // true and orderDetailsContracts is shown; a null or empty list gives size 0 and
            // false.
            if (viewModelContractsItemViewModelList != null) {
                // read viewModel.contractsItemViewModelList.size
                viewModelContractsItemViewModelListSize = viewModelContractsItemViewModelList.size();
            }

            if (viewModelMobileOrderTarifItemViewModelList != null) {
                // read viewModel.mobileOrderTarifItemViewModelList.size
                viewModelMobileOrderTarifItemViewModelListSize = viewModelMobileOrderTarifItemViewModelList.size();
            }

            if (viewModelOptionItemViewModelList != null) {
                // read viewModel.optionItemViewModelList.size
                viewModelOptionItemViewModelListSize = viewModelOptionItemViewModelList.size();
            }

            if (viewModelTarifItemViewModelList != null) {
                // read viewModel.tarifItemViewModelList.size
                viewModelTarifItemViewModelListSize = viewModelTarifItemViewModelList.size();
            }

            if (viewModelDeliveryItemViewModelList != null) {
                // read viewModel.deliveriesItemViewModelList.size
                viewModelDeliveryItemViewModelListSize = viewModelDeliveryItemViewModelList.size();
            }

            if (viewModelPositionItemViewModelList != null) {
                // read viewModel.positionItemViewModelList.size
                viewModelPositionItemViewModelListSize = viewModelPositionItemViewModelList.size();
            }

                // read (viewModel.orderPositionsItemViewModelList.size) > (0)
                viewModelHasOrderPositions = (viewModelOrderPositionsItemViewModelListSize) > (0);

                // read (viewModel.contractsItemViewModelList.size) > (0)
                viewModelHasContracts = (viewModelContractsItemViewModelListSize) > (0);

                // read (viewModel.mobileOrderTarifItemViewModelList.size) > (0)
                viewModelHasMobileOrderTarifs = (viewModelMobileOrderTarifItemViewModelListSize) > (0);

                // read (viewModel.optionItemViewModelList.size) > (0)
                viewModelHasOptions = (viewModelOptionItemViewModelListSize) > (0);

                // read (viewModel.tarifItemViewModelList.size) > (0)
                viewModelHasTarifs = (viewModelTarifItemViewModelListSize) > (0);

                // read (viewModel.deliveriesItemViewModelList.size) > (0)
                viewModelHasDeliveries = (viewModelDeliveryItemViewModelListSize) > (0);

                // read (viewModel.positionItemViewModelList.size) > (0)
                viewModelHasPositions = (viewModelPositionItemViewModelListSize) > (0);

            // These branches record in the local dirtyFlags which side of each later OR the pass
            // takes; the bits go only into this local copy, never back into mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelHasOrderNumber) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelHasLogisticName) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelHasMobileOrderTarifs) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Second stage: each ternary is a plain OR, so hasMobileOrderTarifs ? true : hasTarifs is
        // true when either list has an item. Example: orderNumber "" and a non-empty orderDate
        // give hasOrderNumber false and hasOrderDate true, so their OR is true.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (viewModelHasMobileOrderTarifs) ? (true) : (viewModelHasTarifs)
                viewModelHasMobileOrderTarifsOrViewModelHasTarifs = (viewModelHasMobileOrderTarifs) ? (true) : (viewModelHasTarifs);

                // read (viewModelHasLogisticName) ? (true) : (viewModelHasLogisticAddress)
                viewModelHasLogisticAddressOrViewModelHasLogisticName = (viewModelHasLogisticName) ? (true) : (viewModelHasLogisticAddress);

                // read (viewModelHasOrderNumber) ? (true) : (viewModelHasOrderDate)
                viewModelHasOrderNumberOrViewModelHasOrderDate = (viewModelHasOrderNumber) ? (true) : (viewModelHasOrderDate);

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelHasMobileOrderTarifsOrViewModelHasTarifs) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelHasLogisticAddressOrViewModelHasLogisticName) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelHasOrderNumberOrViewModelHasOrderDate) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Third stage adds a third term to each chain: number or date or state date decides
        // mboundView7, name or address or city decides mboundView28, and mobile tarifs or tarifs
        // or options feeds the last OR.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (viewModelHasOrderNumberOrViewModelHasOrderDate) ? (true) : (viewModelHasStateDate)
                viewModelHasOrderNumberOrViewModelHasOrderDateOrViewModelHasStateDate = (viewModelHasOrderNumberOrViewModelHasOrderDate) ? (true) : (viewModelHasStateDate);

                // read (viewModelHasLogisticAddressOrViewModelHasLogisticName) ? (true) : (viewModelHasLogisticCity)
                viewModelHasLogisticCityOrViewModelHasLogisticAddressOrViewModelHasLogisticName = (viewModelHasLogisticAddressOrViewModelHasLogisticName) ? (true) : (viewModelHasLogisticCity);

                // read (viewModelHasMobileOrderTarifsOrViewModelHasTarifs) ? (true) : (viewModelHasOptions)
                viewModelHasTarifsOrViewModelHasOptions = (viewModelHasMobileOrderTarifsOrViewModelHasTarifs) ? (true) : (viewModelHasOptions);

            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelHasTarifsOrViewModelHasOptions) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // Fourth stage adds positions, giving the condition for orderDetailsInformationHeader: at
        // least one item in the mobile-tarif, tarif, option or position list. Example: tarifs 0
        // items, options 2, positions null give false, true, false, so the header shows.
        // Contracts, deliveries and order positions do not count.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (viewModelHasTarifsOrViewModelHasOptions) ? (true) : (viewModelHasPositions)
                viewModelHasTarifsOrViewModelHasOptionsOrViewModelHasPositions = (viewModelHasTarifsOrViewModelHasOptions) ? (true) : (viewModelHasPositions);
        }

        // Applies every value in one step; each RecyclerView receives the adapter just built by
        // its Adapters factory, replacing the one set on the previous pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView1 shows only when orderState is non-empty; the status text, color and
            // image below are written whether or not it is shown.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, viewModelHasOrderState);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView10, viewModelHasOrderDate);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView12, viewModelHasProvisioningDate);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView14, viewModelHasStateDate);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView18, viewModelHasTarifs);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView20, viewModelHasOptions);
            // This container uses the view model's own hasLogisticData flag, not anything derived
            // here, so it can be visible while name, address, city and date are all empty, or
            // hidden while some are set.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView24, viewModelHasLogisticData);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView25, viewModelHasLogisticDate);
            // logisticPrio is a raw boolean from the view model; mboundView27 has no derived
            // condition.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView27, viewModelLogisticPrio);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView28, viewModelHasLogisticCityOrViewModelHasLogisticAddressOrViewModelHasLogisticName);
            // mboundView7 follows the three-way OR from the third stage, while mboundView8 follows
            // the order number alone.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView7, viewModelHasOrderNumberOrViewModelHasOrderDateOrViewModelHasStateDate);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView8, viewModelHasOrderNumber);
            this.orderDetailsContracts.setAdapter(contractsListAdapter);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsContracts, viewModelHasContracts);
            this.orderDetailsDeliveries.setAdapter(deliveryListAdapter);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsDeliveries, viewModelHasDeliveries);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsInformationHeader, viewModelHasTarifsOrViewModelHasOptionsOrViewModelHasPositions);
            // Status text and color come from separate fields; stateColor is passed to
            // setTextColorFromResource, and with a null view model it is 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsItemStatus, viewModelOrderState);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextColorFromResource(this.orderDetailsItemStatus, viewModelStateColor);
            // The image resource and the image's visibility are independent: stateDrawableResource
            // is applied even when showStateDrawable is false.
            de.meldalio.android.customercenter.view.Adapters.imageSource(this.orderDetailsItemStatusImage, viewModelStateDrawableResource);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsItemStatusImage, viewModelShowStateDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsLogisticsAddressCity, viewModelLogisticCity);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsLogisticsAddressCity, viewModelHasLogisticCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsLogisticsAddressName, viewModelLogisticName);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsLogisticsAddressName, viewModelHasLogisticName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsLogisticsAddressStreet, viewModelLogisticAddress);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsLogisticsAddressStreet, viewModelHasLogisticAddress);
            // The logistics date text view gets text but no visibility of its own here; the
            // hasLogisticDate flag goes to mboundView25 instead.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsLogisticsDateValue, viewModelLogisticDate);
            this.orderDetailsMobileOrderPositions.setAdapter(orderPositionsListAdapter);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsMobileOrderPositions, viewModelHasOrderPositions);
            this.orderDetailsMobileOrderTarifDetails.setAdapter(mobileOrderTarifPositionsListAdapter);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsMobileOrderTarifDetails, viewModelHasMobileOrderTarifs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsName, viewModelOrderName);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsName, viewModelHasOrderName);
            this.orderDetailsOptionsDetails.setAdapter(optionListAdapter);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsOptionsDetails, viewModelHasOptions);
            // Like the logistics date, order date, order number, provisioning date and state date
            // get text only; their flags hasOrderDate, hasOrderNumber, hasProvisioningDate and
            // hasStateDate go to mboundView10, mboundView8, mboundView12 and mboundView14.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsOrderDate, viewModelOrderDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsOrderNumber, viewModelOrderNumber);
            this.orderDetailsPositions.setAdapter(positionList);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsPositions, viewModelHasPositions);
            // The product-positions header and the position list share hasPositions, so both are
            // shown or hidden together.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsProductPositionsHeaderText, viewModelHasPositions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsProvisioningDate, viewModelProvisioningDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsStateDate, viewModelStateDate);
            this.orderDetailsTarifDetails.setAdapter(tarifListAdapter);
            // The tarif list and mboundView18 both use hasTarifs, while mobile-order tarifs have
            // their own list and flag and affect only the header chain.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsTarifDetails, viewModelHasTarifs);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
