/*
 * Declares the typed binding for the contact_channels_fragment layout. It exposes ten views: five
 * channel selection rows and five icons. It holds three bindable variables, each with a getter and
 * an abstract setter, plus static factories that inflate the layout or bind an existing view
 * through ViewDataBinding. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work. A concrete subclass supplies the views
 * and implements the setters.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.ContactActivityEventHandler;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ContactChannelsViewModel;

public abstract class ContactChannelsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView callbackIcon;

  @NonNull
  public final AppCompatImageView callinIcon;

  @NonNull
  public final RelativeLayout contactChanelSelectionCallBack;

  @NonNull
  public final RelativeLayout contactChanelSelectionCallIn;

  @NonNull
  public final RelativeLayout contactChanelSelectionShopfinder;

  @NonNull
  public final RelativeLayout contactChanelSelectionTextChat;

  @NonNull
  public final RelativeLayout contactChanelSelectionVideo;

  @NonNull
  public final AppCompatImageView shopfinderIcon;

  @NonNull
  public final AppCompatImageView textChatIcon;

  @NonNull
  public final AppCompatImageView videoChatIcon;

  /**
   * The three variables are written only by the subclass setters. Each getter returns the last
   * value set, or null before any setter call.
   */
  @Bindable
  protected ContactActivityEventHandler mEventHandler;

  @Bindable
  protected ContactChannelsViewModel mContactChannelsViewModel;

  @Bindable
  protected ContactActivityViewModel mContactActivityViewModel;

  /**
   * The local field count goes to ViewDataBinding to size its observable listener slots, and each
   * view argument is stored unchanged in its final field.
   */
  protected ContactChannelsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView callbackIcon, AppCompatImageView callinIcon,
      RelativeLayout contactChanelSelectionCallBack, RelativeLayout contactChanelSelectionCallIn,
      RelativeLayout contactChanelSelectionShopfinder, RelativeLayout contactChanelSelectionTextChat,
      RelativeLayout contactChanelSelectionVideo, AppCompatImageView shopfinderIcon,
      AppCompatImageView textChatIcon, AppCompatImageView videoChatIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callbackIcon = callbackIcon;
    this.callinIcon = callinIcon;
    this.contactChanelSelectionCallBack = contactChanelSelectionCallBack;
    this.contactChanelSelectionCallIn = contactChanelSelectionCallIn;
    this.contactChanelSelectionShopfinder = contactChanelSelectionShopfinder;
    this.contactChanelSelectionTextChat = contactChanelSelectionTextChat;
    this.contactChanelSelectionVideo = contactChanelSelectionVideo;
    this.shopfinderIcon = shopfinderIcon;
    this.textChatIcon = textChatIcon;
    this.videoChatIcon = videoChatIcon;
  }

  /**
   * Declared abstract so the subclass can mark its own dirty bits and schedule a rebind when the
   * handler changes.
   */
  public abstract void setEventHandler(@Nullable ContactActivityEventHandler eventHandler);

  @Nullable
  public ContactActivityEventHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setContactChannelsViewModel(
      @Nullable ContactChannelsViewModel contactChannelsViewModel);

  @Nullable
  public ContactChannelsViewModel getContactChannelsViewModel() {
    return mContactChannelsViewModel;
  }

  public abstract void setContactActivityViewModel(
      @Nullable ContactActivityViewModel contactActivityViewModel);

  @Nullable
  public ContactActivityViewModel getContactActivityViewModel() {
    return mContactActivityViewModel;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root
   * supplies only layout parameters.
   */
  @NonNull
  public static ContactChannelsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactChannelsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactChannelsFragmentBinding>inflateInternal(inflater, R.layout.contact_channels_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static ContactChannelsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactChannelsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactChannelsFragmentBinding>inflateInternal(inflater, R.layout.contact_channels_fragment, null, false, component);
  }

  /**
   * For a view already inflated from contact_channels_fragment; binding it returns the typed
   * binding for that view tree.
   */
  @NonNull
  public static ContactChannelsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactChannelsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is keyed by the layout id, and its result is cast to this type.
    return (ContactChannelsFragmentBinding)bind(component, view, R.layout.contact_channels_fragment);
  }
}
