/*
 * Binds a DiasViewModel to the dias_fragment layout. It shows or hides an error panel and a
 * disabled-info panel, fills in the error header and text, and wires two buttons to the model.
 * Model changes set bits in mDirtyFlags and request a rebind; executeBindings takes a snapshot of
 * the bits, re-reads only the affected observables and updates the matching views. Button clicks
 * go through two callback objects that call _internalCallbackOnClick with a source id, and that
 * method looks up the current model when the click happens.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DiasFragmentBindingImpl extends DiasFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The three id-mapped views carry no bound values and take
        // slots 7 to 9, after the root and the six bound views in slots 0 to 6.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.diasContent, 7);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.dias_pdf_download_error_box, 8);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.dias_disabled_icon, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomButton mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomButton mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback75;

    public DiasFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, numbered 0 to 9 as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DiasFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observables can be registered, matching localFieldId cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Both listeners route to _internalCallbackOnClick, and the source ids 1 and 2 select
        // which model method runs. They are created before invalidateAll, so the binding pass it
        // schedules can attach them.
        mCallback75 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit. It is in every mask in executeBindings and is
                // the only bit that attaches the click listeners.
                mDirtyFlags = 0x20L;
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
        // 23 is the only variable id accepted here; any other id returns false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.DiasViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.DiasViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is the view-model bit and is present in every field mask (0x31, 0x32, 0x34,
            // 0x38), so a new model re-reads all four observables. It is not part of the listener
            // mask 0x20, because the callbacks read mViewModel when a click happens.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids passed to updateRegistration: 0 showError, 1
        // errorMessageHeader, 2 errorMessageText, 3 showDisabledInfo. Returning true asks the base
        // class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessageHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorMessageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowDisabledInfo((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowError(androidx.databinding.ObservableBoolean ViewModelShowError, int fieldId) {
        // Only whole-object changes (BR._all) mark a field dirty, here and in the three handlers
        // below; any other property id returns false.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageHeader(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessageHeader, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessageText(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessageText, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDisabledInfo(androidx.databinding.ObservableBoolean ViewModelShowDisabledInfo, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes made during this pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorMessageHeaderGet = null;
        java.lang.String viewModelErrorMessageTextGet = null;
        de.meldalio.android.customercenter.viewmodel.DiasViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessageHeader = null;
        // Booleans default to false when the model or its observable is missing, so both panels
        // then receive false.
        boolean viewModelShowErrorGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessageText = null;
        androidx.databinding.ObservableBoolean viewModelShowError = null;
        androidx.databinding.ObservableBoolean viewModelShowDisabledInfo = null;
        boolean viewModelShowDisabledInfoGet = false;

        // 0x3f covers all field, model and invalidate bits. For example, a showDisabledInfo change
        // alone leaves 0x8, so only the 0x38 block reads and only mboundView5 is updated.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showError
                        viewModelShowError = viewModel.getShowError();
                    }
                    // Registers the current observable, or null when there is no model, which
                    // drops the observer on any previous one.
                    updateRegistration(0, viewModelShowError);


                    if (viewModelShowError != null) {
                        // read viewModel.showError.get()
                        viewModelShowErrorGet = viewModelShowError.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessageHeader
                        viewModelErrorMessageHeader = viewModel.getErrorMessageHeader();
                    }
                    updateRegistration(1, viewModelErrorMessageHeader);


                    if (viewModelErrorMessageHeader != null) {
                        // read viewModel.errorMessageHeader.get()
                        viewModelErrorMessageHeaderGet = viewModelErrorMessageHeader.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessageText
                        viewModelErrorMessageText = viewModel.getErrorMessageText();
                    }
                    updateRegistration(2, viewModelErrorMessageText);


                    if (viewModelErrorMessageText != null) {
                        // read viewModel.errorMessageText.get()
                        viewModelErrorMessageTextGet = viewModelErrorMessageText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDisabledInfo
                        viewModelShowDisabledInfo = viewModel.getShowDisabledInfo();
                    }
                    updateRegistration(3, viewModelShowDisabledInfo);


                    if (viewModelShowDisabledInfo != null) {
                        // read viewModel.showDisabledInfo.get()
                        viewModelShowDisabledInfoGet = viewModelShowDisabledInfo.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The error panel follows showError through CustomizedSetters.setIsVisible, and the
            // disabled-info panel below follows showDisabledInfo the same way.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, viewModelShowErrorGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelErrorMessageHeaderGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorMessageTextGet);
        }
        // Listeners are attached only on invalidate-all (0x20), which the constructor triggers.
        // Replacing the model does not re-attach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setOnClickListener(mCallback74);
            this.mboundView6.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView5, viewModelShowDisabledInfoGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.meldalio.android.customercenter.viewmodel.DiasViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given to each callback in the constructor: 1 for the listener on
        // mboundView4, 2 for the one on mboundView6. When no model is set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.toggleErrorBoolean()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleErrorBoolean();
                }
                break;
            }
            case 2: {
                // viewModel.close()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.close();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
