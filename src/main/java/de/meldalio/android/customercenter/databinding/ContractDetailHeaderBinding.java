/*
 * Declares the typed handle for the contract detail header layout. It holds four view references
 * that are fixed at construction and one view model slot that subclasses fill through
 * setViewModel. The inflate overloads build R.layout.contract_detail_header, and the bind
 * overloads wrap a view that was already inflated from that layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the ones that take it, so both paths end
 * in the same call. Callers keep the returned binding, set the view model, and read the view
 * fields directly instead of looking the views up.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.ContractDetailsViewModel;

public abstract class ContractDetailHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TelekomTextView listCardConsumptionContractName;
    /**
     * Header container; the subclass takes it from binding slot 0, the root of the layout.
     */
    @NonNull
    public final RelativeLayout listCardConsumptionHeader;
    @NonNull
    public final AppCompatImageView listCardConsumptionHeaderIcon;
    @NonNull
    public final TelekomTextView listCardConsumptionHeaderPhoneNumber;

    // variables
    @Bindable
    protected ContractDetailsViewModel mViewModel;

    // constructor
    protected ContractDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TelekomTextView listCardConsumptionContractName, RelativeLayout listCardConsumptionHeader,
                                          AppCompatImageView listCardConsumptionHeaderIcon, TelekomTextView listCardConsumptionHeaderPhoneNumber) {
        // _localFieldCount tells the base class how many observable fields a subclass may
        // register. The views are assigned once here, so each field keeps the same view for the
        // life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.listCardConsumptionContractName = listCardConsumptionContractName;
        this.listCardConsumptionHeader = listCardConsumptionHeader;
        this.listCardConsumptionHeaderIcon = listCardConsumptionHeaderIcon;
        this.listCardConsumptionHeaderPhoneNumber = listCardConsumptionHeaderPhoneNumber;
    }

    // getters and setters
    public abstract void setViewModel(@Nullable ContractDetailsViewModel viewModel);
    /**
     * Returns whatever a subclass last stored in mViewModel, which is null until a view model has
     * been set.
     */
    @Nullable
    public ContractDetailsViewModel getViewModel() {
        return mViewModel;
    }

    // inflate and bind
    @NonNull
    public static ContractDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContractDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<ContractDetailHeaderBinding>inflateInternal(inflater, R.layout.contract_detail_header, root, attachToRoot, component);
    }

    @NonNull
    public static ContractDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContractDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<ContractDetailHeaderBinding>inflateInternal(inflater, R.layout.contract_detail_header, null, false, component);
    }

    @NonNull
    public static ContractDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContractDetailHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general ViewDataBinding type, so the result is cast to this
        // class.
        return (ContractDetailHeaderBinding) bind(component, view, R.layout.contract_detail_header);
    }

}
