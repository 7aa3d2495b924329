package de.meldalio.android.seamlessconnectivity;

/**
 * Holds only config key names; the private constructor prevents instances.
 */
public final class ScConfig {
    /**
     * Config key for the pipeline blacklist.
     *
     * @see de.meldalio.android.seamlessconnectivity.utils.PipelineType
     */
    public static final String PIPELINE_BLACKLIST = "pipelineBlacklist";
    /**
     * Config key for disabling the sending of messages.
     */
    public static final String SEND_MESSAGES_DISABLED = "sendMessagesDisabled";

    private ScConfig() {}
}
