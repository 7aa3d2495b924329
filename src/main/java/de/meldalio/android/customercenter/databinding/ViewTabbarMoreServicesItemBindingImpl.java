/*
 * Drives a services row whose visibility, label and click target come from four variables. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings takes and
 * clears the bits and then updates the visibility of the row area and a separate view, the label
 * text, and, on a full rebind only, the click listener. A click goes to the view model's onClick
 * with the current services id, and both are read at click time, so their bits change no view.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import de.meldalio.android.customercenter.R;

public class ViewTabbarMoreServicesItemBindingImpl extends ViewTabbarMoreServicesItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_tabbar_more_services_item_icon, 4);
        sViewsWithIds.put(R.id.my_services_item_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // 1 << 0 - myServicesId
    // 1 << 1 - visibility
    // 1 << 2 - label
    // 1 << 3 - viewModel
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewTabbarMoreServicesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 clickable area, 2 label, 3 a plain view that shares the
        // area's visibility, 4 and 5 the icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewTabbarMoreServicesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.myServicesItemArea.setTag(null);
        this.myServicesItemText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own matches all three masks in executeBindings (0x12, 0x10 and
                // 0x14). So every view is refreshed and the listener is installed.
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
        // Four ids are accepted. Any other id returns false and changes nothing, and a value of
        // the wrong type makes the cast throw ClassCastException.
        if (23 == variableId) {
            setMyServicesId((de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel.MyServicesId) variable);
        }
        else if (22 == variableId) {
            setVisibility((java.lang.Boolean) variable);
        }
        else if (62 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyServicesId(@Nullable de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel.MyServicesId MyServicesId) {
        this.mMyServicesId = MyServicesId;
        synchronized(this) {
            // Bit 0x1 matches none of the masks in executeBindings. The id is read only when the
            // area is clicked, so changing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setVisibility(@Nullable java.lang.Boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 likewise matches no mask in executeBindings, because the view model is used
            // only by the click callback.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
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
            // Because the flags are cleared under the lock, a setter that runs during this pass
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel.MyServicesId myServicesId = mMyServicesId;
        java.lang.Boolean visibility = mVisibility;
        java.lang.String label = mLabel;
        de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel viewModel = mViewModel;

        // Example: setVisibility(false) alone leaves the flags at 0x2. Since 0x2 & 0x12 = 0x2,
        // both views get the new visibility; 0x2 & 0x10 and 0x2 & 0x14 are both 0, so the listener
        // and text stay as they are. Both views receive the same Boolean, null included.
        if ((dirtyFlags & 0x12L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView3, visibility);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.myServicesItemArea, visibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Installed only on the full-rebind pass, because the listener object never changes
            // after the constructor.
            this.myServicesItemArea.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myServicesItemText, label);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // myServicesId
        de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel.MyServicesId viewModelMyServicesId = mMyServicesId;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Only a missing view model stops the call; a null services id is passed to onClick as
            // it is.
            viewModel.onClick(viewModelMyServicesId);
        }
    }
}
