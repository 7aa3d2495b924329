/*
 * Formats a numeric speed as text scaled by the bit constants: above 1,000,000 it shows MBit/s,
 * otherwise KBit/s, and zero or negative values show "-.--".
 */
package de.melvono.telekom.speedtest;

public class SpeedPresentation {

    public final double value;

    public SpeedPresentation(double value) {
        this.value = value;
    }

    public enum Unit {
        MBitUnit("MBit/s"),
        KBitUnit("KBit/s");

        private final String value;

        Unit(String value) {
            this.value = value;
        }

        public boolean equalsName(final String otherName) {
            return value.equals(otherName);
        }

        public String toString() {
            return this.value;
        }
    }

    /**
     * Decimal factors of 1000, not 1024.
     */
    public final static double BITS_PER_KBIT = 1000;
    public final static double BITS_PER_MBIT = BITS_PER_KBIT * BITS_PER_KBIT;

    public String toString() {
        return getValueString() + " " + getUnit();
    }

    public String getValueString() {
        return getValueString(1);
    }

    public String getValueString(int decimalCount) {
        // Example: 2,500,000 exceeds BITS_PER_MBIT and gives "2.5"; exactly 1,000,000 is not
        // greater and gives "1000.0" as KBit/s.
        if (value > 0.0d) {
            if (value > BITS_PER_MBIT) {
                return getValueString(Unit.MBitUnit, decimalCount);
            } else {
                return getValueString(Unit.KBitUnit, decimalCount);
            }
        }
        return "-.--";
    }

    public String getValueString(Unit unit, int decimalCount) {
        String valueString;
        switch (unit) {
            case MBitUnit:
                // The format string is built per call, for example "%.2f" when decimalCount is 2.
                valueString = String.format("%." + decimalCount + "f", value / BITS_PER_MBIT);
                break;
            case KBitUnit:
                valueString = String.format("%." + decimalCount + "f", value / BITS_PER_KBIT);
                break;
            default:
                valueString = "";
        }
        // String.format uses the default locale, which may write a comma as the decimal separator;
        // this makes it a period.
        valueString = valueString.replace(",", ".");
        return valueString;
    }

    public Unit getUnit() {
        // Same threshold as getValueString but with no case for zero, so a zero value prints as
        // "-.-- KBit/s".
        if (value > BITS_PER_MBIT) {
            return Unit.MBitUnit;
        } else {
            return Unit.KBitUnit;
        }
    }

    public String getPresentationString() {
        return getValueString() + " " + getUnit();
    }

}
