package com.meldalio.util;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public class TextUtils {
    /**
     * Null gives "". Example: " Grüße & Mehr " becomes "gruesse_und_mehr". Only the space
     * character turns into "_", and the umlaut replacement must come before the final filter or
     * those letters would be deleted.
     */
    public static String convertTextToTealiumPattern(final String pText) {
        if (pText == null) {
            return "";
        }
        // trim whitespaces, lower case
        String lText = pText.trim().toLowerCase(Locale.GERMAN);
        // replace whitespace by _
        lText = lText.replaceAll(" ", "_");
        // replace umlauts
        lText = lText.replaceAll("\u00e4", "ae").replaceAll("\u00fc", "ue").replaceAll("\u00f6", "oe").replaceAll("\u00df", "ss").replaceAll("&", "und");
        // remove all non alphanumeric character exept _
        lText = lText.replaceAll("[^A-Za-z0-9_]", "");
        return lText;
    }

    /**
     * Whitespace-only text counts as empty.
     */
    public static boolean isEmpty(String text) {
        return (text == null) || text.trim().isEmpty();
    }

    public static String removeSpaces(String value) {
        // preventing any NullPointerException
        if (value == null) {
            return "";
        }
        // Lower case and whitespace remove
        String text = value.toLowerCase(Locale.GERMAN).replaceAll(" ", "");

        // return resulting text
        return text;
    }

    /**
     * Empty or non-numeric input gives "". Math.round rounds half up, so "2.5" gives "3" and
     * "-2.5" gives "-2".
     */
    public static String roundValue(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        String roundedValue = "";
        try {
            roundedValue = String.valueOf((Math.round(Float.parseFloat(value))));
        } catch (NumberFormatException e) {
            roundedValue = "";
        }
        return roundedValue;
    }

    public static void setText(final TextView pView, final String text) {
        if (pView == null) {
            return;
        }
        String displayText = isEmpty(text) ? "" : text;
        pView.setText(displayText);
    }

    /**
     * pView must be non-null. The last parameter is both the format argument and the count: 1
     * selects the singular resource, anything else, including 0, the plural.
     */
    public static void setTextNumberValue(final TextView pView, final int singularResourceID, final int pluralResourceID, final int pValue) {
        final String lMessage;
        // test if the plural text must be used
        if (pValue != 1) {
            lMessage = pView.getContext().getString(pluralResourceID, pValue);
        } else {
            lMessage = pView.getContext().getString(singularResourceID, pValue);
        }
        pView.setText(lMessage);
    }

    public static void setTextOrHide(final TextView pView, final String text) {
        if (pView == null) {
            return;
        }
        pView.setVisibility(isEmpty(text) ? View.GONE : View.VISIBLE);
        // The given text is still set when the view is hidden, so null or blank is written as is.
        pView.setText(text);
    }

    private TextUtils() {
        // static helpers only please
    }

    /**
     * Only prefixes a newline and never splits the text, e.g. 12 characters with pMaxSize 10 gives
     * "\n" plus the text.
     */
    public static String addLineWrapOnMaxLenght(final String text, final int pMaxSize) {
        String result = text;
        if ((text != null) && (text.length() > pMaxSize)) {
            result = "\n" + text;
        }
        // return resulting text
        return result;
    }

    /**
     * Method to convert the given HTML text to a spanned CharSequence
     * @param pHtmlText String which contains the HTML to be converted
     * @return Spanned CharSequence with removed HTML information
     */
    public static CharSequence fromHtml(String pHtmlText) {
        // Preventing any null pointer
        if (pHtmlText == null) {
            // Null returns an empty string instead of throwing.
            return "";
        }
        return Html.fromHtml(pHtmlText);
    }
}
