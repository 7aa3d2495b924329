/*
 * Prepares one bookable pass for display, turning the pass data into name, volume, styled validity
 * and price texts, a footnote and a sort value. It also keeps the contract the pass belongs to. A
 * tap tracks the pass code when there is one and posts an event to open the pass detail for that
 * contract and code.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.text.Html;
import android.view.View;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.event.LaunchPassDetailEvent;
import de.meldalio.android.customercenter.persistence.types.Currency;
import de.meldalio.android.customercenter.persistence.types.account.Pass;
import de.meldalio.android.customercenter.util.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PassListItemViewModel extends AbstractItemViewModel {
    public String passName;
    public String volume;
    public ContractType contract;
    public String passCode;
    public CharSequence durationInfoText;
    public CharSequence priceInfoText;
    public String footnoteInfoText;
    public int sortValue;

    public PassListItemViewModel(ContractType contract, Pass pass) {
        super();
        fillPassDataFields(pass);
        this.contract = contract;
    }

    private void fillPassDataFields(Pass pass) {
        this.passName = pass.getName();

        this.volume = pass.getVolume();

        if (pass.getRemainingTime() != null) {
            // Built only when a remaining time exists: the value is wrapped in a coloured font tag
            // and parsed into styled text. Without a remaining time, durationInfoText stays null.
            this.durationInfoText = Html.fromHtml("Gültigkeit  <font color=\"#00A1DE\">" +  pass.getRemainingTime() + "</font> nach Buchung");
        }

        this.passCode = pass.getPassCode();

        if (pass.getPriceCurrency() != null) {
            // Built only when a currency id is present. The amount gets two decimals with German
            // separators, so 4.5 becomes "4,50", followed by the currency string looked up from
            // the id.
            NumberFormat nf = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.GERMAN));
            this.priceInfoText = Html.fromHtml("Einmalig <font color=\"#00A1DE\">" + nf.format(pass.getPriceAmount()) + " " + Currency.getById(pass.getPriceCurrency()).getCurrencyString() + "</font>");
        }

        // An empty or missing footnote leaves footnoteInfoText null.
        if (!StringUtils.isEmpty(pass.getOverviewPageFootnote())) {
            this.footnoteInfoText = pass.getOverviewPageFootnote();
        }

        this.sortValue = pass.getSortValue();
    }

    public void onItemClick(View view) {
        if (passCode != null) {
            Map<String, String> attributes = new HashMap<>();
            // Spaces become "_", "&" becomes "und" and double quotes are dropped, e.g. "Day &
            // Night" gives "Day_und_Night".
            attributes.put("passCode", passCode.replace(" ", "_").replace("&", "und").replace("\"", ""));
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.speedon_volumen_buchen.jetztbuchen", attributes);
        }
        // Posted even when passCode is null, in which case no tracking is sent.
        EventBus.getDefault().post(new LaunchPassDetailEvent(contract, passCode));
    }
}
