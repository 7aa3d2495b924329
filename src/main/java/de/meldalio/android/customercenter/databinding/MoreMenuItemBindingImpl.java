/*
 * Binds one entry of the more menu to four variables: visibility, a menu item, a badge flag and a
 * view model. Each setter stores its value, ORs a dirty bit into mDirtyFlags under the instance
 * lock, and requests a rebind. executeBindings later takes and clears those bits in one locked
 * step and pushes only the affected values to the views. A click on the item area goes through
 * mCallback123 to _internalCallbackOnClick, which passes the current menu item to the view model.
 * The constructor calls invalidateAll so that the first pass writes every view and attaches the
 * click listener.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

/**
 * Implements the callback listener interface so that the shared click listener created in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class MoreMenuItemBindingImpl extends MoreMenuItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions, so they take slots 4 and 5 of the
        // bindings array, after the bound views in slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_menu_item_icon_layout, 4);
        sViewsWithIds.put(R.id.more_menu_item_arrow, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback123;

    public MoreMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into a six-slot array, indexes 0 to 5, which the private
        // constructor casts into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MoreMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.moreMenuItemArea.setTag(null);
        this.moreMenuItemIcon.setTag(null);
        this.moreMenuItemIconBadge.setTag(null);
        this.moreMenuItemTitle.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick as sourceId; the listener is built
        // once and reused on every rebind.
        mCallback123 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x10 rather than ORing it in; 0x10 matches every mask in
        // executeBindings (0x12, 0x14, 0x10 and 0x11), so the next pass re-applies all views.
        synchronized(this) {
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
        if (13 == variableId) {
            setVisibility((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setMoreMenuItem((de.meldalio.android.customercenter.persistence.data.MoreMenuItem) variable);
        }
        else if (28 == variableId) {
            setShowBadge((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisibility(@Nullable java.lang.Boolean Visibility) {
        this.mVisibility = Visibility;
        // Each setter keeps the same order: store the field, set its own bit, notify observers,
        // then schedule the rebind, so the pending pass reads the new value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setMoreMenuItem(@Nullable de.meldalio.android.customercenter.persistence.data.MoreMenuItem MoreMenuItem) {
        this.mMoreMenuItem = MoreMenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setShowBadge(@Nullable java.lang.Boolean ShowBadge) {
        this.mShowBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * The view model is only read at click time, so its bit 0x8 matches no mask in executeBindings
     * and setting it redraws nothing.
     */
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter that runs during this pass sets
        // a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibility = mVisibility;
        de.meldalio.android.customercenter.persistence.data.MoreMenuItem moreMenuItem = mMoreMenuItem;
        java.lang.Boolean showBadge = mShowBadge;
        boolean showBadgeNotNull = false;
        java.lang.Boolean badgeVisible = null;
        int moreMenuItemGetTitle = 0;
        int moreMenuItemGetDefaultIconRes = 0;

        // Mask 0x12 means the menu item changed or a full refresh was requested; with a null item,
        // title and icon stay 0 and are still passed to the setters below.
        if ((dirtyFlags & 0x12L) != 0) {
            if (moreMenuItem != null) {
                // read moreMenuItem.getTitle()
                moreMenuItemGetTitle = moreMenuItem.getTitle();
                // read moreMenuItem.getDefaultIconRes()
                moreMenuItemGetDefaultIconRes = moreMenuItem.getDefaultIconRes();
            }
        }
        // Example: setShowBadge(null) sets 0x4, and 0x4 & 0x14 is nonzero, so showBadgeNotNull is
        // false and badgeVisible ends up false; with Boolean.TRUE it ends up true.
        if ((dirtyFlags & 0x14L) != 0) {
            showBadgeNotNull = showBadge != null;
            if (showBadgeNotNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // a missing showBadge value hides the badge
            badgeVisible = showBadgeNotNull ? showBadge.booleanValue() : false;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.moreMenuItemIcon, moreMenuItemGetDefaultIconRes);
            de.meldalio.android.customercenter.view.CustomizedSetters.setTextFromResourceId(this.moreMenuItemTitle, moreMenuItemGetTitle);
        }
        // The listener is attached only on a full refresh, and the constructor's invalidateAll
        // guarantees one for the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            this.moreMenuItemArea.setOnClickListener(mCallback123);
        }
        // Area visibility is reapplied when visibility changed (0x1) or on a full refresh; a null
        // Boolean is passed to setIsVisible as it is.
        if ((dirtyFlags & 0x11L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.moreMenuItemArea, visibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.moreMenuItemIconBadge, badgeVisible);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so a click uses the latest item and view model even if no
        // rebind has run since they were set. Without a view model the click does nothing, and
        // sourceId and the view argument are ignored.
        de.meldalio.android.customercenter.persistence.data.MoreMenuItem moreMenuItem = mMoreMenuItem;
        de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick(moreMenuItem);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this value with
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibility
        flag 1 (0x2L): moreMenuItem
        flag 2 (0x4L): showBadge
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): showBadge != null ? showBadge.booleanValue() : false
        flag 6 (0x40L): showBadge != null ? showBadge.booleanValue() : false
    flag mapping end*/
}
