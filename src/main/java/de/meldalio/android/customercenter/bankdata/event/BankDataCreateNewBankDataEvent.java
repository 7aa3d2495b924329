/*
 * Event carrying the info and contract ids for creating new bank data, and whether it began in the
 * more menu. All three fields are mutable.
 */
package de.meldalio.android.customercenter.bankdata.event;

public class BankDataCreateNewBankDataEvent {

    public long bankInfoId;
    public long bankInfoContractId;
    public boolean openedFromMoreMenu;

    public BankDataCreateNewBankDataEvent(long infoId, long infoContractId, boolean fromMoreMenu){
        this.bankInfoId = infoId;
        this.bankInfoContractId = infoContractId;
        this.openedFromMoreMenu = fromMoreMenu;
    }
}
