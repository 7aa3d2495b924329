/*
 * Binds the router update screen to a RouterUpdateFunctionViewModel: a root RelativeLayout holding
 * the setup buttons, and an inner RelativeLayout holding the head menu, the hint layout, a title,
 * a description, an image and a scroll view. setViewModel and changes in observed fields only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-reads just the view model fields whose bits are set, re-registers listeners on them and
 * writes the results into the views. Bits 0x1 to 0x80 match the eight local field slots, 0x100
 * marks a new view model and 0x200 a full invalidation. The three included bindings receive the
 * same view model and lifecycle owner and are executed at the end of each pass.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class FragmentRouterUpdateFunctionBindingImpl extends FragmentRouterUpdateFunctionBinding {

    /**
     * Maps included layouts to their parent view index: view 0 holds the setup buttons in binding
     * slot 8, and view 1 holds the head menu in slot 6 and the hint layout in slot 7. The 9 is the
     * total number of slots mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_setup_buttons"},
            new int[] {8},
            new int[] {de.meldalio.android.customercenter.R.layout.view_setup_buttons});
        sIncludes.setIncludes(1, 
            new String[] {"router_head_menu", "router_hint_layout"},
            new int[] {6, 7},
            new int[] {de.meldalio.android.customercenter.R.layout.router_head_menu,
                de.meldalio.android.customercenter.R.layout.router_hint_layout});
        // With no views listed here, mapBindings fills the array only from tagged views and the
        // includes above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The setup buttons binding has no field in the base class, so this class forwards
     * invalidation, lifecycle owner, view model and execution to it directly.
     */
    @Nullable
    private final de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentRouterUpdateFunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the 9-slot array indexed as in
        // sIncludes. The private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRouterUpdateFunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local field slots, matching cases 0 to 7 in
        // onFieldChange. Slots 2 to 7 of the array become the base-class view and binding fields.
        super(bindingComponent, root, 8
            , (de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            , (de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView01 = (de.meldalio.android.customercenter.databinding.ViewSetupButtonsBinding) bindings[8];
        // Registers the setup buttons binding as a child of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.routerUpdateDescription.setTag(null);
        this.routerUpdateImageView.setTag(null);
        this.routerUpdateInfo.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings pass to read every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies outside the eight field bits but inside every 0x3xx mask in
                // executeBindings, so each block runs on the next pass.
                mDirtyFlags = 0x200L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        routerUpdateHeadMenu.invalidateAll();
        routerHintLayout.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding or any included binding still has dirty bits.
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the id setViewModel passes to notifyPropertyChanged. Any other id returns false,
        // which tells the caller the variable does not belong to this layout.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateFunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateFunctionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Each field mask includes 0x100, so a new view model makes every field be re-read and
            // re-registered even though the field bits themselves are clear.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to each included binding so their observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        routerUpdateHeadMenu.setLifecycleOwner(lifecycleOwner);
        routerHintLayout.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot sets bit 1 << id.
        // For example, slot 6 (description) sets 0x40. An unknown slot returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowHintLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRouterUpdateHeadMenu((de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding) object, fieldId);
            case 3 :
                return onChangeRouterHintLayout((de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelImage((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelShowAnimation((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelOKButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty. Any other property id returns false.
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
    private boolean onChangeRouterUpdateHeadMenu(de.meldalio.android.customercenter.databinding.RouterHeadMenuBinding RouterUpdateHeadMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouterHintLayout(de.meldalio.android.customercenter.databinding.RouterHintLayoutBinding RouterHintLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableInt ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAnimation(androidx.databinding.ObservableBoolean ViewModelShowAnimation, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelShowHintLayout = false;
        java.lang.CharSequence viewModelDescription1 = null;
        boolean viewModelDescriptionNotEmpty = false;
        int viewModelImage = 0;
        androidx.databinding.ObservableBoolean viewModelShowAnimation = null;
        androidx.databinding.ObservableInt viewModelImage1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOKButton = null;
        float bottomMargin = 0f;
        java.lang.String viewModelOKButton1 = null;
        boolean viewModelImageVisibility = false;
        boolean viewModelShowAnimationGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelDescription = null;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateFunctionViewModel viewModel = mViewModel;
        boolean viewModelOKButtonJavaLangStringNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        androidx.databinding.ObservableBoolean viewModelShowHintLayout1 = null;

        // 0x3f3 covers every view model field bit plus 0x100 and 0x200, but leaves out 0x4 and
        // 0x8. A change reported only by the head menu or hint layout therefore skips all reads
        // here.
        if ((dirtyFlags & 0x3f3L) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle1 = viewModel.title;
                    }
                    // Runs even when viewModel is null, so slot 0 always follows the current title
                    // field and drops any listener on the previous one.
                    updateRegistration(0, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.get()
                        viewModelTitle = viewModelTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHintLayout
                        viewModelShowHintLayout1 = viewModel.showHintLayout;
                    }
                    updateRegistration(1, viewModelShowHintLayout1);


                    // The value is negated after the read, so scrollView is visible only while
                    // showHintLayout is false. A null field reads as false and so shows it.
                    if (viewModelShowHintLayout1 != null) {
                        // read viewModel.showHintLayout.get()
                        viewModelShowHintLayout = viewModelShowHintLayout1.get();
                    }


                    // read !viewModel.showHintLayout.get()
                    viewModelShowHintLayout = !viewModelShowHintLayout;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage1 = viewModel.image;
                    }
                    updateRegistration(4, viewModelImage1);


                    // A missing image field leaves viewModelImage at 0. Since 0 != 0 is false, the
                    // image view is then hidden.
                    if (viewModelImage1 != null) {
                        // read viewModel.image.get()
                        viewModelImage = viewModelImage1.get();
                    }


                    // read viewModel.image.get() != 0
                    viewModelImageVisibility = (viewModelImage != 0);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAnimation
                        viewModelShowAnimation = viewModel.showAnimation;
                    }
                    // showAnimation has its own bit 0x20, so toggling the animation does not
                    // reload the image source.
                    updateRegistration(5, viewModelShowAnimation);


                    if (viewModelShowAnimation != null) {
                        // read viewModel.showAnimation.get()
                        viewModelShowAnimationGetBoolean = viewModelShowAnimation.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(6, viewModelDescription);


                    // TextUtils.isEmpty treats null and "" alike, so routerUpdateDescription is
                    // hidden when the description field is absent, unset or empty.
                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescription1 = viewModelDescription.get();
                    }


                    // read !TextUtils.isEmpty(viewModel.description.get())
                    viewModelDescriptionNotEmpty = !android.text.TextUtils.isEmpty(viewModelDescription1);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.OKButton
                        viewModelOKButton = viewModel.OKButton;
                    }
                    updateRegistration(7, viewModelOKButton);


                    // A non-null OK button text, even an empty string, selects dimension bu7 as
                    // the bottom margin. Null selects bu0. The value is read from mboundView1's
                    // resources.
                    if (viewModelOKButton != null) {
                        // read viewModel.OKButton.get()
                        viewModelOKButton1 = viewModelOKButton.get();
                    }


                    // read viewModel.OKButton.get() != null
                    viewModelOKButtonJavaLangStringNull = (viewModelOKButton1) != (null);
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelOKButtonJavaLangStringNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.OKButton.get() != null ? @dimen/bu7 : @dimen/bu0
                    bottomMargin = mboundView1.getResources().getDimension((viewModelOKButtonJavaLangStringNull) ? (R.dimen.bu7) : (R.dimen.bu0));
            }
        }

        // Only a new view model (0x100) or a full invalidation (0x200) hands the view model to the
        // included bindings.
        if ((dirtyFlags & 0x300L) != 0) {

            this.mboundView01.setViewModel(viewModel);
            this.routerHintLayout.setViewModel(viewModel);
            this.routerUpdateHeadMenu.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The bottom margin goes on the inner RelativeLayout, not on the scroll view.
            de.meldalio.android.customercenter.view.CustomizedSetters.setMarginBottom(this.mboundView1, bottomMargin);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routerUpdateDescription, viewModelDescription1);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.routerUpdateDescription, viewModelDescriptionNotEmpty);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The image source and its visibility share bit 0x10, so they always change together.
            de.meldalio.android.customercenter.view.Adapters.imageSource(this.routerUpdateImageView, viewModelImage);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.routerUpdateImageView, viewModelImageVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setRotatingDrawable(this.routerUpdateImageView, viewModelShowAnimationGetBoolean);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routerUpdateInfo, viewModelTitle);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Uses the negated showHintLayout value computed above.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.scrollView, viewModelShowHintLayout);
        }
        // The included bindings run after this binding has set their view models, and each one
        // applies only its own dirty bits.
        executeBindingsOn(routerUpdateHeadMenu);
        executeBindingsOn(routerHintLayout);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
