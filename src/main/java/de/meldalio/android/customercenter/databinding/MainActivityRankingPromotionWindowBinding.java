/*
 * Declares the views of the ranking promotion window layout and two bindable inputs, a
 * MainActivityViewModel and a RankingPromotionClickHandler. The views are the root container and
 * three text views for the rank-now, ask-later and don't-ask choices. Both setters are left to a
 * subclass, while the getters return the stored fields. Static inflate and bind methods create or
 * attach a binding for main_activity_ranking_promotion_window and cast it to this type. They use
 * DataBindingUtil's default component unless one is passed.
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

import de.meldalio.android.customercenter.view.RankingPromotionClickHandler;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public abstract class MainActivityRankingPromotionWindowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout mainActivityRankingPromotionWindow;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView promotionAskLaterButton;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView promotionDontAskButton;
    @NonNull
    public final de.meldalio.android.customercenter.ui.views.TelekomTextView promotionRankNowButton;
  /**
   * Both bindable fields are null until the subclass's setters store a value.
   */
  @Bindable
    protected MainActivityViewModel mViewModel;
  @Bindable
    protected RankingPromotionClickHandler mClickHandler;

    /**
     * The views arrive already found by the subclass, which also supplies the number of
     * observables it watches.
     */
    protected MainActivityRankingPromotionWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout mainActivityRankingPromotionWindow
        , de.meldalio.android.customercenter.ui.views.TelekomTextView promotionAskLaterButton
        , de.meldalio.android.customercenter.ui.views.TelekomTextView promotionDontAskButton
        , de.meldalio.android.customercenter.ui.views.TelekomTextView promotionRankNowButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainActivityRankingPromotionWindow = mainActivityRankingPromotionWindow;
        this.promotionAskLaterButton = promotionAskLaterButton;
        this.promotionDontAskButton = promotionDontAskButton;
        this.promotionRankNowButton = promotionRankNowButton;
    }
    public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);
    @Nullable
    public MainActivityViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setClickHandler(@Nullable RankingPromotionClickHandler clickHandler);
    /**
     * Returns whatever is held in mClickHandler, or null if nothing was set.
     */
    @Nullable
    public RankingPromotionClickHandler getClickHandler() {
        return mClickHandler;
    }
    /**
     * A non-null root supplies layout parameters, and the view is attached to it only when
     * attachToRoot is true.
     */
    @NonNull
    public static MainActivityRankingPromotionWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityRankingPromotionWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MainActivityRankingPromotionWindowBinding)inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.main_activity_ranking_promotion_window, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    @NonNull
    public static MainActivityRankingPromotionWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityRankingPromotionWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MainActivityRankingPromotionWindowBinding)inflateInternal(inflater, de.meldalio.android.customercenter.R.layout.main_activity_ranking_promotion_window, null, false, component);
    }
    /**
     * view must be the root of an inflated main_activity_ranking_promotion_window layout. The
     * binding is returned cast to this type.
     */
    @NonNull
    public static MainActivityRankingPromotionWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainActivityRankingPromotionWindowBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainActivityRankingPromotionWindowBinding)bind(component, view, de.meldalio.android.customercenter.R.layout.main_activity_ranking_promotion_window);
    }
}
