/*
 * Static helpers for collectors. One is a null check that throws NullPointerException with the
 * given message and returns the reference for inline use. The other builds a TraceRecord from the
 * payload's trigger and event ids, a connect event id and the configured consent version.
 */
package de.meldalio.collect.android.collector.common;

import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.records.kpi.TraceRecord;

public final class Utils {

    private Utils() {
        // Throwing here stops instantiation even through reflection.
        throw new IllegalStateException("Utility class");
    }

    static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }

        return reference;
    }

    public static TraceRecord createTraceRecord(Pipeline.TriggerPayload<Object> triggerPayload, Pipeline.Config config, String connectEventId) {
        return new TraceRecord.Builder()
                .setTriggerId(triggerPayload.getTriggerId())
                .setEventId(triggerPayload.getEventId())
                .setConnectEventId(connectEventId)
                .setConsentVersion(config.getString(CoreConfig.CONSENT_VERSION))
                .build();
    }
}
