/*
 * Supplies one data-bound page per guided-tour view model. Each page is inflated on demand from
 * one shared layout, bound to the model at its position and attached to the pager's container. The
 * root view is returned as the page's own key, so isViewFromObject matches by equality and
 * destroyItem removes that same view. The page count follows the list size.
 */
package de.meldalio.android.customercenter.ui.adapter.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.GuidedTourPageBinding;
import de.meldalio.android.customercenter.view.telekomviewpager.TelekomPagerAdapter;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.GuidedTourItemViewModel;

import java.util.List;

/**
 *         <p>
 *         Pager adapter for the guided tour pages.
 */

public class GuidedTourPagerAdapter extends TelekomPagerAdapter {

    // The view models of the pages
    private List<GuidedTourItemViewModel> itemViewModelList;
    public ObservableInt currentPosition;

    public GuidedTourPagerAdapter(List<GuidedTourItemViewModel> itemViewModelList) {
        super();
        this.itemViewModelList = itemViewModelList;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return itemViewModelList.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }


    /**
     * Instantiate the layout for the corresponding page position and set variable.
     */
    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {

        // Passing false keeps inflate from attaching the root itself, so the explicit addView
        // below adds it exactly once.
        GuidedTourPageBinding pageBinding = DataBindingUtil.inflate(
                LayoutInflater.from(collection.getContext()),
                R.layout.guided_tour_page, collection, false);

        pageBinding.setViewModel(itemViewModelList.get(position));

        collection.addView(pageBinding.getRoot());

        // The root view doubles as the page key that isViewFromObject compares and destroyItem
        // casts back to a View.
        return pageBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }
}
