/*
 * Binds the router home-network fragment layout to a RouterHomenetworkViewModel. The constructor
 * fills six binding slots from the inflated view tree: the root LinearLayout, a RelativeLayout and
 * four included child bindings. setViewModel and the observable callbacks in onFieldChange only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock, re-reads only the view-model fields whose bits are set, pushes them
 * into the progress include, and then flushes each child binding. Lifecycle owner, invalidation
 * and pending-state checks are forwarded to all four children.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class FragmentRouterHomenetworkBindingImpl extends FragmentRouterHomenetworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots in total. View slot 0 (the root) holds the head-menu include in slot
        // 2. View slot 1 holds the normal, hint and progress includes in slots 3, 4 and 5. These
        // indices must agree with the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"router_head_menu"},
            new int[] {2},
            new int[] {R.layout.router_head_menu});
        sIncludes.setIncludes(1, 
            new String[] {"router_normal_layout", "router_hint_layout", "view_router_progress"},
            new int[] {3, 4, 5},
            new int[] {R.layout.router_normal_layout,
                R.layout.router_hint_layout,
                R.layout.view_router_progress});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * The progress include is held here because the base constructor receives only the head-menu,
     * hint and normal-layout bindings.
     */
    @Nullable
    private final de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding mboundView11;

    public FragmentRouterHomenetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a six-element array laid out as sIncludes
        // describes; the private constructor then unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRouterHomenetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4 and 3 go to the base class in head-menu, hint, normal-layout order. If a slot
        // does not match its cast, construction fails with ClassCastException.
        super(bindingComponent, root, 6
            , (de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) bindings[2]
            , (de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) bindings[4]
            , (de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding) bindings[5];
        // Registers the progress include as a child of this binding, like the other includes.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Starts with full invalidation so the first executeBindings pass reads every view-model
        // field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 instead of OR-ing is enough, because bit 0x80 lies inside every
                // mask tested in executeBindings (0xf2, 0xc2, 0xd0, 0xe0, 0xc0), so every branch
                // runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        routerHeadMenu.invalidateAll();
        routerNormalLayout.invalidateAll();
        routerHintLayout.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then each include in turn, and returns true
            // at the first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (routerHeadMenu.hasPendingBindings()) {
            return true;
        }
        if (routerNormalLayout.hasPendingBindings()) {
            return true;
        }
        if (routerHintLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the same id passed to notifyPropertyChanged in setViewModel. Any other id returns
        // false, telling the caller this layout has no such variable. A value of the wrong type
        // fails with ClassCastException.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterHomenetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterHomenetworkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in the 0xc2, 0xd0, 0xe0 and 0xc0 masks, so a new view model re-reads
            // description, progress and title and is handed again to the three includes.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that the viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner, so observation in the children follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        routerHeadMenu.setLifecycleOwner(lifecycleOwner);
        routerNormalLayout.setLifecycleOwner(lifecycleOwner);
        routerHintLayout.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the registration slot. Slots 1, 4 and 5 are the description,
        // showProgress and title observables registered in executeBindings; cases 0, 2 and 3
        // handle the includes.
        switch (localFieldId) {
            case 0 :
                return onChangeRouterHeadMenu((de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeRouterNormalLayout((de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding) object, fieldId);
            case 3 :
                return onChangeRouterHintLayout((de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRouterHeadMenu(de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding RouterHeadMenu, int fieldId) {
        // Only a whole-object change (BR._all) marks flag 0x1; any other property id returns
        // false. None of 0x1, 0x4 or 0x8 appears in the masks of executeBindings, so those bits
        // only keep hasPendingBindings true until the next pass clears them.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            // Flag 0x2 falls under the 0xc2 mask only, so the next pass re-reads just the
            // description and calls setSubtitle.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouterNormalLayout(de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding RouterNormalLayout, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouterHintLayout(de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding RouterHintLayout, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            // Flag 0x10 is tested only by the 0xd0 mask, so the next pass updates setShowLayout
            // alone.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            // Flag 0x20 falls under 0xe0 only, so the next pass re-reads and sets just the title.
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
        // Snapshot and clear happen together under the lock, so a change arriving during this pass
        // sets fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null: no observable is
        // registered, progress is false, and title and description are null.
        androidx.databinding.ObservableBoolean viewModelShowProgress = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelShowProgressGet = false;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterHomenetworkViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelDescriptionGet = null;
        java.lang.String viewModelTitleGet = null;

        // 0xf2 is the union of the three read masks below (0xc2 | 0xd0 | 0xe0). Example: if only
        // showProgress changed, dirtyFlags is 0x10. That passes this test and 0xd0 but fails 0xc2
        // and 0xe0, so only the progress value is read and set.
        if ((dirtyFlags & 0xf2L) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel != null ? viewModel.description : null
                    viewModelDescription = ((viewModel != null) ? viewModel.description : null);
                    // updateRegistration points listener slot 1 at the current description
                    // observable, or drops it when null, so a replaced view model's field stops
                    // reaching this binding.
                    updateRegistration(1, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read viewModel != null ? viewModel.showProgress : null
                    viewModelShowProgress = ((viewModel != null) ? viewModel.showProgress : null);
                    updateRegistration(4, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.get()
                        viewModelShowProgressGet = viewModelShowProgress.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read viewModel != null ? viewModel.title : null
                    viewModelTitle = ((viewModel != null) ? viewModel.title : null);
                    updateRegistration(5, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView11.setShowLayout(viewModelShowProgressGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView11.setSubtitle(viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView11.setTitle(viewModelTitleGet);
        }
        // 0xc0 covers only a new view model (0x40) or full invalidation (0x80). Changes to single
        // fields do not pass the view model to the includes again.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.routerHeadMenu.setViewModel(viewModel);
            this.routerHintLayout.setViewModel(viewModel);
            this.routerNormalLayout.setViewModel(viewModel);
        }
        // Each include runs its pending bindings on every pass, whatever the flags here say, so
        // its own changes flush together with this layout.
        executeBindingsOn(routerHeadMenu);
        executeBindingsOn(routerNormalLayout);
        executeBindingsOn(routerHintLayout);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routerHeadMenu
        flag 1 (0x2L): viewModel.description
        flag 2 (0x4L): routerNormalLayout
        flag 3 (0x8L): routerHintLayout
        flag 4 (0x10L): viewModel.showProgress
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
