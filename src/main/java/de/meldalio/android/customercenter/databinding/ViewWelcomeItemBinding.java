/*
 * Declares the binding surface for a welcome item row: the icon view, three bindable variables
 * (menu item, label and view model) with getters, and static factories that inflate or bind
 * R.layout.view_welcome_item. The setters are abstract; the concrete binding stores values in
 * these protected fields and schedules a rebind. The overloads without a component delegate to the
 * ones that take DataBindingUtil's default component.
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

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.data.MenuItem;
import de.meldalio.android.customercenter.viewmodel.WelcomeViewModel;

public abstract class ViewWelcomeItemBinding extends ViewDataBinding {

    /**
     * The only view exposed publicly; the concrete binding holds the layout's other views
     * privately.
     */
    @NonNull
    public final AppCompatImageView welcomeItemIcon;
    // variables
    @Bindable
    protected MenuItem mMenuItem;
    @Bindable
    protected String mLabel;
    @Bindable
    protected WelcomeViewModel mViewModel;

    /**
     * Receives the icon from the concrete binding's slot 2. The concrete binding passes 0 as
     * localFieldCount, because it tracks no observable fields.
     */
    protected ViewWelcomeItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView welcomeItemIcon) {
        super(bindingComponent, root, localFieldCount);
        this.welcomeItemIcon = welcomeItemIcon;
    }
    public abstract void setMenuItem(@Nullable MenuItem MenuItem);
    @Nullable
    public MenuItem getMenuItem() {
        return mMenuItem;
    }
    public abstract void setLabel(@Nullable String Label);
    @Nullable
    public String getLabel() {
        return mLabel;
    }
    public abstract void setViewModel(@Nullable WelcomeViewModel ViewModel);
    @Nullable
    public WelcomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewWelcomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewWelcomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewWelcomeItemBinding>inflate(inflater, R.layout.view_welcome_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewWelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewWelcomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached and gets no layout parameters from
        // a container.
        return DataBindingUtil.<ViewWelcomeItemBinding>inflate(inflater, R.layout.view_welcome_item, null, false, bindingComponent);
    }
    public static ViewWelcomeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewWelcomeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the binding found for this layout. The view is expected to be the root of a
        // view_welcome_item layout.
        return (ViewWelcomeItemBinding)bind(bindingComponent, view, R.layout.view_welcome_item);
    }
}
