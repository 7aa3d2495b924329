/*
 * Abstract binding for the view_speed_home_wifi_status layout. It exposes the layout's five bound
 * views as final fields and holds the bindable SpeedHomeWifiViewModel, with setViewModel
 * implemented by a subclass. Static inflate and bind methods create an instance or attach one to
 * an existing view through ViewDataBinding with that layout id, and the variants without a
 * component argument use DataBindingUtil's default component.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.SpeedHomeWifiViewModel;

public abstract class ViewSpeedHomeWifiStatusBinding extends ViewDataBinding {

    public final TelekomTextView description;

    public final AppCompatImageView imageView;

    public final LinearLayout overlay;

    public final TelekomTextView tips;

    public final TelekomTextView title;

    /**
     * Set through the subclass's setViewModel; getViewModel returns it unchanged, so it is null
     * until a model is set.
     */
    @Bindable
    protected SpeedHomeWifiViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass can register; the view
     * references are fixed here for the binding's lifetime.
     */
    protected ViewSpeedHomeWifiStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, de.meldalio.android.customercenter.ui.views.TelekomTextView description, androidx.appcompat.widget.AppCompatImageView imageView, android.widget.LinearLayout overlay, de.meldalio.android.customercenter.ui.views.TelekomTextView tips, de.meldalio.android.customercenter.ui.views.TelekomTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.imageView = imageView;
        this.overlay = overlay;
        this.tips = tips;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable SpeedHomeWifiViewModel viewModel);

    @Nullable
    public SpeedHomeWifiViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSpeedHomeWifiStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSpeedHomeWifiStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root, and root may be null.
        return ((ViewSpeedHomeWifiStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_speed_home_wifi_status, root, attachToRoot, component));
    }

    @NonNull
    public static ViewSpeedHomeWifiStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSpeedHomeWifiStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ((ViewSpeedHomeWifiStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_speed_home_wifi_status, null, false, component));
    }

    public static ViewSpeedHomeWifiStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSpeedHomeWifiStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ViewSpeedHomeWifiStatusBinding)bind(component, view, R.layout.view_speed_home_wifi_status);
    }
}
