/*
 * Contract entry of an invoice document list with a contract id, display number and tariff name.
 * It also has a public mainNumber flag and a repositoryId, which this class never assigns itself.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class ReoDocContractType {

    private String contractId;

    private String displayPhoneNumber;

    private String tariffName;

    public boolean mainNumber;

    public String getContractId() {
        return contractId;
    }

    public String getDisplayPhoneNumber() {
        return displayPhoneNumber;
    }

    public String getTariffName() {
        return tariffName;
    }

    public long repositoryId;
}
