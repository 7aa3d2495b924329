/*
 * Binds one offer item layout to an OfferItemViewModel: the model's title, description and action
 * text go into the three text views, its banner URL drives the image view's visibility and image,
 * and its click handler is wired to the action button. Setting the model or invalidating records a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * pushes only the values the set bits require. Bit 0x1 marks a new model and 0x2 a full refresh,
 * while 0x4 and 0x8 are local bits chosen during binding from whether bannerUrl is null.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel;

/**
 * The three text views are held by the superclass; this class adds the root layout and the banner
 * image and fills them all from the model.
 */
public class OfferItemDesignBindingImpl extends OfferItemDesignBinding {

    /**
     * No included layouts and no extra view ids are needed, so both lookup tables passed to
     * mapBindings are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The banner image view is kept here because the superclass exposes no field for it; its
     * visibility and image both come from bannerUrl.
     */
    @NonNull
    private final AppCompatImageView mboundView1;
    // variables
    private OnClickListenerImpl mItemViewModelOnActionButtonClickAndroidViewViewOnClickListener;

    public OfferItemDesignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns five views, indexed as the private constructor casts
        // them: 0 the root layout, 1 the banner image, and 2 to 4 the text views handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OfferItemDesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers no observables, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (TelekomTextView) bindings[4]
            , (TelekomTextView) bindings[2]
            , (TelekomTextView) bindings[3]
            );
        // Each captured view's tag is reset to null after mapping, while setRootTag records this
        // binding on the root view.
        this.fluidDesignFragmentActionButton.setTag(null);
        this.fluidDesignFragmentHeadline.setTag(null);
        this.fluidDesignFragmentText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are populated and the scrollbar setup runs
        // even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the full-refresh bit 0x2;
                // executeBindings treats 0x2 as matching every model block, and only 0x2 triggers
                // the scrollbar setup.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use, so a bit set on another thread
        // is seen.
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
        // Only variable id 5, the item view model, is accepted; for any other id nothing changes
        // and false tells the caller the id was not handled.
        if (5 == variableId) {
            setItemViewModel((OfferItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable OfferItemViewModel ItemViewModel) {
        // Setting 0x1 makes the next executeBindings recompute every model-derived value, and
        // notifyPropertyChanged(5) tells observers of this binding that the variable changed.
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change made while binding runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelContentTitle = null;
        java.lang.String itemViewModelContentDescription = null;
        java.lang.String itemViewModelBannerUrl = null;
        OfferItemViewModel itemViewModel = mItemViewModel;
        java.lang.String itemViewModelContentAction = null;
        boolean itemViewModelContentActionLengthInt0 = false;
        boolean itemViewModelBannerUrlJavaLangObjectNull = false;
        boolean itemViewModelBannerUrlLengthInt0 = false;
        boolean itemViewModelBannerUrlVisible = false;
        OnClickListenerImpl itemViewModelOnActionButtonClickAndroidViewViewOnClickListener = null;

        // 0x3 matches both a new model and a full refresh. With a null model every value stays
        // null or false, so the texts receive null, both setIsVisible calls get false and the
        // button's click listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.contentDescription
                    itemViewModelContentDescription = itemViewModel.contentDescription;
                    // read itemViewModel.bannerUrl
                    itemViewModelBannerUrl = itemViewModel.bannerUrl;
                    // read itemViewModel::onActionButtonClick
                    if (mItemViewModelOnActionButtonClickAndroidViewViewOnClickListener == null) {
                        // One listener instance is created lazily and reused; setValue only swaps
                        // the model it forwards to.
                        mItemViewModelOnActionButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemViewModelOnActionButtonClickAndroidViewViewOnClickListener = mItemViewModelOnActionButtonClickAndroidViewViewOnClickListener.setValue(itemViewModel);
                    // read itemViewModel.contentTitle
                    itemViewModelContentTitle = itemViewModel.contentTitle;
                    // read itemViewModel.contentAction
                    itemViewModelContentAction = itemViewModel.contentAction;
                }

                // read itemViewModel.bannerUrl != null
                itemViewModelBannerUrlJavaLangObjectNull = (itemViewModelBannerUrl) != (null);
            // Records which side of bannerUrl != null applies: 0x8 when the URL is non-null and
            // 0x4 when it is null, so its length is only read for a non-null URL.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemViewModelBannerUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read itemViewModel.contentAction.length() > 0
                itemViewModelContentActionLengthInt0 = ((itemViewModelContentAction) != null ? itemViewModelContentAction.length() : 0) > (0);
        }
        // Example: a non-null URL of length 0 sets 0x8 and gives false here; a null URL sets 0x4,
        // this block is skipped and the flag stays false.
        if ((dirtyFlags & 0x8L) != 0) {
                // read itemViewModel.bannerUrl.length() > 0
                itemViewModelBannerUrlLengthInt0 = ((itemViewModelBannerUrl) != null ? itemViewModelBannerUrl.length() : 0) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read itemViewModel.bannerUrl != null ? itemViewModel.bannerUrl.length() > 0 : false
                itemViewModelBannerUrlVisible = itemViewModelBannerUrlJavaLangObjectNull ? itemViewModelBannerUrlLengthInt0 : false;
        }

        // All model-dependent views are updated together whenever 0x3 matches, even if only some
        // values changed; TextViewBindingAdapter.setText leaves a view alone when its text is
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read setIsVisible(fluidDesignFragmentActionButton, itemViewModel.contentAction.length() > 0)
                    CustomizedSetters.setIsVisible(this.fluidDesignFragmentActionButton, itemViewModelContentActionLengthInt0);
                    // read setText(fluidDesignFragmentActionButton, itemViewModel.contentAction)
                    TextViewBindingAdapter.setText(this.fluidDesignFragmentActionButton, itemViewModelContentAction);
                    // read fluidDesignFragmentActionButton.setOnClickListener(itemViewModelOnActionButtonClickAndroidViewViewOnClickListener)
                    this.fluidDesignFragmentActionButton.setOnClickListener(itemViewModelOnActionButtonClickAndroidViewViewOnClickListener);
                    // read setText(fluidDesignFragmentHeadline, itemViewModel.contentTitle)
                    TextViewBindingAdapter.setText(this.fluidDesignFragmentHeadline, itemViewModelContentTitle);
                    // read setText(fluidDesignFragmentText, itemViewModel.contentDescription)
                    TextViewBindingAdapter.setText(this.fluidDesignFragmentText, itemViewModelContentDescription);
                    // read setIsVisible(mboundView1, itemViewModel.bannerUrl != null && itemViewModel.bannerUrl.length() > 0)
                    CustomizedSetters.setIsVisible(this.mboundView1, itemViewModelBannerUrlVisible);
                    // read loadCachedImage(mboundView1, itemViewModel.bannerUrl)
                    CustomizedSetters.loadCachedImage(this.mboundView1, itemViewModelBannerUrl);
        }
        // Runs only on a full refresh such as the first bind, since only invalidateAll sets 0x2;
        // the scrollbar setting does not depend on the model.
        if ((dirtyFlags & 0x2L) != 0) {

                // read setVerticalScrollbars(fluidDesignFragmentText, true)
                CustomizedSetters.setVerticalScrollbars(this.fluidDesignFragmentText, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Click forwarder holding the current model; being a static nested class, it keeps no
     * reference to the binding.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private OfferItemViewModel value;

        /**
         * Returns null for a null model, so the result can be passed straight to
         * setOnClickListener to clear the listener.
         */
        public OnClickListenerImpl setValue(OfferItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is never null while this instance is installed, because setValue returns null
            // instead of this for a null model.
            this.value.onActionButtonClick(view);
        }
    }
}
