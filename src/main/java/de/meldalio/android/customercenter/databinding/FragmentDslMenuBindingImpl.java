/*
 * Binds the fragment_dsl_menu layout: a ScrollView root holding a CardView and two LinearLayouts,
 * which together contain six included menu item bindings. The constructor maps 10 slots, links
 * each child binding and then invalidates everything. On a full invalidation, executeBindings
 * gives each item a fixed drawable, services id, title, subtitle and visibility. When the view
 * model changes, it passes the view model to all six items, and it always finishes by running each
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each apply to
 * the six children as well as to this binding.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel;

public class FragmentDslMenuBindingImpl extends FragmentDslMenuBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The table is sized to the 10 binding slots. Each call names a parent slot, the include tags,
    // the slots the child bindings fill and their layout: slot 1 gets slot 4, slot 2 gets slots 5
    // to 7, and slot 3 gets slots 8 and 9.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
        new String[] {"view_dsl_menu_item"},
        new int[] {4},
        new int[] {de.meldalio.android.customercenter.R.layout.view_dsl_menu_item});
    sIncludes.setIncludes(2, 
        new String[] {"view_dsl_menu_item", "view_dsl_menu_item", "view_dsl_menu_item"},
        new int[] {5, 6, 7},
        new int[] {de.meldalio.android.customercenter.R.layout.view_dsl_menu_item,
        de.meldalio.android.customercenter.R.layout.view_dsl_menu_item,
        de.meldalio.android.customercenter.R.layout.view_dsl_menu_item});
    sIncludes.setIncludes(3, 
        new String[] {"view_dsl_menu_item", "view_dsl_menu_item"},
        new int[] {8, 9},
        new int[] {de.meldalio.android.customercenter.R.layout.view_dsl_menu_item,
        de.meldalio.android.customercenter.R.layout.view_dsl_menu_item});
    sViewsWithIds = null;
  }

  /**
   * Bit 0x1 marks a changed view model and bit 0x2 marks a full invalidation. The initial -1 keeps
   * hasPendingBindings true until the first pass.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ScrollView mboundView0;

  @NonNull
  private final CardView mboundView1;

  @NonNull
  private final ViewDslMenuItemBinding mboundView11;

  @NonNull
  private final LinearLayout mboundView2;

  @NonNull
  private final ViewDslMenuItemBinding mboundView21;

  @NonNull
  private final ViewDslMenuItemBinding mboundView22;

  @NonNull
  private final ViewDslMenuItemBinding mboundView23;

  @NonNull
  private final LinearLayout mboundView3;

  @NonNull
  private final ViewDslMenuItemBinding mboundView31;

  @NonNull
  private final ViewDslMenuItemBinding mboundView32;

  public FragmentDslMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentDslMenuBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    // initialize components
    mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    mboundView1 = (CardView) bindings[1];
    this.mboundView1.setTag(null);
    mboundView11 = (ViewDslMenuItemBinding) bindings[4];
    // Each included binding is registered as contained in this one before invalidateAll runs, and
    // executeBindings below drives the children through executeBindingsOn.
    setContainedBinding(mboundView11);
    mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    mboundView21 = (ViewDslMenuItemBinding) bindings[5];
    setContainedBinding(mboundView21);
    mboundView22 = (ViewDslMenuItemBinding) bindings[6];
    setContainedBinding(mboundView22);
    mboundView23 = (ViewDslMenuItemBinding) bindings[7];
    setContainedBinding(mboundView23);
    mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    mboundView31 = (ViewDslMenuItemBinding) bindings[8];
    setContainedBinding(mboundView31);
    mboundView32 = (ViewDslMenuItemBinding) bindings[9];
    setContainedBinding(mboundView32);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 2 is set, which triggers both the static content block and, through mask 0x3, the
      // view model block. Each child is also invalidated so its own views are rebound.
      mDirtyFlags = 2;
    }
    mboundView11.invalidateAll();
    mboundView21.invalidateAll();
    mboundView22.invalidateAll();
    mboundView23.invalidateAll();
    mboundView31.invalidateAll();
    mboundView32.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This returns true if this binding or any one of the six children still has work pending.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 23 is the same id that setViewModel passes to notifyPropertyChanged. Any other id is ignored
    // and returns false.
    if (23 == variableId) {
      setViewModel((DslMenuViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DslMenuViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x1 is set, so the static item content is not written again, and only the view
      // model block runs.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is passed on to all six children so that each included item has the same lifecycle
    // owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView11.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
    mboundView22.setLifecycleOwner(lifecycleOwner);
    mboundView23.setLifecycleOwner(lifecycleOwner);
    mboundView31.setLifecycleOwner(lifecycleOwner);
    mboundView32.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a setViewModel call made during this pass
    // sets its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DslMenuViewModel viewModel = mViewModel;

    // static menu item content, bound only on a full invalidation
    if ((dirtyFlags & 0x2L) != 0) {

      // Drawables and strings are looked up from the root view's resources, and only when bit 0x2
      // is set.
      this.mboundView11.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_setup_internet));
      this.mboundView11.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.SETUP_INTERNET);
      this.mboundView11.setSubtitle(getRoot().getResources().getString(R.string.dsl_more_setup_internet_subtitle));
      this.mboundView11.setTitle(getRoot().getResources().getString(R.string.dsl_more_setup_internet_title));
      this.mboundView11.setVisibility(true);
      this.mboundView21.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_router_settings));
      this.mboundView21.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.ROUTER_SETTINGS);
      this.mboundView21.setSubtitle(getRoot().getResources().getString(R.string.dsl_more_router_settings_subtitle));
      this.mboundView21.setTitle(getRoot().getResources().getString(R.string.dsl_more_router_settings_title));
      this.mboundView21.setVisibility(true);
      this.mboundView22.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_router_update));
      this.mboundView22.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.ROUTER_SOFTWARE_UPDATE);
      this.mboundView22.setSubtitle(getRoot().getResources().getString(R.string.dsl_more_router_update_subtitle));
      this.mboundView22.setTitle(getRoot().getResources().getString(R.string.dsl_more_router_update_title));
      this.mboundView22.setVisibility(true);
      this.mboundView23.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_speedtest));
      this.mboundView23.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.SPEEDTEST);
      this.mboundView23.setSubtitle(getRoot().getResources().getString(R.string.dsl_more_speedtest_subtitle));
      this.mboundView23.setTitle(getRoot().getResources().getString(R.string.dsl_more_speedtest_title));
      this.mboundView23.setVisibility(true);
      this.mboundView31.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_relocation));
      this.mboundView31.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.RELOCATION);
      this.mboundView31.setSubtitle(getRoot().getResources().getString(R.string.dsl_more_relocation_subtitle));
      this.mboundView31.setTitle(getRoot().getResources().getString(R.string.dsl_more_relocation_title));
      this.mboundView31.setVisibility(true);
      this.mboundView32.setDrawable(getDrawableFromResource(getRoot(), R.drawable.ic_device_service));
      this.mboundView32.setDslServicesId(de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel.DslServicesId.DEVICE_SERVICE);
      this.mboundView32.setSubtitle(getRoot().getResources().getString(R.string.dsl_more_device_service_subtitle));
      this.mboundView32.setTitle(getRoot().getResources().getString(R.string.dsl_more_device_service_title));
      this.mboundView32.setVisibility(true);
    }
    // Mask 0x3 covers both a view model change and a full invalidation, so every item gets the
    // current view model, which can be null.
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView11.setViewModel(viewModel);
      this.mboundView21.setViewModel(viewModel);
      this.mboundView22.setViewModel(viewModel);
      this.mboundView23.setViewModel(viewModel);
      this.mboundView31.setViewModel(viewModel);
      this.mboundView32.setViewModel(viewModel);
    }
    // The children run after their variables are set above, so each item applies the new values in
    // the same pass.
    executeBindingsOn(mboundView11);
    executeBindingsOn(mboundView21);
    executeBindingsOn(mboundView22);
    executeBindingsOn(mboundView23);
    executeBindingsOn(mboundView31);
    executeBindingsOn(mboundView32);
  }
}
