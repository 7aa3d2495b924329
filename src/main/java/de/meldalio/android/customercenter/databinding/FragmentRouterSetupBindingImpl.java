/*
 * Binds the router setup screen layout to a RouterSetupViewModel and hands that view model on to
 * six included child bindings. Each change is one bit in a single long dirty mask. setViewModel
 * and the onChange handlers set bits, and invalidateAll sets bit 12. executeBindings takes a
 * snapshot of the mask and clears it under the lock, then re-reads only the observables whose bits
 * are set, moves their listener registrations and pushes the values into the views. The ImageView
 * at index 2 gets a click callback that calls the view model's onMagicButtonClicked. Child
 * bindings are invalidated, given the lifecycle owner and executed together with this binding.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

/**
 * Implements the callback Listener interface so that mCallback21 can route ImageView clicks back
 * into _internalCallbackOnClick.
 */
public class FragmentRouterSetupBindingImpl extends FragmentRouterSetupBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the Object[9] that mapBindings fills. Slots 0 to 2 are the two
        // RelativeLayouts and the ImageView, and slots 3 to 8 are the child bindings of the
        // included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The root at index 0 includes one layout, whose binding lands in slot 8. The
        // RelativeLayout at index 1 includes five layouts, whose bindings fill slots 3 to 7 in the
        // order of the name array.
        sIncludes.setIncludes(0, 
            new String[] {"view_setup_buttons"},
            new int[] {8},
            new int[] {de.meldalio.android.customercenter.R.layout.view_setup_buttons});
        sIncludes.setIncludes(1, 
            new String[] {"router_head_menu", "router_hint_layout", "view_router_progress", "view_router_setup_status", "router_normal_layout"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {de.meldalio.android.customercenter.R.layout.router_head_menu, de.meldalio.android.customercenter.R.layout.router_hint_layout,
                de.meldalio.android.customercenter.R.layout.view_router_progress, de.meldalio.android.customercenter.R.layout.view_router_setup_status,
                de.meldalio.android.customercenter.R.layout.router_normal_layout});
        // Null means no view is looked up by id; every view this class keeps is reached through
        // its binding index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public FragmentRouterSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must equal the size given to sIncludes, or the casts in the private
        // constructor index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRouterSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of listener slots, matching localFieldId 0 to 10 in onFieldChange. The
        // child bindings are passed in the parent's parameter order, not in slot order, so
        // bindings[7] comes third.
        super(bindingComponent, root, 11
            , (de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) bindings[3]
            , (de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) bindings[4]
            , (de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding) bindings[7]
            , (de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding) bindings[5]
            , (de.meldalio.android.customercenter.databinding.ViewRouterSetupStatusBinding) bindings[6]
            , (de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the placeholder tag the layout used to mark this view for binding, now that the
        // view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Associates this binding with the root view so the root can be mapped back to it later.
        setRootTag(root);
        // listeners
        mCallback21 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Starts with bit 12 set, so the first executeBindings runs every block, including the
        // one-time click listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because every mask tested in executeBindings
                // includes 0x1000, so this single bit forces a full rebind.
                mDirtyFlags = 0x1000L;
        }
        routerHeadMenu.invalidateAll();
        routerHintLayout.invalidateAll();
        viewRouterProgress.invalidateAll();
        viewRouterSetupStatus.invalidateAll();
        routerNormalLayout.invalidateAll();
        viewSetupButtons.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit in the mask counts as pending; otherwise each child binding is asked in
            // turn, and the first true result ends the check.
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
        if (viewRouterSetupStatus.hasPendingBindings()) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException in the cast.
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
            // Bit 11 marks the view model reference as replaced. Every observable block and the
            // child setViewModel block test it, so all of them re-read from the new object.
            mDirtyFlags |= 0x800L;
        }
        // Uses the same id 30 that setVariable accepts, so observers of this binding see the view
        // model change.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives every included binding the same owner as this one, so they observe for the same
        // lifecycle.
        routerHeadMenu.setLifecycleOwner(lifecycleOwner);
        routerHintLayout.setLifecycleOwner(lifecycleOwner);
        viewRouterProgress.setLifecycleOwner(lifecycleOwner);
        viewRouterSetupStatus.setLifecycleOwner(lifecycleOwner);
        routerNormalLayout.setLifecycleOwner(lifecycleOwner);
        viewSetupButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateRegistration. Slots 1, 2, 5, 7 and 9 are
        // view model observables registered in executeBindings, and the other slots are the child
        // bindings. A true result tells the base class that the change needs a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewRouterSetupStatus((de.meldalio.android.customercenter.databinding.ViewRouterSetupStatusBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowMagicButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRouterHeadMenu((de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) object, fieldId);
            case 4 :
                return onChangeRouterNormalLayout((de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeRouterHintLayout((de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) object, fieldId);
            case 7 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewRouterProgress((de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding) object, fieldId);
            case 9 :
                return onChangeViewModelOKButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewSetupButtons((de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewRouterSetupStatus(de.meldalio.android.customercenter.databinding.ViewRouterSetupStatusBinding ViewRouterSetupStatus, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets the bit; any other property id is
        // ignored. No block in executeBindings tests bit 0x1, so its effect is a pending rebind,
        // which ends in executeBindingsOn for the children.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Bit 0x2 feeds the title block, mask 0x1802, which ends in viewRouterProgress.setTitle.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Bit 0x4 feeds the ImageView visibility block, mask 0x1804.
     */
    private boolean onChangeViewModelShowMagicButton(androidx.databinding.ObservableBoolean ViewModelShowMagicButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    /**
     * Bit 0x8 is the head menu child, which is rebound through executeBindingsOn.
     */
    private boolean onChangeRouterHeadMenu(de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding RouterHeadMenu, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Bit 0x10 is the normal layout child.
     */
    private boolean onChangeRouterNormalLayout(de.meldalio.android.customercenter.databinding.RouterNormalLayoutBinding RouterNormalLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    /**
     * Bit 0x20 drives viewRouterProgress.setShowLayout through mask 0x1820.
     */
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    /**
     * Bit 0x40 is the hint layout child.
     */
    private boolean onChangeRouterHintLayout(de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding RouterHintLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    /**
     * Bit 0x80 drives the progress subtitle through mask 0x1880.
     */
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescription, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    /**
     * Bit 0x100 is the progress child.
     */
    private boolean onChangeViewRouterProgress(de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding ViewRouterProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    /**
     * Bit 0x200 triggers the OKButton null check, which picks the bottom margins of both bound
     * layouts.
     */
    private boolean onChangeViewModelOKButton(androidx.databinding.ObservableField<java.lang.String> ViewModelOKButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    /**
     * Bit 0x400 is the setup buttons child.
     */
    private boolean onChangeViewSetupButtons(de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding ViewSetupButtons, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the mask under the lock, so a change that arrives
            // during the rest of this pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelShowMagicButton = null;
        java.lang.CharSequence viewModelDescription = null;
        boolean viewModelShowProgress = false;
        // Holds the bottom margin for mboundView1. It stays 0 unless the OKButton block runs, and
        // it is only applied under that same condition.
        float viewModelOKButtonViewMboundView1AndroidxDimenBu7viewModelOKButtonViewMboundView1AndroidxDimenBu0 = 0;
        boolean viewModelShowMagicButtonJavaLangObjectNull = false;
        // A local copy, so every read in this pass uses one view model reference even if
        // setViewModel runs meanwhile.
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSetupViewModel viewModel = mViewModel;
        boolean viewModelOKButtonJavaLangObjectNull = false;
        float viewModelOKButtonViewMboundView2AndroidxDimenBu8viewModelOKButtonViewMboundView2AndroidxDimenBu1 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelOKButtonJavaLangObjectNull_1 = null;
        java.lang.String viewModelOKButtonGetJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescriptionJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleJavaLangObjectNull = null;
        androidx.databinding.ObservableBoolean viewModelShowProgressJavaLangObjectNull_1 = null;

        // 0x1aa6 is the union of the observable bits 0x2, 0x4, 0x20, 0x80 and 0x200 with 0x800 and
        // 0x1000. If none of these is set, no view model value is read.
        if ((dirtyFlags & 0x1aa6L) != 0) {


            // Each sub-mask is the observable's own bit plus 0x800 and 0x1000. For example, after
            // setViewModel the mask is 0x800, and 0x800 & 0x1802 is nonzero, so the title is read
            // again.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleJavaLangObjectNull = viewModel.title;
                    }
                    // Moves listener slot 1 onto the current title field, or drops it when the
                    // field is null, so later title changes arrive as onFieldChange case 1.
                    updateRegistration(1, viewModelTitleJavaLangObjectNull);


                    // With no view model or no field, viewModelTitle stays null and the title is
                    // set to null.
                    if (viewModelTitleJavaLangObjectNull != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitleJavaLangObjectNull.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showMagicButton
                        viewModelShowMagicButton = viewModel.showMagicButton;
                    }
                    // Slot 2 follows showMagicButton; a null field leaves the visibility flag
                    // false.
                    updateRegistration(2, viewModelShowMagicButton);


                    if (viewModelShowMagicButton != null) {
                        // read viewModel.showMagicButton.get()
                        viewModelShowMagicButtonJavaLangObjectNull = viewModelShowMagicButton.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgressJavaLangObjectNull_1 = viewModel.showProgress;
                    }
                    // Slot 5 follows showProgress; a null field leaves viewModelShowProgress
                    // false, so the progress layout is hidden.
                    updateRegistration(5, viewModelShowProgressJavaLangObjectNull_1);


                    if (viewModelShowProgressJavaLangObjectNull_1 != null) {
                        // read viewModel.showProgress.get()
                        viewModelShowProgress = viewModelShowProgressJavaLangObjectNull_1.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescriptionJavaLangObjectNull = viewModel.description;
                    }
                    // Slot 7 follows description; a null field leaves the subtitle null.
                    updateRegistration(7, viewModelDescriptionJavaLangObjectNull);


                    if (viewModelDescriptionJavaLangObjectNull != null) {
                        // read viewModel.description.get()
                        viewModelDescription = viewModelDescriptionJavaLangObjectNull.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.OKButton
                        viewModelOKButtonJavaLangObjectNull_1 = viewModel.OKButton;
                    }
                    // Slot 9 follows OKButton. Only whether its value is null matters below, not
                    // the text itself.
                    updateRegistration(9, viewModelOKButtonJavaLangObjectNull_1);


                    if (viewModelOKButtonJavaLangObjectNull_1 != null) {
                        // read viewModel.OKButton.get()
                        viewModelOKButtonGetJavaLangObjectNull = viewModelOKButtonJavaLangObjectNull_1.get();
                    }


                    // read viewModel.OKButton.get() != null
                    viewModelOKButtonJavaLangObjectNull = (viewModelOKButtonGetJavaLangObjectNull) != (null);
                // Records the chosen branch in the local mask as flags 13 to 16; mDirtyFlags is
                // not touched.
                if((dirtyFlags & 0x1a00L) != 0) {
                    // Any non-null text, including an empty string, takes the first branch. For
                    // example, a view model whose OKButton holds a value selects bu8 and bu7,
                    // while a null field or a missing view model selects bu1 and bu0.
                    if(viewModelOKButtonJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read viewModel.OKButton.get() != null ? @dimen/bu8 : @dimen/bu1
                viewModelOKButtonViewMboundView2AndroidxDimenBu8viewModelOKButtonViewMboundView2AndroidxDimenBu1 = ((viewModelOKButtonJavaLangObjectNull) ? (mboundView2.getResources().getDimension(R.dimen.bu8)) : (mboundView2.getResources().getDimension(R.dimen.bu1)));
                // read viewModel.OKButton.get() != null ? @dimen/bu7 : @dimen/bu0
                viewModelOKButtonViewMboundView1AndroidxDimenBu7viewModelOKButtonViewMboundView1AndroidxDimenBu0 = ((viewModelOKButtonJavaLangObjectNull) ? (mboundView1.getResources().getDimension(R.dimen.bu7)) : (mboundView1.getResources().getDimension(R.dimen.bu0)));
            }
        }


        // The margins are written only when they were just computed, under the same 0x1a00
        // condition, so the default 0 values are never applied.
        if ((dirtyFlags & 0x1a00L) != 0) {

                de.meldalio.android.customercenter.view.CustomizedSetters.setMarginBottom(this.mboundView1, viewModelOKButtonViewMboundView1AndroidxDimenBu7viewModelOKButtonViewMboundView1AndroidxDimenBu0);
                de.meldalio.android.customercenter.view.CustomizedSetters.setMarginBottom(this.mboundView2, viewModelOKButtonViewMboundView2AndroidxDimenBu8viewModelOKButtonViewMboundView2AndroidxDimenBu1);
        }
        // mCallback21 never changes, so it is attached only on a full invalidation, bit 12.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView2.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // A missing view model or field passes false here.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView2, viewModelShowMagicButtonJavaLangObjectNull);
        }
        // Children receive the view model only when the reference changed or on a full
        // invalidation. They get it before the executeBindingsOn calls below, so they bind to it
        // in this same pass.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.routerHeadMenu.setViewModel(viewModel);
            this.routerHintLayout.setViewModel(viewModel);
            this.routerNormalLayout.setViewModel(viewModel);
            this.viewRouterSetupStatus.setViewModel(viewModel);
            this.viewSetupButtons.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // The progress child gets values read from this view model instead of its own
            // setViewModel.
            this.viewRouterProgress.setShowLayout(viewModelShowProgress);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.viewRouterProgress.setSubtitle(viewModelDescription);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.viewRouterProgress.setTitle(viewModelTitle);
        }
        // Runs each child's pending bindings after this binding has pushed its values, so the
        // children pick up the new view model in the same pass.
        executeBindingsOn(routerHeadMenu);
        executeBindingsOn(routerHintLayout);
        executeBindingsOn(viewRouterProgress);
        executeBindingsOn(viewRouterSetupStatus);
        executeBindingsOn(routerNormalLayout);
        executeBindingsOn(viewSetupButtons);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSetupViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked; mCallback21, with id 1, is the only callback. A click with no
        // view model attached is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // The only action the ImageView triggers; it runs on the view model currently held,
            // not on the one seen at bind time.
            viewModel.onMagicButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewRouterSetupStatus
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.showMagicButton
        flag 3 (0x8L): routerHeadMenu
        flag 4 (0x10L): routerNormalLayout
        flag 5 (0x20L): viewModel.showProgress
        flag 6 (0x40L): routerHintLayout
        flag 7 (0x80L): viewModel.description
        flag 8 (0x100L): viewRouterProgress
        flag 9 (0x200L): viewModel.OKButton
        flag 10 (0x400L): viewSetupButtons
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
        flags 13, 15 (0x2000L, 0x8000L): viewModel.OKButton.get() == null
        flags 14, 16 (0x4000L, 0x10000L): viewModel.OKButton.get() != null
    flag mapping end*/
}
