/*
 * Binds a DataSnackViewModel to the datasnack fragment layout. It copies the model's observable
 * headline, subline, text, footer, button label and image into views, shows or hides an included
 * message layout, and sends the activate button's clicks back to the model. Setting the view
 * model, or a change in one of its observed fields, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits, then re-reads and re-applies only the
 * views whose bits are set. The included message binding is kept in step: invalidation, the
 * lifecycle owner, pending-binding checks and execution are all forwarded to it.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DatasnackFragmentBindingImpl extends DatasnackFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine view slots are mapped from the layout. The root in slot 0 includes the a_message
        // layout, whose binding lands in slot 7 and is passed to the superclass as the message
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"a_message"},
            new int[] {7},
            new int[] {de.meldalio.android.customercenter.R.layout.a_message});
        sViewsWithIds = new SparseIntArray();
        // The separator carries no bound values, so it is mapped by id into slot 8 only so the
        // superclass can receive it as a field.
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.datasnack_information_separator, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Click listener for the activate button, reused across rebinds. executeBindings creates it
     * the first time it is needed and later points it at each new view model instead of allocating
     * a new one.
     */
    private OnClickListenerImpl mViewModelOnActivateButtonClickAndroidViewViewOnClickListener;

    public DatasnackFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a nine-element array indexed by the
        // slot numbers that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DatasnackFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observables this binding can register, matching localFieldId cases 0
        // to 7 in onFieldChange. Each array slot is cast to the concrete view type that the
        // superclass field expects.
        super(bindingComponent, root, 8
            , (de.meldalio.android.customercenter.databinding.AMessageBinding) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (android.view.View) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            );
        // Clears the tags that the layout left on bound views; setRootTag then tags the root with
        // this binding.
        this.datasnackActivateButton.setTag(null);
        this.datasnackInformationText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.snackHeader.setTag(null);
        this.snackHeaderInfo.setTag(null);
        this.snackImage.setTag(null);
        this.snackText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view, even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so this one bit makes every block run. The assignment replaces the
                // previous flags instead of OR-ing into them.
                mDirtyFlags = 0x200L;
        }
        // The included message binding keeps its own dirty state and has to be invalidated
        // separately.
        aMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included message binding counts as pending here too, because
        // executeBindings flushes it.
        if (aMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id this binding accepts. Any other id returns false, which tells
        // the caller that the variable was not applied.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.DataSnackViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.DataSnackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is the view-model bit and appears in every per-field mask (0x301, 0x302 and so
            // on). Replacing the model therefore re-reads every field and re-registers observers
            // on the new model's observables.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that the view model property itself changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner so that it observes with the same
        // lifetime as this one.
        aMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0 button, 1
        // subline, 2 headline, 3 image, 4 text, 6 showMessage, 7 footer, and 5 the included
        // message binding. Returning true tells the base class that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubline((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeadline((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAMessage((de.meldalio.android.customercenter.databinding.AMessageBinding) object, fieldId);
            case 6 :
                return onChangeViewModelShowMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelFooter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButton(androidx.databinding.ObservableField<java.lang.String> ViewModelButton, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set sends) marks the button
        // dirty with bit 0x1. A notification for any other property id is ignored and returns
        // false. The handlers below follow the same pattern, each with its own bit.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubline(androidx.databinding.ObservableField<java.lang.String> ViewModelSubline, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadline(androidx.databinding.ObservableField<java.lang.String> ViewModelHeadline, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<java.lang.Integer> ViewModelImage, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is left out of the 0x3df mask in executeBindings, so this bit alone makes no
     * view-model field get re-read. The included binding is flushed by executeBindingsOn at the
     * end of every pass.
     */
    private boolean onChangeAMessage(de.meldalio.android.customercenter.databinding.AMessageBinding AMessage, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives both the read of showMessage and the visibility of the included layout.
     */
    private boolean onChangeViewModelShowMessage(androidx.databinding.ObservableBoolean ViewModelShowMessage, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooter(androidx.databinding.ObservableField<java.lang.String> ViewModelFooter, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the same lock the setters use. A change that arrives
        // while views are being updated sets fresh bits and is picked up by a later pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonGet = null;
        java.lang.String viewModelSublineGet = null;
        java.lang.String viewModelHeadlineGet = null;
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel viewModelAMessageViewModel = null;
        java.lang.String viewModelTextGet = null;
        java.lang.String viewModelFooterGet = null;
        // The model is read once into a local, so every block in this pass works from the same
        // model.
        de.meldalio.android.customercenter.viewmodel.DataSnackViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelButton = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubline = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeadline = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelImage = null;
        int viewModelShowMessageViewVISIBLEViewGONE = 0;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFooter = null;
        int viewModelImageGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        androidx.databinding.ObservableBoolean viewModelShowMessage = null;

        // 0x3df covers every field bit plus the model and invalidate-all bits, leaving out only
        // the message binding's 0x20. For example, after a lone button change mDirtyFlags is 0x1,
        // so only the 0x301 block reads, and later only the button text is set.
        if ((dirtyFlags & 0x3dfL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.button
                        viewModelButton = viewModel.button;
                    }
                    // Registering the current observable moves the observer off any previous
                    // object, so a replaced model's fields no longer trigger rebinds here. Without
                    // a model, null is registered.
                    updateRegistration(0, viewModelButton);


                    if (viewModelButton != null) {
                        // read viewModel.button.get()
                        viewModelButtonGet = viewModelButton.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subline
                        viewModelSubline = viewModel.subline;
                    }
                    updateRegistration(1, viewModelSubline);


                    if (viewModelSubline != null) {
                        // read viewModel.subline.get()
                        viewModelSublineGet = viewModelSubline.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headline
                        viewModelHeadline = viewModel.headline;
                    }
                    updateRegistration(2, viewModelHeadline);


                    if (viewModelHeadline != null) {
                        // read viewModel.headline.get()
                        viewModelHeadlineGet = viewModelHeadline.get();
                    }
            }
            // The message view model and the click listener are plain fields with no observer of
            // their own. They are read only when the model was replaced or everything was
            // invalidated, and they stay null when there is no model.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aMessageViewModel
                        viewModelAMessageViewModel = viewModel.aMessageViewModel;
                        // read (viewModel::onActivateButtonClick)
                        androidViewViewOnClickListener = (((mViewModelOnActivateButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelOnActivateButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnActivateButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.image;
                    }
                    // safeUnbox turns a null model or a null stored Integer into 0, so
                    // setImageViewResource receives 0 in those cases.
                    updateRegistration(3, viewModelImage);


                    // read viewModel.image.get(), null unboxed to 0
                    viewModelImageGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelImage != null) ? viewModelImage.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.text;
                    }
                    updateRegistration(4, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMessage
                        viewModelShowMessage = viewModel.showMessage;
                    }
                    updateRegistration(6, viewModelShowMessage);


                    // Stays false when there is no model or no showMessage observable, and the
                    // message layout is then set to GONE.
                    boolean viewModelShowMessageGet = false;
                    if (viewModelShowMessage != null) {
                        // read viewModel.showMessage.get()
                        viewModelShowMessageGet = viewModelShowMessage.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelShowMessageGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.showMessage.get() ? View.VISIBLE : View.GONE
                    viewModelShowMessageViewVISIBLEViewGONE = ((viewModelShowMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.footer
                        viewModelFooter = viewModel.footer;
                    }
                    updateRegistration(7, viewModelFooter);


                    if (viewModelFooter != null) {
                        // read viewModel.footer.get()
                        viewModelFooterGet = viewModelFooter.get();
                    }
            }
        }
        // Views are written only after all reads. Each write is guarded by the same mask as its
        // read, so a view is touched only when its source may have changed.
        if ((dirtyFlags & 0x300L) != 0) {

            this.aMessage.setViewModel(viewModelAMessageViewModel);
            this.datasnackActivateButton.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The visibility applies to the root of the included message layout, not to a view in
            // this layout.
            this.aMessage.getRoot().setVisibility(viewModelShowMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datasnackActivateButton, viewModelButtonGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datasnackInformationText, viewModelFooterGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snackHeader, viewModelHeadlineGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snackHeaderInfo, viewModelSublineGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.snackImage, viewModelImageGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.snackText, viewModelTextGet);
        }
        // Runs the included binding's pending work in the same pass, which is why
        // hasPendingBindings also checks it.
        executeBindingsOn(aMessage);
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model whose onActivateButtonClick handles clicks. It is re-set whenever a rebind carries
         * bit 0x100 or 0x200 and a model is present.
         */
        private de.meldalio.android.customercenter.viewmodel.DataSnackViewModel value;
        /**
         * Returns null for a null model, so the caller installs no listener in that case.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.DataSnackViewModel value) {
            this.value = value;
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model from the last setValue. This listener is installed
            // only when that model was non-null.
            this.value.onActivateButtonClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
