/*
 * Fills a voucher number list item from a ContractType. The contract's displayPhoneNumber goes
 * into the text view, and a click on the item area calls the listener's selectContract with the
 * contract. Neither variable is observable, so changes arrive only through the two setters. Each
 * setter sets a bit in mDirtyFlags (0x1 contract, 0x2 listener, 0x4 full invalidation) before
 * executeBindings applies it. The click path reads both fields when the click happens, so a new
 * listener takes effect without any view update.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.VoucherRechargeSelectContractEventListener;

public class ViewVoucherSelectNumberItemBindingImpl extends ViewVoucherSelectNumberItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon has an id but no bound value, so it is mapped by id into slot 3, after slots 0
        // to 2 taken by bound views.
        sViewsWithIds.put(R.id.my_services_item_icon, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback94;

    public ViewVoucherSelectNumberItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewVoucherSelectNumberItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (TelekomTextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myServicesItemArea.setTag(null);
        this.myServicesItemText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both masks used in executeBindings, 0x4 and 0x5. The first pass
            // therefore sets the text and attaches the click callback.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 16 and 48 are the ids the setters pass to notifyPropertyChanged. Any other id is
        // reported back as not set.
        if (16 == variableId) {
            setContract((ContractType) variable);
        } else if (48 == variableId) {
            setItemClickListener((VoucherRechargeSelectContractEventListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContract(@Nullable ContractType Contract) {
        this.mContract = Contract;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setItemClickListener(@Nullable VoucherRechargeSelectContractEventListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            // No view depends on the listener, so bit 0x2 matches no mask in executeBindings. The
            // click path picks up the new listener on its own.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType contract = mContract;
        java.lang.String contractDisplayPhoneNumber = null;
        de.meldalio.android.customercenter.view.VoucherRechargeSelectContractEventListener itemClickListener = mItemClickListener;

        // 0x5 means the contract changed or everything was invalidated. A null contract writes
        // null text into the item.
        if ((dirtyFlags & 0x5L) != 0) {


            if (contract != null) {
                // read contract.displayPhoneNumber
                contractDisplayPhoneNumber = contract.displayPhoneNumber;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation, because the callback object never changes and
            // reads the current fields when clicked.
            this.myServicesItemArea.setOnClickListener(mCallback94);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myServicesItemText, contractDisplayPhoneNumber);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // contract
        de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType contract = mContract;
        // itemClickListener
        de.meldalio.android.customercenter.view.VoucherRechargeSelectContractEventListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;


        // A click with no listener set does nothing. With a listener, selectContract is called
        // even when the contract is null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.selectContract(contract);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
