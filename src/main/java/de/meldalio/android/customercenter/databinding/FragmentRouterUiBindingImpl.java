/*
 * Binds a router screen layout to a RouterUIViewModel. It finds the views and four included
 * layouts, watches the view model's observable fields, and pushes their values into text, an
 * image, visibility and a bottom margin. Each observable change, or a new view model, sets a bit
 * in mDirtyFlags under the instance lock. executeBindings later snapshots and clears those bits,
 * re-reads only the affected fields and updates only the matching views. The included bindings
 * share the lifecycle owner and are executed after the parent's own pass, so they run with the
 * values the parent has just pushed into them.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class FragmentRouterUiBindingImpl extends FragmentRouterUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table for mapBindings, with 10 binding slots in total. The root view (slot 0) holds
        // one include, bound into slot 9. The inner layout at slot 1 holds three includes, bound
        // into slots 6, 7 and 8 in the order of the name arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_setup_buttons"},
            new int[] {9},
            new int[] {de.meldalio.android.customercenter.R.layout.view_setup_buttons});
        sIncludes.setIncludes(1, 
            new String[] {"router_head_menu", "router_hint_layout", "view_router_progress"},
            new int[] {6, 7, 8},
            new int[] {de.meldalio.android.customercenter.R.layout.router_head_menu,
                de.meldalio.android.customercenter.R.layout.router_hint_layout,
                de.meldalio.android.customercenter.R.layout.view_router_progress});
        // No id table is supplied, so no view is looked up by id here.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding of the include in slot 9 under the root view. Whenever the model is replaced or
     * everything is invalidated, it is handed the view model, and it is executed after this
     * binding's own pass.
     */
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding mboundView01;
    /**
     * Inner container in slot 1. Its bottom margin depends on whether the view model's OK button
     * text is null.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Progress include in slot 8. It receives the title, description and showProgress values
     * rather than the view model itself.
     */
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding mboundView11;

    /**
     * mapBindings walks the root view once and fills a 10-element array with views and include
     * bindings, placed at the slot positions from sIncludes. The private constructor then unpacks
     * that array by index.
     */
    public FragmentRouterUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRouterUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local observable count of 8, matching ids 0 to 7 in onFieldChange. Slots 7, 5,
        // 6, 4, 3 and 2 go to the superclass, which exposes them as the named fields used below.
        super(bindingComponent, root, 8
            , (de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each captured view has its layout tag cleared. The root instead gets this binding stored
        // as its tag through setRootTag, which is how DataBindingUtil can find the binding from
        // the view again.
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding) bindings[9];
        // Only slots 8 and 9 are registered as contained bindings here. Slots 6 and 7 were handed
        // to the superclass constructor.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding) bindings[8];
        setContainedBinding(this.mboundView11);
        this.routerUpdateDescription.setTag(null);
        this.routerUpdateImageView.setTag(null);
        this.routerUpdateInfo.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view. This replaces
        // the all-ones initial value of mDirtyFlags with the single 0x200 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x200 alone forces a full pass because every view mask in executeBindings contains
        // 0x300. Included bindings are invalidated separately, and requestRebind schedules the
        // pass rather than running it here.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        routerUpdateHeadMenu.invalidateAll();
        routerHintLayout.invalidateAll();
        mboundView11.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock first, then each included binding in turn, so
        // a pending change in any nested layout also counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (routerUpdateHeadMenu.hasPendingBindings()) {
            return true;
        }
        if (routerHintLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 30, the one variable this layout declares. Any other id leaves
        // the binding untouched and reports false.
        boolean variableSet = true;
        // 30 is the id of the viewModel variable
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUIViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting bit 0x100 makes the next pass re-read every model field and move its observable
     * registrations to the new model's fields. A null model is accepted: every read then falls
     * back to null, 0 or false, and the registrations are given null.
     */
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUIViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is forwarded to all four included bindings, so the nested layouts observe
        // with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        routerUpdateHeadMenu.setLifecycleOwner(lifecycleOwner);
        routerHintLayout.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration in executeBindings: 0 title, 1
        // showHintLayout, 2 showProgress, 5 image, 6 description and 7 OKButton. Slots 3 and 4 map
        // to the two included bindings. Each handler sets one dirty bit and returns true to
        // request a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowHintLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRouterUpdateHeadMenu((de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) object, fieldId);
            case 4 :
                return onChangeRouterHintLayout((de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewModelImage((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelOKButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1; any other field id returns false
        // and requests no rebind. The handlers below repeat this pattern, each with its own bit
        // from the flag map at the end of the class.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHintLayout(androidx.databinding.ObservableBoolean ViewModelShowHintLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouterUpdateHeadMenu(de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding RouterUpdateHeadMenu, int fieldId) {
        // Bits 0x8 and 0x10, used for the included bindings, belong to no view mask in
        // executeBindings. They therefore lead only to the nested executeBindingsOn calls at its
        // end.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouterHintLayout(de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding RouterHintLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableInt ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelDescription, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means a change that arrives during this pass
        // sets fresh bits, which a later pass handles instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        int viewModelImage = 0;
        boolean viewModelImageInt0 = false;
        androidx.databinding.ObservableBoolean viewModelShowHintLayout = null;
        androidx.databinding.ObservableBoolean viewModelShowProgress = null;
        boolean viewModelShowHintLayoutGetFalse = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleJavaLangObjectNull = null;
        androidx.databinding.ObservableInt viewModelImageJavaLangObjectNull = null;
        boolean booleanViewModelShowProgressGet = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescription = null;
        java.lang.CharSequence viewModelDescriptionGet = null;
        boolean booleanViewModelDescriptionGetBooleanGet = false;
        // The defaults below are what the views receive when the model or one of its observables
        // is null: null text, image 0 and false for the booleans, some of which are then negated.
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUIViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelOKButton = null;
        float bottomMargin = 0;
        java.lang.String viewModelOKButtonGet = null;
        boolean viewModelOKButtonGetNull = false;

        // 0x3e7 is the union of all view masks: every field bit except the include bits 0x8 and
        // 0x10, plus 0x100 and 0x200. Each inner block has the same shape: read the observable,
        // re-register it under its slot so later changes reach onFieldChange, then read its value.
        if ((dirtyFlags & 0x3e7L) != 0) {


            // Example: a title change sets only 0x1, and 0x1 & 0x301 is non-zero, so this block
            // runs. Blocks whose masks lack 0x1 skip their reads and leave their locals at the
            // defaults, which is harmless because their views are skipped too.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleJavaLangObjectNull = viewModel.title;
                    }
                    // Registering the current observable moves the listener onto it. With a null
                    // model, null is passed, which drops the previous listener.
                    updateRegistration(0, viewModelTitleJavaLangObjectNull);


                    if (viewModelTitleJavaLangObjectNull != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitleJavaLangObjectNull.get();
                    }
            }
            // The scroll view's visibility is the negation of showHintLayout, so it receives false
            // while the hint is shown. With a null model or observable, the default false becomes
            // true.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHintLayout
                        viewModelShowHintLayout = viewModel.showHintLayout;
                    }
                    updateRegistration(1, viewModelShowHintLayout);


                    if (viewModelShowHintLayout != null) {
                        // read viewModel.showHintLayout.get()
                        viewModelShowHintLayoutGetFalse = viewModelShowHintLayout.get();
                    }


                    // read !viewModel.showHintLayout.get()
                    viewModelShowHintLayoutGetFalse = !viewModelShowHintLayoutGetFalse;
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.showProgress;
                    }
                    updateRegistration(2, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.get()
                        booleanViewModelShowProgressGet = viewModelShowProgress.get();
                    }
            }
            // Image resource 0 means no image: the view gets 0 as its source and false for
            // visibility. Any non-zero value passes true.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImageJavaLangObjectNull = viewModel.image;
                    }
                    updateRegistration(5, viewModelImageJavaLangObjectNull);


                    if (viewModelImageJavaLangObjectNull != null) {
                        // read viewModel.image.get()
                        viewModelImage = viewModelImageJavaLangObjectNull.get();
                    }


                    // read viewModel.image.get() != 0
                    viewModelImageInt0 = (viewModelImage) != (0);
            }
            // TextUtils.isEmpty treats null and "" alike, so the description's visibility flag is
            // true only for text of at least one character.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(6, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }


                    // read TextUtils.isEmpty(viewModel.description.get())
                    booleanViewModelDescriptionGetBooleanGet = android.text.TextUtils.isEmpty(viewModelDescriptionGet);
                    // read !TextUtils.isEmpty(viewModel.description.get())
                    booleanViewModelDescriptionGetBooleanGet = !booleanViewModelDescriptionGetBooleanGet;
            }
            // Only whether the OK button text is null matters, not its content. An empty string
            // still selects R.dimen.bu7, while null selects R.dimen.bu0. Both resolve through
            // getDimension to a float in pixels.
            if ((dirtyFlags & 0x380L) != 0) {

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
                    viewModelOKButtonGetNull = (viewModelOKButtonGet) != (null);
                // Bits 0x800 and 0x400 are set only on the local snapshot. They match the flag map
                // entries for a non-null and a null OK button text.
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelOKButtonGetNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModelOKButtonGetNull ? R.dimen.bu7 : R.dimen.bu0
                    bottomMargin = viewModelOKButtonGetNull ? mboundView1.getResources().getDimension(R.dimen.bu7) : mboundView1.getResources().getDimension(R.dimen.bu0);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {

            // The title goes both to the progress include and to the info text view.
            this.mboundView11.setTitle(viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routerUpdateInfo, viewModelTitle);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Only a new model or a full invalidation hands the model to the three model-backed
            // includes; changes to individual fields skip this block.
            this.mboundView01.setViewModel(viewModel);
            this.routerHintLayout.setViewModel(viewModel);
            this.routerUpdateHeadMenu.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            de.meldalio.android.customercenter.view.Adapters.imageSource(this.routerUpdateImageView, viewModelImage);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.routerUpdateImageView, viewModelImageInt0);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.scrollView, viewModelShowHintLayoutGetFalse);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The progress include receives showProgress directly, which is false when the model
            // or the observable is null.
            this.mboundView11.setShowLayout(booleanViewModelShowProgressGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The same description feeds the progress include's subtitle and the description view.
            // The view's visibility uses the non-empty check computed above.
            this.mboundView11.setSubtitle(viewModelDescriptionGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routerUpdateDescription, viewModelDescriptionGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.routerUpdateDescription, booleanViewModelDescriptionGetBooleanGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The margin is applied to the inner slot-1 container, and only when the OK button
            // bit, the model bit or the full-invalidation bit is dirty.
            de.meldalio.android.customercenter.view.CustomizedSetters.setMarginBottom(this.mboundView1, bottomMargin);
        }
        // Included bindings run last, after this pass has pushed the model, title, subtitle and
        // progress state into them.
        executeBindingsOn(routerUpdateHeadMenu);
        executeBindingsOn(routerHintLayout);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.showHintLayout
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): routerUpdateHeadMenu
        flag 4 (0x10L): routerHintLayout
        flag 5 (0x20L): viewModel.image
        flag 6 (0x40L): viewModel.description
        flag 7 (0x80L): viewModel.OKButton
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.OKButton.get() == null
        flag 11 (0x800L): viewModel.OKButton.get() != null
    flag mapping end*/
}
