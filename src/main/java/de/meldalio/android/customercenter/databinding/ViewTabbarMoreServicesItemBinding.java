/*
 * Declares the binding surface for a services row: four views taken from the layout, four bindable
 * variables with getters, and static factories that inflate or bind
 * R.layout.view_tabbar_more_services_item. The setters are abstract; the concrete binding stores
 * each value in the protected field these getters return and then schedules a rebind. Every
 * factory overload that lacks a component uses DataBindingUtil's default component.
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
import android.widget.RelativeLayout;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.TabbarMoreViewModel;

public abstract class ViewTabbarMoreServicesItemBinding extends ViewDataBinding {

    /**
     * View references are final and assigned once in the constructor, from the slots the concrete
     * binding maps.
     */
    @NonNull
    public final RelativeLayout myServicesItemArea;
    @NonNull
    public final AppCompatImageView myServicesItemIcon;
    @NonNull
    public final TelekomTextView myServicesItemText;
    @NonNull
    public final AppCompatImageView viewTabbarMoreServicesItemIcon;
    // variables
    @Bindable
    protected TabbarMoreViewModel.MyServicesId mMyServicesId;
    @Bindable
    protected Boolean mVisibility;
    @Bindable
    protected String mLabel;
    @Bindable
    protected TabbarMoreViewModel mViewModel;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the concrete binding
     * passes 0.
     */
    protected ViewTabbarMoreServicesItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout myServicesItemArea, AppCompatImageView myServicesItemIcon, TelekomTextView myServicesItemText, AppCompatImageView viewTabbarMoreServicesItemIcon) {
        super(bindingComponent, root, localFieldCount);
        this.myServicesItemArea = myServicesItemArea;
        this.myServicesItemIcon = myServicesItemIcon;
        this.myServicesItemText = myServicesItemText;
        this.viewTabbarMoreServicesItemIcon = viewTabbarMoreServicesItemIcon;
    }
    public abstract void setMyServicesId(@Nullable TabbarMoreViewModel.MyServicesId MyServicesId);
    @Nullable
    public TabbarMoreViewModel.MyServicesId getMyServicesId() {
        return mMyServicesId;
    }
    /**
     * Visibility is a boxed Boolean, so null can reach the view setters as a value separate from
     * true and false.
     */
    public abstract void setVisibility(@Nullable Boolean Visibility);
    @Nullable
    public Boolean getVisibility() {
        return mVisibility;
    }
    public abstract void setLabel(@Nullable String Label);
    @Nullable
    public String getLabel() {
        return mLabel;
    }
    public abstract void setViewModel(@Nullable TabbarMoreViewModel ViewModel);
    @Nullable
    public TabbarMoreViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewTabbarMoreServicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTabbarMoreServicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot keep their usual LayoutInflater meaning; the layout id is fixed
        // here.
        return DataBindingUtil.<ViewTabbarMoreServicesItemBinding>inflate(inflater, R.layout.view_tabbar_more_services_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewTabbarMoreServicesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewTabbarMoreServicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is not attached and gets no layout
        // parameters from a container.
        return DataBindingUtil.<ViewTabbarMoreServicesItemBinding>inflate(inflater, R.layout.view_tabbar_more_services_item, null, false, bindingComponent);
    }
    public static ViewTabbarMoreServicesItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewTabbarMoreServicesItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the binding that ViewDataBinding.bind produces for this layout. The view is
        // expected to be the root of a view_tabbar_more_services_item layout.
        return (ViewTabbarMoreServicesItemBinding)bind(bindingComponent, view, R.layout.view_tabbar_more_services_item);
    }
}
