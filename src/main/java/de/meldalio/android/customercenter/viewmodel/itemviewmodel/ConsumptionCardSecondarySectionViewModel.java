/*
 * Builds the secondary area of a consumption card: remaining call and SMS allowances plus a cost,
 * deposit or bill line, or an info text when no figure can be shown. init reads the contracts of
 * the owning ConsumptionCardItemViewModel, fills the consumption strings, then picks a cost branch
 * by card type. It decides whether the whole section shows only after both steps, from the five
 * visibility flags. onContractAdded refreshes only the consumption strings. onReoDataLoaded
 * re-runs init once invoices arrive for FIXED_LINE_CBA cards, so the bill line can replace the
 * loading text.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.invoices.util.InvoicesUtil;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.persistence.types.ConsumptionKind;
import de.meldalio.android.customercenter.persistence.types.ConsumptionPassType;
import de.meldalio.android.customercenter.persistence.types.ConsumptionType;
import de.meldalio.android.customercenter.persistence.types.ConsumptionUnit;
import de.meldalio.android.customercenter.persistence.types.Currency;
import de.meldalio.android.customercenter.persistence.types.account.ContractCosts;
import de.meldalio.android.customercenter.util.ContractUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConsumptionCardSecondarySectionViewModel
{
	/**
	 * Master switch for the section; starts true and is recomputed at the end of every init run.
	 */
	public ObservableBoolean secondarySectionActive = new ObservableBoolean( true );
	public ObservableBoolean remainingPhoneAmountVisible = new ObservableBoolean( false );
	public ObservableBoolean remainingSMSAmountVisible = new ObservableBoolean( false );
	public ObservableBoolean remainingDepositVisible = new ObservableBoolean( false );
	public ObservableBoolean infotextActive = new ObservableBoolean( false );
	public ObservableBoolean currentCostsVisible = new ObservableBoolean( false );
	public ObservableBoolean depositIsLow = new ObservableBoolean( false );

	/**
	 * Both colours are resolved through App resources when the object is built; a low prepaid
	 * deposit later replaces them with orange.
	 */
	public ObservableInt currentCostsInfotextColor = new ObservableInt( getColor( R.color.consumption_card_black ) );
	public ObservableInt currentCostsColor = new ObservableInt( getColor( R.color.consumption_card_blue ) );

	public ObservableField<String> remainingPhoneAmount = new ObservableField<>( "" );
	public ObservableField<String> remainingSMSAmount = new ObservableField<>( "" );
	public ObservableField<String> currentCostsInfotext = new ObservableField<>( "" );
	public ObservableField<String> currentCosts = new ObservableField<>( "" );
	public ObservableField<String> infotext = new ObservableField<>( "" );

	private static final String CONSUMPTION_FORMAT = "%s von %s";
	private ConsumptionCardItemViewModel cardItemViewModel;
	private static final String UNIT_NAME_SMS = "SMS";
	/**
	 * Stays false until onReoDataLoaded receives a non-empty invoice list; while false the
	 * fixed-line branch shows the loading text.
	 */
	private boolean reoDataLoaded = false;
	/**
	 * The true default is replaced in init by the current login state; with a SIM card login only
	 * prepaid costs are filled.
	 */
	private boolean isSimcardLogin = true;

	ConsumptionCardSecondarySectionViewModel( ConsumptionCardItemViewModel cardItemViewModel )
	{
		this.cardItemViewModel = cardItemViewModel;

		init();
	}

	/**
	 * Can run again from onReoDataLoaded, which re-sets the consumption strings and flags on top
	 * of the values already there.
	 */
	private void init()
	{
		isSimcardLogin = SimcardLoginModel.simcardUserLoggedIn();

		addConsumptionData();
		addCurrentCostsData();
		// The section is hidden only when none of the five flags was set; any single allowance,
		// cost figure or info text keeps it visible.
		if( !remainingPhoneAmountVisible.get() && !remainingSMSAmountVisible.get() && !currentCostsVisible.get() && !remainingDepositVisible.get() && !infotextActive.get() )
		{
			hideSection();
		}
		else
		{
			showSection();
		}
	}

	private void addConsumptionData()
	{
		for( ContractType contract: cardItemViewModel.contracts )
		{
			addConsumptionData( contract );
		}
	}

	private void addConsumptionData( ContractType contract )
	{
		if( contract.getConsumption() == null )
		{
			return;
		}

		for( ContractType.ConsumptionType consumption: contract.getConsumption() )
		{
			// Only passes of type SPEEDSTEPDOWN or consumptions of type BUDGET reach the phone and
			// SMS branches; null entries are skipped.
			if( consumption == null || !containsMobileConsumptions( consumption ) )
			{
				continue;
			}

			if( ConsumptionKind.PHONE == ConsumptionKind.get( consumption ) )
			{
				addPhoneConsumption( consumption );
			}

			if( ConsumptionKind.SMS == ConsumptionKind.get( consumption ) )
			{
				addSMSConsumption( consumption );
			}
		}
	}

	private void addCurrentCostsData()
	{
		if( getCardType() == CardType.FIXED_LINE )
		{
			hideSection();

			return;
		}

		// Prepaid figures are filled whatever the login type; the fixed-line CBA and postpaid
		// branches below need a non-SIM login.
		if( getCardType() == CardType.PREPAID )
		{
			addCurrentCostsDataForPrepaid();
		}

		if( !isSimcardLogin )
		{
			if( getCardType() == CardType.FIXED_LINE_CBA )
			{
				addCurrentCostsDataForFixedLineCBA();
			}

			if( getCardType() == CardType.POSTPAID )
			{
				addCurrentCostsDataForMobile();
			}
		}
	}

	private void addCurrentCostsDataForPrepaid()
	{
		for( ContractType contract : cardItemViewModel.contracts )
		{
			// Status is compared case-insensitively with "ok"; a failed status or a CO08 error on
			// the card shows the no-deposit text for this contract and moves to the next one.
			if( !contract.prepaidBalance.getStatus().equalsIgnoreCase("ok") || cardItemViewModel.foundCO08Error)
			{
				currentCostsVisible.set( false );
				remainingDepositVisible.set( false );
				infotextActive.set( true );
				infotext.set( getString( R.string.application_item_label_no_deposit_access ) );
				continue;
			}

			try
			{
				// The deposit is shown here only when the primary section does not already show
				// it.
				if( !cardItemViewModel.depositInPrimary )
				{
					currentCostsVisible.set( true );
					remainingDepositVisible.set( true );
					currentCostsInfotext.set( getString( R.string.application_item_label_deposit ) );

					setCurrentCosts( contract.prepaidBalance.getAmount(), Currency.getById( contract.prepaidBalance.getCurrency() ).getCurrencyString() );

					// Example: an amount of 4.99 is below 5, so the deposit flag and both texts
					// turn orange; 5.00 keeps the default colours.
					if( contract.prepaidBalance.getAmount() < 5 )
					{
						depositIsLow.set( true );
						int color = getColor( R.color.consumption_card_orange);
						currentCostsColor.set( color );
						currentCostsInfotextColor.set( color );
					}
				}
				else
				{
					// we don't display results for primary contracts here
					currentCostsVisible.set( false );
					remainingDepositVisible.set( false );
				}
			}
			catch( Exception ex )
			{
				LogUtils.logError( ex );
				currentCostsVisible.set( false );
				remainingDepositVisible.set( false );
			}
		}
	}

	private void addCurrentCostsDataForFixedLineCBA()
	{
		remainingPhoneAmountVisible.set( false );
		remainingSMSAmountVisible.set( false );

		// Before invoices arrive only the loading text is shown; onReoDataLoaded sets the flag and
		// calls init again.
		if( reoDataLoaded )
		{
			for( ContractType contract : cardItemViewModel.contracts )
			{
				// A null contract ends the whole loop, so contracts after it are not looked at.
				if( contract == null )
				{
					return;
				}

				// A contract that is not the fixed-line master shows a warning and stops the loop;
				// no bill amount is shown.
				if( ContractUtil.isFixlineMaster( contract ) == false )
				{
					currentCostsVisible.set( false );
					infotextActive.set( true );
					infotext.set( getString( R.string.application_item_label_warning_not_master ) );
					return;
				}

				try
				{
					// The same latest document from the card is used for every contract; its total
					// is always shown in EUR, with the German month name of its invoice date.
					ReoDocumentType invoice = cardItemViewModel.latestReoDocument;

					if( invoice != null )
					{
						infotextActive.set( false );
						currentCostsVisible.set( true );
						setCurrentCosts( InvoicesUtil.getTotalAmount( invoice ), Currency.EUR.getCurrencyString() );
						currentCostsInfotext.set( getString( R.string.application_item_label_bill ) + " " + formatMonth( invoice.getInvoiceDate() ) );
						continue;
					}
					else
					{
						setBillsNotAvailable();
					}
				}
				catch( Exception ex )
				{
					// Exceptions are logged and the bills-not-available text is shown instead.
					LogUtils.logError( ex );
					setBillsNotAvailable();
				}
			}
		}
		else
		{
			currentCostsVisible.set( false );
			infotextActive.set( true );
			infotext.set( getString( R.string.application_item_label_bills_loading ) );
		}
	}

	private void addCurrentCostsDataForMobile()
	{
		for( ContractType contract: cardItemViewModel.contracts )
		{
			ContractCosts costs = contract.getDatabaseContractCosts();
			try
			{
				// Reaching a non-master contract ends the loop, so only master contracts before it
				// are processed.
				if( ContractUtil.isMaster( contract ) == false )
				{
					return;
				}

				if( costs == null )
				{
					showCostsNotAvailable();
					return;
				}
				else
				{
					// A total of exactly zero counts as "no costs available" and shows the info
					// text instead of a 0,00 amount.
					if( costs.getTotalAmount() != 0f )
					{
						currentCostsVisible.set( true );
						currentCostsInfotext.set( getString( R.string.application_item_label_current_costs ) + " " + costs.getMonth() );
						setCurrentCosts( costs.getTotalAmount(), Currency.getById(costs.getTotalCurrency()).getCurrencyString() );
					}
					else
					{
						showCostsNotAvailable();
					}
				}
			}
			catch( Exception ex )
			{
				showCostsNotAvailable();
				LogUtils.logError( ex );
			}
		}
	}

	private void showCostsNotAvailable()
	{
		currentCostsVisible.set( false );
		infotextActive.set( true );
		infotext.set( App.getInstance().getResources().getString( R.string.application_item_no_costs_available ) );
	}

	private void addPhoneConsumption( ContractType.ConsumptionType consumption )
	{
		try
		{
			// Example: remaining 12.6 and budget 100 give "13 von 100", then the unit's display
			// name. A negative remainder throws inside the helper, is logged here, and leaves the
			// visibility flag as it was.
			String consumptionString = formatNonDataConsumption( consumption.remainingAmount, consumption.availableBudget );
			consumptionString += " " + ConsumptionUnit.get( consumption ).getDisplayName();

			remainingPhoneAmount.set( consumptionString );

			if( remainingPhoneAmount.get() != null )
			{
				remainingPhoneAmountVisible.set( true );
			}
		}
		catch( Exception ex )
		{
			LogUtils.logError( ex );
		}
	}

	private void addSMSConsumption( ContractType.ConsumptionType consumption )
	{
		try
		{
			String consumptionString = formatNonDataConsumption( consumption.remainingAmount, consumption.availableBudget );
			consumptionString += " " + UNIT_NAME_SMS;

			remainingSMSAmount.set( consumptionString );

			if( remainingSMSAmount.get() != null )
			{
				remainingSMSAmountVisible.set( true );
			}
		}
		catch( Exception ex )
		{
			LogUtils.logError( ex );
		}
	}

	/**
	 * True for a SPEEDSTEPDOWN pass or a BUDGET consumption type; every other combination is
	 * ignored by addConsumptionData.
	 */
	private boolean containsMobileConsumptions( ContractType.ConsumptionType consumption )
	{
		if( ConsumptionPassType.get( consumption ) == ConsumptionPassType.SPEEDSTEPDOWN )
		{
			return true;
		}

		if( ConsumptionType.get( consumption ) == ConsumptionType.BUDGET )
		{
			return true;
		}

		if( ConsumptionType.get( consumption ) == ConsumptionType.BUDGET )
		{
			return true;
		}

		return false;
	}

	/**
	 * Both numbers are rounded to whole units; a negative remainder throws IllegalStateException,
	 * which the calling add methods catch.
	 */
	private String formatNonDataConsumption( float remainingAmount, float availableBudget )
	{
		if( remainingAmount < 0 )
		{
			throw new IllegalStateException();
		}

		return String.format( CONSUMPTION_FORMAT, floatRoundedToString( remainingAmount ), floatRoundedToString( availableBudget ) );
	}

	private void hideSection()
	{
		secondarySectionActive.set( false  );
	}

	private void showSection()
	{
		secondarySectionActive.set( true  );
	}

	private void setBillsNotAvailable()
	{
		currentCostsVisible.set( false );
		infotextActive.set( true );
		infotext.set( App.getInstance().getResources().getString( R.string.application_item_label_bills_not_available ) );
	}

	/**
	 * Boxed Float overload; the double overload below formats the same way with two decimals and
	 * the currency string appended.
	 */
	private void setCurrentCosts( Float totalAmount, String currency )
	{
		String currentCostsString = floatToString( totalAmount );
		currentCostsString += " " + currency;
		currentCosts.set( currentCostsString );
	}

	private void setCurrentCosts( double totalAmount, String currency )
	{
		String currentCostsString = doubleToString( totalAmount );
		currentCostsString += " " + currency;
		currentCosts.set( currentCostsString );
	}

	private String floatToString( float floatValue )
	{
		// "#,##0.00" adds thousands grouping and always two decimals; the separators come from the
		// default locale, so 1234.5 becomes 1.234,50 with German settings.
		DecimalFormat format = new DecimalFormat( "#,##0.00" );
		return format.format( floatValue );
	}

	private String doubleToString( double doubleValue )
	{
		DecimalFormat format = new DecimalFormat( "#,##0.00" );
		return format.format( doubleValue );
	}

	private String floatRoundedToString( float floatValue )
	{
		DecimalFormat format = new DecimalFormat( "#,##0" );
		// Math.round of a float gives an int, so 2.5 becomes 3 before the grouping pattern is
		// applied.
		return format.format( Math.round( floatValue ) );
	}

	/**
	 * Parses a year-month-day string and returns the full German month name; if parsing fails the
	 * error is logged and the input is returned unchanged.
	 */
	private String formatMonth( String yearMonthFormatString )
	{
		try
		{
			SimpleDateFormat originalFormat = new SimpleDateFormat( "yyyy-MM-d", Locale.GERMANY );
			SimpleDateFormat targetFormat = new SimpleDateFormat( "MMMM", Locale.GERMANY );
			Date date = originalFormat.parse( yearMonthFormatString );
			return targetFormat.format(date);
		}
		catch( Exception e )
		{
			LogUtils.logError( e );
			return yearMonthFormatString;
		}
	}

	private String getString( int id )
	{
		return App.getInstance().getResources().getString( id );
	}

	private int getColor( int id )
	{
		return App.getInstance().getResources().getColor( id );
	}

	/**
	 * Refreshes only the allowance strings; cost data and section visibility are not recomputed
	 * here.
	 */
	void onContractAdded()
	{
		addConsumptionData();
	}

	void onReoDataLoaded( List<ReoDocListType> invoices )
	{
		// Invoice data matters only for FIXED_LINE_CBA cards; every other card type ignores the
		// call.
		if( getCardType() != CardType.FIXED_LINE_CBA )
		{
			return;
		}

		// A non-empty list marks the data as loaded and rebuilds everything. An empty list before
		// the invoice overview came from DDS keeps the loading state. A null list, or an empty one
		// after the overview arrived, shows bills not available.
		if( invoices != null && invoices.size() != 0 )
		{
			reoDataLoaded = true;
			init();
		}
		else if( invoices != null && !cardItemViewModel.invoiceOverviewReceivedFromDDS )
		{
			reoDataLoaded = false;
		}
		else
		{
			setBillsNotAvailable();
		}
	}

	private CardType getCardType()
	{
		return cardItemViewModel.getCardType();
	}

	/**
	 * Tapping opens the current costs only when no prepaid deposit is shown, so deposit figures do
	 * not lead there.
	 */
	public void onCostAreaClick( View view )
	{
		if (!remainingDepositVisible.get()) {
			cardItemViewModel.openCurrentCosts();
		}
	}
}
