/*
 * Declares a typed holder for the speedtest recents layout. It exposes that layout's views as
 * final fields, among them the header parts, the list and the footer button, and holds two bound
 * variables: a view model and an item list. The static inflate methods build the views from
 * R.layout.speedtest_recents_fragment, and the bind methods attach to an existing view tree. The
 * overloads without a component use DataBindingUtil's default component. Both setters are
 * abstract, so a subclass decides how the variables reach the views.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.speedtest.SpeedtestRecentsViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

@SuppressWarnings("unchecked")
public abstract class SpeedtestRecentsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView mainActivityHeadMenuButtonBack;

  @NonNull
  public final AppCompatImageView mainActivityHeadMenuButtonClose;

  @NonNull
  public final TelekomTextView mainActivityHeadMenuTitle;

  @NonNull
  public final AppCompatImageView speedtestRecentsDownloadIcon;

  @NonNull
  public final TelekomTextView speedtestRecentsFooterButton;

  @NonNull
  public final RelativeLayout speedtestRecentsHeader;

  @NonNull
  public final TelekomTextView speedtestRecentsHeaderConnection;

  @NonNull
  public final LinearLayout speedtestRecentsHeaderDownload;

  @NonNull
  public final LinearLayout speedtestRecentsHeaderUpload;

  @NonNull
  public final RecyclerView speedtestRecentsList;

  @NonNull
  public final AppCompatImageView speedtestRecentsUploadIcon;

  @NonNull
  public final RelativeLayout speedtestStartHeadMenu;

  /**
   * Uses the raw ObservableArrayList type, so this class fixes no element type. It stays null
   * until setViewModelItemList is called.
   */
  @Bindable
  protected ObservableArrayList mViewModelItemList;

  /**
   * Stays null until setViewmodel is called, and a null argument clears it.
   */
  @Bindable
  protected SpeedtestRecentsViewModel mViewmodel;

  /**
   * Takes fourteen views in a fixed order that the subclass must follow. _localFieldCount is the
   * number of observable slots ViewDataBinding may register.
   */
  protected SpeedtestRecentsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView deleteIcon, View dividerLine,
      AppCompatImageView mainActivityHeadMenuButtonBack,
      AppCompatImageView mainActivityHeadMenuButtonClose,
      TelekomTextView mainActivityHeadMenuTitle, AppCompatImageView speedtestRecentsDownloadIcon,
      TelekomTextView speedtestRecentsFooterButton, RelativeLayout speedtestRecentsHeader,
      TelekomTextView speedtestRecentsHeaderConnection, LinearLayout speedtestRecentsHeaderDownload,
      LinearLayout speedtestRecentsHeaderUpload, RecyclerView speedtestRecentsList,
      AppCompatImageView speedtestRecentsUploadIcon, RelativeLayout speedtestStartHeadMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteIcon = deleteIcon;
    this.dividerLine = dividerLine;
    this.mainActivityHeadMenuButtonBack = mainActivityHeadMenuButtonBack;
    this.mainActivityHeadMenuButtonClose = mainActivityHeadMenuButtonClose;
    this.mainActivityHeadMenuTitle = mainActivityHeadMenuTitle;
    this.speedtestRecentsDownloadIcon = speedtestRecentsDownloadIcon;
    this.speedtestRecentsFooterButton = speedtestRecentsFooterButton;
    this.speedtestRecentsHeader = speedtestRecentsHeader;
    this.speedtestRecentsHeaderConnection = speedtestRecentsHeaderConnection;
    this.speedtestRecentsHeaderDownload = speedtestRecentsHeaderDownload;
    this.speedtestRecentsHeaderUpload = speedtestRecentsHeaderUpload;
    this.speedtestRecentsList = speedtestRecentsList;
    this.speedtestRecentsUploadIcon = speedtestRecentsUploadIcon;
    this.speedtestStartHeadMenu = speedtestStartHeadMenu;
  }

  /**
   * Set independently of the view model, so the list need not belong to it.
   */
  public abstract void setViewModelItemList(@Nullable ObservableArrayList viewModelItemList);

  @Nullable
  public ObservableArrayList getViewModelItemList() {
    return mViewModelItemList;
  }

  /**
   * Abstract like setViewModelItemList, so each variable is set on its own and neither setter sets
   * the other.
   */
  public abstract void setViewmodel(@Nullable SpeedtestRecentsViewModel viewmodel);

  @Nullable
  public SpeedtestRecentsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SpeedtestRecentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedtestRecentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass to the inflater unchanged; with attachToRoot false the caller
    // adds the view.
    return ViewDataBinding.<SpeedtestRecentsFragmentBinding>inflateInternal(inflater, R.layout.speedtest_recents_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpeedtestRecentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpeedtestRecentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the root view is not attached anywhere.
    return ViewDataBinding.<SpeedtestRecentsFragmentBinding>inflateInternal(inflater, R.layout.speedtest_recents_fragment, null, false, component);
  }

  public static SpeedtestRecentsFragmentBinding bind(@NonNull View view) {
    // Uses the default component, like the parameterless inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedtestRecentsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class the view tree should match before the
    // result is cast.
    return (SpeedtestRecentsFragmentBinding)bind(component, view, R.layout.speedtest_recents_fragment);
  }
}
