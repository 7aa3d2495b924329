/*
 * Binds one menu row to a LeftMenuItemViewModel. The notification count drives the badge,
 * isVisible the row visibility, isSelected the row background, and the menu item the icon and
 * title. Changes arrive through setItemModel or through listeners on the three observables; each
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings reads and clears those bits
 * and refreshes only the views whose inputs changed. Bit 0x1 is the count, 0x2 visibility, 0x4
 * selection, 0x8 the model itself and 0x10 a full refresh. Row clicks go through a single listener
 * created in the constructor and end in the model's onMenuItemClick.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.LeftMenuItemViewModel;

public class TabbarMenuItemBindingImpl extends TabbarMenuItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views that take no bound values are mapped by id, to slots 4 and 5; the
        // root and the three bound views fill slots 0 to 3 without ids.
        sViewsWithIds.put(R.id.view_tabbar_more_services_item_icon_layout, 4);
        sViewsWithIds.put(R.id.tabbar_menu_item_arrow, 5);
    }
    /**
     * Built once with source id 1 and set on the row area during a full refresh; being final, the
     * same listener serves every rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback87;

    public TabbarMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabbarMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves registration slots 0 to 2 for notificationCount,
        // isVisible and isSelected, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Clears the tags these views carried in the layout once they have been located.
        this.leftMenuFragmentListItemArea.setTag(null);
        this.leftMenuFragmentListItemIcon.setTag(null);
        this.leftMenuFragmentListItemTitle.setTag(null);
        this.viewTabbarItemIconBadge.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the full refresh that sets the click listener always
        // finds it assigned.
        mCallback87 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so the next pass rereads
                // all model values and also sets the click listener.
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
        // Only the item model's variable id is accepted; other ids return false and leave the
        // binding unchanged.
        if (56 == variableId) {
            setItemModel((LeftMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable LeftMenuItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x8 alone refreshes icon, title, badge, visibility and background, but not the
            // click listener, which only the full-refresh bit 0x10 sets.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its item-model property changed before the rebind
        // is scheduled.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; a true result
        // asks the library for another binding pass.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelNotificationCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelNotificationCount(androidx.databinding.ObservableField<java.lang.String> ItemModelNotificationCount, int fieldId) {
        // fieldId 0 means the whole observable changed, as ObservableField.set reports it; other
        // property ids are ignored and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsVisible(androidx.databinding.ObservableBoolean ItemModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsSelected(androidx.databinding.ObservableBoolean ItemModelIsSelected, int fieldId) {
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
        java.lang.String itemModelNotificationCountGetJavaLangStringNull = null;
        int itemModelMenuItemTitle = 0;
        boolean itemModelIsVisibleGet = false;
        androidx.databinding.ObservableBoolean itemModelIsVisible = null;
        int itemModelMenuItemDefaultIconRes = 0;
        boolean itemModelNotificationCountNotEmpty = false;
        androidx.databinding.ObservableField<java.lang.String> itemModelNotificationCount = null;
        boolean itemModelIsSelectedGet = false;
        int viewColor = 0;
        de.meldalio.android.customercenter.persistence.data.MenuItem itemModelMenuItem = null;
        androidx.databinding.ObservableBoolean itemModelIsSelected = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.LeftMenuItemViewModel itemModel = mItemModel;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any of the five bits means at least one model value must be reread; otherwise the read
        // phase is skipped and every view update below is also skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Taken for bit 0x1, 0x8 or 0x10. For example, count "3" gives length 1 > 0 and shows
            // the badge, while null or "" hides it.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.notificationCount
                        itemModelNotificationCount = itemModel.notificationCount;
                    }
                    // Re-registers slot 0 on the current count field; with a null model this
                    // passes null and drops the listener on the previous model's field.
                    updateRegistration(0, itemModelNotificationCount);


                    if (itemModelNotificationCount != null) {
                        // read itemModel.notificationCount.get()
                        itemModelNotificationCountGetJavaLangStringNull = itemModelNotificationCount.get();
                    }


                // the badge is shown only for a non-empty notification count
                itemModelNotificationCountNotEmpty = (itemModelNotificationCountGetJavaLangStringNull != null ? itemModelNotificationCountGetJavaLangStringNull.length() : 0) > 0;
            }
            // The menu item is not observed, so it is reread only when the model itself changes
            // (0x8) or on a full refresh (0x10). Title and icon stay 0 when the model or menu item
            // is null.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (itemModel != null) {
                        // read itemModel.menuItem
                        itemModelMenuItem = itemModel.menuItem;
                    }


                    if (itemModelMenuItem != null) {
                        // read itemModel.menuItem.title
                        itemModelMenuItemTitle = itemModelMenuItem.getTitle();
                        // read itemModel.menuItem.defaultIconRes
                        itemModelMenuItemDefaultIconRes = itemModelMenuItem.getDefaultIconRes();
                    }
            }
            // Mask 0x1a combines 0x10, 0x8 and the isVisible bit 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (itemModel != null) {
                        // read itemModel.isVisible
                        itemModelIsVisible = itemModel.isVisible;
                    }
                    // Keeps slot 1 listening to the current model's isVisible, so later set calls
                    // reach onChangeItemModelIsVisible.
                    updateRegistration(1, itemModelIsVisible);


                    if (itemModelIsVisible != null) {
                        // read itemModel.isVisible.get()
                        itemModelIsVisibleGet = itemModelIsVisible.get();
                    }
            }
            // Mask 0x1c combines 0x10, 0x8 and the isSelected bit 0x4; a null model leaves the
            // value false and so selects the transparent color.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (itemModel != null) {
                        // read itemModel.isSelected
                        itemModelIsSelected = itemModel.isSelected;
                    }
                    updateRegistration(2, itemModelIsSelected);


                    if (itemModelIsSelected != null) {
                        // read itemModel.isSelected.get()
                        itemModelIsSelectedGet = itemModelIsSelected.get();
                    }
                // Records in the local flags which color branch applies, 0x40 for selected and
                // 0x20 otherwise; mDirtyFlags itself is not touched.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(itemModelIsSelectedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read itemModel.isSelected.get() ? @color/left_menu_item_background_color : @color/transparent
                    viewColor = ((itemModelIsSelectedGet) ? (getColorFromResource(leftMenuFragmentListItemArea, R.color.left_menu_item_background_color)) : (getColorFromResource(leftMenuFragmentListItemArea, R.color.transparent)));
            }
        }
        // Only the background depends on the selection bits; the chosen color is wrapped in a
        // drawable before it is set.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftMenuFragmentListItemArea, androidx.databinding.adapters.Converters.convertColorToDrawable(viewColor));
        }
        // The listener never changes, so it is set only on a full refresh and is kept when a new
        // item model arrives.
        if ((dirtyFlags & 0x10L) != 0) {

            this.leftMenuFragmentListItemArea.setOnClickListener(mCallback87);
        }
        // setIsVisible receives false when the model or its isVisible field is null.
        if ((dirtyFlags & 0x1aL) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.leftMenuFragmentListItemArea, itemModelIsVisibleGet);
        }
        // Icon and title come from resource ids on the menu item; 0 is passed for both when no
        // menu item is present.
        if ((dirtyFlags & 0x18L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.leftMenuFragmentListItemIcon, itemModelMenuItemDefaultIconRes);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.leftMenuFragmentListItemTitle, itemModelMenuItemTitle);
        }
        // Badge visibility follows the non-empty test computed in the count branch above.
        if ((dirtyFlags & 0x19L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.viewTabbarItemIconBadge, itemModelNotificationCountNotEmpty);
        }
    }
    /**
     * Called by the click listener with sourceId 1, the only source this binding creates, so the
     * id is not checked; clicks are dropped while no item model is set.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;
        // itemModel
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.LeftMenuItemViewModel itemModel = mItemModel;


        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {





            itemModel.onMenuItemClick(callbackArg_0, true);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10. Every access
     * is under synchronized(this), so bits set by observable callbacks are not lost against the
     * clear in executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
