/*
 * Binds the guided tour screen to GuidedTourViewModel. The constructor pulls the layout's ten view
 * slots out of a bindings array, including one included close-dialog layout, and creates four
 * click callbacks. Changes are recorded as bits in mDirtyFlags by setViewModel, invalidateAll and
 * the observable-field listeners reached via onFieldChange. executeBindings takes and clears those
 * bits under the lock, reads the view model's observable floats and int, and pushes them into view
 * alphas, click listeners and the pager background. Clicks return through
 * _internalCallbackOnClick, which sends the close button to onCloseClick and the three next
 * buttons to onNextButtonClick with the pager. The included binding shares the view model and
 * lifecycle owner and is rebound at the end of every pass.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPagerCustomDuration;
import de.meldalio.android.magentaservice.util.view.MSASimpleViewPagerIndicator;

public class GuidedTourActivityBindingImpl extends GuidedTourActivityBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One included layout is described: the root slot 0 contains
        // guided_tour_activity_close_dialog, whose binding is stored at index 9 of the ten-entry
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"guided_tour_activity_close_dialog"},
            new int[] {9},
            new int[] {de.meldalio.android.customercenter.R.layout.guided_tour_activity_close_dialog});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * These two images are not exposed by the base class; they are kept only so executeBindings
     * can set their alpha.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView4;
    /**
     * This is the close dialog's binding from bindings[9]. invalidateAll, hasPendingBindings and
     * executeBindings call it without a null check, so the layout must contain that include.
     */
    @Nullable
    private final de.meldalio.android.customercenter.databinding.GuidedTourActivityCloseDialogBinding mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public GuidedTourActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a ten-entry array indexed as sIncludes
        // describes; the private constructor then picks views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GuidedTourActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable view model fields, matching registration slots 0 to 4
        // handled in onFieldChange.
        super(bindingComponent, root, 5
            , (RelativeLayout) bindings[2]
            , (MSASimpleViewPagerIndicator) bindings[5]
            , (TelekomViewPagerCustomDuration) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            );
        // Clearing the tags drops the markers that were used to locate these views in the tree.
        this.closeButton.setTag(null);
        this.guidedTourIndicator.setTag(null);
        this.guidedTourPager.setTag(null);
        this.guidedTourStepNextButton.setTag(null);
        this.guidedTourStepNextButton2.setTag(null);
        this.guidedTourStepNextButtonLight.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (de.meldalio.android.customercenter.databinding.GuidedTourActivityCloseDialogBinding) bindings[9];
        // Ties the child binding to this one, so the child's rebind requests run through this
        // binding.
        setContainedBinding(this.mboundView1);
        this.imageView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.imageView3.setTag(null);
        this.imageView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.imageView4.setTag(null);
        // Tags the root with this binding so a later bind on the same view finds this instance.
        setRootTag(root);
        // listeners
        mCallback3 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback1 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        mCallback4 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        mCallback2 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        // The click listeners must exist before this call, because the first bindings pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set. Every mask tested in executeBindings (0x7f, 0x61, 0x62,
                // 0x64, 0x68, 0x70, 0x60) includes it, so this single bit forces every field to be
                // read and every view updated.
                mDirtyFlags = 0x40L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included binding does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the view model's variable id, the same id setViewModel notifies. Any other id is
        // rejected by returning false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 makes the next pass re-read every observable from the new view model, move
            // the listener registrations, and hand the new view model to the child binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 alpha, 1
        // alphaIndicator, 2 alpha1, 3 alpha2, 4 currentBackgroundColor. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeViewModelAlphaIndicator((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModelAlpha1((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewModelAlpha2((androidx.databinding.ObservableFloat) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentBackgroundColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAlpha(androidx.databinding.ObservableFloat ViewModelAlpha, int fieldId) {
        // A change on the field arrives as BR._all and marks bit 0x1. Returning true makes the
        // base class request a rebind. The four handlers below follow the same pattern with bits
        // 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlphaIndicator(androidx.databinding.ObservableFloat ViewModelAlphaIndicator, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlpha1(androidx.databinding.ObservableFloat ViewModelAlpha1, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlpha2(androidx.databinding.ObservableFloat ViewModelAlpha2, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentBackgroundColor(androidx.databinding.ObservableInt ViewModelCurrentBackgroundColor, int fieldId) {
        if (fieldId == de.meldalio.android.customercenter.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null: every alpha becomes 0 and
        // the color becomes 0.
        float viewModelAlphaGet = 0.0f;
        float viewModelAlphaInverse = 0.0f;
        float viewModelAlphaIndicatorGet = 0.0f;
        float viewModelAlpha1Get = 0.0f;
        int viewModelCurrentBackgroundColorGet = 0;
        float viewModelAlpha2Get = 0.0f;
        androidx.databinding.ObservableFloat viewModelAlpha = null;
        de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel viewModel = mViewModel;
        androidx.databinding.ObservableFloat viewModelAlphaIndicator = null;
        androidx.databinding.ObservableFloat viewModelAlpha1 = null;
        androidx.databinding.ObservableFloat viewModelAlpha2 = null;
        androidx.databinding.ObservableInt viewModelCurrentBackgroundColor = null;

        // 0x7f covers every bit, so this block runs whenever anything is dirty. Each sub-block
        // checks its own field bit together with 0x60, which means the view model was replaced or
        // everything was invalidated.
        if ((dirtyFlags & 0x7fL) != 0) {


                // With a null view model every field reference stays null, so each
                // updateRegistration below drops its old listener and the views get the defaults.
                if (viewModel != null) {
                    // read viewModel.alpha
                    viewModelAlpha = viewModel.alpha;
                    // read viewModel.currentBackgroundColor
                    viewModelCurrentBackgroundColor = viewModel.currentBackgroundColor;
                    // read viewModel.alphaIndicator
                    viewModelAlphaIndicator = viewModel.alphaIndicator;
                    // read viewModel.alpha1
                    viewModelAlpha1 = viewModel.alpha1;
                    // read viewModel.alpha2
                    viewModelAlpha2 = viewModel.alpha2;
                }


                // updateRegistration moves slot 0's listener onto the current alpha field.
                // Example: alpha 0.25 yields 0.25 for the light button and imageView3, and 1 -
                // 0.25 = 0.75 for imageView4, so the two image alphas always sum to 1.
                if ((dirtyFlags & 0x61L) != 0) {
                        updateRegistration(0, viewModelAlpha);

                        if (viewModelAlpha != null) {
                            // read viewModel.alpha.get()
                            viewModelAlphaGet = viewModelAlpha.get();
                        }


                        // read (1.0f - viewModel.alpha.get())
                        viewModelAlphaInverse = ((float)(1.0f)) - (viewModelAlphaGet);
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        updateRegistration(1, viewModelAlphaIndicator);

                        if (viewModelAlphaIndicator != null) {
                            // read viewModel.alphaIndicator.get()
                            viewModelAlphaIndicatorGet = viewModelAlphaIndicator.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        updateRegistration(2, viewModelAlpha1);

                        if (viewModelAlpha1 != null) {
                            // read viewModel.alpha1.get()
                            viewModelAlpha1Get = viewModelAlpha1.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        // Slot 4 is the int color field; its bit 0x10 plus 0x60 forms mask 0x70.
                        updateRegistration(4, viewModelCurrentBackgroundColor);

                        if (viewModelCurrentBackgroundColor != null) {
                            // read viewModel.currentBackgroundColor.get()
                            viewModelCurrentBackgroundColorGet = viewModelCurrentBackgroundColor.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        updateRegistration(3, viewModelAlpha2);

                        if (viewModelAlpha2 != null) {
                            // read viewModel.alpha2.get()
                            viewModelAlpha2Get = viewModelAlpha2.get();
                        }
                }
        }
        // Listeners are attached only under bit 0x40, which only invalidateAll sets. Swapping the
        // view model therefore leaves them in place, and they read mViewModel when clicked.
        if ((dirtyFlags & 0x40L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
            this.guidedTourStepNextButton.setOnClickListener(mCallback3);
            this.guidedTourStepNextButton2.setOnClickListener(mCallback4);
            this.guidedTourStepNextButtonLight.setOnClickListener(mCallback2);
        }
        // The getBuildSdkInt() >= 11 guard is there because View.setAlpha exists only from API 11
        // on.
        if ((dirtyFlags & 0x62L) != 0 && getBuildSdkInt() >= 11) {

            this.guidedTourIndicator.setAlpha(viewModelAlphaIndicatorGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The int color is wrapped in a ColorDrawable and set as the pager background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.guidedTourPager, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCurrentBackgroundColorGet));
        }
        if ((dirtyFlags & 0x64L) != 0 && getBuildSdkInt() >= 11) {

            this.guidedTourStepNextButton.setAlpha(viewModelAlpha1Get);
        }
        if ((dirtyFlags & 0x68L) != 0 && getBuildSdkInt() >= 11) {

            this.guidedTourStepNextButton2.setAlpha(viewModelAlpha2Get);
        }
        if ((dirtyFlags & 0x61L) != 0 && getBuildSdkInt() >= 11) {

            this.guidedTourStepNextButtonLight.setAlpha(viewModelAlphaGet);
            this.imageView3.setAlpha(viewModelAlphaGet);
            this.imageView4.setAlpha(viewModelAlphaInverse);
        }
        // The child dialog binding gets the same view model whenever it is replaced or everything
        // is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView1.setViewModel(viewModel);
        }
        // Runs the child's pending bindings in this same pass, after it has received the view
        // model.
        executeBindingsOn(mboundView1);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.GuidedTourViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each callback was built with in the constructor. mViewModel is read
        // once into a local, so the null check and the call see the same object; a null view model
        // makes every click do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.onCloseClick();
                }
                break;
            }
            // Sources 2, 3 and 4 all pass the pager itself to onNextButtonClick, so all three next
            // buttons behave alike.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextButtonClick(guidedTourPager);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextButtonClick(guidedTourPager);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextButtonClick(guidedTourPager);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.alpha
        flag 1 (0x2L): viewModel.alphaIndicator
        flag 2 (0x4L): viewModel.alpha1
        flag 3 (0x8L): viewModel.alpha2
        flag 4 (0x10L): viewModel.currentBackgroundColor
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
