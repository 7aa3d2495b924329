/*
 * Binds a five-button tab bar to a MainActivityViewModel: seven ObservableBoolean fields of the
 * view model drive each button's selected state and the two badge views, and each button click
 * calls openTab with its matching TabbarState. Changes arrive through setViewModel, invalidateAll
 * or an observed field firing onFieldChange; each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads only the view
 * model fields whose bits are set, re-registers their observers in slots 0 to 6 and pushes the
 * values into the views through CustomizedSetters. Click listeners are attached only on a full
 * refresh and all route through _internalCallbackOnClick, told apart by source id.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

/**
 * Implementing OnClickListener.Listener lets one method, _internalCallbackOnClick, serve all five
 * tab buttons, each listener carrying its own source id.
 */
public class MainActivityTabbarBindingImpl extends MainActivityTabbarBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression: the tabbar container and the bills
     * container, placed at binding indexes 8 and 9 so mapBindings can store them in the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_activity_tabbar, 8);
        sViewsWithIds.put(R.id.main_activity_tabbar_bills_container, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback6;
    /**
     * Each listener wraps this binding with a source id one lower than the number in its field
     * name, e.g. mCallback4 carries id 3 and is set on the help-contact button.
     */
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 10-slot array: 0 is the root FrameLayout, 1
     * to 7 the bound buttons and badges, 8 and 9 the id-only views from sViewsWithIds.
     */
    public MainActivityTabbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainActivityTabbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 6 in onFieldChange; the casts fix each array slot to a view type, so the layout and
        // these indexes must stay in step.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        // Bound views have their tags reset to null once located; the id-only views at indexes 8
        // and 9 are left as they are.
        this.mainActivityTabbarBills.setTag(null);
        this.mainActivityTabbarBillsBadge.setTag(null);
        this.mainActivityTabbarHelpContact.setTag(null);
        this.mainActivityTabbarMore.setTag(null);
        this.mainActivityTabbarMoreBadge.setTag(null);
        this.mainActivityTabbarShop.setTag(null);
        this.mainActivityTabbarStart.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 5);
        mCallback4 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 3);
        mCallback2 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
        mCallback5 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 4);
        mCallback3 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones flag with the full-refresh bit and schedules the first
        // binding pass, which attaches listeners and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit: every view mask in executeBindings (0x182 through
                // 0x1c0) includes it, so all seven values are re-read and re-registered.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a binding pass clears the flags, and again after any
            // setter, invalidation or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the only variable id this binding accepts, routed to setViewModel; any other id
        // returns false so the caller knows nothing was applied.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every view mask, so swapping the view model re-reads all seven fields
            // from the new object and moves each observer registration to it; a null view model
            // makes every value read as false.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that variable 30 changed, then schedules a rebind
        // instead of binding synchronously.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // notifications, 1 start, 2 shop, 3 more, 4 invoices, 5 bill, 6 help. Returning true tells
        // the base class a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewNotificationsAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsTabbarStartSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsTabbarShopSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsTabbarMoreSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNewInvoicesAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsTabbarBillSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsTabbarHelpSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewNotificationsAvailable(androidx.databinding.ObservableBoolean ViewModelNewNotificationsAvailable, int fieldId) {
        // Only fieldId 0, the id an ObservableBoolean reports when its value is set, marks the
        // field dirty; each handler below follows the same rule with its own bit, 0x1 through
        // 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTabbarStartSelected(androidx.databinding.ObservableBoolean ViewModelIsTabbarStartSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTabbarShopSelected(androidx.databinding.ObservableBoolean ViewModelIsTabbarShopSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTabbarMoreSelected(androidx.databinding.ObservableBoolean ViewModelIsTabbarMoreSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewInvoicesAvailable(androidx.databinding.ObservableBoolean ViewModelNewInvoicesAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTabbarBillSelected(androidx.databinding.ObservableBoolean ViewModelIsTabbarBillSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTabbarHelpSelected(androidx.databinding.ObservableBoolean ViewModelIsTabbarHelpSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so every read below uses the same object even
        // if setViewModel runs meanwhile.
        MainActivityViewModel viewModel = mViewModel;
        boolean viewModelNewNotificationsAvailableGet = false;
        boolean viewModelIsTabbarStartSelectedGet = false;
        boolean viewModelIsTabbarShopSelectedGet = false;
        ObservableBoolean viewModelIsTabbarMoreSelected = null;
        boolean viewModelIsTabbarMoreSelectedGet = false;
        boolean viewModelNewInvoicesAvailableGet = false;
        boolean viewModelIsTabbarBillSelectedGet = false;
        boolean viewModelIsTabbarHelpSelectedGet = false;
        boolean moreBadgeVisible = false;

        // 0x1ff covers all nine input bits (seven fields, view model, full refresh); with none
        // set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x189 is the more-badge mask: notifications (0x1), more selected (0x8), view model
            // (0x80) and full refresh (0x100).
            if ((dirtyFlags & 0x189L) != 0) {

                    // read viewModel.newNotificationsAvailable
                    ObservableBoolean viewModelNewNotificationsAvailable = viewModel != null ? viewModel.newNotificationsAvailable : null;
                    // Registering in slot 0 makes a later set() on this field reach onFieldChange;
                    // with no view model, null is registered and the slot no longer follows the
                    // old field.
                    updateRegistration(0, viewModelNewNotificationsAvailable);

                    // read viewModel.newNotificationsAvailable.get()
                    viewModelNewNotificationsAvailableGet = viewModelNewNotificationsAvailable != null ? viewModelNewNotificationsAvailable.get() : false;

                // The outcome is kept in two extra bits for this pass only: 0x400 when
                // notifications are available, 0x200 when not; only 0x400 is acted on below.
                if((dirtyFlags & 0x189L) != 0) {
                    if(viewModelNewNotificationsAvailableGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }

            // Each following block uses the same pattern, its own bit plus 0x80 and 0x100, e.g.
            // 0x182 = start (0x2) + 0x80 + 0x100.
            if ((dirtyFlags & 0x182L) != 0) {

                    // read viewModel.isTabbarStartSelected
                    ObservableBoolean viewModelIsTabbarStartSelected = viewModel != null ? viewModel.isTabbarStartSelected : null;
                    updateRegistration(1, viewModelIsTabbarStartSelected);

                    // read viewModel.isTabbarStartSelected.get()
                    viewModelIsTabbarStartSelectedGet = viewModelIsTabbarStartSelected != null ? viewModelIsTabbarStartSelected.get() : false;
            }

            if ((dirtyFlags & 0x184L) != 0) {

                    // read viewModel.isTabbarShopSelected
                    ObservableBoolean viewModelIsTabbarShopSelected = viewModel != null ? viewModel.isTabbarShopSelected : null;
                    updateRegistration(2, viewModelIsTabbarShopSelected);

                    // read viewModel.isTabbarShopSelected.get()
                    viewModelIsTabbarShopSelectedGet = viewModelIsTabbarShopSelected != null ? viewModelIsTabbarShopSelected.get() : false;
            }

            // The more-selected observable is kept in an outer variable because the badge branch
            // below may read it again.
            if ((dirtyFlags & 0x188L) != 0) {

                    // read viewModel.isTabbarMoreSelected
                    viewModelIsTabbarMoreSelected = viewModel != null ? viewModel.isTabbarMoreSelected : null;
                    updateRegistration(3, viewModelIsTabbarMoreSelected);

                    // read viewModel.isTabbarMoreSelected.get()
                    viewModelIsTabbarMoreSelectedGet = viewModelIsTabbarMoreSelected != null ? viewModelIsTabbarMoreSelected.get() : false;
            }

            if ((dirtyFlags & 0x190L) != 0) {

                    // read viewModel.newInvoicesAvailable
                    ObservableBoolean viewModelNewInvoicesAvailable = viewModel != null ? viewModel.newInvoicesAvailable : null;
                    updateRegistration(4, viewModelNewInvoicesAvailable);

                    // read viewModel.newInvoicesAvailable.get()
                    viewModelNewInvoicesAvailableGet = viewModelNewInvoicesAvailable != null ? viewModelNewInvoicesAvailable.get() : false;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {

                    // read viewModel.isTabbarBillSelected
                    ObservableBoolean viewModelIsTabbarBillSelected = viewModel != null ? viewModel.isTabbarBillSelected : null;
                    updateRegistration(5, viewModelIsTabbarBillSelected);

                    // read viewModel.isTabbarBillSelected.get()
                    viewModelIsTabbarBillSelectedGet = viewModelIsTabbarBillSelected != null ? viewModelIsTabbarBillSelected.get() : false;
            }

            if ((dirtyFlags & 0x1c0L) != 0) {

                    // read viewModel.isTabbarHelpSelected
                    ObservableBoolean viewModelIsTabbarHelpSelected = viewModel != null ? viewModel.isTabbarHelpSelected : null;
                    updateRegistration(6, viewModelIsTabbarHelpSelected);

                    // read viewModel.isTabbarHelpSelected.get()
                    viewModelIsTabbarHelpSelectedGet = viewModelIsTabbarHelpSelected != null ? viewModelIsTabbarHelpSelected.get() : false;
            }
        }
        // the more badge shows only for new notifications while the more tab is not selected
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only when notifications are available; the more-selected field is re-read even
            // if its own bit was clean, because the badge depends on it, and re-registering slot 3
            // keeps it observed.
            if (viewModel != null) {
                    // read viewModel.isTabbarMoreSelected
                    viewModelIsTabbarMoreSelected = viewModel.isTabbarMoreSelected;
            }
            updateRegistration(3, viewModelIsTabbarMoreSelected);
            if (viewModelIsTabbarMoreSelected != null) {
                    // read viewModel.isTabbarMoreSelected.get()
                    viewModelIsTabbarMoreSelectedGet = viewModelIsTabbarMoreSelected.get();
            }
            // Worked example: notifications true with the more tab not selected gives true;
            // selecting the more tab makes it false, hiding the badge while that tab is open.
            moreBadgeVisible = !viewModelIsTabbarMoreSelectedGet;
        }
        // Together with the branch above this yields notifications && !moreSelected; with
        // notifications off the badge is always hidden.
        if ((dirtyFlags & 0x189L) == 0 || !viewModelNewNotificationsAvailableGet) {
            moreBadgeVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full refresh, which the constructor's invalidateAll
            // guarantees once; source ids are start 1, bills 2, help 3, shop 4, more 5.
            this.mainActivityTabbarBills.setOnClickListener(mCallback3);
            this.mainActivityTabbarHelpContact.setOnClickListener(mCallback4);
            this.mainActivityTabbarMore.setOnClickListener(mCallback6);
            this.mainActivityTabbarShop.setOnClickListener(mCallback5);
            this.mainActivityTabbarStart.setOnClickListener(mCallback2);
        }
        // Each setter runs only when its own mask is dirty, so a change to one field leaves the
        // other views untouched.
        if ((dirtyFlags & 0x1a0L) != 0) {
            CustomizedSetters.setIsSelected(this.mainActivityTabbarBills, viewModelIsTabbarBillSelectedGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            CustomizedSetters.setIsVisible(this.mainActivityTabbarBillsBadge, viewModelNewInvoicesAvailableGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            CustomizedSetters.setIsSelected(this.mainActivityTabbarHelpContact, viewModelIsTabbarHelpSelectedGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            CustomizedSetters.setIsSelected(this.mainActivityTabbarMore, viewModelIsTabbarMoreSelectedGet);
        }
        // The more badge uses the combined 0x189 mask, so it refreshes when either notifications
        // or the more-tab selection changes.
        if ((dirtyFlags & 0x189L) != 0) {
            CustomizedSetters.setIsVisible(this.mainActivityTabbarMoreBadge, moreBadgeVisible);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            CustomizedSetters.setIsSelected(this.mainActivityTabbarShop, viewModelIsTabbarShopSelectedGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            CustomizedSetters.setIsSelected(this.mainActivityTabbarStart, viewModelIsTabbarStartSelectedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        de.meldalio.android.customercenter.viewmodel.MainActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // Source ids match the listener ids from the constructor; each case calls openTab only
        // when a view model is set, so clicks before setViewModel, or after it was set to null, do
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.openTab(TabbarState.START)
                if (viewModelJavaLangObjectNull) {

                    viewModel.openTab(MainActivityViewModel.TabbarState.START);
                }
                break;
            }
            case 2: {
                // viewModel.openTab(TabbarState.BILL)
                if (viewModelJavaLangObjectNull) {

                    viewModel.openTab(MainActivityViewModel.TabbarState.BILL);
                }
                break;
            }
            case 3: {
                // viewModel.openTab(TabbarState.HELP)
                if (viewModelJavaLangObjectNull) {

                    viewModel.openTab(MainActivityViewModel.TabbarState.HELP);
                }
                break;
            }
            case 4: {
                // viewModel.openTab(TabbarState.SHOP)
                if (viewModelJavaLangObjectNull) {

                    viewModel.openTab(MainActivityViewModel.TabbarState.SHOP);
                }
                break;
            }
            case 5: {
                // viewModel.openTab(TabbarState.MORE)
                if (viewModelJavaLangObjectNull) {

                    viewModel.openTab(MainActivityViewModel.TabbarState.MORE);
                }
                break;
            }
        }
    }
}
