/*
 * Describes the contract for binding the recommendations_error layout. It exposes five views as
 * public final fields and three bindable properties: an icon resource id held as an Integer, a
 * headline and a subline. The setters are abstract, so the concrete subclass controls storage and
 * view refresh, while the getters only return the protected fields. The static inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the component-taking
 * overloads, which name the recommendations_error layout.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

/**
 * The getters read only the protected fields, so they reflect whatever the subclass setters last
 * stored, or null before any set.
 */
public abstract class RecommendationsErrorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerOffer;

  @NonNull
  public final AppCompatImageView imgOffer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TelekomTextView tvOfferHeadline;

  @NonNull
  public final TelekomTextView tvOfferText;

  /**
   * Held as a boxed Integer so it can be null; a consumer that needs an int must decide what null
   * means.
   */
  @Bindable
  protected Integer mIconResourceId;

  @Bindable
  protected String mErrorMessageHeadline;

  @Bindable
  protected String mErrorMessageSubline;

  /**
   * The five views are assigned once from the caller's arguments and cannot be replaced later.
   */
  protected RecommendationsErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerOffer, AppCompatImageView imgOffer, ScrollView scrollView,
      TelekomTextView tvOfferHeadline, TelekomTextView tvOfferText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerOffer = containerOffer;
    this.imgOffer = imgOffer;
    this.scrollView = scrollView;
    this.tvOfferHeadline = tvOfferHeadline;
    this.tvOfferText = tvOfferText;
  }

  public abstract void setIconResourceId(@Nullable Integer iconResourceId);

  @Nullable
  public Integer getIconResourceId() {
    return mIconResourceId;
  }

  public abstract void setErrorMessageHeadline(@Nullable String errorMessageHeadline);

  @Nullable
  public String getErrorMessageHeadline() {
    return mErrorMessageHeadline;
  }

  public abstract void setErrorMessageSubline(@Nullable String errorMessageSubline);

  @Nullable
  public String getErrorMessageSubline() {
    return mErrorMessageSubline;
  }

  /**
   * The parent and attach flag reach inflateInternal unchanged, together with the default
   * component.
   */
  @NonNull
  public static RecommendationsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendationsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the two-argument one both pass the same layout resource, so every inflate
    // path yields the same hierarchy.
    return ViewDataBinding.<RecommendationsErrorBinding>inflateInternal(inflater, R.layout.recommendations_error, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the root is returned unattached.
   */
  @NonNull
  public static RecommendationsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendationsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendationsErrorBinding>inflateInternal(inflater, R.layout.recommendations_error, null, false, component);
  }

  /**
   * The view must already be the root of a recommendations_error hierarchy for the cast in the
   * component overload to succeed.
   */
  @NonNull
  public static RecommendationsErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendationsErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecommendationsErrorBinding)bind(component, view, R.layout.recommendations_error);
  }
}
