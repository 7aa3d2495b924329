/*
 * Small dismissable warning card. The constructor chosen sets the card type: a plain close action
 * gives WARNING_SMALL, and a tracking id gives WARNING_SMALL_DATA_NOT_COMPLETE with a close action
 * that sends that event.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.view.IComsumptionCardEventHandler;

public class ConsumptionSmallWarningCardViewModel extends CardViewModel
{
	private CardType cardType;
	public ObservableField<String> message = new ObservableField<>();
	private Runnable onClose;
	public IComsumptionCardEventHandler consumptionCardEventHandler;
	/**
	 * Set by the code that places the card; it is passed to the handler so it can remove the right
	 * item.
	 */
	public int position;

	public ConsumptionSmallWarningCardViewModel( String message, Runnable onClose )
	{
		this.message.set( message );
		this.onClose = onClose;
		cardType = CardType.WARNING_SMALL;
	}

	public ConsumptionSmallWarningCardViewModel( String message, String trackingId )
	{
		this.message.set( message );
		this.onClose = () -> App.getModule().getTrackingManager().trackEvent(trackingId);
		cardType = CardType.WARNING_SMALL_DATA_NOT_COMPLETE;
	}

	@Override
	public CardType getCardType()
	{
		return cardType;
	}

	/**
	 * The handler is told first when one is set; the close action then runs in every case.
	 */
	public void onCloseClick()
	{
		if (consumptionCardEventHandler != null) {
			consumptionCardEventHandler.onClose(position);
		}
		onClose.run();
	}
}
