/*
 * Bundles the settings of one error message: title and default message resource ids, when it is
 * shown, which button set it offers, a handling per button, and optional fullscreen, icon and
 * headTitleId values. The constructors are package-private, so only classes in this package can
 * build one. All fields are public and stay writable after construction.
 */
package de.meldalio.android.customercenter.view.errorhandling;

public class CustomErrorResponseCode
{
    public int titleResourceId;
    public int defaultMessageResourceId;
    /**
     * Decides whether the message is shown at once, later or not at all.
     */
    public ErrorDisplayDelay errorDisplayDelay;
    /**
     * Supplies the button label resource ids; slots holding 0 carry no label.
     */
    public ErrorControls errorControls;
    public ErrorHandling errorHandlingPositive;
    public ErrorHandling errorHandlingNegative;
    public ErrorHandling errorHandlingNeutral;
    /**
     * False when built through the seven-argument constructor.
     */
    public boolean isFullscreen;
    /**
     * 0 when built through the seven-argument constructor.
     */
    public int iconResourceId;
    /**
     * Only the ten-argument constructor sets this; otherwise it keeps the int default 0.
     */
    public int headTitleId;

    /**
     * Short form: delegates with isFullscreen false and iconResourceId 0, leaving headTitleId at
     * 0.
     */
    CustomErrorResponseCode(int titleResourceId,
                            int defaultMessageResourceId,
                            ErrorDisplayDelay errorDisplayDelay,
                            ErrorControls errorControls,
                            ErrorHandling errorHandlingPositive,
                            ErrorHandling errorHandlingNegative,
                            ErrorHandling errorHandlingNeutral)
    {
       this(titleResourceId, defaultMessageResourceId, errorDisplayDelay, errorControls,errorHandlingPositive,errorHandlingNegative,errorHandlingNeutral,false,0);
    }

    /**
     * Sets every field except headTitleId, which therefore stays 0.
     */
    CustomErrorResponseCode(int titleResourceId,
                            int defaultMessageResourceId,
                            ErrorDisplayDelay errorDisplayDelay,
                            ErrorControls errorControls,
                            ErrorHandling errorHandlingPositive,
                            ErrorHandling errorHandlingNegative,
                            ErrorHandling errorHandlingNeutral,
                            boolean isFullscreen,
                            int iconResourceId)
    {
        this.titleResourceId = titleResourceId;
        this.defaultMessageResourceId = defaultMessageResourceId;
        this.errorDisplayDelay = errorDisplayDelay;
        this.errorControls = errorControls;
        this.errorHandlingPositive = errorHandlingPositive;
        this.errorHandlingNegative = errorHandlingNegative;
        this.errorHandlingNeutral = errorHandlingNeutral;
        this.isFullscreen = isFullscreen;
        this.iconResourceId = iconResourceId;
    }

    /**
     * Repeats the assignments of the nine-argument constructor instead of delegating to it, so a
     * field added to one must also be assigned in the other.
     */
    CustomErrorResponseCode(int titleResourceId,
                            int defaultMessageResourceId,
                            ErrorDisplayDelay errorDisplayDelay,
                            ErrorControls errorControls,
                            ErrorHandling errorHandlingPositive,
                            ErrorHandling errorHandlingNegative,
                            ErrorHandling errorHandlingNeutral,
                            boolean isFullscreen,
                            int iconResourceId,
                            int headTitleId)
    {
        this.titleResourceId = titleResourceId;
        this.defaultMessageResourceId = defaultMessageResourceId;
        this.errorDisplayDelay = errorDisplayDelay;
        this.errorControls = errorControls;
        this.errorHandlingPositive = errorHandlingPositive;
        this.errorHandlingNegative = errorHandlingNegative;
        this.errorHandlingNeutral = errorHandlingNeutral;
        this.isFullscreen = isFullscreen;
        this.iconResourceId = iconResourceId;
        this.headTitleId = headTitleId;
    }
}
