package de.meldalio.android.customercenter.viewmodel;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.UpdateMessagesEvent;
import de.meldalio.android.customercenter.model.MessagesModel;
import de.meldalio.android.customercenter.model.NotificationsModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.persistence.types.Offer;
import de.meldalio.android.customercenter.view.Adapters;
import de.meldalio.android.customercenter.view.errorhandling.OffersErrorMessage;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.OfferItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessagesViewModel extends OffersViewModel
{
    private String findTaggedItem;

    /**
     * Only a position above zero is kept as the start position, and it is applied after the first
     * adapter is built, so that adapter still starts at the current initialStartPosition.
     */
    public MessagesViewModel(int position, String findTaggedItem)
    {   
        MessagesModel.reset();

        offersErrorMessage = new OffersErrorMessage();
        offersErrorMessage.IconResourceId = R.drawable.ic_information_graphical;
        offersErrorMessage.HeadLine = App.getModule().getAppContext().getString(R.string.messages_error_headline);
        offersErrorMessage.Subline = App.getModule().getAppContext().getString(R.string.messages_error_subline);
        // Builds an adapter from the current item list right away, so the view has an adapter with
        // the error message before the first UpdateMessagesEvent arrives.
        setAdapterAfterErrorMessage();

        this.findTaggedItem = findTaggedItem;

        setInitialStartPosition(position);
    }


    @Override
    public void startUpdate()
    {
        MessagesModel.startUpdateViewModels(false);

        showHeaderSpinner.set(true);

        //der Spinner über der Card aktiv
        showContentSpinner.set(true);
        //die Nachricht im Spinner ausblenden
        contentSpinnerMessage.set("");

        //Refresh des Messages-Badge deaktivieren
        NotificationsModel.NotificationType.MESSAGES.setEnabled(false);
    }

    /**
     * The offers are always replaced, but the item models are rebuilt only if the list changed or
     * if the server answered while no items exist yet.
     */
    public void onEventMainThread(UpdateMessagesEvent ev)
    {
        //wenn noch keine Nachrichten vorhanden sind und noch keine Antwort vom 
        //Server eingetroffen ist, dann die nunnötige Erstellung des Adapters
        //durch ein return; überspringen
        if((ev.messages.size() == 0)&&(!ev.answerReceivedFromServer))
            return;

        //ob die Liste der geladenen Nachrichten doch geändert wurde
        boolean offersHaveChanged = offersHaveChanged(new ArrayList<Offer>(ev.messages));

        //ob der Adapter geupdated werden muss, Prüfung eines erhaltenen "keine Nachrichten"
        boolean forceUpdateAdapter = (getItemModelList().size() == 0) && ev.answerReceivedFromServer;

        //falls der ItemCache leer sein sollte, ist es egal ob sich die Liste geändert hat oder 
        //nicht. Das "null" korrekt gesetzt werden soll
        this.offers = new ArrayList<Offer>(ev.messages);

        //ItemModels nur neu erstellen, wenn sich die Liste geändert hat oder keine "keine Nachrichten"-Errormessage
        //vorhanden ist
        if(offersHaveChanged || forceUpdateAdapter)
            createNewItemModelList();

        // The spinners are hidden only here, so the early return above leaves them running until a
        // server answer or a non-empty list arrives.
        showHeaderSpinner.set(false);
        showContentSpinner.set(false);
    }


    @Override
    protected void createNewItemModelList()
    {
        if(offers == null)
            offers = new ArrayList<Offer>();

        List<AbstractItemViewModel> itemViewModels = new ArrayList<>();

        // -1 means no tagged message was found, and the loop keeps only the first match.
        int tempFoundTaggedItem = -1;
        for(int i = 0; i < offers.size(); i++)
        {
            Offer offer = offers.get(i);
            itemViewModels.add(new OfferItemViewModel(this, offer, OffersType.MESSAGE));
            if((findTaggedItem != null)&&(tempFoundTaggedItem == -1)&&(offer.hasTag(findTaggedItem)))
                tempFoundTaggedItem = i;
        }
        // Every rebuild marks all listed messages as viewed, not just the visible ones.
        SharedPreferencesModel.markAllMessagesAsViewed(offers);

        //kein Item vorhanden?
        //das ist für den Adapter erforderlich
        if(itemViewModels.size() == 0)
            itemViewModels.add(OfferItemViewModel.ERROR_VIEW);

        // Counted after the error placeholder is added, so an empty result still yields one page.
        setNumberOfPages(itemViewModels);

        updateItemModelList(itemViewModels);

        //wurde das gesuchte Nachrichtenitem gefunden, dann Position des Items 2CM-affin 
        //setzen
        if(tempFoundTaggedItem > -1)
        {
            if(tempFoundTaggedItem > -1)
                initialStartPosition = tempFoundTaggedItem;
            else
                initialStartPosition = 0;

            // In two-column mode the start position is a page index, for example item 5 gives page
            // 2. Without a match, the previous initialStartPosition stays.
            if(isTwoColumnMode.get())
                initialStartPosition = tempFoundTaggedItem / 2;
            else
                initialStartPosition = tempFoundTaggedItem;
        }

        adapter.set(Adapters.offersDataBindingAdapter(offersErrorMessage, itemViewModels, twoColumnMode, initialStartPosition));
    }

    @Override
    public void setCurrentPosition(int position)
    {
        // Position changes are ignored until item models exist.
        if(getItemModelList().size() == 0)
            return;

        updatePositionInformation(position);
    }

    @Override
    public void terminate()
    {
        super.terminate();
    }
}
