/*
 * Wires the troubleshooting menu to four included menu-item bindings: one inside a card, two
 * inside the first linear layout and one inside the second. A long of dirty bits records what
 * changed: 0x1 for the observed call-forwarding flag, 0x2 for the view model and 0x4 for
 * everything. Setters and observable callbacks set bits and request a rebind. executeBindings then
 * consumes the bits. It fills the fixed icon, title, subtitle and service id once, hands the view
 * model to every item and drives the second item's visibility from the flag.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.meldalio.android.customercenter.R;

public class FragmentTroubleshootingMenuBindingImpl extends FragmentTroubleshootingMenuBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Eight binding slots: 0 to 3 are the scroll view, the card and the two linear layouts, and 4
    // to 7 hold the included item bindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    // The include inside view 1 goes to slot 4. Likewise, view 2 fills slots 5 and 6 and view 3
    // fills slot 7, which matches the casts in the constructor.
    sIncludes.setIncludes(1, 
        new String[] {"view_dsl_menu_item"},
        new int[] {4},
        new int[] {R.layout.view_dsl_menu_item});
    sIncludes.setIncludes(2, 
        new String[] {"view_dsl_menu_item", "view_dsl_menu_item"},
        new int[] {5, 6},
        new int[] {R.layout.view_dsl_menu_item, R.layout.view_dsl_menu_item});
    sIncludes.setIncludes(3, 
        new String[] {"view_dsl_menu_item"},
        new int[] {7},
        new int[] {R.layout.view_dsl_menu_item});
    // There are no id-only views to collect beyond the tagged slots.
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
  private final android.widget.LinearLayout mboundView3;
  @NonNull
  private final de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding mboundView31;

  // initial dirty flag value
  private long mDirtyFlags = -1;

  public FragmentTroubleshootingMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view once and fills the eight-element array that the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentTroubleshootingMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, index 0, which executeBindings uses for the showCallForwarding
    // registration.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding) bindings[4];
    // Links the included binding to this one as a child; its updates are then driven from
    // executeBindings through executeBindingsOn.
    setContainedBinding(this.mboundView11);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = (de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding) bindings[5];
    setContainedBinding(this.mboundView21);
    this.mboundView22 = (de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding) bindings[6];
    setContainedBinding(this.mboundView22);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView31 = (de.meldalio.android.customercenter.databinding.ViewDslMenuItemBinding) bindings[7];
    setContainedBinding(this.mboundView31);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills the static item content.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x4 is inside every mask executeBindings tests (0x7, 0x6 and
        // 0x4), so any earlier 0x1 or 0x2 bits are still covered.
        mDirtyFlags = 0x4L;
    }
    // Children are invalidated too, because their own flags decide what they redraw when
    // executeBindingsOn runs them.
    mboundView11.invalidateAll();
    mboundView21.invalidateAll();
    mboundView22.invalidateAll();
    mboundView31.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks its own bits under the lock first, then each child in turn; the first pending one
        // answers true.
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
    if (mboundView31.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 23, the id setViewModel also notifies, is handled. Any other id returns false,
      // which tells the caller the variable does not belong to this layout.
      if (23 == variableId) {
        setViewModel((de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel) variable);
      }
      else {
        variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 passes the 0x7 and 0x6 checks: the flag is re-read and re-registered and all four
      // items get the new model. The 0x4 static block is skipped.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    // Schedules a rebind instead of binding at once, so several changes made together are applied
    // in one pass.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passed on to each included item so they all bind against the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
    mboundView22.setLifecycleOwner(lifecycleOwner);
    mboundView31.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object objRoot, int fieldId) {
    // Slot 0 is the only local field: the ObservableBoolean registered in executeBindings.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelShowCallForwarding((androidx.databinding.ObservableBoolean) objRoot, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowCallForwarding(androidx.databinding.ObservableBoolean ViewModelShowCallForwarding, int fieldId) {
    switch (fieldId) {
      // fieldId 0 is the whole-value change an ObservableBoolean reports on set. It marks 0x1, and
      // returning true asks for a rebind; other ids are ignored.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The bits are taken and cleared under the lock, then binding runs outside it. A change
        // arriving mid-pass sets fresh bits and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.databinding.ObservableBoolean viewModelShowCallForwarding = null;
    de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel viewModel = mViewModel;
    boolean viewModelShowCallForwardingGet = false;

    // 0x7 covers a flag change, a new view model or a full refresh. For example, a flag flip (0x1)
    // re-reads the value here but skips the static and view-model blocks.
    if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showCallForwarding
                    viewModelShowCallForwarding = viewModel.showCallForwarding;
                }
                // Re-registering slot 0 moves the listener to the current model's field, or drops
                // it when the model or the field is null.
                updateRegistration(0, viewModelShowCallForwarding);

                // With no model or no field, the value stays false, which hides the
                // call-forwarding item.
                if (viewModelShowCallForwarding != null) {
                    // read viewModel.showCallForwarding.get()
                    viewModelShowCallForwardingGet = viewModelShowCallForwarding.get();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The static icon, service id and strings are applied only on a full refresh, because none
      // of them depends on bound data.
      mboundView11.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_more_menu_item_troubleshooting));
      mboundView11.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.TROUBLESHOOTING_EXISTING_ERROR);
      mboundView11.setSubtitle(getRoot().getResources().getString(R.string.troubleshooting_more_help_troubleshooting_subtitle));
      mboundView11.setTitle(getRoot().getResources().getString(R.string.troubleshooting_more_help_troubleshooting_title));
      // The first, third and fourth items are always visible; the second item's visibility is set
      // below from the flag.
      mboundView11.setVisibility(true);
      mboundView21.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_call_forwarding));
      mboundView21.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.CALL_FORWARDING);
      mboundView21.setSubtitle(getRoot().getResources().getString(R.string.troubleshooting_more_call_forwarding_subtitle));
      mboundView21.setTitle(getRoot().getResources().getString(R.string.troubleshooting_more_call_forwarding_title));
      mboundView22.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_error_status));
      mboundView22.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.ERROR_STATUS);
      mboundView22.setSubtitle(getRoot().getResources().getString(R.string.troubleshooting_more_error_status_subtitle));
      mboundView22.setTitle(getRoot().getResources().getString(R.string.troubleshooting_more_error_status_title));
      mboundView22.setVisibility(true);
      mboundView31.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_wifi));
      mboundView31.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.WIFI_TIPS);
      mboundView31.setSubtitle(getRoot().getResources().getString(R.string.troubleshooting_more_wifi_tips_subtitle));
      mboundView31.setTitle(getRoot().getResources().getString(R.string.troubleshooting_more_wifi_tips_title));
      mboundView31.setVisibility(true);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Runs on 0x2 or 0x4, so the items also receive null when no model is set.
        mboundView11.setViewModel(viewModel);
        mboundView21.setViewModel(viewModel);
        mboundView22.setViewModel(viewModel);
        mboundView31.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Uses the flag value read in the first block, which is false when nothing is bound.
      this.mboundView21.setVisibility(viewModelShowCallForwardingGet);
    }
    // Runs each child's pending bindings now, so the items update in this same pass instead of
    // waiting for their own scheduled rebind.
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView21);
    executeBindingsOn(mboundView22);
    executeBindingsOn(mboundView31);
  }
}
