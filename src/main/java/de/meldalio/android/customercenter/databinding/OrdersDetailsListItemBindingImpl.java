/*
 * Fills the order details row from its item model: the title text, the state text, and the state
 * view's visibility, which depends on whether the state is non-empty. Only setItemModel and
 * invalidateAll mark the binding dirty. executeBindings reads the model's title and state fields
 * once per pass. No observable is watched, so changing those fields on the same model object does
 * not update the row until the model is set again or the binding is invalidated.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsItemViewModel;

public class OrdersDetailsListItemBindingImpl extends OrdersDetailsListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OrdersDetailsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root layout and the two text views, matching the casts in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrdersDetailsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is registered for change callbacks, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDetailsListItemState.setTag(null);
        this.orderDetailsListItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough for a full refresh because both binding branches test mask 0x3,
                // which includes it.
                mDirtyFlags = 0x2L;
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
        // Only id 56 is accepted, the same id setItemModel reports to notifyPropertyChanged; any
        // other id returns false without change.
        if (56 == variableId) {
            setItemModel((OrderDetailsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable OrderDetailsItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x1 also meets mask 0x3, so a new model, even null, redoes all three view
            // updates on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change can reach this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setItemModel call during binding schedule
            // a new pass.
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsItemViewModel itemModel = mItemModel;
        int itemModelStateLength = 0;
        java.lang.String itemModelTitle = null;
        java.lang.String itemModelState = null;
        boolean itemModelStateLengthGreaterThan0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null model leaves title and state null, so both texts are cleared and the state
            // view is hidden.
            if (itemModel != null) {
                // read itemModel.title
                itemModelTitle = itemModel.title;
                // read itemModel.state
                itemModelState = itemModel.state;
            }

                // read (itemModel.state) != (null) ? (itemModel.state.length) : (0)
                itemModelStateLength = ((itemModelState) != (null)) ? (itemModelState.length()) : (0);
                // read (itemModel.state.length) > (0)
                itemModelStateLengthGreaterThan0 = (itemModelStateLength) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The state text is set even when the view gets hidden, so the hidden view never keeps
            // an older model's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsListItemState, itemModelState);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsListItemState, itemModelStateLengthGreaterThan0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsListItemTitle, itemModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
