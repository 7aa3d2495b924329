/*
 * Data holder for a hero entry; isValid checks its validTo timestamp against a shared session
 * date.
 */
package de.meldalio.android.customercenter.persistence.db.help.shop;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.util.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Hero {

    /**
     * Shared by every Hero and must be set before isValid parses a validTo; a null date makes
     * Date.after throw inside the try, so isValid returns false.
     */
    public static Date sessionDate;

    public int id;
    public int disturber;
    public String imagePhone;
    public String imageTablet;
    public int url;
    public String validTo;

    public boolean isValid() {
        if (StringUtils.isEmpty(validTo))
            return true;

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date d = df.parse(validTo);
            return d.after(sessionDate);
        } catch (Exception e) {
            LogUtils.logError(e);
            return false;
        }
    }
}
