/*
 * Event carrying the bank data info and contract ids to open, plus whether the flow began in the
 * more menu. Only that flag can change after construction.
 */
package de.meldalio.android.customercenter.bankdata.event;

public class  BankDataContractOpenExistingBankDataSelectionEvent {
    public final long bankDataInfoId;
    public final long bankDataContractId;
    public boolean openedFromMoreMenu;

    public BankDataContractOpenExistingBankDataSelectionEvent(long dataInfoId, long contractId, boolean fromMoreMenu){
        this.bankDataInfoId = dataInfoId;
        this.bankDataContractId = contractId;
        this.openedFromMoreMenu = fromMoreMenu;
    }
}
