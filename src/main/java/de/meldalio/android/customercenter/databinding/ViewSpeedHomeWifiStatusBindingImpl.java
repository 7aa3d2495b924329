/*
 * Binds a SpeedHomeWifiViewModel to a status layout with five views: an image, an overlay
 * LinearLayout whose visibility follows a flag, title and description text, and a tips text with a
 * click handler. Changes arrive through setViewModel or through five observable fields of the view
 * model. Each change sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views they select. The bits are 0x1 image,
 * 0x2 showStatusLayout, 0x4 title, 0x8 tipsButton, 0x10 description, 0x20 the view model itself
 * and 0x40 full invalidation.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.BR;

public class ViewSpeedHomeWifiStatusBindingImpl extends ViewSpeedHomeWifiStatusBinding {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-only views to place
     * among its five slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnShowTipsClickAndroidViewViewOnClickListener;

    public ViewSpeedHomeWifiStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots returned by mapBindings decide the casts below. Slot 0 is the LinearLayout
        // kept as overlay, 1 the image, 2 the title, 3 the description and 4 the tips text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewSpeedHomeWifiStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable fields this binding can listen to. It matches local
        // field ids 0 to 4 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        // Clears the tags that mapBindings read. setRootTag then links the root view back to this
        // binding.
        this.description.setTag(null);
        this.imageView.setTag(null);
        this.overlay.setTag(null);
        this.tips.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Full invalidation makes the first executeBindings pass read every field, so all five
        // views get an initial value even with no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing them, because 0x40 alone already matches every mask
        // tested in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including bits set after the last
            // executeBindings took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id that setViewModel also passes to notifyPropertyChanged. Any other id is
        // reported back as not set. A value of another type fails the cast with
        // ClassCastException.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.SpeedHomeWifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.SpeedHomeWifiViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind reads the new model. Bit 0x20
        // selects every read block, which also moves the field listeners to the new model's
        // observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so these cases
        // must stay in step with those ids. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelShowStatusLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTipsButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableInt ViewModelImage, int fieldId) {
        // Only whole-object notifications count. A change reported with any other field id is
        // ignored and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStatusLayout(androidx.databinding.ObservableBoolean ViewModelShowStatusLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipsButton(androidx.databinding.ObservableField<java.lang.String> ViewModelTipsButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The flags are taken and cleared under the lock. A change that arrives while the
            // views are being updated then sets a fresh bit for another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelImageGet = 0;
        java.lang.CharSequence viewModelDescriptionGet = null;
        androidx.databinding.ObservableBoolean viewModelShowStatusLayout = null;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.SpeedHomeWifiViewModel viewModel = mViewModel;
        boolean viewModelShowStatusLayoutGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipsButton = null;
        java.lang.String viewModelTipsButtonGet = null;
        boolean viewModelTipsButtonJavaLangObjectNull = false;
        OnClickListenerImpl viewModelOnShowTipsClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt viewModelImage = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescription = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x7f covers all seven bits. When none is set, nothing is read and every setter block
        // below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each read block runs when its own field bit, 0x20 or 0x40 is set. For example, a
            // title change sets only 0x4. That matches 0x64 but not 0x61, 0x62, 0x68 or 0x70, so
            // only the title is re-read and written.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.image;
                    }
                    // Registration runs even for a null observable, which drops the listener on
                    // the previous model's field. The image is then bound as 0.
                    updateRegistration(0, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            // The listener depends only on the view model, so it is refreshed only on 0x20 or
            // 0x40. With a null view model the local stays null and the tips click handler is
            // removed.
            if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {
                    // read viewModel::onShowTipsClick
                    viewModelOnShowTipsClickAndroidViewViewOnClickListener = (((mViewModelOnShowTipsClickAndroidViewViewOnClickListener == null) ? (mViewModelOnShowTipsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShowTipsClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showStatusLayout
                        viewModelShowStatusLayout = viewModel.showStatusLayout;
                    }
                    updateRegistration(1, viewModelShowStatusLayout);


                    if (viewModelShowStatusLayout != null) {
                        // read viewModel.showStatusLayout.get()
                        viewModelShowStatusLayoutGet = viewModelShowStatusLayout.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipsButton
                        viewModelTipsButton = viewModel.tipsButton;
                    }
                    updateRegistration(3, viewModelTipsButton);


                    // The tips text is made visible only when its text is non-null. A null text or
                    // a null view model passes false to setIsVisible.
                    if (viewModelTipsButton != null) {
                        // read viewModel.tipsButton.get()
                        viewModelTipsButtonGet = viewModelTipsButton.get();
                    }


                    // read viewModel.tipsButton.get() != null
                    viewModelTipsButtonJavaLangObjectNull = (viewModelTipsButtonGet) != (null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(4, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
        }
        // Views are written only after all reads, and each write uses the same mask as its read
        // block. A view is therefore never set from a value that was not re-read in this pass.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            de.meldalio.android.customercenter.view.Adapters.imageSource(this.imageView, viewModelImageGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.overlay, viewModelShowStatusLayoutGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.tips.setOnClickListener(viewModelOnShowTipsClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, viewModelTipsButtonGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.tips, viewModelTipsButtonJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.dslhilfe.SpeedHomeWifiViewModel value;
        /**
         * Returns null for a null view model, so no listener is installed that would call through
         * null.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.dslhilfe.SpeedHomeWifiViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings calls setValue only with a non-null
            // view model.
            this.value.onShowTipsClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
