/*
 * Binds a settings screen whose root LinearLayout holds four included settings-item layouts, each
 * driven by its own child binding. One shared dirty-flag word records what must be redrawn. Bit
 * 0x1 means the view model's contractNameVisible ObservableBoolean changed, 0x2 means a new view
 * model was set, and 0x4 means a full refresh. Setters and the observable callback only set bits
 * and request a rebind. executeBindings later takes and clears the bits, fills in the items' fixed
 * icons, ids, texts and visibility, hands the view model to each item, and then runs each child's
 * pending bindings.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import de.meldalio.android.customercenter.R;

/**
 * The screen's only variable is the view model; the four rows reach it through their own bindings.
 */
public class SettingsFragmentBindingImpl extends SettingsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: slot 0 is the root, and slots 1 to 4 hold the four included rows.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The includes sit inside the view in slot 0 and are matched by their "settings_item" tag
        // into slots 1 to 4, in the order shown.
        sIncludes.setIncludes(0,
            new String[] {"settings_item", "settings_item", "settings_item", "settings_item"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.settings_item, R.layout.settings_item,
                R.layout.settings_item, R.layout.settings_item});
        // No views are looked up by plain id; every slot comes from the root or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.SettingsItemBinding mboundView01;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.SettingsItemBinding mboundView02;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.SettingsItemBinding mboundView03;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.SettingsItemBinding mboundView04;
    // variables
    private long mDirtyFlags = -1L;

    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns the five-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the contractNameVisible ObservableBoolean, registered as
        // local field 0 in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView01 = (de.meldalio.android.customercenter.databinding.SettingsItemBinding) bindings[1];
        // Each child binding is registered as contained in this one as soon as it is taken from
        // the array.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapBindings has found the view.
        this.mboundView0.setTag(null);
        this.mboundView02 = (de.meldalio.android.customercenter.databinding.SettingsItemBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (de.meldalio.android.customercenter.databinding.SettingsItemBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (de.meldalio.android.customercenter.databinding.SettingsItemBinding) bindings[4];
        setContainedBinding(this.mboundView04);
        setRootTag(root);
        // Runs last so the first pass sees every bit set and draws all rows in full.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-refresh bit; because 0x4 lies
                // inside both the 0x7 and 0x6 masks, every branch of executeBindings still runs.
                mDirtyFlags = 0x4L;
        }
        // The children are reset too, so their own views are redrawn along with this screen.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change in this binding or in any of the four rows counts; a caller sees
            // false only when all five are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the viewModel id, the same id passed to notifyPropertyChanged below. Any other id
        // returns false, so the caller knows the value was not taken.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read contractNameVisible (mask 0x7) and pass the
            // model to each row (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The rows get the same owner as this binding, so their lifecycle-bound updates follow the
        // screen's.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, the one made by updateRegistration(0, ...);
        // changes on any other field are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContractNameVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContractNameVisible(androidx.databinding.ObservableBoolean ViewModelContractNameVisible, int fieldId) {
        // ObservableBoolean reports a value change with field id 0; only then is bit 0x1 set and a
        // rebind accepted.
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
        // Takes the bits and clears them under the lock, so a change made during the pass sets
        // fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelContractNameVisibleGet = false;
        de.meldalio.android.customercenter.viewmodel.SettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelContractNameVisible = null;

        // Any of the three bits counts. For example, toggling contractNameVisible sets only 0x1,
        // so the value is read again here while the 0x4 and 0x6 branches are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contractNameVisible
                    viewModelContractNameVisible = viewModel.getContractNameVisible();
                }
                // Moves the change listener to the current ObservableBoolean, or drops it when the
                // model or its field is null.
                updateRegistration(0, viewModelContractNameVisible);


                // If the model or its observable is null, the value stays false and the
                // contract-name row is hidden.
                if (viewModelContractNameVisible != null) {
                    // read viewModel.contractNameVisible.get()
                    viewModelContractNameVisibleGet = viewModelContractNameVisible.get();
                }
        }
        // Only a full refresh sets the fixed content: the first row is always hidden, the third
        // and fourth are always shown, and the second row's visibility is set further down.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView01.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_infoflash_settings_icon));
            this.mboundView01.setSettingsServicesId(de.meldalio.android.customercenter.viewmodel.SettingsViewModel.SettingsServicesId.INFOFLASH);
            this.mboundView01.setText(getRoot().getResources().getString(R.string.settings_fragment_infoflash_custom_messages));
            this.mboundView01.setVisibility(false);
            this.mboundView02.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_contract_name_icon));
            this.mboundView02.setSettingsServicesId(de.meldalio.android.customercenter.viewmodel.SettingsViewModel.SettingsServicesId.CONTRACT_NAME);
            this.mboundView02.setText(getRoot().getResources().getString(R.string.settings_fragment_header_text_contract_user_names));
            mboundView03.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_privacy_information_icon));
            mboundView03.setSettingsServicesId(de.meldalio.android.customercenter.viewmodel.SettingsViewModel.SettingsServicesId.PRIVACY);
            mboundView03.setText(getRoot().getResources().getString(R.string.settings_fragment_privacy));
            mboundView03.setVisibility(true);
            mboundView04.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_screenshot_settings_icon));
            mboundView04.setSettingsServicesId(de.meldalio.android.customercenter.viewmodel.SettingsViewModel.SettingsServicesId.SCREENSHOT);
            mboundView04.setText(getRoot().getResources().getString(R.string.settings_fragment_screenshots_header));
            mboundView04.setVisibility(true);
        }
        // Runs for a new view model or a full refresh; a flag word of only 0x1 skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView01.setViewModel(viewModel);
            this.mboundView02.setViewModel(viewModel);
            mboundView03.setViewModel(viewModel);
            mboundView04.setViewModel(viewModel);
        }
        // The second row follows contractNameVisible. With a null model, false is passed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView02.setVisibility(viewModelContractNameVisibleGet);
        }
        // Runs each row's pending bindings now, so the values set above reach their views in this
        // same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
    }
}
