/*
 * Pass with a name, volume, price, footnotes, pass code and sort value.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class PassType {
    protected String remainingTime;
    protected String volume;
    protected String detailsPageFootnote;
    protected String overviewPageFootnote;
    protected String name;
    protected boolean domesticOnly;
    protected MoneyType price;
    protected int passType;
    protected int sortValue;
    protected String passCode;

    /**
     * True only for passType 101, 102 or 103. For example, 102 gives true and 104 gives false.
     */
    protected boolean isValid() {
        int validPassTypes[] = { 101, 102, 103 };
        for(int validPassType : validPassTypes) {
            if(validPassType == passType)
                return true;
        }

        return false;
    }
}
