package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;

import java.util.List;

/**
 * Returns a list of bank datas fetched from the backend.
 */
public class UpdateBankDataEvent extends UpdateEvent {

    /**
     * Stored by reference; the inherited UpdateEvent status fields are not set here.
     */
    public List<BankDataListType> bankDataList;

    public UpdateBankDataEvent(List<BankDataListType> bankDataList) {
        this.bankDataList = bankDataList;
    }
}
