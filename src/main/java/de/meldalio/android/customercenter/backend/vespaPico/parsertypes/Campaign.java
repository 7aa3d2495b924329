/*
 * Holds one marketing campaign's id, date range, customer group, position, teaser URL and attached
 * Teaser. String getters return "" instead of null. The two time getters turn the date strings
 * into epoch milliseconds, read in the device's default time zone.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class Campaign {

    private String id;
    private String startDate;
    private String endDate;
    private String customerGroup;
    private String position;
    private String teaserURL;
    private Teaser teaser;

    /**
     * The strings are shared references. The teaser is a shared reference as well.
     */
    public Campaign(Campaign from) {
        this.id = from.id;
        this.startDate = from.startDate;
        this.endDate = from.endDate;
        this.customerGroup = from.customerGroup;
        this.position = from.position;
        this.teaserURL = from.teaserURL;
        this.teaser = from.teaser;
    }

    public String getId() {
        return id != null ? id : "";
    }

    public String getStartDate() {
        return startDate != null ? startDate : "";
    }

    /**
     * Throws ParseException when the start date does not begin with the yyyy-MM-dd'T'HH:mm:ss
     * pattern.
     */
    public long getStartTimeInMilliseconds() throws ParseException {
        return getParsedTime(startDate);
    }

    public String getEndDate() {
        return endDate != null ? endDate : "";
    }

    /**
     * The pattern carries no zone, so the same string maps to different milliseconds on devices in
     * different time zones. parse(String) stops after the seconds field, so trailing text such as
     * fractions or an offset is ignored. A fresh SimpleDateFormat is built on each call, so no
     * formatter is shared across threads.
     */
    private long getParsedTime(String timeString) throws ParseException {
        TimeZone tz = TimeZone.getDefault();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        dateFormat.setTimeZone(tz);
        return dateFormat.parse(timeString).getTime();
    }

    public long getEndTimeInMilliseconds() throws ParseException {
        return getParsedTime(endDate);
    }

    public String getCustomerGroup() {
        return customerGroup != null ? customerGroup : "";
    }

    public String getPosition() {
        return position != null ? position : "";
    }

    public String getTeaserUrl() {
        return teaserURL != null ? teaserURL : "";
    }

    /**
     * Unlike the string getters, this returns null when no teaser is set.
     */
    public Teaser getTeaser() {
        return teaser;
    }

    public void setTeaser(Teaser teaser) {
        this.teaser = teaser;
    }


}
