/*
 * Binds a ranking promotion window layout to a MainActivityViewModel and a
 * RankingPromotionClickHandler. Each setter stores its variable, raises a dirty bit and requests a
 * rebind. onFieldChange raises a bit when the observed rankingPromotionAction field changes.
 * executeBindings later reads and clears the bits under a lock, then updates only the views those
 * bits affect: the promotion action sets the visibility of the window and two of its buttons, and
 * the handler is wrapped in three reusable listeners for the ask-later, rank-now and don't-ask
 * buttons.
 */
package de.meldalio.android.customercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainActivityRankingPromotionWindowBindingImpl extends MainActivityRankingPromotionWindowBinding  {

    /**
     * Both tables are left null, so mapBindings gets no include table and no id table for mapping
     * extra views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mClickHandlerAskLaterClickedAndroidViewViewOnClickListener;
    /**
     * This listener field and its two neighbours are created on the first bind that has a non-null
     * handler. After that they are reused, and only the handler inside them is swapped.
     */
    @Nullable
    private OnClickListenerImpl2 mClickHandlerDontAskAgainClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mClickHandlerRankNowClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings collects five views of the root into an array. Indices 0 to 4 are then cast into
     * the window, the inner LinearLayout and the three text-view buttons.
     */
    public MainActivityRankingPromotionWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainActivityRankingPromotionWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable registration slot, which executeBindings uses as slot 0
        // for rankingPromotionAction.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[3]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[4]
            , (de.meldalio.android.customercenter.ui.views.TelekomTextView) bindings[2]
            );
        this.mainActivityRankingPromotionWindow.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.promotionAskLaterButton.setTag(null);
        this.promotionDontAskButton.setTag(null);
        this.promotionRankNowButton.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first executeBindings sees flag 0x8 and applies every
        // binding, including the fixed padding and width.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with just 0x8.
                // Because 0x8 lies in both masks 0xb and 0xc, every branch of executeBindings
                // runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including one set by onFieldChange before the
            // rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 30 and 49 match the ones the setters pass to notifyPropertyChanged. Any other id
        // leaves both variables alone and returns false, and a value of the wrong type fails the
        // cast with a ClassCastException.
        if (30 == variableId) {
            setViewModel((de.meldalio.android.customercenter.viewmodel.MainActivityViewModel) variable);
        }
        else if (49 == variableId) {
            setClickHandler((de.meldalio.android.customercenter.view.RankingPromotionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies in mask 0xb, so the next bind re-reads rankingPromotionAction from the new
     * model and re-registers slot 0 on it. A null model yields a null action, which differs from
     * SHOW_NO_PROMOTION, so the window's visibility value becomes true.
     */
    public void setViewModel(@Nullable de.meldalio.android.customercenter.viewmodel.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies only in mask 0xc, so a new handler rewires the three click listeners without
     * touching visibility. Passing null leaves the listener locals null, which clears all three
     * listeners.
     */
    public void setClickHandler(@Nullable de.meldalio.android.customercenter.view.RankingPromotionClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered by updateRegistration(0, ...) in executeBindings,
        // and it is the only slot the constructor reserved.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRankingPromotionAction((androidx.databinding.ObservableField<de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRankingPromotionAction(androidx.databinding.ObservableField<de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions> ViewModelRankingPromotionAction, int fieldId) {
        // Only fieldId 0 raises bit 0x1 and returns true to request a rebind; any other property
        // id on the field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter or field change that lands
        // while the views update therefore raises fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.meldalio.android.customercenter.viewmodel.MainActivityViewModel viewModel = mViewModel;
        boolean viewModelRankingPromotionActionEnumShowPromotion1stDialog = false;
        de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions viewModelRankingPromotionActionGet = null;
        de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions viewModelRankingPromotionActionEnumShowNoPromotion = null;
        boolean viewModelRankingPromotionActionEnumShowNoPromotionJavaLangObjectNull = false;
        androidx.databinding.ObservableField<de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions> viewModelRankingPromotionAction = null;
        boolean viewModelRankingPromotionActionEnumShowPromotion2ndDialog = false;
        java.lang.Boolean viewModelRankingPromotionActionEnumShowNoPromotionVisibility = null;
        java.lang.Boolean viewModelRankingPromotionActionEnumShowPromotion1stDialogVisibility = null;
        de.meldalio.android.customercenter.view.RankingPromotionClickHandler clickHandler = mClickHandler;
        java.lang.Boolean viewModelRankingPromotionActionEnumShowPromotion2ndDialogVisibility = null;
        android.view.View.OnClickListener clickHandlerAskLaterClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickHandlerRankNowClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickHandlerDontAskAgainClickedAndroidViewViewOnClickListener = null;

        // Mask 0xb covers the field bit (0x1), the view model bit (0x2) and full invalidation
        // (0x8).
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.rankingPromotionAction
                    viewModelRankingPromotionAction = viewModel.rankingPromotionAction;
                }
                // This runs even when the field is null, so a changed or missing view model drops
                // the registration on the old field and slot 0 always tracks the current one.
                updateRegistration(0, viewModelRankingPromotionAction);


                if (viewModelRankingPromotionAction != null) {
                    // read viewModel.rankingPromotionAction.get()
                    viewModelRankingPromotionActionGet = viewModelRankingPromotionAction.get();
                }


                // read viewModel.rankingPromotionAction.get() == de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions.SHOW_PROMOTION_1ST_DIALOG
                viewModelRankingPromotionActionEnumShowPromotion1stDialog = (viewModelRankingPromotionActionGet) == (de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions.SHOW_PROMOTION_1ST_DIALOG);
                // read viewModel.rankingPromotionAction.get() != de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions.SHOW_NO_PROMOTION
                viewModelRankingPromotionActionEnumShowNoPromotion = de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions.SHOW_NO_PROMOTION;
                // Example: with SHOW_PROMOTION_1ST_DIALOG, the window and ask-later values are
                // true and the don't-ask value is false. With SHOW_NO_PROMOTION, all three are
                // false. A null action still gives true for the window but false for both buttons.
                viewModelRankingPromotionActionEnumShowNoPromotionJavaLangObjectNull = (viewModelRankingPromotionActionGet) != (viewModelRankingPromotionActionEnumShowNoPromotion);
                // read viewModel.rankingPromotionAction.get() == de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions.SHOW_PROMOTION_2ND_DIALOG
                viewModelRankingPromotionActionEnumShowPromotion2ndDialog = (viewModelRankingPromotionActionGet) == (de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions.SHOW_PROMOTION_2ND_DIALOG);


                // read (viewModel.rankingPromotionAction.get() == de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions.SHOW_PROMOTION_1ST_DIALOG) ? true : false
                viewModelRankingPromotionActionEnumShowPromotion1stDialogVisibility = ((viewModelRankingPromotionActionEnumShowPromotion1stDialog) ? (true) : (false));
                // read (viewModel.rankingPromotionAction.get() != de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions.SHOW_NO_PROMOTION) ? true : false
                viewModelRankingPromotionActionEnumShowNoPromotionVisibility = ((viewModelRankingPromotionActionEnumShowNoPromotionJavaLangObjectNull) ? (true) : (false));
                // read (viewModel.rankingPromotionAction.get() == de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionActions.SHOW_PROMOTION_2ND_DIALOG) ? true : false
                viewModelRankingPromotionActionEnumShowPromotion2ndDialogVisibility = ((viewModelRankingPromotionActionEnumShowPromotion2ndDialog) ? (true) : (false));
        }
        // Mask 0xc covers the handler bit (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                // Each listener is created on first use and afterwards rebound to the current
                // handler. Because the handler is non-null here, setValue returns the listener
                // itself.
                if (clickHandler != null) {
                    // read (clickHandler::askLaterClicked)
                    clickHandlerAskLaterClickedAndroidViewViewOnClickListener = (((mClickHandlerAskLaterClickedAndroidViewViewOnClickListener == null) ? (mClickHandlerAskLaterClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerAskLaterClickedAndroidViewViewOnClickListener).setValue(clickHandler));
                    // read (clickHandler::rankNowClicked)
                    clickHandlerRankNowClickedAndroidViewViewOnClickListener = (((mClickHandlerRankNowClickedAndroidViewViewOnClickListener == null) ? (mClickHandlerRankNowClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickHandlerRankNowClickedAndroidViewViewOnClickListener).setValue(clickHandler));
                    // read (clickHandler::dontAskAgainClicked)
                    clickHandlerDontAskAgainClickedAndroidViewViewOnClickListener = (((mClickHandlerDontAskAgainClickedAndroidViewViewOnClickListener == null) ? (mClickHandlerDontAskAgainClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickHandlerDontAskAgainClickedAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        // These values are fixed, so they are applied only on full invalidation: padding 11 on the
        // window and width -1.0f on the inner LinearLayout, both through CustomizedSetters.
        if ((dirtyFlags & 0x8L) != 0) {

                // read setLayoutPaddingLeftRightMobile() with value 11
                de.meldalio.android.customercenter.view.CustomizedSetters.setLayoutPaddingLeftRightMobile(mainActivityRankingPromotionWindow, ((float) 11.0f));
                // read CustomizedSetters.setLayoutWidthMobile() with value -1.0f
                de.meldalio.android.customercenter.view.CustomizedSetters.setLayoutWidthMobile(mboundView1, ((float) -1.0f));
        }
        // Only the window and two buttons get visibility values; the rank-now button gets none
        // here.
        if ((dirtyFlags & 0xbL) != 0) {

            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.mainActivityRankingPromotionWindow, viewModelRankingPromotionActionEnumShowNoPromotionVisibility);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.promotionAskLaterButton, viewModelRankingPromotionActionEnumShowPromotion1stDialogVisibility);
            de.meldalio.android.customercenter.view.CustomizedSetters.setIsVisible(this.promotionDontAskButton, viewModelRankingPromotionActionEnumShowPromotion2ndDialogVisibility);
        }
        // When there is no handler, the locals stay null and these calls remove any earlier
        // listeners.
        if ((dirtyFlags & 0xcL) != 0) {

            this.promotionAskLaterButton.setOnClickListener(clickHandlerAskLaterClickedAndroidViewViewOnClickListener);
            this.promotionDontAskButton.setOnClickListener(clickHandlerDontAskAgainClickedAndroidViewViewOnClickListener);
            this.promotionRankNowButton.setOnClickListener(clickHandlerRankNowClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The nested class is static and holds only the handler, not the binding. setValue returns
         * null for a null handler, so the result can go straight to setOnClickListener.
         */
        private de.meldalio.android.customercenter.view.RankingPromotionClickHandler value;
        public OnClickListenerImpl setValue(de.meldalio.android.customercenter.view.RankingPromotionClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to askLaterClicked on the handler stored by the last
            // setValue.
            this.value.askLaterClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.RankingPromotionClickHandler value;
        public OnClickListenerImpl1 setValue(de.meldalio.android.customercenter.view.RankingPromotionClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to rankNowClicked on the stored handler.
            this.value.rankNowClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private de.meldalio.android.customercenter.view.RankingPromotionClickHandler value;
        public OnClickListenerImpl2 setValue(de.meldalio.android.customercenter.view.RankingPromotionClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to dontAskAgainClicked on the stored handler.
            this.value.dontAskAgainClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rankingPromotionAction
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
