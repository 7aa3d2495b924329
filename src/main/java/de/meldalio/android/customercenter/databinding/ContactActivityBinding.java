/*
 * Declares the typed handle to the contact activity layout: four container views, the binding of
 * an included head-menu layout, two bindable variables with getters and abstract setters, and
 * static inflate and bind factories. All of the factories resolve R.layout.contact_activity, and
 * those without a component argument use DataBindingUtil.getDefaultComponent().
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.view.ContactActivityEventHandler;
import de.meldalio.android.customercenter.viewmodel.ContactActivityViewModel;

/**
 * A subclass supplies the setters. The getters return whatever the last setter stored, and null
 * before any setter is called.
 */
public abstract class ContactActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contactHeaderLayout;

  @NonNull
  public final FrameLayout empathyAttachContainer;

  @NonNull
  public final FrameLayout fragmentContentFrame;

  @NonNull
  public final RelativeLayout magicButtonActivity;

  @NonNull
  public final ContactActivityHeadBinding magicButtonActivityHeadMenu;

  @Bindable
  protected ContactActivityViewModel mContactActivityViewModel;

  @Bindable
  protected ContactActivityEventHandler mEventHandler;

  /**
   * Takes views that a subclass has already located. The head menu arrives as its own binding
   * object rather than as a view.
   */
  protected ContactActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contactHeaderLayout, FrameLayout empathyAttachContainer,
      FrameLayout fragmentContentFrame, RelativeLayout magicButtonActivity,
      ContactActivityHeadBinding magicButtonActivityHeadMenu) {
    super((Object) _bindingComponent, (View) _root, (int) _localFieldCount);
    this.contactHeaderLayout = contactHeaderLayout;
    this.empathyAttachContainer = empathyAttachContainer;
    this.fragmentContentFrame = fragmentContentFrame;
    this.magicButtonActivity = magicButtonActivity;
    this.magicButtonActivityHeadMenu = magicButtonActivityHeadMenu;
    // Marks the head-menu binding as contained in this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.magicButtonActivityHeadMenu);;
  }

  @Nullable
  public ContactActivityViewModel getContactActivityViewModel() {
    return mContactActivityViewModel;
  }

  @Nullable
  public ContactActivityEventHandler getEventHandler() {
    return mEventHandler;
  }

  public abstract void setContactActivityViewModel(
      @Nullable ContactActivityViewModel contactActivityViewModel);

  public abstract void setEventHandler(@Nullable ContactActivityEventHandler eventHandler);

  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set globally applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactActivityBinding>inflateInternal(inflater, R.layout.contact_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves the caller to decide where the root
    // view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactActivityBinding>inflateInternal(inflater, R.layout.contact_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.contact_activity instead of inflating a new tree.
   */
  public static ContactActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup resolves the binding class registered for this layout.
    return (ContactActivityBinding)bind(component, view, R.layout.contact_activity);
  }
}
