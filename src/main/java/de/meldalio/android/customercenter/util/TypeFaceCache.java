/*
 * Loads the app's font files from assets and keeps one Typeface per asset path in a static table,
 * so each file is read once per process. Callers pick a style by enum ordinal or by style id; both
 * resolve to an asset path that serves as the cache key. Any unmatched value, including a null id,
 * falls back to the TELE_GROTESK_NOR file.
 */
package de.meldalio.android.customercenter.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypeFaceCache {

    /**
     * Keyed by asset path, so the int and String lookups share entries.
     */
    private static final Hashtable<String, Typeface> CACHE = new Hashtable<>();

    public static Typeface get(AssetManager assetManager, int fontStype) {
        // Locking CACHE makes the check-then-create step atomic, so concurrent callers never load
        // the same font twice.
        synchronized (CACHE) {
            String teleName = getTypefaceName(fontStype);
            if (!CACHE.containsKey(teleName)) {
                Typeface t = Typeface.createFromAsset(assetManager, teleName);
                CACHE.put(teleName, t);
            }
            return CACHE.get(teleName);
        }
    }

    public static Typeface get(AssetManager assetManager, String fontStype) {
        synchronized (CACHE) {
            String teleName = getTypefaceName(fontStype);
            if (!CACHE.containsKey(teleName)) {
                Typeface t = Typeface.createFromAsset(assetManager, teleName);
                CACHE.put(teleName, t);
            }
            return CACHE.get(teleName);
        }
    }

    /**
     * Matches styleId exactly, case included, e.g. "tele_fet".
     */
    private static String getTypefaceName(String fontStype) {
        for (TeleFontStyle actStyle : TeleFontStyle.values()) {
            if (actStyle.styleId.equals(fontStype)) {
                return actStyle.fullName;
            }
        }
        return  TeleFontStyle.TELE_GROTESK_NOR.fullName;
    }

    /**
     * Matches by declaration order, e.g. 2 selects TELE_GROTESK_FET and
     * "fonts/Tele-GroteskFet.ttf"; reordering the constants changes which font a given int picks.
     */
    private static String getTypefaceName(int fontStype) {
        for (TeleFontStyle actStyle : TeleFontStyle.values()) {
            if (actStyle.ordinal() == fontStype) {
                return actStyle.fullName;
            }
        }
        return  TeleFontStyle.TELE_GROTESK_NOR.fullName;
    }

    public enum TeleFontStyle {

        TELE_GROTESK_NOR("tele_nor", "fonts/Tele-GroteskNor.ttf"),
        TELE_GROTESK_HAL("tele_hal", "fonts/Tele-GroteskHal.ttf"),
        TELE_GROTESK_FET("tele_fet", "fonts/Tele-GroteskFet.ttf"),
        TELE_GROTESK_ULT("tele_ult", "fonts/TeleGroteskUltra.ttf"),
        TELE_GROTESK_NEXT_BOLD("tele_next_bold", "fonts/telegrotesknext-bold.ttf"),
        TELE_GROTESK_NEXT_REGULAR("tele_next_regular", "fonts/telegrotesknext-regular.ttf"),
        TELE_GROTESK_NEXT_ULTRA("tele_next_ultra", "fonts/telegrotesknext-ultra.ttf"),

        ;

        /**
         * Short id used by the String lookup.
         */
        private final String styleId;

        /**
         * Asset path passed to Typeface.createFromAsset and used as the cache key.
         */
        private final String fullName;

        TeleFontStyle(String styleId, String fullName) {
            this.styleId = styleId;
            this.fullName = fullName;
        }

    }


}
