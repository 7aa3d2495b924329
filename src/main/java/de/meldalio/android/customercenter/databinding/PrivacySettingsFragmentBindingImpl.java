/*
 * Binds the privacy settings screen: a scroll view whose linear layout includes
 * privacy_settings_option three times, each held as a nested option binding for the necessary,
 * analytic and marketing categories. Three ObservableBoolean show-more fields of the view model
 * are registered as local fields 0 to 2, and onFieldChange turns their changes into dirty bits
 * that forward each observable to its option. On full invalidation, executeBindings sets the fixed
 * content (category, texts, icon) and the save listener. On a model change it gives the model to
 * every option and sets the header visibility and root background from startedFromDeepLink.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also act on the three options, and each
 * pass ends by running their pending bindings.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

public class PrivacySettingsFragmentBindingImpl extends PrivacySettingsFragmentBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 8 slots; setIncludes(1, ...) marks the view in slot 1, the linear layout,
        // as the parent of the three includes, which go into slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"privacy_settings_option", "privacy_settings_option", "privacy_settings_option"},
            new int[] {4, 5, 6},
            new int[] {de.meldalio.android.customercenter.R.layout.privacy_settings_option, de.meldalio.android.customercenter.R.layout.privacy_settings_option, de.meldalio.android.customercenter.R.layout.privacy_settings_option});
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is found by id and placed in slot 7, which the constructor casts to
        // TelekomTextView.
        sViewsWithIds.put(R.id.main_activity_head_menu_title, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * executeBindings gives this option the NECESSARY category; mboundView12 gets ANALYTIC and
     * mboundView13 gets MARKETING.
     */
    @NonNull
    private final de.meldalio.android.customercenter.databinding.PrivacySettingsOptionBinding mboundView11;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.PrivacySettingsOptionBinding mboundView12;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.PrivacySettingsOptionBinding mboundView13;
    /**
     * The view that receives the save click listener.
     */
    @NonNull
    private final de.meldalio.android.customercenter.ui.views.TelekomTextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;

    public PrivacySettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: 0 to 3 are tagged views, 4 to 6 the included options,
        // and 7 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrivacySettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three updateRegistration slots used in executeBindings: 0
        // marketing, 1 analytic, 2 necessary.
        super(bindingComponent, root, 3
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.meldalio.android.customercenter.databinding.PrivacySettingsOptionBinding) bindings[4];
        // Registers the option as contained by this binding, so this binding handles its rebinds.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (de.meldalio.android.customercenter.databinding.PrivacySettingsOptionBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (de.meldalio.android.customercenter.databinding.PrivacySettingsOptionBinding) bindings[6];
        setContainedBinding(this.mboundView13);
        this.mboundView3 = (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.speedtestStartHeadMenu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit, and every mask in executeBindings includes it
                // (0x1f, 0x19, 0x1a, 0x1c, 0x18), so the next pass recomputes everything.
                mDirtyFlags = 0x10L;
        }
        // The nested options are invalidated as well, so their own views refresh on the next pass.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in this binding or in any of the three options counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 maps to the view model, and other ids return false.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 marketing, 1 analytic, 2
        // necessary; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMarketingShowMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelAnalyticShowMore((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelNecessaryShowMore((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMarketingShowMore(androidx.databinding.ObservableBoolean ViewModelMarketingShowMore, int fieldId) {
        // fieldId 0 is the change notice an ObservableBoolean sends when its value is set;
        // returning true lets the base schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 passes only the 0x19 mask among the show-more blocks, so only
                    // mboundView13, the marketing option, gets its observable again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnalyticShowMore(androidx.databinding.ObservableBoolean ViewModelAnalyticShowMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 passes the 0x1a mask, which updates mboundView12, the analytic
                    // option.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNecessaryShowMore(androidx.databinding.ObservableBoolean ViewModelNecessaryShowMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 passes the 0x1c mask, which updates mboundView11, the necessary
                    // option.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock so that bits set during this pass remain
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableBoolean ViewModelMarketingShowMore = null;
        androidx.databinding.ObservableBoolean ViewModelAnalyticShowMore = null;
        boolean viewModelStartedFromDeepLink = false;
        int viewModelStartedFromDeepLinkViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean ViewModelNecessaryShowMore = null;
        android.graphics.drawable.Drawable viewModelStartedFromDeepLinkSpeedtestBackground = null;
        java.lang.String necessaryToolsHeadline = null;
        java.lang.String necessaryToolsText = null;
        java.lang.String necessaryToolsDetails = null;
        android.graphics.drawable.Drawable necessaryToolsIcon = null;
        java.lang.String analyticToolsHeadline = null;
        java.lang.String analyticToolsText = null;
        java.lang.String analyticToolsDetails = null;
        android.graphics.drawable.Drawable analyticToolsIcon = null;
        java.lang.String marketingToolsHeadline = null;
        java.lang.String marketingToolsText = null;
        java.lang.String marketingToolsDetails = null;
        android.graphics.drawable.Drawable marketingToolsIcon = null;

        // Skips all reads unless one of the first five bits (0x1f) is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines 0x1, 0x8 and 0x10: a marketing change, a model change, or full
            // invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.marketingShowMore
                        ViewModelMarketingShowMore = ViewModel.getMarketingShowMore();
                    }
                    // Moves registration slot 0 to the current observable; with a null model the
                    // observable is null and the slot listens to nothing.
                    updateRegistration(0, ViewModelMarketingShowMore);
                // The option receives the observable object itself and not its value.
                if (ViewModelMarketingShowMore != null) {
                    // read viewModel.marketingShowMore.get()
                    ViewModelMarketingShowMore.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.analyticShowMore
                        ViewModelAnalyticShowMore = ViewModel.getAnalyticShowMore();
                    }
                    // Slot 1 follows the analytic observable in the same way.
                    updateRegistration(1, ViewModelAnalyticShowMore);
                if (ViewModelAnalyticShowMore != null) {
                    // read viewModel.analyticShowMore.get()
                    ViewModelAnalyticShowMore.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.necessaryShowMore
                        ViewModelNecessaryShowMore = ViewModel.getNecessaryShowMore();
                    }
                    // Slot 2 follows the necessary observable in the same way.
                    updateRegistration(2, ViewModelNecessaryShowMore);
                if (ViewModelNecessaryShowMore != null) {
                    // read viewModel.necessaryShowMore.get()
                    ViewModelNecessaryShowMore.get();
                }
            }
            // Header state is recomputed only on a model change or full invalidation; a null model
            // reads as false, so the header is hidden and the background cleared.
            if ((dirtyFlags & 0x18L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.startedFromDeepLink
                    viewModelStartedFromDeepLink = ViewModel.getStartedFromDeepLink();
                }
            // The branch bits are set in the local copy only.
            if((dirtyFlags & 0x18L) != 0) {
                if(viewModelStartedFromDeepLink) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read viewModel.startedFromDeepLink ? View.VISIBLE : View.GONE
                viewModelStartedFromDeepLinkViewVISIBLEViewGONE = ((viewModelStartedFromDeepLink) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.startedFromDeepLink ? @drawable/speedtest_background : null
                viewModelStartedFromDeepLinkSpeedtestBackground = ((viewModelStartedFromDeepLink) ? (getDrawableFromResource(mboundView0, R.drawable.speedtest_background)) : (null));
            }
        }

        // A null model is passed to every option here too, and the header becomes GONE.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelStartedFromDeepLinkSpeedtestBackground);
            this.mboundView11.setViewModel(ViewModel);
            this.mboundView12.setViewModel(ViewModel);
            this.mboundView13.setViewModel(ViewModel);
            this.speedtestStartHeadMenu.setVisibility(viewModelStartedFromDeepLinkViewVISIBLEViewGONE);
        }
        // Fixed content is set only on full invalidation, so changing the model later does not
        // reload these strings or icons.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each option gets its category together with that category's headline, text, details
            // and icon, so the category order stays in step with the resources.
            this.mboundView11.setCategory(de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel.Categories.NECESSARY);
                necessaryToolsHeadline = getRoot().getResources().getString(R.string.privacy_settings_fragment_necessary_tools_headline);
                necessaryToolsText = getRoot().getResources().getString(R.string.privacy_settings_fragment_necessary_tools_text);
                necessaryToolsDetails = getRoot().getResources().getString(R.string.privacy_settings_fragment_necessary_tools_details);
                necessaryToolsIcon = getDrawableFromResource(getRoot(), R.drawable.ic_necessary_tools_icon);
            this.mboundView11.setHeadline(necessaryToolsHeadline);
            this.mboundView11.setText(necessaryToolsText);
            this.mboundView11.setDetailsText(necessaryToolsDetails);
            this.mboundView11.setDrawable(necessaryToolsIcon);
            this.mboundView12.setCategory(de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel.Categories.ANALYTIC);
                analyticToolsHeadline = getRoot().getResources().getString(R.string.privacy_settings_fragment_analytic_tools_headline);
                analyticToolsText = getRoot().getResources().getString(R.string.privacy_settings_fragment_analytic_tools_text);
                analyticToolsDetails = getRoot().getResources().getString(R.string.privacy_settings_fragment_analytic_tools_details);
                analyticToolsIcon = getDrawableFromResource(getRoot(), R.drawable.ic_analytic_tools_icon);
            this.mboundView12.setHeadline(analyticToolsHeadline);
            this.mboundView12.setText(analyticToolsText);
            this.mboundView12.setDetailsText(analyticToolsDetails);
            this.mboundView12.setDrawable(analyticToolsIcon);
            this.mboundView13.setCategory(de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel.Categories.MARKETING);
                marketingToolsHeadline = getRoot().getResources().getString(R.string.privacy_settings_fragment_marketing_tools_headline);
                marketingToolsText = getRoot().getResources().getString(R.string.privacy_settings_fragment_marketing_tools_text);
                marketingToolsDetails = getRoot().getResources().getString(R.string.privacy_settings_fragment_marketing_tools_details);
                marketingToolsIcon = getDrawableFromResource(getRoot(), R.drawable.ic_marketing_tools_icon);
            this.mboundView13.setHeadline(marketingToolsHeadline);
            this.mboundView13.setText(marketingToolsText);
            this.mboundView13.setDetailsText(marketingToolsDetails);
            this.mboundView13.setDrawable(marketingToolsIcon);

            // mCallback157 sends clicks on this view to onSaveButton.
            this.mboundView3.setOnClickListener(mCallback157);
        }
        // For example, setting necessaryShowMore gives flags 0x4; only the 0x1c block matches, so
        // mboundView11 alone gets the observable, and the header and fixed content are skipped.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView11.setShowMore(ViewModelNecessaryShowMore);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView12.setShowMore(ViewModelAnalyticShowMore);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView13.setShowMore(ViewModelMarketingShowMore);
        }
        // Runs each option's pending bindings in the same pass, so the nested views show the
        // values set above.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        de.meldalio.android.customercenter.viewmodel.PrivacySettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A save click that comes before a view model is set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onSaveButton();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.marketingShowMore
        flag 1 (0x2L): viewModel.analyticShowMore
        flag 2 (0x4L): viewModel.necessaryShowMore
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flags 5-8 (0x20L-0x100L): branches of viewModel.startedFromDeepLink
    flag mapping end*/
}
