/*
 * Declares the five views of the dashboard_menu_item layout and the two bindable variables, an
 * item model and an event id, and leaves their setters to a subclass. Every inflate overload ends
 * in DataBindingUtil.inflate with R.layout.dashboard_menu_item; the overloads without a component
 * pass DataBindingUtil's default component. The bind overloads wrap a view that is already
 * inflated instead of creating one.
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.LeftMenuItemViewModel;

public abstract class DashboardMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout leftMenuFragmentListItemArea;
    @NonNull
    public final AppCompatImageView leftMenuFragmentListItemIcon;
    @NonNull
    public final TelekomTextView leftMenuFragmentListItemNotification;
    @NonNull
    public final TelekomTextView leftMenuFragmentListItemTitle;
    @NonNull
    public final AppCompatImageView listCardConsumptionContinueIcon;
    /**
     * Returned by getItemModel; the abstract setter leaves it to the subclass to assign this and
     * schedule a rebind.
     */
    @Bindable
    protected LeftMenuItemViewModel mItemModel;
    /**
     * Returned by getEventId; DashboardMenuItemBindingImpl reads it when the row is clicked.
     */
    @Bindable
    protected String mEventId;

    /**
     * _localFieldCount sets how many observable slots the subclass may register; the views arrive
     * already cast from the subclass's bindings array and are stored as given.
     */
    protected DashboardMenuItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout leftMenuFragmentListItemArea, AppCompatImageView leftMenuFragmentListItemIcon, TelekomTextView leftMenuFragmentListItemNotification, TelekomTextView leftMenuFragmentListItemTitle, AppCompatImageView listCardConsumptionContinueIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftMenuFragmentListItemArea = leftMenuFragmentListItemArea;
        this.leftMenuFragmentListItemIcon = leftMenuFragmentListItemIcon;
        this.leftMenuFragmentListItemNotification = leftMenuFragmentListItemNotification;
        this.leftMenuFragmentListItemTitle = leftMenuFragmentListItemTitle;
        this.listCardConsumptionContinueIcon = listCardConsumptionContinueIcon;
    }

    public abstract void setItemModel(@Nullable LeftMenuItemViewModel itemModel);

    @Nullable
    public LeftMenuItemViewModel getItemModel() {
        return mItemModel;
    }

    public abstract void setEventId(@Nullable String eventId);

    @Nullable
    public String getEventId() {
        return mEventId;
    }

    @NonNull
    public static DashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil currently holds as its default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DashboardMenuItemBinding) DataBindingUtil.<DashboardMenuItemBinding>inflate(inflater, R.layout.dashboard_menu_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DashboardMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return (DashboardMenuItemBinding) DataBindingUtil.<DashboardMenuItemBinding>inflate(inflater, R.layout.dashboard_menu_item, null, false, bindingComponent);
    }

    public static DashboardMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DashboardMenuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the layout id tells DataBindingUtil which layout
        // that view came from.
        return (DashboardMenuItemBinding)bind(bindingComponent, view, R.layout.dashboard_menu_item);
    }
}
