/*
 * Declares the typed binding for the contact_textchat_chat_item layout. It exposes fourteen views
 * and one bindable item model. The views are text views and linear-layout containers whose names
 * group them into left, left-typing, middle and right bubbles. Static factories inflate the layout
 * or bind an existing view through ViewDataBinding. The default-component overloads delegate to
 * the deprecated overloads that take a component. A concrete subclass supplies the views and
 * implements setItemModel.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ContactTextchatChatItemViewModel;

public abstract class ContactTextchatChatItemBinding extends ViewDataBinding {
  @NonNull
  public final TelekomTextView magicButtonChatBubbleArrowLeft;

  @NonNull
  public final TelekomTextView magicButtonChatBubbleArrowLeftTyping;

  @NonNull
  public final TelekomTextView magicButtonChatBubbleArrowRight;

  /**
   * The Layout fields are the containers and the remaining fields are the text views inside them.
   * Any show-or-hide or text logic for these belongs to the subclass that reads mItemModel.
   */
  @NonNull
  public final LinearLayout magicButtonChatBubbleLayoutLeft;

  @NonNull
  public final LinearLayout magicButtonChatBubbleLayoutLeftTyping;

  @NonNull
  public final LinearLayout magicButtonChatBubbleLayoutMiddle;

  @NonNull
  public final LinearLayout magicButtonChatBubbleLayoutRight;

  @NonNull
  public final TelekomTextView magicButtonChatBubbleLeft;

  @NonNull
  public final TelekomTextView magicButtonChatBubbleLeftDisplayName;

  /**
   * magicButtonChatBubbleLeftTyping is a LinearLayout, unlike the other non-Layout bubble fields,
   * so code that changes its text must use the views inside it.
   */
  @NonNull
  public final LinearLayout magicButtonChatBubbleLeftTyping;

  @NonNull
  public final TelekomTextView magicButtonChatBubbleLeftTypingDisplayName;

  @NonNull
  public final TelekomTextView magicButtonChatBubbleMiddle;

  @NonNull
  public final TelekomTextView magicButtonChatBubbleRight;

  @NonNull
  public final TelekomTextView magicButtonChatBubbleRightDisplayName;

  /**
   * The only bindable variable here. It is null until setItemModel is called, and getItemModel
   * returns it as last set.
   */
  @Bindable
  protected ContactTextchatChatItemViewModel mItemModel;

  /**
   * The local field count is passed through to ViewDataBinding. Every view argument is stored in
   * its final field unchanged, in the order the parameters are declared.
   */
  protected ContactTextchatChatItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView magicButtonChatBubbleArrowLeft,
      TelekomTextView magicButtonChatBubbleArrowLeftTyping,
      TelekomTextView magicButtonChatBubbleArrowRight,
      LinearLayout magicButtonChatBubbleLayoutLeft,
      LinearLayout magicButtonChatBubbleLayoutLeftTyping,
      LinearLayout magicButtonChatBubbleLayoutMiddle,
      LinearLayout magicButtonChatBubbleLayoutRight,
      TelekomTextView magicButtonChatBubbleLeft,
      TelekomTextView magicButtonChatBubbleLeftDisplayName,
      LinearLayout magicButtonChatBubbleLeftTyping,
      TelekomTextView magicButtonChatBubbleLeftTypingDisplayName,
      TelekomTextView magicButtonChatBubbleMiddle, TelekomTextView magicButtonChatBubbleRight,
      TelekomTextView magicButtonChatBubbleRightDisplayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicButtonChatBubbleArrowLeft = magicButtonChatBubbleArrowLeft;
    this.magicButtonChatBubbleArrowLeftTyping = magicButtonChatBubbleArrowLeftTyping;
    this.magicButtonChatBubbleArrowRight = magicButtonChatBubbleArrowRight;
    this.magicButtonChatBubbleLayoutLeft = magicButtonChatBubbleLayoutLeft;
    this.magicButtonChatBubbleLayoutLeftTyping = magicButtonChatBubbleLayoutLeftTyping;
    this.magicButtonChatBubbleLayoutMiddle = magicButtonChatBubbleLayoutMiddle;
    this.magicButtonChatBubbleLayoutRight = magicButtonChatBubbleLayoutRight;
    this.magicButtonChatBubbleLeft = magicButtonChatBubbleLeft;
    this.magicButtonChatBubbleLeftDisplayName = magicButtonChatBubbleLeftDisplayName;
    this.magicButtonChatBubbleLeftTyping = magicButtonChatBubbleLeftTyping;
    this.magicButtonChatBubbleLeftTypingDisplayName = magicButtonChatBubbleLeftTypingDisplayName;
    this.magicButtonChatBubbleMiddle = magicButtonChatBubbleMiddle;
    this.magicButtonChatBubbleRight = magicButtonChatBubbleRight;
    this.magicButtonChatBubbleRightDisplayName = magicButtonChatBubbleRightDisplayName;
  }

  /**
   * Abstract so the subclass can mark its bindings dirty and schedule a rebind when a new item
   * model is set. For reused list items, setting the model is what refreshes the content.
   */
  public abstract void setItemModel(@Nullable ContactTextchatChatItemViewModel itemModel);

  @Nullable
  public ContactTextchatChatItemViewModel getItemModel() {
    return mItemModel;
  }

  /**
   * root and attachToRoot follow LayoutInflater.inflate. For list items attachToRoot is normally
   * false, with the parent supplying only layout parameters.
   */
  @NonNull
  public static ContactTextchatChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactTextchatChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactTextchatChatItemBinding>inflateInternal(inflater, R.layout.contact_textchat_chat_item, root, attachToRoot, component);
  }

  /**
   * With no parent, root layout parameters are not resolved against a container, and the view is
   * not attached anywhere.
   */
  @NonNull
  public static ContactTextchatChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactTextchatChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactTextchatChatItemBinding>inflateInternal(inflater, R.layout.contact_textchat_chat_item, null, false, component);
  }

  /**
   * Binds a view already inflated from contact_textchat_chat_item, using the default component.
   */
  @NonNull
  public static ContactTextchatChatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactTextchatChatItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is keyed by the layout id, and its result is cast to this binding type.
    return (ContactTextchatChatItemBinding)bind(component, view, R.layout.contact_textchat_chat_item);
  }
}
