/*
 * Binds the contact screen layout for the large resource configuration, wiring an included header
 * and an included callback dialog window to an event handler and a view model. Setter calls record
 * change bits in mDirtyFlags and schedule a rebind. executeBindings consumes the bits, forwards
 * the handler and view model to the header binding, and then executes both included bindings. Slot
 * 0 of the observed fields is the header binding itself, so its changes feed back into this
 * binding's flags.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ContactActivityBindingLargeImpl extends ContactActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has six binding slots. The dialog window include hangs under slot 0 and is
        // stored in slot 3, and the header include hangs under slot 1 and is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"contact_activity_dialog_window"},
            new int[] {3},
            new int[] {de.meldalio.android.customercenter.R.layout.contact_activity_dialog_window});
        sIncludes.setIncludes(1, 
            new String[] {"contact_activity_head"},
            new int[] {2},
            new int[] {de.meldalio.android.customercenter.R.layout.contact_activity_head});
        // The two containers are found by id rather than by binding tag, landing in slots 4 and 5
        // for the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.empathyAttachContainer, 4);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.fragment_content_frame, 5);
    }
    // views
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ContactActivityDialogWindowBinding mboundView0;

    public ContactActivityBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-slot array from the root view in a single walk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactActivityBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is declared: slot 0, the header binding dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (de.meldalio.android.customercenter.databinding.ContactActivityHeadBinding) bindings[2]
            );
        // Clears the tags that located these views, once they are captured.
        this.contactHeaderLayout.setTag(null);
        this.magicButtonActivity.setTag(null);
        // Assigned before invalidateAll, which dereferences mboundView0. setContainedBinding
        // routes the child's rebind requests through this binding.
        this.mboundView0 = (de.meldalio.android.customercenter.databinding.ContactActivityDialogWindowBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 forces every update in executeBindings on the next pass, overriding the
                // all-ones initial value.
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
        // Pending work in either include counts, even when this binding's own flags are zero.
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
        // Ids 27 and 8 match those sent by the two setters' notifyPropertyChanged calls. An
        // unknown id yields false with no side effect.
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
            // Bit 0x2 records the handler change. The actual push to the header waits for the
            // scheduled executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setContactActivityViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel ContactActivityViewModel) {
        this.mContactActivityViewModel = ContactActivityViewModel;
        synchronized(this) {
            // Bit 0x4 records the view model change, read in executeBindings through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner, so their observers follow this binding's
        // lifecycle.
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
            // A field id 0 change from the header sets bit 0x1, which no executeBindings mask
            // selects, so only the children re-run.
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
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter racing this pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // eventHandler
        de.meldalio.android.customercenter.view.ContactActivityEventHandler eventHandler = mEventHandler;
        // contactActivityViewModel
        de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel contactActivityViewModel = mContactActivityViewModel;
        if ((dirtyFlags & 0xaL) != 0) {
            magicButtonActivityHeadMenu.setEventHandler((de.meldalio.android.customercenter.view.ContactActivityEventHandler) eventHandler);
        }
        // 0xc is 0x4 or 0x8. Setting only the view model gives 0x4, which passes this test but
        // fails the 0xa test above.
        if ((dirtyFlags & 0xcL) != 0) {
            magicButtonActivityHeadMenu.setViewModel((de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel) contactActivityViewModel);
        }
        // The header is executed after its values are set, so it shows them in this pass.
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
