/*
 * Maps each help screen to a title string resource, an optional tracking ID and a tag, plus a
 * mutable parameter map. The constructor takes the tracking ID second and the tag third, so in
 * each constant the last literal is the tag. Several constants share a title and a tag and differ
 * only by tracking ID, so neither title nor tag alone picks out one constant.
 */
package de.meldalio.android.customercenter.persistence.data;

import de.meldalio.android.customercenter.R;

import java.util.Map;

public enum HelpContext {
	/**
	 * NONE carries no tracking ID and an empty tag.
	 */
	NONE(R.string.help_context_title_none, null, ""), 
	LOGIN(R.string.help_context_title_login, "kundencenter-app.login.hilfe", "meinetelekom.login"),
	CONSUMPTION(R.string.help_context_title_consumption, "kundencenter-app.verbrauch_und_kosten.hilfe", "meinetelekom.dashboard_eingeloggt"),
	/**
	 * These four consumption variants reuse the title and tag of CONSUMPTION; only the tracking ID
	 * tells them apart.
	 */
	CONSUMPTION_SIM(R.string.help_context_title_consumption, "kundencenter-app.verbrauch_und_kosten.nicht_eingeloggt.hilfe", "meinetelekom.dashboard_eingeloggt"),
	CONSUMPTION_SIM_NO_SIM(R.string.help_context_title_consumption, "kundencenter-app.verbrauch_und_kosten.nicht_eingeloggt.keine_sim_karte.hilfe", "meinetelekom.dashboard_eingeloggt"),
	CONSUMPTION_SIM_WIFI(R.string.help_context_title_consumption, "kundencenter-app.verbrauch_und_kosten.nicht_eingeloggt.wlan_aktiv.hilfe", "meinetelekom.dashboard_eingeloggt"),
	CONSUMPTION_SIM_NOT_AVAILABLE(R.string.help_context_title_consumption, "kundencenter-app.verbrauch_und_kosten.nicht_eingeloggt.verbrauchsdaten_nicht_verfuegbar.hilfe", "meinetelekom.dashboard_eingeloggt"),
	/**
	 * Pass booking and its confirmation have no tracking ID, only a tag.
	 */
	BOOK_PASS(R.string.help_context_title_book_pass, null, "kundencenter-app.speedon_buchen"),
	PASS_BOOKED(R.string.help_context_title_pass_booked, null, "kundencenter-app.speedon_buchen_bestaetigung"),
	CONTRACTS(R.string.help_context_title_contracts, "kundencenter-app.meine_vertraege.hilfe", "meinetelekom.meine_vertraege"),
	CONTRACT_DETAILS(R.string.help_context_title_contract_details, "kundencenter-app.meine_vertraege.detail.hilfe", "meinetelekom.meine_vertraege.detail"),
	CURRENT_COSTS(R.string.help_context_title_current_costs, "kundencenter-app.verbrauch_und_kosten.aktuelle_kosten.hilfe", "meinetelekom.verbrauch_und_kosten.aktuelle_kosten"),
	/**
	 * None of the invoice contexts has a tracking ID; the first three share one title and the last
	 * two another, while every tag differs.
	 */
	INVOICE_OVERVIEW_MAGENTA1(R.string.help_context_title_bills, null, "meinetelekom.rechnungen_magenta1"),
	INVOICE_OVERVIEW(R.string.help_context_title_bills, null, "meinetelekom.rechnungen"),
	INVOICE_MONTH_SELECTION(R.string.help_context_title_bills, null, "meinetelekom.rechnungen.monatsauswahl"),
	INVOICE_DETAILS(R.string.help_context_title_bill_details, null, "meinetelekom.rechnungen.summenpositionen"),
	INVOICE_SUM_POSITIONS(R.string.help_context_title_bill_details, null, "meinetelekom.rechnungen.rechnungspositionen"),
	CALL_FORWARDING(R.string.help_context_title_call_forwarding, "kundencenter-app.anrufweiterleitung.vertraege.hilfe", "meinetelekom.anrufweiterleitungen"),
	CALL_FORWARDING_CHOOSE_NUMBER(R.string.help_context_title_call_forwarding_choose_number, "kundencenter-app.anrufweiterleitung.uebersicht.hilfe", "meinetelekom.anrufweiterleitungen.rufnummernuebersicht"),
	CALL_FORWARDING_SETUP(R.string.help_context_title_call_forwarding_setup, "kundencenter-app.anrufweiterleitung.detail.hilfe", "meinetelekom.anrufweiterleitungen.anrufweiterleitung"),
	/**
	 * All seven order-status constants from here on share one title and one tag, so the tracking
	 * ID alone distinguishes them.
	 */
	ORDER_STATUS_ONLY_FIXLINE(R.string.help_context_title_order_status, "kundencenter-app.auftragsstatus.fn.hilfe", "meinetelekom.auftragsstatus"),
	ORDER_STATUS_ONLY_MOBILE(R.string.help_context_title_order_status, "kundencenter-app.auftragsstatus.mf.hilfe", "meinetelekom.auftragsstatus"),
	ORDER_STATUS_KONVERGENT(R.string.help_context_title_order_status, "kundencenter-app.auftragsstatus.konvergent.hilfe", "meinetelekom.auftragsstatus"),
	ORDER_STATUS_FIXED_NOT_AVAILABLE(R.string.help_context_title_order_status, "kundencenter-app.auftragsstatus.fn.nicht_verfuegbar.hilfe", "meinetelekom.auftragsstatus"),
	ORDER_STATUS_NOT_AVAILABLE(R.string.help_context_title_order_status, "kundencenter-app.auftragsstatus.nicht_verfuegbar.hilfe", "meinetelekom.auftragsstatus"),
	ORDER_STATUS_MOBILE_NOT_AVAILABLE(R.string.help_context_title_order_status, "kundencenter-app.auftragsstatus.mf.nicht_verfuegbar.hilfe", "meinetelekom.auftragsstatus"),
	ORDER_STATUS_CONVERGENT_NOT_AVAILABLE(R.string.help_context_title_order_status, "kundencenter-app.auftragsstatus.konvergent.nicht_verfuegbar.hilfe", "meinetelekom.auftragsstatus"),
	/**
	 * The two order-status detail contexts likewise share both title and tag.
	 */
	ORDER_STATUS_DETAILS_MOBILE(R.string.help_context_title_order_status_details, "kundencenter-app.auftragsstatus.mf.details.hilfe", "meinetelekom.auftragsstatus.details"),
	ORDER_STATUS_DETAILS_FIXLINE(R.string.help_context_title_order_status_details, "kundencenter-app.auftragsstatus.fn.details.hilfe", "meinetelekom.auftragsstatus.details"),

