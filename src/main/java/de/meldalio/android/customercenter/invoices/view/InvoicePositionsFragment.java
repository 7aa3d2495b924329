package de.meldalio.android.customercenter.invoices.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.SessionManager;
import de.meldalio.android.customercenter.backend.dds.commands.GetContractsCommand;
import de.meldalio.android.customercenter.backend.dds.commands.PostInvoiceItemsPositionsCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoSumsPosition;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.invoices.viewmodel.InvoicePositionsListAdapter;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.ui.dialog.AlertDialogFragment;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Realisiert ein Fragment f√ºr die Anzeige der Rechnungsaufschl√ºsselung im Detail.
 *
 */
public class InvoicePositionsFragment extends MenuContentFragment {
    private static final String ARG_CONTRACT_IDS = "contractIds";
    private static final String ARG_CONTRACT_ID = "contractId";
    private static final String ARG_SUMS_ID = "sumsIds";
    private static final String ARG_SUMS_TITLE = "sumsItemTitle";
    private static final String ARG_IS_MOBILE = "isMobile";

    private InvoicePositionsListAdapter listAdapter;
    private InvoiceContractsListAdapter contractsListAdapter;

    private int requestCount;

/**
 * The contracts list must not be empty, because get(0) below throws otherwise and only the first
 * contract's id is stored. isMobile is unboxed by putBoolean, so it must not be null.
 */
public static InvoicePositionsFragment newInstance(List<ReoDocContractType> contracts, InvoiceSumsItem sumsItem, Boolean isMobile) {
    InvoicePositionsFragment fragment = new InvoicePositionsFragment();

    long[] contractIds = new long[contracts.size()];
    int index = 0;
    for (ReoDocContractType contract : contracts)
        contractIds[index++] = contract.repositoryId;

    Bundle arguments = new Bundle();
    arguments.putLongArray(ARG_CONTRACT_IDS, contractIds);
    // Only the sums item's id and title are stored. loadData looks the positions up in the
    // repository by this id.
    arguments.putLong(ARG_SUMS_ID, sumsItem.getId());
    arguments.putString(ARG_SUMS_TITLE, sumsItem.getTitle());
    arguments.putBoolean(ARG_IS_MOBILE, isMobile);
    
    // ContractId des ersten Vertrags mitgeben
    arguments.putString(ARG_CONTRACT_ID, contracts.get(0).getContractId());
    
    fragment.setArguments(arguments);

    return fragment;
}

/**
 * Liefert den Namen des Fragments.
 *
 * @return String Name des Fragments.
 */
@Override
public String getFragmentTitle() {
    String fragmentTitle = getArguments().getString(ARG_SUMS_TITLE);
    // A missing or empty sums title falls back to the generic title.
    if (fragmentTitle == null || fragmentTitle.length() <= 0)
        fragmentTitle = getString(R.string.fragment_title_invoice_positions);

    return fragmentTitle;
}

/**
 * Liefert den HelpContext.
 *
 * @return HelpContext HelpContext des Fragments.
 */
@Override
public HelpContext getHelpContext() {
    return HelpContext.INVOICE_SUM_POSITIONS;
}

/**
 * Startet eine neue Abfrage im Repository.
 */
private void loadData() {
    // Suche nach den Daten im Repository.
    long sumsId = getArguments().getLong(ARG_SUMS_ID);
    ReoSumsPosition sumsPositions = getRepository().getReoSumsPosition(sumsId);
    // An empty position list means the repository has nothing yet. A request is sent only if the
    // entry says positions exist and it names a sum type. Otherwise the list keeps its current
    // content.
    if (sumsPositions.positionGroupList.size() == 0) {
        String sumsType = sumsPositions.keySumType;
        if (sumsPositions.hasInvoicePos && sumsType != null && sumsType.length() > 0) {
            // Keine Daten im Repository vorhanden: Versuche sie laden.
            showProgressInHeader();
            // The reply comes as a Loaded or Fail event. Loaded calls loadData again, which
            // repeats the request while the repository stays empty. requestDataFromBackend lets
            // requestCount values 0 to 3 pass, so there are at most four requests per fragment
            // instance. The counter is never reset.
            requestDataFromBackend(sumsPositions);
        }
    } else {
        // Ladevorgang ist abgeschlossen: Daten wurden gefunden.
        hideProgressInHeader();

        // Stelle Daten dar.
        updateList(sumsPositions);
    }
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.invoice_positions_fragment, container, false);
}

@Override
public boolean onBackPressed() {
  // This only tracks the back press under the view id plus ".zurueck". The method returns false in
  // every case.
  App.getModule().getTrackingManager().trackEvent(getTrackingViewId() + ".zurueck");
    return false;
}

/**
 * Reaktion auf das Klicken auf den Button Alert Dialog: Schlie√üe dieses Fragment und kehre in die vorige View zur√ºck.
 *
 * @param event Ereignis des Alert Dialogs.
 */
public void onEventMainThread(Bus.AlertDialogEvent.InvoiceNonFatalConnectionFailure event) {
    // This event is handed to the dialog shown on a load failure, and receiving it leaves the
    // fragment. EventBus calls methods named onEventMainThread on the main thread, chosen by
    // parameter type, so these names must not change.
    activity.onBackPressed();
}

/**
 * Reaktion auf nicht erfolgreiches Anfordern der Rechnungsaufs√ºsselungsdaten aus dem Backend.
 *
 * @param event Ereignis, das gefeuert wird, wenn ein Fehler beim Laden der Rechnungsaufschl√ºsselungsdaten aufgetreten ist.
 */
