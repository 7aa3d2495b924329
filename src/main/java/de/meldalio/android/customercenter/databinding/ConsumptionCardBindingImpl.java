/*
 * Binds a consumption card layout to a ConsumptionCardItemViewModel. The card holds a background
 * image, a second image, a divider and eight included section layouts, each with its own child
 * binding. Setting the view model or invalidating raises bits in mDirtyFlags and requests a
 * rebind; executeBindings then snapshots those bits, hands each section its sub-view-model, sets
 * the divider and image state, and runs the child bindings. The card background is an
 * ObservableInt registered as local field 0, so a change to it re-applies only the image resource.
 * Lifecycle owners, invalidation and pending-state checks are passed on to all eight child
 * bindings.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.consumptions.ConsumptionViewModel;

/**
 * Each included section binding is held in a final field and registered as a contained binding, so
 * that this binding drives it.
 */
public class ConsumptionCardBindingImpl extends ConsumptionCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 slots match the 14 entries that mapBindings fills: slots 0 to 5 are plain views
        // and slots 6 to 13 are included section bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The hint and link sections are included inside the view in slot 1 (linearLayout), and
        // their bindings land in slots 6 and 13.
        sIncludes.setIncludes(1, 
            new String[] {"consumption_card_hint_section", "consumption_card_link_section"},
            new int[] {6, 13},
            new int[] {R.layout.consumption_card_hint_section,
                R.layout.consumption_card_link_section});
        // The six remaining sections are included inside slot 4, the contentContainer passed to
        // the superclass, and their bindings take slots 7 through 12 in the order listed.
        sIncludes.setIncludes(4, 
            new String[] {"consumption_card_header_section", "consumption_card_primary_section", "consumption_card_secondary_section", "consumption_card_cta_section", "consumption_card_business_partner_section", "consumption_card_sim_info_section"},
            new int[] {7, 8, 9, 10, 11, 12},
            new int[] {R.layout.consumption_card_header_section,
                R.layout.consumption_card_primary_section,
                R.layout.consumption_card_secondary_section,
                R.layout.consumption_card_cta_section,
                R.layout.consumption_card_business_partner_section,
                R.layout.consumption_card_sim_info_section});
        // Null because no view is looked up by id alone; every mapped view is reached through a
        // binding tag or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardHintSectionBinding hintSectionBinding;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardHeaderSectionBinding headerSectionBinding;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardPrimarySectionBinding primarySectionBinding;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardSecondarySectionBinding secondarySectionBinding;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardCtaSectionBinding ctaSectionBinding;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardBusinessPartnerSectionBinding businessPartnerSectionBinding;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardSimInfoSectionBinding simInfoSectionBinding;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardLinkSectionBinding linkSectionBinding;
    @NonNull
    private final de.meldalio.android.customercenter.view.TopCropImageView topCropImageView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    private final android.view.View sectionDivider;

    /**
     * Bit 0x1 marks a change to the cardBackground value, 0x2 a newly set view model and 0x4 a
     * full invalidation. Bits 0x8 and 0x10 are only ever set on the local copy inside
     * executeBindings. The field starts as -1 with every bit set until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills a 14-entry array, using sIncludes to create
     * the child bindings for the included layouts.
     */
    public ConsumptionCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ConsumptionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks; its only slot, 0, is
        // used for cardBackground.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clearing the binding tags on the mapped views keeps them from being matched again as
        // binding targets.
        this.contentContainer.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.hintSectionBinding = (de.meldalio.android.customercenter.databinding.ConsumptionCardHintSectionBinding) bindings[6];
        setContainedBinding(this.hintSectionBinding);
        this.linkSectionBinding = (de.meldalio.android.customercenter.databinding.ConsumptionCardLinkSectionBinding) bindings[13];
        setContainedBinding(this.linkSectionBinding);
        this.topCropImageView = (de.meldalio.android.customercenter.view.TopCropImageView) bindings[2];
        this.topCropImageView.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.imageView.setTag(null);
        this.headerSectionBinding = (de.meldalio.android.customercenter.databinding.ConsumptionCardHeaderSectionBinding) bindings[7];
        setContainedBinding(this.headerSectionBinding);
        this.primarySectionBinding = (de.meldalio.android.customercenter.databinding.ConsumptionCardPrimarySectionBinding) bindings[8];
        setContainedBinding(this.primarySectionBinding);
        this.secondarySectionBinding = (de.meldalio.android.customercenter.databinding.ConsumptionCardSecondarySectionBinding) bindings[9];
        setContainedBinding(this.secondarySectionBinding);
        this.ctaSectionBinding = (de.meldalio.android.customercenter.databinding.ConsumptionCardCtaSectionBinding) bindings[10];
        setContainedBinding(this.ctaSectionBinding);
        this.businessPartnerSectionBinding = (de.meldalio.android.customercenter.databinding.ConsumptionCardBusinessPartnerSectionBinding) bindings[11];
        setContainedBinding(this.businessPartnerSectionBinding);
        this.simInfoSectionBinding = (de.meldalio.android.customercenter.databinding.ConsumptionCardSimInfoSectionBinding) bindings[12];
        setContainedBinding(this.simInfoSectionBinding);
        this.sectionDivider = (android.view.View) bindings[5];
        this.sectionDivider.setTag(null);
        // The root is tagged with this binding so it can later be found again from the root view.
        setRootTag(root);
        // Schedules the first full binding pass, so views are filled even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing drops any pending bits, because bit 0x4 alone
                // passes both the 0x7 and 0x6 checks in executeBindings and recomputes everything.
                mDirtyFlags = 0x4L;
        }
        // Each child is invalidated too, so a full refresh also reaches the views inside the
        // included sections.
        hintSectionBinding.invalidateAll();
        headerSectionBinding.invalidateAll();
        primarySectionBinding.invalidateAll();
        secondarySectionBinding.invalidateAll();
        ctaSectionBinding.invalidateAll();
        businessPartnerSectionBinding.invalidateAll();
        simInfoSectionBinding.invalidateAll();
        linkSectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are checked first under the lock; the children are then queried in
            // order, and the method returns on the first one that still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hintSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (headerSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (primarySectionBinding.hasPendingBindings()) {
            return true;
        }
        if (secondarySectionBinding.hasPendingBindings()) {
            return true;
        }
        if (ctaSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (businessPartnerSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (simInfoSectionBinding.hasPendingBindings()) {
            return true;
        }
        if (linkSectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the only variable id this binding accepts; any other id leaves the binding
        // untouched and returns false.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing bit 0x2 keeps any bits already pending, for example a cardBackground change
            // that has not yet been bound.
            mDirtyFlags |= 0x2L;
        }
        // The same id 30 that setVariable routes here is announced to property-change listeners
        // before the rebind is requested.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * The owner goes to this binding and to all eight section bindings, so each can observe
     * LiveData values on its own.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        hintSectionBinding.setLifecycleOwner(lifecycleOwner);
        headerSectionBinding.setLifecycleOwner(lifecycleOwner);
        primarySectionBinding.setLifecycleOwner(lifecycleOwner);
        secondarySectionBinding.setLifecycleOwner(lifecycleOwner);
        ctaSectionBinding.setLifecycleOwner(lifecycleOwner);
        businessPartnerSectionBinding.setLifecycleOwner(lifecycleOwner);
        simInfoSectionBinding.setLifecycleOwner(lifecycleOwner);
        linkSectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the cardBackground ObservableInt registered in executeBindings; any other
     * id is ignored and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardBackground((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardBackground(androidx.databinding.ObservableInt ViewModelCardBackground, int fieldId) {
        // Only a change notified with field id 0 sets bit 0x1; any other field id returns false,
        // and then no rebind follows.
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
        // Flags are copied and cleared under the lock, so a change that arrives while binding runs
        // sets fresh bits and leads to another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, 0 or false, so a null view model pushes nulls into every
        // section, 0 as the background resource and a hidden divider.
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardCtaSectionViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelCtaSectionViewModel = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCardBackgroundGet = 0;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSimInfoSectionViewModel viewModelConsumptionCardSimInfoSectionViewModel = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardBusinessPartnerSectionViewModel viewModelBusinessPartnerSectionViewModel = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardHeaderSectionViewModel viewModelHeaderSectionViewModel = null;
        androidx.databinding.ObservableInt viewModelCardBackground = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLinkSectionViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelLinkSectionViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxConsumptionViewModelCardImagesEnabled = false;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardItemViewModel viewModel = mViewModel;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSecondarySectionViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelSecondarySectionViewModel = null;
        boolean baseViewModelConsumptionCardSimInfoSectionViewModelNull = false;
        boolean viewModelBusinessPartnerSectionViewModelNull = false;
        boolean sectionDividerVisible = false;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardHintSectionViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelHintSectionViewModel = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardPrimarySectionViewModel androidxDatabindingViewDataBindingSafeUnboxViewModelPrimarySectionViewModel = null;

        // 0x7 covers bits 0x1, 0x2 and 0x4; a background-only change (0x1) skips the section reads
        // below but still re-reads cardBackground.
        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ctaSectionViewModel
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCtaSectionViewModel = viewModel.ctaSectionViewModel;
                    // read viewModel.consumptionCardSimInfoSectionViewModel
                    viewModelConsumptionCardSimInfoSectionViewModel = viewModel.consumptionCardSimInfoSectionViewModel;
                    // read viewModel.businessPartnerSectionViewModel
                    viewModelBusinessPartnerSectionViewModel = viewModel.businessPartnerSectionViewModel;
                    // read viewModel.headerSectionViewModel
                    viewModelHeaderSectionViewModel = viewModel.headerSectionViewModel;
                    // read viewModel.linkSectionViewModel
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLinkSectionViewModel = viewModel.linkSectionViewModel;
                    // read viewModel.secondarySectionViewModel
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSecondarySectionViewModel = viewModel.secondarySectionViewModel;
                    // read viewModel.hintSectionViewModel
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHintSectionViewModel = viewModel.hintSectionViewModel;
                    // read viewModel.primarySectionViewModel
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPrimarySectionViewModel = viewModel.primarySectionViewModel;
                }

                        // read viewModel.consumptionCardSimInfoSectionViewModel == null
                        baseViewModelConsumptionCardSimInfoSectionViewModelNull = (viewModelConsumptionCardSimInfoSectionViewModel) == (null);
                    // The result decides whether the business partner null check runs: a null SIM
                    // section adds 0x10, and a present one adds 0x8, which nothing later reads.
                    if((dirtyFlags & 0x6L) != 0) {
                        if(baseViewModelConsumptionCardSimInfoSectionViewModelNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                }

                // Read on every pass that passes 0x7, so a new view model replaces the observable
                // that is watched.
                if (viewModel != null) {
                    // read viewModel.cardBackground
                    viewModelCardBackground = viewModel.cardBackground;
                }
                // Registers a listener on the current observable in slot 0 and drops the one on
                // any earlier observable; passing null only removes the old listener.
                updateRegistration(0, viewModelCardBackground);

                if (viewModelCardBackground != null) {
                    // read viewModel.cardBackground.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCardBackgroundGet = viewModelCardBackground.get();
                }
        }
        // cardImagesEnabled is a static field read only on a full invalidation (bit 0x4), so
        // setting a new view model does not re-read it.
        if ((dirtyFlags & 0x4L) != 0) {
            // read ConsumptionViewModel.cardImagesEnabled
            androidxDatabindingViewDataBindingSafeUnboxConsumptionViewModelCardImagesEnabled = ConsumptionViewModel.cardImagesEnabled;
        }
        // Runs only when the SIM section was null. Example: a SIM section that is null and a
        // business partner that is present gives false here, and the divider stays hidden.
        if ((dirtyFlags & 0x10L) != 0) {
            // read viewModel.businessPartnerSectionViewModel == null
            viewModelBusinessPartnerSectionViewModelNull = (viewModelBusinessPartnerSectionViewModel) == (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // the divider shows only when both the SIM info and the business partner section are missing
            sectionDividerVisible = ((baseViewModelConsumptionCardSimInfoSectionViewModelNull) ? (viewModelBusinessPartnerSectionViewModelNull) : (false));
        }

        // The sections are re-fed only when the view model was replaced or everything was
        // invalidated, never for a background-only change.
        if ((dirtyFlags & 0x6L) != 0) {

            this.hintSectionBinding.setViewModel(androidxDatabindingViewDataBindingSafeUnboxViewModelHintSectionViewModel);
            this.headerSectionBinding.setViewModel(viewModelHeaderSectionViewModel);
            this.primarySectionBinding.setViewModel(androidxDatabindingViewDataBindingSafeUnboxViewModelPrimarySectionViewModel);
            this.secondarySectionBinding.setViewModel(androidxDatabindingViewDataBindingSafeUnboxViewModelSecondarySectionViewModel);
            this.ctaSectionBinding.setViewModel(androidxDatabindingViewDataBindingSafeUnboxViewModelCtaSectionViewModel);
            this.businessPartnerSectionBinding.setViewModel(viewModelBusinessPartnerSectionViewModel);
            this.simInfoSectionBinding.setViewModel(viewModelConsumptionCardSimInfoSectionViewModel);
            this.linkSectionBinding.setViewModel(androidxDatabindingViewDataBindingSafeUnboxViewModelLinkSectionViewModel);

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.sectionDivider, sectionDividerVisible);
        }
        // With a null view model or a null cardBackground the value passed here stays 0.
        if ((dirtyFlags & 0x7L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.topCropImageView, androidxDatabindingViewDataBindingSafeUnboxViewModelCardBackgroundGet);
        }
        // Both images are shown or hidden together from the same static flag.
        if ((dirtyFlags & 0x4L) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.topCropImageView, androidxDatabindingViewDataBindingSafeUnboxConsumptionViewModelCardImagesEnabled);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.imageView, androidxDatabindingViewDataBindingSafeUnboxConsumptionViewModelCardImagesEnabled);
        }
        // The children run on every pass, whatever the bits, so each section applies the view
        // model it was just given in this pass.
        executeBindingsOn(hintSectionBinding);
        executeBindingsOn(headerSectionBinding);
        executeBindingsOn(primarySectionBinding);
        executeBindingsOn(secondarySectionBinding);
        executeBindingsOn(ctaSectionBinding);
        executeBindingsOn(businessPartnerSectionBinding);
        executeBindingsOn(simInfoSectionBinding);
        executeBindingsOn(linkSectionBinding);
    }
}
