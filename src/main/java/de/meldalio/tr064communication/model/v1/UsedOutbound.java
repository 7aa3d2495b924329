/*
 * Holds, for one phone jack, a preferred number and two alternatives, each wrapped as a
 * TOnlineOutboundVOIPNumber. Every number built from a string gets the country code from the
 * COUNTRYCODE_GERMANY string resource, read through ApplicationContext's application context, so
 * that context must be available whenever a constructor or a String setter runs. The setters that
 * take a TOnlineOutboundVOIPNumber store the given object itself, while the String setters create
 * a new one.
 */
package de.meldalio.tr064communication.model.v1;

import de.meldalio.tr064communication.R;
import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.domain.TOnlineOutboundVOIPNumber;

public class UsedOutbound {

    private String phoneJackNr;
    private TOnlineOutboundVOIPNumber prioNumberValue;
    private TOnlineOutboundVOIPNumber alternativeOneNumberValue;
    private TOnlineOutboundVOIPNumber alternativeTwoNumberValue;

    /**
     * Copies the jack number and rebuilds all three numbers from the source's raw values, so the
     * copy holds its own number objects. Each of the source's three numbers must be non-null,
     * because its tr064Raw is read.
     */
    public UsedOutbound(UsedOutbound outbound) {
        this.phoneJackNr = outbound.phoneJackNr;
        this.prioNumberValue = new TOnlineOutboundVOIPNumber(
                outbound.prioNumberValue.tr064Raw, ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.COUNTRYCODE_GERMANY));
        this.alternativeOneNumberValue = new TOnlineOutboundVOIPNumber(
                outbound.alternativeOneNumberValue.tr064Raw, ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.COUNTRYCODE_GERMANY));
        this.alternativeTwoNumberValue = new TOnlineOutboundVOIPNumber(
                outbound.alternativeTwoNumberValue.tr064Raw, ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.COUNTRYCODE_GERMANY));
    }

    /**
     * Builds all three numbers from raw strings with the same country code. The strings are passed
     * on unchanged, so what a null or empty value yields depends on TOnlineOutboundVOIPNumber.
     */
    public UsedOutbound(String phoneJackNr, String prioNumber, String alternativeOneNumberValue, String alternativeTwoNumberValue) {
        this.phoneJackNr = phoneJackNr;
        this.prioNumberValue = new TOnlineOutboundVOIPNumber(
                prioNumber, ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.COUNTRYCODE_GERMANY));
        this.alternativeOneNumberValue = new TOnlineOutboundVOIPNumber(
                alternativeOneNumberValue, ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.COUNTRYCODE_GERMANY));
        this.alternativeTwoNumberValue = new TOnlineOutboundVOIPNumber(
                alternativeTwoNumberValue, ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.COUNTRYCODE_GERMANY));
    }

    public String getPhoneJackNr() {
        return phoneJackNr;
    }

    public void setPhoneJackNr(String phoneJackNr) {
        this.phoneJackNr = phoneJackNr;
    }

    public TOnlineOutboundVOIPNumber getPrioNumber() {
        return prioNumberValue;
    }

    /**
     * Replaces the preferred number with a new object built from the raw string. The overload
     * below stores the caller's object as it is, so later changes to that object show here too.
     */
    public void setPrioNumber(String prioNumber) {
        this.prioNumberValue = new TOnlineOutboundVOIPNumber(
                prioNumber, ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.COUNTRYCODE_GERMANY));
    }

    public void setPrioNumber(TOnlineOutboundVOIPNumber prioNumber) {
        this.prioNumberValue = prioNumber;
    }

    public TOnlineOutboundVOIPNumber getAlternativeOneNumberValue() {
        return alternativeOneNumberValue;
    }

    /**
     * Follows the same pattern as setPrioNumber: the String form builds a new number with the
     * country code resource, and the object form keeps the reference it is given.
     */
    public void setAlternativeOneNumber(String alternativeOneNumber) {
        this.alternativeOneNumberValue = new TOnlineOutboundVOIPNumber(
                alternativeOneNumber, ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.COUNTRYCODE_GERMANY));
    }

    public void setAlternativeOneNumber(TOnlineOutboundVOIPNumber alternativeOneNumberValue) {
        this.alternativeOneNumberValue = alternativeOneNumberValue;
    }

    public TOnlineOutboundVOIPNumber getAlternativeTwoNumberValue() {
        return alternativeTwoNumberValue;
    }

    public void setAlternativeTwoNumberValue(String alternativeTwoNumberValue) {
        this.alternativeTwoNumberValue = new TOnlineOutboundVOIPNumber(
                alternativeTwoNumberValue, ApplicationContext.getInstance().getContext().getApplicationContext().getString(R.string.COUNTRYCODE_GERMANY));
    }

    public void setAlternativeTwoNumberValue(TOnlineOutboundVOIPNumber alternativeTwoNumberValue) {
        this.alternativeTwoNumberValue = alternativeTwoNumberValue;
    }
}
