/*
 * Base for pager view models that show a list of offers as pages of one or two items. The
 * constructor fixes the column mode once, and that mode drives the items per page, the page count
 * and last-page detection. Subclasses fill offers, use offersHaveChanged to decide whether to
 * rebuild, and implement createNewItemModelList to build item models and set the adapter.
 */
package de.meldalio.android.customercenter.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.persistence.types.Offer;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.view.Adapters;
import de.meldalio.android.customercenter.view.OffersDataBindingAdapter;
import de.meldalio.android.customercenter.view.errorhandling.OffersErrorMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class OffersViewModel extends ViewPagerViewModel
{
    public enum OffersType {MESSAGE, RECOMMENDATION}

    public ObservableBoolean isTwoColumnMode = new ObservableBoolean();
    public ObservableField<OffersDataBindingAdapter> adapter = new ObservableField<OffersDataBindingAdapter>();
    public int savedPosition = -1;

    protected OffersErrorMessage offersErrorMessage;
    protected int initialStartPosition = 0;
    protected int numItemsPerPage = 1;

    protected List<Offer> offers = new ArrayList<>();
    protected boolean twoColumnMode = false;


    public OffersViewModel()
    {
        // Two columns are used on any device that is not mobile, and then each page holds two
        // items instead of one.
        twoColumnMode = !DeviceUtils.isMobile(App.getModule().getAppContext());
        numItemsPerPage = twoColumnMode ? 2 : 1;
        isTwoColumnMode.set(twoColumnMode);
    }


    public ObservableField<OffersDataBindingAdapter> getAdapter()
    {
        return this.adapter;
    }

    public void setAdapterAfterErrorMessage()
    {
        // A default error message is built only when the subclass has not set one, so the adapter
        // always gets a message to show for an empty list.
        if(offersErrorMessage == null)
        {
            offersErrorMessage = new OffersErrorMessage();
            offersErrorMessage.IconResourceId = R.drawable.ic_information_graphical;
            offersErrorMessage.HeadLine = App.getModule().getAppContext().getString(R.string.messages_error_headline);
            offersErrorMessage.Subline = App.getModule().getAppContext().getString(R.string.messages_error_subline);
        }

        adapter.set(Adapters.offersDataBindingAdapter(offersErrorMessage, itemModelList, twoColumnMode, initialStartPosition));
    }

    @Override
    public void setSavedPosition(int savedPosition)
    {
        this.savedPosition = savedPosition;
    }


    public void setInitialStartPosition(int position)
    {
        // Only a positive position replaces the start position; zero or a negative value keeps the
        // current one.
        if(position > 0)
            initialStartPosition = position;
    }

    @Override
    public void setCurrentPosition(int position)
    {
        // With no item models there is no position to track, so nothing is updated.
        if(getItemModelList().size() == 0)
            return;

        updatePositionInformation(position);
    }


    protected void setNumberOfPages(List itemViewModels)
    {
        // Rounds up: for example, 5 items at 2 per page gives 5/2 = 2, and the remainder of 1 adds
        // a page, so 3 pages.
        int numPages = itemViewModels.size() / numItemsPerPage;
        if(itemViewModels.size() % numItemsPerPage != 0)
            numPages++;

        numberOfPages.set(numPages);
    }


    protected void updatePositionInformation(int position)
    {
        currentPosition.set(position);
        // In two-column mode the position counts pages, so with 5 items the last page is (5-1)/2 =
        // 2; in single-column mode it is index 4.
        isOnLastPage.set(isTwoColumnMode.get() ? position == ((getItemModelList().size() - 1) / 2) : position == (getItemModelList().size() - 1));
    }


    /**
     * Vergleicht die gespeicherte Liste {@link #offers} mit der aktuellen ArrayList
     * @param newOffersList die aktuelle Liste mit hier reingekommenen Offers für meine "Nachrichten"
     * @return true, wenn sich die beiden Listen unterscheiden; sonst false;
     */
    protected boolean offersHaveChanged(List<Offer> newOffersList)
    {
        // Lists of equal size are compared element by element in order, so the same offers in a
        // different order count as a change.
        if(newOffersList.size()!=offers.size())
            return true;

        for(int i = 0; i < offers.size(); i++)
        {
            if(!offers.get(i).equals(newOffersList.get(i)))
                return true;
        }

        return false;
    }


    public String getLatestClickUrl(int offerHash)
    {
        // The first offer whose hashCode matches is used; if none matches, null is returned.
        for(Offer offer: offers)
        {
            if(offer.hashCode() == offerHash)
                return offer.getClickUrl();
        }

        return null;
    }


    protected abstract void createNewItemModelList();
}
