/*
 * Binds the contact screen's root layout and its two included layouts, a header and a callback
 * dialog window, to an event handler and a view model. The setters store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits, hands the
 * values on to the header binding only, and runs both included bindings in the same pass. The
 * header binding is also watched as an observable field in slot 0. Its changes make this binding
 * run the children again but do not push the handler or view model again.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContactActivityBindingImpl extends ContactActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots are reserved. Each setIncludes call says that the view in slot 0 or
        // slot 1 hosts one included layout, and that layout's binding object lands in slot 3 or
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"contact_activity_dialog_window"},
            new int[] {3},
            new int[] {de.meldalio.android.customercenter.R.layout.contact_activity_dialog_window});
        sIncludes.setIncludes(1, 
            new String[] {"contact_activity_head"},
            new int[] {2},
            new int[] {de.meldalio.android.customercenter.R.layout.contact_activity_head});
        // These views carry an id but no binding tag, so mapBindings finds them by id. The two
        // containers go into slots 4 and 5 and reach the base constructor through that array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.empathyAttachContainer, 4);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.fragment_content_frame, 5);
    }
    // views
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ContactActivityDialogWindowBinding mboundView0;

    public ContactActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the six-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Its only slot, 0, is the included header
        // binding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (de.meldalio.android.customercenter.databinding.ContactActivityHeadBinding) bindings[2]
            );
        // The binding tags that mapBindings used to find these views are cleared once the views
        // are captured.
        this.contactHeaderLayout.setTag(null);
        this.magicButtonActivity.setTag(null);
        // The dialog binding must be assigned before invalidateAll, which calls
        // mboundView0.invalidateAll and would fail on a null field. setContainedBinding makes the
        // child's rebind requests go through this binding.
        this.mboundView0 = (de.meldalio.android.customercenter.databinding.ContactActivityDialogWindowBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It matches both masks in executeBindings, so the
                // first pass pushes the handler and view model to the header even while both are
                // still null.
                mDirtyFlags = 0x8L;
        }
        magicButtonActivityHeadMenu.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked as well, so pending work in the header or dialog
        // reports true even when this binding's own flags are clear.
        if (magicButtonActivityHeadMenu.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 and 8 are the same ids that setEventHandler and setContactActivityViewModel report
        // through notifyPropertyChanged. Any other id returns false and leaves the state
        // untouched.
        if (27 == variableId) {
            setEventHandler((de.meldalio.android.customercenter.view.ContactActivityEventHandler) variable);
        }
        else if (8 == variableId) {
            setContactActivityViewModel((de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable de.meldalio.android.customercenter.view.ContactActivityEventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x2 marks the handler as changed. requestRebind schedules executeBindings
            // instead of running it here, so several setter calls can share one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setContactActivityViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel ContactActivityViewModel) {
        this.mContactActivityViewModel = ContactActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets both included bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        magicButtonActivityHeadMenu.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMagicButtonActivityHeadMenu((de.meldalio.android.customercenter.databinding.ContactActivityHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMagicButtonActivityHeadMenu(de.meldalio.android.customercenter.databinding.ContactActivityHeadBinding MagicButtonActivityHeadMenu, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the header sets bit 0x1. Neither mask in executeBindings contains
            // 0x1, so that change only re-runs the header's own bindings.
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
        // Snapshotting and clearing under the lock means a setter called during this pass sets
        // fresh bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // eventHandler
        de.meldalio.android.customercenter.view.ContactActivityEventHandler eventHandler = mEventHandler;
        // contactActivityViewModel
        de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel contactActivityViewModel = mContactActivityViewModel;
        // 0xa is 0x2 or 0x8. For example, after setEventHandler alone the flags are 0x2: 0x2 & 0xa
        // is non-zero and 0x2 & 0xc is 0, so only the handler is pushed again.
        if ((dirtyFlags & 0xaL) != 0) {
            magicButtonActivityHeadMenu.setEventHandler((de.meldalio.android.customercenter.view.ContactActivityEventHandler) eventHandler);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            magicButtonActivityHeadMenu.setViewModel((de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel) contactActivityViewModel);
        }
        // The children run after receiving the new values, so the header shows them within this
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(magicButtonActivityHeadMenu);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magicButtonActivityHeadMenu
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): contactActivityViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
