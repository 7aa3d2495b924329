/*
 * Binds a tariff row: after setItemModel or invalidateAll marks mDirtyFlags, executeBindings
 * copies tariffDisplayName into orderDetailsTarifInfoText and tarifOptionText into
 * orderDetailsTarifOptionKey. It shows the option key only while that text is non-empty. The
 * constructor maps three slots once, the root plus two text views, and ends with invalidateAll so
 * the first bind covers everything.
 */
package de.meldalio.android.customercenter.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsTarifItemViewModel;

public class OrdersDetailsTarifListItemBindingImpl extends OrdersDetailsTarifListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    public OrdersDetailsTarifListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the option key and 2 the info text, as the
        // constructor's casts show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrdersDetailsTarifListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to orderDetailsTarifInfoText and slot 1 to orderDetailsTarifOptionKey,
        // matching the superclass parameter order; swapping them would put the display name in the
        // option view.
        super(bindingComponent, root, 0
                , (TelekomTextView) bindings[2]
                , (TelekomTextView) bindings[1]
        );
        // initialize
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDetailsTarifInfoText.setTag(null);
        this.orderDetailsTarifOptionKey.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, replacing the all-ones start value with flag 1, which
            // the 0x3 mask in executeBindings still matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 41 is handled; other ids return false and change nothing.
        boolean variableSet = true;
        // 41 is the binding id of itemModel
        if (41 == variableId) {
            setItemModel((OrderDetailsTarifItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable OrderDetailsTarifItemViewModel ItemModel) {
        // Stores the model before setting flag 0, so the next executeBindings reads it; then
        // notifies property 41 and schedules the rebind.
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under one lock keeps a concurrent setItemModel from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tarifOptionVisible = false;
        OrderDetailsTarifItemViewModel itemModel = mItemModel;
        java.lang.String itemModelTarifOptionText = null;
        java.lang.String tariffDisplayName = null;
        boolean tarifOptionTextEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null; isEmpty(null) is true, so the option
                // key is hidden and both texts are cleared.
                if (itemModel != null) {
                    // read itemModel.tarifOptionText
                    itemModelTarifOptionText = itemModel.tarifOptionText;
                    // read itemModel.tariffDisplayName
                    tariffDisplayName = itemModel.tariffDisplayName;
                }


                // read TextUtils.isEmpty(itemModel.tarifOptionText)
                tarifOptionTextEmpty = TextUtils.isEmpty(itemModelTarifOptionText);
            // read !TextUtils.isEmpty(itemModel.tarifOptionText)
            tarifOptionVisible = !tarifOptionTextEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The display name is set with no emptiness check, and the visibility of its view is
            // not touched here.
            TextViewBindingAdapter.setText(this.orderDetailsTarifInfoText, tariffDisplayName);
            TextViewBindingAdapter.setText(this.orderDetailsTarifOptionKey, itemModelTarifOptionText);
            // Example: tarifOptionText "" or null gives tarifOptionVisible false and hides the
            // key; "A" shows it with that text.
            CustomizedSetters.setIsVisible(this.orderDetailsTarifOptionKey, tarifOptionVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
