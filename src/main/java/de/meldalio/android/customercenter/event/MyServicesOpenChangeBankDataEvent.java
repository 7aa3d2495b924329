/*
 * Carries two boxed ids, which may be null, for changing bank data.
 */
package de.meldalio.android.customercenter.event;

public class MyServicesOpenChangeBankDataEvent {

    public final Long bankDataContractId;
    public final Long bankDataInfoId;

    /**
     * Takes the info id first and the contract id second, the reverse of the field order.
     */
    public MyServicesOpenChangeBankDataEvent(Long bankDataInfoId, Long bankDataContractId) {
        this.bankDataInfoId = bankDataInfoId;
        this.bankDataContractId = bankDataContractId;
    }
}
