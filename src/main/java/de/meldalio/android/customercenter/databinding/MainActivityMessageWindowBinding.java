/*
 * Wraps the main_activity_message_window layout: it holds references to the views of a
 * dialog-style alert, a fullscreen message and a head menu, plus two bindable variables, a view
 * model and a click handler. The static inflate methods build the view tree and the binding
 * together, while bind attaches a binding to a view that already exists. Each overload without a
 * DataBindingComponent passes the default component from DataBindingUtil. Writing the two
 * variables is left to a concrete subclass.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.errorhandling.ErrorMessageClickHandler;
import de.meldalio.android.customercenter.viewmodel.mainactivityviewmodel.MainActivityErrorMessageViewModel;

/**
 * The public final view fields are set once in the constructor and point into the layout's view
 * tree, so callers can reach views without lookups. The layout holds two parallel alert forms: a
 * dialog with title, message, positive, negative and neutral buttons, and a fullscreen form with
 * icon, title, headline, copy text and two buttons. Each form has its own checkbox row.
 */
public abstract class MainActivityMessageWindowBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox applicationAlertDialogCheckboxCheckbox;

  @NonNull
  public final LinearLayout applicationAlertDialogCheckboxLayout;

  @NonNull
  public final TelekomTextView applicationAlertDialogCheckboxText;

  @NonNull
  public final TelekomTextView applicationAlertDialogMessage;

  @NonNull
  public final TelekomTextView applicationAlertDialogNegativeButton;

  @NonNull
  public final TelekomTextView applicationAlertDialogNeutralButton;

  @NonNull
  public final TelekomTextView applicationAlertDialogPositiveButton;

  @NonNull
  public final TelekomTextView applicationAlertDialogTitle;

  @NonNull
  public final CheckBox applicationAlertFullscreenCheckboxCheckbox;

  @NonNull
  public final LinearLayout applicationAlertFullscreenCheckboxLayout;

  @NonNull
  public final TelekomTextView applicationAlertFullscreenCheckboxText;

  @NonNull
  public final TelekomTextView applicationAlertFullscreenNegativeButton;

  @NonNull
  public final TelekomTextView applicationAlertFullscreenPositiveButton;

  @NonNull
  public final TelekomTextView mainActivityFullscreenMessageCopytext;

  @NonNull
  public final TelekomTextView mainActivityFullscreenMessageHeadline;

  @NonNull
  public final AppCompatImageView mainActivityFullscreenMessageIcon;

  @NonNull
  public final TelekomTextView mainActivityFullscreenMessageTitle;

  @NonNull
  public final AppCompatImageView mainActivityHeadMenuButtonBack;

  @NonNull
  public final AppCompatImageView mainActivityHeadMenuButtonClose;

  @NonNull
  public final RelativeLayout mainActivityHeadMenuContainer;

  @NonNull
  public final RelativeLayout mainActivityMessageFullscreen;

  @NonNull
  public final FrameLayout mainActivityMessageWindow;

  /**
   * Backs getViewModel. Only a subclass's setViewModel writes it, so it stays null until a value
   * is stored.
   */
  @Bindable
  protected MainActivityErrorMessageViewModel mViewModel;

  /**
   * Backs getClickHandler and, like mViewModel, is null until a subclass's setClickHandler stores
   * a handler.
   */
  @Bindable
  protected ErrorMessageClickHandler mClickHandler;

  /**
   * The caller passes views already found in the inflated hierarchy, one per field, in the same
   * order as the parameters. Passing them in another order would silently wire the fields to the
   * wrong views.
   */
  protected MainActivityMessageWindowBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CheckBox applicationAlertDialogCheckboxCheckbox,
      LinearLayout applicationAlertDialogCheckboxLayout,
      TelekomTextView applicationAlertDialogCheckboxText,
      TelekomTextView applicationAlertDialogMessage,
      TelekomTextView applicationAlertDialogNegativeButton,
      TelekomTextView applicationAlertDialogNeutralButton,
      TelekomTextView applicationAlertDialogPositiveButton,
      TelekomTextView applicationAlertDialogTitle, CheckBox applicationAlertFullscreenCheckboxCheckbox,
      LinearLayout applicationAlertFullscreenCheckboxLayout,
      TelekomTextView applicationAlertFullscreenCheckboxText,
      TelekomTextView applicationAlertFullscreenNegativeButton,
      TelekomTextView applicationAlertFullscreenPositiveButton,
      TelekomTextView mainActivityFullscreenMessageCopytext,
      TelekomTextView mainActivityFullscreenMessageHeadline,
      AppCompatImageView mainActivityFullscreenMessageIcon,
      TelekomTextView mainActivityFullscreenMessageTitle,
      AppCompatImageView mainActivityHeadMenuButtonBack,
      AppCompatImageView mainActivityHeadMenuButtonClose,
      RelativeLayout mainActivityHeadMenuContainer, RelativeLayout mainActivityMessageFullscreen,
      FrameLayout mainActivityMessageWindow) {
    // localFieldCount tells ViewDataBinding how many observable local fields this binding tracks.
    // The root becomes the view returned by getRoot.
    super(bindingComponent, root, localFieldCount);
    this.applicationAlertDialogCheckboxCheckbox = applicationAlertDialogCheckboxCheckbox;
    this.applicationAlertDialogCheckboxLayout = applicationAlertDialogCheckboxLayout;
    this.applicationAlertDialogCheckboxText = applicationAlertDialogCheckboxText;
    this.applicationAlertDialogMessage = applicationAlertDialogMessage;
    this.applicationAlertDialogNegativeButton = applicationAlertDialogNegativeButton;
    this.applicationAlertDialogNeutralButton = applicationAlertDialogNeutralButton;
    this.applicationAlertDialogPositiveButton = applicationAlertDialogPositiveButton;
    this.applicationAlertDialogTitle = applicationAlertDialogTitle;
    this.applicationAlertFullscreenCheckboxCheckbox = applicationAlertFullscreenCheckboxCheckbox;
    this.applicationAlertFullscreenCheckboxLayout = applicationAlertFullscreenCheckboxLayout;
    this.applicationAlertFullscreenCheckboxText = applicationAlertFullscreenCheckboxText;
    this.applicationAlertFullscreenNegativeButton = applicationAlertFullscreenNegativeButton;
    this.applicationAlertFullscreenPositiveButton = applicationAlertFullscreenPositiveButton;
    this.mainActivityFullscreenMessageCopytext = mainActivityFullscreenMessageCopytext;
    this.mainActivityFullscreenMessageHeadline = mainActivityFullscreenMessageHeadline;
    this.mainActivityFullscreenMessageIcon = mainActivityFullscreenMessageIcon;
    this.mainActivityFullscreenMessageTitle = mainActivityFullscreenMessageTitle;
    this.mainActivityHeadMenuButtonBack = mainActivityHeadMenuButtonBack;
    this.mainActivityHeadMenuButtonClose = mainActivityHeadMenuButtonClose;
    this.mainActivityHeadMenuContainer = mainActivityHeadMenuContainer;
    this.mainActivityMessageFullscreen = mainActivityMessageFullscreen;
    this.mainActivityMessageWindow = mainActivityMessageWindow;
  }

  /**
   * The setter is abstract, so storing the value and refreshing the views happen in the subclass.
   * Passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable MainActivityErrorMessageViewModel viewModel);

  @Nullable
  public MainActivityErrorMessageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with setViewModel, this may be null, and the getter below returns only what a subclass
   * stored in mClickHandler.
   */
  public abstract void setClickHandler(@Nullable ErrorMessageClickHandler clickHandler);

  @Nullable
  public ErrorMessageClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Same as the four-argument inflate, using the default binding component.
   */
  @NonNull
  public static MainActivityMessageWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMessageWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // LayoutInflater rules apply. With a non-null root, its layout params are used for the
    // inflated root, and attachToRoot decides whether the view is added to it.
    return DataBindingUtil.<MainActivityMessageWindowBinding>inflate(inflater, R.layout.main_activity_message_window, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  @NonNull
  public static MainActivityMessageWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainActivityMessageWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent and false means the returned binding's root is detached, so the caller
    // must add binding.getRoot() to a parent itself.
    return DataBindingUtil.<MainActivityMessageWindowBinding>inflate(inflater, R.layout.main_activity_message_window, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, for example through setContentView, this creates
   * the binding with the default component.
   */
  public static MainActivityMessageWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MainActivityMessageWindowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets ViewDataBinding pick the binding class for this layout. The cast assumes
    // the view was inflated from main_activity_message_window.
    return (MainActivityMessageWindowBinding)bind(bindingComponent, view, R.layout.main_activity_message_window);
  }
}
