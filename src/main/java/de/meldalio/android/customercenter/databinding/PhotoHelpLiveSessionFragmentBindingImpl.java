/*
 * Binds a live photo-help screen to its view model: a drawing overlay gets a backdrop bitmap and a
 * list of lines, and a button gets an enabled state and a click handler. Each change sets a bit in
 * mDirtyFlags. The bit comes from setViewModel, from invalidateAll, or from one of three observed
 * view-model fields through onFieldChange. A rebind is then requested. executeBindings takes and
 * clears those bits under the lock. It re-reads only the view-model members whose bits are set,
 * moves their observer registrations to the current objects, and pushes the values into the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.model.PhotoHelpModel;

public class PhotoHelpLiveSessionFragmentBindingImpl extends PhotoHelpLiveSessionFragmentBinding  {

    /**
     * No included layouts are merged into this binding, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions are placed in fixed slots of the bindings
        // array: the text goes to slot 3 and the image to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_help_live_session_fragment_text, 3);
        sViewsWithIds.put(R.id.photo_help_live_session_fragment_image, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mOtherImageButtonClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree into an array of 5 views: slot 0 is the root, 1 the
     * overlay, 2 the button, and 3 and 4 the id-only views.
     */
    public PhotoHelpLiveSessionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PhotoHelpLiveSessionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed up is the number of observable slots that updateRegistration may use, ids 0
        // to 2.
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.PhotoHelpDrawingView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing these tags removes the markers that mapBindings used to find the bound views.
        this.mboundView0.setTag(null);
        this.photoHelpLiveSessionFragmentOtherImageButton.setTag(null);
        this.photoHelpLiveSessionFragmentOverlay.setTag(null);
        setRootTag(root);
        // This comes last, after all view fields are assigned, so that the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and every mask in executeBindings includes it.
                // Plain assignment is enough here, because that bit alone already refreshes
                // everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, since it has no child bindings.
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
        // 23 is the same variable id that setViewModel notifies with. Any other id leaves state
        // untouched and returns false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.PhotoHelpLiveSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PhotoHelpLiveSessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new view model, so every member read from it is refreshed on the
            // next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the slot used in updateRegistration: 0 is the line list, 1 the
        // photo field and 2 the enabled flag. Any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhotohelpLineData((androidx.databinding.ObservableArrayList<PhotoHelpModel.Line>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoto((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeViewModelOtherImageButtonEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhotohelpLineData(androidx.databinding.ObservableArrayList<PhotoHelpModel.Line> ViewModelPhotohelpLineData, int fieldId) {
        // Only fieldId 0, a whole-object change, is treated as dirty. Other property ids return
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoto(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelPhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherImageButtonEnabled(ObservableBoolean ViewModelOtherImageButtonEnabled, int fieldId) {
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
            // The flags are taken and reset inside the lock. A change that arrives while views are
            // being updated then sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.PhotoHelpLiveSessionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<PhotoHelpModel.Line> viewModelPhotohelpLineData = null;
        boolean viewModelOtherImageButtonEnabledGet = false;
        android.graphics.Bitmap viewModelPhoto = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelPhoto1 = null;
        android.view.View.OnClickListener viewModelOnOtherImageButtonClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelOtherImageButtonEnabled = null;

        // 0x1f covers all five bits. For example, a new photo sets only 0x2. That passes 0x1a but
        // fails 0x19, 0x18 and 0x1c, so only setBackdropBitmap runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.photohelpLineData
                    viewModelPhotohelpLineData = viewModel.photohelpLineData;
                }
                // Registration moves the list listener to the current list. With a null view model
                // the value is null, so nothing is observed.
                updateRegistration(0, viewModelPhotohelpLineData);
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.photo
                    viewModelPhoto1 = viewModel.photo;
                }
                // The photo field is observed, not the bitmap, so setting a new bitmap in the
                // field later sets bit 0x2.
                updateRegistration(1, viewModelPhoto1);

                if (viewModelPhoto1 != null) {
                    // read viewModel.photo.get()
                    viewModelPhoto = viewModelPhoto1.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read (ViewModel::onOtherImageButtonClick)
                    viewModelOnOtherImageButtonClickAndroidViewViewOnClickListener = (((mOtherImageButtonClickListener == null) ? (mOtherImageButtonClickListener = new OnClickListenerImpl()) : mOtherImageButtonClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.OtherImageButtonEnabled
                    viewModelOtherImageButtonEnabled = viewModel.OtherImageButtonEnabled;
                }
                updateRegistration(2, viewModelOtherImageButtonEnabled);

                // If the view model or its flag is missing, the button falls back to disabled,
                // because the local defaults to false.
                if (viewModelOtherImageButtonEnabled != null) {
                    // read viewModel.OtherImageButtonEnabled.get()
                    viewModelOtherImageButtonEnabledGet = viewModelOtherImageButtonEnabled.get();
                }
        }
        // Views are updated only after all values are read, each under the same mask that read it.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.photoHelpLiveSessionFragmentOtherImageButton.setEnabled(viewModelOtherImageButtonEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.photoHelpLiveSessionFragmentOtherImageButton.setOnClickListener(viewModelOnOtherImageButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or field passes null as the backdrop.
            de.meldalio.android.customercenter.ui.views.PhotoHelpDrawingView.setBackdropBitmap(this.photoHelpLiveSessionFragmentOverlay, viewModelPhoto);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            de.meldalio.android.customercenter.ui.views.PhotoHelpDrawingView.setInvoiceOverviewData(this.photoHelpLiveSessionFragmentOverlay, viewModelPhotohelpLineData);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.PhotoHelpLiveSessionViewModel value;
        /**
         * The view model is stored even when it is null, but callers get a listener only for a
         * non-null one.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.PhotoHelpLiveSessionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Clicks are forwarded to the view model that was set most recently.
            this.value.onOtherImageButtonClick(view); 
        }
    }

}
