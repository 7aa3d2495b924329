/*
 * Binds a LoginInfoViewModel to the login-info layout and keeps the views in step with it. The
 * constructor collects eleven views, marks everything dirty and asks for a rebind. setViewModel
 * and the change callbacks for two ObservableBoolean fields set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, then pushes only the affected values
 * and click listeners onto the views. Clicks go through small reusable listener objects that
 * forward to the current view model's methods.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.LoginInfoViewModel;

public class LoginInfoFragmentBindingImpl extends LoginInfoFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Finds the checkbox text view by its id and stores it at bindings index 10, the index the
        // private constructor passes as the third child view.
        sViewsWithIds.put(R.id.application_alert_dialog_checkbox_text, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView8;
    // OnClickListener
    private OnClickListenerImpl2 mViewModelOnCheckboxClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnRegisterClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnContinueClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelOnMoreInfoClickAndroidViewViewOnClickListener;
    // 0x1: CheckboxIsChecked, 0x2: LoginButtonEnabled, 0x4: viewModel, 0x8: rebind all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an 11-slot array, indexed as the private constructor
     * expects.
     */
    public LoginInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local-field slots, matching updateRegistration slots 0
        // and 1; the casts must follow the superclass parameter order.
        super(bindingComponent, root, 2
            , (CheckBox) bindings[5]
            , (LinearLayout) bindings[4]
            , (TelekomTextView) bindings[10]
            , (TelekomTextView) bindings[3]
            , (AppCompatImageView) bindings[9]
            , (TelekomTextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (TelekomTextView) bindings[6]
            , (TelekomTextView) bindings[7]
            );
        // Clears the tags used to locate these views, now that the views are held in fields.
        this.clickButton1.setTag(null);
        this.contentAreaProgressIndicatorImage.setTag(null);
        this.messageIcon.setTag(null);
        this.moreInfoText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.applicationAlertDialogCheckboxCheckbox.setTag(null);
        this.applicationAlertDialogCheckboxLayout.setTag(null);
        this.headline1.setTag(null);
        this.registerText.setTag(null);
        // Attaches this binding to the root view so later lookups on that view return it.
        setRootTag(root);
        // Schedules the first full bind; it replaces the -1 start value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; the lone 0x8 bit is enough because each mask tested in
            // executeBindings (0xc, 0xd, 0xe) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any flag change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id this binding uses for its view model, the same id passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller this layout has no
        // such variable.
        if (30 == variableId) {
            setViewModel((LoginInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside 0xc, 0xd and 0xe, so a new view model makes every section of
            // executeBindings run again.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for CheckboxIsChecked, 1 for
        // LoginButtonEnabled. Returning true means the change set a dirty bit and needs a rebind.
        switch (localFieldId) {
            case 0 :
            {
                return onChangeViewModelCheckboxIsChecked((ObservableBoolean) object, fieldId);
            }
            case 1 :
            {
                return onChangeViewModelLoginButtonEnabled((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelCheckboxIsChecked(ObservableBoolean ViewModelCheckboxIsChecked, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableBoolean.set reports, marks
        // the checkbox part dirty.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginButtonEnabled(ObservableBoolean ViewModelLoginButtonEnabled, int fieldId) {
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
        // Snapshots and clears the flags in one locked step, so a change that arrives during
        // binding sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelCheckboxIsChecked = null;
        Boolean viewModelLoginButtonEnabledGetValue = null;
        ObservableBoolean viewModelLoginButtonEnabled = null;
        boolean viewModelCheckboxIsCheckedGetValue = false;
        int viewModelIconResourceId = 0;
        OnClickListenerImpl2 mViewModelOnCheckboxClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mViewModelOnRegisterClickAndroidViewViewOnClickListener = null;
        int viewModelHeadLineId = 0;
        OnClickListenerImpl3 mViewModelOnContinueClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl mViewModelOnMoreInfoClickAndroidViewViewOnClickListener = null;
        boolean viewModelLoginButtonEnabledInvViewModelLoginButtonEnabledGetValue = false;
        LoginInfoViewModel viewModel = mViewModel;
        // Mask 0xc means a new view model or a full rebind. The icon, headline and listeners are
        // plain fields that are not observed, so only these cases refresh them.
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model the ids stay 0 and the listeners stay null, so the views get
            // resource id 0 and their click listeners are removed.
            if (viewModel != null) {
                viewModelIconResourceId = viewModel.iconResourceId;
                viewModelHeadLineId = viewModel.headLineId;

                // read viewModel::OnMoreInfoClick
                if (this.mViewModelOnMoreInfoClickAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnMoreInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns null for a null model, otherwise the cached instance now aimed
                // at this model.
                mViewModelOnMoreInfoClickAndroidViewViewOnClickListener = this.mViewModelOnMoreInfoClickAndroidViewViewOnClickListener.setValue(viewModel);

                // read viewModel::OnRegisterClick
                if (this.mViewModelOnRegisterClickAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnRegisterClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                mViewModelOnRegisterClickAndroidViewViewOnClickListener = this.mViewModelOnRegisterClickAndroidViewViewOnClickListener.setValue(viewModel);

                // read viewModel::OnCheckboxClick
                if (this.mViewModelOnCheckboxClickAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnCheckboxClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                mViewModelOnCheckboxClickAndroidViewViewOnClickListener = this.mViewModelOnCheckboxClickAndroidViewViewOnClickListener.setValue(viewModel);

                // read viewModel::OnContinueClick
                if (this.mViewModelOnContinueClickAndroidViewViewOnClickListener == null) {
                    this.mViewModelOnContinueClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                mViewModelOnContinueClickAndroidViewViewOnClickListener = this.mViewModelOnContinueClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // Mask 0xd covers a CheckboxIsChecked change (0x1), a new view model (0x4) or a full
        // rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.CheckboxIsChecked.get()
                viewModelCheckboxIsChecked = viewModel.CheckboxIsChecked;
            }
            // Moves slot 0's listener to the current ObservableBoolean; null simply drops any
            // earlier registration.
            updateRegistration(0, viewModelCheckboxIsChecked);

            if (viewModelCheckboxIsChecked != null) {
                // read viewModel.CheckboxIsChecked.get()
                viewModelCheckboxIsCheckedGetValue = viewModelCheckboxIsChecked.get();
            }
        }
        // Mask 0xe covers a LoginButtonEnabled change (0x2), a new view model or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.LoginButtonEnabled.get()
                viewModelLoginButtonEnabled = viewModel.LoginButtonEnabled;
            }
            updateRegistration(1, viewModelLoginButtonEnabled);

            // When the field is null the boxed value stays null, safeUnbox gives false, and the
            // inverse is true. For example, with no view model the spinner and overlay are shown.
            if (viewModelLoginButtonEnabled != null) {
                // read viewModel.LoginButtonEnabled.get()
                viewModelLoginButtonEnabledGetValue = viewModelLoginButtonEnabled.get();
            }
            // read true ^ viewModel.LoginButtonEnabled.get()
            viewModelLoginButtonEnabledInvViewModelLoginButtonEnabledGetValue = !(ViewDataBinding.safeUnbox(viewModelLoginButtonEnabledGetValue));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The same mask as the read above, so the checkbox is written only when its value was
            // recomputed.
            CompoundButtonBindingAdapter.setChecked(this.applicationAlertDialogCheckboxCheckbox, viewModelCheckboxIsCheckedGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The spinner and overlay are visible exactly while the login button is not enabled.
            CustomizedSetters.setIsVisibleAndRotating(this.contentAreaProgressIndicatorImage, viewModelLoginButtonEnabledInvViewModelLoginButtonEnabledGetValue);
            CustomizedSetters.setIsVisible(this.mboundView8, viewModelLoginButtonEnabledInvViewModelLoginButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener here detaches any earlier one, so clicks do nothing after the view
            // model is cleared.
            this.applicationAlertDialogCheckboxLayout.setOnClickListener(mViewModelOnCheckboxClickAndroidViewViewOnClickListener);
            this.clickButton1.setOnClickListener(mViewModelOnContinueClickAndroidViewViewOnClickListener);
            CustomizedSetters.setTextFromResourceId(this.headline1, viewModelHeadLineId);
            CustomizedSetters.setImageViewResource(this.messageIcon, viewModelIconResourceId);
            this.moreInfoText.setOnClickListener(mViewModelOnMoreInfoClickAndroidViewViewOnClickListener);
            this.registerText.setOnClickListener(mViewModelOnRegisterClickAndroidViewViewOnClickListener);
        }
    }
    // interface callbacks

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * This is the view model from the latest setValue. onClick calls it directly, so the
         * listener is only attached when setValue returned this, as executeBindings does.
         */
        private LoginInfoViewModel value;
        public OnClickListenerImpl2 setValue(LoginInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.OnCheckboxClick(arg0); 
        }
    }
    /**
     * Same pattern; forwards clicks to OnRegisterClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginInfoViewModel value;
        public OnClickListenerImpl1 setValue(LoginInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.OnRegisterClick(arg0); 
        }
    }
    /**
     * Same pattern; forwards clicks to OnContinueClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private LoginInfoViewModel value;
        public OnClickListenerImpl3 setValue(LoginInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.OnContinueClick(arg0); 
        }
    }
    /**
     * Same pattern; forwards clicks to OnMoreInfoClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginInfoViewModel value;
        public OnClickListenerImpl setValue(LoginInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.OnMoreInfoClick(arg0); 
        }
    }
}
