/*
 * Builds the invoice and voucher list for one selected document list. Each document becomes a list
 * item with its type label, amount and date set here. Items are sorted newest first, and content
 * shows only the first five unless the view is extended. setupDocuments is the entry point and
 * must run again whenever the selection or the extended flag changes, which toggleExtended does
 * with the stored list. contentAll collects every item built during one setup so that bills
 * sharing a month can number each other; it is cleared at the start of each setup, and clicks are
 * forwarded as events over EventBus.
 */
package de.meldalio.android.customercenter.invoices.viewmodel

import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocListType
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType
import de.meldalio.android.customercenter.invoices.event.LaunchInvoiceDetailFragmentEvent
import de.meldalio.android.customercenter.invoices.model.InvoiceOverviewModel
import de.meldalio.android.customercenter.invoices.view.InvoiceOverviewListAdapterItem
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Locale

class InvoiceDocumentsViewModel(private val invoiceOverviewViewModel: InvoiceOverviewViewModel) {

    /**
     * Last selection passed to setupDocuments, kept so toggleExtended can rebuild the list without
     * the caller passing it again.
     */
    private var doclist: ReoDocListType? = null

    var extended = ObservableBoolean()
    /**
     * True only when the selection has more than five documents, so the show-more control is
     * offered.
     */
    var moreInvoiceVisible = ObservableBoolean()
    /**
     * Items shown by the bound list: all sorted items when extended, otherwise at most the first
     * five.
     */
    var content = ObservableArrayList<AbstractItemViewModel>()
    /**
     * Every item built since the last setup, in build order rather than sorted;
     * multipleBillsInMonth scans it for earlier bills of the same month.
     */
    private val contentAll = ArrayList<AbstractItemViewModel>()

    fun setupDocuments(selection: ReoDocListType?) {

        doclist = selection

        // Both lists are cleared before the maintenance check, so nothing is shown during
        // maintenance.
        content.clear()
        contentAll.clear()

        //Skip documents while maintenance is ongoing
        if (invoiceOverviewViewModel.checkIfMaintenance()) {
            return
        }

        if (selection != null) {
            //add and sort all ListAdapterItems
            val list = mutableListOf<AbstractItemViewModel>()
            // Building an item also appends it to contentAll and may renumber earlier bills of the
            // same month, so the labels depend on the document order in the selection.
            for (reoDoc in selection.reoDocumentList) {
                list.add(createListAdapterItem(reoDoc))
            }

            Collections.sort(list, byDate)

            // Add to content
            for (item in list) {
                content.add(item)
                // The limit is checked after adding, so the collapsed view stops at exactly five;
                // for example, seven documents give five shown items and moreInvoiceVisible set to
                // true.
                if (!extended.get() && content.size >= 5) {
                    break
                }
            }

            // Empty state
            if (content.size == 0) {
                // content is empty here only when the selection has no documents.
                invoiceOverviewViewModel.showBelowDropdownMessage(null,
                        getString(R.string.invoice_overview_no_reodocs_available), R.drawable.ic_icon_bill_circle)
            }
            if (list.size <= 5) {
                moreInvoiceVisible.set(false)
            } else {
                moreInvoiceVisible.set(true)
            }
        }
    }

    // Sorts items by date, newest first
    private val byDate = object : Comparator<AbstractItemViewModel> {
        var sdf: SimpleDateFormat= SimpleDateFormat("dd.MM.yyyy")
        // Newest first. Equal dates return 0, and unparsable strings return 1.
        override fun compare(vergleich1: AbstractItemViewModel, vergleich2: AbstractItemViewModel): Int {
            try {
                // Both items must be InvoiceOverviewListAdapterItem with a non-null datum; any
                // other item type throws ClassCastException.
                val date1 = sdf.parse((vergleich1 as InvoiceOverviewListAdapterItem).datum!!)
                val date2 = sdf.parse((vergleich2 as InvoiceOverviewListAdapterItem).datum!!)


                // Comparing date2 to date1 reverses the natural order, so the later date gives a
                // negative result and sorts first.
                return date2!!.getTime().compareTo(date1!!.getTime())
            } catch (e: ParseException) {
                Log.i("DateParseError", "Failed parsing String to date");
                return 1;
            }
        }

    }


    private fun createListAdapterItem(reoDoc: ReoDocumentType): InvoiceOverviewListAdapterItem {
        val listItem: InvoiceOverviewListAdapterItem
        listItem = InvoiceOverviewListAdapterItem(this, reoDoc)
        listItem.datum = InvoiceOverviewModel.changeDateFormat(reoDoc.invoiceDate)
        listItem.betrag = InvoiceOverviewModel.getDefaultAmount(reoDoc)
        // matches needs the whole string to equal B, so only that exact document type counts as a
        // voucher, and its amount gets a minus sign.
        if (reoDoc.documentType.matches("B".toRegex())) {
            listItem.typ = getString(R.string.invoice_overview_voucher)
            listItem.betrag = "-" + listItem.betrag
        } else {
            // The trailing space is part of the label that multipleBillsInMonth checks, so it must
            // be set before that call and before the month is appended.
            listItem.typ = getString(R.string.invoice_overview_bill) + " "
            val rechnungsmonat= InvoiceOverviewModel.getMonth(reoDoc)
            // Runs before this item is added to contentAll, so it compares only against items
            // built earlier, and it may set unterMonat on both this item and those items.
            multipleBillsInMonth(listItem)
            listItem.typ += rechnungsmonat
            // unterMonat stays -1 when no other bill shares the month; otherwise the number in
            // brackets tells same-month bills apart.
            if(listItem.unterMonat!==-1)
                listItem.typ += "(" + listItem.unterMonat + ")"

        }
        contentAll.add(listItem)
        return listItem
    }

