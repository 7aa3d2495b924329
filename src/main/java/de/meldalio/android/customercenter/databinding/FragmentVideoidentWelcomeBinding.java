/*
 * Gives typed access to the video-ident welcome layout: the root frame layout as a public field,
 * plus two bindable values, an icon resource id and a click event handler. The getters return the
 * held fields. The abstract setters are left to the concrete binding, which stores the values and
 * schedules a rebind. Every static inflate and bind overload ends in the library's inflateInternal
 * or bind with fragment_videoident_welcome, using the default component unless one is passed.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.magentaservice.fragment.handler.VideoIdentEventHandler;

public abstract class FragmentVideoidentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout welcomeFrameLayout;

  @Bindable
  protected Integer mIconResourceId;

  @Bindable
  protected VideoIdentEventHandler mEventHandler;

  protected FragmentVideoidentWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout welcomeFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.welcomeFrameLayout = welcomeFrameLayout;
  }

  public abstract void setIconResourceId(@Nullable Integer iconResourceId);

  @Nullable
  public Integer getIconResourceId() {
    return mIconResourceId;
  }

  public abstract void setEventHandler(@Nullable VideoIdentEventHandler eventHandler);

  @Nullable
  public VideoIdentEventHandler getEventHandler() {
    return mEventHandler;
  }

  @NonNull
  public static FragmentVideoidentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload accepts a caller-supplied one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoidentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoidentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_videoident_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoidentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoidentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentVideoidentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_videoident_welcome, null, false, component);
  }

  @NonNull
  public static FragmentVideoidentWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoidentWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result; the view is expected to be the root of a
    // fragment_videoident_welcome inflation.
    return (FragmentVideoidentWelcomeBinding)bind(component, view, R.layout.fragment_videoident_welcome);
  }
}
