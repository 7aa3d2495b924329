/*
 * Binds the speed-home-wifi fragment layout to a SpeedHomeWifiViewModel and drives five included
 * layout bindings from it. The view model's title, description, showProgress and OKButton
 * observables feed the progress view's texts and visibility and the bottom margin of the inner
 * RelativeLayout. The head menu, normal layout, setup buttons and status bindings just receive the
 * view model itself. Field changes and view-model swaps only set bits in mDirtyFlags, and
 * executeBindings takes those bits, updates the matching views, then runs the pending bindings of
 * every included layout. invalidateAll, hasPendingBindings and setLifecycleOwner also pass through
 * to all five children.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class FragmentSpeedHomeWifiBindingImpl extends FragmentSpeedHomeWifiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root RelativeLayout, 1 the inner one, and 2 to 6 the included
        // bindings. The root hosts view_setup_buttons in slot 6, while the layout at index 1 hosts
        // the other four in slots 2 to 5, which the super call below casts to the matching binding
        // types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_setup_buttons"},
            new int[] {6},
            new int[] {de.meldalio.android.customercenter.R.layout.view_setup_buttons});
        sIncludes.setIncludes(1, 
            new String[] {"router_head_menu", "view_router_progress", "router_normal_layout", "view_speed_home_wifi_status"},
            new int[] {2, 3, 4, 5},
            new int[] {de.meldalio.android.customercenter.R.layout.router_head_menu, de.meldalio.android.customercenter.R.layout.view_router_progress,
                de.meldalio.android.customercenter.R.layout.router_normal_layout, de.meldalio.android.customercenter.R.layout.view_speed_home_wifi_status});
        // No plain views need slots of their own; every slot is a tagged layout or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;
    @NonNull
    private final android.widget.RelativeLayout boundView1;

    public FragmentSpeedHomeWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedHomeWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching cases 0 to 8 of onFieldChange.
        super(bindingComponent, root, 9
            , (de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) bindings[2]
            , (de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding) bindings[4]
            , (de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding) bindings[3]
            , (de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding) bindings[6]
            , (de.meldalio.android.customercenter.databinding.ViewSpeedHomeWifiStatusBinding) bindings[5]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags mapBindings used to locate the two layouts.
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.RelativeLayout) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the initial-bind bit 0x400 alone, replacing whatever was pending, which
                // is enough because every mask in executeBindings contains it; each child is then
                // invalidated so its own bindings are redone as well.
                mDirtyFlags = 0x400L;
        }
        routerHeadMenu.invalidateAll();
        viewRouterProgress.invalidateAll();
        routerNormalLayout.invalidateAll();
        viewSpeedHomeWifiStatus.invalidateAll();
        viewSetupButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in any included binding also counts, checked after this binding's own
        // flags; the first hit returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (routerHeadMenu.hasPendingBindings()) {
            return true;
        }
        if (viewRouterProgress.hasPendingBindings()) {
            return true;
        }
        if (routerNormalLayout.hasPendingBindings()) {
            return true;
        }
        if (viewSpeedHomeWifiStatus.hasPendingBindings()) {
            return true;
        }
        if (viewSetupButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id this class also passes to notifyPropertyChanged is taken; any other returns
        // false without changing anything.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.SpeedHomeWifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.SpeedHomeWifiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every mask of executeBindings, so a new view model, or null,
            // re-reads all four observables and is handed on to four children; with null, each
            // value falls back to null, false or the no-button margin.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings use the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        routerHeadMenu.setLifecycleOwner(lifecycleOwner);
        viewRouterProgress.setLifecycleOwner(lifecycleOwner);
        routerNormalLayout.setLifecycleOwner(lifecycleOwner);
        viewSpeedHomeWifiStatus.setLifecycleOwner(lifecycleOwner);
        viewSetupButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2, 6 and 7 are the view-model observables registered in executeBindings, and
        // slots 1, 3, 4, 5 and 8 are the included bindings; each handler below sets only its own
        // bit, and only when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRouterHeadMenu((de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeRouterNormalLayout((de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewSpeedHomeWifiStatus((de.meldalio.android.customercenter.databinding.ViewSpeedHomeWifiStatusBinding) object, fieldId);
            case 5 :
                return onChangeViewRouterProgress((de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding) object, fieldId);
            case 6 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelOKButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewSetupButtons((de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouterHeadMenu(de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding RouterHeadMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouterNormalLayout(de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding RouterNormalLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSpeedHomeWifiStatus(de.meldalio.android.customercenter.databinding.ViewSpeedHomeWifiStatusBinding ViewSpeedHomeWifiStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRouterProgress(de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding ViewRouterProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOKButton(androidx.databinding.ObservableField<java.lang.String> ViewModelOKButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSetupButtons(de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding ViewSetupButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a change arriving mid-pass sets new bits
            // for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.dslhilfe.SpeedHomeWifiViewModel viewModel = mViewModel;
        // These defaults are what the progress view and the margin receive when the view model or
        // an observable is null.
        java.lang.CharSequence viewModelDescriptionGet = null;
        boolean viewModelShowProgressGet = false;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescription = null;
        androidx.databinding.ObservableBoolean viewModelShowProgress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOKButton = null;
        boolean viewModelOKButtonJavaLangObjectNull = false;
        float viewModelOKButtonMarginBottom = 0.0F;

        // 0x6c5 covers bits 0, 2, 6 and 7 plus the viewModel and initial-bind bits, the inputs
        // read in this block. Example: showProgress alone changing sets 0x40, which passes here
        // and only in the 0x640 branch, so below only setShowLayout runs besides the children's
        // pending bindings.
        if ((dirtyFlags & 0x6c5L) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Ties slot 0 to the current title observable so its changes return through
                // onFieldChange with localFieldId 0; slots 2, 6 and 7 below work the same way,
                // even when the observable is null.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(2, viewModelDescription);
                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.showProgress;
                }
                updateRegistration(6, viewModelShowProgress);
                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewModel != null) {
                    // read viewModel.OKButton
                    viewModelOKButton = viewModel.OKButton;
                }
                updateRegistration(7, viewModelOKButton);
                // A missing OKButton field and a field holding null both count as no button; any
                // non-null text selects dimension bu7, otherwise bu0.
                viewModelOKButtonJavaLangObjectNull = (viewModelOKButton != null ? viewModelOKButton.get() : null) != null;
                if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModelOKButtonJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // larger bottom margin while an OK button text is set
                viewModelOKButtonMarginBottom = this.boundView1.getResources().getDimension(viewModelOKButtonJavaLangObjectNull ? R.dimen.bu7 : R.dimen.bu0);
            }
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // getDimension gives the margin in pixels as a float, which is applied to the inner
            // layout.
            de.meldalio.android.customercenter.view.CustomizedSetters.setMarginBottom(this.boundView1, viewModelOKButtonMarginBottom);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Only the viewModel and initial-bind bits reach this, so a change inside one
            // observable does not hand the view model to the children again.
            this.routerHeadMenu.setViewModel(viewModel);
            this.routerNormalLayout.setViewModel(viewModel);
            this.viewSetupButtons.setViewModel(viewModel);
            this.viewSpeedHomeWifiStatus.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The progress binding gets plain values rather than the view model, so it depends on
            // this binding to push each change.
            this.viewRouterProgress.setShowLayout(viewModelShowProgressGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.viewRouterProgress.setSubtitle(viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.viewRouterProgress.setTitle(viewModelTitleGet);
        }
        // Runs after the setters above, so values just handed to the children are applied in this
        // same pass; it runs on every pass, whatever the flags.
        executeBindingsOn(routerHeadMenu);
        executeBindingsOn(viewRouterProgress);
        executeBindingsOn(routerNormalLayout);
        executeBindingsOn(viewSpeedHomeWifiStatus);
        executeBindingsOn(viewSetupButtons);
    }
    // dirty flag; bits 0-8: observed fields and included bindings, bit 9: viewModel, bit 10: initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
