/*
 * Keeps a category row and its InfoflashCategoryItem in sync in both directions. executeBindings
 * copies the item's observable title into the label and its observable checked flag into the
 * switch, and registers both so later changes trigger a rebind. When the switch is toggled, the
 * inverse listener writes isChecked back into the item's checked field, and a click also passes
 * the item to its event handler. Changes are kept as bits in mDirtyFlags: setItemViewModel and the
 * field callbacks set them, and executeBindings consumes them under the lock.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InfoflashCategoryItemBindingImpl extends InfoflashCategoryItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id lookup is needed, because all three views come from the layout's binding tags.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.view.View.OnClickListener mCallback71;
  /**
   * Inverse binding for the switch's checked state: it pushes the switch's current state into
   * itemViewModel.checked. If the item or its checked field is null, the new state is dropped.
   */
  private androidx.databinding.InverseBindingListener viewSwitchItemOptionSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of itemViewModel.checked
      //         is itemViewModel.getChecked().set((boolean) (viewSwitchItemOptionSwitch.isChecked()))
      boolean viewSwitchItemOptionSwitchIsChecked = viewSwitchItemOptionSwitch.isChecked();
      // viewModel
      de.meldalio.android.customercenter.view.InfoflashCategoryItem viewModel = mItemViewModel;
      // viewModel.checked
      androidx.databinding.ObservableBoolean viewModelChecked = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelChecked = viewModel.getChecked();




        if ((viewModelChecked) != (null)) {
          // read viewModel.checked.set((boolean) (viewSwitchItemOptionSwitchIsChecked))
          viewModelChecked.set(((boolean) (viewSwitchItemOptionSwitchIsChecked)));
        }
      }
    }
  };

  public InfoflashCategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private InfoflashCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed local fields: the title at index 0 and checked at index 1.
    super(bindingComponent, root, 2
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
        , (de.meldalio.android.customercenter.ui.views.TelekomSwitchCompat) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.viewSwitchItemLabel.setTag(null);
    this.viewSwitchItemOptionSwitch.setTag(null);
    setRootTag(root);
    // The 1 is the source id handed back to _internalCallbackOnClick. The listener is created
    // before invalidateAll so the first executeBindings pass can attach it.
    mCallback71 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the all bit is set. It lies in masks 0xd and 0xe and is the only bit that triggers
      // the listener setup under 0x8.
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
      // 37 is the itemViewModel variable id. Any other id is ignored and returns false.
      if (37 == variableId) {
      setItemViewModel((de.meldalio.android.customercenter.view.InfoflashCategoryItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItemViewModel(@Nullable de.meldalio.android.customercenter.view.InfoflashCategoryItem ItemViewModel) {
    this.mItemViewModel = ItemViewModel;
    synchronized(this) {
      // 0x4 falls inside masks 0xd and 0xe, so the label and switch refresh. It is not in the 0x8
      // block, so the listeners are not attached again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeItemViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTitle, int fieldId) {
    // fieldId 0 means the whole value changed. Other property ids return false and do not rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemViewModelChecked(androidx.databinding.ObservableBoolean ItemViewModelChecked, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock, so flags raised while the views are being updated lead
      // to another pass.
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.String> itemViewModelTitle = null;
    boolean itemViewModelCheckedGet = false;
    de.meldalio.android.customercenter.view.InfoflashCategoryItem itemViewModel = mItemViewModel;
    androidx.databinding.ObservableBoolean itemViewModelChecked = null;
    java.lang.String itemViewModelTitleGet = null;

    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xdL) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.title
                    itemViewModelTitle = itemViewModel.getTitle();
                }
                // Moves the listener for slot 0 to the current title observable. A null item
                // passes null, which drops the old registration.
                updateRegistration(0, itemViewModelTitle);


                if (itemViewModelTitle != null) {
                    // read itemViewModel.title.get()
                    itemViewModelTitleGet = itemViewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.checked
                    itemViewModelChecked = itemViewModel.getChecked();
                }
                updateRegistration(1, itemViewModelChecked);


                // A null item or a null checked field leaves this false, so the switch is shown
                // unchecked.
                if (itemViewModelChecked != null) {
                    // read itemViewModel.checked.get()
                    itemViewModelCheckedGet = itemViewModelChecked.get();
                }
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewSwitchItemLabel, itemViewModelTitleGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.viewSwitchItemOptionSwitch, itemViewModelCheckedGet);
    }
    // Runs only on full invalidation, such as construction or invalidateAll. It attaches the click
    // callback and the inverse listener, with no separate OnCheckedChangeListener.
    if ((dirtyFlags & 0x8L) != 0) {

        this.viewSwitchItemOptionSwitch.setOnClickListener(mCallback71);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.viewSwitchItemOptionSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, viewSwitchItemOptionSwitchandroidCheckedAttrChanged);
    }
  }

  /**
   * Does nothing when the item or its event handler is null; otherwise it hands the item itself to
   * the handler's checked method. sourceId is not read, because this binding creates only the one
   * callback with id 1.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // itemViewModel != null
    boolean itemViewModelJavaLangObjectNull = false;
    // itemViewModel
    de.meldalio.android.customercenter.view.InfoflashCategoryItem itemViewModel = mItemViewModel;
    // itemViewModel.getEventHandler()
    de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler itemViewModelEventHandler = null;



    itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
    if (itemViewModelJavaLangObjectNull) {




            itemViewModelEventHandler = itemViewModel.getEventHandler();


            if ((itemViewModelEventHandler) != (null)) {
                // read itemViewModel.eventHandler.checked(itemViewModel)
                itemViewModelEventHandler.checked(itemViewModel);
            }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemViewModel.title
      flag 1 (0x2L): itemViewModel.checked
      flag 2 (0x4L): itemViewModel
      flag 3 (0x8L): null
  flag mapping end*/
}