    /**
     * Clicks are ignored while the overview reloads; otherwise the click is tracked and the detail
     * screen is requested by posting an event.
     */
    fun onInvoiceClick(reoDocumentType: ReoDocumentType) {
        if (invoiceOverviewViewModel.isReloading.get()) {
            return
        }
        App.getModule().trackingManager.trackEvent("kundencenter-app.rechnung.rechnungsdetails")
        EventBus.getDefault().post(LaunchInvoiceDetailFragmentEvent(reoDocumentType))
    }

    fun toggleExtended() {
        // Only expanding is tracked, collapsing is not.
        if (!extended.get()) {
            App.getModule().trackingManager.trackEvent("kundencenter-app.rechnung.mehr_anzeigen ")
        }
        extended.set(!extended.get())
        // Rebuilding from the stored selection applies the new limit to content.
        setupDocuments(doclist)
    }

    private fun getString(resourceId: Int): String {
        return App.getInstance().getString(resourceId)
    }

    /**
     * Numbers bills in the same month and year so their labels differ, with the earlier date
     * getting the lower number. Example: an unnumbered existing bill on the 20th and a new one on
     * the 3rd of that month; the new date is not after it, so the existing bill becomes (1) and
     * the new one gets 0.
     */
    private fun multipleBillsInMonth(listItem: InvoiceOverviewListAdapterItem){
        // Entered only when the label is exactly the bill prefix plus one space, that is, before
        // the month is appended.
        if (listItem.typ!!.matches("Rechnung ".toRegex())) {
            val sdf : SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy")
            val sdfMonth : SimpleDateFormat = SimpleDateFormat("MM")
            val sdfYear: SimpleDateFormat = SimpleDateFormat("yyyy")
            val date2 : Calendar = Calendar.getInstance(Locale.GERMAN)

            // If parsing fails, date2 keeps the current time, so the item is compared as if dated
            // now.
            try {
                val date = sdf.parse(listItem.datum!!)
                date2.setTime(date!!)
            } catch (e: ParseException) {
                Log.i("DateParseError", "Failed parsing String to date");
            }

            // Every earlier bill is checked; when several match, this item's number is whatever
            // the last matching one sets.
            for (item in contentAll) {
                if ((item as InvoiceOverviewListAdapterItem).typ!!.startsWith("Rechnung"))
                {
                    val date1containerCalendar : Calendar= Calendar.getInstance(Locale.GERMAN);
                    try {
                        val date1 = sdf.parse(item.datum!!)
                        date1containerCalendar.setTime(date1!!)

                    } catch (e: ParseException) {
                        Log.i("DateParseError", "Failed parsing String to date");
                    }

                    val monthString2: String= sdfMonth.format(date2.getTime())
                    val yearString2: String = sdfYear.format(date2.getTime())
                    val monthString1: String = sdfMonth.format(date1containerCalendar.getTime())
                    val yearString1: String = sdfYear.format(date1containerCalendar.getTime())

                    // Month and year strings are digits only, so matching them as patterns
                    // compares them for equality.
                    if(monthString2.matches(monthString1.toRegex()) && yearString2.matches(yearString1.toRegex()))
                    {
                        // The first match in a month numbers both bills, and the existing item's
                        // label gets its suffix here because it was built with no same-month
                        // partner.
                        if(item.unterMonat===-1)
                        {
                            if(date2.getTime().after(date1containerCalendar.getTime()))
                            {
                                item.unterMonat=0
                                item.typ+="(" + item.unterMonat + ")"
                                listItem.unterMonat=1
                            }
                            else{
                                item.unterMonat=1
                                item.typ+="(" + item.unterMonat + ")"
                                listItem.unterMonat=0
                            }
                        }
                        else
                        {
                            if(date2.getTime().after(date1containerCalendar.getTime()))
                            {
                                listItem.unterMonat=item.unterMonat+1
                            }
                            else{
                                // A new bill that is not later takes the existing number and moves
                                // the existing one up by one, rewriting its label by replacing the
                                // last three characters, the old (n) suffix.
                                listItem.unterMonat=item.unterMonat
                                item.unterMonat+=1
                                item.typ=item.typ!!.substring(0,item.typ!!.length-3) + "(" + item.unterMonat + ")"
                            }
                        }
                    }
                }
            }
        }
    }
}