public void onEventMainThread(Bus.Backend.Fail.Load.InvoiceItems event) {
    // Der Ladevorgang ist fehlgeschlagen. Zeige daher eine Warnung an.
    hideProgressInHeader();

    // The dialog carries an InvoiceNonFatalConnectionFailure event, which is handled above by
    // going back.
    AlertDialogFragment.newInstance(getString(R.string.fragment_title_bills),
            getString(R.string.general_connection_error),
            getString(R.string.dialog_button_ok),
            new Bus.AlertDialogEvent.InvoiceNonFatalConnectionFailure())
            .show(activity.getSupportFragmentManager(), "InvoiceNonFatalConnectionFailure");
}

/**
 * Reaktion auf erfolgreiches √úberspielen von Rechnungsaufschl√ºsselungsdaten ins Repository.
 *
 * @param event Ereignis, das gefeuert wird, wenn die Rechnungsaufschl√ºsselungsdaten erfolgreich in das Repository geladen wurden.
 */
public void onEventMainThread(Bus.Backend.Loaded.InvoiceItems event) {
    // Starte Suche noch einmal; nun sollten die Daten im Repository vorhanden sein.
    loadData();
}

@Override
public void onPause() {
    // While paused, the fragment is unregistered, so backend events that arrive then are lost.
    // onResume calls loadData again to catch up.
    super.onPause();

    // Deregistriere Listener.
	EventBus.getDefault().unregister(this);
}

@Override
public void onResume() {
    // Registration comes before loadData so that events from a request started there are received.
    super.onResume();

    // Registriere Listener.
    EventBus.getDefault().register(this);

    // Starte Suche nach den Daten.
    loadData();

    if (SessionManager.getInstance().updateContractsNeeded()) {
        GetContractsCommand getContracts = new GetContractsCommand();
        getContracts.schedule();
    }

    // This runs after loadData, so the progress indicator is shown again while a contracts update
    // runs, even if loadData hid it.
    if (SessionManager.getInstance().isUpdateContractsRunning()) {
        showProgressInHeader();
    }
}

@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Liste der Rechnungspositionen.
    StickyListHeadersListView listView = (StickyListHeadersListView)view.findViewById(R.id.invoice_positions_fragment_items_list);

    // Listenadapter anlegen und Listeneintr√§gen zuordnen.
    listAdapter = new InvoicePositionsListAdapter(activity);
    // Both adapters are created here, before onResume calls loadData. updateList needs both of
    // them.
    listAdapter.setIsMobile(getArguments().getBoolean(ARG_IS_MOBILE));
    listAdapter.setHelpTexts(App.getModule().getRepository().getHelpTextInvoiceItems());
    listView.setAdapter(listAdapter);

    // Listview f√ºr Vertr√§ge
    ListView listViewContracts = (ListView)view.findViewById(R.id.invoice_positions_fragment_contracts_list);

    contractsListAdapter = new InvoiceContractsListAdapter(activity);
    contractsListAdapter.setMobile(getArguments().getBoolean(ARG_IS_MOBILE));
    listViewContracts.setAdapter(contractsListAdapter);
}

/**
 * Fordert die Rechnungsaufschl√ºsselungsdaten f√ºr eine genau bestimmte Subrechnung an. Dies geschieht, wenn sie im Repository nicht gefunden wurden.
 *
 * @param sumsPositions Daten f√ºr die Rechnungsaufschl√ºsselungen.
 */
private void requestDataFromBackend(ReoSumsPosition sumsPositions) {
    // Starte neue Suche, wenn nicht mehr als drei Versuche bereits durchgef√ºhrt wurden.
    if (requestCount++ > 3) {
        hideProgressInHeader();
        return;
    }

    // Daten werden nun geladen (oder versucht).
    
    ReoDocumentType contractInvoice = sumsPositions.reoDocument;
    ReoDocListType documentList = contractInvoice.documentList;
    
    PostInvoiceItemsPositionsCommand cmd = new PostInvoiceItemsPositionsCommand(
    			contractInvoice, documentList.getBkto(), sumsPositions.keySumType,
                getArguments().getBoolean(ARG_IS_MOBILE),sumsPositions.repositoryId);
    cmd.schedule();
}

/**
 * Aktualisiert alle Listen beim Aufbau des Fragments.
 *
 * @param sumsPositions Daten f√ºr die Rechnungsaufschl√ºsselungen.
 */
private void updateList(ReoSumsPosition sumsPositions) {
    // Listen der Positionen und der Vertr√§ge einstellen.
    listAdapter.updateData(sumsPositions.positionGroupList);
    // The contract list comes from this sums entry's document, not from the contract ids in the
    // arguments.
    contractsListAdapter.updateData(sumsPositions.reoDocument.documentList.getContracts());
}

@Override
public MainActivityViewModel.TabbarState getRelatedTab() 
{
	return MainActivityViewModel.TabbarState.BILL;
}

/**
 * Erfragt das Repository.
 *
 * @return Ausgelagerte Daten.
 */
private Repository getRepository() {
    // Besorge das Repository.
    return App.getModule().getRepository();
}

@Override
protected String getTrackingViewId() {
    // This is also the prefix of the back-press tracking event.
    return "kundencenter-app.rechnungsdetails.teilsumme";
}

@Override
public boolean isSubFragment() {
    return true;
}

}
