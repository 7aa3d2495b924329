/*
 * Binds one invoice dropdown header row: two text views show an item's number and account, the
 * root layout's background and visibility and a chevron image's rotation and visibility follow a
 * dropdown view model, and a click on the root goes to the item. Setters and observable callbacks
 * only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits, re-reads only the values they cover, re-registers the observables it read and pushes the
 * results into the views. The flag mapping at the end of the class names each bit, and every
 * access to mDirtyFlags is under the instance lock.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.generated.callback.OnClickListener;
import de.meldalio.android.customercenter.invoices.view.InvoiceOverviewDropdownItem;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoiceDropdownViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CustomizedSetters;

public class InvoiceDropdownTopItemBindingImpl extends InvoiceDropdownTopItemBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no extra id-only views, so mapBindings supplies every bound view
     * this class uses.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * Chevron image at binding index 3; its rotation follows the expanded state and its visibility
     * follows dropdownAvailable.
     */
    private final ImageView mboundView3;
    // listeners
    private final View.OnClickListener mCallback31;

    /**
     * mapBindings collects the layout's 4 bound views into an array indexed 0 to 3, which the
     * private constructor then casts.
     */
    public InvoiceDropdownTopItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InvoiceDropdownTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable registration slots, 0 to 4, matching the cases in
        // onFieldChange; indices 2 and 1 are the two text views kept by the base class, 0 is the
        // root layout and 3 the chevron.
        super(bindingComponent, root, 5
            , (TelekomTextView) bindings[2]
            , (TelekomTextView) bindings[1]
            );
        // Each bound view's tag is cleared once the view has been found; setRootTag then links the
        // root back to this binding.
        this.invoiceDropdownAccount.setTag(null);
        this.invoiceDropdownNumber.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        // Runs last because the first rebind needs the views and mCallback31 assigned above; it
        // also replaces the all-ones initial flag value with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces every pending bit with flag 7 alone; each mask in executeBindings
                // (0xa8, 0xb0, 0xc1, 0xc2, 0xc4, 0x80) includes 0x80, so every value is recomputed
                // and the click listener is reattached.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Entry point for setting a variable by id: 37 goes to the item model and 23 to the
        // dropdown model. Any other id returns false so the caller knows it was not taken, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (37 == variableId) {
            setItemViewModel((InvoiceOverviewDropdownItem) variable);
        }
        else if (23 == variableId) {
            setViewModel((InvoiceDropdownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(InvoiceOverviewDropdownItem ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Flag 5 (0x20) is in masks 0xa8 and 0xb0, so both text views are re-read from the new
            // item on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setViewModel(InvoiceDropdownViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 6 (0x40) is in masks 0xc1, 0xc2 and 0xc4, so a new dropdown model refreshes the
            // background, the rotation and both visibilities together.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 to 2 are
        // the dropdown model's booleans, and 3 and 4 are the item's strings. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDropdownExpanded((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDropdownAvailable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelDropdownVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemViewModelNumber((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelAccount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDropdownExpanded(ObservableBoolean ViewModelDropdownExpanded, int fieldId) {
        // Only fieldId 0, which an observable reports when its whole value changes, is handled;
        // returning true lets the base class schedule the rebind that applies flag 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropdownAvailable(ObservableBoolean ViewModelDropdownAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 1 feeds only mask 0xc2, so a change re-reads availability and updates
                    // nothing but the chevron's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDropdownVisible(ObservableBoolean ViewModelDropdownVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 2 feeds mask 0xc4, which only updates the root row's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelNumber(ObservableField<String> ItemViewModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 3 is in mask 0xa8, so only the number text is updated.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelAccount(ObservableField<String> ItemViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 4 is in mask 0xb0, so only the account text is updated.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and cleared in one locked step, so a change that arrives
        // while the views are being updated sets fresh bits and causes another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at null, false or 0, and those defaults reach the views when a model
        // or observable is missing: a null item leaves both texts null, and a null dropdown model
        // gives a 90 degree chevron, a white background and false for both visibility setters.
        String stringValueOfItemViewModelAccountGet = null;
        InvoiceOverviewDropdownItem itemViewModel = mItemViewModel;
        ObservableField<String> itemViewModelNumber = null;
        ObservableField<String> itemViewModelAccount = null;
        ObservableBoolean viewModelDropdownExpanded = null;
        ObservableBoolean viewModelDropdownAvailable = null;
        ObservableBoolean viewModelDropdownVisible = null;
        int backgroundColor = 0;
        int chevronRotation = 0;
        boolean viewModelDropdownVisibleGet = false;
        String stringValueOfItemViewModelNumberGet = null;
        boolean viewModelDropdownAvailableGet = false;
        boolean viewModelDropdownExpandedGet = false;
        InvoiceDropdownViewModel viewModel = mViewModel;

        // 0xb8 is the union of the two item masks below: 0xa8 = invalidate-all 0x80 | item 0x20 |
        // number 0x8, and 0xb0 = 0x80 | 0x20 | account 0x10. For example, a number change (0x8)
        // enters only the first inner block.
        if ((dirtyFlags & 0xb8L) != 0) {
                if ((dirtyFlags & 0xa8L) != 0) {
                        if (itemViewModel != null) {
                            // read itemViewModel.number
                            itemViewModelNumber = itemViewModel.getNumber();
                        }
                        // Slot 3 is pointed at the current number field, or cleared when it is
                        // null, so later changes to this field, and not to a previous item's
                        // field, reach onFieldChange.
                        updateRegistration(3, itemViewModelNumber);
                        if (itemViewModelNumber != null) {
                            // read itemViewModel.number.get()
                            stringValueOfItemViewModelNumberGet = itemViewModelNumber.get();
                        }
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                        if (itemViewModel != null) {
                            // read itemViewModel.account
                            itemViewModelAccount = itemViewModel.getAccount();
                        }
                        updateRegistration(4, itemViewModelAccount);
                        if (itemViewModelAccount != null) {
                            // read itemViewModel.account.get()
                            stringValueOfItemViewModelAccountGet = itemViewModelAccount.get();
                        }
                }
        }
        // 0xc7 joins the three dropdown masks, each of which is 0x80 | 0x40 plus its own flag: 0x1
        // for expanded, 0x2 for available, 0x4 for visible.
        if ((dirtyFlags & 0xc7L) != 0) {
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dropdownExpanded
                            viewModelDropdownExpanded = viewModel.getDropdownExpanded();
                        }
                        updateRegistration(0, viewModelDropdownExpanded);
                        if (viewModelDropdownExpanded != null) {
                            // read viewModel.dropdownExpanded.get()
                            viewModelDropdownExpandedGet = viewModelDropdownExpanded.get();
                        }
                    // When expanded, the chevron turns to -90 degrees on the gray background; when
                    // collapsed it turns to +90 on white, which is also the result when the model
                    // or its field is null.
                    if(viewModelDropdownExpandedGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                        // read viewModel.dropdownExpanded.get() ? -90 : 90
                        chevronRotation = viewModelDropdownExpandedGet ? -90 : 90;
                        // read viewModel.dropdownExpanded.get() ? @color/dt_primary_corporate_gray_4 : @android:color/white
                        backgroundColor = getColorFromResource(mboundView0, viewModelDropdownExpandedGet ? R.color.dt_primary_corporate_gray_4 : android.R.color.white);
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dropdownAvailable
                            viewModelDropdownAvailable = viewModel.getDropdownAvailable();
                        }
                        // Slot 1 follows dropdownAvailable, whose value only decides the chevron
                        // image's visibility.
                        updateRegistration(1, viewModelDropdownAvailable);
                        if (viewModelDropdownAvailable != null) {
                            // read viewModel.dropdownAvailable.get()
                            viewModelDropdownAvailableGet = viewModelDropdownAvailable.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.dropdownVisible
                            viewModelDropdownVisible = viewModel.getDropdownVisible();
                        }
                        // Slot 2 follows dropdownVisible, whose value is passed to
                        // CustomizedSetters.setIsVisible for the root layout.
                        updateRegistration(2, viewModelDropdownVisible);
                        if (viewModelDropdownVisible != null) {
                            // read viewModel.dropdownVisible.get()
                            viewModelDropdownVisibleGet = viewModelDropdownVisible.get();
                        }
                }
        }

        // View writes use the same masks as the reads, so each view is written only when a value
        // it depends on was recomputed in this pass.
        if ((dirtyFlags & 0xb0L) != 0) {
                TextViewBindingAdapter.setText(this.invoiceDropdownAccount, stringValueOfItemViewModelAccountGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
                TextViewBindingAdapter.setText(this.invoiceDropdownNumber, stringValueOfItemViewModelNumberGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // Background and rotation share mask 0xc1 because both come from the expanded
                // flag; the color int is turned into a drawable before it is set.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
            // setRotation needs API level 11, so on older builds the chevron keeps its current
            // rotation.
            if(getBuildSdkInt() >= 11) {
                this.mboundView3.setRotation(chevronRotation);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on an invalidate-all, such as the one in the constructor; the callback
            // reads mItemViewModel at click time, so swapping items needs no reattachment.
            this.mboundView0.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            CustomizedSetters.setIsVisible(this.mboundView0, viewModelDropdownVisibleGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            CustomizedSetters.setIsVisible(this.mboundView3, viewModelDropdownAvailableGet);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        InvoiceOverviewDropdownItem itemViewModel = mItemViewModel;
        boolean itemViewModelJavaLangObjectNull = false;

        // The click is ignored while no item is set; sourceId is not checked because this binding
        // creates only one listener, with id 1.
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (itemViewModelJavaLangObjectNull) {
            itemViewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dropdownExpanded
        flag 1 (0x2L): viewModel.dropdownAvailable
        flag 2 (0x4L): viewModel.dropdownVisible
        flag 3 (0x8L): itemViewModel.number
        flag 4 (0x10L): itemViewModel.account
        flag 5 (0x20L): itemViewModel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): viewModel.dropdownExpanded.get() ? -90 : 90
        flag 9 (0x200L): viewModel.dropdownExpanded.get() ? -90 : 90
        flag 10 (0x400L): viewModel.dropdownExpanded.get() ? @color/dt_primary_corporate_gray_4 : @android:color/white
        flag 11 (0x800L): viewModel.dropdownExpanded.get() ? @color/dt_primary_corporate_gray_4 : @android:color/white
    flag mapping end*/
}
