/*
 * Connects a SpeedtestMeasuringViewModel to the measuring screen: the gauge, progress bar, close
 * button, value text and the download and upload sections. Setting the model or changing one of
 * its seven observables sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits. It re-reads and re-registers only the observables whose bits are
 * set and writes their values into the matching views. Bits 0 to 6 match local field ids 0 to 6,
 * bit 7 is the model itself, and bit 8 is the full rebind set by invalidateAll. After
 * construction, every access to mDirtyFlags holds the instance lock.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class SpeedtestMeasuringFragmentBindingImpl extends SpeedtestMeasuringFragmentBinding {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id are mapped to slots 9 to 13. Slots 0 to 8 hold the root and the views
     * that receive bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speedtest_start_head_menu, 9);
        sViewsWithIds.put(R.id.main_activity_head_menu_button_back, 10);
        sViewsWithIds.put(R.id.main_activity_head_menu_title, 11);
        sViewsWithIds.put(R.id.download_icon, 12);
        sViewsWithIds.put(R.id.upload_icon, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows currentValueString as text. It has no public field, so only executeBindings writes to
     * it.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView3;
    /**
     * This section and mboundView7 both follow isTestingDownload. mboundView5 and mboundView8
     * follow isTestingUpload in the same way.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView7;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView8;
    /**
     * Created on first use and then reused, so binding a new model only changes its target and
     * allocates no new listener.
     */
    @Nullable
    private OnClickListenerImpl mViewmodelOnCloseClickAndroidViewViewOnClickListener;

    public SpeedtestMeasuringFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: slots 0 to 13, each cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SpeedtestMeasuringFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange. The views
        // are passed in the base constructor's order, not slot order: for example, slot 12 is
        // downloadIcon, slot 2 the gauge and slot 6 the progress bar.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (de.meldalio.android.customercenter.view.DialGaugeView) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            );
        // Only views found in slots 0 to 8 have their tags cleared. Views found by id keep their
        // tags.
        this.invoiceOverviewFragmentChart.setTag(null);
        this.limit01ProgressBar.setTag(null);
        this.mainActivityHeadMenuButtonClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Runs after every view field is assigned, so the first rebind can safely touch all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, because bit 8 (0x100) is in every mask
                // executeBindings tests, so finer pending bits add nothing.
                mDirtyFlags = 0x100L;
        }
        // Only schedules executeBindings; no view changes on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the bit 8 set during construction, until the first
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the binding id of the "viewmodel" variable
        if (14 == variableId) {
            setViewmodel((de.meldalio.android.customercenter.speedtest.SpeedtestMeasuringViewModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, telling the caller this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable de.meldalio.android.customercenter.speedtest.SpeedtestMeasuringViewModel Viewmodel) {
        // Assigned before bit 7 is marked, so the rebind reads the new model through mViewmodel.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x80 is in every mask in executeBindings. A new model therefore makes all seven
            // observables be read and re-registered, and the close listener rebuilt.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        // A single request covers every change marked so far, so several setters in a row lead to
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so case n handles the observable
        // registered under n. Returning true asks for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAnimationTime((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsTestingDownload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelValueRanges((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.speedtest.SpeedtestValueRange>) object, fieldId);
            case 3 :
                return onChangeViewmodelCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewmodelIsTestingUpload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelCurrentValueString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelCurrentValue((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAnimationTime(androidx.databinding.ObservableField<java.lang.Float> ViewmodelAnimationTime, int fieldId) {
        // fieldId 0 is what the observable types report for a whole-value change, such as
        // ObservableField.set. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsTestingDownload(androidx.databinding.ObservableBoolean ViewmodelIsTestingDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * List change notifications arrive here with fieldId 0. Bit 2 makes executeBindings pass the
     * same list to setValueRanges again.
     */
    private boolean onChangeViewmodelValueRanges(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.speedtest.SpeedtestValueRange> ViewmodelValueRanges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentProgress(androidx.databinding.ObservableInt ViewmodelCurrentProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsTestingUpload(androidx.databinding.ObservableBoolean ViewmodelIsTestingUpload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentValueString(androidx.databinding.ObservableField<java.lang.String> ViewmodelCurrentValueString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) is separate from currentValueString's bit 5, so the gauge value and the text
     * can update independently.
     */
    private boolean onChangeViewmodelCurrentValue(androidx.databinding.ObservableField<java.lang.Float> ViewmodelCurrentValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock. A change that arrives while views are
        // being written then sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the model or one of its observables is null, these locals keep their defaults
        // (null, false, 0), and those defaults are written to the views.
        java.lang.Float viewmodelAnimationTimeGet = null;
        de.meldalio.android.customercenter.speedtest.SpeedtestMeasuringViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.speedtest.SpeedtestValueRange> viewmodelValueRanges = null;
        OnClickListenerImpl viewmodelOnCloseClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt viewmodelCurrentProgress = null;
        java.lang.String viewmodelCurrentValueStringGet = null;
        boolean viewmodelIsTestingDownloadGet = false;
        int viewmodelCurrentProgressGet = 0;
        androidx.databinding.ObservableBoolean viewmodelIsTestingDownload = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelCurrentValueString = null;
        androidx.databinding.ObservableField<java.lang.Float> viewmodelAnimationTime = null;
        boolean viewmodelIsTestingUploadGet = false;
        androidx.databinding.ObservableBoolean viewmodelIsTestingUpload = null;
        androidx.databinding.ObservableField<java.lang.Float> viewmodelCurrentValue = null;
        java.lang.Float viewmodelCurrentValueGet = null;

        // 0x1ff covers bits 0 to 8, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bits 8, 7 and 0: a full rebind, a new model, or a change in animationTime.
            // For example, animationTime.set sets only 0x1, so only this read and the
            // setAnimationTime call below run.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.animationTime
                        viewmodelAnimationTime = viewmodel.animationTime;
                    }
                // Runs even for a null observable, which drops the listener left on an earlier
                // model's field in slot 0.
                updateRegistration(0, viewmodelAnimationTime);


                if (viewmodelAnimationTime != null) {
                    // read viewmodel.animationTime.get()
                    viewmodelAnimationTimeGet = viewmodelAnimationTime.get();
                }
            }
            // 0x180 is only bits 8 and 7, because the listener depends on the model object and not
            // on any observable.
            if ((dirtyFlags & 0x180L) != 0) {

                    // With a null model the local stays null, so the close button's listener is
                    // removed below.
                    if (viewmodel != null) {
                        // read viewmodel::onCloseClick
                        viewmodelOnCloseClickAndroidViewViewOnClickListener = (((mViewmodelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnCloseClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isTestingDownload
                        viewmodelIsTestingDownload = viewmodel.isTestingDownload;
                    }
                updateRegistration(1, viewmodelIsTestingDownload);


                if (viewmodelIsTestingDownload != null) {
                    // read viewmodel.isTestingDownload.get()
                    viewmodelIsTestingDownloadGet = viewmodelIsTestingDownload.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.valueRanges
                        viewmodelValueRanges = viewmodel.valueRanges;
                    }
                // The list is registered but not unwrapped; the whole list is what the gauge
                // receives.
                updateRegistration(2, viewmodelValueRanges);


            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.currentProgress
                        viewmodelCurrentProgress = viewmodel.currentProgress;
                    }
                updateRegistration(3, viewmodelCurrentProgress);


                // With no model or no observable, the progress keeps the default 0.
                if (viewmodelCurrentProgress != null) {
                    // read viewmodel.currentProgress.get()
                    viewmodelCurrentProgressGet = viewmodelCurrentProgress.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isTestingUpload
                        viewmodelIsTestingUpload = viewmodel.isTestingUpload;
                    }
                updateRegistration(4, viewmodelIsTestingUpload);


                if (viewmodelIsTestingUpload != null) {
                    // read viewmodel.isTestingUpload.get()
                    viewmodelIsTestingUploadGet = viewmodelIsTestingUpload.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.currentValueString
                        viewmodelCurrentValueString = viewmodel.currentValueString;
                    }
                updateRegistration(5, viewmodelCurrentValueString);


                if (viewmodelCurrentValueString != null) {
                    // read viewmodel.currentValueString.get()
                    viewmodelCurrentValueStringGet = viewmodelCurrentValueString.get();
                }
            }
            // 0x1c0 is bits 8, 7 and 6. currentValue is a boxed Float, so get may yield null.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.currentValue
                        viewmodelCurrentValue = viewmodel.currentValue;
                    }
                updateRegistration(6, viewmodelCurrentValue);


                if (viewmodelCurrentValue != null) {
                    // read viewmodel.currentValue.get()
                    viewmodelCurrentValueGet = viewmodelCurrentValue.get();
                }
            }
        }
        // Each write uses the same mask as its read above, so a view changes only when its source
        // was just read again.
        if ((dirtyFlags & 0x181L) != 0) {

            de.meldalio.android.customercenter.view.DialGaugeView.setAnimationTime(this.invoiceOverviewFragmentChart, viewmodelAnimationTimeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // May pass null when there is no model or no currentValue field.
            de.meldalio.android.customercenter.view.DialGaugeView.setValue(this.invoiceOverviewFragmentChart, viewmodelCurrentValueGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            de.meldalio.android.customercenter.view.DialGaugeView.setValueRanges(this.invoiceOverviewFragmentChart, viewmodelValueRanges);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // With no model this sets the progress to 0.
            this.limit01ProgressBar.setProgress(viewmodelCurrentProgressGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.mainActivityHeadMenuButtonClose.setOnClickListener(viewmodelOnCloseClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // A null model, field or value passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelCurrentValueStringGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // With no model both views get false, the same value as the upload pair.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView4, viewmodelIsTestingDownloadGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView7, viewmodelIsTestingDownloadGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Views 5 and 8 always receive the same flag, just as views 4 and 7 do above.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView5, viewmodelIsTestingUploadGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView8, viewmodelIsTestingUploadGet);
        }
    }
    /**
     * Adapts View.OnClickListener to the model's onCloseClick. setValue returns null for a null
     * model, so executeBindings installs no listener in that case.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestMeasuringViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.speedtest.SpeedtestMeasuringViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model given in the most recent setValue call.
            this.value.onCloseClick(arg0); 
        }
    }
    // dirty flags: bits 0-6 observable fields of the viewmodel, bit 7 the viewmodel itself, bit 8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
