/*
 * Holds public string fields for tenant and group hashes, button colors and a logo URL.
 */
package de.eltavan.empathy.sdk;

public class EmpathyGlassServiceResult
{
    public String TenantHash;
    public String GroupHash;
    public String ButtonActiveColor;
    public String ButtonInactiveColor;
    public String CompanyLogoUrl;
}
