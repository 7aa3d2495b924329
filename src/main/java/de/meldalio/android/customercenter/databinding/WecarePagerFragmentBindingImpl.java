/*
 * Keeps a pager's adapter and current page in step with the two observable fields of a
 * WeCarePagerViewModel. Setters and observable changes only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the lock and pushes only the
 * affected values into the pager through CustomizedSetters. onFieldChange routes callbacks from
 * the registered observables, using the same slot numbers that executeBindings passes to
 * updateRegistration. Fixed pager settings are applied only on a full invalidation.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.view.CustomizedSetters;
import de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel;

public class WecarePagerFragmentBindingImpl extends WecarePagerFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout pagerContainer;

  /**
   * Bits: 0x1 adapter field changed, 0x2 position field changed, 0x4 view model replaced, 0x8 full
   * invalidation; the constructor overwrites the initial value via invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public WecarePagerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two view slots: index 0 is the container, index 1 the pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private WecarePagerFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 reserves observer slots 0 and 1 for the adapter and position
    // observables.
    super(bindingComponent, root, 2
        , (de.meldalio.android.customercenter.view.telekomviewpager.TelekomViewPagerCustomDuration) bindings[1]
        );
    this.pagerContainer = (LinearLayout) bindings[0];
    // Clearing the tags drops the layout's binding markers once the views are mapped.
    this.pagerContainer.setTag(null);
    this.pager.setTag(null);
    setRootTag(root);
    // Sets the full-invalidation bit so the first pass also applies the fixed pager settings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: 0x8 already overlaps both the 0xd and 0xe masks, so every binding
      // reruns.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 23 is accepted here; any other id returns false so the caller knows it was
    // ignored.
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
      // Bit 0x4 falls in both masks 0xd and 0xe, so replacing the model re-reads both the adapter
      // and the position.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls: 0 for the adapter field, 1 for the
    // position.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPagerAdapter((androidx.databinding.ObservableField<de.meldalio.android.customercenter.ui.adapter.items.WeCarePagerAdapter>) object, fieldId);
      case 1 :
        return onChangeViewModelCurrenPosition((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPagerAdapter(
      androidx.databinding.ObservableField<de.meldalio.android.customercenter.ui.adapter.items.WeCarePagerAdapter> ViewModelPagerAdapter,
      int fieldId) {
    // Observable fields report a change of their whole value as field id 0; other ids are not
    // treated as changes.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrenPosition(
      androidx.databinding.ObservableInt ViewModelCurrenPosition, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock means a change that arrives mid-pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<de.meldalio.android.customercenter.ui.adapter.items.WeCarePagerAdapter> ViewModelPagerAdapter = null;
    de.meldalio.android.customercenter.ui.adapter.items.WeCarePagerAdapter viewModelPagerAdapterGet = null;
    int viewModelCurrenPositionGet = 0;
    androidx.databinding.ObservableInt ViewModelCurrenPosition = null;
    de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {



        // Mask 0xd is 0x8|0x4|0x1, e.g. flags 0x4 from setViewModel give 0x4 & 0xd = 0x4, so the
        // adapter is re-read.
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModel != null) {
            // read viewModel.pagerAdapter
            ViewModelPagerAdapter = viewModel.pagerAdapter;
          }
          // With a null model this registers null, which stops listening to any previously
          // observed adapter field.
          updateRegistration(0, ViewModelPagerAdapter);


          if (ViewModelPagerAdapter != null) {
            // read viewModel.pagerAdapter.get()
            viewModelPagerAdapterGet = ViewModelPagerAdapter.get();
          }
        }
        // Mask 0xe is 0x8|0x4|0x2; a position-only change (0x2) skips the adapter branch.
        if ((dirtyFlags & 0xeL) != 0) {
          if (viewModel != null) {
            // read viewModel.currenPosition
            ViewModelCurrenPosition = viewModel.currenPosition;
          }
          updateRegistration(1, ViewModelCurrenPosition);


          if (ViewModelCurrenPosition != null) {
            // read viewModel.currenPosition.get()
            viewModelCurrenPositionGet = ViewModelCurrenPosition.get();
          }
        }
    }
    if ((0x8L & dirtyFlags) != 0) {
      // Runs only with bit 0x8, i.e. after invalidateAll, not on ordinary model updates.
      CustomizedSetters.setPagerScrollDurationFactor(this.pager, 6.0);
      CustomizedSetters.setPagerDisableTouchScroll(this.pager, true);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // A missing model or field leaves viewModelPagerAdapterGet null, and that null is passed to
      // the setter.
      CustomizedSetters.setPagerAdapter(this.pager, viewModelPagerAdapterGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Without a model the default 0 is pushed as the current item.
      CustomizedSetters.setPagerCurrentItem(this.pager, viewModelCurrenPositionGet);
    }
  }
}
