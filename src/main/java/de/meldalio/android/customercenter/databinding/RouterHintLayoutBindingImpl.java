/*
 * Keeps the router hint overlay in step with a RouterBaseViewModel. Five observables, for title,
 * image, visibility, help text and status text, fill the headline, the image, the overlay's
 * visibility, the link text and the subline. The model's onHintHelpButtonClick handles taps on the
 * link. onFieldChange and setViewModel only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings takes and clears them, reads again only the observables whose bits are set and
 * updates the matching views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.BR;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel;

/**
 * The binding class implementation.
 */
public class RouterHintLayoutBindingImpl extends RouterHintLayoutBinding {

    /**
     * Both are null: there are no included layouts and no views mapped by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    private OnClickListenerImpl mViewModelOnHintHelpButtonClickAndroidViewViewOnClickListener;

    public RouterHintLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the bindings array; indices 0 to 4 are cast in order to overlay, image,
        // headline, subline and link.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RouterHintLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 5 is the count of observable local fields, the ids 0 to 4 used in onFieldChange.
        super(bindingComponent, root, 5
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (TelekomTextView) bindings[2]
            , (TelekomTextView) bindings[3]
            , (TelekomTextView) bindings[4]
            );
        this.overlay.setTag(null);
        this.overlayImageView.setTag(null);
        this.overlayInfoHeadline.setTag(null);
        this.overlayInfoSubline.setTag(null);
        this.overlayLink.setTag(null);
        setRootTag(root);
        // Sets 0x40, which is part of every mask in executeBindings, so the first bind fills every
        // view and sets the link listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing the all-ones start value. After this only
                // bits 0 to 6 are ever set, as listed in the flag mapping.
                mDirtyFlags = 0x40L;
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
        // 30 is the variable id this binding accepts, the same id setViewModel notifies; any other
        // id returns false and changes nothing.
        if (30 == variableId) {
            setViewModel((RouterBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RouterBaseViewModel ViewModel) {
        // Bit 0x20 is part of every read mask, so a new model makes all five observables be read
        // and registered again and points the link listener at it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id used with updateRegistration: 0 statusTitle, 1 statusImage,
        // 2 showHintLayout, 3 helpButton, 4 overlayStatus; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStatusImage((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelShowHintLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHelpButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelOverlayStatus((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * As in the other four handlers, only a whole-object change (BR._all) sets the bit; any other
     * field id returns false and causes no rebind.
     */
    private boolean onChangeViewModelStatusTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusTitle, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    private boolean onChangeViewModelStatusImage(androidx.databinding.ObservableInt ViewModelStatusImage, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    private boolean onChangeViewModelShowHintLayout(androidx.databinding.ObservableBoolean ViewModelShowHintLayout, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    private boolean onChangeViewModelHelpButton(androidx.databinding.ObservableField<java.lang.String> ViewModelHelpButton, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }
    private boolean onChangeViewModelOverlayStatus(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelOverlayStatus, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during the bind set new bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusTitleGet = null;
        boolean viewModelShowHintLayoutGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelOverlayStatus = null;
        de.meldalio.android.customercenter.databinding.RouterHintLayoutBindingImpl.OnClickListenerImpl viewModelOnHintHelpButtonClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHelpButton = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusTitle = null;
        androidx.databinding.ObservableBoolean viewModelShowHintLayout = null;
        java.lang.CharSequence viewModelOverlayStatusGet = null;
        androidx.databinding.ObservableInt viewModelStatusImage = null;
        int viewModelStatusImageGet = 0;
        java.lang.String viewModelHelpButtonGet = null;


        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel viewModel = mViewModel;
        // 0x7f covers all seven bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block runs for its own bit plus 0x20 (model) and 0x40 (full invalidate); 0x61
            // is statusTitle plus those two.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusTitle
                        viewModelStatusTitle = viewModel.statusTitle;
                    }
                    // This runs even when the model is null, so local id 0 follows the current
                    // model's observable.
                    updateRegistration(0, viewModelStatusTitle);


                    if (viewModelStatusTitle != null) {
                        // read viewModel.statusTitle.get()
                        viewModelStatusTitleGet = viewModelStatusTitle.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusImage
                        viewModelStatusImage = viewModel.statusImage;
                    }
                    updateRegistration(1, viewModelStatusImage);


                    if (viewModelStatusImage != null) {
                        // read viewModel.statusImage.get()
                        viewModelStatusImageGet = viewModelStatusImage.get();
                    }
            }
            // 0x60 has no observable bit, because the listener depends only on the model; it is
            // refreshed on a new model or a full invalidate.
            if ((dirtyFlags & 0x60L) != 0) {



                    // A single OnClickListenerImpl is created on first use and kept, and setValue
                    // points it at the current model. With a null model this block is skipped and
                    // the local listener stays null.
                    if (viewModel != null) {
                        // read (viewModel::onHintHelpButtonClick)
                        viewModelOnHintHelpButtonClickAndroidViewViewOnClickListener = (((mViewModelOnHintHelpButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelOnHintHelpButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnHintHelpButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHintLayout
                        viewModelShowHintLayout = viewModel.showHintLayout;
                    }
                    updateRegistration(2, viewModelShowHintLayout);


                    if (viewModelShowHintLayout != null) {
                        // read viewModel.showHintLayout.get()
                        viewModelShowHintLayoutGet = viewModelShowHintLayout.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.helpButton
                        viewModelHelpButton = viewModel.helpButton;
                    }
                    updateRegistration(3, viewModelHelpButton);


                    if (viewModelHelpButton != null) {
                        // read viewModel.helpButton.get()
                        viewModelHelpButtonGet = viewModelHelpButton.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overlayStatus
                        viewModelOverlayStatus = viewModel.overlayStatus;
                    }
                    updateRegistration(4, viewModelOverlayStatus);


                    if (viewModelOverlayStatus != null) {
                        // read viewModel.overlayStatus.get()
                        viewModelOverlayStatusGet = viewModelOverlayStatus.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Each write uses the same mask as the read that fed it, so only views whose value was
            // read again are touched; the overlay's visibility is false when the model or the
            // observable is null.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.overlay, viewModelShowHintLayoutGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The local starts at 0, so 0 is passed when the model or its statusImage is null.
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.overlayImageView, viewModelStatusImageGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Null text is passed through when the model or statusTitle is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overlayInfoHeadline, viewModelStatusTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overlayInfoSubline, viewModelOverlayStatusGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overlayLink, viewModelHelpButtonGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The listener is null when no model is set, which removes any earlier listener from
            // the link.
            this.overlayLink.setOnClickListener(viewModelOnHintHelpButtonClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Holds one model reference so a tap on the link calls its onHintHelpButtonClick; the binding
     * keeps one instance and points it at a new model with setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RouterBaseViewModel value;
        public OnClickListenerImpl setValue(RouterBaseViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller set a null listener, so no listener
            // is attached without a model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The binding attaches this listener only after setValue returned this, which happens
            // only for a non-null model.
            this.value.onHintHelpButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusTitle
        flag 1 (0x2L): viewModel.statusImage
        flag 2 (0x4L): viewModel.showHintLayout
        flag 3 (0x8L): viewModel.helpButton
        flag 4 (0x10L): viewModel.overlayStatus
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
