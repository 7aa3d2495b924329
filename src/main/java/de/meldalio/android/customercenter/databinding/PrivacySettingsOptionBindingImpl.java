/*
 * Binds one privacy option row to its data: a headline, body text, details text, an icon, a
 * switch, and a "show more" toggle that expands the details. Each setter stores its value, sets
 * one bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views whose mask matches. The showMore
 * observable is registered in local field slot 0, so toggling its value marks it dirty through
 * onFieldChange without a setter call. Clicks on the expandable row and on the switch are routed
 * through _internalCallbackOnClick to the view model, using the category current at click time.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;

/**
 * Implementing the callback Listener lets both click listeners created in the constructor call
 * back into _internalCallbackOnClick with their own source id.
 */
public class PrivacySettingsOptionBindingImpl extends PrivacySettingsOptionBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The option text container is found by resource id rather than by tag, and it is placed
        // in binding slot 9, the slot the constructor casts to LinearLayout.
        sViewsWithIds.put(R.id.privacy_settings_option_text, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView2;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView3;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView7;
    /**
     * Created with source id 2 and attached to the switch, so switch clicks reach the case 2
     * branch of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Created with source id 1 and attached to the row container mboundView5, so those clicks
     * reach the case 1 branch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public PrivacySettingsOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are mapped, indices 0 through 9, matching the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PrivacySettingsOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used by
        // updateRegistration(0, ...) for showMore.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view has its tag cleared once mapping has located it, leaving tags free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.privacySettingsOptionImage.setTag(null);
        this.privacySettingsOptionSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        mCallback80 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        // The call is made after both listeners exist, so the first executeBindings can attach
        // them on the full-rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, yet nothing is lost, because every mask
                // tested in executeBindings includes the full-rebind bit 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from an observable change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id is dispatched to its typed setter, and the cast throws ClassCastException
        // if the value has the wrong type.
        boolean variableSet = true;
        if (11 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (38 == variableId) {
            setHeadline((java.lang.String) variable);
        }
        else if (35 == variableId) {
            setDetailsText((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setCategory((de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel.Categories) variable);
        }
        else if (21 == variableId) {
            setShowMore((androidx.databinding.ObservableBoolean) variable);
        }
        else if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel) variable);
        }
        else if (6 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            // An unknown id leaves every field untouched, and false tells the caller this binding
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
        this.mDrawable = Drawable;
        synchronized(this) {
            // Setting only this bit limits the next pass to views whose masks include 0x2; here
            // that is the icon image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHeadline(@Nullable java.lang.String Headline) {
        this.mHeadline = Headline;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setDetailsText(@Nullable java.lang.String DetailsText) {
        this.mDetailsText = DetailsText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel.Categories Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setShowMore(@Nullable androidx.databinding.ObservableBoolean ShowMore) {
        // The registration is made before the field is assigned, so a listener on a previously set
        // observable is replaced by one on the new observable, or removed when null is passed.
        updateRegistration(0, ShowMore);
        this.mShowMore = ShowMore;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot returns false and triggers
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeShowMore((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowMore(androidx.databinding.ObservableBoolean ShowMore, int fieldId) {
        // Only fieldId 0 marks showMore dirty and returns true; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one synchronized step, so a setter called during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String privacySettingsFragmentShowLess = null;
        android.graphics.drawable.Drawable drawable = mDrawable;
        java.lang.String headline = mHeadline;
        java.lang.String detailsText = mDetailsText;
        de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel.Categories category = mCategory;
        boolean showMoreGet = false;
        androidx.databinding.ObservableBoolean showMore = mShowMore;
        int mboundView6RotationTarget90Rotation0 = 0;
        boolean viewModelCheckStatus = false;
        de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel viewModel = mViewModel;
        boolean viewModelGetPrivacySettingsAccessable = false;
        java.lang.String text = mText;

        // 0xb0 is full rebind, viewModel and category together, so the switch state is recomputed
        // whenever either input changes.
        if ((dirtyFlags & 0xb0L) != 0) {



                // With no view model, both values stay false, leaving the switch disabled and
                // unchecked.
                if (viewModel != null) {
                    // read viewModel.getPrivacySettingsAccessable(category)
                    viewModelGetPrivacySettingsAccessable = viewModel.getPrivacySettingsAccessable(category);
                    // read viewModel.getCheckStatus(category)
                    viewModelCheckStatus = viewModel.getCheckStatus(category);
                }
        }
        // For example, with showMore set and get() returning true, the arrow rotation becomes 90,
        // the label uses the show-less string and the details view is passed true; with false, the
        // rotation is 0 and the show-more string is used.
        if ((dirtyFlags & 0x81L) != 0) {



                // A null observable is read as false, which gives the collapsed state.
                if (showMore != null) {
                    // read showMore.get()
                    showMoreGet = showMore.get();
                }
            if((dirtyFlags & 0x81L) != 0) {
                if(showMoreGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
                // read showMore.get() ? 90 : 0
                mboundView6RotationTarget90Rotation0 = showMoreGet ? 90 : 0;
                // read showMore.get() ? R.string.privacy_settings_fragment_show_less : R.string.privacy_settings_fragment_show_more
                privacySettingsFragmentShowLess = (showMoreGet) ? mboundView7.getResources().getString(R.string.privacy_settings_fragment_show_less) : mboundView7.getResources().getString(R.string.privacy_settings_fragment_show_more);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The headline is rewritten only on a headline change or a full rebind (mask 0x84).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, headline);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // Visibility of the details view depends on showMore, while its text depends on
            // detailsText under a separate mask, so the two update independently.
            CustomizedSetters.setIsVisible(this.mboundView4, showMoreGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, privacySettingsFragmentShowLess);
            // View.setRotation exists only from API level 11, so on older builds the arrow keeps
            // its layout rotation.
            if (getBuildSdkInt() >= 11) {

                this.mboundView6.setRotation(mboundView6RotationTarget90Rotation0);
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, detailsText);
        }
        // The listeners are fixed objects, so they are attached only on the full-rebind pass and
        // are not reset on each change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView5.setOnClickListener(mCallback80);
            this.privacySettingsOptionSwitch.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.privacySettingsOptionImage, drawable);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Enabled state and checked state both come from the view model, queried with the
            // current category.
            this.privacySettingsOptionSwitch.setEnabled(viewModelGetPrivacySettingsAccessable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySettingsOptionSwitch, viewModelCheckStatus);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel viewModel = mViewModel;
        // category
        de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel.Categories category = mCategory;



        // The view model and category are read into locals once per click, so a concurrent setter
        // cannot change them between the null check and the call.
        switch(sourceId) {
            // A switch click forwards to onClick only when a view model is set; otherwise the
            // click does nothing here.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(category);
                }
                break;
            }
            // A row click forwards to showMoreClicked; any expand or collapse is then seen through
            // the showMore observable, not applied here.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.showMoreClicked(category);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: showMore
        0x2L: drawable
        0x4L: headline
        0x8L: detailsText
        0x10L: category
        0x20L: viewModel
        0x40L: text
        0x80L: full rebind
    */
}
