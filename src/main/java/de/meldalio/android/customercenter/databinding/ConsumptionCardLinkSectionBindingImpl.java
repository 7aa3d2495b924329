/*
 * Keeps the link section of a consumption card in step with its view model. The container shows
 * only while a view model is set, and the link text switches between two string resources
 * depending on the observable hasMultipleContracts. A click on the link calls the view model's
 * onClick. setViewModel and changes of the observable set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears those bits under the lock and reapplies only what they
 * affect.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;

public class ConsumptionCardLinkSectionBindingImpl extends ConsumptionCardLinkSectionBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: no included layouts and no unbound views with ids, so mapBindings fills
        // only the two bound slots.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback92;

    public ConsumptionCardLinkSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ConsumptionCardLinkSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of watched observables; slot 0 is hasMultipleContracts.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        this.consumptionLinkSectionContainer.setTag(null);
        this.consumptionLinkSectionLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback92 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit 0x4, so the first pass sets visibility and text and attaches
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone enters all three blocks of executeBindings, so dropping other pending
                // bits loses nothing.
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
        // 30 is the id that setViewModel announces; any other id returns false with nothing
        // changed.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLinkSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLinkSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes visibility and text but does not reattach the listener, which needs
            // 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasMultipleContracts((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasMultipleContracts(androidx.databinding.ObservableBoolean ViewModelHasMultipleContracts, int fieldId) {
        // Only BR._all counts, which is how ObservableBoolean reports a new value; 0x1 refreshes
        // the text alone, since visibility does not depend on the flag.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a change during this pass set bits for the next pass.
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLinkSectionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHasMultipleContracts = null;
        boolean viewModelHasMultipleContracts_get = false;
        java.lang.String linkText = null;
        boolean isContainerVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // Visible means a view model is present. With only 0x1 set this yields false, but
                // the value is then unused because the visibility block needs 0x2 or 0x4.
                isContainerVisible = (dirtyFlags & 0x6L) != 0 && viewModel != null;
                if (viewModel != null) {
                    // read viewModel.hasMultipleContracts
                    viewModelHasMultipleContracts = viewModel.hasMultipleContracts;
                }
                // Re-registering moves the watch to the current view model's observable; with no
                // view model, null unregisters slot 0.
                updateRegistration(0, viewModelHasMultipleContracts);

                if (viewModelHasMultipleContracts != null) {
                    // read viewModel.hasMultipleContracts.get()
                    viewModelHasMultipleContracts_get = viewModelHasMultipleContracts.get();
                }
                // 0x10 or 0x8 records which of the two texts was chosen.
                if(viewModelHasMultipleContracts_get) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                // read viewModel.hasMultipleContracts ? @string/link_to_contracts : @string/link_to_contract_details
                linkText = this.consumptionLinkSectionLink.getResources().getString(viewModelHasMultipleContracts_get ? R.string.link_to_contracts : R.string.link_to_contract_details);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CustomizedSetters.setIsVisible(this.consumptionLinkSectionContainer, isContainerVisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.consumptionLinkSectionLink, linkText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.consumptionLinkSectionLink.setOnClickListener(mCallback92);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLinkSectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks with no view model set are ignored, and sourceId needs no check because 1 is the
        // only id created.
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }
    // dirty flag: 0x1 hasMultipleContracts, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = -1L;
}
