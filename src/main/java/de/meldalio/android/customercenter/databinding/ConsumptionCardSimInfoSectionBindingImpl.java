/*
 * Binds ConsumptionCardSimInfoSectionViewModel to the SIM info section: it switches container
 * visibility, swaps the Wi-Fi icon and wires the reload button. Five ObservableBoolean fields of
 * the model (noSim, wifiDisabled, noNetwork, wifiActive, hasError) are registered as local
 * observables 0 to 4. A change to one of them sets its own bit in mDirtyFlags, and setViewModel
 * sets 0x20 while invalidateAll sets 0x40. executeBindings takes and clears those bits under the
 * object lock, re-reads only the fields whose bits are set, re-registers them and applies the
 * results to the views. A click on the reload button comes back through _internalCallbackOnClick
 * and reaches the model's onClick.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;

/**
 * Implements the callback Listener interface so the click wrapper held in mCallback33 can call
 * back into this binding with its source id.
 */
public class ConsumptionCardSimInfoSectionBindingImpl extends ConsumptionCardSimInfoSectionBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the nine views that carry no expression to fixed slots 8 to 16 of the
     * bindings array; slots 0 to 7 hold the views that do carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.consumption_sim_info_wifi_headline, 8);
        sViewsWithIds.put(R.id.consumption_sim_info_wifi_text, 9);
        sViewsWithIds.put(R.id.sim_error_no_network, 10);
        sViewsWithIds.put(R.id.consumption_sim_info_no_network, 11);
        sViewsWithIds.put(R.id.sim_error_sim_card, 12);
        sViewsWithIds.put(R.id.consumption_sim_info_sim_text, 13);
        sViewsWithIds.put(R.id.sim_info_image, 14);
        sViewsWithIds.put(R.id.sim_info_headline, 15);
        sViewsWithIds.put(R.id.sim_info_text, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each container mboundView0 to mboundView6 (slot 3 is the Wi-Fi icon) has only its visibility
     * bound, and each takes it from one value in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills 17 slots, indices 0 to 16. The array is then split between
     * the base-class fields and the private containers.
     */
    public ConsumptionCardSimInfoSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ConsumptionCardSimInfoSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the observable slots 0 to 4 used in onFieldChange. The casts must keep the
        // base constructor's parameter order: for example, slot 11 is the no-network text and slot
        // 3 is the Wi-Fi icon.
        super(bindingComponent, root, 5
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.simErrorWifiOff.setTag(null);
        this.simInfoReloadButton.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback33 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass can read every field set above; that pass reads all model
        // fields and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x40 is part of every mask tested in executeBindings,
                // so this bit alone forces a full pass, and it also replaces the all-ones start
                // value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For any id other than the view model it returns false, so a caller can tell this layout
        // has no variable with that id.
        boolean variableSet = true;
        // 30 is the id of the viewModel variable
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSimInfoSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only sets 0x20 and schedules a rebind. The new model's observables are registered in
     * executeBindings, and updateRegistration drops the old model's registrations there.
     */
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSimInfoSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 noSim, 1 wifiDisabled, 2
        // noNetwork, 3 wifiActive, 4 hasError. Returning true tells the base class to rebind; any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoSim((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelWifiDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelNoNetwork((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelWifiActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHasError((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoSim(androidx.databinding.ObservableBoolean ViewModelNoSim, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean reports from set, and other
        // ids are ignored. Bit 0x1 is tested only by the 0x61 masks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWifiDisabled(androidx.databinding.ObservableBoolean ViewModelWifiDisabled, int fieldId) {
        // Same pattern with bit 0x2, which is read by the 0x62 blocks that pick the Wi-Fi icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoNetwork(androidx.databinding.ObservableBoolean ViewModelNoNetwork, int fieldId) {
        // Bit 0x4 reaches only the 0x64 blocks, which drive mboundView4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWifiActive(androidx.databinding.ObservableBoolean ViewModelWifiActive, int fieldId) {
        // Bit 0x8 reaches only the 0x68 blocks, which drive mboundView2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasError(androidx.databinding.ObservableBoolean ViewModelHasError, int fieldId) {
        // Bit 0x10 reaches the 0x70 blocks, which drive both mboundView1 and mboundView6.
        if (fieldId == 0) {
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
            // Copying and clearing under the lock means a change that arrives while the views are
            // being updated sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults cover a null model or a null observable, where every flag reads false.
        // For example, with no model hasError counts as false, so mboundView1 gets true and
        // mboundView6 gets false.
        boolean viewModelNoSimGet = false;
        boolean notViewModelHasErrorGet = false;
        androidx.databinding.ObservableBoolean viewModelNoSim = null;
        boolean viewModelWifiDisabledGet = false;
        androidx.databinding.ObservableBoolean viewModelWifiDisabled = null;
        boolean viewModelWifiActiveGet = false;
        androidx.databinding.ObservableBoolean viewModelHasError = null;
        boolean viewModelNoNetworkGet = false;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSimInfoSectionViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelWifiDisabledSimErrorWifiOffAndroidDrawableConfirmGraphicalSimErrorWifiOffAndroidDrawableIcWlanIcon32x32 = null;
        androidx.databinding.ObservableBoolean viewModelNoNetwork = null;
        boolean viewModelHasErrorGet = false;
        androidx.databinding.ObservableBoolean viewModelWifiActive = null;
        boolean viewModelNoNetworkGetBoolean1Boolean0 = false;
        boolean viewModelJavaLangObjectNull = false;

        // 0x7f covers bits 0x1 to 0x40. If none of them is set, nothing is read, and the apply
        // section below, which tests the same masks, does nothing either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is viewModel set (0x20), full invalidation (0x40) and noSim changed (0x1); each
            // later mask has the same shape for its own field.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noSim
                        viewModelNoSim = viewModel.noSim;
                    }
                    // Registering again on every pass moves the listener to the current model's
                    // observable and removes it when that observable is null, so a replaced model
                    // no longer triggers rebinds.
                    updateRegistration(0, viewModelNoSim);


                    if (viewModelNoSim != null) {
                        // read ViewModel.noSim.get()
                        viewModelNoSimGet = viewModelNoSim.get();
                    }
            }
            // Example: wifiDisabled true picks confirm_graphical, while false or a null model
            // picks ic_wlan_icon_32x32; both are loaded through simErrorWifiOff.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.wifiDisabled
                        viewModelWifiDisabled = viewModel.wifiDisabled;
                    }
                    updateRegistration(1, viewModelWifiDisabled);


                    if (viewModelWifiDisabled != null) {
                        // read ViewModel.wifiDisabled.get()
                        viewModelWifiDisabledGet = viewModelWifiDisabled.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelWifiDisabledGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.wifiDisabled.get() ? @drawable/confirm_graphical : @drawable/ic_wlan_icon_32x32
                    viewModelWifiDisabledSimErrorWifiOffAndroidDrawableConfirmGraphicalSimErrorWifiOffAndroidDrawableIcWlanIcon32x32 = viewModelWifiDisabledGet ? getDrawableFromResource(simErrorWifiOff, R.drawable.confirm_graphical) : getDrawableFromResource(simErrorWifiOff, R.drawable.ic_wlan_icon_32x32);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noNetwork
                        viewModelNoNetwork = viewModel.noNetwork;
                    }
                    updateRegistration(2, viewModelNoNetwork);


                    if (viewModelNoNetwork != null) {
                        // read ViewModel.noNetwork.get()
                        viewModelNoNetworkGet = viewModelNoNetwork.get();
                    }
                    // read ViewModel.noNetwork.get() ? true : false
                    viewModelNoNetworkGetBoolean1Boolean0 = viewModelNoNetworkGet ? true : false;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.wifiActive
                        viewModelWifiActive = viewModel.wifiActive;
                    }
                    updateRegistration(3, viewModelWifiActive);


                    if (viewModelWifiActive != null) {
                        // read ViewModel.wifiActive.get()
                        viewModelWifiActiveGet = viewModelWifiActive.get();
                    }
            }
            // The value and its negation drive two containers in opposite ways, so mboundView1 and
            // mboundView6 always receive opposite flags.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hasError
                        viewModelHasError = viewModel.hasError;
                    }
                    updateRegistration(4, viewModelHasError);


                    if (viewModelHasError != null) {
                        // read ViewModel.hasError.get()
                        viewModelHasErrorGet = viewModelHasError.get();
                    }
                    // read !ViewModel.hasError.get()
                    notViewModelHasErrorGet = !viewModelHasErrorGet;
            }
            // Only a new model or a full invalidation re-checks this, because the root's flag
            // depends on nothing else.
            if ((dirtyFlags & 0x60L) != 0) {
                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Hands the boolean to CustomizedSetters.setIsVisible; with no model set, the section
            // root receives false.
            CustomizedSetters.setIsVisible(this.mboundView0, viewModelJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView1, notViewModelHasErrorGet);
            CustomizedSetters.setIsVisible(this.mboundView6, viewModelHasErrorGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView2, viewModelWifiActiveGet);
        }
        // Example: if only noNetwork changed, dirtyFlags is 0x4, so only this block and the
        // matching read above run, and the other views keep their state.
        if ((dirtyFlags & 0x64L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView4, viewModelNoNetworkGetBoolean1Boolean0);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            CustomizedSetters.setIsVisible(this.mboundView5, viewModelNoSimGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.simErrorWifiOff, viewModelWifiDisabledSimErrorWifiOffAndroidDrawableConfirmGraphicalSimErrorWifiOffAndroidDrawableIcWlanIcon32x32);
        }
        // The listener is attached only on a full pass (0x40), because mCallback33 is final and
        // never changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.simInfoReloadButton.setOnClickListener(mCallback33);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSimInfoSectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set the click is ignored. sourceId is not checked because mCallback33, id
        // 1, is the only callback created here.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
}
