/*
 * Binds the speedtest start screen to its view model. It resolves 18 view slots from the inflated
 * hierarchy and watches seven observable fields of the model. It then pushes their values into
 * view visibility, text and click listeners. setViewmodel and onFieldChange both set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs may have changed. A bit for the model or for
 * invalidate-all makes every group re-read its field. Click listeners are small cached objects
 * that forward to methods on the current model.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.BR;
import de.meldalio.android.customercenter.R;

public class SpeedtestStartFragmentBindingImpl extends SpeedtestStartFragmentBinding {

    /**
     * With no included sub-layouts, hasPendingBindings only needs to check this binding's own
     * flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are found by resource id; the numbers are their slots
        // in the bindings array, which is why the constructor reads slots 15, 16 and 17 for the
        // head menu, back button and title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.speedtest_start_head_menu, 15);
        sViewsWithIds.put(R.id.main_activity_head_menu_button_back, 16);
        sViewsWithIds.put(R.id.main_activity_head_menu_title, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * permissionRequestButton, mboundView13, startingImage and startingLayout have no field in the
     * base class, so this subclass keeps its own references; only executeBindings changes them.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView permissionRequestButton;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView13;
    @NonNull
    private final android.widget.ImageView startingImage;
    @NonNull
    private final android.widget.LinearLayout startingLayout;
    // listeners
    @Nullable
    private OnClickListenerImpl3 locationRequestClickListener;
    /**
     * Like locationRequestClickListener, each listener field stays null until the first pass with
     * a non-null model; after that the same instance is reused and repointed through setValue.
     */
    @Nullable
    private OnClickListenerImpl1 recentsClickListener;
    @Nullable
    private OnClickListenerImpl2 closeClickListener;
    @Nullable
    private OnClickListenerImpl startClickListener;
    @Nullable
    private OnClickListenerImpl4 permissionRequestClickListener;
    // dirty flag bits: 0x1..0x40 observable fields, 0x80 viewmodel, 0x100 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 18-slot array: each tagged view lands at its tag's
     * index, and each view listed in sViewsWithIds lands at slot 15 to 17.
     */
    public SpeedtestStartFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SpeedtestStartFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 matches local field ids 0 to 6 in onFieldChange. The slots are passed in the order of
        // the base constructor's parameters, not in slot order: for example, the close button is
        // slot 1 and the progress overlay is slot 4.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[17]
            , (de.meldalio.android.customercenter.ui.views.SpinnerView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[14]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            );
        // Clearing the tags that mapBindings used to find the bound views frees each view's tag;
        // the head menu, back button and title were found by id, so their tags are left alone.
        this.mainActivityHeadMenuButtonClose.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.permissionRequestButton = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[12];
        this.permissionRequestButton.setTag(null);
        this.mboundView13 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.startingImage = (android.widget.ImageView) bindings[3];
        this.startingImage.setTag(null);
        this.startingLayout = (android.widget.LinearLayout) bindings[6];
        this.startingLayout.setTag(null);
        this.overlayProgressbar.setTag(null);
        this.speedtestResultRecentsButton.setTag(null);
        this.speedtestStartButton.setTag(null);
        this.speedtestStartHintMobile.setTag(null);
        this.speedtestStartHintWifi.setTag(null);
        this.speedtestStartStartingInfo.setTag(null);
        this.speedtestStartTitleMobile.setTag(null);
        this.speedtestStartTitleSsid.setTag(null);
        this.speedtestStartTitleWifi.setTag(null);
        // Storing this binding on the root lets a later bind on the same view find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass reads every field and attaches
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x100 on its own is enough, because every group mask
                // in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so this reports true from construction until the first
            // executeBindings pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the BR id of the viewmodel variable, the same id setViewmodel sends to
        // notifyPropertyChanged; any other id returns false, so the caller can tell the variable
        // does not belong to this layout.
        if (14 == variableId) {
            setViewmodel((de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel Viewmodel) {
        // The field is written before the flag is set, so the pass triggered by requestRebind sees
        // the new model; bit 0x80 makes every group re-read its field from that model and
        // re-register its watcher.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument of the updateRegistration calls in executeBindings,
        // so these cases must stay in step with those calls; an unknown id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPermissionRequired((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelLocationServiceRequired((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelIsStarting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelIsOnWifi((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelSsidName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelWifiSignalStrength((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelShowRecents((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPermissionRequired(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        // Observable booleans and fields report a change of their whole value with BR._all; only
        // that id sets the bit, and returning true tells the base class a rebind is needed. The
        // other six handlers follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLocationServiceRequired(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsStarting(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsOnWifi(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the SSID text group, so a new SSID refreshes one text view and nothing
     * else.
     */
    private boolean onChangeViewmodelSsidName(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWifiSignalStrength(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowRecents(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are read and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once into a local means every group in this pass uses the same model.
        de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel viewmodel = mViewmodel;
        // Every input starts at a default. With a null model the inputs stay false, null or 0, and
        // updateRegistration with null stops watching the previous observable.
        androidx.databinding.ObservableBoolean permissionRequired = null;
        androidx.databinding.ObservableBoolean locationServiceRequired = null;
        androidx.databinding.ObservableBoolean isStarting = null;
        androidx.databinding.ObservableBoolean isOnWifi = null;
        androidx.databinding.ObservableField<java.lang.String> ssidName = null;
        androidx.databinding.ObservableField<java.lang.String> wifiSignalStrength = null;
        androidx.databinding.ObservableBoolean showRecents = null;
        boolean viewmodelPermissionRequiredInt0 = false;
        int viewmodelStartingInfoVisibleInt0 = 0;
        boolean viewmodelIsOnWifi = false;
        boolean viewmodelLocationServiceRequiredInt0 = false;
        boolean viewmodelIsOnWifiInt1 = false;
        java.lang.String viewmodelSsidName = null;
        int viewmodelStartingLayoutVisibleInt0 = 0;
        boolean notStarting = false;
        java.lang.String viewmodelWifiSignalStrength = null;
        boolean viewmodelShowRecents = false;
        boolean viewmodelIsStartingInt3 = false;
        de.meldalio.android.customercenter.databinding.SpeedtestStartFragmentBindingImpl.OnClickListenerImpl3 viewmodelOnLocationRequestClickAndroidViewViewOnClickListener = null;
        de.meldalio.android.customercenter.databinding.SpeedtestStartFragmentBindingImpl.OnClickListenerImpl1 viewmodelOnRecentsClickAndroidViewViewOnClickListener = null;
        de.meldalio.android.customercenter.databinding.SpeedtestStartFragmentBindingImpl.OnClickListenerImpl2 viewmodelOnCloseClickAndroidViewViewOnClickListener = null;
        de.meldalio.android.customercenter.databinding.SpeedtestStartFragmentBindingImpl.OnClickListenerImpl viewmodelOnStartClickAndroidViewViewOnClickListener = null;
        de.meldalio.android.customercenter.databinding.SpeedtestStartFragmentBindingImpl.OnClickListenerImpl4 viewmodelOnPermissionRequestClickAndroidViewViewOnClickListener = null;

        // 0x1ff covers the seven field bits plus 0x80 and 0x100. Each inner mask is one field bit
        // ORed with 0x180; for example, 0x181 is permissionRequired, viewmodel and invalidate-all.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.permissionRequired
                        permissionRequired = viewmodel.permissionRequired;
                    }
                    // Registration runs even when the model or the field is null, so switching
                    // models drops the watcher on the old observable, and slot 0 then follows the
                    // new one.
                    updateRegistration(0, permissionRequired);

                    if (permissionRequired != null) {
                        viewmodelPermissionRequiredInt0 = permissionRequired.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.locationServiceRequired
                        locationServiceRequired = viewmodel.locationServiceRequired;
                    }
                    updateRegistration(1, locationServiceRequired);

                    if (locationServiceRequired != null) {
                        viewmodelLocationServiceRequiredInt0 = locationServiceRequired.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isStarting
                        isStarting = viewmodel.isStarting;
                    }
                    updateRegistration(2, isStarting);

                    if (isStarting != null) {
                        viewmodelIsStartingInt3 = isStarting.get();
                    }
                // The starting state becomes several view inputs here: notStarting drives the
                // start button and image, and the two visibility ints are opposites. With
                // isStarting true, startingInfo becomes VISIBLE and startingLayout INVISIBLE,
                // which keeps its layout space instead of collapsing it.
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewmodelIsStartingInt3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read !isStarting
                    notStarting = !viewmodelIsStartingInt3;
                if((dirtyFlags & 0x184L) != 0) {
                    if(notStarting) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read isStarting ? View.VISIBLE : View.INVISIBLE
                viewmodelStartingInfoVisibleInt0 = ((viewmodelIsStartingInt3) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read isStarting ? View.INVISIBLE : View.VISIBLE
                viewmodelStartingLayoutVisibleInt0 = ((viewmodelIsStartingInt3) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isOnWifi
                        isOnWifi = viewmodel.isOnWifi;
                    }
                    updateRegistration(3, isOnWifi);

                    if (isOnWifi != null) {
                        viewmodelIsOnWifi = isOnWifi.get();
                    }


                    // read !isOnWifi
                    viewmodelIsOnWifiInt1 = !viewmodelIsOnWifi;
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.ssidName
                        ssidName = viewmodel.ssidName;
                    }
                    updateRegistration(4, ssidName);

                    if (ssidName != null) {
                        viewmodelSsidName = ssidName.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.wifiSignalStrength
                        wifiSignalStrength = viewmodel.wifiSignalStrength;
                    }
                    updateRegistration(5, wifiSignalStrength);

                    if (wifiSignalStrength != null) {
                        viewmodelWifiSignalStrength = wifiSignalStrength.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showRecents
                        showRecents = viewmodel.showRecents;
                    }
                    updateRegistration(6, showRecents);

                    if (showRecents != null) {
                        viewmodelShowRecents = showRecents.get();
                    }
            }
            // Listeners are refreshed only when the model itself changes or everything is
            // invalidated. With a null model none are built, so the locals stay null and the click
            // listeners on the views are cleared below.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel::onLocationRequestClick
                        viewmodelOnLocationRequestClickAndroidViewViewOnClickListener = (((locationRequestClickListener == null) ? (locationRequestClickListener = new OnClickListenerImpl3()) : locationRequestClickListener).setValue(viewmodel));
                        // read viewmodel::onRecentsClick
                        viewmodelOnRecentsClickAndroidViewViewOnClickListener = (((recentsClickListener == null) ? (recentsClickListener = new OnClickListenerImpl1()) : recentsClickListener).setValue(viewmodel));
                        // read viewmodel::onCloseClick
                        viewmodelOnCloseClickAndroidViewViewOnClickListener = (((closeClickListener == null) ? (closeClickListener = new OnClickListenerImpl2()) : closeClickListener).setValue(viewmodel));
                        // read viewmodel::onStartClick
                        viewmodelOnStartClickAndroidViewViewOnClickListener = (((startClickListener == null) ? (startClickListener = new OnClickListenerImpl()) : startClickListener).setValue(viewmodel));
                        // read viewmodel::onPermissionRequestClick
                        viewmodelOnPermissionRequestClickAndroidViewViewOnClickListener = (((permissionRequestClickListener == null) ? (permissionRequestClickListener = new OnClickListenerImpl4()) : permissionRequestClickListener).setValue(viewmodel));
                    }
            }
        }
        // Each apply block uses the same mask as the read group that computed its inputs, so a
        // view is touched only when those inputs may have changed.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mainActivityHeadMenuButtonClose.setOnClickListener(viewmodelOnCloseClickAndroidViewViewOnClickListener);
            this.permissionRequestButton.setOnClickListener(viewmodelOnPermissionRequestClickAndroidViewViewOnClickListener);
            this.mboundView13.setOnClickListener(viewmodelOnLocationRequestClickAndroidViewViewOnClickListener);
            this.speedtestResultRecentsButton.setOnClickListener(viewmodelOnRecentsClickAndroidViewViewOnClickListener);
            this.speedtestStartButton.setOnClickListener(viewmodelOnStartClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // permissionRequestButton and mboundView13 each follow one boolean; with a null model
            // both receive false.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.permissionRequestButton, viewmodelPermissionRequiredInt0);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView13, viewmodelLocationServiceRequiredInt0);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // While not starting, the image pulses and the start button receives true; while
            // starting, the progress overlay receives true for its rotating state. With a null
            // model isStarting reads false, so the idle state is shown.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisibleAndPulsing(this.startingImage, notStarting);
            this.startingLayout.setVisibility(viewmodelStartingLayoutVisibleInt0);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisibleAndRotating(this.overlayProgressbar, viewmodelIsStartingInt3);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.speedtestStartButton, notStarting);
            this.speedtestStartStartingInfo.setVisibility(viewmodelStartingInfoVisibleInt0);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The recents button follows showRecents alone, which is refreshed by bit 0x40 or by a
            // model change.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.speedtestResultRecentsButton, viewmodelShowRecents);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.speedtestStartHintMobile, viewmodelIsOnWifiInt1);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.speedtestStartHintWifi, viewmodelIsOnWifi);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.speedtestStartTitleMobile, viewmodelIsOnWifiInt1);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.speedtestStartTitleSsid, viewmodelIsOnWifi);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.speedtestStartTitleWifi, viewmodelIsOnWifi);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // When the field or the model is null, viewmodelSsidName stays null and that null is
            // passed on as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedtestStartTitleSsid, viewmodelSsidName);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedtestStartTitleWifi, viewmodelWifiSignalStrength);
        }
    }
    /**
     * Forwards a click to onStartClick on whichever model setValue last stored; executeBindings
     * attaches it to speedtestStartButton.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener;
            // onClick dereferences value, so it relies on being attached only while value is
            // non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onStartClick(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, forwarding to onRecentsClick; attached to
     * speedtestResultRecentsButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRecentsClick(arg0); 
        }
    }
    /**
     * Same shape, forwarding to onCloseClick; attached to mainActivityHeadMenuButtonClose.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel value;
        public OnClickListenerImpl2 setValue(de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Same shape, forwarding to onLocationRequestClick; attached to mboundView13.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel value;
        public OnClickListenerImpl3 setValue(de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLocationRequestClick(arg0); 
        }
    }
    /**
     * Same shape, forwarding to onPermissionRequestClick; attached to permissionRequestButton.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel value;
        public OnClickListenerImpl4 setValue(de.meldalio.android.customercenter.speedtest.SpeedtestStartViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPermissionRequestClick(arg0); 
        }
    }

}
