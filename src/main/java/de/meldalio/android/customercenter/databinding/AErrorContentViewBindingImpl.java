/*
 * Connects an error-content layout to an AErrorViewModel. The view model's resource ids and texts
 * fill a headline, two copy texts, four buttons, three links and an icon. Five observable fields
 * drive button enablement, a countdown progress bar and a swipe-to-refresh container. Setting the
 * view model, or a change in an observed field, ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears the flags, re-reads only the values whose bits are set and
 * writes them to the views. Taps and pulls go through numbered callback objects back into
 * _internalCallbackOnClick and _internalCallbackOnRefresh, which read the current view model at
 * event time.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

/**
 * Implements both callback listener interfaces so the small callback objects built in the
 * constructor can hand each event back here together with the source id they were created with.
 */
public class AErrorContentViewBindingImpl extends AErrorContentViewBinding implements de.meldalio.android.customercenter.generated.callback.OnRefreshListener.Listener, de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: this layout includes no other layouts, and no extra id-to-index table
     * is given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout mboundView1;
    // values
    private OnClickListenerImpl mViewModelOnLinkClickedAndroidViewViewOnClickListener;
    /**
     * One bit per dependency as listed in the flag mapping at the end; a set bit means that value
     * must be re-read and its views rewritten on the next executeBindings. Starts at -1 so every
     * bit counts as dirty until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each callback carries the source id given at construction: 1 for refresh, and 2 to 5 for
     * clicks. The id, not the field name, decides which runnable _internalCallbackOnClick runs.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback100;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    public AErrorContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 14 views into an array with indices 0 to 13, which the private
        // constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AErrorContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, local field ids 0 to 4, used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // The tags were needed by mapBindings to match views to array indices, so each is cleared
        // once mapped.
        this.clickButton1.setTag(null);
        this.clickButton2.setTag(null);
        this.clickButton3.setTag(null);
        this.clickButton4.setTag(null);
        this.copytext1.setTag(null);
        this.copytext2.setTag(null);
        this.headline1.setTag(null);
        this.limit01ProgressBar.setTag(null);
        this.linkText1.setTag(null);
        this.linkText2.setTag(null);
        this.linkText3.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.messageIcon.setTag(null);
        // Stores this binding on the root view so a later lookup from the root returns this same
        // object.
        setRootTag(root);
        // listeners
        mCallback100 = new de.meldalio.android.customercenter.generated.callback.OnRefreshListener(this, 1);
        // Through the wiring under bit 0x40 in executeBindings, id 2 ends up on clickButton1, id 3
        // on clickButton3, id 4 on clickButton2 and id 5 on clickButton4.
        mCallback101 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback104 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 5);
        mCallback102 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback103 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        // Marks the first bind as pending, so the views get their initial values on the next
        // rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x40, yet every mask tested in executeBindings includes 0x40. A full
            // invalidation therefore re-reads every view-model value and also attaches the button
            // and refresh listeners, which no other bit does.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the 0x40 left by construction before the first bind
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 48 is the only variable id this binding accepts, and it is the same id announced by
        // notifyPropertyChanged in setViewModel. Any other id returns false and changes nothing.
        if (48 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.AErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.AErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model mask (0x60, 0x61, 0x62, 0x64, 0x68, 0x70).
            // Replacing the view model therefore re-reads all values and re-registers each
            // observable slot against the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        // Lets anything observing this binding's variables learn that the view model changed.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // reports a change that needs a rebind; unknown slots return false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountDownProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelButton1Enabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelButton3Enabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsReloadingEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsReloading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountDownProgress(androidx.databinding.ObservableInt ViewModelCountDownProgress, int fieldId) {
        // Only a whole-object change (BR._all) counts, which is what ObservableInt.set reports.
        // Bit 0x1 appears only in the 0x61 mask, so just the progress bar is refreshed and the
        // texts are left alone.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButton1Enabled(androidx.databinding.ObservableBoolean ViewModelButton1Enabled, int fieldId) {
        // Bit 0x2 is tested only in the 0x62 masks, so it refreshes clickButton1's enabled state
        // and nothing else.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButton3Enabled(androidx.databinding.ObservableBoolean ViewModelButton3Enabled, int fieldId) {
        // Bit 0x4 refreshes only clickButton3's enabled state; clickButton2 and clickButton4 have
        // no observable enabled flag.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReloadingEnabled(androidx.databinding.ObservableBoolean ViewModelIsReloadingEnabled, int fieldId) {
        // Bit 0x8 controls whether the swipe-refresh container accepts pulls.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReloading(androidx.databinding.ObservableBoolean ViewModelIsReloading, int fieldId) {
        // Bit 0x10 controls the container's refreshing indicator.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change arriving while views are
        // written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is null: ids 0, texts null and
        // booleans false. In that case every setIsVisible call receives false and the progress is
        // set to 0.
        boolean viewModelButton1EnabledGet = false;
        int viewModelButtonTextId2 = 0;
        int viewModelButtonTextId3 = 0;
        int viewModelCopyTextId = 0;
        int viewModelButtonTextId4 = 0;
        int viewModelCopyText2Id = 0;
        boolean isViewModelMaxDelayForButtonGreaterThanZero = false;
        int viewModelCountDownProgressGet = 0;
        int viewModelHeadLineId = 0;
        int viewModelLinkTextId1 = 0;
        boolean viewModelHasCopyText2 = false;
        java.lang.String viewModelCopyText2Text = null;
        de.meldalio.android.customercenter.viewmodel.AErrorViewModel viewModel = mViewModel;
        boolean isViewModelButtonTextId3GreaterThanZero = false;
        boolean viewModelButton3EnabledGet = false;
        int viewModelIconResourceId = 0;
        java.lang.String viewModelCopyTextText = null;
        java.lang.String viewModelHeadLineText = null;
        boolean isViewModelButtonTextId4GreaterThanZero = false;
        boolean isViewModelLinkTextId3GreaterThanZero = false;
        boolean isViewModelLinkTextId2GreaterThanZero = false;
        int viewModelLinkTextId2 = 0;
        int viewModelLinkTextId3 = 0;
        boolean isViewModelLinkTextId1GreaterThanZero = false;
        boolean isViewModelButtonTextId2GreaterThanZero = false;
        int viewModelButtonTextId1 = 0;
        boolean isViewModelButtonTextId1GreaterThanZero = false;
        boolean viewModelIsReloadingEnabledGet = false;
        boolean viewModelIsReloadingGet = false;
        OnClickListenerImpl viewModelOnLinkClickedAndroidViewViewOnClickListenerSetValueViewModel = null;

        // 0x7f covers bits 0 to 6. When no bit is set, nothing is read and every write block below
        // is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Plain fields are read only under 0x20 or 0x40. They are not observable, so changing
            // them on a view model that is already set shows nothing until setViewModel or
            // invalidateAll runs.
            if ((dirtyFlags & 0x60L) != 0) {

                    // With a non-null model, an id of 0 hides its view and any id above 0 shows
                    // it. For example, buttonTextId1 = 0 with buttonTextId2 > 0 hides clickButton1
                    // and shows clickButton2.
                    if (viewModel != null) {
                        // read viewModel.copyTextId
                        viewModelCopyTextId = viewModel.copyTextId;
                        // read viewModel.buttonTextId3
                        viewModelButtonTextId3 = viewModel.buttonTextId3;
                        // read viewModel.copyText2Id
                        viewModelCopyText2Id = viewModel.copyText2Id;
                        // read viewModel.iconResourceId
                        viewModelIconResourceId = viewModel.iconResourceId;
                        // read viewModel.linkTextId3
                        viewModelLinkTextId3 = viewModel.linkTextId3;
                        // read viewModel.buttonTextId4
                        viewModelButtonTextId4 = viewModel.buttonTextId4;
                        // read viewModel::onLinkClicked
                        viewModelOnLinkClickedAndroidViewViewOnClickListenerSetValueViewModel = (((mViewModelOnLinkClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnLinkClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnLinkClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.copyTextText
                        viewModelCopyTextText = viewModel.copyTextText;
                        // read viewModel.buttonTextId1
                        viewModelButtonTextId1 = viewModel.buttonTextId1;
                        // read viewModel.headLineId
                        viewModelHeadLineId = viewModel.headLineId;
                        // read viewModel.hasCopyText2()
                        viewModelHasCopyText2 = viewModel.hasCopyText2();
                        // read viewModel.linkTextId1
                        viewModelLinkTextId1 = viewModel.linkTextId1;
                        // read viewModel.maxDelayForButton
                        float viewModelMaxDelayForButton = viewModel.maxDelayForButton;
                        // read viewModel.headLineText
                        viewModelHeadLineText = viewModel.headLineText;
                        // read viewModel.buttonTextId2
                        viewModelButtonTextId2 = viewModel.buttonTextId2;
                        // read viewModel.linkTextId2
                        viewModelLinkTextId2 = viewModel.linkTextId2;
                        // read viewModel.copyText2Text
                        viewModelCopyText2Text = viewModel.copyText2Text;


                        // read viewModel.buttonTextId3 > 0
                        isViewModelButtonTextId3GreaterThanZero = viewModelButtonTextId3 > 0;
                        // read viewModel.linkTextId3 > 0
                        isViewModelLinkTextId3GreaterThanZero = viewModelLinkTextId3 > 0;
                        // read viewModel.buttonTextId4 > 0
                        isViewModelButtonTextId4GreaterThanZero = viewModelButtonTextId4 > 0;
                        // read viewModel.buttonTextId1 > 0
                        isViewModelButtonTextId1GreaterThanZero = viewModelButtonTextId1 > 0;
                        // read viewModel.linkTextId1 > 0
                        isViewModelLinkTextId1GreaterThanZero = viewModelLinkTextId1 > 0;
                        // read viewModel.maxDelayForButton > 0
                        isViewModelMaxDelayForButtonGreaterThanZero = viewModelMaxDelayForButton > 0;
                        // read viewModel.buttonTextId2 > 0
                        isViewModelButtonTextId2GreaterThanZero = viewModelButtonTextId2 > 0;
                        // read viewModel.linkTextId2 > 0
                        isViewModelLinkTextId2GreaterThanZero = viewModelLinkTextId2 > 0;
                    }
            }
            // Taken when the progress field itself fired (0x1) or when the view model was set or
            // everything was invalidated (0x20, 0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    androidx.databinding.ObservableInt viewModelCountDownProgress = null;
                    if (viewModel != null) {
                        // read viewModel.countDownProgress
                        viewModelCountDownProgress = viewModel.countDownProgress;
                    }
                    // Points slot 0 at the current ObservableInt, so its later changes reach
                    // onFieldChange with id 0; with null, the slot has nothing to observe.
                    updateRegistration(0, viewModelCountDownProgress);


                    // A null countDownProgress leaves the progress at 0.
                    if (viewModelCountDownProgress != null) {
                        // read viewModel.countDownProgress.get()
                        viewModelCountDownProgressGet = viewModelCountDownProgress.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    androidx.databinding.ObservableBoolean viewModelButton1Enabled = null;
                    if (viewModel != null) {
                        // read viewModel.button1Enabled
                        viewModelButton1Enabled = viewModel.button1Enabled;
                    }
                    // Slot 1 must match case 1 in onFieldChange, which casts to ObservableBoolean
                    // and sets bit 0x2.
                    updateRegistration(1, viewModelButton1Enabled);


                    if (viewModelButton1Enabled != null) {
                        // read viewModel.button1Enabled.get()
                        viewModelButton1EnabledGet = viewModelButton1Enabled.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    androidx.databinding.ObservableBoolean viewModelButton3Enabled = null;
                    if (viewModel != null) {
                        // read viewModel.button3Enabled
                        viewModelButton3Enabled = viewModel.button3Enabled;
                    }
                    // Slot 2 corresponds to bit 0x4 and clickButton3.
                    updateRegistration(2, viewModelButton3Enabled);


                    if (viewModelButton3Enabled != null) {
                        // read viewModel.button3Enabled.get()
                        viewModelButton3EnabledGet = viewModelButton3Enabled.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    androidx.databinding.ObservableBoolean viewModelIsReloadingEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.isReloadingEnabled
                        viewModelIsReloadingEnabled = viewModel.isReloadingEnabled;
                    }
                    // Slot 3 corresponds to bit 0x8 and the refresh container's enabled state.
                    updateRegistration(3, viewModelIsReloadingEnabled);


                    if (viewModelIsReloadingEnabled != null) {
                        // read viewModel.isReloadingEnabled.get()
                        viewModelIsReloadingEnabledGet = viewModelIsReloadingEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    androidx.databinding.ObservableBoolean viewModelIsReloading = null;
                    if (viewModel != null) {
                        // read viewModel.isReloading
                        viewModelIsReloading = viewModel.isReloading;
                    }
                    // Slot 4 corresponds to bit 0x10 and the refreshing indicator.
                    updateRegistration(4, viewModelIsReloading);


                    if (viewModelIsReloading != null) {
                        // read viewModel.isReloading.get()
                        viewModelIsReloadingGet = viewModelIsReloading.get();
                    }
            }
        }
        // Under 0x20 or 0x40, every non-observable value is pushed together, even when only one of
        // them differs.
        if ((dirtyFlags & 0x60L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.clickButton1, viewModelButtonTextId1);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.clickButton1, isViewModelButtonTextId1GreaterThanZero);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.clickButton2, viewModelButtonTextId2);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.clickButton2, isViewModelButtonTextId2GreaterThanZero);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.clickButton3, viewModelButtonTextId3);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.clickButton3, isViewModelButtonTextId3GreaterThanZero);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.clickButton4, viewModelButtonTextId4);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.clickButton4, isViewModelButtonTextId4GreaterThanZero);
            // Headline and copy texts pass both a text and a resource id to CustomizedSetters,
            // while buttons and links pass only an id.
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.copytext1, viewModelCopyTextText, viewModelCopyTextId);
            // copytext2's visibility comes from hasCopyText2() rather than from an id check like
            // the buttons and links.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.copytext2, viewModelHasCopyText2);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.copytext2, viewModelCopyText2Text, viewModelCopyText2Id);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextWithDefaultResourceId(this.headline1, viewModelHeadLineText, viewModelHeadLineId);
            // The progress bar is visible only when maxDelayForButton is above zero, so 0.5 shows
            // it and 0 hides it. Its progress value is written separately, from countDownProgress.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.limit01ProgressBar, isViewModelMaxDelayForButtonGreaterThanZero);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.linkText1, viewModelLinkTextId1);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.linkText1, isViewModelLinkTextId1GreaterThanZero);
            // With a null view model the listener local stays null, so the links are left without
            // a click listener.
            this.linkText1.setOnClickListener(viewModelOnLinkClickedAndroidViewViewOnClickListenerSetValueViewModel);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.linkText2, viewModelLinkTextId2);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.linkText2, isViewModelLinkTextId2GreaterThanZero);
            this.linkText2.setOnClickListener(viewModelOnLinkClickedAndroidViewViewOnClickListenerSetValueViewModel);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.linkText3, viewModelLinkTextId3);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.linkText3, isViewModelLinkTextId3GreaterThanZero);
            this.linkText3.setOnClickListener(viewModelOnLinkClickedAndroidViewViewOnClickListenerSetValueViewModel);
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.messageIcon, viewModelIconResourceId);
        }
        // Listeners are attached only under 0x40, because the callback objects never change; they
        // look up the view model when the event fires.
        if ((dirtyFlags & 0x40L) != 0) {

            this.clickButton1.setOnClickListener(mCallback101);
            this.clickButton2.setOnClickListener(mCallback103);
            this.clickButton3.setOnClickListener(mCallback102);
            this.clickButton4.setOnClickListener(mCallback104);
            this.mboundView1.setOnRefreshListener(mCallback100);
        }
        // A change to button1Enabled alone (0x2) reaches only this write.
        if ((dirtyFlags & 0x62L) != 0) {

            this.clickButton1.setEnabled(viewModelButton1EnabledGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.clickButton3.setEnabled(viewModelButton3EnabledGet);
        }
        // Runs for 0x1 alone, as well as for 0x20 and 0x40.
        if ((dirtyFlags & 0x61L) != 0) {

            this.limit01ProgressBar.setProgress(viewModelCountDownProgressGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView1.setEnabled(viewModelIsReloadingEnabledGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView1.setRefreshing(viewModelIsReloadingGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Listener - AErrorContentView-onRefresh
        de.meldalio.android.customercenter.viewmodel.AErrorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Refresh with no view model set does nothing. sourceId is not examined, because 1 is the
        // only refresh callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.reload();
        }
    }
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 2 runs runnable1, 3 runs
        // runnable3, 4 runs runnable2 and 5 runs runnable4.
        switch(sourceId) {
            case 2: {
                // Listener - AErrorContentView-buttonClickRunnable1
                de.meldalio.android.customercenter.viewmodel.AErrorViewModel viewModel = mViewModel;
                // viewModelButtonClickRunnable1 != null
                boolean viewModelButtonClickRunnable1JavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The view model and its runnable are read at click time, so replacing either
                // takes effect without a rebind; a null at either step makes the click do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelButtonClickRunnable1JavaLangObjectNull = (viewModel.buttonClickRunnable1) != (null);
                    if (viewModelButtonClickRunnable1JavaLangObjectNull) {
                        viewModel.buttonClickRunnable1.run();
                    }
                }
                break;
            }
            case 5: {
                // Listener - AErrorContentView-buttonClickRunnable4
                de.meldalio.android.customercenter.viewmodel.AErrorViewModel viewModel = mViewModel;
                // viewModelButtonClickRunnable4 != null
                boolean viewModelButtonClickRunnable4JavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same two null checks as case 2, applied to buttonClickRunnable4.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelButtonClickRunnable4JavaLangObjectNull = (viewModel.buttonClickRunnable4) != (null);
                    if (viewModelButtonClickRunnable4JavaLangObjectNull) {
                        viewModel.buttonClickRunnable4.run();
                    }
                }
                break;
            }
            case 3: {
                // Listener - AErrorContentView-buttonClickRunnable3
                de.meldalio.android.customercenter.viewmodel.AErrorViewModel viewModel = mViewModel;
                // viewModelButtonClickRunnable3 != null
                boolean viewModelButtonClickRunnable3JavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same two null checks, applied to buttonClickRunnable3.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelButtonClickRunnable3JavaLangObjectNull = (viewModel.buttonClickRunnable3) != (null);
                    if (viewModelButtonClickRunnable3JavaLangObjectNull) {
                        viewModel.buttonClickRunnable3.run();
                    }
                }
                break;
            }
            case 4: {
                // Listener - AErrorContentView-buttonClickRunnable2
                de.meldalio.android.customercenter.viewmodel.AErrorViewModel viewModel = mViewModel;
                // viewModelButtonClickRunnable2 != null
                boolean viewModelButtonClickRunnable2JavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same two null checks, applied to buttonClickRunnable2.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModelButtonClickRunnable2JavaLangObjectNull = (viewModel.buttonClickRunnable2) != (null);
                    if (viewModelButtonClickRunnable2JavaLangObjectNull) {
                        viewModel.buttonClickRunnable2.run();
                    }
                }
                break;
            }
        }
    }
    // Forwards link clicks to the view model's onLinkClicked
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are sent to, replaced on each bind through setValue.
         */
        private de.meldalio.android.customercenter.viewmodel.AErrorViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.AErrorViewModel value) {
            this.value = value;
            // Returns null for a null value, so the result can go straight into setOnClickListener
            // and clear any listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, which is the only thing that differs between the three
            // link texts sharing this listener.
            this.value.onLinkClicked(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.countDownProgress
        flag 1 (0x2L): viewModel.button1Enabled
        flag 2 (0x4L): viewModel.button3Enabled
        flag 3 (0x8L): viewModel.isReloadingEnabled
        flag 4 (0x10L): viewModel.isReloading
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
