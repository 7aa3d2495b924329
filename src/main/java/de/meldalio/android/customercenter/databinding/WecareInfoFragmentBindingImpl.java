/*
 * Connects the wecare info layout to a WeCarePagerViewModel. Two click listeners, with source ids
 * 1 and 2, route through _internalCallbackOnClick to the view model. The copytext's visibility
 * tracks the observable isCurrentDevice. Its HTML text comes from a fixed string resource and is
 * set once on full invalidation. The view model reference and the observable each set a dirty bit,
 * and executeBindings takes and clears the bits under the lock before updating views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class WecareInfoFragmentBindingImpl extends WecareInfoFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts; the two headlines are lookup-only, in slots 3 and
        // 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.wecare_selection_headline1, 3);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.wecare_headline2, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback70;

    public WecareInfoFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total slot count: root, button, copytext and the two headlines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WecareInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, slot 0, for isCurrentDevice.
        super(bindingComponent, root, 1
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            );
        this.applicationItemContractRenewalButton2.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on views that get bindings; the headlines keep theirs.
        this.voucherRechargeSelectionCopytext.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Id 2 is attached to the copytext and ends in openPrivacy; id 1 is attached to the
        // button.
        mCallback70 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks full invalidation; it is inside 0x7, so the visibility is recomputed
                // as well as the one-time setup done.
                mDirtyFlags = 0x4L;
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
        // 23 is the id this layout uses for its viewModel variable; any other id returns false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x7, so a new model causes isCurrentDevice to be read again
            // and registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCurrentDevice((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change id; it sets bit 0x1, which is enough to trigger the 0x7
     * block.
     */
    private boolean onChangeViewModelIsCurrentDevice(androidx.databinding.ObservableBoolean ViewModelIsCurrentDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        androidx.databinding.ObservableBoolean viewModelIsCurrentDevice = null;
        de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel viewModel = mViewModel;
        boolean viewModelIsCurrentDeviceGet = false;

        // 0x7 covers isCurrentDevice, viewModel and full invalidation; for example, a change to
        // isCurrentDevice alone (0x1) still rereads the view model's field, because both are read
        // together.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isCurrentDevice
                    viewModelIsCurrentDevice = viewModel.isCurrentDevice;
                }
                // Slot 0 is pointed at the current observable, or dropped when it is null, so
                // further changes arrive through onFieldChange.
                updateRegistration(0, viewModelIsCurrentDevice);


                if (viewModelIsCurrentDevice != null) {
                    // read viewModel.isCurrentDevice.get()
                    viewModelIsCurrentDeviceGet = viewModelIsCurrentDevice.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.applicationItemContractRenewalButton2.setOnClickListener(mCallback69);
            de.meldalio.android.customercenter.view.CustomizedSetters.setHtmlTextFromResourceId(this.voucherRechargeSelectionCopytext, R.string.wecare_info_privacy);
            this.voucherRechargeSelectionCopytext.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no observable, the value stays false and is passed to
            // setIsVisible as false.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.voucherRechargeSelectionCopytext, viewModelIsCurrentDeviceGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel viewModel = mViewModel;


        // Each case reads mViewModel into a local once, so the null check and the call use the
        // same object; a click with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTeqcylcle();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel viewModel1 = mViewModel;


                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.openPrivacy();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isCurrentDevice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
