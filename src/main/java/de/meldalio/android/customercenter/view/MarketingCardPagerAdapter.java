/*
 * Pages a list of item models through a ViewPager, inflating one data-bound card layout per page.
 * setData swaps in a new list and notifies the pager, and getCount follows that list's size. Each
 * page's root view is itself the key object the pager tracks, so isViewFromObject compares by
 * identity and destroyItem casts the object back to a View.
 */
package de.meldalio.android.customercenter.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.MarketingCardPageBinding;

import java.util.ArrayList;
import java.util.List;

public class MarketingCardPagerAdapter extends PagerAdapter {

    private List itemModelList = new ArrayList<>();

    public void setData(List newItemModelList) {
        // The caller's list is kept by reference, and notifyDataSetChanged makes the pager query
        // getCount again.
        itemModelList = newItemModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return itemModelList.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public Object instantiateItem(ViewGroup container, int position) {
        MarketingCardPageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.marketing_card_page, container, false);
        // binding variable id of the page's item model
        binding.setVariable(30, itemModelList.get(position));
        // The root is added to the container before it is returned, so it stays attached until
        // destroyItem removes it.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }
}
