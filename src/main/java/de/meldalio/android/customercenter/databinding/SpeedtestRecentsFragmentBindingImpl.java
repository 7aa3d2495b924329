/*
 * Binds the speedtest recents screen to a SpeedtestRecentsViewModel through the Android data
 * binding library. The constructor maps the inflated layout into one array, hands the views to the
 * parent binding and schedules a first bind. Observable changes and setViewmodel mark bits in
 * mDirtyFlags, and each set bit is paired with requestRebind (or fires through the library's own
 * observers). executeBindings then snapshots those bits and refreshes only the views whose
 * expressions depend on them. Three small listener classes forward clicks to the view model, and
 * each instance is kept and reused across rebinds.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.view.Adapters;

public class SpeedtestRecentsFragmentBindingImpl extends SpeedtestRecentsFragmentBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slots (6 to 14) in the bindings
        // array; slots 0 to 5 are the tagged views that expressions touch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.speedtest_start_head_menu, 6);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.main_activity_head_menu_title, 7);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.speedtest_recents_header, 8);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.speedtest_recents_header_connection, 9);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.speedtest_recents_header_download, 10);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.speedtest_recents_download_icon, 11);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.speedtest_recents_header_upload, 12);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.speedtest_recents_upload_icon, 13);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.dividerLine, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnCloseClickAndroidViewViewOnClickListener;
    /**
     * Listener instances are created once and only retargeted with setValue, so a rebind does not
     * allocate new listeners.
     */
    private OnClickListenerImpl1 mViewmodelOnClearListClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnBackClickAndroidViewViewOnClickListener;
    /**
     * Bit set of pending work (see the flag mapping at the end); starts at all ones so nothing
     * reads as clean before the constructor's invalidateAll sets the real value.
     */
    private  long mDirtyFlags = -1L;

    public SpeedtestRecentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of slots in the bindings array: indices 0 to 14, matching the highest
        // id index above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SpeedtestRecentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields this binding watches, ids 0 to 3 as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clearing the tags that mapBindings used to locate bound views leaves them free for other
        // use.
        this.deleteIcon.setTag(null);
        this.mainActivityHeadMenuButtonBack.setTag(null);
        this.mainActivityHeadMenuButtonClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speedtestRecentsFooterButton.setTag(null);
        this.speedtestRecentsList.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // finds it.
        setRootTag(root);
        // Forces the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x20 is part of every mask tested in
                // executeBindings, so it alone makes every expression recompute.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than these two, telling the caller this layout has no
        // such variable.
        if (43 == variableId) {
            setViewModelItemList((androidx.databinding.ObservableArrayList) variable);
        }
        else if (14 == variableId) {
            setViewmodel((de.meldalio.android.customercenter.speedtest.SpeedtestRecentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelItemList(@Nullable androidx.databinding.ObservableArrayList ViewModelItemList) {
        // Only stores the list: no dirty bit is set and no rebind is requested here.
        this.mViewModelItemList = ViewModelItemList;
    }
    @Override
    public void setViewmodel(@Nullable de.meldalio.android.customercenter.speedtest.SpeedtestRecentsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 is inside every mask in executeBindings, so a new view model refreshes all
            // of its dependent views and listeners.
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding know the bindable variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each case marks its own dirty
        // bit. Returning true asks the library to rebind; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelItemModelList((androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelItemList((androidx.databinding.ObservableArrayList) object, fieldId);
            case 2 :
                return onChangeViewmodelIsMultiSelectMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewmodelDeleteButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelItemModelList(androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> ViewmodelItemModelList, int fieldId) {
        // fieldId 0 means the whole observable changed; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemList(androidx.databinding.ObservableArrayList ViewModelItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is not part of any mask tested in executeBindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsMultiSelectMode(androidx.databinding.ObservableBoolean ViewmodelIsMultiSelectMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDeleteButtonText(androidx.databinding.ObservableField<java.lang.String> ViewmodelDeleteButtonText, int fieldId) {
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
            // The bits are read and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.speedtest.SpeedtestRecentsViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableField<java.lang.String> viewmodelDeleteButtonText = null;
        de.meldalio.android.customercenter.speedtest.SpeedtestRecentResultsBindingAdapter viewmodelItemModelListSpeedtestRecentResultsBindingAdapter = null;
        java.lang.String viewmodelDeleteButtonTextGet = null;
        boolean viewmodelIsMultiSelectModeGet = false;
        androidx.databinding.ObservableArrayList<de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel> viewmodelItemModelList = null;
        androidx.databinding.ObservableBoolean viewmodelIsMultiSelectMode1 = null;
        OnClickListenerImpl viewmodelOnCloseClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewmodelOnClearListClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelOnBackClickAndroidViewViewOnClickListener = null;

        // 0x3d covers every bit except 0x2. Example: when isMultiSelectMode changes, only 0x4 is
        // set, so only the 0x34 block below runs and only the delete icon's visibility is
        // refreshed.
        if ((dirtyFlags & 0x3dL) != 0) {



                // 0x31 covers the item list, a new view model and a full invalidate.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.itemModelList
                            viewmodelItemModelList = viewmodel.getItemModelList();
                        }
                        // Moves the slot 0 observer to the current list. When the view model is
                        // null the list is null too, and the slot is left unwatched.
                        updateRegistration(0, viewmodelItemModelList);

                        // The adapter is rebuilt from the list read above, which may be null, and
                        // is applied at the end of the method.
                        viewmodelItemModelListSpeedtestRecentResultsBindingAdapter = Adapters.speedtestRecentResultsBindingAdapter(viewmodelItemModelList);
                }
                if ((dirtyFlags & 0x30L) != 0) {

                        // With no view model, the three locals stay null, and the
                        // setOnClickListener calls below clear the click handlers.
                        if (viewmodel != null) {
                            // read viewmodel::onCloseClick
                            viewmodelOnCloseClickAndroidViewViewOnClickListener = (((mViewmodelOnCloseClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnCloseClickAndroidViewViewOnClickListener).setValue(viewmodel));
                            // read viewmodel::onClearListClick
                            viewmodelOnClearListClickAndroidViewViewOnClickListener = (((mViewmodelOnClearListClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClearListClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnClearListClickAndroidViewViewOnClickListener).setValue(viewmodel));
                            // read viewmodel::onBackClick
                            viewmodelOnBackClickAndroidViewViewOnClickListener = (((mViewmodelOnBackClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnBackClickAndroidViewViewOnClickListener).setValue(viewmodel));
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.isMultiSelectMode
                            viewmodelIsMultiSelectMode1 = viewmodel.isMultiSelectMode;
                        }
                        // Re-registers slot 2 so later toggles of the flag set bit 0x4.
                        updateRegistration(2, viewmodelIsMultiSelectMode1);


                        if ((dirtyFlags & 0x34L) != 0) {
                                if (viewmodelIsMultiSelectMode1 != null) {
                                    // read viewmodel.isMultiSelectMode.get()
                                    viewmodelIsMultiSelectModeGet = viewmodelIsMultiSelectMode1.get();
                                }
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {


                        if (viewmodel != null) {
                            // read viewmodel.deleteButtonText
                            viewmodelDeleteButtonText = viewmodel.deleteButtonText;
                        }
                        // Watching slot 3 makes later text updates set bit 0x8.
                        updateRegistration(3, viewmodelDeleteButtonText);


                        if ((dirtyFlags & 0x38L) != 0) {
                                if (viewmodelDeleteButtonText != null) {
                                    // read viewmodel.deleteButtonText.get()
                                    viewmodelDeleteButtonTextGet = viewmodelDeleteButtonText.get();
                                }
                        }
                }
        }
        // View updates follow the same masks as the reads above, so each view is touched only when
        // one of its inputs changed.
        if ((dirtyFlags & 0x34L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.deleteIcon, viewmodelIsMultiSelectModeGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mainActivityHeadMenuButtonBack.setOnClickListener(viewmodelOnBackClickAndroidViewViewOnClickListener);
            this.mainActivityHeadMenuButtonClose.setOnClickListener(viewmodelOnCloseClickAndroidViewViewOnClickListener);
            this.speedtestRecentsFooterButton.setOnClickListener(viewmodelOnClearListClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null text, from a missing view model or an unset field, is handed to the adapter
            // as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedtestRecentsFooterButton, viewmodelDeleteButtonTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.speedtestRecentsList.setAdapter(viewmodelItemModelListSpeedtestRecentResultsBindingAdapter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestRecentsViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.speedtest.SpeedtestRecentsViewModel value) {
            this.value = value;
            // Returns null instead of this when the view model is null, so callers pass null to
            // setOnClickListener and clear the handler; the stored value is still replaced.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so retargeting through setValue takes effect without
            // installing a new listener.
            this.value.onCloseClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestRecentsViewModel value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.speedtest.SpeedtestRecentsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicking the footer button clears the list through the view model.
            this.value.onClearListClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.speedtest.SpeedtestRecentsViewModel value;
        public OnClickListenerImpl2 setValue(de.meldalio.android.customercenter.speedtest.SpeedtestRecentsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicking the header back button goes to the view model's onBackClick.
            this.value.onBackClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewmodel.itemModelList
        flag 1 (0x2L): viewModelItemList
        flag 2 (0x4L): viewmodel.isMultiSelectMode
        flag 3 (0x8L): viewmodel.deleteButtonText
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
