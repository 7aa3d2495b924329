/*
 * Binds a speed-test screen: four text views show the upload, download, ping and info strings of a
 * DslSpeedtestViewModel, and the start and cancel buttons call startSpeedTest and cancelSpeedTest
 * on it. A long bit mask, mDirtyFlags, records what changed. Setters and field-change callbacks
 * set bits under the object lock and request a rebind. executeBindings later takes and clears the
 * mask and touches only the views whose bits are set. Each observable field is registered under a
 * local id 0 to 3, and the change callback for that id sets the matching bit, so a value set on
 * the view model reaches its view on the next pass.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class DslSpeedtestFragmentBindingImpl extends DslSpeedtestFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public DslSpeedtestFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 7 views of the layout into an array indexed 0 to 6; no included
        // layouts or extra id lookups are needed here, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DslSpeedtestFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding may listen to, matching
        // registration ids 0 to 3 in executeBindings; the array slots are start button 1, cancel
        // button 2, info 3, download 4, upload 5 and ping 6.
        super(bindingComponent, root, 4
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomClearableEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomClearableEditText) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomClearableEditText) bindings[5]
            );
        // Resets the tag on each bound view once mapBindings has located it.
        this.applicationSpeedtestCancelButton.setTag(null);
        this.applicationSpeedtestDownloadrate.setTag(null);
        this.applicationSpeedtestInfoText.setTag(null);
        this.applicationSpeedtestPingrate.setTag(null);
        this.applicationSpeedtestStartButton.setTag(null);
        this.applicationSpeedtestUploaddrate.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback1 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass so the views get their initial text and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet nothing is lost: bit 0x20 is part of every mask
                // tested in executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20 itself), so a full
                // invalidation rereads all four fields and reinstalls both click listeners.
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
        // Only the view-model variable id is accepted; any other id returns false, so the caller
        // can tell the variable does not belong to this layout.
        if (48 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.DslSpeedtestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.DslSpeedtestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four field masks, so a new view model causes each field to be
            // read again and its listener to move to the new model's field; a null model clears
            // all four texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings; the return value
        // tells the base class whether to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUploadRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDownloadRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPingRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUploadRate(androidx.databinding.ObservableField<java.lang.String> ViewModelUploadRate, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField sends on set; other field ids
        // are ignored and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoText(androidx.databinding.ObservableField<java.lang.String> ViewModelInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadRate(androidx.databinding.ObservableField<java.lang.String> ViewModelDownloadRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPingRate(androidx.databinding.ObservableField<java.lang.String> ViewModelPingRate, int fieldId) {
        if (fieldId == 0) {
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
            // Copies and clears the flags in one locked step, so a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.DslSpeedtestViewModel viewModel = mViewModel;
        java.lang.String viewModelUploadRateGet = null;
        java.lang.String viewModelInfoTextGet = null;
        java.lang.String viewModelDownloadRateGet = null;
        java.lang.String viewModelPingRateGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x31 combines uploadRate 0x1, viewModel 0x10 and full refresh 0x20. For
            // example, after uploadRate.set(...) only 0x1 is set, so just this block and the
            // upload text update run.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel.uploadRate
                    androidx.databinding.ObservableField<java.lang.String> viewModelUploadRate = viewModel != null ? viewModel.uploadRate : null;
                    // Moves the listener for id 0 onto the current field, or drops it when the
                    // field is null, so later changes to an old view model's field no longer mark
                    // this binding dirty.
                    updateRegistration(0, viewModelUploadRate);
                    // read viewModel.uploadRate.get()
                    viewModelUploadRateGet = viewModelUploadRate != null ? viewModelUploadRate.get() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.infoText
                    androidx.databinding.ObservableField<java.lang.String> viewModelInfoText = viewModel != null ? viewModel.infoText : null;
                    updateRegistration(1, viewModelInfoText);
                    // read viewModel.infoText.get()
                    viewModelInfoTextGet = viewModelInfoText != null ? viewModelInfoText.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.downloadRate
                    androidx.databinding.ObservableField<java.lang.String> viewModelDownloadRate = viewModel != null ? viewModel.downloadRate : null;
                    updateRegistration(2, viewModelDownloadRate);
                    // read viewModel.downloadRate.get()
                    viewModelDownloadRateGet = viewModelDownloadRate != null ? viewModelDownloadRate.get() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.pingRate
                    androidx.databinding.ObservableField<java.lang.String> viewModelPingRate = viewModel != null ? viewModel.pingRate : null;
                    updateRegistration(3, viewModelPingRate);
                    // read viewModel.pingRate.get()
                    viewModelPingRateGet = viewModelPingRate != null ? viewModelPingRate.get() : null;
            }
        }
        // Only a full invalidation reattaches the listeners; a view-model swap needs no reattach
        // because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.applicationSpeedtestCancelButton.setOnClickListener(mCallback2);
            this.applicationSpeedtestStartButton.setOnClickListener(mCallback1);
        }
        // Each text is written only when its own bit, the view-model bit or the full-refresh bit
        // is set, and it becomes null when the view model or field is null.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applicationSpeedtestDownloadrate, viewModelDownloadRateGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applicationSpeedtestInfoText, viewModelInfoTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applicationSpeedtestPingrate, viewModelPingRateGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applicationSpeedtestUploaddrate, viewModelUploadRateGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.DslSpeedtestViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startSpeedTest();
                }
                break;
            }
            // Source id 2 belongs to mCallback2, the listener on the cancel button; as with start,
            // a null view model means nothing happens.
            case 2: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.DslSpeedtestViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancelSpeedTest();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.uploadRate
        flag 1 (0x2L): viewModel.infoText
        flag 2 (0x4L): viewModel.downloadRate
        flag 3 (0x8L): viewModel.pingRate
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
