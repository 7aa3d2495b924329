/*
 * Binds one row of the recent speed test list to an item view model, redrawing only the parts that
 * changed. A bitmask of dirty flags records what changed: bit 7 is set when a new model is
 * assigned, bit 8 on a full invalidate, and bits 0 to 6 when one of the model's seven observable
 * fields reports a change through onFieldChange. Field changes reach onFieldChange under the local
 * ids that executeBindings passed to updateRegistration, so registration ids and flag bits share
 * the numbering 0 to 6. executeBindings copies and clears the mask, reads only the values whose
 * bits are set, and pushes them into the checkbox, four texts, two icons and the row's click
 * listeners. Long clicks go through a callback with source id 1 into the model's onLongClick;
 * plain clicks go through a reusable listener that holds the current model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

/**
 * Implements the long-click callback interface so that mCallback20 can route long clicks back into
 * _internalCallbackOnLongClick.
 */
public class SpeedtestRecentsListItemBindingImpl extends SpeedtestRecentsListItemBinding implements de.meldalio.android.customercenter.generated.callback.OnLongClickListener.Listener {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to slots 8 and 9 of the
     * bindings array, so mapBindings can place the info container and the divider line.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_info, 8);
        sViewsWithIds.put(R.id.dividerLine, 9);
    }

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it. Every
     * write to it and the snapshot in executeBindings run under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView4;
    @Nullable
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView5;
    @Nullable
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView6;
    @Nullable
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView7;
    /**
     * Created once with source id 1, the value _internalCallbackOnLongClick receives. It is
     * attached only when bit 8 is set.
     */
    private final android.view.View.OnLongClickListener mCallback20;
    /**
     * Created lazily in executeBindings and then reused through setValue, so binding a new model
     * does not allocate a new click listener.
     */
    private OnClickListenerImpl mItemModelOnSelectClickAndroidViewViewOnClickListenerValue;

    public SpeedtestRecentsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 views. Slots 0 to 7 come from the tagged views and
        // slots 8 and 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SpeedtestRecentsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields tracked (local ids 0 to 6 in onFieldChange). Slots
        // map as: 1 checkbox, 9 divider, 8 info layout, 0 root list item area, 3 mobile icon, 2
        // wifi icon.
        super(bindingComponent, root, 7
                , (android.widget.CheckBox) bindings[1]
                , (android.view.View) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                );
        this.applicationAlertDialogCheckboxCheckbox.setTag(null);
        this.listItemArea.setTag(null);
        this.mboundView4 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mobileIcon.setTag(null);
        this.wifiIcon.setTag(null);
        // Associates this binding with the root view, so the library's lookup from a view back to
        // its binding can find it.
        setRootTag(root);
        // listeners
        mCallback20 = new de.meldalio.android.customercenter.generated.callback.OnLongClickListener(this, 1);
        // Sets only bit 8. Every mask tested in executeBindings includes 0x100, so the first pass
        // writes every view and attaches the long-click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 8 alone already selects every update in
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do. No included bindings
            // need checking because sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the variable id of itemModel, the same id setItemModel passes to
        // notifyPropertyChanged. Any other id returns false to tell the caller this layout has no
        // such variable.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.speedtest.SpeedtestRecentsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.speedtest.SpeedtestRecentsItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 7 is part of every field mask in executeBindings. A new model therefore makes
            // all seven fields be re-read and re-registered against the new model's observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(41);
        // Schedules executeBindings rather than running it now, so several setter calls can share
        // one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets bit 1 << localFieldId in its handler. For example, id 4 (uploadRate) sets
        // 0x10, and only the upload text is then rewritten. Unknown ids return false and trigger
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelDownloadRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemModelDateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemModelIsInSelectionMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemModelUploadRate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemModelIsSelectedForDeletion((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemModelIsWifi((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable's whole value changed, so the bit is set and true is
     * returned. Any other property id is ignored and returns false. The six handlers below follow
     * the same pattern with their own bit.
     */
    private boolean onChangeItemModelDownloadRate(androidx.databinding.ObservableField<java.lang.String> ItemModelDownloadRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelDateTime(androidx.databinding.ObservableField<java.lang.String> ItemModelDateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelName(androidx.databinding.ObservableField<java.lang.String> ItemModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsInSelectionMode(androidx.databinding.ObservableBoolean ItemModelIsInSelectionMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelUploadRate(androidx.databinding.ObservableField<java.lang.String> ItemModelUploadRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsSelectedForDeletion(androidx.databinding.ObservableBoolean ItemModelIsSelectedForDeletion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives both icons, because each icon's visibility is derived from this one flag.
     */
    private boolean onChangeItemModelIsWifi(androidx.databinding.ObservableBoolean ItemModelIsWifi, int fieldId) {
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
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being written sets fresh bits and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are null and false, so a null model or a null field gives null text, unchecked,
        // and false visibility inputs.
        androidx.databinding.ObservableBoolean itemModelIsInSelectionMode = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelDownloadRate = null;
        java.lang.String itemModelDateTimeGet = null;
        boolean itemModelIsSelectedForDeletionGet = false;
        java.lang.String itemModelUploadRateGet = null;
        androidx.databinding.ObservableBoolean itemModelIsSelectedForDeletion = null;
        de.meldalio.android.customercenter.speedtest.SpeedtestRecentsItemViewModel itemModel = mItemModel;
        androidx.databinding.ObservableField<java.lang.String> itemModelDateTime = null;
        boolean javaLangObjectItemModelIsWifi = false;
        java.lang.String itemModelNameGet = null;
        boolean itemModelIsInSelectionModeGet = false;
        androidx.databinding.ObservableBoolean itemModelIsWifi = null;
        boolean itemModelIsWifiGet = false;
        java.lang.String itemModelDownloadRateGet = null;
        android.view.View.OnClickListener itemModelOnSelectClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelUploadRate = null;
        androidx.databinding.ObservableField<java.lang.String> itemModelName = null;

        // 0x1ff covers all nine bits. When no bit is set, all reads are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 (downloadRate), bit 7 (new model) and bit 8 (all). For example, if
            // only uploadRate changed (0x10), then 0x10 & 0x181 is 0 and the download text is left
            // alone.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (itemModel != null) {
                        // read itemModel.downloadRate
                        itemModelDownloadRate = itemModel.downloadRate;
                    }
                    // Points local observer 0 at the current field. With a null model it registers
                    // null, which detaches the observer from the old model's field.
                    updateRegistration(0, itemModelDownloadRate);


                    if (itemModelDownloadRate != null) {
                        // read itemModel.downloadRate.get()
                        itemModelDownloadRateGet = itemModelDownloadRate.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (itemModel != null) {
                        // read itemModel.dateTime
                        itemModelDateTime = itemModel.dateTime;
                    }
                    updateRegistration(1, itemModelDateTime);


                    if (itemModelDateTime != null) {
                        // read itemModel.dateTime.get()
                        itemModelDateTimeGet = itemModelDateTime.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    if (itemModel != null) {
                        // read itemModel.name
                        itemModelName = itemModel.name;
                    }
                    updateRegistration(2, itemModelName);


                    if (itemModelName != null) {
                        // read itemModel.name.get()
                        itemModelNameGet = itemModelName.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (itemModel != null) {
                        // read itemModel.isInSelectionMode
                        itemModelIsInSelectionMode = itemModel.isInSelectionMode;
                    }
                    updateRegistration(3, itemModelIsInSelectionMode);


                    if (itemModelIsInSelectionMode != null) {
                        // read itemModel.isInSelectionMode.get()
                        itemModelIsInSelectionModeGet = itemModelIsInSelectionMode.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (itemModel != null) {
                        // read itemModel.uploadRate
                        itemModelUploadRate = itemModel.uploadRate;
                    }
                    updateRegistration(4, itemModelUploadRate);


                    if (itemModelUploadRate != null) {
                        // read itemModel.uploadRate.get()
                        itemModelUploadRateGet = itemModelUploadRate.get();
                    }
            }
            // 0x180: the click listener depends only on which model is bound, not on any
            // observable field.
            if ((dirtyFlags & 0x180L) != 0) {



                    // With a null model the listener stays null, so the setOnClickListener call
                    // below removes the row's click handler.
                    if (itemModel != null) {
                        // read (itemModel)::onSelectClick
                        itemModelOnSelectClickAndroidViewViewOnClickListener = (((mItemModelOnSelectClickAndroidViewViewOnClickListenerValue == null) ? (mItemModelOnSelectClickAndroidViewViewOnClickListenerValue = new OnClickListenerImpl()) : mItemModelOnSelectClickAndroidViewViewOnClickListenerValue).setValue(itemModel));
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (itemModel != null) {
                        // read itemModel.isSelectedForDeletion
                        itemModelIsSelectedForDeletion = itemModel.isSelectedForDeletion;
                    }
                    updateRegistration(5, itemModelIsSelectedForDeletion);


                    if (itemModelIsSelectedForDeletion != null) {
                        // read itemModel.isSelectedForDeletion.get()
                        itemModelIsSelectedForDeletionGet = itemModelIsSelectedForDeletion.get();
                    }
            }
            // The negated value is computed even when isWifi is null. A null field gives get
            // false, then negation true, so the mobile icon input is true and the wifi icon input
            // is false.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (itemModel != null) {
                        // read itemModel.isWifi
                        itemModelIsWifi = itemModel.isWifi;
                    }
                    updateRegistration(6, itemModelIsWifi);


                    if (itemModelIsWifi != null) {
                        // read itemModel.isWifi.get()
                        itemModelIsWifiGet = itemModelIsWifi.get();
                    }


                        // read !itemModel.isWifi.get()
                        javaLangObjectItemModelIsWifi = !itemModelIsWifiGet;
            }
        }
        // The write phase reuses the read masks, so a view is written only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.applicationAlertDialogCheckboxCheckbox, itemModelIsSelectedForDeletionGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The checkbox's visibility follows selection mode, while its checked state above
            // follows isSelectedForDeletion.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.applicationAlertDialogCheckboxCheckbox, itemModelIsInSelectionModeGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The long-click target is resolved from mItemModel at click time, so the listener
            // needs attaching only on a full rebind.
            this.listItemArea.setOnLongClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Reached on a new model or a full rebind. It installs the cached listener, or null
            // when there is no model.
            this.listItemArea.setOnClickListener(itemModelOnSelectClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemModelNameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemModelDateTimeGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemModelDownloadRateGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemModelUploadRateGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The two icons always receive opposite values. For example, isWifi true gives wifi
            // true and mobile false.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mobileIcon, javaLangObjectItemModelIsWifi);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.wifiIcon, itemModelIsWifiGet);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        de.meldalio.android.customercenter.speedtest.SpeedtestRecentsItemViewModel itemModel = mItemModel;
        // itemModel != null
        boolean itemModelOnLongClickJavaLangObjectNull = false;



        itemModelOnLongClickJavaLangObjectNull = (itemModel != null);
        if (itemModelOnLongClickJavaLangObjectNull) {




            return itemModel.onLongClick();
        }
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model whose onSelectClick receives the click. It is replaced on each rebind through
         * setValue.
         */
        private de.meldalio.android.customercenter.speedtest.SpeedtestRecentsItemViewModel value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.speedtest.SpeedtestRecentsItemViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here whenever this instance was installed, because setValue
            // returns this only for a non-null model.
            this.value.onSelectClick(arg0); 
        }
    }

    /* flag mapping
        flag 0 (0x1L): itemModel.downloadRate
        flag 1 (0x2L): itemModel.dateTime
        flag 2 (0x4L): itemModel.name
        flag 3 (0x8L): itemModel.isInSelectionMode
        flag 4 (0x10L): itemModel.uploadRate
        flag 5 (0x20L): itemModel.isSelectedForDeletion
        flag 6 (0x40L): itemModel.isWifi
        flag 7 (0x80L): itemModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
