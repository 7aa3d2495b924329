package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

/**
 * Base view model for view pager screens
 *
 */
public abstract class ViewPagerViewModel extends AbstractViewModel {
    /**
     * Both counters start at 0 and isOnLastPage at false until a subclass updates them; arrows
     * start shown.
     */
    public ObservableInt currentPosition = new ObservableInt();
    public ObservableInt numberOfPages = new ObservableInt();
    /** is true when the current item is the last in the ViewPager */
    public ObservableBoolean isOnLastPage = new ObservableBoolean();

    public ObservableBoolean showArrows = new ObservableBoolean(true);

    public abstract void setSavedPosition(int position);

    public abstract void setCurrentPosition(int position);
}
