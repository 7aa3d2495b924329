/*
 * Binds the policy layout to its view model, with just one binding: the start button's click
 * handler, which calls the view model's onCloseButtonClick. Two dirty bits exist, 0x1 for a new
 * view model and 0x2 for a full invalidate. Either one makes executeBindings rebuild the listener
 * from the current view model. With no observed fields, nothing else triggers a rebind.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class PhotoHelpPolicyFragmentBindingImpl extends PhotoHelpPolicyFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The header and description have ids but no expressions. They are stored in slots 2 and 3
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_help_policy_fragment_header, 2);
        sViewsWithIds.put(R.id.photo_help_policy_fragment_description, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mCloseButtonClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PhotoHelpPolicyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: 0 is the root, 1 the start button, 2 the header and 3 the
        // description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhotoHelpPolicyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are used, because the layout reads no observable fields.
        super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.photoHelpPolicyFragmentStartButton.setTag(null);
        setRootTag(root);
        // Setting the full-invalidate bit here makes the first pass attach the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because the mask 0x3 used in executeBindings includes
                // it.
                mDirtyFlags = 0x2L;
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
        // 23 is the id setViewModel notifies with. Any other id returns false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.PhotoHelpPolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PhotoHelpPolicyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can ever mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a later setViewModel sets fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.PhotoHelpPolicyViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelCloseButtonClickViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read (ViewModel::onCloseButtonClick)
                    viewModelCloseButtonClickViewOnClickListener = (((mCloseButtonClickListener == null) ? (mCloseButtonClickListener = new OnClickListenerImpl()) : mCloseButtonClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The start button gets the close handler, whatever the button's name suggests.
            this.photoHelpPolicyFragmentStartButton.setOnClickListener(viewModelCloseButtonClickViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpPolicyViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpPolicyViewModel value) {
            this.value = value;
            // Null maps to no listener, so onClick never runs without a view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The click is forwarded with the clicked view.
            this.value.onCloseButtonClick(view); 
        }
    }

}
