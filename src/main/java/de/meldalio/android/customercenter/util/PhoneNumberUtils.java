package de.meldalio.android.customercenter.util;

/**
 * Utility class providing phone number validation.
 */
public class PhoneNumberUtils {
    /**
     * OK carries an empty message. The other messages are shown to the user unchanged.
     */
    public enum ValidationCode {
        OK(""),
        EMPTY("Bitte geben Sie eine Rufnummer an."),
        INVALID_SECOND_CHAR_0("Die zweite Ziffer bei der Rufnummer darf nicht 0 sein."),
        INVALID_LENGTH("Die Rufnummer muss mindestens 7 Ziffern enthalten."),
        INVALID_PREFIX("Die Rufnummer muss mit 0 beginnen."),
        INVALID("Die von Ihnen eingegebene Rufnummer ist nicht korrekt."),
        ;

        private String userMessage;

        private ValidationCode(String userMessage) {
            this.userMessage = userMessage;
        }

        public String getUserMessage() {
            return userMessage;
        }
    }

    /**
     * Checks if the given number starts with one of the service number prefixes like 0180
     */
    private static boolean isExpensiveNumber(String phoneNumber) {
        String cleanNumber = StringUtils.removeNonWordCharacters(phoneNumber);
        // The non-short-circuit | evaluates every startsWith, but the result is the same as with
        // ||. The check runs on the cleaned number, not on the raw input.
        return (cleanNumber.startsWith("0800") )
                | (cleanNumber.startsWith("0180"))
                | (cleanNumber.startsWith("0181"))
                | (cleanNumber.startsWith("0137"))
                | (cleanNumber.startsWith("0190"))
                | (cleanNumber.startsWith("0900"))
                ;
    }

    /**
     * Checks if only digits are in the phone number string
     */
    private static boolean isOnlyDigits(String number) {
        // An empty string passes, because the loop never runs.
        for (int index = 0; index < number.length(); index++) {
            if(!Character.isDigit(number.charAt(index))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if the phone number has a valid format (currently for german phone numbers only)
     * @param phoneNumber phone number without separators
     * @return ValidationCode.OK if it is valid
     */
    public static ValidationCode validatePhoneNumber(String phoneNumber) {
        // The first failing check decides the code. Letters and separators are caught only by the
        // final digit check, after the prefix and premium-number checks.
        if (StringUtils.isBlank(phoneNumber)) {
            return ValidationCode.EMPTY;
        } else if (StringUtils.notLength(phoneNumber, 7, 21)) {
            return ValidationCode.INVALID_LENGTH;
        } else if (StringUtils.notStartsWith(phoneNumber, "0")) {
            return ValidationCode.INVALID_PREFIX;
        } else if (StringUtils.isChar(phoneNumber, 1, '0')) {
            return ValidationCode.INVALID_SECOND_CHAR_0;
        } else if (isExpensiveNumber(phoneNumber)) {
            return ValidationCode.INVALID;
        } else if (isOnlyDigits(phoneNumber)) {
            return ValidationCode.OK;
        }
        return ValidationCode.INVALID;
    }

    /**
     * Checks if the login is a phone number instead of an e-mail address
     * @param login email address or phone number
     * @return true if the login, apart from a leading '+', consists only of digits
     */
    public static boolean isPhoneNumberLogin(String login) {
        // Only one leading '+' is removed. An input of just "+" leaves an empty string, which
        // counts as digits only and returns true. A null login throws.
        if (login.startsWith("+")) {
            login = login.substring(1);
        }
        return isOnlyDigits(login);
    }
}
