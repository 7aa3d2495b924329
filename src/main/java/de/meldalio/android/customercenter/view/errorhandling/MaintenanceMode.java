/*
 * Maps maintenance ids, as carried by MaintenanceType entries, to the error response code for that
 * maintenance area. findIn tells whether this mode's id appears in a list, and
 * valueForMaintenanceType finds the mode for one entry. Both compare ids exactly and
 * case-sensitively, so there is no prefix or partial matching.
 */
package de.meldalio.android.customercenter.view.errorhandling;

import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;

import java.util.List;

public enum MaintenanceMode
{
    /**
     * Shares its default code with BANKDATA_GENERAL.
     */
    GENERAL("kcapp", ErrorResponseCode.MAINTENANCE_BANKDATA_GENERAL),
    VOUCHER_RECHARGE("voucher_recharge", ErrorResponseCode.MAINTENANCE_VOUCHER_RECHARGE),
    BANKDATA_GENERAL("kcapp_bankdaten", ErrorResponseCode.MAINTENANCE_BANKDATA_GENERAL),
    BANKDATA_MOBILE("kcapp_bankdaten_mobile", ErrorResponseCode.MAINTENANCE_BANKDATA_MOBILE),
    BANKDATA_FIXEDLINE("kcapp_bankdaten_fixedline", ErrorResponseCode.MAINTENANCE_BANKDATA_FIXED),
    ORDERS_GENERAL("orders", ErrorResponseCode.MAINTENANCE_ORDERS_GENERAL),
    ORDERS_MOBILE("orders_mobile", ErrorResponseCode.MAINTENANCE_ORDERS_MOBILE),
    ORDERS_FIXEDLINE("orders_fixedline", ErrorResponseCode.MAINTENANCE_ORDERS_FIXED),
    INVOICES_GENERAL("reo", ErrorResponseCode.MAINTENANCE_INVOICES_GENERAL),
    INVOICES_MOBILE("reo_mobile", ErrorResponseCode.MAINTENANCE_INVOICES_MOBILE),
    INVOICES_FIXEDLINE("reo_fixedline", ErrorResponseCode.MAINTENANCE_INVOICES_FIXED),
    CALLFORWARDING("callforwarding", ErrorResponseCode.MAINTENANCE_CALLFORWARDING),
    VIDEOIDENT( "videoident", ErrorResponseCode.MAINTENANCE_VIDEOIDENT ),
    MOBILE("mobile", ErrorResponseCode.MAINTENANCE_MOBILE),
    FIXEDLINE("fixedline", ErrorResponseCode.MAINTENANCE_FIXEDLINE),
    CUSTOMERACCOUNTS("customeraccounts", ErrorResponseCode.MAINTENANCE_CUSTOMERACCOUNTS),
    LOGIN("login", ErrorResponseCode.MAINTENANCE_LOGIN),
    KEKSTATUS( "kekstatus", ErrorResponseCode.MAINTENANCE_KEKSTATUS),

    ;

    /**
     * Compared with MaintenanceType.id; all ids here are distinct.
     */
    public String id;
    public ErrorResponseCode defaultResponseErrorCode;

    MaintenanceMode( String id, ErrorResponseCode defaultResponseErrorCode)
    {
        this.id = id;
        this.defaultResponseErrorCode = defaultResponseErrorCode;
    }

    /**
     * A null list counts as no match. Since equals is called on this constant's id, an entry whose
     * id is null simply does not match. For example, a list holding an entry with id orders_mobile
     * makes ORDERS_MOBILE.findIn true and ORDERS_GENERAL.findIn false.
     */
    public boolean findIn( List<MaintenanceType> maintenanceTypeList )
    {
        if ( maintenanceTypeList != null )
        {
            for (MaintenanceType currentMaintenanceType : maintenanceTypeList)
            {
                if (id.equals( currentMaintenanceType.id ))
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the constant whose id equals the entry's id, or null if none does; the argument
     * itself must not be null. Because the ids are distinct, at most one constant can match.
     */
    public static MaintenanceMode valueForMaintenanceType( MaintenanceType maintenanceType )
    {
        for (MaintenanceMode elem : MaintenanceMode.values())
        {
            if ( elem.id.equals( maintenanceType.id ) )
            {
                return elem;
            }
        }

        return null;
    }
}
