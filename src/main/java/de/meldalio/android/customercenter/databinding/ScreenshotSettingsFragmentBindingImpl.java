/*
 * Keeps the screenshot option switch in step with the view model's observable checked state and
 * sends taps on the switch back to the view model. Changes arrive three ways: setting the view
 * model, the observable firing, and a full invalidation. Each sets a bit in a shared dirty mask
 * under the instance lock and asks for a rebind. executeBindings later takes and clears that mask
 * and applies only the work whose bits are set; the single click callback is created in the
 * constructor and attached only on full invalidation.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.generated.callback.OnClickListener;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.ScreenshotSettingsViewModel;

public class ScreenshotSettingsFragmentBindingImpl extends ScreenshotSettingsFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two label views' ids to their slots in the bindings array; slots 0 and 1, the
        // root and the switch, have no entry here and are filled by mapBindings without one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.screenshot_option_label, 2);
        sViewsWithIds.put(R.id.screenshot_option_info, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback34;

    public ScreenshotSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, switch, label and info text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScreenshotSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the view model's checked state.
        super(bindingComponent, root, 1
            , (TelekomTextView) bindings[3]
            , (TelekomTextView) bindings[2]
            , (SwitchCompat) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags the layout used to mark bound views, so the views carry no binding
        // markers afterwards.
        this.mboundView0.setTag(null);
        this.screenshotOptionSwitch.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives when this listener fires.
        mCallback34 = new OnClickListener(this, 1);
        // Sets the one-time bit so the first executeBindings both sets the switch state and
        // attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x4 alone still passes the 0x7 test in
                // executeBindings, so a full invalidation refreshes the switch state as well as
                // the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a rebind was requested but executeBindings has
            // not yet consumed the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id accepted; any other id returns false and leaves the binding
        // untouched.
        if (23 == variableId) {
            setViewModel((ScreenshotSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ScreenshotSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the observable to be fetched and registered again, since the new
            // model may hold a different ObservableBoolean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwitchChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the checked state dirty and returns true; any other id returns false,
     * so no rebind follows.
     */
    private boolean onChangeViewModelSwitchChecked(ObservableBoolean ViewModelSwitchChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a change arriving while views
            // are updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSwitchCheckedGet = false;
        ScreenshotSettingsViewModel viewModel = mViewModel;
        ObservableBoolean viewModelSwitchChecked = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.switchChecked
                    viewModelSwitchChecked = viewModel.getSwitchChecked();
                }
                // Moves the local-field-0 listener onto the current observable and off any
                // previous one; with a null view model it simply unregisters.
                updateRegistration(0, viewModelSwitchChecked);

                // A null view model or null observable leaves the value false, so the switch shows
                // unchecked.
                if (viewModelSwitchChecked != null) {
                    // read viewModel.switchChecked.get()
                    viewModelSwitchCheckedGet = viewModelSwitchChecked.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setViewModel the mask is 0x2; 0x2 & 0x7 is nonzero so the switch is
            // set, while 0x2 & 0x4 is zero so the listener is not attached again.
            CompoundButtonBindingAdapter.setChecked(this.screenshotOptionSwitch, viewModelSwitchCheckedGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.screenshotOptionSwitch.setOnClickListener(mCallback34);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ScreenshotSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The field is read once into a local; a tap before any view model is set, or after it is
        // cleared, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSwitchClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.switchChecked
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
