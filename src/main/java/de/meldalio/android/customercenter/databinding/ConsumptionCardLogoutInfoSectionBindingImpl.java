/*
 * Binds the logout info section layout to its view model. Three ObservableBoolean fields of the
 * view model supply the booleans passed to CustomizedSetters.setIsVisible, and three click
 * listeners route taps back to the view model. Property changes and setViewModel set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and recomputes only the blocks whose mask matches. invalidateAll, called at the end of the
 * constructor, sets the one bit that all masks share and that also attaches the click listeners,
 * so the first pass touches every bound view.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each wrapped listener calls back into
 * _internalCallbackOnClick with its own source id.
 */
public class ConsumptionCardLogoutInfoSectionBindingImpl extends ConsumptionCardLogoutInfoSectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id and stored in slots 8 to 11 of the
        // bindings array; mapBindings fills the lower slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logout_info_container, 8);
        sViewsWithIds.put(R.id.logout_info_text, 9);
        sViewsWithIds.put(R.id.logout_info_to_login_text, 10);
        sViewsWithIds.put(R.id.logout_info_to_login_image, 11);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.LinearLayout mboundView6;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback97;

    public ConsumptionCardLogoutInfoSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each indexed view from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ConsumptionCardLogoutInfoSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching registration ids 0 to 2 used in
        // executeBindings and onFieldChange; each cast index must match the slot mapBindings
        // assigned to that view.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            );
        // Clears the tags left on the bound views, now that they have been captured into fields.
        this.logoutCloseImage.setTag(null);
        this.logoutCloseImageAutologout.setTag(null);
        this.logoutInfoTextAutologoutShort.setTag(null);
        this.logoutInfoTextAutologoutShortMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback98 = new OnClickListener(this, 2);
        mCallback99 = new OnClickListener(this, 3);
        mCallback97 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10, so the first
        // executeBindings runs every block and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x10 lies inside all three block masks 0x19, 0x1a and
                // 0x1c, so every block reruns anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set; only executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id this layout uses for viewModel; any other id leaves the binding
        // unchanged and reports false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLogoutInfoSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLogoutInfoSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of each block mask, so a new view model makes all three observables be
            // read and registered again.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of the binding itself that variable 30 changed, then schedules the
        // rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for usedOfflineAccess, 1 for
        // loggedOutByUser, 2 for shouldBeVisible; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsedOfflineAccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelLoggedOutByUser((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShouldBeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsedOfflineAccess(androidx.databinding.ObservableBoolean ViewModelUsedOfflineAccess, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports from set; returning
        // true lets the library schedule a rebind for the raised bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedOutByUser(androidx.databinding.ObservableBoolean ViewModelLoggedOutByUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldBeVisible(androidx.databinding.ObservableBoolean ViewModelShouldBeVisible, int fieldId) {
        if (fieldId == 0) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLogoutInfoSectionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean ViewModelUsedOfflineAccess = null;
        boolean usedOfflineAccessValue = false;
        boolean ViewModelUsedOfflineAccessGet = false;
        androidx.databinding.ObservableBoolean ViewModelShouldBeVisible = null;
        boolean ViewModelLoggedOutByUserGet = false;
        boolean notLoggedOutByUser = false;
        androidx.databinding.ObservableBoolean ViewModelLoggedOutByUser = null;
        boolean shouldBeVisibleValue = false;

        // 0x19 is 0x1 (offline access changed), 0x8 (new view model) or 0x10 (full invalidation).
        // With a null view model or field, the read value stays false and the negated result is
        // true.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.usedOfflineAccess
                    ViewModelUsedOfflineAccess = viewModel.usedOfflineAccess;
                }
                // Registers slot 0 on the current observable so its later changes reach
                // onFieldChange; passing null drops an earlier registration.
                updateRegistration(0, ViewModelUsedOfflineAccess);


                if (ViewModelUsedOfflineAccess != null) {
                    // read ViewModel.usedOfflineAccess.get()
                    usedOfflineAccessValue = ViewModelUsedOfflineAccess.get();
                }


                // read !ViewModel.usedOfflineAccess.get()
                ViewModelUsedOfflineAccessGet = !usedOfflineAccessValue;
        }
        // 0x1a is 0x2, 0x8 or 0x10. Both the raw value and its negation are kept, because
        // mboundView1 and mboundView3 take opposite values.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.loggedOutByUser
                    ViewModelLoggedOutByUser = viewModel.loggedOutByUser;
                }
                updateRegistration(1, ViewModelLoggedOutByUser);


                if (ViewModelLoggedOutByUser != null) {
                    // read ViewModel.loggedOutByUser.get()
                    ViewModelLoggedOutByUserGet = ViewModelLoggedOutByUser.get();
                }


                // read !ViewModel.loggedOutByUser.get()
                notLoggedOutByUser = !ViewModelLoggedOutByUserGet;
        }
        // 0x1c is 0x4, 0x8 or 0x10; this value is used as read, without negation.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.shouldBeVisible
                    ViewModelShouldBeVisible = viewModel.shouldBeVisible;
                }
                updateRegistration(2, ViewModelShouldBeVisible);


                if (ViewModelShouldBeVisible != null) {
                    // read ViewModel.shouldBeVisible.get()
                    shouldBeVisibleValue = ViewModelShouldBeVisible.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a pass that carries 0x10, so they are not set again
            // on ordinary property changes.
            this.logoutCloseImage.setOnClickListener(mCallback97);
            this.logoutCloseImageAutologout.setOnClickListener(mCallback99);
            this.mboundView6.setOnClickListener(mCallback98);
        }
        // Example: usedOfflineAccess goes from false to true, so bit 0x1 is set, this block runs
        // and all three views receive false, while the 0x1a and 0x1c blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.logoutInfoTextAutologoutShort, ViewModelUsedOfflineAccessGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.logoutInfoTextAutologoutShortMessage, ViewModelUsedOfflineAccessGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView6, ViewModelUsedOfflineAccessGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, shouldBeVisibleValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // When loggedOutByUser is true, mboundView1 gets true and mboundView3 gets false; when
            // it is false or absent, the values swap.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView1, ViewModelLoggedOutByUserGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView3, notLoggedOutByUser);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 1 comes from logoutCloseImage, 2
        // from mboundView6, 3 from logoutCloseImageAutologout.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLogoutInfoSectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model bound, the tap does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLogoutInfoSectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Taps on mboundView6 end here; it is the only source routed to
                    // onLoginClicked.
                    viewModel.onLoginClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLogoutInfoSectionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Both close images share onCloseClicked; cases 1 and 3 differ only in source
                    // id.
                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.usedOfflineAccess
        flag 1 (0x2L): viewModel.loggedOutByUser
        flag 2 (0x4L): viewModel.shouldBeVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
