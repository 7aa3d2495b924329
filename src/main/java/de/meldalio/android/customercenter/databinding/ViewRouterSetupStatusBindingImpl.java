/*
 * Binds a RouterSetupViewModel to the router setup status layout. Each of the model's six
 * observable fields (status image, cancel text, overlay text, title, layout visibility, OK text)
 * has its own dirty bit and listener slot. Replacing the model sets bit 0x40, and the one-time
 * full refresh uses 0x80. executeBindings takes a snapshot of the mask and clears it, then
 * re-reads and re-registers each field whose own bit or the model bit is set, and then writes
 * texts, visibility and the image. Button clicks go through two callback objects, which look up
 * the current model at click time and forward to its OK or cancel handler.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;

public class ViewRouterSetupStatusBindingImpl extends ViewRouterSetupStatusBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. The overlay and its timer get no bound values in
     * executeBindings, so they are registered only by id, at binding slots 8 and 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay, 8);
        sViewsWithIds.put(R.id.overlay_timer, 9);
    }
    /**
     * Views that receive bound values but are not public fields. mboundView0 is the root
     * container, shown by showStatusLayout. mboundView4 follows the OK text, and mboundView6
     * follows the cancel text.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    /**
     * mCallback108 carries source id 2 and mCallback107 carries id 1. _internalCallbackOnClick
     * switches on these ids, so the two places must stay in step.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;

    public ViewRouterSetupStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: indices 0 to 7 are the bound views, and 8 and 9 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewRouterSetupStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 reserves one listener slot for each observable field. This matches
        // slots 0 to 5 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            );
        this.actionButton1.setTag(null);
        this.actionButton2.setTag(null);
        this.imageView.setTag(null);
        this.infoHeadline.setTag(null);
        this.infoSubline.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Both listeners are final and are created in the constructor, so they exist before the
        // first binding pass attaches them on bit 0x80.
        mCallback108 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback107 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, yet every field block in executeBindings still runs. Each
                // field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) contains 0x80, and the same bit
                // also attaches the click listeners.
                mDirtyFlags = 0x80L;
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
        // Only the model variable is accepted, and its id matches the one setViewModel notifies. A
        // wrong type throws ClassCastException at the cast, and any other id returns false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSetupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every field mask also contains 0x40, so a new model makes all six fields be re-read
            // and re-registered on the new model's observables. With null, each field resolves to
            // null: texts become null, the boolean values become false and the image id becomes 0.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 image, 1 cancel text, 2 overlay
        // text, 3 title, 4 layout visibility, 5 OK text. Returning true tells the base class that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusImage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelStatusCancelButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOverlayStatus((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowStatusLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelStatusOKButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusImage(androidx.databinding.ObservableInt ViewModelStatusImage, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id is ignored and returns false, and the five
        // handlers below follow the same rule with bits 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusCancelButton(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusCancelButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverlayStatus(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelOverlayStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowStatusLayout(androidx.databinding.ObservableBoolean ViewModelShowStatusLayout, int fieldId) {
        // Bit 0x10 drives only the root container's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusOKButton(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusOKButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        // The locals start as null, false and 0. A block that does not run keeps its defaults, but
        // the matching view update below is guarded by the same mask, so those defaults are never
        // written for fields that did not change.
        androidx.databinding.ObservableInt viewModelStatusImage = null;
        int viewModelStatusImageGet = 0;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelOverlayStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatusCancelButton1 = false;
        java.lang.CharSequence viewModelOverlayStatusGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusTitle = null;
        java.lang.String viewModelStatusOKButtonGet = null;
        androidx.databinding.ObservableBoolean viewModelShowStatusLayout = null;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSetupViewModel viewModel = mViewModel;
        java.lang.String viewModelStatusTitleGet = null;
        boolean viewModelShowStatusLayoutGet = false;
        java.lang.String viewModelStatusCancelButtonGet1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatusOKButton = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusCancelButton = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusOKButton = null;

        // 0xff covers all eight bits, so this is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // Example: if only statusImage changed, dirtyFlags is 0x1. 0x1 & 0xc1 is nonzero while
            // every other mask gives zero, so only this block and the image update run.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                        // read viewModel.statusImage
                        viewModelStatusImage = viewModel.statusImage;
                }
                    // This runs even when the field is null, so slot 0 follows whatever the
                    // current model holds, including nothing.
                    updateRegistration(0, viewModelStatusImage);
                if (viewModelStatusImage != null) {
                        // read viewModel.statusImage.get()
                        viewModelStatusImageGet = viewModelStatusImage.get();
                }
            }
            // The cancel flag is true whenever get() returns non-null, so an empty string still
            // gives true and only null gives false.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                        // read viewModel.statusCancelButton
                        viewModelStatusCancelButton = viewModel.statusCancelButton;
                }
                    // Slot 1 must match case 1 in onFieldChange so that changes to the cancel text
                    // set bit 0x2.
                    updateRegistration(1, viewModelStatusCancelButton);
                if (viewModelStatusCancelButton != null) {
                        // read viewModel.statusCancelButton.get()
                        viewModelStatusCancelButtonGet1 = viewModelStatusCancelButton.get();
                }
                    // read viewModel.statusCancelButton.get() != null
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStatusCancelButton1 = viewModelStatusCancelButtonGet1 != null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                        // read viewModel.overlayStatus
                        viewModelOverlayStatus = viewModel.overlayStatus;
                }
                    // The overlay text is kept as a CharSequence and passed as is to infoSubline.
                    updateRegistration(2, viewModelOverlayStatus);
                if (viewModelOverlayStatus != null) {
                        // read viewModel.overlayStatus.get()
                        viewModelOverlayStatusGet = viewModelOverlayStatus.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                        // read viewModel.statusTitle
                        viewModelStatusTitle = viewModel.statusTitle;
                }
                    updateRegistration(3, viewModelStatusTitle);
                if (viewModelStatusTitle != null) {
                        // read viewModel.statusTitle.get()
                        viewModelStatusTitleGet = viewModelStatusTitle.get();
                }
            }
            // If the model or its showStatusLayout field is null, the value stays false.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                        // read viewModel.showStatusLayout
                        viewModelShowStatusLayout = viewModel.showStatusLayout;
                }
                    updateRegistration(4, viewModelShowStatusLayout);
                if (viewModelShowStatusLayout != null) {
                        // read viewModel.showStatusLayout.get()
                        viewModelShowStatusLayoutGet = viewModelShowStatusLayout.get();
                }
            }
            // Same rule as the cancel text: the OK flag is true for any non-null text, and it
            // drives actionButton2 and mboundView4.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                        // read viewModel.statusOKButton
                        viewModelStatusOKButton = viewModel.statusOKButton;
                }
                    updateRegistration(5, viewModelStatusOKButton);
                if (viewModelStatusOKButton != null) {
                        // read viewModel.statusOKButton.get()
                        viewModelStatusOKButtonGet = viewModelStatusOKButton.get();
                }
                    // read viewModel.statusOKButton.get() != null
                    androidxDatabindingViewDataBindingSafeUnboxViewModelStatusOKButton = viewModelStatusOKButtonGet != null;
            }
        }
        // Listeners are attached only on the full-refresh pass. They read mViewModel when a click
        // happens, so a later model change needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {
            this.actionButton1.setOnClickListener(mCallback107);
            this.actionButton2.setOnClickListener(mCallback108);
        }
        // The text and the two visibility updates share one mask, so the button label and whether
        // it shows always change together.
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton1, viewModelStatusCancelButtonGet1);
            CustomizedSetters.setIsVisible(this.actionButton1, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusCancelButton1);
            CustomizedSetters.setIsVisible(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusCancelButton1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton2, viewModelStatusOKButtonGet);
            CustomizedSetters.setIsVisible(this.actionButton2, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusOKButton);
            CustomizedSetters.setIsVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelStatusOKButton);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The int from statusImage is passed on unchanged. It is 0 when the model or the field
            // is null.
            de.meldalio.android.customercenter.view.Adapters.imageSource(this.imageView, viewModelStatusImageGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoHeadline, viewModelStatusTitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoSubline, viewModelOverlayStatusGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The whole layout's visibility follows showStatusLayout and is false when no model is
            // set.
            CustomizedSetters.setIsVisible(this.mboundView0, viewModelShowStatusLayoutGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                // The model is read at click time, and the click is ignored when it is null.
                de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSetupViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStatusOKButtonClick();
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSetupViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStatusCancelButtonClick();
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones. The constructor's invalidateAll overwrites it with 0x80 before the first
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusImage
        flag 1 (0x2L): viewModel.statusCancelButton
        flag 2 (0x4L): viewModel.overlayStatus
        flag 3 (0x8L): viewModel.statusTitle
        flag 4 (0x10L): viewModel.showStatusLayout
        flag 5 (0x20L): viewModel.statusOKButton
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
