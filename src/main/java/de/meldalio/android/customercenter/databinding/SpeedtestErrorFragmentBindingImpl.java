/*
 * Drives the speedtest error screen from a SpeedtestErrorViewModel. Three observable booleans (a
 * device flag, energy saving active, energy saving already disabled) decide which explanatory
 * texts and whether the retake button are visible, and three click listeners forward taps to the
 * model. Field changes arrive through onFieldChange as bits 0x1 to 0x4, a new model sets 0x8 and
 * invalidateAll sets 0x10. executeBindings consumes these bits and adds bits 0x20 to 0x1000 to its
 * local copy to record which branch of each conditional was taken. That way, the device and
 * already-disabled flags are read only when the current energy-saving value needs them.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class SpeedtestErrorFragmentBindingImpl extends SpeedtestErrorFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression are located by id and placed in slots 8 to 12; slots
        // 0 to 7 hold the tagged views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speedtest_start_head_menu, 8);
        sViewsWithIds.put(R.id.main_activity_head_menu_button_back, 9);
        sViewsWithIds.put(R.id.main_activity_head_menu_title, 10);
        sViewsWithIds.put(R.id.error_icon, 11);
        sViewsWithIds.put(R.id.headline1, 12);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Shown only while energy saving is on and the device flag is off; it forwards taps to
     * onLinkClick.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView6;
    // listeners
    private OnClickListenerImpl mViewmodelOnCloseClickAndroidViewViewOnClickListener;
    /**
     * Each listener stub is created once and reused; later passes only point it at the current
     * model through setValue.
     */
    private OnClickListenerImpl1 mViewmodelOnLinkClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnRetakeClickAndroidViewViewOnClickListener;

    public SpeedtestErrorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, enough for the highest index, 12, used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SpeedtestErrorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 device flag, 1 energy saving, 2 already disabled; the superclass
        // takes its views in field order, which is why the slot indices are not ascending.
        super(bindingComponent, root, 3
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Only the views located by binding tag have their tags cleared; the id-located views in
        // slots 8 to 12 are left as they are.
        this.copytext1.setTag(null);
        this.copytext1Es.setTag(null);
        this.copytext1EsS8.setTag(null);
        this.copytext1Esd.setTag(null);
        this.mainActivityHeadMenuButtonClose.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.speedtestResultRetakeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every source mask (0x1f, 0x1b, 0x1e, 0x1c, 0x18), so the first pass
                // evaluates every expression and installs every listener.
                mDirtyFlags = 0x10L;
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
        // 14 is the only accepted variable id; other ids return false, and a value of the wrong
        // type fails the cast.
        if (14 == variableId) {
            setViewmodel((de.meldalio.android.customercenter.speedtest.SpeedtestErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable de.meldalio.android.customercenter.speedtest.SpeedtestErrorViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is part of every source mask, so a new model re-reads all three flags and
            // rebuilds the click listeners, which only the 0x18 mask touches.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit map: 0 to 0x1, 1 to 0x2, 2 to 0x4; each handler marks its bit only for a
        // whole-value notification (fieldId 0) and returns true so the base class schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsSamsungDeviceOnAndroid8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelIsEnergySaving((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsEnergyAlreadyDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsSamsungDeviceOnAndroid8(androidx.databinding.ObservableBoolean ViewmodelIsSamsungDeviceOnAndroid8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsEnergySaving(androidx.databinding.ObservableBoolean ViewmodelIsEnergySaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsEnergyAlreadyDisabled(androidx.databinding.ObservableBoolean ViewmodelIsEnergyAlreadyDisabled, int fieldId) {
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
            // Taking and zeroing the bits under the lock lets a change during this pass set fresh
            // bits for the next pass; the branch bits added below stay in the local copy only.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.speedtest.SpeedtestErrorViewModel viewmodel = mViewmodel;
        OnClickListenerImpl viewmodelOnCloseClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOnLinkClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelOnRetakeClickAndroidViewViewOnClickListener = null;
        boolean isEnergySavingGet = false;
        boolean notIsEnergySavingGet = false;
        boolean isSamsungDeviceOnAndroid8Get = false;
        boolean notIsSamsungDeviceOnAndroid8Get = false;
        boolean isEnergyAlreadyDisabledGet = false;
        boolean notIsEnergyAlreadyDisabledGet = false;
        boolean isEnergySavingAndSamsungDevice = false;
        boolean isEnergySavingAndNotSamsungDevice = false;
        boolean isEnergySavingOrAlreadyDisabled = false;
        boolean isNotEnergySavingAndNotAlreadyDisabled = false;
        androidx.databinding.ObservableBoolean viewmodelIsSamsungDeviceOnAndroid8 = null;
        androidx.databinding.ObservableBoolean viewmodelIsEnergyAlreadyDisabled = null;
        androidx.databinding.ObservableBoolean viewmodelIsEnergySaving = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Listeners depend only on the model, so only 0x8 or 0x10 rebuilds them; with a null
            // model all three stay null, and the later setOnClickListener calls remove any
            // previous listener.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewmodel != null) {
                    viewmodelOnCloseClickAndroidViewViewOnClickListener = ((mViewmodelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnCloseClickAndroidViewViewOnClickListener).setValue(viewmodel);
                }
                if (viewmodel != null) {
                    viewmodelOnLinkClickAndroidViewViewOnClickListener = ((mViewmodelOnLinkClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnLinkClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnLinkClickAndroidViewViewOnClickListener).setValue(viewmodel);
                }
                if (viewmodel != null) {
                    viewmodelOnRetakeClickAndroidViewViewOnClickListener = ((mViewmodelOnRetakeClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnRetakeClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnRetakeClickAndroidViewViewOnClickListener).setValue(viewmodel);
                }
            }

                // isEnergySaving is read whenever any source bit is set, because every visibility
                // result depends on it.
                if (viewmodel != null) {
                    // read viewmodel.isEnergySaving
                    viewmodelIsEnergySaving = viewmodel.isEnergySaving;
                }
                updateRegistration(1, viewmodelIsEnergySaving);


                if (viewmodelIsEnergySaving != null) {
                    // read viewmodel.isEnergySaving.get()
                    isEnergySavingGet = viewmodelIsEnergySaving.get();
                }
            // 0x1b covers the inputs of the energy-saving texts. When energy saving is on, 0x40
            // and 0x1000 are added so the device flag and its negation are computed below. When it
            // is off, 0x20 and 0x800 are added; no later mask tests them, so the device flag is
            // not read.
            if ((dirtyFlags & 0x1bL) != 0) {
                if(isEnergySavingGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            // For the retake-button result, true adds 0x100 (the result is true, nothing more to
            // read) and false adds 0x80, which makes the block at 0x480 read
            // isEnergyAlreadyDisabled.
            if((dirtyFlags & 0x1eL) != 0) {
                if(isEnergySavingGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // For the copytext1 result, a false negation adds 0x200 (the result is false) and a
            // true one adds 0x400, which asks for the negated already-disabled value.
            if((dirtyFlags & 0x1eL) != 0) {

                    notIsEnergySavingGet = !isEnergySavingGet;
                if((dirtyFlags & 0x1eL) != 0) {
                    if(notIsEnergySavingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // copytext1Esd shows the already-disabled value directly, so the flag is read whenever
            // that field, the model or a full pass is dirty, whatever the energy-saving state.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isEnergyAlreadyDisabled
                        viewmodelIsEnergyAlreadyDisabled = viewmodel.isEnergyAlreadyDisabled;
                    }
                    updateRegistration(2, viewmodelIsEnergyAlreadyDisabled);


                    if (viewmodelIsEnergyAlreadyDisabled != null) {
                        // read viewmodel.isEnergyAlreadyDisabled.get()
                        isEnergyAlreadyDisabledGet = viewmodelIsEnergyAlreadyDisabled.get();
                    }
            }
        }
        // the Samsung flag is only needed while energy saving is active
        if ((dirtyFlags & 0x1040L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.isSamsungDeviceOnAndroid8
                    viewmodelIsSamsungDeviceOnAndroid8 = viewmodel.isSamsungDeviceOnAndroid8;
                }
                // When energy saving is off this block is skipped, and the slot-0 registration is
                // left as it was.
                updateRegistration(0, viewmodelIsSamsungDeviceOnAndroid8);


                if (viewmodelIsSamsungDeviceOnAndroid8 != null) {
                    // read viewmodel.isSamsungDeviceOnAndroid8.get()
                    isSamsungDeviceOnAndroid8Get = viewmodelIsSamsungDeviceOnAndroid8.get();
                }
            if ((dirtyFlags & 0x1000L) != 0) {
                    notIsSamsungDeviceOnAndroid8Get = !isSamsungDeviceOnAndroid8Get;
            }
        }
        // the already-disabled flag is only needed while energy saving is inactive
        if ((dirtyFlags & 0x480L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.isEnergyAlreadyDisabled
                    viewmodelIsEnergyAlreadyDisabled = viewmodel.isEnergyAlreadyDisabled;
                }
                // The same observable may already be registered by the 0x1c block; registering it
                // again in slot 2 keeps a single listener.
                updateRegistration(2, viewmodelIsEnergyAlreadyDisabled);


                if (viewmodelIsEnergyAlreadyDisabled != null) {
                    // read viewmodel.isEnergyAlreadyDisabled.get()
                    isEnergyAlreadyDisabledGet = viewmodelIsEnergyAlreadyDisabled.get();
                }
            if ((dirtyFlags & 0x400L) != 0) {
                    notIsEnergyAlreadyDisabledGet = !isEnergyAlreadyDisabledGet;
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
                // Example: with energy saving on and the device flag off, copytext1Es and
                // mboundView6 are shown and copytext1EsS8 is hidden; with energy saving off, both
                // results are false and the device flag is never consulted.
                isEnergySavingAndSamsungDevice = ((isEnergySavingGet) ? (isSamsungDeviceOnAndroid8Get) : (false));
                isEnergySavingAndNotSamsungDevice = ((isEnergySavingGet) ? (notIsSamsungDeviceOnAndroid8Get) : (false));
        }
        if ((dirtyFlags & 0x1eL) != 0) {
                // Example: with energy saving off and already disabled on, the retake button is
                // shown and copytext1 hidden; with both off, copytext1 is shown and the retake
                // button hidden; with energy saving on, the retake button is shown and copytext1
                // hidden.
                isEnergySavingOrAlreadyDisabled = ((isEnergySavingGet) ? (true) : (isEnergyAlreadyDisabledGet));
                isNotEnergySavingAndNotAlreadyDisabled = ((notIsEnergySavingGet) ? (notIsEnergyAlreadyDisabledGet) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x1eL) != 0) {

            // Writes are gated by the same masks as the computations, so each view is written only
            // in a pass that recomputed its value.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.copytext1, isNotEnergySavingAndNotAlreadyDisabled);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.speedtestResultRetakeButton, isEnergySavingOrAlreadyDisabled);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.copytext1Es, isEnergySavingAndNotSamsungDevice);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.copytext1EsS8, isEnergySavingAndSamsungDevice);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView6, isEnergySavingAndNotSamsungDevice);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.copytext1Esd, isEnergyAlreadyDisabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null listener from a missing model clears any click handling left from an earlier
            // model.
            this.mainActivityHeadMenuButtonClose.setOnClickListener(viewmodelOnCloseClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewmodelOnLinkClickAndroidViewViewOnClickListener);
            this.speedtestResultRetakeButton.setOnClickListener(viewmodelOnRetakeClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestErrorViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.speedtest.SpeedtestErrorViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass null to setOnClickListener
            // instead of installing a stub with no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onCloseClick; this stub is set on the
            // header close button.
            this.value.onCloseClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestErrorViewModel value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.speedtest.SpeedtestErrorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onLinkClick; this stub is set on mboundView6.
            this.value.onLinkClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestErrorViewModel value;
        public OnClickListenerImpl2 setValue(de.meldalio.android.customercenter.speedtest.SpeedtestErrorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onRetakeClick; this stub is set on the retake button.
            this.value.onRetakeClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
