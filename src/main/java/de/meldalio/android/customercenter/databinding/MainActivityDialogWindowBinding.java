/*
 * Base type for the dialog window layout. It holds final references to two sets of dialog views:
 * an alert-style set and a fullscreen set, each with texts, an icon, a checkbox row and three
 * button texts. It also holds the root frame, the fullscreen container and a header menu
 * container, plus a bindable DialogViewModel. Construction only stores the views. The static
 * factories inflate or bind R.layout.main_activity_dialog_window, using DataBindingUtil's default
 * component when none is given. Unlike the content binding, it registers no nested bindings.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dialogsystem.DialogViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class MainActivityDialogWindowBinding extends ViewDataBinding {
  /**
   * The nine fields with the applicationAlertDialog prefix are the alert-style views; each is
   * assigned once in the constructor and never replaced.
   */
  @NonNull
  public final CheckBox applicationAlertDialogCheckboxCheckbox;

  @NonNull
  public final LinearLayout applicationAlertDialogCheckboxLayout;

  @NonNull
  public final TelekomTextView applicationAlertDialogCheckboxText;

  @NonNull
  public final TelekomTextView applicationAlertDialogMessage;

  @NonNull
  public final AppCompatImageView applicationAlertDialogMessageIcon;

  @NonNull
  public final TelekomTextView applicationAlertDialogNegativeButton;

  @NonNull
  public final TelekomTextView applicationAlertDialogNeutralButton;

  @NonNull
  public final TelekomTextView applicationAlertDialogPositiveButton;

  @NonNull
  public final TelekomTextView applicationAlertDialogTitle;

  /**
   * The fields with the applicationAlertFullscreen prefix are the fullscreen set's checkbox row
   * and three button texts.
   */
  @NonNull
  public final CheckBox applicationAlertFullscreenCheckboxCheckbox;

  @NonNull
  public final LinearLayout applicationAlertFullscreenCheckboxLayout;

  @NonNull
  public final TelekomTextView applicationAlertFullscreenCheckboxText;

  @NonNull
  public final TelekomTextView applicationAlertFullscreenNegativeButton;

  @NonNull
  public final TelekomTextView applicationAlertFullscreenNeutralButton;

  @NonNull
  public final TelekomTextView applicationAlertFullscreenPositiveButton;

  /**
   * Container for the fullscreen presentation, separate from the root frame below.
   */
  @NonNull
  public final RelativeLayout mainActivityDialogFullscreen;

  /**
   * Root frame of the layout.
   */
  @NonNull
  public final FrameLayout mainActivityDialogWindow;

  /**
   * The mainActivityFullscreenMessage fields are the fullscreen set's copy text, headline, icon
   * and title.
   */
  @NonNull
  public final TelekomTextView mainActivityFullscreenMessageCopytext;

  @NonNull
  public final TelekomTextView mainActivityFullscreenMessageHeadline;

  @NonNull
  public final AppCompatImageView mainActivityFullscreenMessageIcon;

  @NonNull
  public final TelekomTextView mainActivityFullscreenMessageTitle;

  /**
   * Header menu container, held as a plain layout rather than a nested binding.
   */
  @NonNull
  public final RelativeLayout mainActivityHeadMenuContainer;

  /**
   * Written only by the subclass's setViewModel; it is null until set.
   */
  @Bindable
  protected DialogViewModel mViewModel;

  /**
   * Many parameters share a type, mostly text views, so swapping two arguments in the subclass
   * call compiles but binds the wrong view; the order must match the subclass's bindings array.
   */
  protected MainActivityDialogWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox applicationAlertDialogCheckboxCheckbox,
      LinearLayout applicationAlertDialogCheckboxLayout,
      TelekomTextView applicationAlertDialogCheckboxText,
      TelekomTextView applicationAlertDialogMessage,
      AppCompatImageView applicationAlertDialogMessageIcon,
      TelekomTextView applicationAlertDialogNegativeButton,
      TelekomTextView applicationAlertDialogNeutralButton,
      TelekomTextView applicationAlertDialogPositiveButton,
      TelekomTextView applicationAlertDialogTitle,
      CheckBox applicationAlertFullscreenCheckboxCheckbox,
      LinearLayout applicationAlertFullscreenCheckboxLayout,
      TelekomTextView applicationAlertFullscreenCheckboxText,
      TelekomTextView applicationAlertFullscreenNegativeButton,
      TelekomTextView applicationAlertFullscreenNeutralButton,
      TelekomTextView applicationAlertFullscreenPositiveButton,
      RelativeLayout mainActivityDialogFullscreen, FrameLayout mainActivityDialogWindow,
      TelekomTextView mainActivityFullscreenMessageCopytext,
      TelekomTextView mainActivityFullscreenMessageHeadline,
      AppCompatImageView mainActivityFullscreenMessageIcon,
      TelekomTextView mainActivityFullscreenMessageTitle,
      RelativeLayout mainActivityHeadMenuContainer) {
    // _localFieldCount sets how many observable slots the base class reserves for this binding's
    // expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationAlertDialogCheckboxCheckbox = applicationAlertDialogCheckboxCheckbox;
    this.applicationAlertDialogCheckboxLayout = applicationAlertDialogCheckboxLayout;
    this.applicationAlertDialogCheckboxText = applicationAlertDialogCheckboxText;
    this.applicationAlertDialogMessage = applicationAlertDialogMessage;
    this.applicationAlertDialogMessageIcon = applicationAlertDialogMessageIcon;
    this.applicationAlertDialogNegativeButton = applicationAlertDialogNegativeButton;
    this.applicationAlertDialogNeutralButton = applicationAlertDialogNeutralButton;
    this.applicationAlertDialogPositiveButton = applicationAlertDialogPositiveButton;
    this.applicationAlertDialogTitle = applicationAlertDialogTitle;
    this.applicationAlertFullscreenCheckboxCheckbox = applicationAlertFullscreenCheckboxCheckbox;
    this.applicationAlertFullscreenCheckboxLayout = applicationAlertFullscreenCheckboxLayout;
    this.applicationAlertFullscreenCheckboxText = applicationAlertFullscreenCheckboxText;
    this.applicationAlertFullscreenNegativeButton = applicationAlertFullscreenNegativeButton;
    this.applicationAlertFullscreenNeutralButton = applicationAlertFullscreenNeutralButton;
    this.applicationAlertFullscreenPositiveButton = applicationAlertFullscreenPositiveButton;
    this.mainActivityDialogFullscreen = mainActivityDialogFullscreen;
    this.mainActivityDialogWindow = mainActivityDialogWindow;
    this.mainActivityFullscreenMessageCopytext = mainActivityFullscreenMessageCopytext;
    this.mainActivityFullscreenMessageHeadline = mainActivityFullscreenMessageHeadline;
    this.mainActivityFullscreenMessageIcon = mainActivityFullscreenMessageIcon;
    this.mainActivityFullscreenMessageTitle = mainActivityFullscreenMessageTitle;
    this.mainActivityHeadMenuContainer = mainActivityHeadMenuContainer;
  }

  /**
   * Subclasses store the model, mark their dirty bits and request a rebind.
   */
  public abstract void setViewModel(@Nullable DialogViewModel viewModel);

  @Nullable
  public DialogViewModel getViewModel() {
    // Returns whatever was last set, including null.
    return mViewModel;
  }

  public static MainActivityDialogWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller does not give one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityDialogWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<MainActivityDialogWindowBinding>inflateInternal(inflater, R.layout.main_activity_dialog_window, root, attachToRoot, component);
  }

  public static MainActivityDialogWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityDialogWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and not attached, so no parent layout parameters are applied.
    return ViewDataBinding.<MainActivityDialogWindowBinding>inflateInternal(inflater, R.layout.main_activity_dialog_window, null, false, component);
  }

  public static MainActivityDialogWindowBinding bind(@NonNull View view) {
    // Expects a view that is the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityDialogWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this layout's type.
    return (MainActivityDialogWindowBinding)bind(component, view, R.layout.main_activity_dialog_window);
  }
}