	SETTINGS(R.string.help_context_title_settings, "kundencenter-app.einstellungen.hilfe", "meinetelekom.einstellungen"),
	/**
	 * MESSAGES, WELCOME and MY_SERVICES all use help_context_title_messages as title, each with
	 * its own tracking ID and tag.
	 */
	MESSAGES(R.string.help_context_title_messages, "kundencenter-app.meldungen", "meinetelekom.meldungen"),
	WELCOME(R.string.help_context_title_messages, "kundencenter-app.willkommen.hilfe", "meinetelekom.willkommen"),
	MY_SERVICES(R.string.help_context_title_messages, "kundencenter-app.meineservices.hilfe", "meinetelekom.meineservices"),


	/**
	 * The three MY_SERVICES_VIDEOIDENT steps share one title; the tracking ID and tag differ per
	 * step.
	 */
	MY_SERVICES_VIDEOIDENT_WELCOME(R.string.help_context_title_videoident, "kundencenter-app.videoident.willkommen.hilfe", "meinetelekom.meineservices.videoident.willkommen"),
	MY_SERVICES_VIDEOIDENT_TRANSACTION(R.string.help_context_title_videoident, "kundencenter-app.videoident.transaktionsnummer.hilfe", "meinetelekom.meineservices.videoident.transaktionsnummer"),
	MY_SERVICES_VIDEOIDENT_NAME(R.string.help_context_title_videoident, "kundencenter-app.videoident.namenseingabe.hilfe", "meinetelekom.meineservices.videoident.namenseingabe"),


	MY_SERVICES_PHOTOSHARE_WEBCODE(R.string.help_context_title_photoshare, "kundencenter-app.foto-hilfe.hilfe", "meinetelekom.meineservices.fotoshare.webcode"),

	/**
	 * The lone semicolon closes the constant list so that fields and methods can follow.
	 */
	;

	/**
	 * String resource ID for the screen title; getTitleRes hands it out unresolved.
	 */
	private final int titleRes;
	/**
	 * Third constructor argument; it is a literal in every constant shown, empty for NONE and
	 * repeated across several constants.
	 */
	private final String tag;
	// may be null for contexts without a tracking ID
	private final String trackingId;
	/**
	 * Not final and not set by the constructor, so it stays null until setParams runs; because
	 * each constant is a single shared instance, the map one caller stores is what every later
	 * getParams call on that constant returns.
	 */
	private Map<String, String> params;

	/**
	 * Argument order differs from the field order: trackingId comes before tag.
	 */
	HelpContext(int titleRes, String trackingId, String tag) { this.titleRes = titleRes; this.trackingId=trackingId; this.tag=tag;}

	public String getTag() {
		return tag;
	}

	public int getTitleRes() {
		return titleRes;
	}

	public String getTrackingId() {
		return trackingId;
	}

	/**
	 * Returns the last map stored through setParams for this constant, or null if none was ever
	 * set.
	 */
	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) { this.params = params; }
}
