/*
 * Gives typed access to the WLAN flow layout and holds one bindable view model. Public final
 * references cover its views: the SSID and passphrase inputs, a store-passphrase checkbox, help
 * controls and two included layouts. The protected constructor receives every view from the
 * concrete binding and stores each one unchanged in the field of the same name. It registers both
 * included layouts as child bindings of this one. Every static inflate and bind overload ends in
 * the library's inflateInternal or bind with fragment_wlan_flow, using the default component
 * unless one is passed.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomClearableEditText;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel;

public abstract class FragmentWlanFlowBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView buttonHelp;

  @NonNull
  public final LinearLayout helpButtonLinearLayout;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final AppCompatImageView helpImageButton;

  @NonNull
  public final TelekomTextView helpTitle;

  /**
   * A binding for an included layout rather than a plain view; its own views are reached through
   * it.
   */
  @NonNull
  public final RouterHintLayoutBinding routerHintLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TelekomTextView wlanFlowDescription;

  /**
   * Also an included layout binding, registered as a child in the constructor.
   */
  @NonNull
  public final RouterHeadMenuBinding wlanFlowHeadMenu;

  @NonNull
  public final AppCompatImageView wlanFlowImageView;

  @NonNull
  public final TelekomTextView wlanFlowInfo;

  @NonNull
  public final AppCompatImageView wlanFlowInputPassphraseImage;

  @NonNull
  public final TelekomTextView wlanFlowKeyDescription;

  @NonNull
  public final TelekomClearableEditText wlanFlowKeypassphraseInput;

  @NonNull
  public final TelekomTextView wlanFlowSsidDescription;

  @NonNull
  public final TelekomClearableEditText wlanFlowSsidInput;

  @NonNull
  public final CheckBox wlanFlowStorePassphraseCheckbox;

  @NonNull
  public final TelekomTextView wlanFlowStorePassphraseText;

  @Bindable
  protected WlanFlowViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; every view argument
   * must be non-null to match the field annotations.
   */
  protected FragmentWlanFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TelekomTextView buttonHelp, LinearLayout helpButtonLinearLayout, AppCompatImageView helpImage,
      AppCompatImageView helpImageButton, TelekomTextView helpTitle,
      RouterHintLayoutBinding routerHintLayout, NestedScrollView scrollView,
      TelekomTextView wlanFlowDescription, RouterHeadMenuBinding wlanFlowHeadMenu,
      AppCompatImageView wlanFlowImageView, TelekomTextView wlanFlowInfo,
      AppCompatImageView wlanFlowInputPassphraseImage, TelekomTextView wlanFlowKeyDescription,
      TelekomClearableEditText wlanFlowKeypassphraseInput, TelekomTextView wlanFlowSsidDescription,
      TelekomClearableEditText wlanFlowSsidInput, CheckBox wlanFlowStorePassphraseCheckbox,
      TelekomTextView wlanFlowStorePassphraseText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonHelp = buttonHelp;
    this.helpButtonLinearLayout = helpButtonLinearLayout;
    this.helpImage = helpImage;
    this.helpImageButton = helpImageButton;
    this.helpTitle = helpTitle;
    this.routerHintLayout = routerHintLayout;
    // Linked as a child right after it is stored, so this binding is its parent from construction
    // on.
    setContainedBinding(this.routerHintLayout);
    this.scrollView = scrollView;
    this.wlanFlowDescription = wlanFlowDescription;
    this.wlanFlowHeadMenu = wlanFlowHeadMenu;
    // The second included layout gets the same child registration.
    setContainedBinding(this.wlanFlowHeadMenu);
    this.wlanFlowImageView = wlanFlowImageView;
    this.wlanFlowInfo = wlanFlowInfo;
    this.wlanFlowInputPassphraseImage = wlanFlowInputPassphraseImage;
    this.wlanFlowKeyDescription = wlanFlowKeyDescription;
    this.wlanFlowKeypassphraseInput = wlanFlowKeypassphraseInput;
    this.wlanFlowSsidDescription = wlanFlowSsidDescription;
    this.wlanFlowSsidInput = wlanFlowSsidInput;
    this.wlanFlowStorePassphraseCheckbox = wlanFlowStorePassphraseCheckbox;
    this.wlanFlowStorePassphraseText = wlanFlowStorePassphraseText;
  }

  public abstract void setViewModel(@Nullable WlanFlowViewModel viewModel);

  @Nullable
  public WlanFlowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWlanFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWlanFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWlanFlowBinding>inflateInternal(inflater, R.layout.fragment_wlan_flow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWlanFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWlanFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentWlanFlowBinding>inflateInternal(inflater, R.layout.fragment_wlan_flow, null, false, component);
  }

  @NonNull
  public static FragmentWlanFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWlanFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the view is expected to be the root of a fragment_wlan_flow
    // inflation.
    return (FragmentWlanFlowBinding)bind(component, view, R.layout.fragment_wlan_flow);
  }
}
