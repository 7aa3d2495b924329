package de.meldalio.android.customercenter.persistence.db.help;

/**
 * Gson target for one business-hours entry of the content file, with its holidayList.
 */
public class BusinessHourType extends BusinessHour {

    /** Stores the holidays read with this entry under its id, before the entry itself is inserted. */
    public void connectModel(HelpContentDatabase helper) {
        __setDaoSession(helper.getDaoSession());
        for (Holiday holiday : getHolidayList()) {
            holiday.setBusinessHour_id(getId());
            helper.getDaoSession().getHolidayDao().insert(holiday);
        }
    }
}
