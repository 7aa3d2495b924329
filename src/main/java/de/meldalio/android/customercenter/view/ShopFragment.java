/*
 * Shows a shop list, bound to a ShopViewModel that is created for a list id. Id 0 marks the top
 * level: the no-argument factory uses it and also stamps Hero.sessionDate. Any other id makes
 * isSubFragment true. onCreateView creates the view model and starts its update, and onResume
 * later uses that view model to set the head menu title.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.ShopFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.persistence.db.help.shop.Hero;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.ShopViewModel;

import java.util.Date;

public class ShopFragment extends MenuContentFragment {

    private ShopViewModel shopViewModel;
    /**
     * Kept only in this field, not in the arguments. A fragment rebuilt through the public
     * constructor gets 0 and so acts as the top-level list.
     */
    private int currentListId;

    public ShopFragment() {
    }

    public static ShopFragment newInstance(int listId) {
        ShopFragment shopFragment = new ShopFragment();
        shopFragment.currentListId = listId;
        return shopFragment;
    }

    public static ShopFragment newInstance() {
        // Only the top-level factory refreshes the session date; newInstance(int) leaves it
        // unchanged.
        Hero.sessionDate = new Date();
        ShopFragment shopFragment = new ShopFragment();
        shopFragment.currentListId = 0;
        shopFragment.launchAsSubFragment = false;
        return shopFragment;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.tarife_und_produkte";
    }

    @Override
    public boolean onBackPressed() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.tarife_und_produkte.zurueck");
        // Records the back event before delegating, so it is tracked whether or not the base class
        // consumes the press.
        return super.onBackPressed();
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.SHOP;
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public boolean isClosableFragment() {
        return false;
    }

    @Override
    public boolean isSubFragment() {
        // For example, newInstance(5) gives true and newInstance() gives false.
        return currentListId != 0;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShopFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.shop_fragment, container, false);

        shopViewModel = new ShopViewModel(currentListId);
        setViewModel(shopViewModel);

        binding.setViewModel(shopViewModel);
        shopViewModel.startUpdate();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // shopViewModel is assigned in onCreateView, which the lifecycle runs before onResume.
        shopViewModel.setHeadMenuTitle();
    }

}
