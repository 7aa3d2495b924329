/*
 * Wires the four tappable views of the device selection layout (back, close and the two setup row
 * areas) to view model actions. Each view gets its own listener object with a distinct source id,
 * and all four report to _internalCallbackOnClick, which switches on that id and calls the
 * matching view model method. No observable state is tracked, so the dirty mask records only
 * whether the view model changed or a full invalidation is pending, and only the latter leads to
 * any view work.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.generated.callback.OnClickListener;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.SelectDeviceViewModel;

public class SelectDeviceFragmentBindingImpl extends SelectDeviceFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for the views that get no listener; slots 0 to 4 (root, back, close and the two row
        // areas) have no entry here and are filled by mapBindings without one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.infoHeadline, 6);
        sViewsWithIds.put(R.id.infoTopSubline, 7);
        sViewsWithIds.put(R.id.setup_list_item_icon_shw_layout, 8);
        sViewsWithIds.put(R.id.setup_list_item_fragment_shw_title, 9);
        sViewsWithIds.put(R.id.setup_list_item_shw_arrow, 10);
        sViewsWithIds.put(R.id.setup_list_item_icon_tv_layout, 11);
        sViewsWithIds.put(R.id.setup_list_item_fragment_tv_title, 12);
        sViewsWithIds.put(R.id.setup_list_item_tv_arrow, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback16;
    @NonNull
    private final View.OnClickListener mCallback17;
    @NonNull
    private final View.OnClickListener mCallback18;
    @NonNull
    private final View.OnClickListener mCallback19;

    public SelectDeviceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, four clickable views and the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SelectDeviceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing here is re-read when data changes.
        super(bindingComponent, root, 0
            , (TelekomTextView) bindings[6]
            , (TelekomTextView) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (NestedScrollView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (TelekomTextView) bindings[9]
            , (RelativeLayout) bindings[4]
            , (TelekomTextView) bindings[12]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags the layout used to mark bound views, so the views carry no binding
        // markers afterwards.
        this.mboundView0.setTag(null);
        this.routerHeadMenuButtonBack.setTag(null);
        this.routerHeadMenuButtonClose.setTag(null);
        this.setupListItemFragmentShwArea.setTag(null);
        this.setupListItemFragmentTvArea.setTag(null);
        setRootTag(root);
        // Source ids 1 to 4 pick the case in _internalCallbackOnClick: back, close,
        // setupListItemFragmentShwArea, setupListItemFragmentTvArea.
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 4);
        // Sets bit 0x2 so the first executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 makes executeBindings do any work, so a full invalidation is what
                // attaches the listeners again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 on its own, even though that bit leads to no view
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id accepted; any other id returns false and changes nothing.
        if (23 == variableId) {
            setViewModel((SelectDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SelectDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 causes a rebind pass that touches no views, because the callbacks read the
            // field at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask in one locked step keeps bits set during the pass for a
            // later one.
            mDirtyFlags = 0;
        }
        SelectDeviceViewModel viewModel = mViewModel;
        // Example: after setViewModel the mask is 0x1, and 0x1 & 0x2 is zero, so nothing is
        // attached again; after invalidateAll it is 0x2 and all four listeners are set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.routerHeadMenuButtonBack.setOnClickListener(mCallback16);
            this.routerHeadMenuButtonClose.setOnClickListener(mCallback17);
            this.setupListItemFragmentShwArea.setOnClickListener(mCallback18);
            this.setupListItemFragmentTvArea.setOnClickListener(mCallback19);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads the view model once into a local and skips the call when it is null; a
        // source id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SelectDeviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SelectDeviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SelectDeviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShwClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SelectDeviceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMagentaTvClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
