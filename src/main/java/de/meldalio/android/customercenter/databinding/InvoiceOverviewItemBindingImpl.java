/*
 * Binds one invoice list row to an InvoiceOverviewListAdapterItem. The item's getDatum, getTyp and
 * getBetrag strings go into three text views, a click on the row root is forwarded to the item's
 * onClick, and two fixed drawables are set on the icon and arrow images. Setting the item marks
 * dirty bit 0x1, and invalidateAll marks bit 0x2; both request a rebind. executeBindings later
 * snapshots the bits and updates only the views those bits cover. The dirty bits are the shared
 * state, and every read or write of them synchronizes on the binding.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class InvoiceOverviewItemBindingImpl extends InvoiceOverviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the divider is located by its resource id, at slot 6 of the seven-slot array that
        // mapBindings fills. Slots 0 to 5 are found through their binding tags, which is why the
        // constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private de.meldalio.android.customercenter.databinding.InvoiceOverviewItemBindingImpl.OnClickListenerImpl mInvoiceOverviewItemViewModelOnClickAndroidViewViewOnClickListener;

    public InvoiceOverviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a 7-entry array whose indices match the casts in the
        // private constructor; there are no included layouts, so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InvoiceOverviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this layout observes no observable fields,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags once mapping is done, and setRootTag then links the root view
        // back to this binding.
        this.mboundView0.setTag(null);
        this.viewInvoiceOverviewItemArrowImage.setTag(null);
        this.viewInvoiceOverviewItemDate.setTag(null);
        this.viewInvoiceOverviewItemIcon.setTag(null);
        this.viewInvoiceOverviewItemType.setTag(null);
        this.viewInvoiceOverviewItemValue.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass sets the drawables even before any item has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: bit 0x2 alone makes executeBindings refresh
                // both the item-driven views (mask 0x3) and the drawables (mask 0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still queued; the read uses the same lock as every
            // writer of the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted; any other id returns false so the caller learns the
        // variable does not belong to this layout. A wrong object type for id 36 fails at the cast
        // with ClassCastException.
        if (36 == variableId) {
            setInvoiceOverviewItemViewModel((de.meldalio.android.customercenter.invoices.view.InvoiceOverviewListAdapterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInvoiceOverviewItemViewModel(@Nullable de.meldalio.android.customercenter.invoices.view.InvoiceOverviewListAdapterItem InvoiceOverviewItemViewModel) {
        this.mInvoiceOverviewItemViewModel = InvoiceOverviewItemViewModel;
        synchronized(this) {
            // ORs in bit 0x1 without clearing others, so a pending full invalidation (0x2)
            // survives and both are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        // A null item is allowed; on the next pass it clears the row's texts and detaches the
        // click listener.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setInvoiceOverviewItemViewModel and
        // invalidateAll can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter running while views are updated sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String invoiceOverviewItemViewModelBetrag = null;
        java.lang.String invoiceOverviewItemViewModelDatum = null;
        de.meldalio.android.customercenter.databinding.InvoiceOverviewItemBindingImpl.OnClickListenerImpl invoiceOverviewItemViewModelOnClickAndroidViewViewOnClickListener = null;
        de.meldalio.android.customercenter.invoices.view.InvoiceOverviewListAdapterItem invoiceOverviewItemViewModel = mInvoiceOverviewItemViewModel;
        java.lang.String invoiceOverviewItemViewModelTyp = null;

        // Mask 0x3 covers a new item (0x1) or full invalidation (0x2). Example: after only
        // setInvoiceOverviewItemViewModel, dirty is 0x1, so this branch runs but the 0x2 drawable
        // branch below does not.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all four locals stay null, so setText receives null for each
                // text and setOnClickListener receives null.
                if (invoiceOverviewItemViewModel != null) {
                    // read invoiceOverviewItemViewModel.betrag
                    invoiceOverviewItemViewModelBetrag = invoiceOverviewItemViewModel.getBetrag();
                    // read invoiceOverviewItemViewModel.datum
                    invoiceOverviewItemViewModelDatum = invoiceOverviewItemViewModel.getDatum();
                    // read invoiceOverviewItemViewModel::onClick
                    if ((mInvoiceOverviewItemViewModelOnClickAndroidViewViewOnClickListener == null)) {
                        // One listener instance is created lazily and reused across rebinds; only
                        // its target item is swapped.
                        mInvoiceOverviewItemViewModelOnClickAndroidViewViewOnClickListener = new de.meldalio.android.customercenter.databinding.InvoiceOverviewItemBindingImpl.OnClickListenerImpl();
                    }
                    // setValue returns the listener itself for a non-null item and null only for a
                    // null item, which this branch never passes.
                    invoiceOverviewItemViewModelOnClickAndroidViewViewOnClickListener = mInvoiceOverviewItemViewModelOnClickAndroidViewViewOnClickListener.setValue(invoiceOverviewItemViewModel);
                    // read invoiceOverviewItemViewModel.typ
                    invoiceOverviewItemViewModelTyp = invoiceOverviewItemViewModel.getTyp();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(invoiceOverviewItemViewModelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewInvoiceOverviewItemDate, invoiceOverviewItemViewModelDatum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewInvoiceOverviewItemType, invoiceOverviewItemViewModelTyp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewInvoiceOverviewItemValue, invoiceOverviewItemViewModelBetrag);
        }
        // Drawables are loaded only on full invalidation because they do not depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.viewInvoiceOverviewItemArrowImage, getDrawableFromResource(viewInvoiceOverviewItemArrowImage, R.drawable.ic_application_item_button_icon));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.viewInvoiceOverviewItemIcon, getDrawableFromResource(viewInvoiceOverviewItemIcon, R.drawable.ic_invoice_overview_list_item));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Item that clicks are forwarded to; replaced on each rebind through setValue.
         */
        private de.meldalio.android.customercenter.invoices.view.InvoiceOverviewListAdapterItem value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.invoices.view.InvoiceOverviewListAdapterItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the current item's onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoiceOverviewItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
