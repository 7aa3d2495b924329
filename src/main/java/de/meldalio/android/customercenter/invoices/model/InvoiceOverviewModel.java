/*
 * Static facade over one InvoiceOverviewDataHandler for the invoice overview, plus static helpers
 * that turn backend values into display text. Update, reload, answer and error calls go to the
 * handler, whose hooks schedule the overview request and wrap the repository's document lists in
 * an event; getLatestData asks the handler for its most recent event. Non-blocking errors skip the
 * handler and go straight to the default EventBus. markViewedInvoices merges document hashes into
 * a stored preference map, while the date and amount helpers format in the German locale and fall
 * back to the input or an empty string instead of throwing on bad dates.
 */
package de.meldalio.android.customercenter.invoices.model;

import com.meldalio.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.backend.dds.commands.PostInvoiceOverviewCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.invoices.event.UpdateInvoiceOverviewEvent;
import de.meldalio.android.customercenter.invoices.util.InvoicesUtil;
import de.meldalio.android.customercenter.model.DdsModelDataHandler;

/**
 * The invoice overview: loads the invoice document lists (reo/invoiceOverview) into the repository
 * and posts them as {@link UpdateInvoiceOverviewEvent}; formats invoice dates and amounts.
 */
public class InvoiceOverviewModel {

    /**
     * Swapped out by reset; each forwarding method reads this field at call time, so callers never
     * need to refresh a reference.
     */
    private static InvoiceOverviewDataHandler invoiceOverviewDataHandler = new InvoiceOverviewDataHandler();

    public static synchronized void startUpdateViewModels() {
        invoiceOverviewDataHandler.startUpdateViewModels();
    }

    public static void reset() {
        invoiceOverviewDataHandler = new InvoiceOverviewDataHandler();
    }

    public static void reload() {
        invoiceOverviewDataHandler.reload();
    }

    public static void onDDSAnswerReceived() {
        invoiceOverviewDataHandler.onServerAnswerReceived();
    }

    public static void setErrorMessage(BackendCommandErrorEvent errorEvent) {
        invoiceOverviewDataHandler.onServerError(errorEvent);
    }

    /** Shows the error, but the documents that did arrive stay usable. */
    public static void setNonBlockingErrorMessage(BackendCommandErrorEvent errorEvent) {
        // Posted as-is without passing through the handler, so onServerError is not called for
        // this error.
        EventBus.getDefault().post(errorEvent);
    }

    public static UpdateEvent getLatestData() {
        return invoiceOverviewDataHandler.getLatestDataAsUpdateEvent();
    }

    /** Remembers the shown invoices (with the time they were first seen). */
    public static synchronized void markViewedInvoices(List<ReoDocListType> reoDocumentLists) {
        // Read, modify and write back of the stored map; the class-level synchronization keeps two
        // calls of this method from interleaving and losing entries.
        Map<Integer, Long> viewed = ApplicationPreferencesManager.getInstance().getPrefViewedInvoices();
        for (Integer hash : InvoicesUtil.getNotificationHashes(reoDocumentLists)) {
            // Existing entries keep their first timestamp: a hash stored at 1000 stays 1000 when
            // the same invoice is seen again later.
            if (!viewed.containsKey(hash)) {
                viewed.put(hash, System.currentTimeMillis());
            }
        }
        // Written back on every call, even when no hash was new.
        ApplicationPreferencesManager.getInstance().setPrefViewedInvoices(viewed);
    }

    /** "2021-03-15" as "15.03.2021"; other text stays as it is. */
    public static String changeDateFormat(String date) {
        try {
            // DateFormat.parse only needs a matching prefix and SimpleDateFormat is lenient by
            // default, so "2021-03-15T10:00" also gives "15.03.2021" and "2021-13-01" rolls over
            // to "01.01.2022".
            return new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY).parse(date));
        } catch (ParseException | NullPointerException e) {
            // Unparseable text comes back unchanged; a null date throws NullPointerException
            // inside parse and so returns null.
            return date;
        }
    }

    /** The document's amount, e.g. "39,95 €". */
    public static String getDefaultAmount(ReoDocumentType reoDocument) {
        // Locale.GERMANY gives a comma as decimal separator and no grouping, rounding to two
        // places: 1234.5 becomes "1234,50 €".
        return String.format(Locale.GERMANY, "%.2f €", InvoicesUtil.getTotalAmount(reoDocument));
    }

    /** The month of the invoice date, e.g. "März 2021". */
    public static String getMonth(ReoDocumentType reoDocument) {
        try {
            // Only the leading "yyyy-MM" part has to parse, so a month-year value like "2021-03"
            // and a longer date text starting with it both render as the full German month name
            // and year.
            return new SimpleDateFormat("MMMM yyyy", Locale.GERMANY)
                    .format(new SimpleDateFormat("yyyy-MM", Locale.GERMANY).parse(InvoicesUtil.getInvoiceMonthYear(reoDocument)));
        } catch (ParseException | RuntimeException e) {
            // RuntimeException also covers a failing lookup in InvoicesUtil and a null value
            // passed to parse; every such case yields an empty label.
            return "";
        }
    }

    private static class InvoiceOverviewDataHandler extends DdsModelDataHandler {

        @Override
        protected UpdateEvent getUpdateEvent() {
            // Starting from an empty list means a repository failure still produces an event with
            // no documents instead of propagating.
            List<ReoDocListType> reoDocLists = new ArrayList<>();
            try {
                reoDocLists = App.getModule().getRepository().getReoDocLists();
            } catch (Throwable t) {
                // Any Throwable, Errors included, is only logged; the empty list from above is
                // then used.
                LogUtils.logError(t);
            }
            return new UpdateInvoiceOverviewEvent(reoDocLists);
        }

        @Override
        protected void sendRequest() {
            // Only schedules the overview command and returns; nothing here waits for the answer.
            new PostInvoiceOverviewCommand().schedule();
        }
    }
}
