/*
 * Supplies offer pages to a TelekomPagerAdapter-based pager from a list of item models, in one of
 * three forms. When the first item is the ERROR_VIEW marker, each page inflates an error layout
 * whose icon and subline switch to a no-network variant if ConnectivityManager reports no active
 * network. Otherwise two-column mode binds two consecutive items per page and single mode binds
 * one item per page, each through setVariable with fixed binding variable ids. showItem maps an
 * item's hash code to a page index and hands that index to setSavedPosition.
 */
package de.meldalio.android.customercenter.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.RecommendationsErrorBinding;
import de.meldalio.android.customercenter.view.errorhandling.OffersErrorMessage;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomPagerAdapter;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel;

import java.util.List;

public class OffersDataBindingAdapter extends TelekomPagerAdapter {

    /**
     * Held by reference from the constructor. instantiateItem reads item 0, but an empty list
     * gives a getCount of 0, so no page is requested.
     */
    private List itemModelList;
    private boolean twoColumnMode = false;
    private boolean isTipsLayout = false;
    private OffersErrorMessage offersErrorMessage;

    public OffersDataBindingAdapter(OffersErrorMessage offersErrorMessage, List itemModelList, boolean twoColumnMode) {
        this.itemModelList = itemModelList;
        this.twoColumnMode = twoColumnMode;
        this.offersErrorMessage = offersErrorMessage;
    }

    public OffersDataBindingAdapter(OffersErrorMessage offersErrorMessage, List itemModelList, boolean twoColumnMode, boolean isTipsLayout) {
        this.itemModelList = itemModelList;
        this.twoColumnMode = twoColumnMode;
        this.offersErrorMessage = offersErrorMessage;
        this.isTipsLayout = isTipsLayout;
    }

    @Override
    public int getCount() {
        if (twoColumnMode)
            return itemModelList.size() / 2 + (itemModelList.size() % 2);

        return itemModelList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // View does not override equals, so this matches only the same root view that
        // instantiateItem returned.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewDataBinding binding;

        LayoutInflater inflater = LayoutInflater.from(container.getContext());

        // Only the first item is checked, so a list that starts with ERROR_VIEW shows the error
        // layout on every page.
        if (itemModelList.get(0) == OfferItemViewModel.ERROR_VIEW) {
            RecommendationsErrorBinding errorBinding = DataBindingUtil.inflate(inflater, R.layout.recommendations_error, container, false);
            errorBinding.setIconResourceId(getErrorIconResourceId());
            errorBinding.setErrorMessageHeadline(offersErrorMessage.HeadLine);
            errorBinding.setErrorMessageSubline(getErrorMessage());


            binding = errorBinding;
        } else if (twoColumnMode) {
            //Two Offers alongside // we display two offers per page
            position = position * 2;
            binding = DataBindingUtil.inflate(inflater, R.layout.offer_columns, container, false);
            doDatabinding(binding, 24, position);

            //if there's a second entry for this page
            position++;
            // With 5 items, page 2 binds item 4 and leaves the second slot empty because 5 is not
            // below 5.
            if (position < itemModelList.size())
                doDatabinding(binding, 25, position);
        } else {
            //only one offer per page
            binding = DataBindingUtil.inflate(inflater, R.layout.offer_item, container, false);
            doDatabinding(binding, 41, position);
        }

        container.addView(binding.getRoot());

        return binding.getRoot();
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void showItem(int hashcode) {
        // The loop keeps going after a match, so the last matching index wins, and with no match
        // nothing is saved.
        int pos = -1;
        for (int i = 0; i < itemModelList.size(); i++) {
            Object item = itemModelList.get(i);

            if (item.hashCode() == hashcode)
                pos = i;
        }

        if (pos >= 0) {
            if (twoColumnMode) {
                // Converts the item index to a page index, so item 5 lands on page 2 in two-column
                // mode.
                pos = pos / 2;
            }
            setSavedPosition(pos);


        }
    }

    private void doDatabinding(ViewDataBinding binding, int variableId, int itemPosition) {
        binding.setVariable(variableId, itemModelList.get(itemPosition));
    }

    private String getErrorMessage() {
        // Starts from the configured subline and replaces it with the no-network text only when
        // the system reports no active network. If the connectivity service is unavailable, the
        // subline is kept.
        String message = offersErrorMessage.Subline;
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Check all connection
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                message = App.getInstance().getString(R.string.no_network_error_message);
            }
        }
        return message;
    }

    private Integer getErrorIconResourceId() {
        // Follows the same rule for the icon, switching to the warning drawable only when there is
        // no active network.
        Integer icon = offersErrorMessage.IconResourceId;
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // Check all connection
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null) {
                icon = R.drawable.ic_warning_icon;
            }
        }
        return icon;
    }
}
