/*
 * Binds a maintenance notice layout to a MainActivityViewModel. Two text views show the view
 * model's maintenance title and message, and the layout's root container is shown or hidden from
 * its showGeneralMaintenance flag. The button forwards clicks to the view model's quitApp. Changes
 * arrive through setViewModel or through the three observables registered under local field ids 0
 * to 2, and each one sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object's lock and touches only the views whose inputs are
 * marked, while bit 0x10 forces every view, including the click listener, to be refreshed.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.generated.callback.OnClickListener;

public class MainActivityGeneralMaintenanceBindingImpl extends MainActivityGeneralMaintenanceBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag. maintenance_icon goes to slot 4 of the
        // bindings array, and the other four slots are the views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maintenance_icon, 4);
    }
    /**
     * Single click listener for the maintenance button. It calls back into
     * _internalCallbackOnClick with source id 1 and is attached only when bit 0x10 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback87;

    public MainActivityGeneralMaintenanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root container, 1 and 2 are the title and message, 3 is the button
        // and 4 is the icon found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainActivityGeneralMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observable slots, matching the local field ids 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, now that each view is held in a
        // field.
        this.mainActivityGeneralMaintenance.setTag(null);
        this.maintenanceButton.setTag(null);
        this.maintenanceMessage.setTag(null);
        this.maintenanceTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new OnClickListener(this, 1);
        // Runs after mCallback87 is created, so the first binding pass, driven by bit 0x10,
        // attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change marked since the last executeBindings has not yet been
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three field masks, so a new view model re-reads and
            // re-registers every observable, but the listener bit 0x10 stays clear.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the message, 1 the visibility
        // flag and 2 the title.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaintenanceGeneralMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowGeneralMaintenance((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMaintenanceGeneralTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMaintenanceGeneralMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMaintenanceGeneralMessage, int fieldId) {
        // Only field id 0, the whole-value change that ObservableField and ObservableBoolean
        // report, marks the bit. Other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowGeneralMaintenance(androidx.databinding.ObservableBoolean ViewModelShowGeneralMaintenance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaintenanceGeneralTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMaintenanceGeneralTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMaintenanceGeneralMessageGet = null;
        boolean viewModelShowGeneralMaintenanceGet = false;
        de.meldalio.android.customercenter.viewmodel.MainActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelMaintenanceGeneralTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMaintenanceGeneralMessage = null;
        androidx.databinding.ObservableBoolean viewModelShowGeneralMaintenance = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMaintenanceGeneralTitle = null;

        // 0x1f is every bit. For example, a message change alone leaves 0x1, which passes only
        // 0x19, so the visibility, title and listener blocks below are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.maintenanceGeneralMessage : null
                    viewModelMaintenanceGeneralMessage = ((viewModel) != null) ? viewModel.maintenanceGeneralMessage : null;
                    // Re-registering on each pass keeps slot 0 watching the current view model's
                    // field, or nothing when the view model is null.
                    updateRegistration(0, viewModelMaintenanceGeneralMessage);


                    // With no view model or no field, the text stays null.
                    if (viewModelMaintenanceGeneralMessage != null) {
                        // read viewModel.maintenanceGeneralMessage.get()
                        viewModelMaintenanceGeneralMessageGet = viewModelMaintenanceGeneralMessage.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel != null ? viewModel.showGeneralMaintenance : null
                    viewModelShowGeneralMaintenance = ((viewModel) != null) ? viewModel.showGeneralMaintenance : null;
                    updateRegistration(1, viewModelShowGeneralMaintenance);


                    if (viewModelShowGeneralMaintenance != null) {
                        // read viewModel.showGeneralMaintenance.get()
                        viewModelShowGeneralMaintenanceGet = viewModelShowGeneralMaintenance.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel != null ? viewModel.maintenanceGeneralTitle : null
                    viewModelMaintenanceGeneralTitle = ((viewModel) != null) ? viewModel.maintenanceGeneralTitle : null;
                    updateRegistration(2, viewModelMaintenanceGeneralTitle);


                    if (viewModelMaintenanceGeneralTitle != null) {
                        // read viewModel.maintenanceGeneralTitle.get()
                        viewModelMaintenanceGeneralTitleGet = viewModelMaintenanceGeneralTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Shows or hides the whole container. Without a view model the flag stays false.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mainActivityGeneralMaintenance, viewModelShowGeneralMaintenanceGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on full invalidation, not on view model swaps. The callback reads
            // mViewModel at click time, so it needs no rebinding.
            this.maintenanceButton.setOnClickListener(mCallback87);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maintenanceMessage, viewModelMaintenanceGeneralMessageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maintenanceTitle, viewModelMaintenanceGeneralTitleGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.MainActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // mViewModel is copied to a local so the null check and the call use the same reference.
        // With no view model the click does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.quitApp();
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding pass.
     */
    @NonNull
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.maintenanceGeneralMessage
        flag 1 (0x2L): viewModel.showGeneralMaintenance
        flag 2 (0x4L): viewModel.maintenanceGeneralTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
