/*
 * Connects the cabling layout to its view model: the button label follows the model's OKButton
 * text, a click calls onOKButtonClick, and the model is passed to the head menu and normal layout
 * includes. Changes set bits in mDirtyFlags and request a rebind, and executeBindings takes and
 * clears those bits under a lock before updating only what they cover. The click listener is
 * attached once, on a full pass, and looks up the model at the moment of the click.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentRouterCabelingBindingImpl extends FragmentRouterCabelingBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the button, and 2 and 3 the two includes; the button has no
        // include entry and is picked up by mapBindings as a bound view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"router_head_menu", "router_normal_layout"},
            new int[] {2, 3},
            new int[] {de.meldalio.android.customercenter.R.layout.router_head_menu,
                de.meldalio.android.customercenter.R.layout.router_normal_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The only click handler, created in the constructor with source id 1; it forwards clicks to
     * _internalCallbackOnClick on this object.
     */
    @Nullable
    private final View.OnClickListener mCallback96;

    /**
     * Bits: 0x1 normal layout, 0x2 head menu, 0x4 OKButton field, 0x8 view model, 0x10 full
     * invalidation. It holds -1 until invalidateAll in the constructor sets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentRouterCabelingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRouterCabelingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[1]
            , (de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) bindings[2]
            , (de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding) bindings[3]
            );
        this.actionButton2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // invalidateAll comes last, so the first scheduled pass finds the listener already
        // created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because it lies in all three masks tested in
                // executeBindings (0x10, 0x1c and 0x18).
                mDirtyFlags = 0x10L;
        }
        routerHeadHeadMenu.invalidateAll();
        routerNormalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (routerHeadHeadMenu.hasPendingBindings()) {
            return true;
        }
        if (routerNormalLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterCabelingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 falls in masks 0x1c and 0x18, so the label is reread and the model is handed to both
     * includes. It is not in 0x10, so the click listener is not attached again. With a null model
     * the label becomes null and clicks are ignored.
     */
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterCabelingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        routerHeadHeadMenu.setLifecycleOwner(lifecycleOwner);
        routerNormalLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRouterNormalLayout((de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding) object, fieldId);
            case 1 :
                return onChangeRouterHeadHeadMenu((de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) object, fieldId);
            case 2 :
                return onChangeViewModelOKButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for BR._all and returns true so a rebind is requested; other
     * field ids are ignored. Bits 0x1 and 0x2 are tested by no mask in executeBindings, because
     * the includes update themselves through executeBindingsOn.
     */
    private boolean onChangeRouterNormalLayout(de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding RouterNormalLayout, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouterHeadHeadMenu(de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding RouterHeadHeadMenu, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOKButton(androidx.databinding.ObservableField<java.lang.String> ViewModelOKButton, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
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
        // Snapshot and clear under the lock, so a change made during the pass leaves new bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelOKButton = null;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterCabelingViewModel viewModel = mViewModel;
        java.lang.String viewModelOKButtonGet = null;

        // Runs for a new model, a full invalidation or a change of the OKButton text. Example: the
        // model sets new OKButton text, onChangeViewModelOKButton sets 0x4, and 0x4 & 0x1c is
        // nonzero. The field is then reread and the label updated, while the 0x10 and 0x18 blocks
        // are skipped.
        if ((dirtyFlags & 0x1cL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.OKButton
                            viewModelOKButton = viewModel.OKButton;
                        }
                        // The field is registered again under local id 2 on each pass, so
                        // replacing the model moves observation to the new model's field.
                        updateRegistration(2, viewModelOKButton);


                        if (viewModelOKButton != null) {
                            // read viewModel.OKButton.get()
                            viewModelOKButtonGet = viewModelOKButton.get();
                        }
        }
        // Runs only on a full invalidation, since the listener object never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton2.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The label is null when there is no model or its OKButton field is null.
            TextViewBindingAdapter.setText(this.actionButton2, viewModelOKButtonGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.routerHeadHeadMenu.setViewModel(viewModel);
            this.routerNormalLayout.setViewModel(viewModel);
        }
        executeBindingsOn(routerHeadHeadMenu);
        executeBindingsOn(routerNormalLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterCabelingViewModel viewModel = mViewModel;
        // the click is ignored while no view model is bound
        if (viewModel != null) {
            viewModel.onOKButtonClick();
        }
    }
}
