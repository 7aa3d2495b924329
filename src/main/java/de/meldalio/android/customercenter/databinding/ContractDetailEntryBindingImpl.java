/*
 * Shows one name and value row. setName and setValue store a string, set a dirty bit and request a
 * rebind. executeBindings then writes the dirty strings to the two text views and sets the root's
 * visibility from StringUtils.notEmpty of the value through CustomizedSetters.setIsVisible. No
 * observable fields are used, so onFieldChange never reports a change.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.CustomizedSetters;

public class ContractDetailEntryBindingImpl extends ContractDetailEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings gets null
        // for both tables.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ContractDetailEntryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root RelativeLayout, 1 the name view and 2 the
        // value view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContractDetailEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange just returns
        // false.
        super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.contractDetailEntryName.setTag(null);
        this.contractDetailEntryValue.setTag(null);
        this.listCardConsumptionHeader.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which masks 0x6 and 0x5 both include, so the first pass writes both texts
        // and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 goes to setValue and 2 to setName, the same ids those setters notify. Other ids
        // return false, and a non-String value fails at the cast.
        if (22 == variableId) {
            setValue((String) variable);
        }
        else if (2 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls only under mask 0x6. A new value refreshes the value text and the row
     * visibility but leaves the name alone.
     */
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x1 falls only under mask 0x5, so only the name text is rewritten.
     */
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: if setName and setValue both run before a pass, the flags are 0x3. Both 0x3 &
        // 0x6 and 0x3 & 0x5 are nonzero, so one pass updates both texts and the visibility.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean valueNotEmpty = false;
        java.lang.String name = this.mName;
        java.lang.String value = this.mValue;

        // notEmpty is evaluated under the same mask that applies its result, so the visibility
        // always follows the value written in the same pass.
        if ((dirtyFlags & 0x6L) != 0) {
                // read StringUtils.notEmpty(value)
                valueNotEmpty = StringUtils.notEmpty(value);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.contractDetailEntryValue, value);
            CustomizedSetters.setIsVisible(this.listCardConsumptionHeader, valueNotEmpty);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.contractDetailEntryName, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): value
        flag 2 (0x4L): null
    flag mapping end*/
}
