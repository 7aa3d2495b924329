/*
 * Gives typed access to the consumption_fragment layout: public fields expose the included message
 * block, the list, the limit notice widgets and the swipe-to-refresh container. Two bindable
 * variables hold the ConsumptionViewModel and an item list. Callers create an instance through the
 * static inflate and bind methods, which pass the layout resource to the ViewDataBinding base and
 * cast the result back to this type. Setting both variables is left to an implementing class. The
 * included message layout has its own binding, which is held in aMessage and linked to this one
 * during construction.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.consumptions.ConsumptionViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomButton;
import de.meldalio.android.customercenter.ui.views.TelekomSwipeRefreshLayout;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.telekomrecyclerview.TelekomRecyclerView;

@SuppressWarnings("unchecked")
public abstract class ConsumptionFragmentBinding extends ViewDataBinding {
    /**
     * The binding of the included message layout, not a view; it has its own fields and variables.
     */
    @NonNull
    public final AMessageBinding aMessage;

    @NonNull
    public final TelekomRecyclerView consumptionRecyclerView;

    @NonNull
    public final TelekomButton limit01Button;

    @NonNull
    public final AppCompatImageView limit01Icon;

    @NonNull
    public final TelekomTextView limit01Message;

    @NonNull
    public final ProgressBar limit01ProgressBar;

    @NonNull
    public final TelekomTextView limit01Title;

    @NonNull
    public final TelekomSwipeRefreshLayout swipeContainer;

    @Bindable
    protected ConsumptionViewModel mViewModel;

    /**
     * A raw ObservableArrayList, so element types are not checked here; it stays null until
     * setViewModelItemList assigns it.
     */
    @Bindable
    protected ObservableArrayList mViewModelItemList;

    /**
     * Views arrive already located, in field order; _localFieldCount is the number of observable
     * slots the implementing class tracks.
     */
    protected ConsumptionFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AMessageBinding aMessage,
        TelekomRecyclerView consumptionRecyclerView, TelekomButton limit01Button,
        AppCompatImageView limit01Icon, TelekomTextView limit01Message,
        ProgressBar limit01ProgressBar, TelekomTextView limit01Title,
        TelekomSwipeRefreshLayout swipeContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aMessage = aMessage;
        // Links the included binding to this one so that rebind requests from the message layout
        // are forwarded to this binding.
        setContainedBinding(this.aMessage);
        this.consumptionRecyclerView = consumptionRecyclerView;
        this.limit01Button = limit01Button;
        this.limit01Icon = limit01Icon;
        this.limit01Message = limit01Message;
        this.limit01ProgressBar = limit01ProgressBar;
        this.limit01Title = limit01Title;
        this.swipeContainer = swipeContainer;
    }

    /**
     * Abstract: the implementing class decides how the model is stored and applied to the views,
     * and the annotation allows null.
     */
    public abstract void setViewModel(@Nullable ConsumptionViewModel viewModel);

    public abstract void setViewModelItemList(@Nullable ObservableArrayList viewModelItemList);

    @Nullable
    public ConsumptionViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ObservableArrayList getViewModelItemList() {
        return mViewModelItemList;
    }

    @NonNull
    public static ConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the view is added to
        // root or only takes layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ConsumptionFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.consumption_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsumptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the caller must add the returned root view to a
        // container itself.
        return (ConsumptionFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.consumption_fragment, null, false, bindingComponent);
    }

    @NonNull
    public static ConsumptionFragmentBinding bind(@NonNull View view) {
        // view must be the root of an already inflated consumption_fragment layout; nothing is
        // inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsumptionFragmentBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ConsumptionFragmentBinding)bind(bindingComponent, view, R.layout.consumption_fragment);
    }
}
