/*
 * Null-tolerant string checks and formatters: emptiness and length tests, null-aware equality,
 * prefix and containment checks, and formatting of phone numbers, amounts and IBANs. The length
 * and character checks build on isBlank, so a null or whitespace-only string fails all of them
 * whatever the bounds.
 */
package de.meldalio.android.customercenter.util;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(String s){
        return s == null || s.isEmpty();
    }

    public static boolean isBlank(String s){
        return s == null || s.trim().isEmpty();
    }

    public static boolean notEmpty(String s){
        return !isEmpty(s);
    }

    public static boolean notBlank(String s){
        return !isBlank(s);
    }

    public static boolean contains(String s1, String s2){
        // A null or empty s1 gives false, even when s2 is empty.
        return notEmpty(s1) ? s1.contains(s2) : false;
    }

    /**
     * Matches whole elements, ignoring case; a null list throws.
     */
    public static boolean contains(List<String> list, String s){
       for(String str : list){
           if(str.equalsIgnoreCase(s)){
               return true;
           }
       }
       return false;
    }

    public static boolean notEquals(String s1, String s2){
        return !StringUtils.equals(s1, s2);
    }

    /**
     * Two nulls count as equal; exactly one null counts as unequal.
     */
    public static boolean equals(String s1, String s2){
        if(s1 == null && s2 == null){
            return true;
        }
        if(s1 == null || s2 == null){
            return false;
        }
        return s1.equals(s2);
    }

    public static boolean equalsIgnoreCase(String s1, String s2){
        if(s1 == null && s2 == null){
            return true;
        }
        if(s1 == null || s2 == null){
            return false;
        }
        return s1.equalsIgnoreCase(s2);
    }

    public static String trimToEmpty(String s){
        if(s == null){
            return "";
        }
        return s.trim();
    }

    public static boolean notMinLength(String s, int minLength){
        return !isMinLength(s, minLength);
    }

    /**
     * Whitespace-only strings fail even with minLength 0, and the length counted includes
     * surrounding spaces.
     */
    public static boolean isMinLength(String s, int minLength){
        return notBlank(s) && s.length() >= minLength;
    }

    public static boolean isLength(String s, int length){
        return isLength(s,length,length);
    }

    public static boolean notLength(String s, int length){
        return !isLength(s,length);
    }

    public static boolean isLength(String s, int minLength, int maxLength){
        return notBlank(s) && s.length() >= minLength && s.length() <= maxLength;
    }

    public static boolean notLength(String s, int minLength, int maxLength){
        return !isLength(s,minLength,maxLength);
    }

    /**
     * Returns false instead of throwing when s is shorter than pos+1 characters, so charAt(pos) is
     * reached only when that index exists.
     */
    public static boolean isChar(String s, int pos, char c){
        if(isBlank(s)){
            return false;
        }
        if(notMinLength(s, pos+1)){
            return false;
        }
        return c == s.charAt(pos);
    }

    public static boolean startsWith(String str, String startsWith){
        return notEmpty(str) ? str.startsWith(startsWith) : false;
    }

    public static boolean notStartsWith(String str, String startsWith){
        return !startsWith(str, startsWith);
    }

    /**
     * Removes all non-word characters from a String.
     * @param string The String to remove the non-word characters from
     * @return A new String which consists only of word characters.
     */
    public static String removeNonWordCharacters(String string)
    {
        if (string == null) {
            return null;
        } else {
            // \W removes everything but letters, digits and underscore, so "+49 (171) 12-34"
            // becomes "491711234".
            return string.replaceAll("\\W", "");
        }
    }

    public static boolean containsOnlyNumbers( String value ){
        // Throws on null; an empty string gives false.
        return value.matches( "[0-9]+" );
    }

    public static String formatPhoneNumber( String phoneNumber )
    {
        if (phoneNumber == null) {
            return phoneNumber;

        }
        // Example: "+49 171 1234567" becomes "491711234567", which starts with "49" and ends as
        // "01711234567".
        String trimmedPhone = removeNonWordCharacters(phoneNumber);
        // Input left with letters or underscores, or with nothing at all, is returned unchanged in
        // its original form.
        if (!containsOnlyNumbers(trimmedPhone)) {
            return phoneNumber;
        }
        if (trimmedPhone.startsWith("49")) {
            trimmedPhone = "0" + trimmedPhone.substring(2);
        }
        // Reached only for "0049" prefixes, which do not start with "49": "00491711234567" becomes
        // "01711234567".
        if (trimmedPhone.startsWith("0049")) {
            trimmedPhone = "0" + trimmedPhone.substring(4);
        }
        // A number with no country or trunk prefix gets a leading zero, so "1711234567" also
        // becomes "01711234567".
        if (!trimmedPhone.startsWith("0"))
            trimmedPhone = "0" + trimmedPhone;

        return trimmedPhone;
    }

    public static String formatDoubleLocale(double amount) {
        // Always two fraction digits with the device locale's separators, e.g. 3.5 gives "3.50" in
        // English and "3,50" in German locales.
        NumberFormat amountFormat = NumberFormat.getInstance(Locale.getDefault());
        amountFormat.setMaximumFractionDigits(2);
        amountFormat.setMinimumFractionDigits(2);
        return amountFormat.format(amount);

    }

    public static String formatMoneyAmount(double amount){
        Currency currency = Currency.getInstance("EUR");
        // The layout follows the default locale, while the currency is fixed to euro.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(currency);
        String formattedString = format.format(amount);

        // A result that begins with "-" gets a space after that sign.
        if (formattedString.startsWith("-")){
            formattedString = formattedString.replaceFirst("-", "- ");
        }

        return formattedString;
    }

    public static String beautifyIban(String iban) {
        iban = iban.toUpperCase();
        // Capacity covers the characters plus one space per group of four.
        StringBuilder beautifiedIBAN = new StringBuilder(iban.length() + iban.length() / 4 * 1 + 1);
        int position;
        String delim = "";
        // Splits into groups of four separated by single spaces, with a last group that may be
        // shorter: "ab12cd34ef" becomes "AB12 CD34 EF".
        for (position = 0; position < iban.length(); position += 4) {
            beautifiedIBAN.append(delim);
            beautifiedIBAN.append(iban.substring(position, Math.min(position + 4, iban.length())));
            delim = " ";
        }
        return beautifiedIBAN.toString();
    }

    public static boolean containsIgnoreCase(String source, String search) {
        final int length = search.length();
        if (length == 0) {
            return true; // Empty string is contained
        }
        final char firstLo = Character.toLowerCase(search.charAt(0));
        final char firstUp = Character.toUpperCase(search.charAt(0));
        // Starts at the last position where search still fits and walks backwards; a search longer
        // than source skips the loop and returns false.
        for (int i = source.length() - length; i >= 0; i--) {
            // Quick check before calling the more expensive regionMatches() method:
            final char ch = source.charAt(i);
            if (ch != firstLo && ch != firstUp) {
                continue;
            }
            // regionMatches with ignoreCase does the full comparison only after the first
            // character matches in either case.
            if (source.regionMatches(true, i, search, 0, length)) {
                return true;
            }
        }
        return false;
    }

    public static String makeNonNull(String string){
        return string==null ? "" : string;
    }
}
