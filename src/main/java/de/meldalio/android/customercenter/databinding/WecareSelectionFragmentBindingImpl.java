/*
 * Fills a scrollable selection screen holding two included selection items, one labelled for the
 * current device and one for another device. Setting the view model only marks bits and requests a
 * rebind; executeBindings then gives each item its title and WeCareDeviceType on full invalidation
 * and the shared view model whenever it changes, and finally runs the items' own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are all passed on to both items so the
 * parent and children stay in step.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel;

public class WecareSelectionFragmentBindingImpl extends WecareSelectionFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six view slots: 0 scroll view, 1 content layout, 2 and 3 the included items, 4 and 5 the
    // headlines.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Both includes live inside slot 1 and use the same wecare_selection_item layout, filling
    // slots 2 and 3.
    sIncludes.setIncludes(1, 
            new String[] {"wecare_selection_item", "wecare_selection_item"},
            new int[] {2, 3},
            new int[] {de.meldalio.android.customercenter.R.layout.wecare_selection_item,
                de.meldalio.android.customercenter.R.layout.wecare_selection_item});
    sViewsWithIds = new SparseIntArray();
    // These headlines have no binding expressions, so they are found by id and mapped to slots 4
    // and 5.
    sViewsWithIds.put(R.id.wecare_selection_headline1, 4);
    sViewsWithIds.put(R.id.wecare_headline2, 5);
  }

  @NonNull
  private final NestedScrollView scrollView;

  @NonNull
  private final LinearLayout contentLayout;

  @NonNull
  private final WecareSelectionItemBinding currentDeviceItem;

  @NonNull
  private final WecareSelectionItemBinding otherDeviceItem;

  /**
   * Bits: 0x1 view model replaced, 0x2 full invalidation.
   */
  private long mDirtyFlags = -1L;

  public WecareSelectionFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WecareSelectionFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: this class observes no observable fields, matching onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[5]
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
        );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.currentDeviceItem = (WecareSelectionItemBinding) bindings[2];
    // Registers the item as a child so its bindings run with this binding's.
    setContainedBinding(this.currentDeviceItem);
    this.otherDeviceItem = (WecareSelectionItemBinding) bindings[3];
    setContainedBinding(this.otherDeviceItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Children are invalidated too, so the static titles and values are reapplied and the items
      // rebind their own views.
      mDirtyFlags = 0x2L;
    }
    currentDeviceItem.invalidateAll();
    otherDeviceItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending child counts as pending for the whole screen even when this binding's own flags
    // are clear.
    if (currentDeviceItem.hasPendingBindings()) {
      return true;
    }
    if (otherDeviceItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (23 == variableId) {
      setViewModel((WeCarePagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WeCarePagerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 alone skips the title block but matches mask 0x3, so only the view model is passed
      // on.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both items get the same owner so their lifecycle-aware bindings follow the screen.
    currentDeviceItem.setLifecycleOwner(lifecycleOwner);
    otherDeviceItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x2L) != 0) {
        // Runs only with bit 0x2; the strings come from resources and the two items get different
        // device types.
        this.currentDeviceItem.setTitle(getRoot().getResources().getString(R.string.wecare_current_device));
        this.currentDeviceItem.setValue(de.meldalio.android.customercenter.viewmodel.WeCareDeviceType.CURRENT);
        this.otherDeviceItem.setTitle(getRoot().getResources().getString(R.string.wecare_other_device));
        this.otherDeviceItem.setValue(de.meldalio.android.customercenter.viewmodel.WeCareDeviceType.OTHER);
    }
    // Mask 0x3 covers both bits, so the first pass also hands the model to the items.
    if ((dirtyFlags & 0x3L) != 0) {
        this.currentDeviceItem.setViewModel(viewModel);
        this.otherDeviceItem.setViewModel(viewModel);
    }
    // Executing the children last makes the values just set on them take effect in this same pass.
    executeBindingsOn(currentDeviceItem);
    executeBindingsOn(otherDeviceItem);
  }
}
