/*
 * Base class for every page type in these help flows. Its public fields hold a page's texts,
 * images, layout flags, button labels and follow-up sub-flow ids. The type and cancelButtonStyle
 * strings are turned into enums through the lenient lookups declared here, so unexpected values
 * fall back to a default instead of throwing.
 */
package de.meldalio.android.customercenter.persistence.db.help.dslhilfe;

import java.util.List;

public class RouterPage {

    public enum CancelButtonStyle {
        LINK, BUTTON;

        /**
         * Falls back to BUTTON when the name matches no constant exactly (matching is
         * case-sensitive) or is null, since valueOf throws in both cases.
         */
        public static CancelButtonStyle getType(String name) {
            try {
                return valueOf(name);
            } catch (Exception e) {
                return BUTTON;
            }
        }
    }

    public enum Type {
        STATUS, INPUT, PROGRESS, NORMAL, HINT, WHITE_STATUS;
        /**
         * Same lenient lookup with NORMAL as the default. For example, "HINT" gives HINT, while
         * "hint" or null gives NORMAL.
         */
        public static Type getType(String name) {
            Type result = null;
            try {
                result = valueOf(name);
            } catch (Exception e) {
                result = NORMAL;
            }

            return result;
        }
    }

    public int id;
    /**
     * Kept as a string; Type.getType turns it into a Type.
     */
    public String type;
    public String title;
    public String description;
    public String helpTitle;
    public String helpButton;
    public String tipsButton;
    public String OKButton;
    public String cancelButton;
    /**
     * Kept as a string; CancelButtonStyle.getType turns it into a style, defaulting to BUTTON.
     */
    public String cancelButtonStyle;
    public String image;
    public String helpImage;
    public boolean isVertical;
    public boolean showDescriptionAbove;
    public boolean showHelpImageAbove;
    public boolean skipCloseButton;

    public boolean magentaContinueButton;

    public boolean showMagicButton;
    public String magicButton;

    public String routerLinkButton;
    /**
     * Sub-flow ids for the cancel and OK buttons; as int fields they read 0 when never set.
     */
    public int cancelButtonSubFlow;
    public int OKButtonSubFlow;

    public List<SetupItem> listItems;
    public boolean skipBackStack;

}
