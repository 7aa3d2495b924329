/*
 * Two string helpers: one builds random strings of digits and lowercase letters, the other strips
 * one pair of surrounding double quotes.
 */
package com.zenleren.integration.infoflash.wrapper.util;

import java.util.Random;

public class StringUtil {
    private static final String ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnm";

    /**
     * Each of size characters is drawn uniformly from the 36 allowed ones, and a size of zero or
     * less gives "".
     */
    public static String random(int size) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i < size; i++) {
            sb.append(ALLOWED_CHARACTERS.charAt(random.nextInt(ALLOWED_CHARACTERS.length())));
        }
        return sb.toString();
    }

    /**
     * "\"Home\"" becomes "Home", while a lone "\"" or an unquoted value is returned as is; a null
     * source throws NullPointerException.
     */
    public static String trimQuotes(String source) {
        if (source.length() >= 2 && source.startsWith("\"") && source.endsWith("\"")) {
            return source.substring(1, source.length() - 1);
        }
        return source;
    }
}
