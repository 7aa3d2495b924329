/*
 * Binds one left-menu row to a LeftMenuItemViewModel. The row background follows isSelected, the
 * row's visibility follows isVisible, the icon follows alternativeIcon, the badge shows
 * notificationCount only when it has text, and the title comes from the menu item's title
 * resource. Each observable and setter sets its own bit in mDirtyFlags. executeBindings copies and
 * clears those bits under the lock, then recomputes and applies only the values whose masks match.
 * A click on the row area reaches _internalCallbackOnClick, which forwards the current eventId to
 * the item model.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public class DashboardMenuItemBindingImpl extends DashboardMenuItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the continue icon is found by id, at slot 4; slots 0 to 3 are the four views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_card_consumption_continue_icon, 4);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public DashboardMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the four bound views plus the continue icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DashboardMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, one for each item model field watched in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (TelekomTextView) bindings[3]
            , (TelekomTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.leftMenuFragmentListItemArea.setTag(null);
        this.leftMenuFragmentListItemIcon.setTag(null);
        this.leftMenuFragmentListItemNotification.setTag(null);
        this.leftMenuFragmentListItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback95 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings, so a full invalidation
                // recomputes and applies every value, and it is the only bit that attaches the
                // click listener.
                mDirtyFlags = 0x40L;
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
        // Ids 10 and 56 route to setEventId and setItemModel; any other id returns false.
        if (10 == variableId) {
            setEventId((String) variable);
        }
        else if (56 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.LeftMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEventId(@Nullable String EventId) {
        this.mEventId = EventId;
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings, so a new event id changes no
            // view; it only takes effect when the row is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.LeftMenuItemViewModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // 0x20 is in every value mask, so a new item model recomputes all bound values, but
            // the click listener is left as it is because that needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the updateRegistration calls in executeBindings: notificationCount,
        // alternativeIcon, isVisible and isSelected.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelNotificationCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemModelAlternativeIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers sets only its own bit and returns true only for fieldId 0; any
     * other field id is ignored.
     */
    private boolean onChangeItemModelNotificationCount(androidx.databinding.ObservableField<java.lang.String> ItemModelNotificationCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelAlternativeIcon(androidx.databinding.ObservableInt ItemModelAlternativeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsVisible(androidx.databinding.ObservableBoolean ItemModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelIsSelected(androidx.databinding.ObservableBoolean ItemModelIsSelected, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // eventId
        java.lang.String eventId = mEventId;
        // itemModel
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.LeftMenuItemViewModel itemModel = mItemModel;
        // itemModel.notificationCount
        androidx.databinding.ObservableField<java.lang.String> itemModelNotificationCount = null;
        // itemModel.isVisible
        androidx.databinding.ObservableBoolean itemModelIsVisible = null;
        // itemModel.isSelected
        androidx.databinding.ObservableBoolean itemModelIsSelected = null;
        // itemModel.isSelected.get()
        boolean itemModelIsSelectedGet = false;
        // itemModel.notificationCount.get()
        java.lang.String itemModelNotificationCountGet = null;
        // itemModel.alternativeIcon
        androidx.databinding.ObservableInt itemModelAlternativeIcon = null;
        // itemModel.isVisible.get()
        boolean itemModelIsVisibleGet = false;
        // itemModel.alternativeIcon.get()
        int itemModelAlternativeIconGet = 0;
        // itemModel.menuItem
        de.meldalio.android.customercenter.persistence.data.MenuItem itemModelMenuItem = null;
        // itemModel.notificationCount.get().length()
        int itemModelNotificationCountGetLength = 0;
        // itemModel.menuItem.getTitle()
        int itemModelMenuItemGetTitle = 0;
        // itemModel.isSelected.get() ? @color/left_menu_item_background_color : @color/transparent
        int isSelectedOneLeftMenuItemBackgroundColorTransparent = 0;
        // itemModel.notificationCount.get().length() > 0
        boolean itemModelNotificationCountGetLengthGt0 = false;

        // 0x6f is the union of all the value masks below; when only 0x10 is pending, this block
        // and every apply step are skipped.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                if (itemModel != null) {
                    itemModelNotificationCount = itemModel.notificationCount;
                }
                updateRegistration(0, itemModelNotificationCount);

                if (itemModelNotificationCount != null) {
                    // read itemModel.notificationCount.get()
                    itemModelNotificationCountGet = itemModelNotificationCount.get();
                }
                // A null count leaves the length at 0, so the badge is hidden; for example "3"
                // gives length 1, and the badge is shown.
                if (itemModelNotificationCountGet != null) {
                    // read itemModel.notificationCount.get().length()
                    itemModelNotificationCountGetLength = itemModelNotificationCountGet.length();
                }
                itemModelNotificationCountGetLengthGt0 = (itemModelNotificationCountGetLength) > (0);
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (itemModel != null) {
                    itemModelMenuItem = itemModel.menuItem;
                }
                // A null item model or menu item leaves the title resource id at 0.
                if (itemModelMenuItem != null) {
                    // read itemModel.menuItem.getTitle()
                    itemModelMenuItemGetTitle = itemModelMenuItem.getTitle();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (itemModel != null) {
                    itemModelAlternativeIcon = itemModel.alternativeIcon;
                }
                // When the item model is null, null is registered here, so slot 1 no longer
                // watches the previous model's icon.
                updateRegistration(1, itemModelAlternativeIcon);

                if (itemModelAlternativeIcon != null) {
                    // read itemModel.alternativeIcon.get()
                    itemModelAlternativeIconGet = itemModelAlternativeIcon.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (itemModel != null) {
                    itemModelIsVisible = itemModel.isVisible;
                }
                updateRegistration(2, itemModelIsVisible);

                if (itemModelIsVisible != null) {
                    // read itemModel.isVisible.get()
                    itemModelIsVisibleGet = itemModelIsVisible.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (itemModel != null) {
                    itemModelIsSelected = itemModel.isSelected;
                }
                updateRegistration(3, itemModelIsSelected);

                if (itemModelIsSelected != null) {
                    // read itemModel.isSelected.get()
                    itemModelIsSelectedGet = itemModelIsSelected.get();
                }
                if(itemModelIsSelectedGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // The color is resolved through the row area; a selected row gets the highlight
                // color, and anything else, including a null model, gets transparent.
                if(itemModelIsSelectedGet) {
                        isSelectedOneLeftMenuItemBackgroundColorTransparent = getColorFromResource(leftMenuFragmentListItemArea, R.color.left_menu_item_background_color);
                }
                else {
                        isSelectedOneLeftMenuItemBackgroundColorTransparent = getColorFromResource(leftMenuFragmentListItemArea, R.color.transparent);
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The background is replaced with a color drawable only when isSelected or the item
            // model changed, or on a full invalidation.
            ViewBindingAdapter.setBackground(this.leftMenuFragmentListItemArea, Converters.convertColorToDrawable(isSelectedOneLeftMenuItemBackgroundColorTransparent));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a pass with 0x40, because the listener object never changes after
            // construction.
            this.leftMenuFragmentListItemArea.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.leftMenuFragmentListItemArea, itemModelIsVisibleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // With no item model, the icon resource id passed is 0.
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.leftMenuFragmentListItemIcon, (itemModelAlternativeIconGet));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftMenuFragmentListItemNotification, itemModelNotificationCountGet);
            // Text and visibility are applied together, so the badge is visible only when the
            // count has at least one character.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.leftMenuFragmentListItemNotification, itemModelNotificationCountGetLengthGt0);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.leftMenuFragmentListItemTitle, itemModelMenuItemGetTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemModel
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.LeftMenuItemViewModel itemModel = mItemModel;
        // eventId
        java.lang.String eventId = mEventId;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;

        // A click with no item model does nothing; otherwise the clicked view, true, and the
        // eventId held at click time are passed on.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {
            itemModel.onMenuItemClick(callbackArg_0, true, eventId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.notificationCount
        flag 1 (0x2L): itemModel.alternativeIcon
        flag 2 (0x4L): itemModel.isVisible
        flag 3 (0x8L): itemModel.isSelected
        flag 4 (0x10L): eventId
        flag 5 (0x20L): itemModel
        flag 6 (0x40L): null
        flag 7 (0x80L): itemModel.isSelected.get() is false
        flag 8 (0x100L): itemModel.isSelected.get() is true
    flag mapping end*/
}
