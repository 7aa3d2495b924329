/*
 * Entity for one set of weekly opening hours together with its holidays. Each weekday is a text
 * column expected in "HH:mm-HH:mm" form; the holidays are queried lazily through a DaoSession that
 * __setDaoSession must supply before the list is first needed. getOpenPeriodForNow combines both:
 * a holiday falling today wins outright, otherwise the current weekday's period is compared with
 * the current clock time.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import de.greenrobot.dao.DaoException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Entity of table "businesshour" of the help database.
 */
public class BusinessHour {

    private Long id;
    private String closedMessage;
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;
    private String sunday;

    /**
     * transient, so it is left out of Java serialization; a deserialized or hand-built instance
     * has no session until __setDaoSession is called.
     */
    private transient DaoSession daoSession;
    /**
     * Null means not yet loaded; once set it is cached and this class never refreshes it.
     */
    private List<Holiday> holidayList;

    public BusinessHour() {
    }

    public BusinessHour(Long id) {
        this.id = id;
    }

    /**
     * Parameter order is the column order, starting with the id and closed message, then Monday
     * through Sunday.
     */
    public BusinessHour(Long id, String closedMessage, String monday, String tuesday, String wednesday, String thursday, String friday, String saturday, String sunday) {
        this.id = id;
        this.closedMessage = closedMessage;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClosedMessage() {
        return closedMessage;
    }

    public void setClosedMessage(String closedMessage) {
        this.closedMessage = closedMessage;
    }

    public String getMonday() {
        return monday;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public String getTuesday() {
        return tuesday;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public String getThursday() {
        return thursday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public String getFriday() {
        return friday;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public String getSaturday() {
        return saturday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public String getSunday() {
        return sunday;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    /** Holidays of these business hours, read on first use. */
    public List<Holiday> getHolidayList() {
        // After the first successful load later calls return the cached list without touching the
        // session.
        if (holidayList == null) {
            if (daoSession == null) {
                // Thrown only while the list still has to be loaded; an already loaded list is
                // returned even without a session.
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock, so two threads may both query; only the first
            // result is stored and returned to both.
            List<Holiday> holidayListNew = daoSession.getHolidayDao()._queryBusinessHour_HolidayList(id);
            synchronized (this) {
                if (holidayList == null) {
                    holidayList = holidayListNew;
                }
            }
        }
        return holidayList;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Today's opening period ("HH:mm-HH:mm", one column per weekday) if the current time lies in
     * it; null on a holiday, on a day without a period or outside it.
     */
    public String getOpenPeriodForNow() {
        // Holidays are checked first, so a holiday overrides any weekday period; this may load the
        // list and throws when the entity has no session.
        for (Holiday holiday : getHolidayList()) {
            if (holiday.isToday()) {
                return null;
            }
        }
        // Calendar.getInstance and the formatter below both use the device's default time zone.
        Calendar now = Calendar.getInstance();
        // Ordered from Sunday because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for
        // Saturday: Wednesday is 4, giving index 3, the wednesday column.
        String[] week = {sunday, monday, tuesday, wednesday, thursday, friday, saturday};
        String period = week[now.get(Calendar.DAY_OF_WEEK) - 1];
        // Needs exactly two digits for each hour and minute; "9:00-17:00", an empty string or null
        // counts as closed.
        if (period == null || !period.matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d")) {
            return null;
        }
        // Zero-padded 24-hour text compares correctly as a string, so "08:30" sorts before
        // "09:00".
        String time = new SimpleDateFormat("HH:mm", Locale.GERMANY).format(now.getTime());
        // Start is inclusive and end exclusive: with "09:00-17:00" the time 09:00 returns the
        // period and 17:00 returns null; a period whose end lies before its start, such as
        // "22:00-02:00", matches no time.
        return time.compareTo(period.substring(0, 5)) >= 0 && time.compareTo(period.substring(6)) < 0 ? period : null;
    }
}
