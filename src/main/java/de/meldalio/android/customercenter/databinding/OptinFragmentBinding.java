/*
 * Declares the binding type for the optin_fragment layout: final fields expose two custom text
 * views, a LinearLayout of buttons and a ScrollView. A bindable OptInViewModel field is filled by
 * the subclass's setViewModel. The static inflate overloads load that layout with or without a
 * parent, and bind attaches to an already-inflated view. Each casts the library's result to this
 * type and uses DataBindingUtil.getDefaultComponent() when no component is given.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.OptInViewModel;

public abstract class OptinFragmentBinding extends ViewDataBinding {

  /**
   * Written only through the subclass's setViewModel; getViewModel returns the last value set,
   * which may be null.
   */
  @Bindable
  protected OptInViewModel mViewModel;

  public final TelekomTextView firstTimeOptInId;
  public final TelekomTextView optInBodyText;
  public final LinearLayout optinButtons;
  public final ScrollView optinScrollview;

  /**
   * The views arrive already located by the subclass; this constructor only stores them.
   */
  protected OptinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TelekomTextView firstTimeOptInId
      , TelekomTextView optInBodyText
      , LinearLayout optinButtons
      , ScrollView optinScrollview
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTimeOptInId = firstTimeOptInId;
    this.optInBodyText = optInBodyText;
    this.optinButtons = optinButtons;
    this.optinScrollview = optinScrollview;
  }
  public abstract void setViewModel(@Nullable OptInViewModel viewModel);
    @Nullable
    public OptInViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static OptinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OptinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; otherwise root, if given,
        // only supplies layout params.
        return (OptinFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.optin_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static OptinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OptinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the new root view is neither attached nor given layout
        // params from a container.
        return (OptinFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.optin_fragment, null, false, component);
    }
    public static OptinFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OptinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an optin_fragment layout.
        return (OptinFragmentBinding)bind(component, view, R.layout.optin_fragment);
    }
}
