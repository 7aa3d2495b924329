/*
 * View binding for the a_error_content_view layout. It holds references to that layout's button
 * texts, copy texts, headline, link texts, progress bar and message icon, plus the AErrorViewModel
 * bound to it. The static inflate methods create the views through DataBindingUtil and return them
 * as this type. The bind methods attach a binding to a view that already came from this layout.
 * setViewModel is abstract, so a concrete subclass decides how the model's values reach the views.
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
import android.widget.ProgressBar;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.AErrorViewModel;

/**
 * All view fields are final and set once in the constructor, so a binding always refers to the
 * same view instances.
 */
public abstract class AErrorContentViewBinding extends ViewDataBinding {
    @NonNull
    public final TelekomTextView clickButton1;
    @NonNull
    public final TelekomTextView clickButton2;
    @NonNull
    public final TelekomTextView clickButton3;
    @NonNull
    public final TelekomTextView clickButton4;
    @NonNull
    public final TelekomTextView copytext1;
    @NonNull
    public final TelekomTextView copytext2;
    @NonNull
    public final TelekomTextView headline1;
    @NonNull
    public final ProgressBar limit01ProgressBar;
    @NonNull
    public final TelekomTextView linkText1;
    @NonNull
    public final TelekomTextView linkText2;
    @NonNull
    public final TelekomTextView linkText3;
    @NonNull
    public final AppCompatImageView messageIcon;
    @Bindable
    protected AErrorViewModel mViewModel;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding. The view arguments are stored in the
     * fields in the same order.
     */
    protected AErrorContentViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TelekomTextView clickButton1
            , TelekomTextView clickButton2
            , TelekomTextView clickButton3
            , TelekomTextView clickButton4
            , TelekomTextView copytext1
            , TelekomTextView copytext2
            , TelekomTextView headline1
            , ProgressBar limit01ProgressBar
            , TelekomTextView linkText1
            , TelekomTextView linkText2
            , TelekomTextView linkText3
            , AppCompatImageView messageIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clickButton1 = clickButton1;
        this.clickButton2 = clickButton2;
        this.clickButton3 = clickButton3;
        this.clickButton4 = clickButton4;
        this.copytext1 = copytext1;
        this.copytext2 = copytext2;
        this.headline1 = headline1;
        this.limit01ProgressBar = limit01ProgressBar;
        this.linkText1 = linkText1;
        this.linkText2 = linkText2;
        this.linkText3 = linkText3;
        this.messageIcon = messageIcon;
    }

    /**
     * Null until a view model has been set.
     */
    @Nullable
    public AErrorViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AErrorContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AErrorContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on this layout being inflated into this binding type.
        return (AErrorContentViewBinding) DataBindingUtil.inflate(inflater, R.layout.a_error_content_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AErrorContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AErrorContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null root and attachToRoot false mean the caller must add the returned root view to a
        // hierarchy.
        return (AErrorContentViewBinding) DataBindingUtil.<AErrorContentViewBinding>inflate(inflater, R.layout.a_error_content_view,
                null, false, bindingComponent);
    }

    /**
     * The view must have been inflated from a_error_content_view. This overload uses the default
     * component.
     */
    public static AErrorContentViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AErrorContentViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses ViewDataBinding's static bind with this layout's id and casts the result to this
        // type.
        return (AErrorContentViewBinding)bind(bindingComponent, view, R.layout.a_error_content_view);
    }

    /**
     * Implementations store the model and trigger a rebind, so the views show the new model's
     * values.
     */
    public abstract void setViewModel(@Nullable AErrorViewModel viewModel);
}
