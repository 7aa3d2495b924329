/*
 * Shows a paged list of recommendation offers and rebuilds it from update events posted on the
 * event bus. The constructor resets RecommendationsModel and sets up the error view; startUpdate
 * then asks RecommendationsModel for fresh data and shows the spinners. UpdateRecommendationsEvent
 * stores the new offers and rebuilds the item list when they changed or arrive for the first time.
 * createNewItemModelList wraps each Recommendation in an OfferItemViewModel and picks the start
 * position from the first offer carrying findTaggedItem.
 */
package de.meldalio.android.customercenter.viewmodel;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.ShowKek40Event;
import de.meldalio.android.customercenter.event.UpdateRecommendationsEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.model.KekStatusModel;
import de.meldalio.android.customercenter.model.NotificationsModel;
import de.meldalio.android.customercenter.model.RecommendationsModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.types.Recommendation;
import de.meldalio.android.customercenter.view.Adapters;
import de.meldalio.android.customercenter.view.errorhandling.OffersErrorMessage;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecommendationsViewModel extends OffersViewModel
{
   /**
    * Tag searched in each recommendation to choose the page shown first; null turns the search
    * off.
    */
   private String findTaggedItem;

   public RecommendationsViewModel(final int startPosition, final String findTaggedItemTag)
   {
      // Resets RecommendationsModel before anything else, so the model starts again for each new
      // view model.
      RecommendationsModel.reset();

      offersErrorMessage = new OffersErrorMessage();
      offersErrorMessage.IconResourceId = R.drawable.ic_information_graphical;
      offersErrorMessage.HeadLine = App.getModule().getAppContext().getString(R.string.recommendations_error_headline);
      offersErrorMessage.Subline = App.getModule().getAppContext().getString(R.string.recommendations_error_subline);

      // Sets up the adapter once the error message is filled in, so the error view has its icon
      // and texts.
      setAdapterAfterErrorMessage();

      findTaggedItem = findTaggedItemTag;

      setInitialStartPosition(startPosition);
   }

   @Override
   public void startUpdate()
   {
      // Asks for new data with the flag false; the ShowKek40Event handler passes true instead.
      RecommendationsModel.startUpdateViewModels(false);
      showHeaderSpinner.set(true);
      showContentSpinner.set(true);
      contentSpinnerMessage.set("");

      // Turns off the RECOMMENDATIONS notification type while this screen loads.
      NotificationsModel.NotificationType.RECOMMENDATIONS.setEnabled(false);
   }

   @SuppressWarnings("unused")
   public void onEventMainThread(ShowKek40Event event)
   {
      // Stores the current time in milliseconds as the Kek40 timestamp before the update starts
      // again.
      SharedPreferencesModel.setKek40Timestamp(new Date().getTime());
      // Sets the start position back to the first page, so the list rebuilt after this update
      // opens at the top.
      initialStartPosition = 0;

      KekStatusModel.setKekRenew(false);
      RecommendationsModel.startUpdateViewModels(true);

      EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.KEK_40));
   }

   @SuppressWarnings("unused")
   public void onEventMainThread(UpdateRecommendationsEvent event)
   {
      // Locks on this view model, so two update events can't change offers and the item list at
      // the same time.
      synchronized (this)
      {
         showHeaderSpinner.set(false);

         // Ignores an empty result that came without a server answer. The header spinner is
         // already off, but the content spinner stays on.
         if (event.recommendations.size() == 0 && !event.answerReceivedFromServer)
         {
            return;
         }

         // The change check runs on a copy of the event list, before offers is replaced.
         boolean offersHaveChanged = offersHaveChanged(new ArrayList<>(event.recommendations));
         // True only for the first server answer while no items are shown, so an empty server list
         // still builds the error view.
         boolean initialInformation = getItemModelList().size() == 0 && event.answerReceivedFromServer;

         // Store new offer data
         offers = new ArrayList<>(event.recommendations);

         if (offersHaveChanged || initialInformation)
         {
            createNewItemModelList();
         }

         showHeaderSpinner.set(false);
         showContentSpinner.set(false);
      }
   }

   @Override
   protected void createNewItemModelList()
   {
      if (offers == null)
      {
         offers = new ArrayList<>();
      }

      int defaultStartPosition = 0;

      List<AbstractItemViewModel> itemModelList = new ArrayList<>();

      int tagMatchIndex = -1;

      // Builds one item for each offer, in list order. Only the first offer with the tag sets
      // tagMatchIndex.
      for (int index = 0; index < offers.size(); index++)
      {
         Recommendation recommendation = (Recommendation) offers.get(index);

         OfferItemViewModel offerItemModel = new OfferItemViewModel(this, recommendation, OffersType.RECOMMENDATION);
         offerItemModel.placement = recommendation.getPlacement();
         itemModelList.add(offerItemModel);

         if (findTaggedItem != null)
         {
            if (tagMatchIndex == -1)
            {
               if (recommendation.hasTag(findTaggedItem))
               {
                  tagMatchIndex = index;
               }
            }
         }
      }

      // Marks every received offer as viewed each time the list is built.
      SharedPreferencesModel.markAllRecommendationAsViewed(offers);

      // With no offers the list gets the single ERROR_VIEW item, so the adapter always has one
      // entry to show.
      if (itemModelList.size() == 0)
      {
         itemModelList.add(OfferItemViewModel.ERROR_VIEW);
      }

      setNumberOfPages(itemModelList);
      updateItemModelList(itemModelList);

      if (tagMatchIndex > -1)
      {
         initialStartPosition = tagMatchIndex > -1 ? tagMatchIndex : defaultStartPosition;

         // In two-column mode each page holds two offers, so index 5 becomes page 2 (5 / 2).
         if (isTwoColumnMode.get())
         {
            initialStartPosition = tagMatchIndex / 2;
         }
         else
         {
            initialStartPosition = tagMatchIndex;
         }
      }

      // Replaces the adapter on every rebuild and passes it the start position to open.
      adapter.set(Adapters.offersDataBindingAdapter(offersErrorMessage, itemModelList, twoColumnMode, initialStartPosition));
   }

   @Override
   public void setCurrentPosition(final int currentPosition)
   {
      // Position updates are ignored until the item list has entries.
      if (getItemModelList().size() == 0)
      {
         return;
      }

      updatePositionInformation(currentPosition);
   }

   @Override
   public void terminate()
   {
      super.terminate();
   }
}
