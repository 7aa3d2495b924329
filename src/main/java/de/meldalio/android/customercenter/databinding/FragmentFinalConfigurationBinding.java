/*
 * Declares the view references and the FinalConfigurationViewModel slot for the
 * final-configuration layout, plus static factories that either inflate that layout or bind an
 * existing view of it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_final_configuration, while a subclass constructor fills the view fields and
 * implements setViewModel.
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
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.viewmodel.FinalConfigurationViewModel;

public abstract class FragmentFinalConfigurationBinding extends ViewDataBinding {

    @NonNull
    public final TelekomButton actionButton1;
    @NonNull
    public final TelekomButton actionButton2;
    @NonNull
    public final TelekomButton actionButton3;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final TelekomButton finishButton;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final LinearLayout overlay;
    @NonNull
    public final LinearLayout overlayContainer;
    @NonNull
    public final TelekomTextView title;

    @Bindable
    protected FinalConfigurationViewModel mViewModel;

    /**
     * Receives views the subclass has already located; _localFieldCount states how many
     * observables the subclass may register.
     */
    protected FragmentFinalConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TelekomButton actionButton1, TelekomButton actionButton2, TelekomButton actionButton3,
        LinearLayout buttonContainer, TelekomButton finishButton, AppCompatImageView imageView,
        LinearLayout overlay, LinearLayout overlayContainer, TelekomTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.actionButton3 = actionButton3;
        this.buttonContainer = buttonContainer;
        this.finishButton = finishButton;
        this.imageView = imageView;
        this.overlay = overlay;
        this.overlayContainer = overlayContainer;
        this.title = title;
    }

    /**
     * Left to the subclass, which also marks the binding dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable FinalConfigurationViewModel viewModel);

    @Nullable
    public FinalConfigurationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFinalConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFinalConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFinalConfigurationBinding>inflateInternal(inflater, R.layout.fragment_final_configuration, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent: root is null and attachToRoot false, so the caller must add the
     * returned root view to a container itself.
     */
    @NonNull
    public static FragmentFinalConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFinalConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentFinalConfigurationBinding>inflateInternal(inflater, R.layout.fragment_final_configuration, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentFinalConfigurationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFinalConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the binding created matches this layout; the cast narrows the
        // general ViewDataBinding result.
        return (FragmentFinalConfigurationBinding)bind(component, view, R.layout.fragment_final_configuration);
    }
}
