/*
 * Declares the views of the dsl_speedtest_fragment layout (start and cancel buttons, an info text
 * and three clearable text fields) and holds a DslSpeedtestViewModel variable whose setter is left
 * to a subclass. The static inflate overloads all reach DataBindingUtil.inflate with that layout,
 * using the default binding component when none is given. The bind overloads wrap a view that has
 * already been inflated.
 */
package de.meldalio.android.customercenter.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomClearableEditText;
import de.meldalio.android.customercenter.viewmodel.DslSpeedtestViewModel;

public abstract class DslSpeedtestFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TelekomButton applicationSpeedtestCancelButton;
    @NonNull
    public final TelekomClearableEditText applicationSpeedtestDownloadrate;
    @NonNull
    public final TextView applicationSpeedtestInfoText;
    @NonNull
    public final TelekomClearableEditText applicationSpeedtestPingrate;
    @NonNull
    public final TelekomButton applicationSpeedtestStartButton;
    @NonNull
    public final TelekomClearableEditText applicationSpeedtestUploaddrate;
    /**
     * Returned by getViewModel; because setViewModel is abstract, assigning this field and
     * requesting a rebind is up to the subclass.
     */
    @Bindable
    protected DslSpeedtestViewModel mViewModel;

    /**
     * The views arrive in the same order as the fields and are stored as given; _localFieldCount
     * is passed straight to ViewDataBinding.
     */
    protected DslSpeedtestFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TelekomButton applicationSpeedtestCancelButton, TelekomClearableEditText applicationSpeedtestDownloadrate, TextView applicationSpeedtestInfoText, TelekomClearableEditText applicationSpeedtestPingrate, TelekomButton applicationSpeedtestStartButton, TelekomClearableEditText applicationSpeedtestUploaddrate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applicationSpeedtestCancelButton = applicationSpeedtestCancelButton;
        this.applicationSpeedtestDownloadrate = applicationSpeedtestDownloadrate;
        this.applicationSpeedtestInfoText = applicationSpeedtestInfoText;
        this.applicationSpeedtestPingrate = applicationSpeedtestPingrate;
        this.applicationSpeedtestStartButton = applicationSpeedtestStartButton;
        this.applicationSpeedtestUploaddrate = applicationSpeedtestUploaddrate;
    }

    /**
     * Implementations decide which views react to the new view model and when they rebind.
     */
    public abstract void setViewModel(@Nullable DslSpeedtestViewModel viewModel);

    @Nullable
    public DslSpeedtestViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DslSpeedtestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's current default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DslSpeedtestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DslSpeedtestFragmentBinding) DataBindingUtil.<DslSpeedtestFragmentBinding>inflate(inflater, R.layout.dsl_speedtest_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DslSpeedtestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DslSpeedtestFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and attachToRoot false, so the returned root is not attached to any view
        // group.
        return (DslSpeedtestFragmentBinding) DataBindingUtil.<DslSpeedtestFragmentBinding>inflate(inflater, R.layout.dsl_speedtest_fragment, null, false, bindingComponent);
    }

    public static DslSpeedtestFragmentBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating a new one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DslSpeedtestFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which layout the given view was inflated from.
        return (DslSpeedtestFragmentBinding)bind(bindingComponent, view, R.layout.dsl_speedtest_fragment);
    }
}
