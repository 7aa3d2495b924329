/*
 * Binds one settings row. Each of the five setters sets one dirty bit and requests a rebind: 0x1
 * for the service id, 0x2 for the drawable, 0x4 for the view model, 0x8 for visibility and 0x10
 * for text, while 0x20 marks a full refresh. executeBindings updates only the views whose inputs
 * changed. A single click listener on the inner RelativeLayout sends clicks back to
 * _internalCallbackOnClick, which calls viewModel.onClick with the row's current service id.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class SettingsItemBindingImpl extends SettingsItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The arrow has an id and no binding expressions, so it is found by id and put in slot 4;
        // the other slots are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_item_arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;

    public SettingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the local field count is 0. Slot 4 is the arrow, slot 2 the icon
        // and slot 3 the text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.settingsItemIcon.setTag(null);
        this.settingsItemText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback121 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so a full refresh runs all
                // four view updates.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This row has no child bindings, so only its own bits count.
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
        // The ids match those passed to notifyPropertyChanged: 1 service id, 11 drawable, 23 view
        // model, 13 visibility, 6 text. Any other id returns false.
        if (1 == variableId) {
            setSettingsServicesId((de.meldalio.android.customercenter.viewmodel.SettingsViewModel.SettingsServicesId) variable);
        }
        else if (11 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.SettingsViewModel) variable);
        }
        else if (13 == variableId) {
            setVisibility((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsServicesId(@Nullable de.meldalio.android.customercenter.viewmodel.SettingsViewModel.SettingsServicesId SettingsServicesId) {
        this.mSettingsServicesId = SettingsServicesId;
        synchronized(this) {
            // No view update in executeBindings tests 0x1; the click handler reads the service id
            // field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
        this.mDrawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Like the service id, the view model is read only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setVisibility(@Nullable java.lang.Boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock, so a setter running during the pass
            // sets new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.SettingsViewModel.SettingsServicesId settingsServicesId = mSettingsServicesId;
        android.graphics.drawable.Drawable drawable = mDrawable;
        de.meldalio.android.customercenter.viewmodel.SettingsViewModel viewModel = mViewModel;
        java.lang.Boolean visibility = mVisibility;
        java.lang.String text = mText;

        // 0x28 means the visibility changed or a full refresh. For example, the settings screen's
        // setVisibility(false) sets 0x8, and the root then gets false through the custom setter. A
        // null Boolean is passed on as null.
        if ((dirtyFlags & 0x28L) != 0) {
                de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, visibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener never changes, so it is attached only on a full refresh.
            this.mboundView1.setOnClickListener(mCallback121);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // 0x22 means the drawable changed or a full refresh.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.settingsItemIcon, drawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 means the text changed or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsItemText, text);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.SettingsViewModel viewModel = mViewModel;
        // settingsServicesId
        de.meldalio.android.customercenter.viewmodel.SettingsViewModel.SettingsServicesId settingsServicesId = mSettingsServicesId;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The fields were copied into locals above, so the null check and the call use the same
        // model even if a setter runs in between. sourceId is not needed because there is only one
        // callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With a null model the click does nothing; a null service id is passed on as it is.
            viewModel.onClick(settingsServicesId);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
