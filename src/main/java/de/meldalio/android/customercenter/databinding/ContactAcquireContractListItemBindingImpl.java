/*
 * Binds one contract list row to its item view model: the display name and phone number observable
 * fields feed two text views, and the model's contract click handler is wired to the click area.
 * Setting the item model, or a change in either observed field, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * whose masks match. Bit 0x1 is the phone number field, 0x2 the display name field, 0x4 the item
 * model itself and 0x8 the full invalidation.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactAcquireContractItemViewModel;

@SuppressWarnings("unchecked")
public class ContactAcquireContractListItemBindingImpl extends ContactAcquireContractListItemBinding {

    /**
     * Both stay null because the row has no included layouts and no views looked up by id alone;
     * every view is found by its binding slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView2;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView3;
    // variables
    @Nullable
    private OnClickListenerImpl mItemModelOnContractClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding reports pending work from the start; the
     * constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ContactAcquireContractListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: 0 is the root layout, 1 the click area, and 2 and 3
        // the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactAcquireContractListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, slot 0 for the phone number and slot 1 for the
        // display name, which onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            );
        this.contactAcquireClickArea.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xf, 0xc, 0xd, 0xe), so a
                // full invalidation rebinds the listener and both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the item model's variable id; any other id leaves the binding unchanged and
        // returns false.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactAcquireContractItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactAcquireContractItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // 0x4 is in 0xc, 0xd and 0xe, so a new model rewires the click listener, re-registers
            // both observed fields and refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The localFieldId equals the slot that executeBindings passed to
                // updateRegistration for that field.
                return onChangeItemModelContractPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemModelContractDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelContractPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ItemModelContractPhoneNumber, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks the row dirty; any other id
        // returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelContractDisplayName(androidx.databinding.ObservableField<java.lang.String> ItemModelContractDisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelContractPhoneNumberGet = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactAcquireContractItemViewModel itemModel = mItemModel;
        OnClickListenerImpl itemModelOnContractClickAndroidViewViewOnClickListener = null;
        java.lang.String itemModelContractDisplayNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelContractPhoneNumber = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelContractDisplayName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null model the listener local stays null, and the click area's
                    // listener is cleared below.
                    if (itemModel != null) {
                        // read itemModel::onContractClick
                        itemModelOnContractClickAndroidViewViewOnClickListener = (((mItemModelOnContractClickAndroidViewViewOnClickListener == null) ? (mItemModelOnContractClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemModelOnContractClickAndroidViewViewOnClickListener).setValue(itemModel));
                    }
            }
            // 0xd covers the phone number, the model and the full invalidation. For example, a
            // phone number update sets only 0x1, which matches 0xd but neither 0xc nor 0xe, so
            // only mboundView3 is updated.
            if ((dirtyFlags & 0xdL) != 0) {


                    if (itemModel != null) {
                        // read itemModel.contractPhoneNumber
                        itemModelContractPhoneNumber = itemModel.contractPhoneNumber;
                    }
                    // updateRegistration stops observing whatever was in slot 0 and observes the
                    // new field; a null field just leaves the slot empty.
                    updateRegistration(0, itemModelContractPhoneNumber);


                    if (itemModelContractPhoneNumber != null) {
                        // read itemModel.contractPhoneNumber.get()
                        itemModelContractPhoneNumberGet = itemModelContractPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (itemModel != null) {
                        // read itemModel.contractDisplayName
                        itemModelContractDisplayName = itemModel.contractDisplayName;
                    }
                    // Registering slot 1 is what routes later display name changes to
                    // onChangeItemModelContractDisplayName.
                    updateRegistration(1, itemModelContractDisplayName);


                    if (itemModelContractDisplayName != null) {
                        // read itemModel.contractDisplayName.get()
                        itemModelContractDisplayNameGet = itemModelContractDisplayName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.contactAcquireClickArea.setOnClickListener(itemModelOnContractClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or null field leaves the text null, which clears the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemModelContractDisplayNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemModelContractPhoneNumberGet);
        }
    }
    /**
     * Forwards clicks to the view model it holds. The same instance is reused across rebinds with
     * only its target swapped, and setValue returns null for a null model so no listener is
     * installed.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ContactAcquireContractItemViewModel value;
        public OnClickListenerImpl setValue(ContactAcquireContractItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onContractClick(arg0);
        }
    }
}
