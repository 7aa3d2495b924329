/*
 * Binds one setup list row to a SetupItemViewModel: the row's icon, title text, background color
 * and click handler are pushed from the model into the row's views. Setting the model, or a change
 * in its observable icon or title, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose mask they touch. The icon and
 * title observables are watched through local slots 0 and 1, which onFieldChange routes to the
 * matching handler. Clicks go through one reused OnClickListenerImpl that forwards to the current
 * model.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class SetupListItemBindingImpl extends SetupListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The arrow image with id setup_list_item_arrow goes into slot 3 of the four-slot bindings
     * array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.setup_list_item_arrow, 3);
    }

    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private SetupListItemBindingImpl.OnClickListenerImpl mItemModelOnClickAndroidViewViewOnClickListener;

    /**
     * Builds the four-entry bindings array from the inflated row and hands it to the private
     * constructor: slot 0 is the clickable area, 1 the icon, 2 the title and 3 the arrow.
     */
    public SetupListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private SetupListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can watch, matching the ids 0 and 1
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The three views bound below have their tags reset to null. The arrow is left as it is
        // because executeBindings never writes to it.
        this.setupListItemFragmentArea.setTag(null);
        this.setupListItemFragmentTitle.setTag(null);
        this.setupListItemIconLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and lies inside all three masks used in
                // executeBindings (0xd, 0xe and 0xc), so every view is rewritten. Plain assignment
                // loses nothing, since 0x8 already covers every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a watched observable, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the variable id for the item model. Any other id returns false, so the caller
        // knows the variable is not handled here.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.SetupItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.SetupItemViewModel ItemModel) {
        // Bit 0x4 marks a replaced model and lies in all three masks, so icon, title, listener and
        // background are all re-read. notifyPropertyChanged(41) informs property observers, and
        // requestRebind schedules the update.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the icon observable, 1 for
        // the title observable. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelIcon(androidx.databinding.ObservableInt ItemModelIcon, int fieldId) {
        // Only a change reported for _all counts. It sets bit 0x1, which only mask 0xd contains,
        // so only the icon view is rebound.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModelTitle(androidx.databinding.ObservableField<java.lang.String> ItemModelTitle, int fieldId) {
        // Sets bit 0x2, which only mask 0xe contains, so a title change rewrites the title text
        // and nothing else.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemModelIconGet = 0;
        boolean ItemModelIsSelected = false;
        boolean ItemModelIconGetNotZero = false;
        int setupListItemIconLayoutVisibility = 0;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.SetupItemViewModel ItemModel = mItemModel;
        androidx.databinding.ObservableField<java.lang.String> ItemModelTitle = null;
        int setupListItemFragmentAreaBackgroundColor = 0;
        java.lang.String ItemModelTitleGet = null;
        androidx.databinding.ObservableInt ItemModelIcon = null;
        SetupListItemBindingImpl.OnClickListenerImpl ItemModelOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd combines an icon change, a new model and a full refresh. Example: after
            // only a title change dirtyFlags is 0x2, and 0x2 & 0xd is 0, so this block and the
            // icon update below are skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (ItemModel != null) {
                    // read item model.icon
                    ItemModelIcon = ItemModel.icon;
                }
                // Re-registers slot 0 on the model's current icon observable, so later changes
                // reach onChangeItemModelIcon. When ItemModel is null, ItemModelIcon stays null
                // here.
                updateRegistration(0, ItemModelIcon);

                // With no model or no observable the icon value stays 0, so the icon view becomes
                // GONE. Any nonzero value makes it VISIBLE.
                if (ItemModelIcon != null) {
                    // read item model.icon.get()
                    ItemModelIconGet = ItemModelIcon.get();
                }

                // read item model.icon.get() != 0
                ItemModelIconGetNotZero = ItemModelIconGet != 0;
                dirtyFlags |= ItemModelIconGetNotZero ? 0x20L : 0x10L;
                // read (item model.icon.get() != 0) ? (View.VISIBLE) : (View.GONE)
                setupListItemIconLayoutVisibility = ((ItemModelIconGetNotZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (ItemModel != null) {
                    // read item model.title
                    ItemModelTitle = ItemModel.title;
                }
                // Slot 1 follows the title observable in the same way. A null model leaves the
                // text null.
                updateRegistration(1, ItemModelTitle);

                if (ItemModelTitle != null) {
                    // read item model.title.get()
                    ItemModelTitleGet = ItemModelTitle.get();
                }
            }
            // Mask 0xc is reached only by a new model or a full refresh, because the listener and
            // isSelected are read straight from the model and are not observed.
            if ((dirtyFlags & 0xcL) != 0) {
                if (ItemModel != null) {
                    // reuse the cached click listener, bound to the current item model
                    if (mItemModelOnClickAndroidViewViewOnClickListener == null) {
                        // One listener object is created once and kept. setValue only points it at
                        // the current model, so rebinding to another model allocates nothing.
                        mItemModelOnClickAndroidViewViewOnClickListener = new SetupListItemBindingImpl.OnClickListenerImpl();
                    }
                    ItemModelOnClickListener = mItemModelOnClickAndroidViewViewOnClickListener.setValue(ItemModel);
                    // read item model.isSelected
                    ItemModelIsSelected = ItemModel.isSelected;
                }
                // isSelected chooses the highlight color; otherwise the background is transparent.
                // A null model counts as not selected and gives a transparent background.
                dirtyFlags |= ItemModelIsSelected ? 0x80L : 0x40L;
                // read item model.isSelected ? @color/more_menu_item_background_color : @color/transparent
                setupListItemFragmentAreaBackgroundColor = getColorFromResource(this.setupListItemFragmentArea, ItemModelIsSelected ? R.color.more_menu_item_background_color : R.color.transparent);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null model ItemModelOnClickListener stays null, so the area's click handler
            // is removed. The chosen color is wrapped as a drawable before it is set as the
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.setupListItemFragmentArea, androidx.databinding.adapters.Converters.convertColorToDrawable(setupListItemFragmentAreaBackgroundColor));
            this.setupListItemFragmentArea.setOnClickListener(ItemModelOnClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setupListItemFragmentTitle, ItemModelTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.setupListItemIconLayout.setVisibility(setupListItemIconLayoutVisibility);
            // Visibility and image come from the same icon value, so an icon of 0 hides the view
            // and 0 is still passed to setImageViewResource.
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.setupListItemIconLayout, ItemModelIconGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.viewmodel.itemviewmodel.SetupItemViewModel value;
        /**
         * Returns this when a model is given and null otherwise, so the caller can use the result
         * directly as the listener to install.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.itemviewmodel.SetupItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the model last passed to setValue.
            this.value.onClick(arg0); 
        }
    }

}
