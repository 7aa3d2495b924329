/*
 * Binds an InvoiceBankBalanceItem to a row of four text views: a document date, a description, an
 * amount whose text colour comes from an int in the item, and a subline. Five observable fields of
 * the item are watched in slots 0 to 4, each tied to one dirty bit. executeBindings reads,
 * re-registers and applies only the fields whose own bit or a shared bit is set (0x20 for a new
 * item, 0x40 for full invalidation). The date and subline views are hidden when their values are
 * null.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class InvoiceBankBalanceItemBindingImpl extends InvoiceBankBalanceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so every slot in the bindings array is filled from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView1;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView2;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView3;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView4;

    public InvoiceBankBalanceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries, slots 0 to 4: the root layout and the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InvoiceBankBalanceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets 0x40 last, so the first pass fills all four views.
        invalidateAll();
    }

    /**
     * 0x40 is contained in every mask in executeBindings, so this refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Only variable id 37 is accepted, and its value must be an InvoiceBankBalanceItem or the cast
     * throws; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setItemViewModel((de.meldalio.android.customercenter.invoices.view.InvoiceBankBalanceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in all five read masks, so a new or null item causes every field to be read
     * again and every listener to move.
     */
    public void setItemViewModel(@Nullable de.meldalio.android.customercenter.invoices.view.InvoiceBankBalanceItem ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Slots follow updateRegistration in executeBindings: 0 amount, 1 text, 2 color, 3 subline, 4
     * document date.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelItemAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemViewModelItemText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelItemColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemViewModelItemSubline((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelDocumentDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets a bit; the five handlers set 0x1, 0x2,
     * 0x4, 0x8 and 0x10 in slot order.
     */
    private boolean onChangeItemViewModelItemAmount(androidx.databinding.ObservableField<java.lang.String> ItemViewModelItemAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelItemText(androidx.databinding.ObservableField<java.lang.String> ItemViewModelItemText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelItemColor(androidx.databinding.ObservableInt ItemViewModelItemColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelItemSubline(androidx.databinding.ObservableField<java.lang.String> ItemViewModelItemSubline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelDocumentDate(androidx.databinding.ObservableField<java.lang.String> ItemViewModelDocumentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared under the lock, so changes that arrive during the pass
     * are kept for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> ItemViewModelItemText = null;
        java.lang.String ItemViewModelDocumentDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> ItemViewModelDocumentDate = null;
        java.lang.String ItemViewModelItemSublineGet = null;
        androidx.databinding.ObservableInt ItemViewModelItemColor = null;
        java.lang.String ItemViewModelItemTextGet = null;
        java.lang.String ItemViewModelItemAmountGet = null;
        int ItemViewModelItemColorGet = 0;
        de.meldalio.android.customercenter.invoices.view.InvoiceBankBalanceItem itemViewModel = mItemViewModel;
        androidx.databinding.ObservableField<java.lang.String> ItemViewModelItemAmount = null;
        boolean itemViewModelItemSublineGetNotNull = false;
        boolean itemViewModelDocumentDateGetNotNull = false;
        androidx.databinding.ObservableField<java.lang.String> ItemViewModelItemSubline = null;

        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40, 0x20 and the amount bit 0x1. For example, a new amount sets only 0x1,
            // so this block and the amount setText run while the colour and the other views are
            // left untouched.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.itemAmount
                        ItemViewModelItemAmount = itemViewModel.itemAmount;
                    }
                    // Moves the slot-0 listener to the current field; a null item removes it.
                    updateRegistration(0, ItemViewModelItemAmount);


                    if (ItemViewModelItemAmount != null) {
                        // read itemViewModel.itemAmount.get()
                        ItemViewModelItemAmountGet = ItemViewModelItemAmount.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.itemText
                        ItemViewModelItemText = itemViewModel.itemText;
                    }
                    updateRegistration(1, ItemViewModelItemText);


                    if (ItemViewModelItemText != null) {
                        // read itemViewModel.itemText.get()
                        ItemViewModelItemTextGet = ItemViewModelItemText.get();
                    }
            }
            // A missing item or colour field leaves 0, which as an ARGB colour is fully
            // transparent.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.itemColor
                        ItemViewModelItemColor = itemViewModel.itemColor;
                    }
                    updateRegistration(2, ItemViewModelItemColor);


                    if (ItemViewModelItemColor != null) {
                        // read itemViewModel.itemColor.get()
                        ItemViewModelItemColorGet = ItemViewModelItemColor.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.itemSubline
                        ItemViewModelItemSubline = itemViewModel.itemSubline;
                    }
                    updateRegistration(3, ItemViewModelItemSubline);


                    if (ItemViewModelItemSubline != null) {
                        // read itemViewModel.itemSubline.get()
                        ItemViewModelItemSublineGet = ItemViewModelItemSubline.get();
                    }


                    // read itemViewModel.itemSubline.get() != null
                    itemViewModelItemSublineGetNotNull = (ItemViewModelItemSublineGet) != (null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.documentDate
                        ItemViewModelDocumentDate = itemViewModel.documentDate;
                    }
                    updateRegistration(4, ItemViewModelDocumentDate);


                    if (ItemViewModelDocumentDate != null) {
                        // read itemViewModel.documentDate.get()
                        ItemViewModelDocumentDateGet = ItemViewModelDocumentDate.get();
                    }


                    // read itemViewModel.documentDate.get() != null
                    itemViewModelDocumentDateGetNotNull = (ItemViewModelDocumentDateGet) != (null);
            }
        }
        // The text is set before visibility, so a null date both clears the text and hides the
        // view.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemViewModelDocumentDateGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, itemViewModelDocumentDateGetNotNull);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemViewModelItemTextGet);
        }
        // Colour and amount have separate bits, so either can be applied to mboundView3 without
        // the other.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView3.setTextColor(ItemViewModelItemColorGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemViewModelItemAmountGet);
        }
        // The subline text and its visibility share bit 0x8 and always change together.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ItemViewModelItemSublineGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView4, itemViewModelItemSublineGetNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
