/*
 * Holds one parsed pass item, with every field starting as an empty string, false or zero. isValid
 * accepts the item only when remainingDuration, type and unit are non-blank, unit and type exactly
 * match an enum constant name, and no amount is negative. setTypeByConsumption can fill a blank
 * type before validation.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes

import de.meldalio.android.customercenter.util.StringUtils

/**
 * Represents content of a "passes" information item
 *
 */
class PassInstance  {
    var displayName: String = ""
    var type: String = ""
    var unit: String = ""
    var isDataSnack: Boolean = false
    var availableBudget: Double = 0.0
    var remainingAmount: Double = 0.0
    var remainingAmountMB: Double = 0.0
    var usedUpAmount: Double = 0.0
    var infoText: String = ""
    var isInSSD: Boolean = false
    var remainingDuration: String = ""

    enum class Type {
        additional_realflat,
        additional_budget,
        additional_flatlike
    }

    enum class Unit {
        GB,
        MB,
        Kb,
        b
    }

    fun isValid() : Boolean {
        var isValid = !StringUtils.isBlank(remainingDuration)

        isValid = isValid && !StringUtils.isBlank(type)
        isValid = isValid && !StringUtils.isBlank(unit)

        // Matching is case-sensitive on the enum constant names, so unit "GB" passes but "gb"
        // makes the item invalid.
        isValid = when (unit) {
            Unit.GB.name, Unit.MB.name, Unit.Kb.name, Unit.b.name -> {
                 isValid
            }
            else -> {
                false
            }
        }

        isValid = when (type) {
            Type.additional_realflat.name, Type.additional_flatlike.name, Type.additional_budget.name -> {
                isValid
            }
            else -> {
                false
            }
        }

        // Any negative amount makes the item invalid whatever the earlier checks gave, while zero
        // is allowed; for example, remainingAmount 0.0 with valid strings returns true.
        isValid = when {
            (availableBudget < 0) -> false
            (remainingAmount < 0) -> false
            (remainingAmountMB < 0) -> false
            (usedUpAmount < 0) -> false
            else -> isValid
        }

        return isValid
    }

    /**
     * set type from the consumption type if no type is available yet
     *
     */
    fun setTypeByConsumption(consumptionType: String) {
        // An existing type is never overwritten. An unrecognised consumptionType leaves type
        // blank, so isValid later returns false.
        if (StringUtils.isBlank(type)) {
            when (consumptionType) {
                "nli_flatlike" -> type = Type.additional_flatlike.name
                "nli_budget" -> type = Type.additional_budget.name
                "nli_realflat" -> type = Type.additional_realflat.name
            }
        }
    }
}
