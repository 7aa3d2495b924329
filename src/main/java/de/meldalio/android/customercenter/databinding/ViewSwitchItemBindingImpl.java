/*
 * Binds one switch row: a label shows an item's title, a switch shows the item's checked flag and
 * writes changes back to it, and a click on the switch reports the item's key and checked state to
 * an event handler. Each setter stores its variable, sets that variable's dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits and pushes only the affected values into
 * the views. The item and the handler are read again when a click happens, so a handler set after
 * the last bind is still used.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ViewSwitchItemBindingImpl extends ViewSwitchItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Runs whenever the switch's checked state changes and copies it into item.checked. With no
     * item set, the change exists only in the view. executeBindings installs it once, together
     * with the click listener.
     */
    private androidx.databinding.InverseBindingListener optionSwitchCheckedandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.checked
            boolean callbackArg_0 = viewSwitchItemOptionSwitch.isChecked();
            // localize variables for thread safety
            // item
            de.meldalio.android.customercenter.view.CheckBoxListItemModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.checked = callbackArg_0;
            }
        }
    };
    // 1 << 0 - item
    // 1 << 1 - eventHandler
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewSwitchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three tagged views into slot 0 (root layout), slot 1 (label) and
        // slot 2 (switch). There are no included layouts and no views located only by id, so both
        // static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewSwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that located the views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.viewSwitchItemLabel.setTag(null);
        this.viewSwitchItemOptionSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 on its own selects every branch in
                // executeBindings. Example: 0x4 & 0x5 = 0x4 and 0x4 & 0x4 = 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x2, which executeBindings
            // never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 19 and 42 are accepted. Any other id changes nothing and returns false. A value
        // of the wrong type makes the cast throw ClassCastException.
        if (19 == variableId) {
            setItem((de.meldalio.android.customercenter.view.CheckBoxListItemModel) variable);
        }
        else if (42 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable de.meldalio.android.customercenter.view.CheckBoxListItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setEventHandler(@Nullable de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 makes hasPendingBindings true but triggers no view update, because the
            // handler is read only inside the click callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a setter that runs during
            // this pass adds its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemChecked = false;
        de.meldalio.android.customercenter.view.CheckBoxListItemModel item = mItem;
        de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler eventHandler = mEventHandler;
        java.lang.String itemTitle = null;

        // Item fields are read only when the item bit or the full-rebind bit is set. A null item
        // leaves the title null and checked false, so the label gets a null title and the switch
        // is set unchecked.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.checked
                    itemChecked = item.checked;
                }
        }
        // Example: after setItem alone the flags are 0x1. Since 0x1 & 0x5 = 0x1, the text and
        // checked state refresh; since 0x1 & 0x4 = 0, the listeners are not installed again.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewSwitchItemLabel, itemTitle);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.viewSwitchItemOptionSwitch, itemChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.viewSwitchItemOptionSwitch.setOnClickListener(mCallback2);
            // Null is passed as the plain checked-change listener and the inverse listener as the
            // attribute-changed listener. As a result, only the write-back into item.checked
            // observes toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.viewSwitchItemOptionSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, optionSwitchCheckedandroidCheckedAttrChanged);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item.key
        java.lang.String viewModelItemKey = null;
        // eventHandler != null
        boolean viewModelJavaLangObjectNull = false;
        // item.checked
        boolean viewModelItemChecked = false;
        // item != null
        boolean viewModelItemJavaLangObjectNull = false;
        // eventHandler
        de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler viewModel = mEventHandler;
        // item
        de.meldalio.android.customercenter.view.CheckBoxListItemModel viewModelItem_1 = mItem;

        // Nothing is reported unless both the handler and the item are set. CompoundButton toggles
        // its state before it dispatches the click, so the inverse listener has already updated
        // item.checked and the handler receives the new state.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelItemJavaLangObjectNull = (viewModelItem_1) != (null);
            if (viewModelItemJavaLangObjectNull) {

                viewModelItemKey = viewModelItem_1.key;
                viewModelItemChecked = viewModelItem_1.checked;

                viewModel.checked(viewModelItemKey, viewModelItemChecked);
            }
        }
    }
}
