/*
 * Binds the KEK request screen's layout to a KekRequestViewModel and to an included message
 * layout. Setting the view model or any change to one of its eleven observed fields sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, reads only
 * the affected fields, re-registers their observers, and pushes the values into the views. User
 * input flows back in two ways: checkbox changes go through the numbered callback into
 * setApproved, and button clicks go through OnClickListenerImpl into onStartButtonClicked.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KekRequestFragmentBindingImpl extends KekRequestFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 15 binding slots that mapBindings fills. The include sits in the root
        // view (index 0), is found by the tag "a_message", and its binding lands in slot 14, which
        // the constructor casts to AMessageBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"a_message"},
            new int[] {14},
            new int[] {de.meldalio.android.customercenter.R.layout.a_message});
        // With no id table, only views tagged by binding expressions or the include are collected
        // into the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnStartButtonClickedAndroidViewViewOnClickListener;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback76;

    public KekRequestFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 15 slots the private
        // constructor casts to their concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private KekRequestFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 11 reserves local observer ids 0 through 10, which updateRegistration and
        // onFieldChange use and which map to dirty bits 1<<id.
        super(bindingComponent, root, 11
            , (de.meldalio.android.customercenter.databinding.AMessageBinding) bindings[14]
            , (android.widget.CheckBox) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13]
            );
        // Clearing the tags that mapBindings used to locate each view must happen before
        // setRootTag, so the root carries this binding's tag and the children carry none.
        this.approved.setTag(null);
        this.benefit1.setTag(null);
        this.benefit2.setTag(null);
        this.benefit3.setTag(null);
        this.benefit4.setTag(null);
        this.clickButton.setTag(null);
        this.copytext.setTag(null);
        this.headline.setTag(null);
        this.kekVersion.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new de.meldalio.android.customercenter.generated.callback.OnCheckedChangeListener(this, 1);
        // Leaves only the full-rebind bit set and schedules the first binding pass; until then the
        // views show layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x1000, so any field bits pending before are covered anyway.
                mDirtyFlags = 0x1000L;
        }
        // The included layout is invalidated as well, so a full rebind also refreshes the message
        // view.
        aMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or the included binding
            // reports its own pending bindings.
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
        // Only variable id 30 is routed to setViewModel; any other id returns false so the caller
        // knows the variable was not taken.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.KekRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.KekRequestViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings, which
        // reads mViewModel into a local, sees the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x800 appears in every field mask except the checkbox-listener one (0x1000
            // alone). A new view model therefore re-reads all eleven observables and moves every
            // registration to the new instance's fields.
            mDirtyFlags |= 0x800L;
        }
        // Notifies anything observing this binding's id 30 property, then schedules the rebind
        // through the base class.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both bindings rebind against one
        // lifecycle.
        aMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. For example,
        // showMessage is registered as 5, arrives here as case 5, and sets bit 0x20 (1<<5). An
        // unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeadLine((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelCopyText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeAMessage((de.meldalio.android.customercenter.databinding.AMessageBinding) object, fieldId);
            case 3 :
                return onChangeViewModelBenefit3((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewModelBenefit1((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelShowMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelButtonText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelApproved((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelKekVersion((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelBenefit4((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeViewModelBenefit2((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHeadLine(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelHeadLine, int fieldId) {
        // ObservableField and ObservableBoolean report set() with the BR._all field id. Returning
        // true makes the base class request a rebind; any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCopyText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelCopyText, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAMessage(de.meldalio.android.customercenter.databinding.AMessageBinding AMessage, int fieldId) {
        // Bit 0x4 only takes part in the overall 0x1fff check; the include's own views are
        // refreshed by executeBindingsOn at the end of executeBindings.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBenefit3(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelBenefit3, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBenefit1(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelBenefit1, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMessage(androidx.databinding.ObservableBoolean ViewModelShowMessage, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelButtonText, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApproved(androidx.databinding.ObservableBoolean ViewModelApproved, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKekVersion(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelKekVersion, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBenefit4(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelBenefit4, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBenefit2(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelBenefit2, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelHeadLineGet = null;
        // The view model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs concurrently.
        de.meldalio.android.customercenter.viewmodel.KekRequestViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelCopyTextGet = null;
        de.meldalio.android.customercenter.viewmodel.AMessageViewModel viewModelAMessageViewModel = null;
        androidx.databinding.ObservableBoolean viewModelShowMessage = null;
        java.lang.CharSequence viewModelBenefit3Get = null;
        boolean viewModelBenefit3GetLength0 = false;
        java.lang.CharSequence viewModelBenefit1Get = null;
        boolean viewModelBenefit1GetLength0 = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelBenefit3 = null;
        java.lang.CharSequence viewModelButtonTextGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelBenefit1 = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelHeadLine = null;
        boolean viewModelApprovedGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelCopyText = null;
        java.lang.CharSequence viewModelKekVersionGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelButtonText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelKekVersion = null;
        android.view.View.OnClickListener viewModelOnStartButtonClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelApproved = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelBenefit4 = null;
        int viewModelShowMessageViewVISIBLEViewGONE = 0;
        java.lang.CharSequence viewModelBenefit4Get = null;
        boolean viewModelBenefit4GetLength0 = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelBenefit2 = null;
        java.lang.CharSequence viewModelBenefit2Get = null;
        boolean viewModelBenefit2GetLength0 = false;

        // 0x1fff covers bits 0 to 12, that is, every field bit plus the view-model and full-rebind
        // bits.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each read block is selected by its field bit OR 0x800 OR 0x1000. For example, a
            // headline change sets 0x1, and 0x1 & 0x1801 is non-zero, so only this read block and
            // the matching headline write run.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headLine
                        viewModelHeadLine = viewModel.headLine;
                    }
                    // With a null view model, a null observable is registered, which drops the
                    // observer on any previous headLine field. The read below is then skipped, and
                    // the headline is set to null text.
                    updateRegistration(0, viewModelHeadLine);


                    if (viewModelHeadLine != null) {
                        // read viewModel.headLine.get()
                        viewModelHeadLineGet = viewModelHeadLine.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.copyText
                        viewModelCopyText = viewModel.copyText;
                    }
                    updateRegistration(1, viewModelCopyText);


                    if (viewModelCopyText != null) {
                        // read viewModel.copyText.get()
                        viewModelCopyTextGet = viewModelCopyText.get();
                    }
            }
            // Reuses a single OnClickListenerImpl across rebinds and only re-points it at the
            // current view model. With no view model the listener stays null, and the button's
            // click listener is cleared below.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aMessageViewModel
                        viewModelAMessageViewModel = viewModel.aMessageViewModel;


                        // read viewModel::onStartButtonClicked
                        viewModelOnStartButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnStartButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnStartButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnStartButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.benefit3
                        viewModelBenefit3 = viewModel.benefit3;
                    }
                    updateRegistration(3, viewModelBenefit3);


                    if (viewModelBenefit3 != null) {
                        // read viewModel.benefit3.get()
                        viewModelBenefit3Get = viewModelBenefit3.get();
                    }


                    // read (viewModel.benefit3.get()).length()
                    viewModelBenefit3GetLength0 = (viewModelBenefit3Get != null ? viewModelBenefit3Get.length() : 0) > 0;
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.benefit1
                        viewModelBenefit1 = viewModel.benefit1;
                    }
                    updateRegistration(4, viewModelBenefit1);


                    if (viewModelBenefit1 != null) {
                        // read viewModel.benefit1.get()
                        viewModelBenefit1Get = viewModelBenefit1.get();
                    }


                    // read (viewModel.benefit1.get()).length()
                    viewModelBenefit1GetLength0 = (viewModelBenefit1Get != null ? viewModelBenefit1Get.length() : 0) > 0;
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMessage
                        viewModelShowMessage = viewModel.showMessage;
                    }
                    // Registered under id 5, so a later showMessage.set(...) arrives as
                    // onFieldChange case 5 and sets bit 0x20.
                    updateRegistration(5, viewModelShowMessage);


                    boolean viewModelShowMessageGet = false;
                    if (viewModelShowMessage != null) {
                        // read viewModel.showMessage.get()
                        viewModelShowMessageGet = viewModelShowMessage.get();
                    }
                if((dirtyFlags & 0x1820L) != 0) {
                    if(viewModelShowMessageGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.showMessage.get() ? View.VISIBLE : View.GONE
                    viewModelShowMessageViewVISIBLEViewGONE = ((viewModelShowMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.buttonText;
                    }
                    updateRegistration(6, viewModelButtonText);


                    if (viewModelButtonText != null) {
                        // read viewModel.buttonText.get()
                        viewModelButtonTextGet = viewModelButtonText.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.approved
                        viewModelApproved = viewModel.approved;
                    }
                    // The same approved field drives the button's enabled state; the checkbox only
                    // writes to it through the callback and never reads from it.
                    updateRegistration(7, viewModelApproved);


                    if (viewModelApproved != null) {
                        // read viewModel.approved.get()
                        viewModelApprovedGet = viewModelApproved.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.kekVersion
                        viewModelKekVersion = viewModel.kekVersion;
                    }
                    updateRegistration(8, viewModelKekVersion);


                    if (viewModelKekVersion != null) {
                        // read viewModel.kekVersion.get()
                        viewModelKekVersionGet = viewModelKekVersion.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.benefit4
                        viewModelBenefit4 = viewModel.benefit4;
                    }
                    updateRegistration(9, viewModelBenefit4);


                    if (viewModelBenefit4 != null) {
                        // read viewModel.benefit4.get()
                        viewModelBenefit4Get = viewModelBenefit4.get();
                    }


                    // read (viewModel.benefit4.get()).length()
                    viewModelBenefit4GetLength0 = (viewModelBenefit4Get != null ? viewModelBenefit4Get.length() : 0) > 0;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.benefit2
                        viewModelBenefit2 = viewModel.benefit2;
                    }
                    updateRegistration(10, viewModelBenefit2);


                    if (viewModelBenefit2 != null) {
                        // read viewModel.benefit2.get()
                        viewModelBenefit2Get = viewModelBenefit2.get();
                    }


                    // read (viewModel.benefit2.get()).length()
                    viewModelBenefit2GetLength0 = (viewModelBenefit2Get != null ? viewModelBenefit2Get.length() : 0) > 0;
            }
        }
        // The included layout and the start button are only updated when the view model is
        // replaced or on a full rebind, because neither depends on an observable field.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.aMessage.setViewModel(viewModelAMessageViewModel);
            this.clickButton.setOnClickListener(viewModelOnStartButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // Runs only on a full rebind, because mCallback76 is created once in the constructor
            // and never changes. The null inverse listener means checkbox changes reach the view
            // model only through the callback, not through two-way binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.approved, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback76, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefit1, viewModelBenefit1Get);
            // Each benefit text goes into its text view, and the surrounding LinearLayout is shown
            // only when that text is non-empty. mboundView2, 4, 6 and 8 wrap benefits 1 to 4 in
            // that order.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView2, viewModelBenefit1GetLength0);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefit2, viewModelBenefit2Get);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView4, viewModelBenefit2GetLength0);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefit3, viewModelBenefit3Get);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView6, viewModelBenefit3GetLength0);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.benefit4, viewModelBenefit4Get);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView8, viewModelBenefit4GetLength0);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            // The button is enabled only while approved is true; with no view model the value
            // defaults to false and the button is disabled.
            this.clickButton.setEnabled(viewModelApprovedGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clickButton, viewModelButtonTextGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copytext, viewModelCopyTextGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, viewModelHeadLineGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kekVersion, viewModelKekVersionGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Visibility is applied to the included layout's root view, not to this binding's own
            // views.
            this.aMessage.getRoot().setVisibility(viewModelShowMessageViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work in the same pass, after its view model has been
        // set above.
        executeBindingsOn(aMessage);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.KekRequestViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a concurrent setViewModel(null) between the
        // check and the call cannot cause a null dereference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked because this binding creates only one checked-change
            // callback (id 1). callbackArg_1 is the checkbox's new checked state.
            viewModel.setApproved(callbackArg_1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards clicks to, replaced on each rebind that touches
         * bit 0x800 or 0x1000.
         */
        private de.meldalio.android.customercenter.viewmodel.KekRequestViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.KekRequestViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener instead of
            // one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue hands out
            // this instance only in that case.
            this.value.onStartButtonClicked(arg0); 
        }
    }
    // dirty flag: bits 0-10 the observed fields, 0x800 the view model, 0x1000 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
