package de.meldalio.collect.core.logging;

/**
 * Sink behind Logger. The tag passed in may be null when no calling class could be found.
 */
public interface LoggerInterface {
    /**
     * Returns the priority level used for verbose messages.
     *
     * @return int
     */
    int getVerbosePriority();

    /**
     * Returns the priority level used for debug messages.
     *
     * @return int
     */
    int getDebugPriority();

    /**
     * Returns the priority level used for info messages.
     *
     * @return int
     */
    int getInfoPriority();

    /**
     * Returns the priority level used for warning messages.
     *
     * @return int
     */
    int getWarnPriority();

    /**
     * Returns the priority level used for error messages.
     *
     * @return int
     */
    int getErrorPriority();

    /**
     * The priority is always one of the values returned by the get*Priority methods above.
     */
    void log(String tag, int priority, Throwable t, String message, Object... args);

    void log(String tag, int priority, String msg, Object... args);

    void log(String tag, int priority, Throwable t);
}
