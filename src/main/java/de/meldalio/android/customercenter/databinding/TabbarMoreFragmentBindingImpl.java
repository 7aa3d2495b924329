/*
 * Binds the "more" tab layout to a view model: a scroll view, three section lists of menu-item
 * includes, section headers, a change-account button, a user-name text and a version text. The
 * view model's observable fields are registered in thirteen local slots, and each change sets one
 * bit in a shared dirty mask; setViewModel sets bit 13 and invalidateAll sets bit 14.
 * executeBindings takes and clears that mask under a lock, recomputes only the values whose own
 * bit, the view-model bit or the full-refresh bit is set, pushes them into the views and includes,
 * and then runs each include's own bindings. The fixed menu-item kinds are assigned only on a full
 * refresh, while visibility, badges, texts and the click listener follow the view model. Callers
 * set the view model and, optionally, a lifecycle owner that is forwarded to every include; the
 * base class then schedules executeBindings.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;

/**
 * Concrete binding for the more-tab layout. The abstract parent holds the named view fields and
 * the mViewModel field used here; this class keeps the includes, the dirty mask and the rebind
 * logic.
 */
public class TabbarMoreFragmentBindingImpl extends TabbarMoreFragmentBinding  {

    /**
     * Tells mapBindings which slots of the bindings array are filled by inflated included layouts.
     * For each parent slot it lists the include tags, their target slot indices and their layout
     * resources.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for 31 slots, indices 0 to 30, matching the 31 passed to mapBindings. Slot 0 is
        // the root, slots 1 to 6 are tagged views, slots 7 to 27 are the includes and slots 28 to
        // 30 are the views found by id only.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The first section list, in slot 1, holds four menu items in slots 7 to 10. These are
        // later assigned CONTRACTS, ORDERS, MESSAGES and RECOMMENDATIONS.
        sIncludes.setIncludes(1, 
            new String[] {"more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item"},
            new int[] {7, 8, 9, 10},
            new int[] {R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item});
        // The second list, in slot 2, holds twelve items in slots 11 to 22. Slots 20, 21 and 22
        // feed mboundView210, 211 and 212, so in slot order those three come after mboundView29,
        // which is in slot 19.
        sIncludes.setIncludes(2, 
            new String[] {"more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item"},
            new int[] {11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22},
            new int[] {R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item});
        // The third list, in slot 3, holds five items in slots 23 to 27. The last of them is the
        // developer-preferences entry, whose visibility the view model switches.
        sIncludes.setIncludes(3, 
            new String[] {"more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item", "more_menu_item"},
            new int[] {23, 24, 25, 26, 27},
            new int[] {R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item, R.layout.more_menu_item});
        // Views that are looked up by id only and have no binding expressions get the top slots 28
        // to 30. They are handed straight to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabbar_menu_more_information_header, 28);
        sViewsWithIds.put(R.id.tabbar_menu_more_functions_header, 29);
        sViewsWithIds.put(R.id.more_menu_textview_wrapper, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Each include field holds the child binding of one menu item and is fixed at construction.
     * Every child must be invalidated, given the lifecycle owner, checked for pending work and
     * executed together with this binding. The methods below do this by hand for all 21 children,
     * so a new include must be added to each of them.
     */
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView11;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView12;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView13;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView21;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView210;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView211;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView212;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView22;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView23;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView24;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView25;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView26;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView27;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView28;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView31;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView32;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView33;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView34;
    @NonNull
    private final de.meldalio.android.customercenter.databinding.MoreMenuItemBinding mboundView35;
    // cached listener for viewModel::onChangeAccountButtonClick
    private OnClickListenerImpl mViewModelOnChangeAccountButtonClickAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings walks the inflated root view and fills a 31-slot array from
     * the include and id tables above. The private constructor then casts each slot to its type.
     */
    public TabbarMoreFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts every slot of the bindings array to its type. A layout change that shifts slot numbers
     * must be mirrored here and in the static tables, otherwise a cast fails at runtime.
     */
    private TabbarMoreFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 tells the base class how many observable slots to reserve, matching local field
        // ids 0 to 12 used by updateRegistration and onFieldChange. The remaining arguments are
        // the parent's named views in the order it declares them.
        super(bindingComponent, root, 13
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.FrameLayout) bindings[30]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[29]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[28]
            , (de.meldalio.android.customercenter.ui.views.TelekomButton) bindings[5]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            );
        // Clears the tag that marked this view for mapBindings, once the view has been found.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[7];
        // setContainedBinding links the include to this binding as its container. The following
        // pairs repeat this for every include in slots 8 to 27.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[8];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[9];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[10];
        setContainedBinding(this.mboundView14);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[11];
        setContainedBinding(this.mboundView21);
        this.mboundView210 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[20];
        setContainedBinding(this.mboundView210);
        this.mboundView211 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[21];
        setContainedBinding(this.mboundView211);
        this.mboundView212 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[22];
        setContainedBinding(this.mboundView212);
        this.mboundView22 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[12];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[13];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[14];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[15];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[16];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[17];
        setContainedBinding(this.mboundView27);
        this.mboundView28 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[18];
        setContainedBinding(this.mboundView28);
        this.mboundView29 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[19];
        setContainedBinding(this.mboundView29);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[23];
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[24];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[25];
        setContainedBinding(this.mboundView33);
        this.mboundView34 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[26];
        setContainedBinding(this.mboundView34);
        this.mboundView35 = (de.meldalio.android.customercenter.databinding.MoreMenuItemBinding) bindings[27];
        setContainedBinding(this.mboundView35);
        // The slot-0 root and the tagged named views also drop their tags. The headers and the
        // wrapper in slots 28 to 30 were found by id and need no clearing.
        this.moreMenuFragmentScrollView.setTag(null);
        this.tabbarMoreFragmentChangeAccountButton.setTag(null);
        this.tabbarMoreFragmentUserName.setTag(null);
        this.tabbarMoreFragmentVersionNumber.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding from that root
        // finds this instance.
        setRootTag(root);
        // Must come last. It marks a full refresh and asks for a rebind, so the first
        // executeBindings sets every fixed menu kind even before a view model exists. Its value
        // also replaces the all-ones initializer of mDirtyFlags, which has already run at this
        // point.
        invalidateAll();
    }

    /**
     * Forces every binding block to run on the next pass. The single bit 0x4000 is enough because
     * every block tests a mask that contains it; for example, 0x6001 & 0x4000 is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending per-field bits are dropped because the
                // full-refresh bit already covers every block.
                mDirtyFlags = 0x4000L;
        }
        // Each child keeps its own dirty state, so each one is invalidated here as well;
        // executeBindingsOn runs them at the end of the next pass.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        mboundView27.invalidateAll();
        mboundView28.invalidateAll();
        mboundView29.invalidateAll();
        mboundView210.invalidateAll();
        mboundView211.invalidateAll();
        mboundView212.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        mboundView34.invalidateAll();
        mboundView35.invalidateAll();
        // Lets the base class schedule executeBindings instead of running it at once.
        requestRebind();
    }

    /**
     * Reports whether this binding or any of its 21 includes still has work to do. The own mask is
     * read under the same lock the writers use. The children are then asked in turn, and the
     * method returns at the first true.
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
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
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
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        if (mboundView28.hasPendingBindings()) {
            return true;
        }
        if (mboundView29.hasPendingBindings()) {
            return true;
        }
        if (mboundView210.hasPendingBindings()) {
            return true;
        }
        if (mboundView211.hasPendingBindings()) {
            return true;
        }
        if (mboundView212.hasPendingBindings()) {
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
        // Reached only when the own mask is zero and no child has pending work.
        return false;
    }

    /**
     * Generic setter used by the data binding framework. Variable id 23 is the only one this
     * layout accepts; any other id is ignored and false is returned, so the caller can tell that
     * nothing was bound.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-null object of another type passed under id 23 fails the cast. Null passes through
        // and clears the view model.
        if (23 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 13 (0x2000), which every view-model-dependent block
     * tests. It then notifies observers of this binding's property 23 and schedules a rebind. Null
     * is accepted: on the next pass every slot is re-registered with null and the views get the
     * default values.
     */
    @Override
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any field bits already pending, so a field change that arrived just before
            // is not lost.
            mDirtyFlags |= 0x2000L;
        }
        // Tells anything observing this binding object that property 23 changed; it does not
        // update any view.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * The base class stores the owner, and forwarding it keeps every include on the same
     * lifecycle. An include that is not listed here would not receive it.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        mboundView27.setLifecycleOwner(lifecycleOwner);
        mboundView28.setLifecycleOwner(lifecycleOwner);
        mboundView29.setLifecycleOwner(lifecycleOwner);
        mboundView210.setLifecycleOwner(lifecycleOwner);
        mboundView211.setLifecycleOwner(lifecycleOwner);
        mboundView212.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
        mboundView35.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when a registered observable fires. localFieldId is the slot passed
     * to updateRegistration in executeBindings, so ids 0 to 12 map one-to-one onto the view-model
     * fields and onto dirty bits 0x1 to 0x1000. Returning true asks the base class to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChangeBankDataAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelContractRenewalAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelUnreadRecommendationsNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelPhotoHelpEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDeveloperSettingsAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelAccountName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelManagePhoneBookEntryAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelCallForwardingAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelUnnamedUserLoggedIn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelContractOptionsAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelUnreadMessagesNotification((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelVersionNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelVideoIdentEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Reached only for a slot outside 0 to 12, which leaves the mask unchanged.
        return false;
    }
    /**
     * Every handler below follows the same pattern. fieldId 0 is the whole-value change that
     * ObservableBoolean and ObservableField report when set, and it sets the field's own bit. Any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelChangeBankDataAvailable(androidx.databinding.ObservableBoolean ViewModelChangeBankDataAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 makes only the bank-data read and its visibility update run next
                    // time. For example, 0x1 & 0x6001 is nonzero while 0x1 & 0x6002 is zero.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContractRenewalAvailable(androidx.databinding.ObservableBoolean ViewModelContractRenewalAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadRecommendationsNotification(androidx.databinding.ObservableBoolean ViewModelUnreadRecommendationsNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhotoHelpEnabled(androidx.databinding.ObservableBoolean ViewModelPhotoHelpEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeveloperSettingsAvailable(androidx.databinding.ObservableBoolean ViewModelDeveloperSettingsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives both the user-name text and its visibility, because the visibility is
     * derived from the same string.
     */
    private boolean onChangeViewModelAccountName(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManagePhoneBookEntryAvailable(androidx.databinding.ObservableBoolean ViewModelManagePhoneBookEntryAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCallForwardingAvailable(androidx.databinding.ObservableBoolean ViewModelCallForwardingAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns the choice of button text, which depends on this flag.
     */
    private boolean onChangeViewModelUnnamedUserLoggedIn(androidx.databinding.ObservableBoolean ViewModelUnnamedUserLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContractOptionsAvailable(androidx.databinding.ObservableBoolean ViewModelContractOptionsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnreadMessagesNotification(androidx.databinding.ObservableBoolean ViewModelUnreadMessagesNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoIdentEnabled(androidx.databinding.ObservableBoolean ViewModelVideoIdentEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty mask under the lock, so changes arriving during the pass set
     * fresh bits for the next one. It then reads each flagged observable, re-registers it under
     * its slot and pushes the values into the named views and includes. Finally it runs each
     * include's own bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on a single view-model reference even if
        // setViewModel runs meanwhile.
        de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel viewModel = mViewModel;
        // Every local starts as null or false. When the view model or one of its observables is
        // null, these defaults are what reach the views: visibility and badge flags false, texts
        // null.
        androidx.databinding.ObservableBoolean viewModelChangeBankDataAvailable = null;
        boolean viewModelChangeBankDataAvailableGet = false;
        androidx.databinding.ObservableBoolean viewModelContractRenewalAvailable = null;
        boolean viewModelContractRenewalAvailableGet = false;
        androidx.databinding.ObservableBoolean viewModelUnreadRecommendationsNotification = null;
        boolean viewModelUnreadRecommendationsNotificationGet = false;
        androidx.databinding.ObservableBoolean viewModelPhotoHelpEnabled = null;
        boolean viewModelPhotoHelpEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelDeveloperSettingsAvailable = null;
        boolean viewModelDeveloperSettingsAvailableGet = false;
        OnClickListenerImpl viewModelOnChangeAccountButtonClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAccountName = null;
        java.lang.String viewModelAccountNameGet = null;
        boolean viewModelAccountNameNotEmpty = false;
        androidx.databinding.ObservableBoolean viewModelManagePhoneBookEntryAvailable = null;
        boolean viewModelManagePhoneBookEntryAvailableGet = false;
        androidx.databinding.ObservableBoolean viewModelCallForwardingAvailable = null;
        boolean viewModelCallForwardingAvailableGet = false;
        androidx.databinding.ObservableBoolean viewModelUnnamedUserLoggedIn = null;
        boolean viewModelUnnamedUserLoggedInGet = false;
        java.lang.String changeAccountButtonText = null;
        androidx.databinding.ObservableBoolean viewModelContractOptionsAvailable = null;
        boolean viewModelContractOptionsAvailableGet = false;
        androidx.databinding.ObservableBoolean viewModelUnreadMessagesNotification = null;
        boolean viewModelUnreadMessagesNotificationGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionNumber = null;
        java.lang.String viewModelVersionNumberGet = null;
        androidx.databinding.ObservableBoolean viewModelVideoIdentEnabled = null;
        boolean viewModelVideoIdentEnabledGet = false;

        // 0x7fff covers bits 0 to 14. When none of them is set, no observable is read, no block
        // below fires and only the include executions at the end run.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Mask 0x6001 is bit 0 plus bits 13 and 14. This block therefore runs when the
            // bank-data field fired, the view model was replaced, or everything was invalidated.
            // The other property blocks have the same shape with their own bit.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.changeBankDataAvailable
                        viewModelChangeBankDataAvailable = viewModel.changeBankDataAvailable;
                    }
                    // Called even when the observable is null. updateRegistration moves slot 0's
                    // listener to the current object, so a replaced view model's field no longer
                    // triggers this binding.
                    updateRegistration(0, viewModelChangeBankDataAvailable);


                    // get() is called only on a non-null observable; otherwise the flag stays
                    // false.
                    if (viewModelChangeBankDataAvailable != null) {
                        // read viewModel.changeBankDataAvailable.get()
                        viewModelChangeBankDataAvailableGet = viewModelChangeBankDataAvailable.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contractRenewalAvailable
                        viewModelContractRenewalAvailable = viewModel.contractRenewalAvailable;
                    }
                    updateRegistration(1, viewModelContractRenewalAvailable);


                    if (viewModelContractRenewalAvailable != null) {
                        // read viewModel.contractRenewalAvailable.get()
                        viewModelContractRenewalAvailableGet = viewModelContractRenewalAvailable.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.unreadRecommendationsNotification
                        viewModelUnreadRecommendationsNotification = viewModel.unreadRecommendationsNotification;
                    }
                    updateRegistration(2, viewModelUnreadRecommendationsNotification);


                    if (viewModelUnreadRecommendationsNotification != null) {
                        // read viewModel.unreadRecommendationsNotification.get()
                        viewModelUnreadRecommendationsNotificationGet = viewModelUnreadRecommendationsNotification.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.photoHelpEnabled
                        viewModelPhotoHelpEnabled = viewModel.photoHelpEnabled;
                    }
                    updateRegistration(3, viewModelPhotoHelpEnabled);


                    if (viewModelPhotoHelpEnabled != null) {
                        // read viewModel.photoHelpEnabled.get()
                        viewModelPhotoHelpEnabledGet = viewModelPhotoHelpEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.developerSettingsAvailable
                        viewModelDeveloperSettingsAvailable = viewModel.developerSettingsAvailable;
                    }
                    updateRegistration(4, viewModelDeveloperSettingsAvailable);


                    if (viewModelDeveloperSettingsAvailable != null) {
                        // read viewModel.developerSettingsAvailable.get()
                        viewModelDeveloperSettingsAvailableGet = viewModelDeveloperSettingsAvailable.get();
                    }
            }
            // Besides reading the account name, this block derives whether the user-name view is
            // shown. A null name counts as length 0, so a null or empty name gives false, and a
            // four-letter name gives 4 > 0, which is true.
            if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountName
                        viewModelAccountName = viewModel.accountName;
                    }
                    updateRegistration(5, viewModelAccountName);


                    if (viewModelAccountName != null) {
                        // read viewModel.accountName.get()
                        viewModelAccountNameGet = viewModelAccountName.get();
                    }


                    // read viewModel.accountName.get().length() > 0
                    viewModelAccountNameNotEmpty = (viewModelAccountNameGet != null ? viewModelAccountNameGet.length() : 0) > 0;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.managePhoneBookEntryAvailable
                        viewModelManagePhoneBookEntryAvailable = viewModel.managePhoneBookEntryAvailable;
                    }
                    updateRegistration(6, viewModelManagePhoneBookEntryAvailable);


                    if (viewModelManagePhoneBookEntryAvailable != null) {
                        // read viewModel.managePhoneBookEntryAvailable.get()
                        viewModelManagePhoneBookEntryAvailableGet = viewModelManagePhoneBookEntryAvailable.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.callForwardingAvailable
                        viewModelCallForwardingAvailable = viewModel.callForwardingAvailable;
                    }
                    updateRegistration(7, viewModelCallForwardingAvailable);


                    if (viewModelCallForwardingAvailable != null) {
                        // read viewModel.callForwardingAvailable.get()
                        viewModelCallForwardingAvailableGet = viewModelCallForwardingAvailable.get();
                    }
            }
            // The button text is picked from two string resources using unnamedUserLoggedIn. True
            // selects the select-account text. False, including the case of a null view model or
            // observable, selects the change-account text.
            if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.unnamedUserLoggedIn
                        viewModelUnnamedUserLoggedIn = viewModel.unnamedUserLoggedIn;
                    }
                    updateRegistration(8, viewModelUnnamedUserLoggedIn);


                    if (viewModelUnnamedUserLoggedIn != null) {
                        // read viewModel.unnamedUserLoggedIn.get()
                        viewModelUnnamedUserLoggedInGet = viewModelUnnamedUserLoggedIn.get();
                    }
                // Records the chosen branch as bit 0x10000 for true or 0x8000 for false, in the
                // local mask only; mDirtyFlags is not touched.
                if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModelUnnamedUserLoggedInGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.unnamedUserLoggedIn.get() ? R.string.more_menu_fragment_select_account_button : R.string.more_menu_fragment_change_account_button
                    changeAccountButtonText = ((viewModelUnnamedUserLoggedInGet) ? (tabbarMoreFragmentChangeAccountButton.getResources().getString(R.string.more_menu_fragment_select_account_button)) : (tabbarMoreFragmentChangeAccountButton.getResources().getString(R.string.more_menu_fragment_change_account_button)));
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contractOptionsAvailable
                        viewModelContractOptionsAvailable = viewModel.contractOptionsAvailable;
                    }
                    updateRegistration(9, viewModelContractOptionsAvailable);


                    if (viewModelContractOptionsAvailable != null) {
                        // read viewModel.contractOptionsAvailable.get()
                        viewModelContractOptionsAvailableGet = viewModelContractOptionsAvailable.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.unreadMessagesNotification
                        viewModelUnreadMessagesNotification = viewModel.unreadMessagesNotification;
                    }
                    updateRegistration(10, viewModelUnreadMessagesNotification);


                    if (viewModelUnreadMessagesNotification != null) {
                        // read viewModel.unreadMessagesNotification.get()
                        viewModelUnreadMessagesNotificationGet = viewModelUnreadMessagesNotification.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.versionNumber
                        viewModelVersionNumber = viewModel.versionNumber;
                    }
                    updateRegistration(11, viewModelVersionNumber);


                    if (viewModelVersionNumber != null) {
                        // read viewModel.versionNumber.get()
                        viewModelVersionNumberGet = viewModelVersionNumber.get();
                    }
            }
            // Mask 0x7000 equals 0x1000 | 0x2000 | 0x4000, the same three-way trigger as the
            // 0x6xxx masks, for the last field bit.
            if ((dirtyFlags & 0x7000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.videoIdentEnabled
                        viewModelVideoIdentEnabled = viewModel.videoIdentEnabled;
                    }
                    updateRegistration(12, viewModelVideoIdentEnabled);


                    if (viewModelVideoIdentEnabled != null) {
                        // read viewModel.videoIdentEnabled.get()
                        viewModelVideoIdentEnabledGet = viewModelVideoIdentEnabled.get();
                    }
            }
            // Runs only on a view-model change or a full refresh, because the listener depends on
            // the view-model object itself, not on any observable.
            if ((dirtyFlags & 0x6000L) != 0) {



                    // The click adapter is created once, cached in the field, and re-pointed at
                    // the current view model with setValue. With a null view model this step is
                    // skipped, the local stays null, and the button loses its listener below.
                    if (viewModel != null) {
                        // read viewModel::onChangeAccountButtonClick
                        viewModelOnChangeAccountButtonClickAndroidViewViewOnClickListener = (((mViewModelOnChangeAccountButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelOnChangeAccountButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnChangeAccountButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // The menu-item kinds never change, so they are assigned only on a full refresh. A
        // view-model change alone (0x2000) does not reassign them.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.mboundView11.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.CONTRACTS);
            this.mboundView12.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.ORDERS);
            // Orders, messages and recommendations are always shown. Eight other items take their
            // visibility from view-model flags below. The remaining ten (contracts,
            // troubleshooting, internet at home, SIM activation, voucher recharge, shop finder and
            // the third list's first four items) get no visibility call from this binding.
            this.mboundView12.setVisibility(true);
            this.mboundView13.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.MESSAGES);
            this.mboundView13.setVisibility(true);
            this.mboundView14.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.RECOMMENDATIONS);
            this.mboundView14.setVisibility(true);
            // Item kinds follow slot order. In the second list, call forwarding comes first (slot
            // 11) and bank data second (slot 12); shop finder, contract renewal and video ident
            // come last (slots 20 to 22).
            this.mboundView21.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.CALL_FORWARDING);
            this.mboundView210.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.SHOPFINDER);
            this.mboundView211.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.CONTRACT_RENEWAL);
            this.mboundView212.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.VIDEO_IDENT);
            this.mboundView22.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.BANK_DATA);
            this.mboundView23.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.PHOTO_HELP);
            this.mboundView24.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.TROUBLESHOOTING);
            this.mboundView25.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.INTERNET_AT_HOME);
            this.mboundView26.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.CONTRACT_OPTIONS);
            this.mboundView27.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.SIM_ACTIVATION);
            this.mboundView28.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.VOUCHER_RECHARGE);
            this.mboundView29.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.MANAGE_PHONE_BOOK_ENTRY);
            this.mboundView31.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.SETTINGS);
            this.mboundView32.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.PRIVACY_INFORMATION);
            this.mboundView33.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.LICENSE_INFORMATION);
            this.mboundView34.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.LEGAL_INFORMATION);
            this.mboundView35.setMoreMenuItem(de.meldalio.android.customercenter.persistence.data.MoreMenuItem.DEVELOPER_PREFERENCES);
        }
        // Every include receives the same view model whenever it is replaced or on a full refresh;
        // with null, they all receive null.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.mboundView11.setViewModel(viewModel);
            this.mboundView12.setViewModel(viewModel);
            this.mboundView13.setViewModel(viewModel);
            this.mboundView14.setViewModel(viewModel);
            this.mboundView21.setViewModel(viewModel);
            this.mboundView210.setViewModel(viewModel);
            this.mboundView211.setViewModel(viewModel);
            this.mboundView212.setViewModel(viewModel);
            this.mboundView22.setViewModel(viewModel);
            this.mboundView23.setViewModel(viewModel);
            this.mboundView24.setViewModel(viewModel);
            this.mboundView25.setViewModel(viewModel);
            this.mboundView26.setViewModel(viewModel);
            this.mboundView27.setViewModel(viewModel);
            this.mboundView28.setViewModel(viewModel);
            this.mboundView29.setViewModel(viewModel);
            this.mboundView31.setViewModel(viewModel);
            this.mboundView32.setViewModel(viewModel);
            this.mboundView33.setViewModel(viewModel);
            this.mboundView34.setViewModel(viewModel);
            this.mboundView35.setViewModel(viewModel);
            // Passing null when there is no view model removes any earlier click listener from the
            // button.
            this.tabbarMoreFragmentChangeAccountButton.setOnClickListener(viewModelOnChangeAccountButtonClickAndroidViewViewOnClickListener);
        }
        // The messages item (slot 9) and the recommendations item (slot 10) get their unread
        // badges from two separate flags. Each badge updates only when its own bit, the view-model
        // bit or the full bit is set.
        if ((dirtyFlags & 0x6400L) != 0) {

            this.mboundView13.setShowBadge(viewModelUnreadMessagesNotificationGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.mboundView14.setShowBadge(viewModelUnreadRecommendationsNotificationGet);
        }
        // Eight items are shown according to availability flags of the view model. Each update
        // tests the same mask as the block that read its flag, so a read and its update always run
        // together.
        if ((dirtyFlags & 0x6080L) != 0) {

            this.mboundView21.setVisibility(viewModelCallForwardingAvailableGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            this.mboundView211.setVisibility(viewModelContractRenewalAvailableGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            this.mboundView212.setVisibility(viewModelVideoIdentEnabledGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.mboundView22.setVisibility(viewModelChangeBankDataAvailableGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            this.mboundView23.setVisibility(viewModelPhotoHelpEnabledGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.mboundView26.setVisibility(viewModelContractOptionsAvailableGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            this.mboundView29.setVisibility(viewModelManagePhoneBookEntryAvailableGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.mboundView35.setVisibility(viewModelDeveloperSettingsAvailableGet);
        }
        // Applies the text chosen from the two string resources above. It runs only when the
        // unnamed-user bit, the view-model bit or the full bit is set.
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabbarMoreFragmentChangeAccountButton, changeAccountButtonText);
        }
        // The name text and its visibility move together under bit 0x20. A null or empty name
        // passes false to the app's setIsVisible setter.
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabbarMoreFragmentUserName, viewModelAccountNameGet);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.tabbarMoreFragmentUserName, viewModelAccountNameNotEmpty);
        }
        // The version text is applied as read, so a null version number gives a null text.
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabbarMoreFragmentVersionNumber, viewModelVersionNumberGet);
        }
        // After this binding's own values are pushed, each include runs its pending bindings.
        // Items updated above therefore show their new kind, visibility and badge in the same
        // pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView27);
        executeBindingsOn(mboundView28);
        executeBindingsOn(mboundView29);
        executeBindingsOn(mboundView210);
        executeBindingsOn(mboundView211);
        executeBindingsOn(mboundView212);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
        executeBindingsOn(mboundView34);
        executeBindingsOn(mboundView35);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced on every rebind that sees a
         * view-model change.
         */
        private de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel value;
        /**
         * Returns this adapter for a non-null view model and null otherwise, so the result can be
         * set directly as the button's listener.
         */
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's change-account handler.
            // executeBindings attaches this instance only after a non-null setValue, so value is
            // already set when a click arrives.
            this.value.onChangeAccountButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.changeBankDataAvailable
        flag 1 (0x2L): viewModel.contractRenewalAvailable
        flag 2 (0x4L): viewModel.unreadRecommendationsNotification
        flag 3 (0x8L): viewModel.photoHelpEnabled
        flag 4 (0x10L): viewModel.developerSettingsAvailable
        flag 5 (0x20L): viewModel.accountName
        flag 6 (0x40L): viewModel.managePhoneBookEntryAvailable
        flag 7 (0x80L): viewModel.callForwardingAvailable
        flag 8 (0x100L): viewModel.unnamedUserLoggedIn
        flag 9 (0x200L): viewModel.contractOptionsAvailable
        flag 10 (0x400L): viewModel.unreadMessagesNotification
        flag 11 (0x800L): viewModel.versionNumber
        flag 12 (0x1000L): viewModel.videoIdentEnabled
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): invalidateAll
        flag 15 (0x8000L): viewModel.unnamedUserLoggedIn.get() is false (R.string.more_menu_fragment_change_account_button)
        flag 16 (0x10000L): viewModel.unnamedUserLoggedIn.get() is true (R.string.more_menu_fragment_select_account_button)
    flag mapping end*/
}
