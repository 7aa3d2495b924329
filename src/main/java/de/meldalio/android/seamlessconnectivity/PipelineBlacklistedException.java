/*
 * Unchecked exception that reports an operation refused because a data collection pipeline type is
 * blacklisted, and keeps that type for callers to read.
 */
package de.meldalio.android.seamlessconnectivity;

import de.meldalio.android.seamlessconnectivity.utils.PipelineType;

/**
 * An exception to be thrown if data collection pipeline is blacklisted.
 */
public final class PipelineBlacklistedException extends RuntimeException {
    private final PipelineType mPipelineType;

    public PipelineBlacklistedException(final PipelineType pipelineType) {
        // String concatenation turns a null type into the text null, so building the message never
        // fails.
        super("Unable to perform operation due to blacklisted pipeline: "
                + pipelineType);
        mPipelineType = pipelineType;
    }

    public PipelineType getPipelineType() {
        return mPipelineType;
    }
}
