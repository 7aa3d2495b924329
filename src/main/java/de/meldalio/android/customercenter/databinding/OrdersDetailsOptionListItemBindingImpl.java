/*
 * Concrete binding for the option row: it maps three views, tracks pending work as dirty bits and,
 * on each binding pass, copies the model's optionsKey and optionsText into the two text views.
 * setItemModel sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under the lock, and either bit leads to both texts being rewritten.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class OrdersDetailsOptionListItemBindingImpl extends OrdersDetailsOptionListItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public OrdersDetailsOptionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
    // mapBindings finds three tagged views: slot 0 is the root layout, 1 the key view and 2 the
    // text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OrdersDetailsOptionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Mapping tags are cleared, and setRootTag below ties this binding to root for later bind
    // calls.
    this.mboundView0.setTag(null);
    this.orderDetailsOptionKey.setTag(null);
    this.orderDetailsOptionText.setTag(null);
    setRootTag(root);
    // Queues the first pass, so a row still gets one pass even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only id 41 is accepted; any other id returns false, and a value of the wrong type fails at
    // the cast.
    boolean variableSet = true;
    // 41 is the id of the itemModel variable
    if (41 == variableId) {
      setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsOptionItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsOptionItemViewModel ItemModel) {
    // The model is stored before the flag is set, so the scheduled pass reads it.
    this.mItemModel = ItemModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot then clear under the lock; a change that arrives later sets new bits and schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String itemModelOptionsText = null;
    de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsOptionItemViewModel itemModel = mItemModel;
    java.lang.String itemModelOptionsKey = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null model leaves both strings null, and both views receive that null text.
        if (itemModel != null) {
          // read itemModel.optionsText
          itemModelOptionsText = itemModel.optionsText;
          // read itemModel.optionsKey
          itemModelOptionsKey = itemModel.optionsKey;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsOptionKey, itemModelOptionsKey);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsOptionText, itemModelOptionsText);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
