/*
 * Binds one delivery entry of an order's details to a list-item layout. It shows the delivery
 * header, delivery number and product text, toggles the delivery, product, return and tracking
 * sections, and forwards taps on the return and tracking buttons to the item model. setItemModel
 * stores the model and sets a dirty bit, and requestRebind schedules executeBindings, which reads
 * the model's fields once and pushes them to the views. Bit 0x1 marks a changed item model and bit
 * 0x2 a full invalidation. Both bits are read and written only while synchronized on the binding,
 * and both are cleared together when a pass starts.
 */
package de.meldalio.android.customercenter.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.view.CustomizedSetters;

public class OrdersDetailsDeliveryListItemBindingImpl extends OrdersDetailsDeliveryListItemBinding  {

    /**
     * No included sub-layouts, so the mapping step gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no bound expressions, mapped to binding slots 9 and 10 so the
     * constructor can hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.order_details_deliveries_delivery_key, 9);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.order_details_deliveries_products_key, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomButton mboundView8;
    // variables
    private OnClickListenerImpl mItemModelOnOpenReturnPortalAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mItemModelOnTrackOrderClickedAndroidViewViewOnClickListener;

    public OrdersDetailsDeliveryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, are filled by walking the view tree, and the private
        // constructor picks views out by index, so this count must be at least the highest index
        // used plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OrdersDetailsDeliveryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find the views, leaving
        // the views' tags unused.
        this.marketingCardPage.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[8];
        this.mboundView8.setTag(null);
        this.orderDetailsDeliveriesDeliveryText.setTag(null);
        this.orderDetailsDeliveriesProductsText.setTag(null);
        this.orderDetailsDeliveriesTrackOrder.setTag(null);
        this.orderDetailsDeliveryHeader.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // pass, so the views start out in the null-model state until an item model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set; executeBindings tests the mask 0x3, so
                // either this bit or the item-model bit triggers the same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a scheduled pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the item model's variable id; any other id is ignored and reported as false, so
        // the caller can tell it was not handled.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsDeliveryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsDeliveryItemViewModel ItemModel) {
        // The reference is stored before the dirty bit is set, so the pass scheduled below reads
        // the new model.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setItemModel call during a running pass sets a
        // fresh bit and gets its own rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemModelIsReturnPossible = false;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsDeliveryItemViewModel itemModel = mItemModel;
        java.lang.String itemModelDeliveryHeader = null;
        boolean javaLangStringItemModelDeliveryNumberIsEmpty = false;
        java.lang.String itemModelTrackingLink = null;
        boolean itemModelTrackingLinkNotEmpty = false;
        java.lang.String itemModelDeliveryNumber = null;
        java.lang.String itemModelProductString = null;
        boolean itemModelProductStringIsEmpty = false;

        // Both checks test the same mask 0x3, so the reads and the view updates run on every pass
        // started by invalidateAll or setItemModel.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and every flag false, so all toggled
                // sections are hidden and all texts are cleared.
                if (itemModel != null) {
                    // read itemModel.isReturnPossible
                    itemModelIsReturnPossible = itemModel.isReturnPossible;
                    // read itemModel.deliveryHeader
                    itemModelDeliveryHeader = itemModel.deliveryHeader;
                    // read itemModel.trackingLink
                    itemModelTrackingLink = itemModel.trackingLink;
                    // read itemModel.deliveryNumber
                    itemModelDeliveryNumber = itemModel.deliveryNumber;
                    // read itemModel.productString
                    itemModelProductString = itemModel.productString;


                    // read !TextUtils.isEmpty(itemModel.deliveryNumber)
                    javaLangStringItemModelDeliveryNumberIsEmpty = !TextUtils.isEmpty(itemModelDeliveryNumber);
                    // read !TextUtils.isEmpty(itemModel.productString)
                    itemModelProductStringIsEmpty = !TextUtils.isEmpty(itemModelProductString);
                    // read !TextUtils.isEmpty(itemModel.trackingLink)
                    itemModelTrackingLinkNotEmpty = !TextUtils.isEmpty(itemModelTrackingLink);
                }

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text flag holds !TextUtils.isEmpty of its value; for example, a deliveryNumber
            // of "" gives false and hides both the frame in slot 2 and the delivery text.
            CustomizedSetters.setIsVisible(this.mboundView2, javaLangStringItemModelDeliveryNumberIsEmpty);
            CustomizedSetters.setIsVisible(this.mboundView4, itemModelProductStringIsEmpty);
            // The return section follows isReturnPossible directly, with no text check.
            CustomizedSetters.setIsVisible(this.mboundView7, itemModelIsReturnPossible);
            // The listener object is created once and reused across passes; setValue returns null
            // for a null model, so the button's listener is removed instead of pointing at no
            // model.
            this.mboundView8.setOnClickListener(((mItemModelOnOpenReturnPortalAndroidViewViewOnClickListener == null) ? (mItemModelOnOpenReturnPortalAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemModelOnOpenReturnPortalAndroidViewViewOnClickListener).setValue(itemModel));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsDeliveriesDeliveryText, itemModelDeliveryNumber);
            CustomizedSetters.setIsVisible(this.orderDetailsDeliveriesDeliveryText, javaLangStringItemModelDeliveryNumberIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsDeliveriesProductsText, itemModelProductString);
            CustomizedSetters.setIsVisible(this.orderDetailsDeliveriesProductsText, itemModelProductStringIsEmpty);
            this.orderDetailsDeliveriesTrackOrder.setOnClickListener(((mItemModelOnTrackOrderClickedAndroidViewViewOnClickListener == null) ? (mItemModelOnTrackOrderClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mItemModelOnTrackOrderClickedAndroidViewViewOnClickListener).setValue(itemModel));
            // The tracking button is hidden for a null or empty trackingLink, yet its listener is
            // still attached whenever the model is non-null.
            CustomizedSetters.setIsVisible(this.orderDetailsDeliveriesTrackOrder, itemModelTrackingLinkNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsDeliveryHeader, itemModelDeliveryHeader);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that handles the tap; it is replaced on every binding pass.
         */
        private de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsDeliveryItemViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsDeliveryItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the listener in the same
            // expression.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue returned this, so value was non-null at
            // that moment.
            value.onOpenReturnPortal(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but taps go to onTrackOrderClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsDeliveryItemViewModel value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsDeliveryItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onTrackOrderClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
