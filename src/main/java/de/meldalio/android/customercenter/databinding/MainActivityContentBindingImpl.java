/*
 * Concrete binding for the main content layout, with ten view slots that include the header menu
 * and tab bar layouts. Four observables feed the view: tab bar and title header visibility come
 * from the view model instance, while spinner visibility and spinner message come from static
 * fields of MainActivityViewModel. The view model and these observables each set a dirty bit;
 * executeBindings reads the bits and applies only the changes they cover. Invalidation, pending
 * checks and the lifecycle owner are passed on to both nested bindings, and executeBindings ends
 * by running their bindings.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainActivityContentBindingImpl extends MainActivityContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the ten binding slots; setIncludes tells mapBindings that the view in slot 1
        // contains the header menu, bound into slot 5, and the tab bar, bound into slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"main_activity_head_menu", "main_activity_tabbar"},
            new int[] {5, 6},
            new int[] {de.meldalio.android.customercenter.R.layout.main_activity_head_menu,
                de.meldalio.android.customercenter.R.layout.main_activity_tabbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that only need references, with no expressions, get slots 7 to 9: fragment frame,
        // shadow and dimmer.
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.fragment_content_frame, 7);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.content_shadow, 8);
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.content_dimmer, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Container whose visibility follows showContentSpinner together with the spinner image.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Text view that receives the contentSpinnerMessage string.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView4;

    public MainActivityContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainActivityContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, matching cases 0 to 5 in onFieldChange; slot 0 is the root frame
        // and slot 3 the spinner.
        super(bindingComponent, root, 6
            , (de.meldalio.android.customercenter.ui.views.SpinnerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (de.meldalio.android.customercenter.databinding.MainActivityTabbarBinding) bindings[6]
            , (de.meldalio.android.customercenter.databinding.MainActivityHeadMenuBinding) bindings[5]
            );
        this.contentAreaProgressIndicatorImage.setTag(null);
        this.mainActivityContent.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first full bind, which also reaches the nested bindings through
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit, and every mask tested in executeBindings includes it.
                mDirtyFlags = 0x80L;
        }
        mainActivityHeadMenu.invalidateAll();
        // Both nested bindings are refreshed too, so a full invalidate reaches the whole tree.
        mainActivityContentFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either nested binding still has bits set.
        if (mainActivityHeadMenu.hasPendingBindings()) {
            return true;
        }
        if (mainActivityContentFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id of viewModel
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.MainActivityViewModel) variable);
        }
        else {
            // Ids other than 30 leave the state unchanged and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 makes executeBindings re-read the instance observables and pass the new
            // view model to both nested bindings.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings get the same lifecycle owner as this one.
        mainActivityHeadMenu.setLifecycleOwner(lifecycleOwner);
        mainActivityContentFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to source mapping: 0 header binding, 1 spinner message, 2 tab bar visibility, 3
        // spinner visibility, 4 footer binding, 5 title header visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityHeadMenu((de.meldalio.android.customercenter.databinding.MainActivityHeadMenuBinding) object, fieldId);
            case 1 :
                return onChangeViewModelContentSpinnerMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTabbarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowContentSpinner((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMainActivityContentFooter((de.meldalio.android.customercenter.databinding.MainActivityTabbarBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsTitleHeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit (0x1 up to 0x20) only for field id 0, the notification
     * sent for a whole-object change; any other id returns false and triggers no rebind.
     */
    private boolean onChangeMainActivityHeadMenu(de.meldalio.android.customercenter.databinding.MainActivityHeadMenuBinding MainActivityHeadMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContentSpinnerMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelContentSpinnerMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsTabbarVisible(androidx.databinding.ObservableBoolean ViewModelIsTabbarVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowContentSpinner(androidx.databinding.ObservableBoolean ViewModelShowContentSpinner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainActivityContentFooter(de.meldalio.android.customercenter.databinding.MainActivityTabbarBinding MainActivityContentFooter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsTitleHeaderVisible(androidx.databinding.ObservableBoolean ViewModelIsTitleHeaderVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so changes made during this pass queue
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read MainActivityViewModel.contentSpinnerMessage.get()
        java.lang.String viewModelContentSpinnerMessageGet = null;
        // read MainActivityViewModel.contentSpinnerMessage
        androidx.databinding.ObservableField<java.lang.String> viewModelContentSpinnerMessage = null;
        // read viewModel.isTabbarVisible.get()
        boolean viewModelIsTabbarVisibleGet0 = false;
        // read viewModel.isTabbarVisible
        androidx.databinding.ObservableBoolean viewModelIsTabbarVisible = null;
        // read viewModel.isTitleHeaderVisible.get()
        boolean viewModelIsTitleHeaderVisibleGet0 = false;
        // read viewModel.isTitleHeaderVisible
        androidx.databinding.ObservableBoolean viewModelIsTitleHeaderVisible = null;
        // read MainActivityViewModel.showContentSpinner.get()
        boolean viewModelShowContentSpinnerGet = false;
        // read MainActivityViewModel.showContentSpinner
        androidx.databinding.ObservableBoolean viewModelShowContentSpinner = null;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.MainActivityViewModel viewModel = mViewModel;

        // 0xe4 is catch-all, view model, title header and tab bar; it wraps both
        // instance-observable reads below.
        if ((dirtyFlags & 0xe4L) != 0) {
            // 0xc4 is catch-all, view model and tab bar changes.
            if ((dirtyFlags & 0xc4L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isTabbarVisible
                    viewModelIsTabbarVisible = viewModel.isTabbarVisible;
                }
                // Registers slot 2 on the current observable, or only drops the old one when it is
                // null.
                updateRegistration(2, viewModelIsTabbarVisible);


                if (viewModelIsTabbarVisible != null) {
                    // read viewModel.isTabbarVisible.get()
                    viewModelIsTabbarVisibleGet0 = viewModelIsTabbarVisible.get();
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsTabbarVisibleGet0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0xe0 is catch-all, view model and title header changes.
            if ((dirtyFlags & 0xe0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isTitleHeaderVisible
                    viewModelIsTitleHeaderVisible = viewModel.isTitleHeaderVisible;
                }
                updateRegistration(5, viewModelIsTitleHeaderVisible);


                if (viewModelIsTitleHeaderVisible != null) {
                    // read viewModel.isTitleHeaderVisible.get()
                    viewModelIsTitleHeaderVisibleGet0 = viewModelIsTitleHeaderVisible.get();
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsTitleHeaderVisibleGet0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // 0x88 is catch-all plus spinner changes; the view model bit is not included because the
        // observable is a static field, so a new view model does not change it.
        if ((dirtyFlags & 0x88L) != 0) {



                // read MainActivityViewModel.showContentSpinner
                viewModelShowContentSpinner = de.meldalio.android.customercenter.viewmodel.MainActivityViewModel.showContentSpinner;
                // Slot 3 is registered each pass, even without a view model.
                updateRegistration(3, viewModelShowContentSpinner);


                if (viewModelShowContentSpinner != null) {
                    // read MainActivityViewModel.showContentSpinner.get()
                    viewModelShowContentSpinnerGet = viewModelShowContentSpinner.get();
                }
        }
        // 0x82 is catch-all plus spinner-message changes, again read from a static field.
        if ((dirtyFlags & 0x82L) != 0) {



                // read MainActivityViewModel.contentSpinnerMessage
                viewModelContentSpinnerMessage = de.meldalio.android.customercenter.viewmodel.MainActivityViewModel.contentSpinnerMessage;
                updateRegistration(1, viewModelContentSpinnerMessage);


                if (viewModelContentSpinnerMessage != null) {
                    // read MainActivityViewModel.contentSpinnerMessage.get()
                    viewModelContentSpinnerMessageGet = viewModelContentSpinnerMessage.get();
                }
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The spinner image and its container get the same boolean, which is false when the
            // static observable is null.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisibleAndRotating(this.contentAreaProgressIndicatorImage, viewModelShowContentSpinnerGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView2, viewModelShowContentSpinnerGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // GONE also frees the tab bar's layout space; with no view model the value is false,
            // so the bar is GONE.
            this.mainActivityContentFooter.getRoot().setVisibility(viewModelIsTabbarVisibleGet0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // 0xc0 passes the view model to the children only on a full invalidate or a new view
        // model, not when an observable changes.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mainActivityContentFooter.setViewModel(viewModel);
            this.mainActivityHeadMenu.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The header uses the same rule: a false or missing value gives GONE.
            this.mainActivityHeadMenu.getRoot().setVisibility(viewModelIsTitleHeaderVisibleGet0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // A null observable or a null value passes null text; the library adapter skips the
            // update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelContentSpinnerMessageGet);
        }
        // Runs after the view model has been passed down, so the children bind against the new one
        // in this same pass.
        executeBindingsOn(mainActivityHeadMenu);
        executeBindingsOn(mainActivityContentFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainActivityHeadMenu
        flag 1 (0x2L): viewModel.contentSpinnerMessage
        flag 2 (0x4L): viewModel.isTabbarVisible
        flag 3 (0x8L): viewModel.showContentSpinner
        flag 4 (0x10L): mainActivityContentFooter
        flag 5 (0x20L): viewModel.isTitleHeaderVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isTabbarVisible.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isTabbarVisible.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isTitleHeaderVisible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isTitleHeaderVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
