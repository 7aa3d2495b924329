/*
 * Implements the business partner section binding. It shows the section while a view model is
 * present and fills the headline and body text from the view model's observable
 * errorMessageHeadline and errorMessageText fields. Clicks on the link view are forwarded to
 * viewModel.onClick(). setViewModel and changes of either observable set bits in mDirtyFlags and
 * request a rebind; executeBindings consumes the bits and updates only the views whose mask
 * matches. The click listener is attached on full invalidation and looks up the view model at
 * click time.
 */
package de.meldalio.android.customercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Also serves as the target of the click callback object created in the constructor.
 */
public class ConsumptionCardBusinessPartnerSectionBindingImpl extends ConsumptionCardBusinessPartnerSectionBinding
    implements de.meldalio.android.customercenter.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These three views carry no expressions, so they are found by id and placed in slots 4 to 6;
    // slots 0 to 3 are the tagged root, headline, text and link views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(de.meldalio.android.customercenter.R.id.business_partner_info_container, 4);
    sViewsWithIds.put(de.meldalio.android.customercenter.R.id.business_partner_info_image, 5);
    sViewsWithIds.put(de.meldalio.android.customercenter.R.id.business_partner_info_link_container, 6);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback;

  public ConsumptionCardBusinessPartnerSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ConsumptionCardBusinessPartnerSectionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two observables may be watched: errorMessageText at local id 0 and errorMessageHeadline at
    // local id 1.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[4]
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
        );
    this.businessPartnerInfoHeadline.setTag(null);
    this.businessPartnerInfoLink.setTag(null);
    this.businessPartnerInfoText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Callback with source id 1 that calls back into _internalCallbackOnClick; it is created
    // before invalidateAll so the first bind can attach it.
    mCallback = new de.meldalio.android.customercenter.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the full-invalidation bit; every mask in executeBindings includes it, and it alone
      // attaches the click listener.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // There are no included layouts here, so only this binding's own flags decide.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Same variable id 30 as the card binding uses for its view model; any other id returns false.
    if (30 == variableId) {
      setViewModel((de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardBusinessPartnerSectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardBusinessPartnerSectionViewModel ViewModel) {
    // Bit 0x4 re-reads both observables, re-registers their listeners and recomputes visibility,
    // but does not reattach the click listener, since that reads mViewModel at click time.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local ids match the updateRegistration slots in executeBindings, and the casts rely on
        // those registrations.
        return onChangeViewModelErrorMessageText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelErrorMessageHeadline((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelErrorMessageText(
      androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessageText, int fieldId) {
    // Field id 0 is the whole-field change an ObservableField reports when set; bit 0x1 refreshes
    // only the body text.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorMessageHeadline(
      androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessageHeadline,
      int fieldId) {
    // Bit 0x2 refreshes only the headline text.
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
      mDirtyFlags = 0;
    }
    java.lang.String viewModelErrorMessageHeadlineGet = null;
    de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardBusinessPartnerSectionViewModel viewModel = mViewModel;
    boolean viewModelNull = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessageText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessageHeadline = null;
    java.lang.String viewModelErrorMessageTextGet = null;

    // Masks: 0xd means text changed, view model set or all; 0xe means the same for the headline;
    // 0xc means view model set or all. Example: setting errorMessageHeadline raises 0x2, so only
    // the 0xe branch runs, and the body text and visibility stay as they are.
    if ((dirtyFlags & 0xfL) != 0) {


      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.errorMessageText
          viewModelErrorMessageText = viewModel.errorMessageText;
        }
        // Switches the listener at local id 0 to the current field; a null field, as with no view
        // model, removes it and the text passed on is null.
        updateRegistration(0, viewModelErrorMessageText);


        if (viewModelErrorMessageText != null) {
          // read viewModel.errorMessageText.get()
          viewModelErrorMessageTextGet = viewModelErrorMessageText.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.errorMessageHeadline
          viewModelErrorMessageHeadline = viewModel.errorMessageHeadline;
        }
        updateRegistration(1, viewModelErrorMessageHeadline);


        if (viewModelErrorMessageHeadline != null) {
          // read viewModel.errorMessageHeadline.get()
          viewModelErrorMessageHeadlineGet = viewModelErrorMessageHeadline.get();
        }
      }
      // viewModelNull holds true when a view model is set.
      if ((dirtyFlags & 0xcL) != 0) {

        // read viewModel != null
        viewModelNull = (viewModel) != (null);
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Passes the presence flag to setIsVisible for the section root.
      de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mboundView0, viewModelNull);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessPartnerInfoHeadline, viewModelErrorMessageHeadlineGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Attached only on full invalidation; replacing the view model keeps the same listener in
      // place.
      this.businessPartnerInfoLink.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessPartnerInfoText, viewModelErrorMessageTextGet);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardBusinessPartnerSectionViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelNull = false;



    // The view model is read at click time; with none set, the click does nothing. sourceId and
    // the clicked view are not used.
    viewModelNull = (viewModel) != (null);
    if (viewModelNull) {




      viewModel.onClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
