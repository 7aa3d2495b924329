/*
 * Base binding for the speed test result screen. It holds the view model variable and final
 * references to eleven views of the result layout, which a subclass supplies through the
 * constructor. Every inflate and bind overload resolves to R.layout.speedtest_result_fragment. The
 * non-deprecated overloads pass DataBindingUtil's default component, and the deprecated ones take
 * it explicitly. A subclass must implement setViewmodel to store the model and trigger a rebind.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.speedtest.SpeedtestResultViewModel;
import de.meldalio.android.customercenter.ui.views.TelekomTextView;
import de.meldalio.android.customercenter.view.DialGaugeView;

public abstract class SpeedtestResultFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected SpeedtestResultViewModel mViewmodel;

    // views
    public final FrameLayout connectionInfo;
    public final DialGaugeView invoiceOverviewFragmentChart;
    public final AppCompatImageView mainActivityHeadMenuButtonBack;
    public final AppCompatImageView mainActivityHeadMenuButtonClose;
    public final TelekomTextView mainActivityHeadMenuTitle;
    public final AppCompatImageView mobileIcon;
    public final TelekomTextView speedtestResultRecentsButton;
    public final TelekomTextView speedtestResultRetakeButton;
    public final RelativeLayout speedtestStartHeadMenu;
    public final AppCompatImageView uploadIcon;
    public final AppCompatImageView wifiIcon;

    /**
     * _localFieldCount goes to the base class. Each view is assigned once here, and the fields are
     * final, so they hold for the binding's lifetime.
     */
    protected SpeedtestResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout connectionInfo,
            DialGaugeView invoiceOverviewFragmentChart, AppCompatImageView mainActivityHeadMenuButtonBack,
            AppCompatImageView mainActivityHeadMenuButtonClose, TelekomTextView mainActivityHeadMenuTitle,
            AppCompatImageView mobileIcon, TelekomTextView speedtestResultRecentsButton,
            TelekomTextView speedtestResultRetakeButton, RelativeLayout speedtestStartHeadMenu,
            AppCompatImageView uploadIcon, AppCompatImageView wifiIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectionInfo = connectionInfo;
        this.invoiceOverviewFragmentChart = invoiceOverviewFragmentChart;
        this.mainActivityHeadMenuButtonBack = mainActivityHeadMenuButtonBack;
        this.mainActivityHeadMenuButtonClose = mainActivityHeadMenuButtonClose;
        this.mainActivityHeadMenuTitle = mainActivityHeadMenuTitle;
        this.mobileIcon = mobileIcon;
        this.speedtestResultRecentsButton = speedtestResultRecentsButton;
        this.speedtestResultRetakeButton = speedtestResultRetakeButton;
        this.speedtestStartHeadMenu = speedtestStartHeadMenu;
        this.uploadIcon = uploadIcon;
        this.wifiIcon = wifiIcon;
    }

    //getters & setters
    public abstract void setViewmodel(@Nullable SpeedtestResultViewModel viewmodel);
    /**
     * Returns the model last stored by the subclass's setViewmodel, or null before any is set.
     */
    @Nullable
    public SpeedtestResultViewModel getViewmodel() {
        return mViewmodel;
    }

    // static methods
    public static SpeedtestResultFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpeedtestResultFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds the result layout in one step, typing the binding through the
        // method's type argument.
        return ViewDataBinding.<SpeedtestResultFragmentBinding>inflateInternal(inflater, R.layout.speedtest_result_fragment, root, attachToRoot, component);
    }
    public static SpeedtestResultFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpeedtestResultFragmentBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so no parent layout parameters are applied and the
        // caller must add the returned view itself.
        return ViewDataBinding.<SpeedtestResultFragmentBinding>inflateInternal(inflater, R.layout.speedtest_result_fragment, null, false, component);
    }
    public static SpeedtestResultFragmentBinding bind(View view) {
        // Binds a view that has already been inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SpeedtestResultFragmentBinding bind(View view, @Nullable Object component) {
        // The base bind is given the layout id, and its result is cast. The view must come from
        // the result layout for the cast to hold.
        return (SpeedtestResultFragmentBinding)bind(component, view, R.layout.speedtest_result_fragment);
    }
}
