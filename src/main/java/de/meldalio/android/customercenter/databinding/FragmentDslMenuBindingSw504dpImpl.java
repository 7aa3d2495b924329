/*
 * Fills a scrolling menu of six menu-item bindings, held in three containers (one item in the
 * card, three in the first linear layout, two in the second), and hands each item the same
 * DslMenuViewModel. Each item gets a fixed icon, title, subtitle, service id and visibility. Two
 * dirty bits drive the work: 0x2, set by invalidateAll, loads every resource and pushes the fixed
 * item data, while 0x1, set by setViewModel, only passes the view model again. Invalidation,
 * pending checks, lifecycle owners and binding execution are forwarded to all six child bindings,
 * so the children refresh whenever this binding does.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDslMenuBindingSw504dpImpl extends FragmentDslMenuBinding 
 {

    /**
     * Tells mapBindings which included layouts sit inside which parent view: the parent's slot in
     * the bindings array, the include tags, the child slots and the child layout resources.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the ten binding slots: slots 0 to 3 hold the scroll view, card and two linear
        // layouts, and slots 4 to 9 hold the included item bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The card at slot 1 contains one menu item, which mapBindings places in slot 4; the
        // constructor reads it back from bindings[4].
        sIncludes.setIncludes(1, 
            new String[] {"view_dsl_menu_item"},
            new int[] {4},
            new int[] { de.meldalio.android.customercenter.R.layout.view_dsl_menu_item});
        // The linear layout at slot 2 contains three items, placed in slots 5, 6 and 7.
        sIncludes.setIncludes(2, 
            new String[] {"view_dsl_menu_item", "view_dsl_menu_item", "view_dsl_menu_item"},
            new int[] {5, 6, 7},
            new int[] { de.meldalio.android.customercenter.R.layout.view_dsl_menu_item,
                de.meldalio.android.customercenter.R.layout.view_dsl_menu_item,
                de.meldalio.android.customercenter.R.layout.view_dsl_menu_item});
        // The linear layout at slot 3 contains the last two items, placed in slots 8 and 9.
        sIncludes.setIncludes(3, 
            new String[] {"view_dsl_menu_item", "view_dsl_menu_item"},
            new int[] {8, 9},
            new int[] { de.meldalio.android.customercenter.R.layout.view_dsl_menu_item,
                de.meldalio.android.customercenter.R.layout.view_dsl_menu_item});
        // Null because no view in this layout is looked up by id alone; every slot is either a
        // bound view or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding mboundView21;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding mboundView22;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding mboundView31;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding mboundView32;

    /**
     * mapBindings walks the inflated root once and returns the ten-element array that the private
     * constructor unpacks; the count 10 must cover every slot number used in sIncludes.
     */
    public FragmentDslMenuBindingSw504dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDslMenuBindingSw504dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes nothing itself, which is why onFieldChange has
        // no case to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding) bindings[4];
        // Registering the included binding as contained ties it to this binding; every child below
        // gets the same call right after its field is assigned.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding) bindings[7];
        setContainedBinding(this.mboundView23);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding) bindings[8];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding) bindings[9];
        setContainedBinding(this.mboundView32);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Must come after every child field is assigned, because invalidateAll dereferences all
        // six children.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of ORing it in, so the next executeBindings reloads all resources and
     * also passes the view model again, since mask 0x3 matches 0x2. Each child is invalidated
     * first and only then is a rebind requested, so the children are already dirty when the pass
     * runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are non-zero or any child still has pending
     * bindings, returning at the first hit; false only when all seven checks find nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles only variable id 23 and casts the value to DslMenuViewModel, so another type under
     * that id throws ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the viewModel variable
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x1 under the lock so executeBindings passes the model to
     * all six items without reloading resources; notifyPropertyChanged(23) announces the viewModel
     * property before a rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all six children so each item runs under the same lifecycle as the
     * menu.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With zero local fields nothing is registered, so no field change reaches here with a known
     * slot and the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change that arrives during the pass sets
     * new bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all six items receive the same model even if setViewModel runs
        // during this pass.
        de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable setupInternetDrawable = null;
        java.lang.String setupInternetTitle = null;
        java.lang.String setupInternetSubtitle = null;
        android.graphics.drawable.Drawable routerSettingsDrawable = null;
        java.lang.String routerSettingsTitle = null;
        java.lang.String routerSettingsSubtitle = null;
        android.graphics.drawable.Drawable routerUpdateDrawable = null;
        java.lang.String routerUpdateTitle = null;
        java.lang.String routerUpdateSubtitle = null;
        android.graphics.drawable.Drawable speedtestDrawable = null;
        java.lang.String speedtestTitle = null;
        java.lang.String speedtestSubtitle = null;
        android.graphics.drawable.Drawable relocationDrawable = null;
        java.lang.String relocationTitle = null;
        java.lang.String relocationSubtitle = null;
        android.graphics.drawable.Drawable deviceServiceDrawable = null;
        java.lang.String deviceServiceTitle = null;
        java.lang.String deviceServiceSubtitle = null;

        // Resources are read only on full invalidation (bit 0x2); after a plain setViewModel the
        // flags are 0x1, this block and the next are skipped, and the items keep the values set
        // earlier.
        if ((dirtyFlags & 0x2L) != 0) {

                setupInternetDrawable = getDrawableFromResource(getRoot(), de.meldalio.android.customercenter.R.drawable.ic_setup_internet);
                routerSettingsDrawable = getDrawableFromResource(getRoot(), de.meldalio.android.customercenter.R.drawable.ic_router_settings);
                routerUpdateDrawable = getDrawableFromResource(getRoot(), de.meldalio.android.customercenter.R.drawable.ic_router_update);
                speedtestDrawable = getDrawableFromResource(getRoot(), de.meldalio.android.customercenter.R.drawable.ic_speedtest);
                relocationDrawable = getDrawableFromResource(getRoot(), de.meldalio.android.customercenter.R.drawable.ic_relocation);
                deviceServiceDrawable = getDrawableFromResource(getRoot(), de.meldalio.android.customercenter.R.drawable.ic_device_service);

                routerUpdateTitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_router_update_title);
                routerUpdateSubtitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_router_update_subtitle);
                setupInternetTitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_setup_internet_title);
                routerSettingsTitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_router_settings_title);
                speedtestTitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_speedtest_title);
                relocationTitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_relocation_title);
                setupInternetSubtitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_setup_internet_subtitle);
                routerSettingsSubtitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_router_settings_subtitle);
                speedtestSubtitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_speedtest_subtitle);
                relocationSubtitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_relocation_subtitle);
                deviceServiceTitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_device_service_title);
                deviceServiceSubtitle = getRoot().getResources().getString(de.meldalio.android.customercenter.R.string.dsl_more_device_service_subtitle);
        }
        // Each item gets a fixed drawable, service id, subtitle and title and is made visible;
        // none of these depend on the view model, so they are written only when bit 0x2 is set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView11.setDrawable(setupInternetDrawable);
            this.mboundView11.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.SETUP_INTERNET);
            this.mboundView11.setSubtitle(setupInternetSubtitle);
            this.mboundView11.setTitle(setupInternetTitle);
            this.mboundView11.setVisibility(true);
            this.mboundView21.setDrawable(routerSettingsDrawable);
            this.mboundView21.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.ROUTER_SETTINGS);
            this.mboundView21.setSubtitle(routerSettingsSubtitle);
            this.mboundView21.setTitle(routerSettingsTitle);
            this.mboundView21.setVisibility(true);
            this.mboundView22.setDrawable(routerUpdateDrawable);
            this.mboundView22.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.ROUTER_SOFTWARE_UPDATE);
            this.mboundView22.setSubtitle(routerUpdateSubtitle);
            this.mboundView22.setTitle(routerUpdateTitle);
            this.mboundView22.setVisibility(true);
            this.mboundView23.setDrawable(speedtestDrawable);
            this.mboundView23.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.SPEEDTEST);
            this.mboundView23.setSubtitle(speedtestSubtitle);
            this.mboundView23.setTitle(speedtestTitle);
            this.mboundView23.setVisibility(true);
            this.mboundView31.setDrawable(relocationDrawable);
            this.mboundView31.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.RELOCATION);
            this.mboundView31.setSubtitle(relocationSubtitle);
            this.mboundView31.setTitle(relocationTitle);
            this.mboundView31.setVisibility(true);
            this.mboundView32.setDrawable(deviceServiceDrawable);
            this.mboundView32.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.DEVICE_SERVICE);
            this.mboundView32.setSubtitle(deviceServiceSubtitle);
            this.mboundView32.setTitle(deviceServiceTitle);
            this.mboundView32.setVisibility(true);
        }
        // Mask 0x3 matches either bit: flags 0x1 after setViewModel or 0x2 after invalidateAll
        // both pass the current model, which may be null, to every item.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView11.setViewModel(viewModel);
            this.mboundView21.setViewModel(viewModel);
            this.mboundView22.setViewModel(viewModel);
            this.mboundView23.setViewModel(viewModel);
            this.mboundView31.setViewModel(viewModel);
            this.mboundView32.setViewModel(viewModel);
        }
        // Each child then runs its own pending bindings, including the values just set above,
        // within this same pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
