/*
 * Shows or hides a close-confirmation dialog from a MainActivityViewModel's
 * showTapAgainToCloseDialog observable boolean. Setting the view model, an observed change and
 * invalidateAll each set one bit in mDirtyFlags under the instance lock and then ask for a rebind.
 * executeBindings later takes the bits, re-registers the observable as local field 0, reads its
 * value and passes it to the visibility setter for the dialog root. Any of the three bits leads to
 * the same full refresh.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class MainActivityCloseDialogBindingImpl extends MainActivityCloseDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the content container goes to slot 1 and
        // the headline to slot 2, while slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainActivityCloseDialogContent, 1);
        sViewsWithIds.put(R.id.close_dialog_headline, 2);
    }

    public MainActivityCloseDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 3-slot array whose order the private
        // constructor relies on when it casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityCloseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, and it matches the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mainActivityCloseDialog.setTag(null);
        // setRootTag stores this binding on the root view, so binding the same view again can find
        // it.
        setRootTag(root);
        // Schedules the first bind even before a view model exists; with a null view model the
        // visibility value stays false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the catch-all bit 0x4 alone is enough to make
                // executeBindings refresh everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind has been requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the variable id of viewModel
        if (23 == variableId) {
            // A value that is not a MainActivityViewModel fails this cast with a
            // ClassCastException.
            setViewModel((de.meldalio.android.customercenter.viewmodel.MainActivityViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller learns this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that the viewModel variable changed before the
        // rebind is queued.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the showTapAgainToCloseDialog observable that executeBindings
                // registers; a true result makes the base class request a rebind.
                return onChangeViewModelShowTapAgainToCloseDialog((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTapAgainToCloseDialog(androidx.databinding.ObservableBoolean ViewModelShowTapAgainToCloseDialog, int fieldId) {
        switch (fieldId) {
            // An ObservableBoolean's set notifies with field id 0, so every value change lands
            // here and marks bit 0x1; other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel.showTapAgainToCloseDialog.get()
        boolean viewModelShowTapAgainToCloseDialogGet0 = false;
        // read viewModel.showTapAgainToCloseDialog
        androidx.databinding.ObservableBoolean viewModelShowTapAgainToCloseDialog = null;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.MainActivityViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so the observable is re-read after any change, including a
        // new view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showTapAgainToCloseDialog
                    viewModelShowTapAgainToCloseDialog = viewModel.showTapAgainToCloseDialog;
                }
                // Moves the observer to the current observable; passing null, as when no view
                // model is set, only drops the old registration.
                updateRegistration(0, viewModelShowTapAgainToCloseDialog);


                // With no view model or no observable, the value stays false and false is what
                // reaches the setter.
                if (viewModelShowTapAgainToCloseDialog != null) {
                    // read viewModel.showTapAgainToCloseDialog.get()
                    viewModelShowTapAgainToCloseDialogGet0 = viewModelShowTapAgainToCloseDialog.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mainActivityCloseDialog, viewModelShowTapAgainToCloseDialogGet0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showTapAgainToCloseDialog
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
