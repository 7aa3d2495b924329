/*
 * Binds a row that holds two included pass cards, each with its own ViewListItemPassBinding.
 * setItemModel stores a group model and requests a rebind. executeBindings then splits the group
 * into column1 and column2, hides a card whose column is null, hands each column to its child
 * binding, and runs the children's pending bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are passed on to both children as well, so the row and
 * its cards stay in step.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class ViewListItemPassGroupBindingImpl extends ViewListItemPassGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. The card included in container slot 1 is bound into slot 3 and the one in
        // container slot 2 into slot 4, both from view_list_item_pass.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_list_item_pass"},
            new int[] {3},
            new int[] { R.layout.view_list_item_pass});
        sIncludes.setIncludes(2, 
            new String[] {"view_list_item_pass"},
            new int[] {4},
            new int[] { R.layout.view_list_item_pass});
        // The row reaches everything it updates through its includes, so it lists no id-only
        // views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Child binding for the card in container slot 1; it receives column1.
     */
    @Nullable
    private final de.meldalio.android.customercenter.databinding.ViewListItemPassBinding mboundView11;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Child binding for the card in container slot 2; it receives column2.
     */
    @Nullable
    private final de.meldalio.android.customercenter.databinding.ViewListItemPassBinding mboundView21;

    public ViewListItemPassGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewListItemPassGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.meldalio.android.customercenter.databinding.ViewListItemPassBinding) bindings[3];
        // Links the child to this binding, so the child's rebind requests are scheduled through
        // this parent.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.meldalio.android.customercenter.databinding.ViewListItemPassBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // Forces a first pass that sets both cards' visibility and models.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh redraws both cards' contents and not
        // only their visibility.
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole row.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 41 is the only one this layout accepts.
        if (41 == variableId) {
            setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModelGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModelGroup ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x1 marks a new group, and 0x2 is the full refresh from invalidateAll; both
            // trigger the same work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to both children, so the cards use the same lifecycle owner as the row.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModel itemModelColumn1 = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModelGroup itemModel = mItemModel;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.PassListItemViewModel itemModelColumn2 = null;
        boolean itemModelColumn1NotNull = false;
        boolean itemModelColumn2NotNull = false;

        int itemModelColumn1NotNullViewVISIBLEViewGONE = 0;
        int itemModelColumn2NotNullViewVISIBLEViewGONE = 0;

        // Example: a group with column1 set and column2 null gives VISIBLE for the first card and
        // GONE for the second. A null group makes both columns null and hides both cards.
        if ((dirtyFlags & 0x3L) != 0) {

                // read itemModel == null ? null : itemModel.column1
            itemModelColumn1 = ((itemModel) == (null)) ? (null) : (itemModel.column1);

                // read itemModel == null ? null : itemModel.column2
            itemModelColumn2 = ((itemModel) == (null)) ? (null) : (itemModel.column2);

                // read column1 != null
            itemModelColumn1NotNull = (itemModelColumn1) != (null);
                // read column2 != null
            itemModelColumn2NotNull = (itemModelColumn2) != (null);
        if((dirtyFlags & 0x3L) != 0) {
            if(itemModelColumn1NotNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemModelColumn2NotNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            // read column1 != null ? View.VISIBLE : View.GONE
        itemModelColumn1NotNullViewVISIBLEViewGONE = ((itemModelColumn1NotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read column2 != null ? View.VISIBLE : View.GONE
        itemModelColumn2NotNullViewVISIBLEViewGONE = ((itemModelColumn2NotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null column is View.GONE, so it takes no space. The child still receives the
            // null model and clears its texts and click listener.
            this.mboundView11.getRoot().setVisibility(itemModelColumn1NotNullViewVISIBLEViewGONE);
            // The child only stores the model and schedules its own pass here; its views change in
            // executeBindingsOn below.
            this.mboundView11.setItemModel(itemModelColumn1);
            this.mboundView21.getRoot().setVisibility(itemModelColumn2NotNullViewVISIBLEViewGONE);
            this.mboundView21.setItemModel(itemModelColumn2);
        }
        // Runs each child's pending bindings now, so card texts and listeners change together with
        // their visibility instead of waiting for the child's own scheduled pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
