/*
 * Abstract data-binding class for the view_setup_buttons layout. It holds five button references
 * and one bindable RouterBaseViewModel that a subclass stores and applies. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * that already exists. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterBaseViewModel;

public abstract class ViewSetupButtonsBinding extends ViewDataBinding {
    @NonNull
    public final TelekomButton cancelButton;
    @NonNull
    public final TelekomButton cancelButtonTextStyle;
    @NonNull
    public final TelekomButton magentaOkButton;
    @NonNull
    public final TelekomButton magicButton;
    @NonNull
    public final TelekomButton okButton;
    /**
     * Null until an implementation of setViewModel stores a model. getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected RouterBaseViewModel mViewModel;

    /**
     * The five button references are final, so they are assigned once from views located in the
     * inflated tree.
     */
    protected ViewSetupButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TelekomButton cancelButton, TelekomButton cancelButtonTextStyle,
        TelekomButton magentaOkButton, TelekomButton magicButton, TelekomButton okButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.cancelButtonTextStyle = cancelButtonTextStyle;
        this.magentaOkButton = magentaOkButton;
        this.magicButton = magicButton;
        this.okButton = okButton;
    }

    /**
     * Abstract here: whatever an implementation stores in mViewModel is what getViewModel returns.
     */
    public abstract void setViewModel(@Nullable RouterBaseViewModel viewModel);

    @Nullable
    public RouterBaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ViewSetupButtonsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSetupButtonsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated buttons are added to root. Otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<ViewSetupButtonsBinding>inflateInternal(inflater, R.layout.view_setup_buttons, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSetupButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSetupButtonsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null root, the view is returned detached and without parent layout parameters.
        return ViewDataBinding.<ViewSetupButtonsBinding>inflateInternal(inflater, R.layout.view_setup_buttons, null, false, component);
    }

    @NonNull
    public static ViewSetupButtonsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSetupButtonsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to create for the existing view. The result is
        // cast to this type.
        return (ViewSetupButtonsBinding)bind(component, view, R.layout.view_setup_buttons);
    }
}
