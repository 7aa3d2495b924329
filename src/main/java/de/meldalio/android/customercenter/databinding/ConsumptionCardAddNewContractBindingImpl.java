/*
 * Binds the add-new-contract card layout to its view model. When the view model's isCard flag is
 * true the card container is shown; when it is false the alternate row is shown. All three
 * clickable views forward to the view model's addContract. Every state change sets a bit in
 * mDirtyFlags and asks for a rebind, and executeBindings later reads and clears those bits to
 * choose which views to update. Bit 0x1 marks an isCard change, 0x2 a new view model, and 0x4 a
 * full invalidation that also attaches the click listeners.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class ConsumptionCardAddNewContractBindingImpl extends ConsumptionCardAddNewContractBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is handed on to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two text view ids to slots 6 and 7 of the array that mapBindings fills. They
        // carry no binding expressions but are still handed to the base class as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.consumption_add_new_contract_text1, 6);
        sViewsWithIds.put(R.id.consumption_add_new_contract_text2, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    // state
    private long mDirtyFlags = -1L;
    public ConsumptionCardAddNewContractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the root's views into an array of 8 slots (indexes 0 to 7) before delegating,
        // and the casts below rely on that slot layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConsumptionCardAddNewContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches. It matches the single
        // local field id 0 used by updateRegistration and onFieldChange.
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback7 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        mCallback8 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind. Without it, no listeners or visibility would be applied until
        // a variable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x4 alone is enough: executeBindings tests the
                // mask 0x7 for visibility and 0x4 for listeners, so both blocks run.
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
        // Variable id 30 is the only one accepted. Any other id leaves state untouched and returns
        // false, and a value of the wrong type makes the cast throw ClassCastException.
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
            // Bit 0x2 lies inside the 0x7 mask, so the next pass re-reads isCard from the new view
            // model but does not reattach the click listeners.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 30 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isCard ObservableBoolean registered in executeBindings. No other id
        // is ever registered, so any other value returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCard((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCard(androidx.databinding.ObservableBoolean ViewModelIsCard, int fieldId) {
        // Only a change reported with fieldId 0 marks the binding dirty and returns true. Other
        // ids are ignored and trigger no rebind.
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
        // The flags are copied and cleared under the lock, so a bit set by another thread while
        // binding runs is kept for the next pass instead of being lost.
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
                // Points the observer at the current isCard object, replacing any earlier
                // registration. With a null view model, null is passed, which drops the old
                // observer.
                updateRegistration(0, viewModelIsCard1);


                // With no view model or no isCard object, viewModelIsCard stays false, so the card
                // is hidden and the alternate row is shown.
                if (viewModelIsCard1 != null) {
                    // read viewModel.isCard.get()
                    viewModelIsCard = viewModelIsCard1.get();
                }


                // read !viewModel.isCard.get()
                viewModelIsCardAndroidxDataba = !viewModelIsCard;
        }
        // The listeners are fixed objects, so they are attached only on a full invalidation. For
        // example, dirtyFlags 0x2 gives 0x2 & 0x4 = 0 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.consumptionAddNewContractButton.setOnClickListener(mCallback8);
            this.consumptionAddNewContractButton2.setOnClickListener(mCallback9);
            this.imageView.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Exactly one of the two containers is made visible, because the second value is
            // always the negation of the first.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, viewModelIsCard);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView4, viewModelIsCardAndroidxDataba);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the image view, 2 the first button and 3 the second button. All three call
        // addContract, so the three views act the same.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardAddNewContractViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before a view model is set, or after it is cleared, does nothing.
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
        }
    }
}
