/*
 * Represents one selectable number in the recharge list and turns its RechargeItemState into two
 * observable flags for data binding to watch.
 */
package de.meldalio.android.customercenter.voucherrecharge.model

import androidx.databinding.ObservableBoolean

import de.meldalio.android.customercenter.util.StringUtils
import de.meldalio.android.customercenter.voucherrecharge.viewmodel.VoucherRechargeNumberSelectionViewModel

class VoucherRechargeNumberItemModel
/**
 * Constructor for a recharge number or contract.
 */
(var number: String, var name: String = "", var itemState: VoucherRechargeNumberSelectionViewModel.RechargeItemState) {

    val otherNumber = ObservableBoolean(false)

    val isDeletable = ObservableBoolean(false)

    /**
     * filter for identifier string
     *
     * @return number stripped of everything except digits and dots.
     */
    fun getIdentifier(): String {
        val result = StringBuilder()
        if (!StringUtils.isNullOrEmpty(number)) {
            // Keeps only digits and dots, so "0171 / 234-56" becomes "017123456".
            result.append(number.replace("[^\\d.]".toRegex(), ""))
        }
        return result.toString()
    }

    init {
        // A HISTORY item becomes deletable and an OTHER item sets otherNumber, while a CONTRACT
        // item leaves both flags false.
        if (itemState == VoucherRechargeNumberSelectionViewModel.RechargeItemState.HISTORY) {
            isDeletable.set(true)
        } else if (itemState == VoucherRechargeNumberSelectionViewModel.RechargeItemState.OTHER) {
            otherNumber.set(true)
        }
    }

}
