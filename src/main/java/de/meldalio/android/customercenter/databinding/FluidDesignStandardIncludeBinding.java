/*
 * Declares the binding for the standard fluid-design include layout. It holds four text views
 * found in the inflated layout and seven bindable values: three button or body texts, a header, an
 * icon id or URL, and a click handler. A subclass turns those values into view state. The getters
 * here return the stored fields, while every setter is abstract so the subclass can record each
 * change and schedule a rebind. The static inflate and bind methods are the entry points; all of
 * them pass this layout's resource id to the data binding runtime, which builds the binding
 * object.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler;

public abstract class FluidDesignStandardIncludeBinding extends ViewDataBinding {
  /**
   * Non-null view references captured once in the constructor; callers can read them directly but
   * cannot reassign them.
   */
  @NonNull
  public final TelekomTextView fluidDesignFragmentActionButton;

  @NonNull
  public final TelekomTextView fluidDesignFragmentApplicationButton;

  @NonNull
  public final TelekomTextView fluidDesignFragmentHeadline;

  @NonNull
  public final TelekomTextView fluidDesignFragmentText;

  /**
   * Backing values for the bindable properties. They are protected so subclass setters can write
   * them and its rebind pass can read them. Any of them may be null.
   */
  @Bindable
  protected String mActionButtonText;

  @Bindable
  protected String mApplicationButtonText;

  @Bindable
  protected FluidDesignActionButtonClickHandler mClickEventHandler;

  @Bindable
  protected String mCopyText;

  @Bindable
  protected String mHeaderText;

  @Bindable
  protected Integer mIconResourceId;

  @Bindable
  protected String mIconResourceUrl;

  /**
   * The four views arrive already located by the caller, and _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected FluidDesignStandardIncludeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TelekomTextView fluidDesignFragmentActionButton,
      TelekomTextView fluidDesignFragmentApplicationButton,
      TelekomTextView fluidDesignFragmentHeadline, TelekomTextView fluidDesignFragmentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fluidDesignFragmentActionButton = fluidDesignFragmentActionButton;
    this.fluidDesignFragmentApplicationButton = fluidDesignFragmentApplicationButton;
    this.fluidDesignFragmentHeadline = fluidDesignFragmentHeadline;
    this.fluidDesignFragmentText = fluidDesignFragmentText;
  }

  /**
   * Abstract so the subclass can mark the property dirty and schedule a view update. The matching
   * getter returns only the last stored value, not what the view currently shows.
   */
  public abstract void setActionButtonText(@Nullable String actionButtonText);

  @Nullable
  public String getActionButtonText() {
    return mActionButtonText;
  }

  public abstract void setApplicationButtonText(@Nullable String applicationButtonText);

  @Nullable
  public String getApplicationButtonText() {
    return mApplicationButtonText;
  }

  public abstract void setClickEventHandler(@Nullable FluidDesignActionButtonClickHandler clickEventHandler);

  @Nullable
  public FluidDesignActionButtonClickHandler getClickEventHandler() {
    return mClickEventHandler;
  }

  public abstract void setCopyText(@Nullable String copyText);

  @Nullable
  public String getCopyText() {
    return mCopyText;
  }

  public abstract void setHeaderText(@Nullable String headerText);

  @Nullable
  public String getHeaderText() {
    return mHeaderText;
  }

  public abstract void setIconResourceId(@Nullable Integer iconResourceId);

  @Nullable
  public Integer getIconResourceId() {
    return mIconResourceId;
  }

  public abstract void setIconResourceUrl(@Nullable String iconResourceUrl);

  @Nullable
  public String getIconResourceUrl() {
    return mIconResourceUrl;
  }

  /**
   * Uses the default binding component, so callers without a custom component need not supply one.
   * attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static FluidDesignStandardIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FluidDesignStandardIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FluidDesignStandardIncludeBinding>inflateInternal(inflater, R.layout.fluid_design_standard_include, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root view.
   */
  @NonNull
  public static FluidDesignStandardIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FluidDesignStandardIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FluidDesignStandardIncludeBinding>inflateInternal(inflater, R.layout.fluid_design_standard_include, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The layout id
   * is passed so the runtime can pick the matching binding.
   */
  public static FluidDesignStandardIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FluidDesignStandardIncludeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FluidDesignStandardIncludeBinding)bind(component, view, R.layout.fluid_design_standard_include);
  }
}
