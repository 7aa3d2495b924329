/*
 * Declares the eight views of the consumption card logout-info section and its view-model slot,
 * plus static factories that inflate R.layout.consumption_card_logout_info_section or bind a view
 * already inflated from it. The constructor only stores the views handed in by a subclass. That
 * subclass must implement setViewModel and decides how values reach the views. Factory overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one.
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
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.ConsumptionCardLogoutInfoSectionViewModel;

/**
 * Abstract, so instances come only from a concrete subclass, reached through the inflate and bind
 * factories.
 */
public abstract class ConsumptionCardLogoutInfoSectionBinding extends ViewDataBinding {
    // views
    public final AppCompatImageView logoutCloseImage;
    public final AppCompatImageView logoutCloseImageAutologout;
    public final LinearLayout logoutInfoContainer;
    public final TelekomTextView logoutInfoText;
    public final TelekomTextView logoutInfoTextAutologoutShort;
    public final TelekomTextView logoutInfoTextAutologoutShortMessage;
    public final AppCompatImageView logoutInfoToLoginImage;
    public final TelekomTextView logoutInfoToLoginText;
    // variables
    @Bindable
    protected ConsumptionCardLogoutInfoSectionViewModel mViewModel;

    /**
     * localFieldCount is how many observables the subclass may watch; the views are located by the
     * subclass before this call and stored unchanged.
     */
    protected ConsumptionCardLogoutInfoSectionBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView logoutCloseImage
        , AppCompatImageView logoutCloseImageAutologout
        , LinearLayout logoutInfoContainer
        , TelekomTextView logoutInfoText
        , TelekomTextView logoutInfoTextAutologoutShort
        , TelekomTextView logoutInfoTextAutologoutShortMessage
        , AppCompatImageView logoutInfoToLoginImage
        , TelekomTextView logoutInfoToLoginText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.logoutCloseImage = logoutCloseImage;
        this.logoutCloseImageAutologout = logoutCloseImageAutologout;
        this.logoutInfoContainer = logoutInfoContainer;
        this.logoutInfoText = logoutInfoText;
        this.logoutInfoTextAutologoutShort = logoutInfoTextAutologoutShort;
        this.logoutInfoTextAutologoutShortMessage = logoutInfoTextAutologoutShortMessage;
        this.logoutInfoToLoginImage = logoutInfoToLoginImage;
        this.logoutInfoToLoginText = logoutInfoToLoginText;
    }

    /**
     * Returns the field as last assigned, which is null until a subclass assigns it in
     * setViewModel.
     */
    public ConsumptionCardLogoutInfoSectionViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Declared here so callers can set the view model without knowing the concrete subclass.
     */
    public abstract void setViewModel(@Nullable ConsumptionCardLogoutInfoSectionViewModel viewModel);


    @NonNull
    public static ConsumptionCardLogoutInfoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionCardLogoutInfoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ConsumptionCardLogoutInfoSectionBinding>inflateInternal(inflater, R.layout.consumption_card_logout_info_section, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConsumptionCardLogoutInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ConsumptionCardLogoutInfoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and false give a parentless view with no layout parameters from a parent.
        return ViewDataBinding.<ConsumptionCardLogoutInfoSectionBinding>inflateInternal(inflater, R.layout.consumption_card_logout_info_section, null, false, bindingComponent);
    }
    public static ConsumptionCardLogoutInfoSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ConsumptionCardLogoutInfoSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view from this layout instead of inflating a new one, and casts the
        // result to this type.
        return (ConsumptionCardLogoutInfoSectionBinding)bind(bindingComponent, view, R.layout.consumption_card_logout_info_section);
    }
}
