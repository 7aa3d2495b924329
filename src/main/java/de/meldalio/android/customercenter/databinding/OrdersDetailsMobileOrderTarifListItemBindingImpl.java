/*
 * Concrete binding for the tariff list item: it maps the twelve bound views of the layout, tracks
 * pending work in a dirty-flag bitmask and, on each binding pass, writes the model's tariff name
 * and its added, changed and deleted option texts into their views. Each view is shown or hidden
 * by whether its text is empty. setItemModel and invalidateAll only set flag bits and request a
 * rebind; executeBindings later takes the flags under the object lock, clears them and does all
 * the view writes. Bit 0x1 marks a new model and 0x2 a full invalidation, and either one leads to
 * the same complete update.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class OrdersDetailsMobileOrderTarifListItemBindingImpl extends OrdersDetailsMobileOrderTarifListItemBinding {

  /**
   * With no included layouts and no views known only by id, mapBindings resolves every view from
   * its binding tag.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Container shown or hidden together with the header text, both by whether tariffDisplayName is
   * empty.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView2;

  /**
   * Options container, shown when any of the three option texts is non-empty.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView5;

  /**
   * mapBindings walks root and returns an array of 12 views indexed by binding tag; the private
   * constructor then casts each slot.
   */
  public OrdersDetailsMobileOrderTarifListItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                          @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private OrdersDetailsMobileOrderTarifListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Slots do not follow field order: 8 to 11 are the added and changed key and text views, 6 and
    // 7 the deleted pair, 1 the header, 3 the info text and 4 the options header, while 0, 2 and 5
    // are layouts kept privately.
    super(bindingComponent, root, 0
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[8]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[9]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[10]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[11]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[6]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[7]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Tags used only to find views during mapping are cleared so they stay free for other uses.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.orderDetailsTarifAddedOptionsKey.setTag(null);
    this.orderDetailsTarifAddedOptionsText.setTag(null);
    this.orderDetailsTarifChangedOptionsKey.setTag(null);
    this.orderDetailsTarifChangedOptionsText.setTag(null);
    this.orderDetailsTarifDeletedOptionsKey.setTag(null);
    this.orderDetailsTarifDeletedOptionsText.setTag(null);
    this.orderDetailsTarifHeaderText.setTag(null);
    this.orderDetailsTarifInfoText.setTag(null);
    this.orderDetailsTarifOptionsHeaderText.setTag(null);
    // Ties this binding to root so a later bind call on that view returns this object.
    setRootTag(root);
    // Queues the first binding pass; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x2 alone is enough, since executeBindings treats it like a model
      // change.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, including the all-ones initial value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 41 is the id of the itemModel variable
    if (41 == variableId) {
      setItemModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsMobileOrderTarifItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemModel(@Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsMobileOrderTarifItemViewModel ItemModel) {
    // The field is written before the flag is set, so the scheduled pass reads the new model;
    // notifyPropertyChanged tells listeners of the bindable itemModel property.
    this.mItemModel = ItemModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock: a setItemModel call that lands after the snapshot sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    de.meldalio.android.customercenter.viewmodel.itemviewmodel.OrderDetailsMobileOrderTarifItemViewModel itemModel = mItemModel;
    java.lang.String itemModelDeletedOptionsText = null;
    java.lang.String itemModelChangedOptionsText = null;
    java.lang.String itemModelAddedOptionsText = null;
    java.lang.String itemModelTariffDisplayName = null;
    boolean itemModelChangedOptionsNotEmpty = false;
    boolean itemModelAddedOptionsNotEmpty = false;
    boolean itemModelTariffDisplayNameNotEmpty = false;
    boolean itemModelDeletedOptionsNotEmpty = false;
    boolean itemModelAddedOrDeletedVisible = false;
    boolean itemModelOptionsNotEmpty = false;

    // Runs when bit 0x1 or 0x2 is set; with a null model all four strings stay null and every
    // visibility flag stays false, so every tariff and option view is hidden.
    if ((dirtyFlags & 0x3L) != 0) {

        if (itemModel != null) {
          // read itemModel.changedOptionsText
          itemModelChangedOptionsText = itemModel.changedOptionsText;
          // read itemModel.addedOptionsText
          itemModelAddedOptionsText = itemModel.addedOptionsText;
          // read itemModel.tariffDisplayName
          itemModelTariffDisplayName = itemModel.tariffDisplayName;
          // read itemModel.deletedOptionsText
          itemModelDeletedOptionsText = itemModel.deletedOptionsText;
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing string and an empty one both
        // hide their views.
        itemModelChangedOptionsNotEmpty = !android.text.TextUtils.isEmpty(itemModelChangedOptionsText);
        itemModelAddedOptionsNotEmpty = !android.text.TextUtils.isEmpty(itemModelAddedOptionsText);
        itemModelTariffDisplayNameNotEmpty = !android.text.TextUtils.isEmpty(itemModelTariffDisplayName);
        itemModelDeletedOptionsNotEmpty = !android.text.TextUtils.isEmpty(itemModelDeletedOptionsText);
      if((dirtyFlags & 0x3L) != 0) {
        if(itemModelDeletedOptionsNotEmpty) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: added "A", deleted "" and changed null give addedOrDeletedVisible true and then
        // optionsNotEmpty true, so the options container and its header show, the added key and
        // text show, and the changed and deleted pairs stay hidden.
        itemModelAddedOrDeletedVisible = itemModelDeletedOptionsNotEmpty || itemModelAddedOptionsNotEmpty;
      if((dirtyFlags & 0x3L) != 0) {
        if(itemModelAddedOrDeletedVisible) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        itemModelOptionsNotEmpty = itemModelAddedOrDeletedVisible || itemModelChangedOptionsNotEmpty;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The tariff container and header follow the name's emptiness, while the info text
        // receives the name itself.
        de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView2, itemModelTariffDisplayNameNotEmpty);
        de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView5, itemModelOptionsNotEmpty);
        de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsTarifAddedOptionsKey, itemModelAddedOptionsNotEmpty);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsTarifAddedOptionsText, itemModelAddedOptionsText);
        de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsTarifAddedOptionsText, itemModelAddedOptionsNotEmpty);
        de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsTarifChangedOptionsKey, itemModelChangedOptionsNotEmpty);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsTarifChangedOptionsText, itemModelChangedOptionsText);
        de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsTarifChangedOptionsText, itemModelChangedOptionsNotEmpty);
        de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsTarifDeletedOptionsKey, itemModelDeletedOptionsNotEmpty);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsTarifDeletedOptionsText, itemModelDeletedOptionsText);
        de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsTarifDeletedOptionsText, itemModelDeletedOptionsNotEmpty);
        de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsTarifHeaderText, itemModelTariffDisplayNameNotEmpty);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDetailsTarifInfoText, itemModelTariffDisplayName);
        // The options header uses the same flag as container mboundView5, so the two are always
        // shown or hidden together.
        de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.orderDetailsTarifOptionsHeaderText, itemModelOptionsNotEmpty);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
