/*
 * Keeps the router update screen in step with a RouterUpdateViewModel, showing its observable
 * title, hint and progress flags, image, description and OK button text in text views, an image
 * view, a scroll view and four included layouts. Each observable change or new view model sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * rereads only the values whose bits are set, and applies them. Bit 0x200 stands for a new view
 * model and 0x400 for invalidateAll; both are in every mask, so either forces a full pass. All
 * four included bindings share the lifecycle owner and are rebound at the end of each pass, and
 * three of them also receive the view model itself.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.meldalio.android.customercenter.R;

public class FragmentRouterUpdateBindingImpl extends FragmentRouterUpdateBinding {

    /**
     * Tells mapBindings where the included layouts go: view_setup_buttons sits inside the view at
     * index 0 and fills slot 9, and the head menu, progress and hint layouts sit inside the view
     * at index 1 and fill slots 6, 7 and 8, out of 10 slots in all.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"view_setup_buttons"},
            new int[] {9},
            new int[] {de.meldalio.android.customercenter.R.layout.view_setup_buttons});
        sIncludes.setIncludes(1, 
            new String[] {"router_head_menu", "view_router_progress", "router_hint_layout"},
            new int[] {6, 7, 8},
            new int[] {de.meldalio.android.customercenter.R.layout.router_head_menu,
                de.meldalio.android.customercenter.R.layout.view_router_progress,
                de.meldalio.android.customercenter.R.layout.router_hint_layout});
        // No extra views are looked up by id; every view used here is reached through its slot in
        // the mapped array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentRouterUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root into the 10-entry slot array before delegating, so the private constructor
        // can cast each entry by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRouterUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of local listener slots, matching ids 0 to 8 in
        // onFieldChange; each array cast depends on slot order, so this list must agree with
        // sIncludes.
        super(bindingComponent, root, 9
            , (de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on each mapped view now that its slot has been filled.
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding) bindings[9];
        // Registers the setup-buttons binding as a child of this one, like the includes handled by
        // the base constructor.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.routerUpdateDescription.setTag(null);
        this.routerUpdateImageView.setTag(null);
        this.routerUpdateInfo.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x400, so the first executeBindings still
        // applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, because 0x400 is in every mask and already covers any
                // finer bits that were pending.
                mDirtyFlags = 0x400L;
        }
        // Each included binding is invalidated too, so it also does a full pass when it is next
        // rebound.
        routerUpdateHeadMenu.invalidateAll();
        viewRouterProgress.invalidateAll();
        routerHintLayout.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work pending in this binding or in any included one, stopping at the first
            // that has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (routerUpdateHeadMenu.hasPendingBindings()) {
            return true;
        }
        if (viewRouterProgress.hasPendingBindings()) {
            return true;
        }
        if (routerHintLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is handled; any other id returns false so the caller knows this
        // layout does not take it.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateViewModel ViewModel) {
        // The field is written before bit 0x200 is set, so the pass that requestRebind schedules
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Uses the same id 30 that setVariable accepts, so observers of this binding hear that the
        // view model changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to every included binding so they all observe against the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        routerUpdateHeadMenu.setLifecycleOwner(lifecycleOwner);
        viewRouterProgress.setLifecycleOwner(lifecycleOwner);
        routerHintLayout.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a listener slot to a dirty bit: slot n sets bit 1 << n, so slot 5, the image, sets
        // 0x20. Slots 3, 4 and 7 belong to included bindings, and their bits lie outside the 0x767
        // mask, so they never make the view model be reread. Unknown slots return false.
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
                return onChangeViewRouterProgress((de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding) object, fieldId);
            case 8 :
                return onChangeViewModelOKButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the title dirty; other property ids return false and cause no rebind.
     * The handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewRouterProgress(de.meldalio.android.customercenter.databinding.ViewRouterProgressBinding ViewRouterProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOKButton(androidx.databinding.ObservableField<java.lang.String> ViewModelOKButton, int fieldId) {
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
        // Takes the pending bits and clears them under the lock, so a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelShowHintLayout = false;
        boolean hintLayoutHidden = false;
        boolean viewModelShowProgress = false;
        int viewModelImage = 0;
        java.lang.CharSequence viewModelDescription = null;
        boolean descriptionSet = false;
        float bottomMargin = 0.0f;
        // Reads mViewModel once, so the whole pass works on a single instance even if setViewModel
        // runs meanwhile.
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateViewModel viewModel = mViewModel;
        java.lang.String viewModelOKButton = null;
        boolean buttonSet = false;
        boolean imageSet = false;

        // 0x767 is the union of the view model bits (title, hint, progress, image, description, OK
        // button) with 0x200 and 0x400; changes from included bindings alone skip this block.
        if ((dirtyFlags & 0x767L) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {
                    ObservableField<String> viewModelTitleField = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleField = viewModel.title;
                    }
                    // Moves the listener in slot 0 onto the current title field; with a null view
                    // model the field is null, the slot is released and the title stays null.
                    updateRegistration(0, viewModelTitleField);

                    if (viewModelTitleField != null) {
                        viewModelTitle = viewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    ObservableBoolean viewModelShowHintLayoutField = null;
                    if (viewModel != null) {
                        // read viewModel.showHintLayout
                        viewModelShowHintLayoutField = viewModel.showHintLayout;
                    }
                    updateRegistration(1, viewModelShowHintLayoutField);

                    if (viewModelShowHintLayoutField != null) {
                        viewModelShowHintLayout = viewModelShowHintLayoutField.get();
                    }

                    // read !viewModel.showHintLayout
                    hintLayoutHidden = !(viewModelShowHintLayout);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    ObservableBoolean viewModelShowProgressField = null;
                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgressField = viewModel.showProgress;
                    }
                    updateRegistration(2, viewModelShowProgressField);

                    if (viewModelShowProgressField != null) {
                        viewModelShowProgress = viewModelShowProgressField.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    ObservableInt viewModelImageField = null;
                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImageField = viewModel.image;
                    }
                    updateRegistration(5, viewModelImageField);

                    if (viewModelImageField != null) {
                        viewModelImage = viewModelImageField.get();
                    }

                    // read viewModel.image != 0
                    imageSet = (viewModelImage) != (0);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    ObservableField<CharSequence> viewModelDescriptionField = null;
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescriptionField = viewModel.description;
                    }
                    updateRegistration(6, viewModelDescriptionField);

                    if (viewModelDescriptionField != null) {
                        viewModelDescription = viewModelDescriptionField.get();
                    }

                    // read !(TextUtils.isEmpty(viewModel.description))
                    descriptionSet = !(android.text.TextUtils.isEmpty(viewModelDescription));
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    ObservableField<String> viewModelOKButtonField = null;
                    if (viewModel != null) {
                        // read viewModel.OKButton
                        viewModelOKButtonField = viewModel.OKButton;
                    }
                    updateRegistration(8, viewModelOKButtonField);

                    if (viewModelOKButtonField != null) {
                        viewModelOKButton = viewModelOKButtonField.get();
                    }

                    // read viewModel.OKButton != null
                    buttonSet = viewModelOKButton != null;
                if((dirtyFlags & 0x700L) != 0) {
                    if(buttonSet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.OKButton != null ? @dimen/bu7 : @dimen/bu0
                    bottomMargin = buttonSet ? mboundView1.getResources().getDimension(R.dimen.bu7) : mboundView1.getResources().getDimension(R.dimen.bu0);
            }
        }
        // The included bindings get the view model only when it was replaced or everything was
        // invalidated, not on single field changes.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView01.setViewModel(viewModel);
            this.routerHintLayout.setViewModel(viewModel);
            this.routerUpdateHeadMenu.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Bottom margin of mboundView1 follows OKButton; bottomMargin is 0.0f only when the
            // 0x700 block did not run.
            de.meldalio.android.customercenter.view.CustomizedSetters.setMarginBottom(this.mboundView1, bottomMargin);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The same description feeds the description text, its visibility and the progress
            // layout's subtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routerUpdateDescription, viewModelDescription);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.routerUpdateDescription, descriptionSet);
            this.viewRouterProgress.setSubtitle(viewModelDescription);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The image source and the image view's visibility both come from the one value read
            // in this pass.
            de.meldalio.android.customercenter.view.Adapters.imageSource(this.routerUpdateImageView, viewModelImage);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.routerUpdateImageView, imageSet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The title goes both to the info text view and to the progress layout's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routerUpdateInfo, viewModelTitle);
            this.viewRouterProgress.setTitle(viewModelTitle);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Visibility is the inverse of showHintLayout, worked out above as hintLayoutHidden.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.scrollView, hintLayoutHidden);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.viewRouterProgress.setShowLayout(viewModelShowProgress);
        }
        // Runs each included binding's pending work after the values above have been handed to
        // them in this pass.
        executeBindingsOn(routerUpdateHeadMenu);
        executeBindingsOn(viewRouterProgress);
        executeBindingsOn(routerHintLayout);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
