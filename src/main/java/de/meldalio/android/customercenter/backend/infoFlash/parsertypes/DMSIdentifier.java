/*
 * Data holder for an identifier value and its type, exposed as public fields plus a getter for the
 * value.
 */
package de.meldalio.android.customercenter.backend.infoFlash.parsertypes;

public class DMSIdentifier {


    public String crmIdentifierValue;

    public String crmIdentifierType;

    public String getCrmIdentifierValue()
    {
        return crmIdentifierValue;
    }

}
