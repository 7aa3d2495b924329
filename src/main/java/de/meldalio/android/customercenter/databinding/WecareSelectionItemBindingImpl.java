/*
 * Binds one selection row: the title text is pushed into its text view, and a click on the row
 * calls the view model's select with this row's device type. The setters store values, set dirty
 * bits and request a rebind; executeBindings sets the click listener once on full invalidation and
 * updates the title when it changes. The value and view model are not bound to any view; the click
 * callback reads them when it fires, so the current values are the ones used.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel;

public class WecareSelectionItemBindingImpl extends WecareSelectionItemBinding implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.more_menu_item_arrow, 2);
  }

  @Nullable
  private final android.view.View.OnClickListener mCallback15;

  /**
   * Bits: 0x1 title, 0x2 value, 0x4 view model, 0x8 full invalidation.
   */
  private long mDirtyFlags = -1L;

  public WecareSelectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private WecareSelectionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
        );
    this.moreMenuItemArea.setTag(null);
    this.moreMenuItemTitle.setTag(null);
    setRootTag(root);
    // Created before invalidateAll so the listener exists when the first pass attaches it.
    mCallback15 = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Ids 31, 39 and 23 select title, value and view model; any other id returns false.
    if (31 == variableId) {
      setTitle((String) variable);
    }
    else if (39 == variableId) {
      setValue((de.meldalio.android.customercenter.viewmodel.WeCareDeviceType) variable);
    }
    else if (23 == variableId) {
      setViewModel((WeCarePagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  @Override
  public void setValue(@Nullable de.meldalio.android.customercenter.viewmodel.WeCareDeviceType Value) {
    this.mValue = Value;
    synchronized(this) {
      // Bit 0x2 matches no mask in executeBindings, so a new value changes no view and is read on
      // the next click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable WeCarePagerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // As with the value, bit 0x4 triggers no view update; only the click callback reads the
      // model.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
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
    java.lang.String title = mTitle;
    de.meldalio.android.customercenter.viewmodel.WeCareDeviceType value = mValue;
    de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x8L) != 0) {
        // The listener is set only on full invalidation since it never changes.
        this.moreMenuItemArea.setOnClickListener(mCallback15);
    }
    // Mask 0x9 is 0x8|0x1: a title change or full invalidation updates the text, e.g. flags 0x2
    // skip it.
    if ((dirtyFlags & 0x9L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreMenuItemTitle, title);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // value
    de.meldalio.android.customercenter.viewmodel.WeCareDeviceType value = mValue;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    de.meldalio.android.customercenter.viewmodel.WeCarePagerViewModel viewModel = mViewModel;



    // Without a view model the click is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      // A row whose value was never set passes null here.
      viewModel.select(value);
    }
  }
}
