/*
 * Immutable event holding the ids plus the new IBAN, account holder, target change date and bank
 * name, all assigned once by the constructor.
 */
package de.meldalio.android.customercenter.bankdata.event;

/**
 * Event when new bank info summary was received and app should switch to confirmation screen
 */

public class BankDataNewBankInfoSummaryEvent {
    public final long bankDataInfoId;
    public final long bankDataContractId;
    public final String newIban;
    public final String newAccountHolder;
    public final String targetChangeDate;
    public final String bankName;

    /**
     * Arguments map by position, so paramDate becomes targetChangeDate. The date stays a plain
     * string and is not parsed or checked here.
     */
    public BankDataNewBankInfoSummaryEvent(long dataInfoId,  long bankDataContractId, String paramIban, String paramAccountHolder, String paramDate, String paramBankName) {
        this.bankDataInfoId = dataInfoId;
        this.bankDataContractId = bankDataContractId;
        this.newIban = paramIban;
        this.newAccountHolder = paramAccountHolder;
        this.targetChangeDate = paramDate;
        this.bankName = paramBankName;
    }
}
