/*
 * Abstract base for the binding of the consumption_card_add_new_contract layout, exposing the
 * layout's two text buttons, two text views and image view as public final fields. Those views are
 * handed in once by the subclass constructor. It also holds a bindable
 * ConsumptionCardAddNewContractViewModel that a subclass applies through setViewModel. The static
 * inflate and bind factories all resolve to R.layout.consumption_card_add_new_contract, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardAddNewContractViewModel;

public abstract class ConsumptionCardAddNewContractBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, so callers can reach the view directly without a lookup.
   */
  public final TelekomTextView consumptionAddNewContractButton;

  public final TelekomTextView consumptionAddNewContractButton2;

  public final TelekomTextView consumptionAddNewContractText1;

  public final TelekomTextView consumptionAddNewContractText2;

  public final AppCompatImageView imageView;

  /**
   * Only a subclass's setViewModel writes this field. getViewModel returns it as it is.
   */
  @Bindable
  protected ConsumptionCardAddNewContractViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will register. The view
   * arguments come from the subclass's mapped bindings array.
   */
  protected ConsumptionCardAddNewContractBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView consumptionAddNewContractButton,
      TelekomTextView consumptionAddNewContractButton2,
      TelekomTextView consumptionAddNewContractText1,
      TelekomTextView consumptionAddNewContractText2, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consumptionAddNewContractButton = consumptionAddNewContractButton;
    this.consumptionAddNewContractButton2 = consumptionAddNewContractButton2;
    this.consumptionAddNewContractText1 = consumptionAddNewContractText1;
    this.consumptionAddNewContractText2 = consumptionAddNewContractText2;
    this.imageView = imageView;
  }

  /**
   * An implementation must store the model and schedule a rebind.
   */
  public abstract void setViewModel(
      ConsumptionCardAddNewContractViewModel viewModel);

  public ConsumptionCardAddNewContractViewModel getViewModel() {
    return mViewModel;
  }

  public static ConsumptionCardAddNewContractBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionCardAddNewContractBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ConsumptionCardAddNewContractBinding>inflateInternal(inflater, R.layout.consumption_card_add_new_contract, root, attachToRoot, component);
  }

  public static ConsumptionCardAddNewContractBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionCardAddNewContractBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent and false, so the view is inflated detached.
    return ViewDataBinding.<ConsumptionCardAddNewContractBinding>inflateInternal(inflater, R.layout.consumption_card_add_new_contract, null, false, component);
  }

  public static ConsumptionCardAddNewContractBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsumptionCardAddNewContractBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from consumption_card_add_new_contract.
    return (ConsumptionCardAddNewContractBinding)bind(component, view, R.layout.consumption_card_add_new_contract);
  }
}
