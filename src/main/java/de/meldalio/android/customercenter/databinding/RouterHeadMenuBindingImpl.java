/*
 * Binds the router header menu layout to a RouterBaseViewModel. Four ObservableBoolean fields of
 * the view model control the visibility of the root and four child views, and one of them also
 * picks the root's background color. onFieldChange and setViewModel only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose bits are set. Clicks on four views go through callback listeners with source ids 1
 * to 4 into _internalCallbackOnClick, which reads mViewModel at click time and calls the back or
 * close handler.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.BR;
import de.meldalio.android.customercenter.R;

public class RouterHeadMenuBindingImpl extends RouterHeadMenuBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * Both are shared by every instance: there are no included layouts, and only one view is
     * looked up by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title view is the only one mapped by id; it lands at index 5 of the bindings array,
        // which the constructor passes as the third view to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.meldalio.android.customercenter.R.id.router_head_menu_title, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 and mboundView4 have no public field; this class alone uses them, for visibility
     * and click handling.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public RouterHeadMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 sizes the bindings array that mapBindings fills; index 5 comes from sViewsWithIds and
        // the other indices are cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RouterHeadMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable local fields, the ids 0 to 3 used with updateRegistration
        // and in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.routerCabelingHeadMenuButtonBack.setTag(null);
        this.routerHeadMenuButtonClose.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        // The source id decides the case in _internalCallbackOnClick: ids 4 and 3 lead to
        // onCloseButtonClicked, ids 2 and 1 to onBackButtonClicked; the listeners are final, so
        // rebinding never replaces them.
        mCallback23 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback24 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback22 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x20, which is the only bit that makes executeBindings attach the click
        // listeners, so this call must come after the listeners are created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing the all-ones start value; 0x20 is part of
                // every mask in executeBindings (0x31, 0x32, 0x34, 0x36, 0x38), so this one bit
                // forces a full bind. After this only bits 0 to 5 are ever set in mDirtyFlags,
                // because bits 6 to 9 are set only on the local copy in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the variable id this binding accepts, the same id setViewModel passes to
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind sees the new model; bit 0x10
        // is part of every read mask, so all four observables are read again and registered
        // against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 showToolbar, 1 showCloseButton, 2
        // isMagentaToolbar, 3 showBackButton; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowToolbar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelShowCloseButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsMagentaToolbar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowBackButton((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * All four handlers follow this pattern: only a whole-object change (BR._all) sets their bit,
     * and any other field id returns false and causes no rebind.
     */
    private boolean onChangeViewModelShowToolbar(androidx.databinding.ObservableBoolean ViewModelShowToolbar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }
    private boolean onChangeViewModelShowCloseButton(androidx.databinding.ObservableBoolean ViewModelShowCloseButton, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    private boolean onChangeViewModelIsMagentaToolbar(androidx.databinding.ObservableBoolean ViewModelIsMagentaToolbar, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
    }
    private boolean onChangeViewModelShowBackButton(androidx.databinding.ObservableBoolean ViewModelShowBackButton, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // bind sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowToolbarGet = false;
        int viewModelIsMagentaToolbarColorWhite0 = 0;
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowCloseButton = null;
        boolean viewModelIsMagentaToolbarGet = false;
        androidx.databinding.ObservableBoolean viewModelShowToolbar = null;
        boolean viewModelShowCloseButtonGet = false;
        boolean viewModelShowBackButtonGet = false;
        androidx.databinding.ObservableBoolean viewModelShowBackButton = null;
        androidx.databinding.ObservableBoolean viewModelIsMagentaToolbar = null;

        // 0x3f covers bits 0 to 5, the observable, model and full-invalidate bits; the branch bits
        // 0x40 to 0x200 are only set further down.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each read block runs when its own observable bit, the model bit 0x10 or the full bit
            // 0x20 is set; 0x31 is showToolbar plus those two.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showToolbar
                        viewModelShowToolbar = viewModel.showToolbar;
                    }
                    // This runs even when the model or the observable is null, so local id 0
                    // always follows the current model's observable.
                    updateRegistration(0, viewModelShowToolbar);


                    if (viewModelShowToolbar != null) {
                        // read viewModel.showToolbar.get()
                        viewModelShowToolbarGet = viewModelShowToolbar.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCloseButton
                        viewModelShowCloseButton = viewModel.showCloseButton;
                    }
                    updateRegistration(1, viewModelShowCloseButton);


                    if (viewModelShowCloseButton != null) {
                        // read viewModel.showCloseButton.get()
                        viewModelShowCloseButtonGet = viewModelShowCloseButton.get();
                    }
            }
            // 0x36 also holds showCloseButton (0x2), because mboundView4 depends on both values;
            // the isMagentaToolbar value read here also feeds the background color under 0x34.
            if ((dirtyFlags & 0x36L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMagentaToolbar
                        viewModelIsMagentaToolbar = viewModel.isMagentaToolbar;
                    }
                    updateRegistration(2, viewModelIsMagentaToolbar);


                    if (viewModelIsMagentaToolbar != null) {
                        // read viewModel.isMagentaToolbar.get()
                        viewModelIsMagentaToolbarGet = viewModelIsMagentaToolbar.get();
                    }
                // Records which branch of isMagentaToolbar ? showCloseButton : false is live: 0x80
                // for true, 0x40 for false.
                if((dirtyFlags & 0x36L) != 0) {
                    if(viewModelIsMagentaToolbarGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Records the branch of the color choice the same way, 0x200 for magenta and 0x100
                // for white; neither bit is tested again below.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsMagentaToolbarGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Example: isMagentaToolbar true gives the magenta color resource; false, or a
                // null model, gives white; both are resolved against the root view.
                if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel.isMagentaToolbar ? @color/telekom_magenta_color : @color/white
                    viewModelIsMagentaToolbarColorWhite0 = viewModelIsMagentaToolbarGet ? getColorFromResource(mboundView0, R.color.telekom_magenta_color) : getColorFromResource(mboundView0, R.color.white);
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showBackButton
                        viewModelShowBackButton = viewModel.showBackButton;
                    }
                    updateRegistration(3, viewModelShowBackButton);


                    if (viewModelShowBackButton != null) {
                        // read viewModel.showBackButton.get()
                        viewModelShowBackButtonGet = viewModelShowBackButton.get();
                    }
            }
        }
        // Covers a change of isMagentaToolbar on its own. With only bit 0x4 set, the 0x32 block is
        // skipped and showCloseButtonGet would stay false. When the true branch 0x80 was taken,
        // showCloseButton is read and registered again here. Example: isMagentaToolbar turns true
        // with only 0x4 dirty, 0x80 gets set, and mboundView4 then shows the current
        // showCloseButton value.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showCloseButton
                    viewModelShowCloseButton = viewModel.showCloseButton;
                }
                updateRegistration(1, viewModelShowCloseButton);


                if (viewModelShowCloseButton != null) {
                    // read viewModel.showCloseButton.get()
                    viewModelShowCloseButtonGet = viewModelShowCloseButton.get();
                }
        }

        if ((dirtyFlags & 0x34L) != 0) {

            // The color int becomes a drawable for the root background; mboundView2 is shown
            // exactly when isMagentaToolbar is true.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsMagentaToolbarColorWhite0));
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView2, viewModelIsMagentaToolbarGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The whole header root shows or hides with showToolbar, which is false when the model
            // is null.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, viewModelShowToolbarGet);
        }
        // Only a full invalidate attaches the listeners. setViewModel sets 0x10, not 0x20, so the
        // listeners stay in place and find the new model at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback23);
            this.mboundView4.setOnClickListener(mCallback25);
            this.routerCabelingHeadMenuButtonBack.setOnClickListener(mCallback22);
            this.routerHeadMenuButtonClose.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // With isMagentaToolbar false, mboundView4 is hidden whatever showCloseButton is; with
            // it true, mboundView4 follows showCloseButton.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView4, viewModelIsMagentaToolbarGet ? viewModelShowCloseButtonGet : false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.routerCabelingHeadMenuButtonBack, viewModelShowBackButtonGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The close button follows showCloseButton whatever isMagentaToolbar is, unlike
            // mboundView4.
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.routerHeadMenuButtonClose, viewModelShowCloseButtonGet);
        }
    }
    /**
     * sourceId is the id each callback listener was built with. Every case reads the model once
     * into a local and does nothing when it is null, so a click before setViewModel is ignored; an
     * id outside 1 to 4 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackButtonClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseButtonClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBackButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showToolbar
        flag 1 (0x2L): viewModel.showCloseButton
        flag 2 (0x4L): viewModel.isMagentaToolbar
        flag 3 (0x8L): viewModel.showBackButton
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isMagentaToolbar ? viewModel.showCloseButton : false (false branch)
        flag 7 (0x80L): viewModel.isMagentaToolbar ? viewModel.showCloseButton : false (true branch)
        flag 8 (0x100L): viewModel.isMagentaToolbar ? @color/telekom_magenta_color : @color/white (false branch)
        flag 9 (0x200L): viewModel.isMagentaToolbar ? @color/telekom_magenta_color : @color/white (true branch)
    flag mapping end*/
}
