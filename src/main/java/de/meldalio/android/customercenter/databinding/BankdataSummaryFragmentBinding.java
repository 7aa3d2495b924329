/*
 * Declares the typed handle for the bank data summary layout: text views for the change date,
 * header, IBAN and contract names, a divider, a hint and a permission checkbox, plus the slot for
 * the bound view model. All factories pass the bankdata_summary_fragment layout id to the data
 * binding library, which creates the concrete subclass; that subclass fills these fields and
 * implements setViewModel. Each view reference is assigned once and never changes.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataSummaryViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class BankdataSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView bankAccountChangeDate;

  @NonNull
  public final TelekomTextView bankdataNewBankinfoHeader;

  @NonNull
  public final TelekomTextView bankdataSummaryIbanText;

  @NonNull
  public final TelekomTextView contractnames;

  /**
   * Typed as a plain View because only its visibility or layout matters.
   */
  @NonNull
  public final View dividerLinecontracts;

  @NonNull
  public final TelekomTextView sepaHint;

  /**
   * The checked state is read from this view, since this class has no field for it.
   */
  @NonNull
  public final CheckBox sepaPermissionCheckbock;

  /**
   * Holds the last model passed to setViewModel; it is null until the first call, or after null is
   * passed.
   */
  @Bindable
  protected BankDataSummaryViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots the subclass tracks.
   */
  protected BankdataSummaryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView bankAccountChangeDate,
      TelekomTextView bankdataNewBankinfoHeader, TelekomTextView bankdataSummaryIbanText,
      TelekomTextView contractnames, View dividerLinecontracts, TelekomTextView sepaHint,
      CheckBox sepaPermissionCheckbock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankAccountChangeDate = bankAccountChangeDate;
    this.bankdataNewBankinfoHeader = bankdataNewBankinfoHeader;
    this.bankdataSummaryIbanText = bankdataSummaryIbanText;
    this.contractnames = contractnames;
    this.dividerLinecontracts = dividerLinecontracts;
    this.sepaHint = sepaHint;
    this.sepaPermissionCheckbock = sepaPermissionCheckbock;
  }

  /**
   * The subclass stores the model and schedules a rebind of the views that depend on it.
   */
  public abstract void setViewModel(@Nullable BankDataSummaryViewModel viewModel);

  @Nullable
  public BankDataSummaryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated root is added to the
   * given parent.
   */
  @NonNull
  public static BankdataSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankdataSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankdataSummaryFragmentBinding>inflateInternal(inflater, R.layout.bankdata_summary_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BankdataSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankdataSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching means no parent layout parameters are applied to the root.
    return ViewDataBinding.<BankdataSummaryFragmentBinding>inflateInternal(inflater, R.layout.bankdata_summary_fragment, null, false, component);
  }

  @NonNull
  public static BankdataSummaryFragmentBinding bind(@NonNull View view) {
    // The view is expected to be the root of a bankdata_summary_fragment inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankdataSummaryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for this layout id.
    return (BankdataSummaryFragmentBinding)bind(component, view, R.layout.bankdata_summary_fragment);
  }
}
