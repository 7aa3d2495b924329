/*
 * Binds the add-new-contract card to its view model for a layout variant whose root is a
 * RelativeLayout. Otherwise the slots, flags and behaviour match the LinearLayout-rooted binding
 * of the same base class. Setting the view model or a change of its isCard flag sets a dirty bit
 * and asks for a rebind. executeBindings then shows the card when isCard is true and the alternate
 * row when it is false. Bit 0x4, set by invalidateAll, is the only path that attaches the three
 * click listeners, each of which calls addContract on the current view model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class ConsumptionCardAddNewContractBindingSw441dpImpl extends ConsumptionCardAddNewContractBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist here, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two text views get fixed slots 6 and 7 in the bindings array. The base class exposes
        // them even though nothing here binds data to them.
        sViewsWithIds.put(R.id.consumption_add_new_contract_text1, 6);
        sViewsWithIds.put(R.id.consumption_add_new_contract_text2, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback142;
    private final android.view.View.OnClickListener mCallback140;
    private final android.view.View.OnClickListener mCallback141;

    // state
    private long mDirtyFlags = -1L;
    public ConsumptionCardAddNewContractBindingSw441dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots, and the casts in the private constructor depend on which view
        // sits at which index; for example, slot 0 is the RelativeLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConsumptionCardAddNewContractBindingSw441dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is declared; it is the isCard flag that updateRegistration
        // tracks under id 0.
        super(bindingComponent, root, 1
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.consumptionAddNewContractButton.setTag(null);
        this.consumptionAddNewContractButton2.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback140 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        mCallback141 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        // Queues the initial bind, which attaches listeners and sets visibility from the current
        // view model, possibly none.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still drives both blocks of executeBindings, because 0x4 falls
                // inside the 0x7 visibility mask.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is handled. Other ids return false with no effect, and a mistyped
        // value fails the cast with ClassCastException.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardAddNewContractViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardAddNewContractViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets bit 0x2, which triggers re-reading isCard and visibility but
            // leaves the listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear about variable 30 before the rebind is requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the registered isCard flag, is recognised. Any other local field id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCard((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCard(androidx.databinding.ObservableBoolean ViewModelIsCard, int fieldId) {
        // A change with fieldId 0 sets bit 0x1 and returns true, so a rebind follows; any other
        // fieldId is dropped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means updates arriving mid-bind are not
        // cleared along with the ones being applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardAddNewContractViewModel viewModel = mViewModel;
        boolean viewModelIsCard = false;
        androidx.databinding.ObservableBoolean viewModelIsCard1 = null;
        boolean viewModelIsCardAndroidxDataba = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isCard
                    viewModelIsCard1 = viewModel.isCard;
                }
                // Moves the observer to the current isCard object. Null, when there is no view
                // model, unregisters the previous one.
                updateRegistration(0, viewModelIsCard1);


                // A missing view model or isCard leaves the value false, hiding the card and
                // showing the other row.
                if (viewModelIsCard1 != null) {
                    // read viewModel.isCard.get()
                    viewModelIsCard = viewModelIsCard1.get();
                }


                // read !viewModel.isCard.get()
                viewModelIsCardAndroidxDataba = !viewModelIsCard;
        }
        // For example, dirtyFlags 0x1 (only isCard changed) gives 0x1 & 0x4 = 0, so listeners are
        // not reattached; only invalidateAll or the initial -1 reaches this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.consumptionAddNewContractButton.setOnClickListener(mCallback141);
            this.consumptionAddNewContractButton2.setOnClickListener(mCallback142);
            this.imageView.setOnClickListener(mCallback140);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two visibility values are always opposite, so exactly one container is shown.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, viewModelIsCard);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView4, viewModelIsCardAndroidxDataba);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map as 1 to the image view, 2 to the first button and 3 to the second. Every case
        // runs the same addContract call.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardAddNewContractViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.addContract();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardAddNewContractViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addContract();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardAddNewContractViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.addContract();
                }
                break;
            }
        }
    }
}
