/*
 * Abstract data-binding class for the view_router_progress layout. It holds fixed references to an
 * overlay container, a spinner and two text views, and it stores three bindable values (title,
 * subtitle and a show flag) whose setters a subclass must implement. The static inflate overloads
 * build the view tree from that layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Each getter returns the last stored value, which is null
 * until its setter runs.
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
import de.meldalio.android.customercenter.ui.views.SpinnerView;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;

public abstract class ViewRouterProgressBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout overlay;
    @NonNull
    public final SpinnerView overlayProgressbar;
    @NonNull
    public final TelekomTextView subtitle;
    @NonNull
    public final TelekomTextView title;
    /**
     * Backing values for the three bindable properties. They are protected so subclass setters can
     * write them, and each starts as null.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected CharSequence mSubtitle;
    @Bindable
    protected Boolean mShowLayout;

    /**
     * The view references are found in the inflated tree by the subclass and kept unchanged, since
     * the fields are final. _localFieldCount is passed to ViewDataBinding as is.
     */
    protected ViewRouterProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout overlay, SpinnerView overlayProgressbar, TelekomTextView subtitle,
        TelekomTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlay = overlay;
        this.overlayProgressbar = overlayProgressbar;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * The getter below returns the stored value, not what the view shows at the moment; the view
     * catches up only after a binding pass.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(@Nullable CharSequence subtitle);

    @Nullable
    public CharSequence getSubtitle() {
        return mSubtitle;
    }

    public abstract void setShowLayout(@Nullable Boolean showLayout);

    @Nullable
    public Boolean getShowLayout() {
        return mShowLayout;
    }

    /**
     * Convenience overload that supplies the default binding component.
     */
    @NonNull
    public static ViewRouterProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRouterProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which layout is inflated. If attachToRoot is true, the inflated view
        // is added to root.
        return ViewDataBinding.<ViewRouterProgressBinding>inflateInternal(inflater, R.layout.view_router_progress, root, attachToRoot, component);
    }

    @NonNull
    public static ViewRouterProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, unlike the three-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRouterProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root and false, the view is returned detached and gets no layout parameters
        // from a parent.
        return ViewDataBinding.<ViewRouterProgressBinding>inflateInternal(inflater, R.layout.view_router_progress, null, false, component);
    }

    @NonNull
    public static ViewRouterProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRouterProgressBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to create for the existing view. The result is
        // cast to this type.
        return (ViewRouterProgressBinding)bind(component, view, R.layout.view_router_progress);
    }
}
