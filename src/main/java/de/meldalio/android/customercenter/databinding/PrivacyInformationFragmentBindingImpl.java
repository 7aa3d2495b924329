/*
 * Binds the privacy information screen by writing view model state into its views whenever dirty
 * bits show that something changed. The view model setter and invalidateAll set bits in
 * mDirtyFlags under a lock on this and then request a rebind. executeBindings copies and clears
 * those bits and then works in two parts. When the model changes or on full invalidation it reads
 * startedFromDeepLink to pick the header visibility and the root background. On full invalidation
 * only, it also wires the close button and loads a fixed HTML path into the web browser view. A
 * close click goes through mCallback156 into _internalCallbackOnClick, which calls onCloseButton
 * on the current model when one is set.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class PrivacyInformationFragmentBindingImpl extends PrivacyInformationFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only has to resolve the tagged views and the one id
        // listed below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view is found by its id and placed in slot 4 of the bindings array, and the
        // constructor casts that slot to TelekomTextView.
        sViewsWithIds.put(R.id.main_activity_head_menu_title, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.view.webbrowser.WebBrowserView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback156;

    public PrivacyInformationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 5-slot array: slots 0 to 3 come from tagged views
        // and slot 4 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PrivacyInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which ignores every field, since no
        // observable is registered.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.mainActivityHeadMenuButtonClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.view.webbrowser.WebBrowserView) bindings[3];
        this.mboundView3.setTag(null);
        this.speedtestStartHeadMenu.setTag(null);
        // Stores this binding on the root so that bind() on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback156 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // Sets the first dirty state and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is still set, that is, from a setter or invalidateAll
        // up to the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 maps to the view model; any other id returns false, and a value of
        // the wrong type throws ClassCastException from the cast.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.PrivacyInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PrivacyInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so that bits set while this pass runs
        // remain for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.PrivacyInformationViewModel ViewModel = mViewModel;
        int viewModelStartedFromDeepLinkViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelStartedFromDeepLinkSpeedtestBackground = null;
        boolean viewModelStartedFromDeepLink = false;

        // Runs on a model change (0x1) or full invalidation (0x2); with a null model,
        // startedFromDeepLink stays false, so the header becomes GONE and the background null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read viewModel.startedFromDeepLink
                    viewModelStartedFromDeepLink = ViewModel.getStartedFromDeepLink();
                }
            // The branch bits go into the local copy only, and mDirtyFlags is left as it was.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelStartedFromDeepLink) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.startedFromDeepLink ? View.VISIBLE : View.GONE
                viewModelStartedFromDeepLinkViewVISIBLEViewGONE = ((viewModelStartedFromDeepLink) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.startedFromDeepLink ? @drawable/speedtest_background : null
                viewModelStartedFromDeepLinkSpeedtestBackground = ((viewModelStartedFromDeepLink) ? (getDrawableFromResource(mboundView0, R.drawable.speedtest_background)) : (null));
        }
        // Only full invalidation passes here; after the first pass, setViewModel sets just 0x1, so
        // 0x3 matches but 0x2 does not, and the page is not reloaded.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mainActivityHeadMenuButtonClose.setOnClickListener(mCallback156);
            de.meldalio.android.customercenter.view.CustomizedSetters.loadUrl(this.mboundView3, "imprint_privacy/mma_privacy.html");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, startedFromDeepLink true gives the root the speedtest_background
            // drawable and makes the header VISIBLE; false clears the background and sets GONE.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelStartedFromDeepLinkSpeedtestBackground);
            this.speedtestStartHeadMenu.setVisibility(viewModelStartedFromDeepLinkViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.PrivacyInformationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that comes before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseButton();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): branches of viewModel.startedFromDeepLink
    flag mapping end*/
}
