/*
 * View model for a large warning card with a title and a message. A maintenance entry supplies its
 * own heading and text and gives the MAINTENANCE type; any other card type gets the fixed CO01
 * texts from resources.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;

public class ConsumptionWarningCardViewModel extends CardViewModel
{
	public ObservableField<String> title = new ObservableField<>();
	public ObservableField<String> message = new ObservableField<>();
	private CardType cardType;

	@Override
	public CardType getCardType()
	{
		return cardType;
	}

	public ConsumptionWarningCardViewModel( MaintenanceType maintenanceType )
	{
		title.set( maintenanceType.heading );
		message.set( maintenanceType.text );
		this.cardType = CardType.MAINTENANCE;
	}

	public ConsumptionWarningCardViewModel( CardType cardType )
	{
		title.set( App.getModule().getAppContext().getString( R.string.consumption_warning_card_co01_title ) );
		message.set( App.getModule().getAppContext().getString( R.string.consumption_warning_card_co01_text ) );
		this.cardType = cardType;
	}
}
