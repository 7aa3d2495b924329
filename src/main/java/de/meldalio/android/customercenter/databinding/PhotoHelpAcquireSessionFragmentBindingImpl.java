/*
 * Keeps the acquire-session screen's views in step with its view model through a dirty-bit scheme.
 * Setting the view model, or a change in one of its four observables, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and reapplies only the
 * view properties whose inputs changed. Observables are registered in slots 0 to 4, which
 * onFieldChange maps back to bits. The included message binding is updated and flushed at the end
 * of each pass. Click and text listeners are cached per binding and pointed at the current view
 * model.
 */
package de.meldalio.android.customercenter.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.AMessageViewModel;
import de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquireSessionViewModel;

public class PhotoHelpAcquireSessionFragmentBindingImpl extends PhotoHelpAcquireSessionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine view slots. The root at index 0 holds one include named a_message, and
        // its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"a_message"},
            new int[] {5},
            new int[] {de.meldalio.android.customercenter.R.layout.a_message});
        // Views that have ids but no bound expressions get fixed slots 6 to 8. The constructor
        // reads these back as icon, header and description.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.photo_help_acquire_session_fragment_icon, 6);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.photo_help_acquire_session_fragment_header, 7);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.photo_help_acquire_session_fragment_description, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl mPolicyLinkClickListener;
    /**
     * Listener stubs are created with the first non-null view model and reused across rebinds;
     * only the view model they forward to changes.
     */
    private OnClickListenerImpl1 mStartButtonClickListener;
    private AfterTextChangedImpl mWebcodeTextWatcher;

    public PhotoHelpAcquireSessionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a nine-entry array with slot 0 as the
        // root layout. The private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PhotoHelpAcquireSessionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match registration slots 0 to 4. View slots 1 to 4 hold the webcode
        // field, the warning, the policy link and the start button, in that order.
        super(bindingComponent, root, 5
            , (de.meldalio.android.customercenter.databinding.AMessageBinding) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomEditText) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views; setRootTag then links the
        // root view back to this binding.
        this.rootLayout.setTag(null);
        this.photoHelpAcquireSessionFragmentPolicyLink.setTag(null);
        this.photoHelpAcquireSessionFragmentStartButton.setTag(null);
        this.photoHelpAcquireSessionFragmentWebcode.setTag(null);
        this.photoHelpAcquireSessionFragmentWebcodeWarning.setTag(null);
        setRootTag(root);
        // Field initialisation sets every bit, then invalidateAll replaces that with only 0x40.
        // Because every branch mask includes 0x40, the first pass runs all branches even with no
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so its first pass also runs.
        aMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is work pending if this binding has unread bits or the included message
            // binding still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (aMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the viewModel variable
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquireSessionViewModel) variable);
        }
        else {
            // Any other id returns false and leaves this binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquireSessionViewModel ViewModel) {
        // Bit 0x20 is part of every view-model-dependent mask, so the next pass re-reads all
        // properties from the new view model. notifyPropertyChanged(23) tells observers of this
        // binding that the variable changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included message binding uses the same lifecycle owner as this one.
        aMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the start-button flag, 1
        // webcode validity, 2 webcode text, 3 the included message binding and 4 message
        // visibility. A true result makes the base class schedule a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsWebCodeInvalid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelWebcode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAMessage((de.meldalio.android.customercenter.databinding.AMessageBinding) object, fieldId);
            case 4 :
                return onChangeViewModelShowMessage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartButtonEnabled(androidx.databinding.ObservableBoolean ViewModelStartButtonEnabled, int fieldId) {
        // Only field id 0, a change of the whole observable, sets the bit. Other ids are ignored
        // and return false, so no rebind follows; the handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWebCodeInvalid(androidx.databinding.ObservableBoolean ViewModelIsWebCodeInvalid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebcode(androidx.databinding.ObservableField<java.lang.String> ViewModelWebcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAMessage(de.meldalio.android.customercenter.databinding.AMessageBinding AMessage, int fieldId) {
        // None of the masks in executeBindings tests bit 0x8, so a pass caused only by this bit
        // skips every branch and reaches only the closing executeBindingsOn(aMessage).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMessage(androidx.databinding.ObservableBoolean ViewModelShowMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model or an observable is null:
        // button disabled, normal background, warning invisible, message gone and webcode text
        // null.
        boolean viewModelStartButtonEnabledGet = false;
        java.lang.String viewModelWebcodeGet = null;
        AMessageViewModel viewModelAMessageViewModel = null;
        int viewModelShowMessageViewVISIBLEViewGONE = 0;
        boolean viewModelIsWebCodeInvalidGet = false;
        boolean viewModelShowMessageGet = false;
        int viewModelIsWebCodeInvalidViewVISIBLEViewINVISIBLE = 0;
        Drawable viewModelIsWebCodeInvalidWebcodeBackground = null;
        PhotoHelpAcquireSessionViewModel viewModel = mViewModel;
        ObservableBoolean viewModelStartButtonEnabled = null;
        ObservableField<java.lang.String> viewModelWebcode = null;
        ObservableBoolean viewModelIsWebCodeInvalid = null;
        ObservableBoolean viewModelShowMessage = null;
        OnClickListenerImpl viewModelOnPolicyLinkClicked = null;
        OnClickListenerImpl1 viewModelOnStartButtonClick = null;
        AfterTextChangedImpl viewModelAfterTextChangedWebcode = null;

        // 0x77 is the union of every bit that needs a view-model read. Each inner mask is one
        // property bit plus 0x20 (view model replaced) and 0x40 (initial binding). For example, a
        // webcode change alone leaves 0x4, so only the 0x64 block runs and only setText is
        // applied.
        if ((dirtyFlags & 0x77L) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.StartButtonEnabled
                    viewModelStartButtonEnabled = viewModel.StartButtonEnabled;
                }
                // Re-pointing slot 0 at the current observable, or at null when there is no view
                // model, makes later changes of it arrive in onFieldChange as slot 0. The later
                // updateRegistration calls do the same for slots 1, 2 and 4.
                updateRegistration(0, viewModelStartButtonEnabled);

                if (viewModelStartButtonEnabled != null) {
                    // read viewModel.StartButtonEnabled.get()
                    viewModelStartButtonEnabledGet = viewModelStartButtonEnabled.get();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {

                // The message view model and the three listeners depend only on the view model
                // reference, so they are refreshed only when 0x20 or 0x40 is set.
                if (viewModel != null) {
                    // read viewModel.aMessageViewModel
                    viewModelAMessageViewModel = viewModel.aMessageViewModel;
                    // read viewModel::onPolicyLinkClicked
                    viewModelOnPolicyLinkClicked = ((mPolicyLinkClickListener == null) ? (mPolicyLinkClickListener = new OnClickListenerImpl()) : mPolicyLinkClickListener).setValue(viewModel);
                    // read viewModel::onStartButtonClick
                    viewModelOnStartButtonClick = ((mStartButtonClickListener == null) ? (mStartButtonClickListener = new OnClickListenerImpl1()) : mStartButtonClickListener).setValue(viewModel);
                    // read viewModel::afterTextChangedWebcode
                    viewModelAfterTextChangedWebcode = ((mWebcodeTextWatcher == null) ? (mWebcodeTextWatcher = new AfterTextChangedImpl()) : mWebcodeTextWatcher).setValue(viewModel);
                }
            }
            // Validity drives two views. When invalid, the webcode field gets the error background
            // and the warning becomes VISIBLE. When valid, the warning is INVISIBLE, so it keeps
            // its space and the layout does not shift.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isWebCodeInvalid
                    viewModelIsWebCodeInvalid = viewModel.isWebCodeInvalid;
                }
                updateRegistration(1, viewModelIsWebCodeInvalid);

                if (viewModelIsWebCodeInvalid != null) {
                    // read viewModel.isWebCodeInvalid.get()
                    viewModelIsWebCodeInvalidGet = viewModelIsWebCodeInvalid.get();
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsWebCodeInvalidGet) {
                            dirtyFlags |= 0x400L | 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L | 0x800L;
                    }
                }

                // read viewModel.isWebCodeInvalid.get() ? error background : normal background
                viewModelIsWebCodeInvalidWebcodeBackground = ((viewModelIsWebCodeInvalidGet) ? (getDrawableFromResource(photoHelpAcquireSessionFragmentWebcode, R.drawable.application_input_background_error)) : (getDrawableFromResource(photoHelpAcquireSessionFragmentWebcode, R.drawable.application_input_background)));
                // read viewModel.isWebCodeInvalid.get() ? View.VISIBLE : View.INVISIBLE
                viewModelIsWebCodeInvalidViewVISIBLEViewINVISIBLE = ((viewModelIsWebCodeInvalidGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.webcode
                    viewModelWebcode = viewModel.webcode;
                }
                updateRegistration(2, viewModelWebcode);

                if (viewModelWebcode != null) {
                    // read viewModel.webcode.get()
                    viewModelWebcodeGet = viewModelWebcode.get();
                }
            }
            // When hidden, the included message root is set to GONE rather than INVISIBLE, so it
            // takes no space in the layout.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showMessage
                    viewModelShowMessage = viewModel.showMessage;
                }
                updateRegistration(4, viewModelShowMessage);

                if (viewModelShowMessage != null) {
                    // read viewModel.showMessage.get()
                    viewModelShowMessageGet = viewModelShowMessage.get();
                }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelShowMessageGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.showMessage.get() ? View.VISIBLE : View.GONE
                viewModelShowMessageViewVISIBLEViewGONE = ((viewModelShowMessageGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // With a null view model these locals stay null. The previous listeners and text watcher
        // are then replaced with null, and the message binding gets a null view model.
        if ((dirtyFlags & 0x60L) != 0) {

            this.aMessage.setViewModel(viewModelAMessageViewModel);
            this.photoHelpAcquireSessionFragmentPolicyLink.setOnClickListener(viewModelOnPolicyLinkClicked);
            this.photoHelpAcquireSessionFragmentStartButton.setOnClickListener(viewModelOnStartButtonClick);
            // Only the after-text-changed hook is set; the before and on-change hooks and the
            // inverse listener are null. Typing therefore reaches the view model only through
            // afterTextChangedWebcode, not through two-way binding.
            TextViewBindingAdapter.setTextWatcher(this.photoHelpAcquireSessionFragmentWebcode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, viewModelAfterTextChangedWebcode, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.aMessage.getRoot().setVisibility(viewModelShowMessageViewVISIBLEViewGONE);
        }
        // The policy link text depends on no variable, so it is set only on a pass that carries
        // the initial-binding bit.
        if ((dirtyFlags & 0x40L) != 0) {

            CustomizedSetters.setHtmlTextFromResourceId(this.photoHelpAcquireSessionFragmentPolicyLink, R.string.photo_help_acquire_session_fragment_policy_link);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.photoHelpAcquireSessionFragmentStartButton.setEnabled(viewModelStartButtonEnabledGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindingAdapter.setBackground(this.photoHelpAcquireSessionFragmentWebcode, viewModelIsWebCodeInvalidWebcodeBackground);
            this.photoHelpAcquireSessionFragmentWebcodeWarning.setVisibility(viewModelIsWebCodeInvalidViewVISIBLEViewINVISIBLE);
        }
        // Runs when the webcode observable fires or the view model is replaced. If
        // afterTextChangedWebcode updates webcode, that change comes back here through slot 2.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.photoHelpAcquireSessionFragmentWebcode, viewModelWebcodeGet);
        }
        // The included binding is flushed last, after it has received its view model and
        // visibility in this pass.
        executeBindingsOn(aMessage);
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        /**
         * Holds the view model that typing is forwarded to. setValue returns null for a null view
         * model, so the field gets no watcher rather than one with no target.
         */
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquireSessionViewModel value;
        public AfterTextChangedImpl setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquireSessionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // value is non-null whenever this watcher is attached, because executeBindings calls
            // setValue only with a non-null view model.
            this.value.afterTextChangedWebcode(arg0); 
        }
    }
    /**
     * Stub for start button clicks, built the same way: one reused instance whose target is
     * swapped when the view model changes.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquireSessionViewModel value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquireSessionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartButtonClick(arg0); 
        }
    }
    /**
     * Stub for policy link clicks, forwarding each click and its view to onPolicyLinkClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquireSessionViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpAcquireSessionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPolicyLinkClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.StartButtonEnabled
        flag 1 (0x2L): viewModel.isWebCodeInvalid
        flag 2 (0x4L): viewModel.webcode
        flag 3 (0x8L): aMessage
        flag 4 (0x10L): viewModel.showMessage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial binding
        flag 7 (0x80L): viewModel.showMessage.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showMessage.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isWebCodeInvalid.get() ? error background : normal background
        flag 10 (0x400L): viewModel.isWebCodeInvalid.get() ? error background : normal background
        flag 11 (0x800L): viewModel.isWebCodeInvalid.get() ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): viewModel.isWebCodeInvalid.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
