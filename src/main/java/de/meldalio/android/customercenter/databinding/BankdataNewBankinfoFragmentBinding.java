/*
 * Declares the typed handle for the new bank account entry layout: it exposes its input fields,
 * labels, the continue control and the slot holding the bound view model. Instances come from the
 * inflate or bind factories, which pass the bankdata_new_bankinfo_fragment layout id to the data
 * binding library; the library creates the concrete subclass, which fills these fields and
 * implements setViewModel. Unlike the info screen binding, this one holds no included layout
 * binding. Each view reference is assigned once in the constructor and never changes.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataNewBankInfoViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class BankdataNewBankinfoFragmentBinding extends ViewDataBinding {
  /**
   * Container around the account edit input, kept so the whole area can be shown, hidden or styled
   * as one unit.
   */
  @NonNull
  public final RelativeLayout bankdataNewBankinfoAccounteditArea;

  /**
   * Editable field inside the account edit area; its text is read from this view, not from a field
   * of this class.
   */
  @NonNull
  public final TelekomEditText bankdataNewBankinfoAccounteditInput;

  @NonNull
  public final TelekomTextView bankdataNewBankinfoAccountholder;

  @NonNull
  public final RelativeLayout bankdataNewBankinfoAccountholderArea;

  @NonNull
  public final TelekomTextView bankdataNewBankinfoAccountholderChange;

  @NonNull
  public final TelekomTextView bankdataNewBankinfoDescription;

  @NonNull
  public final TelekomTextView bankdataNewBankinfoHeader;

  /**
   * Editable field for the IBAN, separate from the account edit input above.
   */
  @NonNull
  public final TelekomEditText bankdataNewBankinfoIban;

  @NonNull
  public final RelativeLayout bankdataNewBankinfoIbanArea;

  @NonNull
  public final TelekomTextView bankdataNewBankinfoIbanLabel;

  @NonNull
  public final TelekomTextView contractnames;

  /**
   * Typed as a plain View because only visibility or layout is needed, not any text behaviour.
   */
  @NonNull
  public final View dividerLinecontracts;

  /**
   * A text view that serves as the continue control, so click handling has to be attached to it by
   * the caller.
   */
  @NonNull
  public final TelekomTextView newBankaccountContinueButton;

  @NonNull
  public final TelekomTextView newBankaccountPlannedDate;

  @NonNull
  public final TelekomTextView newBankaccountPlannedDateLabel;

  /**
   * Holds the last model passed to setViewModel; it is null until the first call, or after null is
   * passed.
   */
  @Bindable
  protected BankDataNewBankInfoViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots the subclass tracks; the
   * view arguments are assigned in the same order they arrive.
   */
  protected BankdataNewBankinfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bankdataNewBankinfoAccounteditArea,
      TelekomEditText bankdataNewBankinfoAccounteditInput,
      TelekomTextView bankdataNewBankinfoAccountholder,
      RelativeLayout bankdataNewBankinfoAccountholderArea,
      TelekomTextView bankdataNewBankinfoAccountholderChange,
      TelekomTextView bankdataNewBankinfoDescription, TelekomTextView bankdataNewBankinfoHeader,
      TelekomEditText bankdataNewBankinfoIban, RelativeLayout bankdataNewBankinfoIbanArea,
      TelekomTextView bankdataNewBankinfoIbanLabel, TelekomTextView contractnames,
      View dividerLinecontracts, TelekomTextView newBankaccountContinueButton,
      TelekomTextView newBankaccountPlannedDate, TelekomTextView newBankaccountPlannedDateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankdataNewBankinfoAccounteditArea = bankdataNewBankinfoAccounteditArea;
    this.bankdataNewBankinfoAccounteditInput = bankdataNewBankinfoAccounteditInput;
    this.bankdataNewBankinfoAccountholder = bankdataNewBankinfoAccountholder;
    this.bankdataNewBankinfoAccountholderArea = bankdataNewBankinfoAccountholderArea;
    this.bankdataNewBankinfoAccountholderChange = bankdataNewBankinfoAccountholderChange;
    this.bankdataNewBankinfoDescription = bankdataNewBankinfoDescription;
    this.bankdataNewBankinfoHeader = bankdataNewBankinfoHeader;
    this.bankdataNewBankinfoIban = bankdataNewBankinfoIban;
    this.bankdataNewBankinfoIbanArea = bankdataNewBankinfoIbanArea;
    this.bankdataNewBankinfoIbanLabel = bankdataNewBankinfoIbanLabel;
    this.contractnames = contractnames;
    this.dividerLinecontracts = dividerLinecontracts;
    this.newBankaccountContinueButton = newBankaccountContinueButton;
    this.newBankaccountPlannedDate = newBankaccountPlannedDate;
    this.newBankaccountPlannedDateLabel = newBankaccountPlannedDateLabel;
  }

  /**
   * The subclass stores the model and schedules a rebind of the views that depend on it.
   */
  public abstract void setViewModel(@Nullable BankDataNewBankInfoViewModel viewModel);

  @Nullable
  public BankDataNewBankInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated root is added to the
   * given parent.
   */
  @NonNull
  public static BankdataNewBankinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is passed on to binding adapters; the non-deprecated inflate overloads
   * call into this path with the default component.
   */
  @NonNull
  @Deprecated
  public static BankdataNewBankinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankdataNewBankinfoFragmentBinding>inflateInternal(inflater, R.layout.bankdata_new_bankinfo_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root.
   */
  @NonNull
  public static BankdataNewBankinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankdataNewBankinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BankdataNewBankinfoFragmentBinding>inflateInternal(inflater, R.layout.bankdata_new_bankinfo_fragment, null, false, component);
  }

  /**
   * The view is expected to be the root of a bankdata_new_bankinfo_fragment inflation.
   */
  @NonNull
  public static BankdataNewBankinfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankdataNewBankinfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the subclass registered for this layout id.
    return (BankdataNewBankinfoFragmentBinding)bind(component, view, R.layout.bankdata_new_bankinfo_fragment);
  }
}
