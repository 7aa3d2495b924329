/*
 * Connects a speed-meter view model to a layout that holds a dial gauge and one text view. Four
 * observable view-model fields are watched, and each change is recorded as a bit in mDirtyFlags.
 * On the scheduled rebind, only the affected values are pushed into the gauge (animation time,
 * value, value ranges) or the text view (value string). Setting a new view model or calling
 * invalidateAll sets a bit that every mask includes, so all four fields are re-read and their
 * listeners re-registered. The change callbacks set bits under the instance lock, and
 * executeBindings takes and clears them in one step.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SpeedmeterFragmentBindingImpl extends SpeedmeterFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds every view in this
        // layout through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Receives viewmodel.currentValueString through TextViewBindingAdapter.setText; it is kept
     * here because the superclass is handed only the gauge.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView1;

    public SpeedmeterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views into three slots: 0 is the root layout, 1 the text
        // view and 2 the gauge.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SpeedmeterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots used by updateRegistration and onFieldChange: 0
        // animation time, 1 value string, 2 value, 3 value ranges.
        super(bindingComponent, root, 4
            , (de.meldalio.android.customercenter.view.DialGaugeView) bindings[2]
            );
        // The tags were only needed to locate views during mapBindings, so they are cleared here,
        // and setRootTag then marks the root with this binding.
        this.invoiceOverviewFragmentChart.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any finer bits; 0x20 lies in all four masks
                // of executeBindings, e.g. 0x20 & 0x34 = 0x20 re-binds the gauge value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any change bit still waiting for executeBindings counts as pending; this binding has
            // no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the only variable id this binding accepts; any other id leaves state untouched and
        // returns false, and a value of the wrong type fails the cast.
        if (14 == variableId) {
            setViewmodel((de.meldalio.android.customercenter.speedmetertest.SpeedmeterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable de.meldalio.android.customercenter.speedmetertest.SpeedmeterViewModel Viewmodel) {
        // The model is stored before its bit is set, so the scheduled pass reads it; a null model
        // is accepted and leads to null being pushed into every view setter.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is part of every mask in executeBindings, so the next pass re-reads all four
            // observables from the new model and moves their listeners to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot registered by updateRegistration to its dirty bit: 0 to 0x1, 1 to 0x2, 2
        // to 0x4, 3 to 0x8; an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAnimationTime((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentValueString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCurrentValue((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangeViewmodelValueRanges((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.speedtest.SpeedtestValueRange>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAnimationTime(androidx.databinding.ObservableField<java.lang.Float> ViewmodelAnimationTime, int fieldId) {
        // Only a whole-value notification (fieldId 0) marks the bit, and returning true makes the
        // base class request a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentValueString(androidx.databinding.ObservableField<java.lang.String> ViewmodelCurrentValueString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentValue(androidx.databinding.ObservableField<java.lang.Float> ViewmodelCurrentValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelValueRanges(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.speedtest.SpeedtestValueRange> ViewmodelValueRanges, int fieldId) {
        // List changes on the registered ObservableArrayList arrive as fieldId 0, so adding or
        // removing ranges sets 0x8.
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
            // Taking and zeroing the bits under the lock means a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float viewmodelAnimationTimeGet = null;
        java.lang.String viewmodelCurrentValueStringGet = null;
        java.lang.Float viewmodelCurrentValueGet = null;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.speedtest.SpeedtestValueRange> viewmodelValueRanges = null;
        de.meldalio.android.customercenter.speedmetertest.SpeedmeterViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.Float> viewmodelAnimationTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelCurrentValueString = null;
        androidx.databinding.ObservableField<java.lang.Float> viewmodelCurrentValue = null;

        // 0x3f is the union of all six bits; values whose block does not run stay null.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask combines a field bit with the model bit 0x10 and the full-rebind bit 0x20,
            // here 0x1 + 0x10 + 0x20; a lone currentValueString change (0x2) matches only 0x32, so
            // only the text is refreshed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.animationTime
                        viewmodelAnimationTime = viewmodel.animationTime;
                    }
                    // Re-registering after the read moves the change listener to the current
                    // model's field, or drops it when the model or field is null.
                    updateRegistration(0, viewmodelAnimationTime);


                    if (viewmodelAnimationTime != null) {
                        // read viewmodel.animationTime.get()
                        viewmodelAnimationTimeGet = viewmodelAnimationTime.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentValueString
                        viewmodelCurrentValueString = viewmodel.currentValueString;
                    }
                    updateRegistration(1, viewmodelCurrentValueString);


                    if (viewmodelCurrentValueString != null) {
                        // read viewmodel.currentValueString.get()
                        viewmodelCurrentValueStringGet = viewmodelCurrentValueString.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.currentValue
                        viewmodelCurrentValue = viewmodel.currentValue;
                    }
                    updateRegistration(2, viewmodelCurrentValue);


                    if (viewmodelCurrentValue != null) {
                        // read viewmodel.currentValue.get()
                        viewmodelCurrentValueGet = viewmodelCurrentValue.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.valueRanges
                        viewmodelValueRanges = viewmodel.valueRanges;
                    }
                    // The gauge receives the list object itself, so only the registration and the
                    // reference are refreshed here.
                    updateRegistration(3, viewmodelValueRanges);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // View writes reuse the read masks, so a value is written only in a pass that re-read
            // it; a missing model or field passes null to the DialGaugeView setters.
            de.meldalio.android.customercenter.view.DialGaugeView.setAnimationTime(this.invoiceOverviewFragmentChart, viewmodelAnimationTimeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            de.meldalio.android.customercenter.view.DialGaugeView.setValue(this.invoiceOverviewFragmentChart, viewmodelCurrentValueGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            de.meldalio.android.customercenter.view.DialGaugeView.setValueRanges(this.invoiceOverviewFragmentChart, viewmodelValueRanges);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null string from a missing model or field is passed straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelCurrentValueStringGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
