/*
 * Binds one order position row: after setItemModel or invalidateAll marks mDirtyFlags,
 * executeBindings copies the model's msisdnText, msisdnNumber, mnpDateText and activationDateText
 * into text views. It also shows mboundView1, mboundView4 and mboundView6 only while msisdnText,
 * mnpDateText and activationDateText, in that order, are non-empty. The constructor maps the
 * inflated views into slots once. The setters only set bits under a lock and request a rebind, and
 * executeBindings later takes and clears those bits before touching any view.
 */
package de.meldalio.android.customercenter.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsOrderPositionsItemViewModel;

public class OrdersDetailsOrderPositionsListItemBindingImpl extends OrdersDetailsOrderPositionsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an ID but no binding expression; mapBindings puts them in slots 8 and 9 of
     * the bindings array, which is why the constructor asks for 10 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_details_order_position_mnpd_ate_desc, 8);
        sViewsWithIds.put(R.id.order_details_order_position_activation_date_desc, 9);
    }

    /**
     * Root row and the three frames whose visibility executeBindings toggles, taken from slots 0,
     * 1, 4 and 6.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final FrameLayout mboundView6;

    public OrdersDetailsOrderPositionsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private OrdersDetailsOrderPositionsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six text views are handed over by slot, so this cast order must match the superclass
        // constructor's parameter order; the 0 means no observable fields are tracked, which is
        // why onFieldChange has nothing to do.
        super(bindingComponent, root, 0
                , (TelekomTextView) bindings[9]
                , (TelekomTextView) bindings[7]
                , (TelekomTextView) bindings[5]
                , (TelekomTextView) bindings[8]
                , (TelekomTextView) bindings[2]
                , (TelekomTextView) bindings[3]
        );
        // initialize
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each view's tag drops the layout marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.orderDetailsOrderPositionActivationDateText.setTag(null);
        this.orderDetailsOrderPositionMnpDateText.setTag(null);
        this.orderDetailsOrderPositionMsisdnNumber.setTag(null);
        this.orderDetailsOrderPositionMsisdnText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view, then invalidateAll
        // schedules the first full bind once every view is mapped.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: it replaces the all-ones start value with just flag 1, which
            // still falls inside the 0x3 mask that executeBindings checks.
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
        // Only id 41 is accepted; any other id leaves the binding unchanged and returns false, and
        // a value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 41 is the binding id of itemModel
        if (41 == variableId) {
            setItemModel((OrderDetailsOrderPositionsItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable OrderDetailsOrderPositionsItemViewModel ItemModel) {
        // The model is stored before the dirty bit is set, so a bind that sees the bit reads the
        // new model; notifyPropertyChanged(41) informs observers of this binding and requestRebind
        // schedules executeBindings.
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
            // Taking and clearing the flags together under the lock means a setItemModel arriving
            // during this pass sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String msisdnText = null;
        boolean mnpDateVisible = false;
        OrderDetailsOrderPositionsItemViewModel itemModel = mItemModel;
        java.lang.String msisdnNumber = null;
        java.lang.String activationDateText = null;
        boolean msisdnTextEmpty = false;
        boolean msisdnTextVisible = false;
        boolean activationDateVisible = false;
        java.lang.String mnpDateText = null;
        boolean mnpDateTextEmpty = false;
        boolean activationDateTextEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null, TextUtils.isEmpty returns true for
                // each, and all three frames are hidden while the texts are cleared.
                if (itemModel != null) {
                    // read itemModel.mnpDateText
                    mnpDateText = itemModel.mnpDateText;
                    // read itemModel.msisdnNumber
                    msisdnNumber = itemModel.msisdnNumber;
                    // read itemModel.activationDateText
                    activationDateText = itemModel.activationDateText;
                    // read itemModel.msisdnText
                    msisdnText = itemModel.msisdnText;
                }


                // read TextUtils.isEmpty(itemModel.mnpDateText)
                mnpDateTextEmpty = TextUtils.isEmpty(mnpDateText);
                // read TextUtils.isEmpty(itemModel.activationDateText)
                activationDateTextEmpty = TextUtils.isEmpty(activationDateText);
                // read TextUtils.isEmpty(itemModel.msisdnText)
                msisdnTextEmpty = TextUtils.isEmpty(msisdnText);


            // read !TextUtils.isEmpty(itemModel.mnpDateText)
            mnpDateVisible = !mnpDateTextEmpty;
            // read !TextUtils.isEmpty(itemModel.activationDateText)
            activationDateVisible = !activationDateTextEmpty;
            // read !TextUtils.isEmpty(itemModel.msisdnText)
            msisdnTextVisible = !msisdnTextEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: msisdnText "" makes msisdnTextEmpty true and msisdnTextVisible false, so
            // mboundView1 is hidden; a msisdnText of "A" shows it.
            CustomizedSetters.setIsVisible(this.mboundView1, msisdnTextVisible);
            CustomizedSetters.setIsVisible(this.mboundView4, mnpDateVisible);
            CustomizedSetters.setIsVisible(this.mboundView6, activationDateVisible);
            TextViewBindingAdapter.setText(this.orderDetailsOrderPositionActivationDateText, activationDateText);
            TextViewBindingAdapter.setText(this.orderDetailsOrderPositionMnpDateText, mnpDateText);
            // msisdnNumber is written with no emptiness check, and the visibility of its view is
            // not set here.
            TextViewBindingAdapter.setText(this.orderDetailsOrderPositionMsisdnNumber, msisdnNumber);
            TextViewBindingAdapter.setText(this.orderDetailsOrderPositionMsisdnText, msisdnText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
