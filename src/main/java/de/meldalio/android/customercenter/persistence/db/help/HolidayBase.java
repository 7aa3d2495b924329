/*
 * Provides isToday for holiday entities, based on the date text a subclass returns.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class HolidayBase {

    public boolean isToday() {
        try {
            // Exact string match against today's date in dd.MM.yyyy format using the default time
            // zone; a null date string throws, which gives false.
            return getDateString().equals(
                    new SimpleDateFormat("dd.MM.yyyy")
                            .format(new Date()));
        } catch (Exception e) {
            return false;
        }

    }

    public abstract String getDateString();
}
