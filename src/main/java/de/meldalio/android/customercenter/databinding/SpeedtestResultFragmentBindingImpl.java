/*
 * Binds a SpeedtestResultViewModel's observable fields to a speed-test result screen: two
 * DialGaugeView gauges, several text views, Wi-Fi and mobile icons, and four click targets. Each
 * observable field the viewmodel exposes has its own bit in dirtyFlags, set by onFieldChange when
 * that field reports a change; setViewmodel sets 0x400 and invalidateAll sets 0x800. After
 * requestRebind, executeBindings takes and clears the flags under the lock. It then re-reads only
 * the values whose bit, or the viewmodel or invalidate bit, is set, re-registers observers and
 * pushes the values into the views. Four small listener holder classes forward clicks to the
 * current viewmodel.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.speedtest.SpeedtestResultViewModel;
import de.meldalio.android.customercenter.speedtest.SpeedtestValueRange;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.DialGaugeView;

public class SpeedtestResultFragmentBindingImpl extends SpeedtestResultFragmentBinding  {

    /**
     * Null means this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps the ids of views that are only looked up, never bound to an expression, to slots 15
        // to 19 of the bindings array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speedtest_start_head_menu, 15);
        sViewsWithIds.put(R.id.main_activity_head_menu_button_back, 16);
        sViewsWithIds.put(R.id.main_activity_head_menu_title, 17);
        sViewsWithIds.put(R.id.connection_info, 18);
        sViewsWithIds.put(R.id.upload_icon, 19);
    }
    // views
    @NonNull
    private final TelekomTextView pingValueText;
    @NonNull
    private final TelekomTextView speedInfoText;
    @NonNull
    private final TelekomTextView tipsButton;
    @NonNull
    private final TelekomTextView connectionNameText;
    @NonNull
    private final TelekomTextView routerModelNameText;
    @NonNull
    private final DialGaugeView dialGauge;
    @NonNull
    private final TelekomTextView downloadValueStringText;
    @NonNull
    private final TelekomTextView uploadValueStringText;
    // variables
    private OnClickListenerImpl1 closeClickListener;
    /**
     * The four listener holders start null, are created lazily in executeBindings on the first
     * pass with a non-null viewmodel, and are then reused, with only their target viewmodel
     * replaced.
     */
    private OnClickListenerImpl recentsClickListener;
    private OnClickListenerImpl2 retakeClickListener;
    private OnClickListenerImpl3 tipsClickListener;

    /**
     * Slot 0 of the bindings array; the root of the layout.
     */
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with exactly
     * 0x800, so the first executeBindings runs every section.
     */
    private long dirtyFlags = -1;

    /**
     * Main constructor for binding specific views
     */
    public SpeedtestResultFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for a 20-slot array covering indices 0 to 19, which the private
        // constructor below casts into individual views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private SpeedtestResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed up is the number of observed local fields, matching ids 0 to 9 in
        // onFieldChange and in the updateRegistration calls of executeBindings.
        super(bindingComponent, root, 10
                , (android.widget.FrameLayout) bindings[18]
                , (de.meldalio.android.customercenter.view.DialGaugeView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13]
                , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                );
        // Clearing the tags removes the layout markers that mapBindings used to locate each bound
        // view, so views keep no leftover binding tags.
        this.invoiceOverviewFragmentChart.setTag(null);
        this.mainActivityHeadMenuButtonClose.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pingValueText = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10];
        this.pingValueText.setTag(null);
        this.speedInfoText = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11];
        this.speedInfoText.setTag(null);
        this.tipsButton = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12];
        this.tipsButton.setTag(null);
        this.connectionNameText = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4];
        this.connectionNameText.setTag(null);
        this.routerModelNameText = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5];
        this.routerModelNameText.setTag(null);
        this.dialGauge = (de.meldalio.android.customercenter.view.DialGaugeView) bindings[6];
        this.dialGauge.setTag(null);
        this.downloadValueStringText = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7];
        this.downloadValueStringText.setTag(null);
        this.uploadValueStringText = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9];
        this.uploadValueStringText.setTag(null);
        this.wifiIcon.setTag(null);
        this.mobileIcon.setTag(null);
        this.speedtestResultRecentsButton.setTag(null);
        this.speedtestResultRetakeButton.setTag(null);
        // Ties this binding to the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is written from observer callbacks and setters and read in executeBindings,
        // so each access holds the same monitor.
        synchronized(this) {
                // Assigns rather than ORs. Every section mask in executeBindings includes 0x800,
                // so this bit alone reruns all of them, plus the animation-time section that only
                // 0x800 triggers.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. No child bindings are checked, since
            // sIncludes is null.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is accepted and routed to setViewmodel. Any other id returns false
        // so the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (14 == variableId) {
            setViewmodel((SpeedtestResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable SpeedtestResultViewModel Viewmodel) {
        // The field is stored before the flag is raised, so the pass that the flag triggers reads
        // the new instance. Passing null is allowed and leads to null text, false visibility flags
        // and null click listeners on the next pass.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x400 is part of every section mask except the animation one. For example,
            // routerModelName's mask 0xc01 is 0x800, 0x400 and 0x1 combined, so a new viewmodel
            // re-reads every field and re-registers every observer.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, so each case
        // must keep the same number as its registration. Unknown ids return false and mark nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRouterModelName((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDownloadValue((ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewmodelSpeedInfoText((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelValueRanges((ObservableArrayList<SpeedtestValueRange>) object, fieldId);
            case 4 :
                return onChangeViewmodelConnectionName((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelUploadValueString((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelPingValue((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelIsWifi((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodelUploadValue((ObservableField<java.lang.Float>) object, fieldId);
            case 9 :
                return onChangeViewmodelDownloadValueString((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is acted on. It raises bit 0x1, which reruns just the router model name text
     * and visibility section, and returning true reports that a rebind is needed.
     */
    private boolean onChangeViewmodelRouterModelName(ObservableField<java.lang.String> ViewmodelRouterModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the section that reads downloadValue and sets dialGauge's value.
     */
    private boolean onChangeViewmodelDownloadValue(ObservableField<java.lang.Float> ViewmodelDownloadValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the speedInfoText read and its setText.
     */
    private boolean onChangeViewmodelSpeedInfoText(ObservableField<java.lang.String> ViewmodelSpeedInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises bit 0x8 for the value-range list, which reruns setValueRanges on both gauges with the
     * same list instance.
     */
    private boolean onChangeViewmodelValueRanges(ObservableArrayList<SpeedtestValueRange> ViewmodelValueRanges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes connectionNameText alone.
     */
    private boolean onChangeViewmodelConnectionName(ObservableField<java.lang.String> ViewmodelConnectionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes uploadValueStringText alone.
     */
    private boolean onChangeViewmodelUploadValueString(ObservableField<java.lang.String> ViewmodelUploadValueString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes pingValueText alone.
     */
    private boolean onChangeViewmodelPingValue(ObservableField<java.lang.String> ViewmodelPingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recomputes the visibility of the tips button and the Wi-Fi and mobile icons
     * together, since all three hang off isWifi.
     */
    private boolean onChangeViewmodelIsWifi(ObservableBoolean ViewmodelIsWifi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns the upload section, whose mask 0xd00 feeds the value to
     * invoiceOverviewFragmentChart.
     */
    private boolean onChangeViewmodelUploadValue(ObservableField<java.lang.Float> ViewmodelUploadValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reruns the section under mask 0xe00, which sets downloadValueStringText.
     */
    private boolean onChangeViewmodelDownloadValueString(ObservableField<java.lang.String> ViewmodelDownloadValueString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change arriving while views are
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The viewmodel is read once into a local, so every section of one pass works against the
        // same instance even if setViewmodel runs concurrently.
        final de.meldalio.android.customercenter.speedtest.SpeedtestResultViewModel viewmodel = mViewmodel;
        // These defaults are what the views receive when the viewmodel or a field is null: null
        // text, null gauge values and lists, false visibility, and null listeners.
        java.lang.Float viewmodelDownloadValueGetValue = null;
        boolean notViewmodelIsWifi = false;
        java.lang.String viewmodelRouterModelNameGetValue = null;
        boolean viewmodelRouterModelNameGetValueLengthInt0 = false;
        OnClickListenerImpl1 viewmodelOnCloseClickAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelUploadValueString = null;
        java.lang.String viewmodelConnectionName = null;
        OnClickListenerImpl viewmodelOnRecentsClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelOnRetakeClickAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelPingValue = null;
        boolean viewmodelIsWifi = false;
        java.lang.Float viewmodelUploadValueGetValue = null;
        OnClickListenerImpl3 viewmodelOnTipsClickAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelDownloadValueString = null;
        ObservableArrayList<SpeedtestValueRange> viewmodelValueRanges = null;
        java.lang.String viewmodelSpeedInfoText = null;

        // 0xfff covers all twelve bits, 0 through 11. With no bit set, nothing is read and every
        // view section below is skipped as well.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Listeners are built only for a non-null viewmodel. With a null viewmodel the locals
            // stay null, and the later 0xc00 section clears all four click listeners.
            if (((dirtyFlags & 0xc00L) != 0) && (viewmodel != null)) {
                // read viewmodel::onRecentsClick
                recentsClickListener = (this.recentsClickListener == null) ? (this.recentsClickListener = new OnClickListenerImpl()) : this.recentsClickListener;
                viewmodelOnRecentsClickAndroidViewViewOnClickListener = recentsClickListener.setValue(viewmodel);
                // read viewmodel::onCloseClick
                closeClickListener = (this.closeClickListener == null) ? (this.closeClickListener = new OnClickListenerImpl1()) : this.closeClickListener;
                viewmodelOnCloseClickAndroidViewViewOnClickListener = closeClickListener.setValue(viewmodel);
                // read viewmodel::onRetakeClick
                retakeClickListener = (this.retakeClickListener == null) ? (this.retakeClickListener = new OnClickListenerImpl2()) : this.retakeClickListener;
                viewmodelOnRetakeClickAndroidViewViewOnClickListener = retakeClickListener.setValue(viewmodel);
                // read viewmodel::onTipsClick
                tipsClickListener = (this.tipsClickListener == null) ? (this.tipsClickListener = new OnClickListenerImpl3()) : this.tipsClickListener;
                viewmodelOnTipsClickAndroidViewViewOnClickListener = tipsClickListener.setValue(viewmodel);
            }
            // For example, a routerModelName of "X1" gives length 2, so the flag is true and the
            // text is shown. A null observable or null string leaves length 0, so the text view
            // gets null and is hidden.
            if (((dirtyFlags & 0xc01L) != 0)) {

                        // read viewmodel.routerModelName
                        ObservableField<java.lang.String> viewmodelRouterModelName = null;
                        // read viewmodel.routerModelName.get().length()
                        int viewmodelRouterModelNameGetValueLength = 0;
                        // read viewmodel.routerModelName.get()
                        java.lang.String viewmodelRouterModelNameGetValue1 = null;

                if (viewmodel != null) {
                    // read viewmodel.routerModelName
                    viewmodelRouterModelName = viewmodel.routerModelName;
                }
                // Registering under id 0 ties this observable to case 0 of onFieldChange. Passing
                // null here, when the viewmodel is null, leaves no observable under that id.
                updateRegistration(0, viewmodelRouterModelName);


                if (viewmodelRouterModelName != null) {
                    // read viewmodel.routerModelName.get()
                    viewmodelRouterModelNameGetValue1 = viewmodelRouterModelName.get();
                }


                if (viewmodelRouterModelNameGetValue1 != null) {
                    // read viewmodel.routerModelName.get().length()
                    viewmodelRouterModelNameGetValueLength = viewmodelRouterModelNameGetValue1.length();
                }


                // read viewmodel.routerModelName.get().length() > 0
                viewmodelRouterModelNameGetValueLengthInt0 = (viewmodelRouterModelNameGetValueLength) > (0);
                // The value is copied to the outer variable only inside this block; when bit 0x1
                // is not set, the later setText section is skipped too.
                viewmodelRouterModelNameGetValue = viewmodelRouterModelNameGetValue1;
            }
            if (((dirtyFlags & 0xc02L) != 0)) {

                        // read viewmodel.downloadValue
                        ObservableField<java.lang.Float> viewmodelDownloadValue = null;

                if (viewmodel != null) {
                    // read viewmodel.downloadValue
                    viewmodelDownloadValue = viewmodel.downloadValue;
                }
                // Every section re-registers its observable on each run, so a replaced
                // ObservableField in a new viewmodel is the one observed afterwards.
                updateRegistration(1, viewmodelDownloadValue);


                // The Float may still be null here, and it is passed to the gauge as is.
                if (viewmodelDownloadValue != null) {
                    // read viewmodel.downloadValue.get()
                    viewmodelDownloadValueGetValue = viewmodelDownloadValue.get();
                }
            }
            if (((dirtyFlags & 0xc04L) != 0)) {

                        // read viewmodel.speedInfoText
                        ObservableField<java.lang.String> viewmodelSpeedInfoText2 = null;

                if (viewmodel != null) {
                    // read viewmodel.speedInfoText
                    viewmodelSpeedInfoText2 = viewmodel.speedInfoText;
                }
                updateRegistration(2, viewmodelSpeedInfoText2);


                if (viewmodelSpeedInfoText2 != null) {
                    // read viewmodel.speedInfoText.get()
                    viewmodelSpeedInfoText = viewmodelSpeedInfoText2.get();
                }
            }
            // The list itself is observed and handed to the gauges; no element is read here.
            if (((dirtyFlags & 0xc08L) != 0)) {

                if (viewmodel != null) {
                    // read viewmodel.valueRanges
                    viewmodelValueRanges = viewmodel.valueRanges;
                }
                updateRegistration(3, viewmodelValueRanges);
            }
            if (((dirtyFlags & 0xc10L) != 0)) {

                        // read viewmodel.connectionName
                        ObservableField<java.lang.String> viewmodelConnectionName1 = null;

                if (viewmodel != null) {
                    // read viewmodel.connectionName
                    viewmodelConnectionName1 = viewmodel.connectionName;
                }
                updateRegistration(4, viewmodelConnectionName1);


                if (viewmodelConnectionName1 != null) {
                    // read viewmodel.connectionName.get()
                    viewmodelConnectionName = viewmodelConnectionName1.get();
                }
            }
            if (((dirtyFlags & 0xc20L) != 0)) {

                        // read viewmodel.uploadValueString
                        ObservableField<java.lang.String> viewmodelUploadValueString1 = null;

                if (viewmodel != null) {
                    // read viewmodel.uploadValueString
                    viewmodelUploadValueString1 = viewmodel.uploadValueString;
                }
                updateRegistration(5, viewmodelUploadValueString1);


                if (viewmodelUploadValueString1 != null) {
                    // read viewmodel.uploadValueString.get()
                    viewmodelUploadValueString = viewmodelUploadValueString1.get();
                }
            }
            if (((dirtyFlags & 0xc40L) != 0)) {

                        // read viewmodel.pingValue
                        ObservableField<java.lang.String> viewmodelPingValue1 = null;

                if (viewmodel != null) {
                    // read viewmodel.pingValue
                    viewmodelPingValue1 = viewmodel.pingValue;
                }
                updateRegistration(6, viewmodelPingValue1);


                if (viewmodelPingValue1 != null) {
                    // read viewmodel.pingValue.get()
                    viewmodelPingValue = viewmodelPingValue1.get();
                }
            }
            if (((dirtyFlags & 0xc80L) != 0)) {

                        // read viewmodel.isWifi
                        ObservableBoolean viewmodelIsWifi2 = null;

                if (viewmodel != null) {
                    // read viewmodel.isWifi
                    viewmodelIsWifi2 = viewmodel.isWifi;
                }
                // Registering id 7 routes later isWifi changes to onChangeViewmodelIsWifi.
                updateRegistration(7, viewmodelIsWifi2);


                if (viewmodelIsWifi2 != null) {
                    // read viewmodel.isWifi.get()
                    viewmodelIsWifi = viewmodelIsWifi2.get();
                }

                    // read !viewmodel.isWifi.get()
                    notViewmodelIsWifi = !viewmodelIsWifi;
            }
            // Mask 0xd00 combines 0x800, 0x400 and 0x100, so a change to uploadValue alone
            // triggers this read.
            if (((dirtyFlags & 0xd00L) != 0)) {

                        // read viewmodel.uploadValue
                        ObservableField<java.lang.Float> viewmodelUploadValue = null;

                if (viewmodel != null) {
                    // read viewmodel.uploadValue
                    viewmodelUploadValue = viewmodel.uploadValue;
                }
                updateRegistration(8, viewmodelUploadValue);


                if (viewmodelUploadValue != null) {
                    // read viewmodel.uploadValue.get()
                    viewmodelUploadValueGetValue = viewmodelUploadValue.get();
                }
            }
            // Mask 0xe00 combines 0x800, 0x400 and 0x200 for downloadValueString.
            if (((dirtyFlags & 0xe00L) != 0)) {

                        // read viewmodel.downloadValueString
                        ObservableField<java.lang.String> viewmodelDownloadValueString1 = null;

                if (viewmodel != null) {
                    // read viewmodel.downloadValueString
                    viewmodelDownloadValueString1 = viewmodel.downloadValueString;
                }
                updateRegistration(9, viewmodelDownloadValueString1);


                if (viewmodelDownloadValueString1 != null) {
                    // read viewmodel.downloadValueString.get()
                    viewmodelDownloadValueString = viewmodelDownloadValueString1.get();
                }
            }
        }

        // Only invalidateAll sets 0x800, so the animation time of 1f is applied on that full
        // refresh and not on a viewmodel change.
        if ((dirtyFlags & 0x800L) != 0) {

            de.meldalio.android.customercenter.view.DialGaugeView.setAnimationTime(this.invoiceOverviewFragmentChart, 1f);
            de.meldalio.android.customercenter.view.DialGaugeView.setAnimationTime(this.dialGauge, 1f);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // invoiceOverviewFragmentChart shows the upload value, while dialGauge receives the
            // download value further below.
            de.meldalio.android.customercenter.view.DialGaugeView.setValue(this.invoiceOverviewFragmentChart, viewmodelUploadValueGetValue);

        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Both gauges are given the same list instance, or both get null when the viewmodel is
            // null.
            de.meldalio.android.customercenter.view.DialGaugeView.setValueRanges(this.invoiceOverviewFragmentChart, viewmodelValueRanges);
            de.meldalio.android.customercenter.view.DialGaugeView.setValueRanges(this.dialGauge, viewmodelValueRanges);
        }
        // The four listeners are installed together because they share mask 0xc00, which only a
        // viewmodel change or invalidateAll raises.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mainActivityHeadMenuButtonClose.setOnClickListener(viewmodelOnCloseClickAndroidViewViewOnClickListener);
            this.tipsButton.setOnClickListener(viewmodelOnTipsClickAndroidViewViewOnClickListener);
            this.speedtestResultRecentsButton.setOnClickListener(viewmodelOnRecentsClickAndroidViewViewOnClickListener);
            this.speedtestResultRetakeButton.setOnClickListener(viewmodelOnRetakeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pingValueText, viewmodelPingValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedInfoText, viewmodelSpeedInfoText);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The tips button and Wi-Fi icon share the same flag, and the mobile icon takes its
            // negation, so exactly one of the two icons is visible.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.tipsButton, viewmodelIsWifi);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mobileIcon, notViewmodelIsWifi);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.wifiIcon, viewmodelIsWifi);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectionNameText, viewmodelConnectionName);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routerModelNameText, viewmodelRouterModelNameGetValue);
            // Visibility follows the length test from the read section, so an empty string hides
            // the view even though setText still runs.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.routerModelNameText, viewmodelRouterModelNameGetValueLengthInt0);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // dialGauge gets the download value, which may be null if the viewmodel or field is
            // null.
            de.meldalio.android.customercenter.view.DialGaugeView.setValue(this.dialGauge, viewmodelDownloadValueGetValue);

        }
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadValueStringText, viewmodelDownloadValueString);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadValueStringText, viewmodelUploadValueString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the viewmodel that receives close clicks. setValue returns this holder only for a
         * non-null target, and null otherwise, so a null viewmodel removes the click listener.
         */
        private SpeedtestResultViewModel value;
        public OnClickListenerImpl1 setValue(SpeedtestResultViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the viewmodel's close handler. The target set by the
            // last setValue call is used.
            this.value.onCloseClick(arg0);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Same pattern as the close holder, but routed to onRecentsClick for the recents button.
         */
        private SpeedtestResultViewModel value;
        public OnClickListenerImpl setValue(SpeedtestResultViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRecentsClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Routes retake-button clicks to onRetakeClick. setValue returns null for a null target,
         * so the button then has no listener.
         */
        private SpeedtestResultViewModel value;
        public OnClickListenerImpl2 setValue(SpeedtestResultViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRetakeClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Routes tips-button clicks to onTipsClick. That button is visible only when isWifi is
         * true.
         */
        private SpeedtestResultViewModel value;
        public OnClickListenerImpl3 setValue(SpeedtestResultViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTipsClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.routerModelName
        flag 1 (0x2L): viewmodel.downloadValue
        flag 2 (0x4L): viewmodel.speedInfoText
        flag 3 (0x8L): viewmodel.valueRanges
        flag 4 (0x10L): viewmodel.connectionName
        flag 5 (0x20L): viewmodel.uploadValueString
        flag 6 (0x40L): viewmodel.pingValue
        flag 7 (0x80L): viewmodel.isWifi
        flag 8 (0x100L): viewmodel.uploadValue
        flag 9 (0x200L): viewmodel.downloadValueString
        flag 10 (0x400L): viewmodel
        flag 11 (0x800L): null
    flag mapping end*/
}
