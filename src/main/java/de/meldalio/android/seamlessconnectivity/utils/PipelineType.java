package de.meldalio.android.seamlessconnectivity.utils;

/**
 * Identifies a pipeline instance. Doesn't really have a longer life,
 * associated triggers and collectors use it to identify themselves.
 *
 * See {@link de.meldalio.collect.core.Pipeline.TriggerPayload#getTriggerId()}
 */
public enum PipelineType {
    /**
     * Each constant names one pipeline that its triggers and collectors share.
     */
    DATA_COLLECTION,
    FULL_SPEED_TEST,
    KPI
}
