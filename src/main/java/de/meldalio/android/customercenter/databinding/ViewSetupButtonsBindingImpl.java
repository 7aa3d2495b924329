/*
 * Binds a button-bar layout to a RouterBaseViewModel. The cancel, OK, magenta OK and magic
 * buttons, two plain views and the root LinearLayout take their text, visibility, enabled state,
 * orientation, margin and click listeners from the model's observable fields. Setting the model, a
 * change in one of its eight registered observables, or invalidateAll each sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the affected values, derives extra branch bits from them, and pushes the
 * results to the views. Cancel and OK clicks go through two reusable listener objects that hold
 * the current model, while the magic button uses one callback that reads mViewModel at click time.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.view.CustomizedSetters;

public class ViewSetupButtonsBindingImpl extends ViewSetupButtonsBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views found by id alone, so mapBindings only fills the
     * eight bound view slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    /**
     * Created the first time a non-null model is bound and reused afterwards; setValue swaps in
     * the current model instead of allocating a new listener on every pass.
     */
    private de.meldalio.android.customercenter.databinding.ViewSetupButtonsBindingImpl.OnClickListenerImpl mViewModelOnCancelButtonClickAndroidViewViewOnClickListener;
    private de.meldalio.android.customercenter.databinding.ViewSetupButtonsBindingImpl.OnClickListenerImpl1 mViewModelOnOKButtonClickAndroidViewViewOnClickListener;
    /**
     * Pending-work bits: 0x1 to 0x80 are the eight observables in local-field order
     * (continueButtonEnabled, magentaContinueButton, magicButton, leftRightMargin, isVertical,
     * isCancelButtonLinkStyle, cancelButton, OKButton), 0x100 is the model itself and 0x200 is a
     * full invalidate. Higher bits are only ever set on the local copy inside executeBindings. The
     * -1 start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 8 here is the number of view slots mapBindings fills from root; the private constructor
     * then casts each slot to its view type.
     */
    public ViewSetupButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewSetupButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[6]
            );
        this.cancelButton.setTag(null);
        this.cancelButtonTextStyle.setTag(null);
        this.magentaOkButton.setTag(null);
        this.magicButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.okButton.setTag(null);
        // setRootTag associates this binding with root after each bound view's tag has been
        // cleared.
        setRootTag(root);
        // listeners
        mCallback115 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind; no view receives a value until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every view-writing mask in executeBindings contains
                // 0x200, so a full invalidate refreshes every binding.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x200 left by the constructor, means executeBindings has
            // not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id of the viewModel variable, the same id setViewModel notifies; any other id
        // is rejected with false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every source mask of executeBindings, so a new model makes every section
            // re-read its field and re-register on the new model's observables.
            mDirtyFlags |= 0x100L;
        }
        // Observers of this binding learn that its viewModel property changed before the rebind is
        // queued.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; each case
        // casts to the type registered in that slot and sets dirty bit 1 << localFieldId.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContinueButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMagentaContinueButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelMagicButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLeftRightMargin((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelIsVertical((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsCancelButtonLinkStyle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelCancelButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelOKButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContinueButtonEnabled(androidx.databinding.ObservableBoolean ViewModelContinueButtonEnabled, int fieldId) {
        // Only fieldId 0, the id under which an observable reports a whole-value change, marks the
        // bit; returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMagentaContinueButton(androidx.databinding.ObservableBoolean ViewModelMagentaContinueButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMagicButton(androidx.databinding.ObservableField<java.lang.String> ViewModelMagicButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftRightMargin(androidx.databinding.ObservableField<java.lang.Float> ViewModelLeftRightMargin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVertical(androidx.databinding.ObservableBoolean ViewModelIsVertical, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCancelButtonLinkStyle(androidx.databinding.ObservableBoolean ViewModelIsCancelButtonLinkStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelButton(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOKButton(androidx.databinding.ObservableField<java.lang.String> ViewModelOKButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once and every read below uses this local, so a concurrent
        // setViewModel cannot mix two models in one pass.
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnCancelButtonClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnOKButtonClickAndroidViewViewOnClickListener = null;
        // These defaults (false, null, 0) are what the views receive when the model or one of its
        // fields is null.
        boolean viewModelContinueButtonEnabledGet = false;
        ObservableField<String> viewModelMagicButton = null;
        String viewModelMagicButtonGet = null;
        boolean viewModelMagicButtonGetJavaLangObjectNull = false;
        java.lang.Float viewModelLeftRightMarginGet = null;
        float javaLangFloatViewModelLeftRightMarginViewDataBindingSafeUnboxViewModelLeftRightMarginGet = 0f;
        ObservableBoolean viewModelIsVertical = null;
        boolean viewModelIsVerticalGet = false;
        String viewModelCancelButtonGet = null;
        boolean viewModelCancelButtonGetJavaLangObjectNull = false;
        String viewModelOKButtonGet = null;
        boolean viewModelOKButtonGetJavaLangObjectNull = false;
        boolean viewModelMagentaContinueButtonGet = false;
        boolean okButtonVisible = false;
        boolean mboundView4Visible = false;
        boolean viewModelIsCancelButtonLinkStyleGet = false;
        boolean cancelButtonVisible = false;
        boolean horizontalMagicButtonVisible = false;
        int mboundView0Orientation = 0;

        // 0x3ff covers the ten source bits; every higher bit tested later is derived inside this
        // block, so with none of the ten set no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Listeners depend only on the model object, hence 0x300. With a null model the locals
            // stay null and all four listeners are cleared when they are applied.
            if (((dirtyFlags & 0x300L) != 0) && (viewModel != null)) {

                    // read viewModel::onCancelButtonClick
                    if (mViewModelOnCancelButtonClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnCancelButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnCancelButtonClickAndroidViewViewOnClickListener = mViewModelOnCancelButtonClickAndroidViewViewOnClickListener.setValue(viewModel);

                    // read viewModel::onOKButtonClick
                    if (mViewModelOnOKButtonClickAndroidViewViewOnClickListener == null) {
                        mViewModelOnOKButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnOKButtonClickAndroidViewViewOnClickListener = mViewModelOnOKButtonClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // Each source section tests its own observable bit OR'd with 0x300, here 0x301, so it
            // runs when that field changes, when the model changes or on a full invalidate.
            if (((dirtyFlags & 0x301L) != 0)) {

                    // read viewModel.continueButtonEnabled
                    ObservableBoolean viewModelContinueButtonEnabled = (viewModel != null) ? viewModel.continueButtonEnabled : null;
                    // Slot 0 ties this observable to onFieldChange case 0; on a new model the
                    // listener moves to the new observable, and null leaves the slot unwatched.
                    updateRegistration(0, viewModelContinueButtonEnabled);

                    if (viewModelContinueButtonEnabled != null) {
                        // read viewModel.continueButtonEnabled.get()
                        viewModelContinueButtonEnabledGet = viewModelContinueButtonEnabled.get();
                    }
            }
            if (((dirtyFlags & 0x304L) != 0)) {

                    // read viewModel.magicButton
                    viewModelMagicButton = (viewModel != null) ? viewModel.magicButton : null;
                    updateRegistration(2, viewModelMagicButton);

                    if (viewModelMagicButton != null) {
                        // read viewModel.magicButton.get()
                        viewModelMagicButtonGet = viewModelMagicButton.get();
                    }

                    // read (viewModel.magicButton.get()) != (null)
                    viewModelMagicButtonGetJavaLangObjectNull = (viewModelMagicButtonGet) != (null);
                    if ((dirtyFlags & 0x10000L) != 0) {
                        if (viewModelMagicButtonGetJavaLangObjectNull) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
            }
            // safeUnbox turns a null Float into 0f, so a missing margin is applied as 0.
            if (((dirtyFlags & 0x308L) != 0)) {

                    // read viewModel.leftRightMargin
                    ObservableField<java.lang.Float> viewModelLeftRightMargin = (viewModel != null) ? viewModel.leftRightMargin : null;
                    updateRegistration(3, viewModelLeftRightMargin);

                    if (viewModelLeftRightMargin != null) {
                        // read viewModel.leftRightMargin.get()
                        viewModelLeftRightMarginGet = viewModelLeftRightMargin.get();
                    }
                    // read ViewDataBinding.safeUnbox(viewModel.leftRightMargin.get())
                    javaLangFloatViewModelLeftRightMarginViewDataBindingSafeUnboxViewModelLeftRightMarginGet = ViewDataBinding.safeUnbox(viewModelLeftRightMarginGet);
            }
            // 0x314 includes the magic text bit because orientation depends on both isVertical and
            // whether a magic text exists.
            if (((dirtyFlags & 0x314L) != 0)) {

                    // read viewModel.isVertical
                    viewModelIsVertical = (viewModel != null) ? viewModel.isVertical : null;
                    updateRegistration(4, viewModelIsVertical);

                    if (viewModelIsVertical != null) {
                        // read viewModel.isVertical.get()
                        viewModelIsVerticalGet = viewModelIsVertical.get();
                    }
                if((dirtyFlags & 0x314L) != 0) {
                    // Derived bit 0x20000 marks vertical and 0x10000 horizontal; only the
                    // horizontal case goes on to read magicButton again in the later section.
                    if(viewModelIsVerticalGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // 0x370 because the cancel text feeds both mboundView4's visibility (together with
            // isVertical, 0x10) and the two cancel views (together with link style, 0x20).
            if (((dirtyFlags & 0x370L) != 0)) {

                    // read viewModel.cancelButton
                    ObservableField<String> viewModelCancelButton = (viewModel != null) ? viewModel.cancelButton : null;
                    updateRegistration(6, viewModelCancelButton);

                    if (viewModelCancelButton != null) {
                        // read viewModel.cancelButton.get()
                        viewModelCancelButtonGet = viewModelCancelButton.get();
                    }

                    // read (viewModel.cancelButton.get()) != (null)
                    viewModelCancelButtonGetJavaLangObjectNull = (viewModelCancelButtonGet) != (null);
                    // Under 0x350, 0x800 records a non-null cancel text and 0x400 a null one; only
                    // 0x800 leads to computing mboundView4Visible.
                    if ((dirtyFlags & 0x350L) != 0) {
                        if (viewModelCancelButtonGetJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if ((dirtyFlags & 0x360L) != 0) {
                        if (viewModelCancelButtonGetJavaLangObjectNull) {
                                // Under 0x360, 0x2000 and 0x800000 mark a non-null cancel text and
                                // trigger the isCancelButtonLinkStyle read; 0x1000 and 0x400000
                                // mark a null text.
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }
            }
            // 0x382 pairs the OK text with magentaContinueButton because together they decide
            // which of the two OK buttons is visible.
            if (((dirtyFlags & 0x382L) != 0)) {

                    // read viewModel.OKButton
                    ObservableField<String> viewModelOKButton = (viewModel != null) ? viewModel.OKButton : null;
                    updateRegistration(7, viewModelOKButton);

                    if (viewModelOKButton != null) {
                        // read viewModel.OKButton.get()
                        viewModelOKButtonGet = viewModelOKButton.get();
                    }

                    // read (viewModel.OKButton.get()) != (null)
                    viewModelOKButtonGetJavaLangObjectNull = (viewModelOKButtonGet) != (null);
                if((dirtyFlags & 0x382L) != 0) {
                    if(viewModelOKButtonGetJavaLangObjectNull) {
                            // 0x8000 and 0x200000 mark a non-null OK text and lead to reading
                            // magentaContinueButton; 0x4000 and 0x100000 mark a null text.
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
        }

        // Read only once a non-null OK text is known. Example: with text present,
        // magentaContinueButton true shows magentaOkButton and hides okButton, and false does the
        // reverse.
        if ((dirtyFlags & 0x208000L) != 0) {

                // read viewModel.magentaContinueButton
                ObservableBoolean viewModelMagentaContinueButton = (viewModel != null) ? viewModel.magentaContinueButton : null;
                updateRegistration(1, viewModelMagentaContinueButton);

                if (viewModelMagentaContinueButton != null) {
                    // read viewModel.magentaContinueButton.get()
                    viewModelMagentaContinueButtonGet = viewModelMagentaContinueButton.get();
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    okButtonVisible = !viewModelMagentaContinueButtonGet;
                }
        }
        // Runs only for a non-null cancel text under 0x350. isVertical is re-read because a
        // cancel-text change alone does not run the 0x314 section. Example: isVertical false gives
        // mboundView4Visible true.
        if ((dirtyFlags & 0x800L) != 0) {

                // read viewModel.isVertical
                if (viewModel != null) {
                    viewModelIsVertical = viewModel.isVertical;
                }
                updateRegistration(4, viewModelIsVertical);

                if (viewModelIsVertical != null) {
                    // read viewModel.isVertical.get()
                    viewModelIsVerticalGet = viewModelIsVertical.get();
                }
            if((dirtyFlags & 0x314L) != 0) {
                if(viewModelIsVerticalGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                mboundView4Visible = !viewModelIsVerticalGet;
        }
        // Runs only for a non-null cancel text under 0x360. Link style true shows
        // cancelButtonTextStyle and hides cancelButton, and false does the reverse, so at most one
        // cancel view is visible.
        if ((dirtyFlags & 0x802000L) != 0) {

                // read viewModel.isCancelButtonLinkStyle
                ObservableBoolean viewModelIsCancelButtonLinkStyle = (viewModel != null) ? viewModel.isCancelButtonLinkStyle : null;
                updateRegistration(5, viewModelIsCancelButtonLinkStyle);

                if (viewModelIsCancelButtonLinkStyle != null) {
                    // read viewModel.isCancelButtonLinkStyle.get()
                    viewModelIsCancelButtonLinkStyleGet = viewModelIsCancelButtonLinkStyle.get();
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                    cancelButtonVisible = !viewModelIsCancelButtonLinkStyleGet;
                }
        }
        // the separator is shown only for a cancel text in horizontal layout
        if ((dirtyFlags & 0x350L) == 0 || !viewModelCancelButtonGetJavaLangObjectNull) {
                mboundView4Visible = false;
        }
        // A null cancel text hides both cancel views whatever the link style; the else branch only
        // resets locals, because the cancel visibility setters also require 0x360.
        if ((dirtyFlags & 0x360L) != 0) {
                if (!viewModelCancelButtonGetJavaLangObjectNull) {
                    cancelButtonVisible = false;
                    viewModelIsCancelButtonLinkStyleGet = false;
                }
        }
        else {
                viewModelIsCancelButtonLinkStyleGet = false;
                cancelButtonVisible = false;
        }
        // A null OK text likewise hides both OK buttons whatever magentaContinueButton says.
        if ((dirtyFlags & 0x382L) != 0) {
                if (!viewModelOKButtonGetJavaLangObjectNull) {
                    okButtonVisible = false;
                    viewModelMagentaContinueButtonGet = false;
                }
        }
        else {
                viewModelMagentaContinueButtonGet = false;
                okButtonVisible = false;
        }
        // 0x10000 is set only when isVertical is false. horizontalMagicButtonVisible is true for a
        // non-null magic text and also replaces the magic button's visibility flag.
        if ((dirtyFlags & 0x10000L) != 0) {

                // read viewModel.magicButton
                if (viewModel != null) {
                    viewModelMagicButton = viewModel.magicButton;
                }
                updateRegistration(2, viewModelMagicButton);

                if (viewModelMagicButton != null) {
                    // read viewModel.magicButton.get()
                    viewModelMagicButtonGet = viewModelMagicButton.get();
                }
                horizontalMagicButtonVisible = (viewModelMagicButtonGet) != (null);
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (horizontalMagicButtonVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                viewModelMagicButtonGetJavaLangObjectNull = horizontalMagicButtonVisible;
        }
        // Example: isVertical false with a magic text gives VERTICAL, isVertical false without one
        // gives HORIZONTAL, and isVertical true gives VERTICAL without consulting magicButton.
        if ((dirtyFlags & 0x314L) != 0) {

                // vertical when requested or when a magic button is shown
                mboundView0Orientation = viewModelIsVerticalGet ? android.widget.LinearLayout.VERTICAL : (horizontalMagicButtonVisible ? android.widget.LinearLayout.VERTICAL : android.widget.LinearLayout.HORIZONTAL);
        }
        // batch finished
        if ((dirtyFlags & 0x300L) != 0) {
                // Both cancel views share one listener and both OK views share another, so
                // whichever variant is visible calls the same model method.
                this.cancelButton.setOnClickListener(viewModelOnCancelButtonClickAndroidViewViewOnClickListener);
                this.cancelButtonTextStyle.setOnClickListener(viewModelOnCancelButtonClickAndroidViewViewOnClickListener);
                this.magentaOkButton.setOnClickListener(viewModelOnOKButtonClickAndroidViewViewOnClickListener);
                this.okButton.setOnClickListener(viewModelOnOKButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                TextViewBindingAdapter.setText(this.cancelButton, viewModelCancelButtonGet);
                TextViewBindingAdapter.setText(this.cancelButtonTextStyle, viewModelCancelButtonGet);
        }
        if ((dirtyFlags & 0x360L) != 0) {
                CustomizedSetters.setIsVisible(this.cancelButton, cancelButtonVisible);
                CustomizedSetters.setIsVisible(this.cancelButtonTextStyle, viewModelIsCancelButtonLinkStyleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                // Both OK variants take their enabled state from continueButtonEnabled.
                this.magentaOkButton.setEnabled(viewModelContinueButtonEnabledGet);
                this.okButton.setEnabled(viewModelContinueButtonEnabledGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                TextViewBindingAdapter.setText(this.magentaOkButton, viewModelOKButtonGet);
                // The root layout's visibility flag is whether the OK text is non-null, so its
                // mask needs only the OK text bit and not magentaContinueButton.
                CustomizedSetters.setIsVisible(this.mboundView0, viewModelOKButtonGetJavaLangObjectNull);
                TextViewBindingAdapter.setText(this.okButton, viewModelOKButtonGet);
        }
        if ((dirtyFlags & 0x382L) != 0) {
                CustomizedSetters.setIsVisible(this.magentaOkButton, viewModelMagentaContinueButtonGet);
                CustomizedSetters.setIsVisible(this.okButton, okButtonVisible);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // mCallback115 never changes, so it is attached only on a full invalidate, which
                // the constructor triggers.
                this.magicButton.setOnClickListener(mCallback115);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                TextViewBindingAdapter.setText(this.magicButton, viewModelMagicButtonGet);
                CustomizedSetters.setIsVisible(this.magicButton, viewModelMagicButtonGetJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x314L) != 0) {
                this.mboundView0.setOrientation(mboundView0Orientation);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                CustomizedSetters.setMargin(this.mboundView0, javaLangFloatViewModelLeftRightMarginViewDataBindingSafeUnboxViewModelLeftRightMarginGet);
        }
        if ((dirtyFlags & 0x350L) != 0) {
                // mboundView4Visible is true only for a non-null cancel text in a horizontal
                // layout.
                CustomizedSetters.setIsVisible(this.mboundView4, mboundView4Visible);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                // mboundView5 is shown exactly when isVertical is true; a null model or field
                // reads as false and hides it.
                CustomizedSetters.setIsVisible(this.mboundView5, viewModelIsVerticalGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel viewModel = mViewModel;


        // sourceId is not checked; the magic button's callback is the only one, created with id 1.
        // mViewModel is read at click time, so the click reaches whatever model is set then, and
        // does nothing while none is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onMagicButtonClicked();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model captured at the last binding pass that had a non-null model.
         */
        private de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel value) {
            this.value = value;
            // Returning null for a null model means the view gets no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue is only called with a non-null model and
            // only returns this in that case.
            this.value.onCancelButtonClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onOKButtonClick instead.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOKButtonClick(arg0); 
        }
    }
}
