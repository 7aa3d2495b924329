package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionSmallWarningCardViewModel;

/**
 * Shared binding type for consumption_small_warning_card, exposing the close icon and the message
 * text.
 */
public abstract class ConsumptionSmallWarningCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView consumptionHintBandwidthReducedIcon;
    @NonNull
    public final TelekomTextView smallWarningCardMessage;

    @Bindable
    protected ConsumptionSmallWarningCardViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots. The implementation passes 1, for
     * message.
     */
    protected ConsumptionSmallWarningCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView consumptionHintBandwidthReducedIcon, TelekomTextView smallWarningCardMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consumptionHintBandwidthReducedIcon = consumptionHintBandwidthReducedIcon;
        this.smallWarningCardMessage = smallWarningCardMessage;
    }

    /**
     * Stores the model and requests a rebind. Views update on the next binding pass.
     */
    public abstract void setViewModel(@Nullable ConsumptionSmallWarningCardViewModel viewModel);

    @Nullable
    public ConsumptionSmallWarningCardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ConsumptionSmallWarningCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to app modules that don't include data
     * binding. apps that do include data binding will have DataBindingComponent in their low classpath.
     *
     * App modules must cast to DataBindingComponent when using this method.
     */
    @Deprecated
    @NonNull
    public static ConsumptionSmallWarningCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ConsumptionSmallWarningCardBinding>inflateInternal(inflater, R.layout.consumption_small_warning_card, root, attachToRoot, component);
    }

    @NonNull
    public static ConsumptionSmallWarningCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to app modules that don't include data
     * binding. apps that do include data binding will have DataBindingComponent in their low classpath.
     *
     * App modules must cast to DataBindingComponent when using this method.
     */
    @Deprecated
    @NonNull
    public static ConsumptionSmallWarningCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the inflated view is left detached for the caller to attach.
        return ViewDataBinding.<ConsumptionSmallWarningCardBinding>inflateInternal(inflater, R.layout.consumption_small_warning_card, null, false, component);
    }

    @NonNull
    public static ConsumptionSmallWarningCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent to avoid causing linking errors to app modules that don't include data
     * binding. apps that do include data binding will have DataBindingComponent in their low classpath.
     *
     * App modules must cast to DataBindingComponent when using this method.
     */
    @Deprecated
    @NonNull
    public static ConsumptionSmallWarningCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a consumption_small_warning_card layout, since the result
        // is cast to this type.
        return (ConsumptionSmallWarningCardBinding)bind(component, view, R.layout.consumption_small_warning_card);
    }
}
