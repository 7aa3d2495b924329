/*
 * Keeps the landing-page views in step with the view model through a 64-bit dirty mask. Setting
 * the model, or a change in any of its four observable fields, sets bits in mDirtyFlags and leads
 * to a rebind request. executeBindings later snapshots and clears the mask, re-reads only the
 * changed observables and pushes their values into the button, image and text views. Reading an
 * observable also registers this binding on it under a fixed local field id, which onFieldChange
 * uses to map a notification back to its bit. Clicks on the back and close views go through two
 * numbered callbacks, while the action button gets one reusable listener that forwards to the
 * model's onClick.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.BR;
import de.meldalio.android.customercenter.R;

public class FragmentLandingpageBindingImpl extends FragmentLandingpageBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no bindings, with their slot in the bindings array:
        // overlay lands in slot 6 and infoHeadline in slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlay, 6);
        sViewsWithIds.put(R.id.infoHeadline, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback144;
    @NonNull
    private final android.view.View.OnClickListener mCallback145;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public FragmentLandingpageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots: the tagged views 0 to 5 plus the two id-only
        // views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLandingpageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields tracked, ids 0 to 3 in onFieldChange; each array
        // index must match the view found for it, e.g. slot 5 is the action button and slot 2 the
        // close image.
        super(bindingComponent, root, 4
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The tags located these views during mapping and are cleared here; setRootTag then ties
        // the root view to this binding.
        this.actionButton2.setTag(null);
        this.imageView.setTag(null);
        this.infoSubline.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.routerHeadMenuButtonClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Callback 144 carries source id 1 and 145 carries id 2; these ids are the cases in
        // _internalCallbackOnClick, so changing one without the other sends clicks to the wrong
        // handler.
        mCallback145 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x20 alone; every mask tested in
                // executeBindings includes 0x20, so this forces a full pass, and only this bit
                // installs the click callbacks and the break strategy.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one from an observable change not yet flushed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the same id setViewModel passes to notifyPropertyChanged; any other id changes
        // nothing and returns false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.LandingPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.LandingPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the masks 0x31, 0x32, 0x34, 0x38 and 0x30, so a new model
            // re-reads all four fields and rebuilds the action listener, but it does not reinstall
            // the back and close callbacks.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        // Schedules executeBindings instead of running it here, so several setter calls can fold
        // into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the slots passed to updateRegistration in executeBindings; an unknown id
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelImage((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonText, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other property id the observable
        // reports is ignored. The three handlers below follow the same rule with bits 0x2, 0x4 and
        // 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableInt ViewModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBackButton(androidx.databinding.ObservableBoolean ViewModelShowBackButton, int fieldId) {
        if (fieldId == BR._all) {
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
            // The mask is copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelButtonTextGet = null;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.LandingPageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonText = null;
        int viewModelImageGet = 0;
        androidx.databinding.ObservableInt viewModelImage = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        boolean viewModelShowBackButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowBackButton = null;

        // 0x3f covers all six bits. When a group is not dirty, its locals keep their defaults
        // (null, 0, false), but they are then not written to any view either.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a buttonText change alone gives 0x1, which matches 0x31 but not 0x32, 0x34,
            // 0x38 or 0x30, so only the button text is re-read and set again.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.buttonText;
                    }
                    // Called even when the field is null, so the slot-0 registration follows the
                    // current model and a replaced model's field stops triggering rebinds.
                    updateRegistration(0, viewModelButtonText);


                    // With no model or no field, the button text is set from null.
                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.image;
                    }
                    updateRegistration(1, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            // The listener object is created once and reused. A null model skips this branch, so
            // the local stays null and the button's click listener is then set to null.
            if (((dirtyFlags & 0x30L) != 0) && (viewModel != null)) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(2, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBackButton
                        viewModelShowBackButton = viewModel.showBackButton;
                    }
                    updateRegistration(3, viewModelShowBackButton);


                    if (viewModelShowBackButton != null) {
                        // read viewModel.showBackButton.get()
                        viewModelShowBackButtonGet = viewModelShowBackButton.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton2, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.actionButton2.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            de.meldalio.android.customercenter.view.Adapters.imageSource(this.imageView, viewModelImageGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoSubline, viewModelDescriptionGet);
        }
        // Only the full-invalidate bit reaches this block, so it runs on the first pass and after
        // invalidateAll, not after a model swap. Break strategy 2 is set only on API 23 and later,
        // where TextView offers setBreakStrategy.
        if ((dirtyFlags & 0x20L) != 0) {

            if (getBuildSdkInt() >= 23) {
                this.infoSubline.setBreakStrategy(2);
            }
            // These callbacks read mViewModel at click time, so they need no reinstall when the
            // model changes.
            this.mboundView1.setOnClickListener(mCallback144);
            this.routerHeadMenuButtonClose.setOnClickListener(mCallback145);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The back image follows showBackButton; without a model or field it is passed false.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, viewModelShowBackButtonGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel again and does nothing when it is null, so a click before a
        // model is set, or after it is cleared, is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel
                de.meldalio.android.customercenter.viewmodel.dslhilfe.LandingPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackButtonClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                de.meldalio.android.customercenter.viewmodel.dslhilfe.LandingPageViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseButtonClicked();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.dslhilfe.LandingPageViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.dslhilfe.LandingPageViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no listener at all instead
            // of one holding no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonText
        flag 1 (0x2L): viewModel.image
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.showBackButton
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
