/*
 * Binds a consumption card layout to a ConsumptionCardItemViewModel. It sets a background image
 * from the observable cardBackground, sets the visibility of a plain View, and hands eight
 * included section bindings their own sub-view-models. The constructor fills 13 binding slots,
 * registers the included bindings as children and calls invalidateAll. Setting the view model, or
 * a change to cardBackground, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock, pushes values into views and child bindings, then
 * runs each child's pending bindings in the same pass; invalidateAll, hasPendingBindings and
 * setLifecycleOwner also fan out to the eight children.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardItemViewModel;

/**
 * Concrete binding for the card; the inherited contentContainer is the view in slot 3, which hosts
 * six of the included sections.
 */
public class ConsumptionCardBindingSw441dpImpl extends ConsumptionCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot table for 13 bound objects: slots 0 to 4 are views tagged in the layout, slots 5 to
        // 12 are included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 holds two includes: the hint section goes to slot 5 and the link
        // section to slot 12.
        sIncludes.setIncludes(1, 
            new String[] {"consumption_card_hint_section", "consumption_card_link_section"},
            new int[] {5, 12},
            new int[] { de.meldalio.android.customercenter.R.layout.consumption_card_hint_section, de.meldalio.android.customercenter.R.layout.consumption_card_link_section});
        // The view in slot 3 (contentContainer) holds six includes, placed in slots 6 to 11 in the
        // listed order and each paired with its layout resource.
        sIncludes.setIncludes(3, 
            new String[] {"consumption_card_header_section", "consumption_card_primary_section", "consumption_card_secondary_section", "consumption_card_cta_section", "consumption_card_business_partner_section", "consumption_card_sim_info_section"},
            new int[] {6, 7, 8, 9, 10, 11},
            new int[] { de.meldalio.android.customercenter.R.layout.consumption_card_header_section, de.meldalio.android.customercenter.R.layout.consumption_card_primary_section, de.meldalio.android.customercenter.R.layout.consumption_card_secondary_section, de.meldalio.android.customercenter.R.layout.consumption_card_cta_section, de.meldalio.android.customercenter.R.layout.consumption_card_business_partner_section, de.meldalio.android.customercenter.R.layout.consumption_card_sim_info_section});
        // No view is located by id alone; every bound object is found through its binding tag or
        // an include.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Field suffixes do not match slots: this hint section comes from slot 5, mboundView12 from
     * slot 12, and mboundView3 and mboundView31 to mboundView35 from slots 6 to 11.
     */
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardHintSectionBinding mboundView11;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardLinkSectionBinding mboundView12;
    /**
     * Receives the image resource read from viewModel.cardBackground.
     */
    @NonNull
    private final de.meldalio.android.customercenter.view.TopCropImageView mboundView2;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardHeaderSectionBinding mboundView3;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardPrimarySectionBinding mboundView31;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardSecondarySectionBinding mboundView32;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardCtaSectionBinding mboundView33;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardBusinessPartnerSectionBinding mboundView34;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ConsumptionCardSimInfoSectionBinding mboundView35;
    /**
     * Its visibility depends on whether the sim info and business partner section view models are
     * null; see executeBindings.
     */
    @NonNull
    private final android.view.View mboundView4;

    /**
     * mapBindings walks the view tree under root and fills an array of 13 slots, guided by
     * sIncludes and sViewsWithIds.
     */
    public ConsumptionCardBindingSw441dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ConsumptionCardBindingSw441dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding may watch at once; only cardBackground
        // is registered, at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.contentContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.meldalio.android.customercenter.databinding.ConsumptionCardHintSectionBinding) bindings[5];
        // Makes this binding the child's container, so a rebind the child requests is routed
        // through this binding and run by executeBindingsOn.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (de.meldalio.android.customercenter.databinding.ConsumptionCardLinkSectionBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (de.meldalio.android.customercenter.view.TopCropImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (de.meldalio.android.customercenter.databinding.ConsumptionCardHeaderSectionBinding) bindings[6];
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (de.meldalio.android.customercenter.databinding.ConsumptionCardPrimarySectionBinding) bindings[7];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (de.meldalio.android.customercenter.databinding.ConsumptionCardSecondarySectionBinding) bindings[8];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (de.meldalio.android.customercenter.databinding.ConsumptionCardCtaSectionBinding) bindings[9];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (de.meldalio.android.customercenter.databinding.ConsumptionCardBusinessPartnerSectionBinding) bindings[10];
        setContainedBinding(this.mboundView34);
        this.mboundView35 = (de.meldalio.android.customercenter.databinding.ConsumptionCardSimInfoSectionBinding) bindings[11];
        setContainedBinding(this.mboundView35);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; mDirtyFlags holds its all-ones initial value here, and
        // invalidateAll replaces it with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone enables every branch of executeBindings,
                // because masks 0x7 and 0x6 both contain it, so pending 0x1 or 0x2 bits add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated before requestRebind, so the single rebind pass re-runs their
        // bindings too through executeBindingsOn.
        mboundView11.invalidateAll();
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        mboundView35.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then each child in turn; the first child
            // with pending work ends the scan with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        if (mboundView35.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. A value of another type fails the cast with ClassCastException;
        // any other id returns false and leaves the view model unchanged.
        if (30 == variableId) {
            setViewModel((ConsumptionCardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConsumptionCardItemViewModel viewModel) {
        // There is no equality check: setting the same view model again still raises bit 0x2 and
        // schedules a rebind.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read every sub-view-model, pass them to the
            // children, recompute mboundView4's visibility and reload the background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all eight included bindings, so each section uses the same owner
        // as the card.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.mboundView31.setLifecycleOwner(lifecycleOwner);
        this.mboundView32.setLifecycleOwner(lifecycleOwner);
        this.mboundView33.setLifecycleOwner(lifecycleOwner);
        this.mboundView34.setLifecycleOwner(lifecycleOwner);
        this.mboundView35.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that updateRegistration(0, ...) gives cardBackground in
        // executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardBackground((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardBackground(androidx.databinding.ObservableInt ViewModelCardBackground, int fieldId) {
        // Field id 0 is the whole-object change an ObservableInt reports when set; only then is
        // bit 0x1 raised, which re-reads the value and reloads the background image.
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
            // Taking and clearing the flags inside one lock means a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardCtaSectionViewModel viewModelCtaSectionViewModel = null;
        int ViewModelCardBackgroundGet = 0;
        androidx.databinding.ObservableInt viewModelCardBackground = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSimInfoSectionViewModel viewModelConsumptionCardSimInfoSectionViewModel = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardBusinessPartnerSectionViewModel viewModelBusinessPartnerSectionViewModel = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardHeaderSectionViewModel viewModelHeaderSectionViewModel = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLinkSectionViewModel viewModelLinkSectionViewModel = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardSecondarySectionViewModel viewModelSecondarySectionViewModel = null;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardHintSectionViewModel viewModelHintSectionViewModel = null;
        boolean viewModelBusinessPartnerSectionViewModelNull = false;
        de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardPrimarySectionViewModel viewModelPrimarySectionViewModel = null;
        boolean viewModelConsumptionCardSimInfoSectionViewModelNull = false;

        // Bits: 0x1 cardBackground changed, 0x2 view model replaced, 0x4 full invalidation. 0x8
        // and 0x10 are never stored in mDirtyFlags; they are set only on the local copy below.
        if ((dirtyFlags & 0x7L) != 0) {



                // Sub-view-models are read even on a pass with only 0x1, but they are applied only
                // under mask 0x6; with a null view model they all stay null.
                if (mViewModel != null) {
                    // read viewModel.ctaSectionViewModel
                    viewModelCtaSectionViewModel = mViewModel.ctaSectionViewModel;
                    // read viewModel.consumptionCardSimInfoSectionViewModel
                    viewModelConsumptionCardSimInfoSectionViewModel = mViewModel.consumptionCardSimInfoSectionViewModel;
                    // read viewModel.businessPartnerSectionViewModel
                    viewModelBusinessPartnerSectionViewModel = mViewModel.businessPartnerSectionViewModel;
                    // read viewModel.headerSectionViewModel
                    viewModelHeaderSectionViewModel = mViewModel.headerSectionViewModel;
                    // read viewModel.linkSectionViewModel
                    viewModelLinkSectionViewModel = mViewModel.linkSectionViewModel;
                    // read viewModel.secondarySectionViewModel
                    viewModelSecondarySectionViewModel = mViewModel.secondarySectionViewModel;
                    // read viewModel.hintSectionViewModel
                    viewModelHintSectionViewModel = mViewModel.hintSectionViewModel;
                    // read viewModel.primarySectionViewModel
                    viewModelPrimarySectionViewModel = mViewModel.primarySectionViewModel;
                }


                // Picks a branch bit: 0x10 when the sim info view model is null, 0x8 otherwise, so
                // the business partner null check below runs only in the first case.
                if((dirtyFlags & 0x6L) != 0) {
                    // read viewModel.consumptionCardSimInfoSectionViewModel == null
                    viewModelConsumptionCardSimInfoSectionViewModelNull = (viewModelConsumptionCardSimInfoSectionViewModel) == (null);
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelConsumptionCardSimInfoSectionViewModelNull) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                }

                if (mViewModel != null) {
                    // read viewModel.cardBackground
                    viewModelCardBackground = mViewModel.cardBackground;
                }
                // Moves the listener at local id 0 onto the current cardBackground observable;
                // passing null drops any earlier registration, so a replaced view model stops
                // driving this card.
                updateRegistration(0, viewModelCardBackground);


                // Without an observable the resource id stays 0, and 0 is still passed to
                // setImageViewResource below.
                if (viewModelCardBackground != null) {
                    // read viewModel.cardBackground.get()
                    ViewModelCardBackgroundGet = viewModelCardBackground.get();
                }
        }
        // Reached only when the sim info view model was null in this pass.
        if ((dirtyFlags & 0x10L) != 0) {
            // read viewModel.businessPartnerSectionViewModel == null
            viewModelBusinessPartnerSectionViewModelNull = (viewModelBusinessPartnerSectionViewModel) == (null);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Visibility flag for mboundView4: true only when both the sim info and the business
            // partner view models are null. Example: both null gives true; a sim info view model
            // present gives false whatever the business partner value is.
            if(viewModelConsumptionCardSimInfoSectionViewModelNull) {
                    viewModelBusinessPartnerSectionViewModelNull = viewModelBusinessPartnerSectionViewModelNull;
            }
            else {
                    viewModelBusinessPartnerSectionViewModelNull = false;
            }


            // Each included binding receives its section view model, possibly null, and schedules
            // its own rebind; its views are updated in the executeBindingsOn calls at the end.
            this.mboundView11.setViewModel(viewModelHintSectionViewModel);
            this.mboundView12.setViewModel(viewModelLinkSectionViewModel);
            this.mboundView3.setViewModel(viewModelHeaderSectionViewModel);
            this.mboundView31.setViewModel(viewModelPrimarySectionViewModel);
            this.mboundView32.setViewModel(viewModelSecondarySectionViewModel);
            this.mboundView33.setViewModel(viewModelCtaSectionViewModel);
            this.mboundView34.setViewModel(viewModelBusinessPartnerSectionViewModel);
            this.mboundView35.setViewModel(viewModelConsumptionCardSimInfoSectionViewModel);

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView4, viewModelBusinessPartnerSectionViewModelNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on 0x1, 0x2 or 0x4, since the background value changes both when the observable
            // fires and when the view model is swapped.
            de.meldalio.android.customercenter.view.CustomizedSetters.setImageViewResource(this.mboundView2, ViewModelCardBackgroundGet);
        }
        // Runs each child's pending bindings now, in this order, so the whole card is updated
        // within this one pass rather than in separate passes per section.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView34);
        executeBindingsOn(mboundView35);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
