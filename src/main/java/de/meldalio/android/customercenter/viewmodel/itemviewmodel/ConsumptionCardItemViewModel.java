/*
 * Drives one consumption card on the dashboard: either a contract card built from a master
 * contract (plus any contracts added later) or a special card (business partner or SIM status)
 * that holds no contracts. For contract cards, init builds the hint, header, primary, secondary,
 * CTA and link section view models, each handed this card so they can read its shared public state
 * such as contracts, error flags and the data snack flags. Invoice data arrives later through
 * updateReoData, which picks the BKTO number and the newest "R" document for the master contract
 * and pushes them to the primary and secondary sections. openCurrentCosts then uses that newest
 * document to decide which screen to open over the EventBus.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableInt;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.event.LaunchCurrentCostEvent;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.invoices.util.InvoicesUtil;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionCardItemViewModel extends CardViewModel
{
    /**
     * Set from the master contract in init, or taken as given for special cards.
     */
    private CardType cardType;

    private String currentMonthYear  = "";
    private String currentInvoiceCounter = "";
    /**
     * Holds the list entry that contained the last document chosen by findLatestReoDocument.
     */
    private ReoDocListType currentReoDocumentList;


    public String bktoNumber;      // BKTONumber

    // Master contract is the first contract in the list
    public List<ContractType> contracts;
    public ReoDocumentType latestReoDocument;
    public boolean depositInPrimary = false;
    /**
     * Starts with the default consumption background; setupActiveDataSnackLayout swaps it for the
     * data snack background.
     */
    public ObservableInt cardBackground = new ObservableInt(R.drawable.ic_consumption_card_background);
    public int dataSnackCampaignID;
    public boolean isDataSnackActive = false;
    public boolean foundCO08Error;
    public boolean mobileConsumptionError;
    public boolean invoiceOverviewReceivedFromDDS;

    // Section view models
    public ConsumptionCardHintSectionViewModel hintSectionViewModel;
    public ConsumptionCardHeaderSectionViewModel headerSectionViewModel;
    public ConsumptionCardPrimarySectionViewModel primarySectionViewModel;
    public ConsumptionCardSecondarySectionViewModel secondarySectionViewModel;
    public ConsumptionCardCtaSectionViewModel ctaSectionViewModel;
    public ConsumptionCardLinkSectionViewModel linkSectionViewModel;
    public ConsumptionCardSimInfoSectionViewModel consumptionCardSimInfoSectionViewModel;
    public boolean isBusinessPartner;
    public ConsumptionCardBusinessPartnerSectionViewModel businessPartnerSectionViewModel;

    // Regular card with a contract
    public ConsumptionCardItemViewModel(ContractType contractType)
    {
        init(contractType);
    }

    // Regular card with an error
    public ConsumptionCardItemViewModel(ContractType contractType, boolean foundCO08Error, boolean mobileConsumptionError)
    {
        // Both flags are set before init so they are already in place when the section view models
        // are built from this card.
        this.foundCO08Error = foundCO08Error;
        this.mobileConsumptionError = mobileConsumptionError;
        init(contractType);
    }

    // Special cards like sim or business partner card
    public ConsumptionCardItemViewModel(CardType cardType)
    {
        // Special cards never call init, so contracts and the regular section view models stay
        // null; any CardType not listed below leaves every section null.
        this.cardType = cardType;
        switch (cardType)
        {
            case BUSINESS_PARTNER:
            {
                isBusinessPartner = true;
                businessPartnerSectionViewModel = new ConsumptionCardBusinessPartnerSectionViewModel(this);
                break;
            }
            case SIM_WIFI:
            case SIM_NO_SIM:
            case SIM_NOT_AVAILABLE:
            {
                consumptionCardSimInfoSectionViewModel = new ConsumptionCardSimInfoSectionViewModel(this, cardType);
                break;
            }
        }
    }

    private void init(ContractType contractType)
    {
        this.contracts = new ArrayList<>();
        this.contracts.add(contractType);

        // Must run after the master contract is added at index 0, because both the type lookup and
        // setupIfDataSnackIsActive read contracts.get(0).
        cardType = ContractUtil.getContractType(contractType);

        setupIfDataSnackIsActive();

        hintSectionViewModel = new ConsumptionCardHintSectionViewModel(this);
        headerSectionViewModel = new ConsumptionCardHeaderSectionViewModel(this);
        primarySectionViewModel = new ConsumptionCardPrimarySectionViewModel(this);
        secondarySectionViewModel = new ConsumptionCardSecondarySectionViewModel(this);
        ctaSectionViewModel = new ConsumptionCardCtaSectionViewModel(this);
        linkSectionViewModel = new ConsumptionCardLinkSectionViewModel(this);
    }

    @Override
    public CardType getCardType()
    {
        return cardType;
    }

    /**
     * Callable only on contract cards, since special cards have a null contract list and null
     * sections; the primary section is not notified here.
     */
    public void addContract(ContractType contractType)
    {
        contracts.add(contractType);
        hintSectionViewModel.onContractAdded();
        headerSectionViewModel.onContractAdded();

        // Update child sections
        secondarySectionViewModel.onContractAdded();
        ctaSectionViewModel.onContractAdded();
        linkSectionViewModel.onContractAdded();
    }

    public void updateReoData(List<ReoDocListType> reoDocListTypes, boolean invoiceOverviewReceivedFromDDS)
    {
        // Stored before the null check, so special cards still record whether the invoice overview
        // came from DDS.
        this.invoiceOverviewReceivedFromDDS = invoiceOverviewReceivedFromDDS;

        // Special cards have no contracts and nothing to match, so they stop here.
        if(contracts == null)
            return;

        // If this is a fixed line contract, attach the right bkto to the contract
        if(contracts.size() > 0 && ContractUtil.isFixlineMaster(contracts.get(0)))
        {
            // Find the right contract bkto for this master contract in order to be able to link to the higher level contract list
            for (ReoDocListType reoDocListType : reoDocListTypes)
            {
                // If several lists contain the master contract, the BKTO of the last one in
                // iteration order is kept.
                for (ReoDocContractType reoDocContractType : reoDocListType.getContracts())
                {
                    if (contracts.get(0).contractId.equals(reoDocContractType.getContractId()))
                    {
                        bktoNumber = reoDocListType.getBkto();
                    }
                }
            }
        }

        // Find the right reo invoice for this contract
        latestReoDocument = findLatestReoDocument(reoDocListTypes);

        // Set reo data
        primarySectionViewModel.onReoDataLoaded(latestReoDocument, contracts.get(0));
        // The secondary section gets the full, unfiltered list rather than only the master
        // contract's document.
        secondarySectionViewModel.onReoDataLoaded(reoDocListTypes);
    }

    /**
     * Walks the master contract's consumption entries. A non-null campaign marks data snack as
     * active, but only two specific campaign values switch the background. Any entry flagged
     * isDataSnack also activates the layout and stops the loop; otherwise a later campaign entry
     * overwrites dataSnackCampaignID.
     */
    private void setupIfDataSnackIsActive()
    {
        // Read all consumption types and lookup the campaign data
        for(ContractType.ConsumptionType consumptionType : contracts.get(0).getConsumption())
        {
            if(consumptionType.campaign != null)
            {
                // Store the data snack campaign information
                dataSnackCampaignID = consumptionType.campaign;
                isDataSnackActive = true;

                if(consumptionType.campaign == 20190401)
                    setupActiveDataSnackLayout();

                if(consumptionType.campaign == 20190601)
                    setupActiveDataSnackLayout();
            }

            if(consumptionType.isDataSnack)
            {
                isDataSnackActive = true;
                setupActiveDataSnackLayout();
                break;
            }
        }
    }

    private void setupActiveDataSnackLayout()
    {
        cardBackground.set(R.drawable.ic_bg_datasnack);
    }

    /**
     * Scans every list that contains the master contract and keeps the invoice document (type "R")
     * with the greatest month-year, breaking ties by the greatest invoice counter. Both keys are
     * compared as strings, so counter "10" sorts below "9". A candidate is skipped only when
     * strictly older; an exact tie on both keys replaces the current pick, so the later duplicate
     * wins. Returns null when the input is null or nothing matches.
     */
    private ReoDocumentType findLatestReoDocument(List<ReoDocListType> reoDocListTypes)
    {
        // Reset on every call so a previous updateReoData cannot make a newer document look older.
        currentMonthYear = "";
        currentInvoiceCounter = "";
        ReoDocumentType latestReoDocument = null;

        if(reoDocListTypes == null)
            return null;

        for (ReoDocListType reoDocListType : reoDocListTypes)
        {
            for (ReoDocContractType reoDocContractType : reoDocListType.getContracts())
            {
                if (contracts.get(0).contractId.equals(reoDocContractType.getContractId()))
                {
                    for (ReoDocumentType reoDocumentType : reoDocListType.getReoDocumentList())
                    {
                        if (!"R".equals(reoDocumentType.getDocumentType()))
                            continue;

                        String thisReoMonthYear = InvoicesUtil.getInvoiceMonthYear(reoDocumentType);
                        String thisReoInvoiceCounter = reoDocumentType.getInvoiceCounter();

                        if ((currentMonthYear.compareTo(thisReoMonthYear) > 0) ||
                                (currentMonthYear.compareTo(thisReoMonthYear) == 0 && currentInvoiceCounter.compareTo(thisReoInvoiceCounter) > 0))
                            continue;

                        currentMonthYear = thisReoMonthYear;
                        currentInvoiceCounter = thisReoInvoiceCounter;
                        currentReoDocumentList = reoDocListType;
                        latestReoDocument = reoDocumentType;
                    }
                }
            }
        }

        return latestReoDocument;
    }

    // ########################################################################
    //                          U S A G E
    // ########################################################################

    public void createContractNames()
    {
        // Do nothing by default
    }

    // ########################################################################
    //                          A C T I O N S
    // ########################################################################

    public void openCurrentCosts()
    {
        // By default set the launch event to "open the bill tab", this tab includes the current consumption
        Object event = new OpenTabEvent(MainActivityViewModel.TabbarState.BILL);

        // With no invoice document found, the card falls back to opening the bill tab.
        if(latestReoDocument != null)
        {
            // Launch the current costs screen, if available
            event = new LaunchCurrentCostEvent(Long.valueOf(latestReoDocument.repositoryId), contracts.get(0));
        }

        // Launch tab or current cost detail screen
        EventBus.getDefault().post(event);

        // Track
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.aktuelle_kosten");
    }
}
