/*
 * Binds one view model to a layout whose root holds an included button bar and an inner layout
 * with four more includes: head menu, hint, progress view and normal layout. Setting the view
 * model, or a change in one of its observable fields, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose mask matches. Four included bindings receive the model itself, while the progress
 * view is fed title, description and the progress flag read from it. Invalidation, pending checks
 * and the lifecycle owner are forwarded to all five includes.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMagentaTvBoxBindingImpl extends FragmentMagentaTvBoxBinding  {

    /**
     * Says which layouts are included where: the root at index 0 hosts one include in binding slot
     * 6, and the inner layout at index 1 hosts four includes in slots 2 to 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: 0 is the root, 1 the inner layout, and 2 to 6 the included
        // bindings; mapBindings returns an array of this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_setup_buttons"},
            new int[] {6},
            new int[] {de.meldalio.android.customercenter.R.layout.view_setup_buttons});
        sIncludes.setIncludes(1, 
            new String[] {"router_head_menu", "router_hint_layout", "view_router_progress", "router_normal_layout"},
            new int[] {2, 3, 4, 5},
            new int[] {de.meldalio.android.customercenter.R.layout.router_head_menu,
                de.meldalio.android.customercenter.R.layout.router_hint_layout,
                de.meldalio.android.customercenter.R.layout.view_router_progress,
                de.meldalio.android.customercenter.R.layout.router_normal_layout});
        // Null because no view is mapped by id; every kept view comes from the slots above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * One bit per source: 0x1 hint layout, 0x2 title, 0x4 head menu, 0x8 description, 0x10 normal
     * layout, 0x20 progress view, 0x40 showProgress, 0x80 OKButton, 0x100 setup buttons, 0x200 the
     * view model itself, 0x400 full invalidation. It holds -1 until invalidateAll in the
     * constructor sets it to 0x400.
     */
    private long mDirtyFlags = -1L;

    public FragmentMagentaTvBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the seven slot objects that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMagentaTvBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of local observable fields, matching cases 0 to 8 in onFieldChange. The
        // casts read the slots by their sIncludes index, so the normal layout (slot 5) is passed
        // before the progress view (slot 4).
        super(bindingComponent, root, 9
            , (de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) bindings[2]
            , (de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) bindings[3]
            , (de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding) bindings[5]
            , (de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding) bindings[4]
            , (de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag after mapping removes the marker that mapBindings used to find this
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass so that every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x400 is part of every mask tested in
                // executeBindings, so it alone makes every value be recomputed, and any single
                // bits still pending add nothing.
                mDirtyFlags = 0x400L;
        }
        // The includes are invalidated too, since their own flags decide what they redraw when
        // executeBindingsOn runs at the end of executeBindings.
        routerHeadMenu.invalidateAll();
        routerHintLayout.invalidateAll();
        viewRouterProgress.invalidateAll();
        routerNormalLayout.invalidateAll();
        viewSetupButtons.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or any of the five includes still has unapplied changes; the own
     * flags are read under the lock and the includes are asked afterwards without it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (routerHeadMenu.hasPendingBindings()) {
            return true;
        }
        if (routerHintLayout.hasPendingBindings()) {
            return true;
        }
        if (viewRouterProgress.hasPendingBindings()) {
            return true;
        }
        if (routerNormalLayout.hasPendingBindings()) {
            return true;
        }
        if (viewSetupButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable set to setViewModel when the id is 30, the same id setViewModel
     * announces through notifyPropertyChanged. Any other id returns false and changes nothing, and
     * a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.MagentaTvBoxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is part of every mask that reads from the model or hands it on, so a new model
     * refreshes everything except the included bindings' own state. Null is accepted: the reads
     * then yield null text, false for progress and the bu0 margin, and the includes receive null.
     */
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.MagentaTvBoxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * The owner is pushed to all five includes so that the observables they bind follow the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        routerHeadMenu.setLifecycleOwner(lifecycleOwner);
        routerHintLayout.setLifecycleOwner(lifecycleOwner);
        viewRouterProgress.setLifecycleOwner(lifecycleOwner);
        routerNormalLayout.setLifecycleOwner(lifecycleOwner);
        viewSetupButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot the observable was registered under, and each handler marks its own
     * bit. Ids 1, 3, 6 and 7 are the title, description, showProgress and OKButton fields that
     * executeBindings registers.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRouterHintLayout((de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRouterHeadMenu((de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeRouterNormalLayout((de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding) object, fieldId);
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
    /**
     * Each handler below reacts only to BR._all, a change of the whole object, and returns true so
     * that a rebind is requested; any other field id returns false and sets no bit. The bits for
     * the includes (0x1, 0x4, 0x10, 0x20, 0x100) appear in no mask in executeBindings; they keep
     * hasPendingBindings true until the next pass, in which the includes update themselves through
     * executeBindingsOn.
     */
    private boolean onChangeRouterHintLayout(de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding RouterHintLayout, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouterHeadMenu(de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding RouterHeadMenu, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouterNormalLayout(de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding RouterNormalLayout, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRouterProgress(de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding ViewRouterProgress, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOKButton(androidx.databinding.ObservableField<java.lang.String> ViewModelOKButton, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewSetupButtons(de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding ViewSetupButtons, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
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
        // The bits are taken and cleared in one locked step, so a change that arrives while the
        // views are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float bottomMargin = 0f;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescription = null;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.MagentaTvBoxViewModel viewModel = mViewModel;
        float okButtonDimension = 0f;
        boolean viewModelOKButtonNotNull = false;
        androidx.databinding.ObservableBoolean viewModelShowProgress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOKButton = null;
        java.lang.CharSequence viewModelDescriptionGet = null;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelOKButtonGet = null;
        boolean viewModelShowProgressGet = false;

        // 0x6ca is the union of the four read masks below: 0x602 title, 0x608 description, 0x640
        // showProgress and 0x680 OKButton. Each of them includes 0x200 and 0x400, so a new model
        // or a full invalidation rereads everything. Example: if only the title changed,
        // dirtyFlags is 0x2 and only the title block runs.
        if ((dirtyFlags & 0x6caL) != 0) {



                if ((dirtyFlags & 0x602L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.title;
                        }
                        // Registers the current field under local id 1 so its later changes reach
                        // onChangeViewModelTitle; when there is no model, the null argument leaves
                        // nothing observed at that id.
                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.description;
                        }
                        updateRegistration(3, viewModelDescription);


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


                        if (viewModelOKButton != null) {
                            // read viewModel.OKButton.get()
                            viewModelOKButtonGet = viewModelOKButton.get();
                        }


                        // read viewModel.OKButton.get() != null
                        viewModelOKButtonNotNull = (viewModelOKButtonGet) != (null);
                    // Bits 0x1000 and 0x800 record in the local copy which margin branch was
                    // taken; they are never written back to mDirtyFlags.
                    if((dirtyFlags & 0x680L) != 0) {
                        if(viewModelOKButtonNotNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.OKButton.get() != null ? @dimen/bu7 : @dimen/bu0
                        okButtonDimension = (viewModelOKButtonNotNull) ? (((float) mboundView1.getResources().getDimension(de.meldalio.android.customercenter.R.dimen.bu7))) : (((float) mboundView1.getResources().getDimension(de.meldalio.android.customercenter.R.dimen.bu0)));
                }
        }
        // okButtonDimension was chosen just above: when OKButton holds any non-null text the
        // margin is dimen bu7, and when it is null or no model is bound it is bu0.
        if ((dirtyFlags & 0x680L) != 0) {

                // read viewModel.OKButton.get() != null ? @dimen/bu7 : @dimen/bu0
                bottomMargin = okButtonDimension;
        }

        if ((dirtyFlags & 0x680L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setMarginBottom(this.mboundView1, bottomMargin);
        }
        // The model is handed on only when it was replaced or everything was invalidated (0x600);
        // a change to a single field does not resend it.
        if ((dirtyFlags & 0x600L) != 0) {

            this.routerHeadMenu.setViewModel(viewModel);
            this.routerHintLayout.setViewModel(viewModel);
            this.routerNormalLayout.setViewModel(viewModel);
            this.viewSetupButtons.setViewModel(viewModel);
        }
        // The progress view gets plain values rather than the model: the progress flag, the
        // description as subtitle, and the title, each only when its own bit or 0x600 is set.
        if ((dirtyFlags & 0x640L) != 0) {

            this.viewRouterProgress.setShowLayout(viewModelShowProgressGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.viewRouterProgress.setSubtitle(viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.viewRouterProgress.setTitle(viewModelTitleGet);
        }
        // Runs each include's pending bindings in this same pass, so that parent and included
        // views are updated together.
        executeBindingsOn(routerHeadMenu);
        executeBindingsOn(routerHintLayout);
        executeBindingsOn(viewRouterProgress);
        executeBindingsOn(routerNormalLayout);
        executeBindingsOn(viewSetupButtons);
    }
}
