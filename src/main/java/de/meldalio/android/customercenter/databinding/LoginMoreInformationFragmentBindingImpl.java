/*
 * Concrete binding for the login-more-information layout, wiring the close button to the view
 * model. The constructor collects five views, sets all dirty bits and requests a rebind.
 * setViewModel sets bit 0x1; executeBindings clears the flags and attaches or removes one reusable
 * click listener. No observable fields are watched, so only a new view model or a full rebind
 * changes the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.LoginMoreInformationViewModel;

public class LoginMoreInformationFragmentBindingImpl extends LoginMoreInformationFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views without binding expressions are found by id at indices 2 to 4; index 1, the close
    // button, is located through its tag.
    sViewsWithIds.put(R.id.message_icon, 2);
    sViewsWithIds.put(R.id.headline2, 3);
    sViewsWithIds.put(R.id.voucher_recharge_selection_copytext2, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // listener
  private OnClickListenerImpl mViewModelOnCloseClickedAndroidViewViewOnClickListener;
  // OnClickListener
  public static class OnClickListenerImpl implements View.OnClickListener {
    /**
     * onClick uses this value directly, so the listener is attached only after setValue returned
     * non-null.
     */
    private LoginMoreInformationViewModel value;
    public OnClickListenerImpl setValue(LoginMoreInformationViewModel v) {
      value = v;
      // Returning null for a null model lets executeBindings remove the button's listener.
      return v == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      value.onCloseClicked(arg0);
    }
  }

  public LoginMoreInformationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects five views, indices 0 to 4, into the bindings array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LoginMoreInformationFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
      , (TelekomButton) bindings[1]
      , (TelekomTextView) bindings[3]
      , (AppCompatImageView) bindings[2]
      , (TelekomTextView) bindings[4]
      );
    this.closeButton.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone suffices because executeBindings tests mask 0x3, which includes it.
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
    boolean variableSet = true;
    // 30 is the view-model id, matching notifyPropertyChanged below; other ids report false.
    if (30 == variableId) {
      setViewModel((LoginMoreInformationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LoginMoreInformationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model as changed so the next pass refreshes the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered with updateRegistration, so no field change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together keeps later changes for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginMoreInformationViewModel viewModel = mViewModel;
    OnClickListenerImpl mViewModelOnCloseClickedAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

          // A null view model leaves the listener variable null.
          if (viewModel != null) {
            // read viewModel::onCloseClicked
            if (this.mViewModelOnCloseClickedAndroidViewViewOnClickListener == null) {
              this.mViewModelOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            mViewModelOnCloseClickedAndroidViewViewOnClickListener = this.mViewModelOnCloseClickedAndroidViewViewOnClickListener.setValue(viewModel);

        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Setting null removes any earlier listener from the close button.
      this.closeButton.setOnClickListener(mViewModelOnCloseClickedAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): rebind all
    flag mapping end*/
}
