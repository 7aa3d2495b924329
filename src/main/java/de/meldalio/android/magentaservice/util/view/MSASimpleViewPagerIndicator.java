/*
 * Shows a row of dots that tracks the selected page of a ViewPager, and can show or hide external
 * back and next views. It registers itself as the pager's page-change listener, forwards every
 * event to an optional second listener, and repaints the dots on each page selection.
 * notifyDataSetChanged must run after the pager and its adapter are set, because setCurrentItem
 * only repaints dots that already exist. Unless single page mode is on, one dot stands for a pair
 * of pages, and selection is kept on the even page of each pair.
 */
package de.meldalio.android.magentaservice.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableArrayList;
import androidx.viewpager.widget.ViewPager;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dot indicator for a {@link ViewPager}. Outside single page mode two pages share one dot.
 */
public class MSASimpleViewPagerIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final String TAG = MSASimpleViewPagerIndicator.class.getSimpleName();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private LinearLayout itemContainer;
    private List<View> items;
    private int emptyIndicatorId;
    private int selectedIndicatorId;

    /**
     * Last even page reached in paired mode. It is compared with the current page to tell the
     * swipe direction.
     */
    private int lastPageItem = 0;

    private Context context;

    /**
     * Starts from DeviceUtils.isMobile; setSinglePageMode can only turn it on.
     */
    private boolean singlePageMode;

    public enum SimplePagerViewMode {
        white, magenta;
    }

    public MSASimpleViewPagerIndicator(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    public MSASimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setup();
    }

    public MSASimpleViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setup();
    }

    private void setup() {
        // Default drawables, so dots built before any setMode call still have images.
        setMode(SimplePagerViewMode.magenta);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.view_pager_indicator, this);

            itemContainer = (LinearLayout) findViewById(R.id.pager_indicator_container);
            items = new ArrayList<>();
        }
        singlePageMode = DeviceUtils.isMobile(getContext());
    }

    /**
     * Only changes the drawable ids. Existing dots keep their images until notifyDataSetChanged or
     * the next page selection redraws them.
     */
    public void setMode(SimplePagerViewMode mode) {
        switch (mode) {
            case white:
                selectedIndicatorId = R.drawable.pager_white_full_18x18;
                emptyIndicatorId = R.drawable.pager_white_empty_18x18;
                break;
            case magenta:
                selectedIndicatorId = R.drawable.pager_magenta_full_48x48;
                emptyIndicatorId = R.drawable.pager_magenta_empty_48x48;
        }
    }

    public void notifyDataSetChanged() {
        if (pager != null) {
            if (pager.getAdapter() != null) {
                setNavigationButtonVisibility();
                // Dots are rebuilt from scratch, so repeated calls never duplicate them.
                itemContainer.removeAllViews();
                items.clear();
                LayoutInflater inflater = LayoutInflater.from(context);
                for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                    // In paired mode, odd pages get no dot, so 5 pages give dots for pages 0, 2
                    // and 4. Each dot's tag holds its page index.
                    if (i % 2 == 1 && !singlePageMode) {
                    } else {
                        View v = inflater.inflate(R.layout.view_pager_indicator_item, null);
                        ImageView dotImageView = (ImageView) v.findViewById(R.id.dot);
                        dotImageView.setImageResource((i == pager.getCurrentItem())
                                ? selectedIndicatorId : emptyIndicatorId);
                        v.setTag(i);
                        items.add(v);
                        itemContainer.addView(v);
                    }
                }

            }
        }
        // A single dot hides the indicator but keeps its space. With no dots, the visibility is
        // left as it was.
        if (items.size() == 1) {
            this.setVisibility(INVISIBLE);
        } else if (items.size() > 1) {
            this.setVisibility(VISIBLE);
        }
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // This replaces any listener already on the pager. Outside code should register through
        // setOnPageChangeListener to keep receiving events.
        this.pager.setOnPageChangeListener(this);
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return onPageChangeListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) {
        onPageChangeListener = l;
    }

    public void setCurrentItem(int item) {
        if (pager != null && pager.getAdapter() != null) {
            // Nothing is drawn without dots from an earlier notifyDataSetChanged. The item
            // argument is not read; the pager's own current page is used instead.
            if (items != null && items.size() > 0) {
                setNavigationButtonVisibility();
                final int PAGES_COUNT = pager.getAdapter().getCount();
                int currentPosition = pager.getCurrentItem();
                if (!singlePageMode) {
                    // An odd page is never kept in paired mode. The pager moves on to the
                    // neighbouring even page in the swipe direction, which fires onPageSelected
                    // again and repaints then. Example: last 2, current 3 and 6 pages moves to 4,
                    // while last 4 and current 3 moves to 2.
                    if (currentPosition % 2 == 1) {
                        if (lastPageItem < currentPosition && currentPosition + 1 < PAGES_COUNT) {
                            pager.setCurrentItem(currentPosition + 1, true);
                        } else if (lastPageItem > pager.getCurrentItem() && currentPosition - 1 >= 0) {
                            pager.setCurrentItem(currentPosition - 1, true);
                        }
                        return;
                    }
                    lastPageItem = pager.getCurrentItem();
                }
                for (int i = 0; i < PAGES_COUNT; i++) {
                    View singleItem;
                    int iconResource;
                    if (!singlePageMode) {
                        // Pages i and i+1 share dot i/2, so pages 2 and 3 both map to dot 1, and a
                        // shared dot is set twice with the same icon.
                        singleItem = items.get(i / 2);
                        int currentItemIndicatorPosition = currentPosition / 2;
                        iconResource = (i / 2 == currentItemIndicatorPosition)
                                ? selectedIndicatorId : emptyIndicatorId;
                    } else {
                        // This needs one dot per page, meaning the dots must have been built while
                        // single page mode was already on.
                        singleItem = items.get(i);
                        iconResource = (i == currentPosition)
                                ? selectedIndicatorId : emptyIndicatorId;
                    }
                    if (singleItem != null) {
                        ImageView dotImageView = (ImageView) singleItem.findViewById(R.id.dot);
                        dotImageView.setImageResource(iconResource);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int pos) {
        setCurrentItem(pos);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(pos);
        }
    }

    public void setSinglePageMode() {
        singlePageMode = true;
    }

    private View backButton;
    private View nextButton;

    private void setNavigationButtonVisibility() {
        int currentPosition = pager.getCurrentItem();
        int pagerCount = pager.getAdapter().getCount();

        if (backButton != null) {
            backButton.setVisibility(currentPosition > 0 ? View.VISIBLE : View.GONE);
        }
        if (nextButton != null) {
            // The decrement makes this test currentPosition < count - 1, so next is hidden on the
            // last page.
            nextButton.setVisibility(currentPosition < --pagerCount ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Data-binding hook called when the bound list value is set. It forces single page mode and
     * rebuilds the dots; the list itself is not read.
     */
    @BindingAdapter(value = "updated")
    public static void setUpdated(MSASimpleViewPagerIndicator v, ObservableArrayList dummy) {
        v.setSinglePageMode();
        v.notifyDataSetChanged();
    }

    /**
     * The button views are only stored here. Their visibility is set whenever dots are rebuilt or
     * a page is selected.
     */
    @BindingAdapter(value = "backButton")
    public static void setBackButton(MSASimpleViewPagerIndicator v, View b) {
        v.backButton = b;
    }

    @BindingAdapter(value = "nextButton")
    public static void setNextButton(MSASimpleViewPagerIndicator v, View b) {
        v.nextButton = b;
    }
}
