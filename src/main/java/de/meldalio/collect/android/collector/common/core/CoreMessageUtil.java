/*
 * Prepares collected records for sending. getTracedNamedResult builds a trace from the trigger
 * payload, config and connect event id, writes it into the record by reflection, and pairs the
 * record with the schema name of its type. The other helpers read a speed-test payload's network
 * type or combined test, or turn a rating payload into a feedback record. The class holds no
 * state.
 */
package de.meldalio.collect.android.collector.common.core;

import de.meldalio.collect.android.collector.common.BuildConfig;
import de.meldalio.collect.android.collector.common.Utils;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.homenetwork.HomeNetworkRecord;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestRecord;
import de.meldalio.collect.models.records.ContextRecord;
import de.meldalio.collect.models.records.FeedbackRecord;
import de.meldalio.collect.models.records.MetadataRecord;
import de.meldalio.collect.models.records.cellular.CellularRecord;
import de.meldalio.collect.models.records.kpi.NetworkChangeRecord;
import de.meldalio.collect.models.records.kpi.TraceRecord;
import de.meldalio.collect.models.records.kpi.WifiErrorLogRecord;
import de.meldalio.collect.models.records.wifi.WifiRecord;
import de.meldalio.collect.models.records.wifi.WifiScanListRecord;
import de.meldalio.collect.models.triggers.RatingPayload;
import de.meldalio.collect.models.triggers.SpeedTestPayload;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns collected records into the named messages the consumers send: the record gets the trace
 * of its trigger, the name is the record's message schema.
 */
public final class CoreMessageUtil {

    /**
     * Throws so that even reflection can't create an instance.
     */
    private CoreMessageUtil() {
        throw new IllegalStateException("Utility class");
    }

    public static NamedResult<Object> getTracedNamedResult(Object record, Pipeline.TriggerPayload<Object> payload,
                                                           Pipeline.Config config, String connectEventId) {
        // One trace object is written into every matching field of this record.
        TraceRecord traceRecord = Utils.createTraceRecord(payload, config, connectEventId);
        // the records keep their trace in a private field of type TraceRecord that only this sets
        for (Field field : record.getClass().getDeclaredFields()) {
            // getDeclaredFields covers only fields the record's own class declares, not inherited
            // ones. A record without such a field is sent without a trace but still gets its
            // schema name.
            if (field.getType() == TraceRecord.class) {
                try {
                    // Needed to write a private field from outside its class.
                    field.setAccessible(true);
                    field.set(record, traceRecord);
                } catch (IllegalAccessException e) {
                    // Rethrown unchecked, so a failed write stops the message instead of letting
                    // it go out without its trace.
                    throw new IllegalStateException(e);
                }
            }
        }
        return new NamedResult<>(getSchemaName(record), record);
    }

    /**
     * The types are checked in order and the first match wins; any other object, null included,
     * gets the trace record schema name.
     */
    private static String getSchemaName(Object record) {
        if (record instanceof ContextRecord) {
            return BuildConfig.CONTEXT_RECORD_SCHEMA_NAME;
        } else if (record instanceof CellularRecord) {
            return BuildConfig.CELL_RECORD_SCHEMA_NAME;
        } else if (record instanceof FeedbackRecord) {
            return BuildConfig.FEEDBACK_RECORD_SCHEMA_NAME;
        } else if (record instanceof SpeedTestRecord) {
            return BuildConfig.FULL_SPEED_TEST_RECORD_SCHEMA_NAME;
        } else if (record instanceof HomeNetworkRecord) {
            return BuildConfig.HOME_NETWORK_RESULT_SCHEMA_NAME;
        } else if (record instanceof NetworkChangeRecord) {
            return BuildConfig.NETWORK_CHANGE_RECORD_SCHEMA_NAME;
        } else if (record instanceof WifiErrorLogRecord) {
            return BuildConfig.WIFI_ERROR_LOG_RECORD_SCHEMA_NAME;
        } else if (record instanceof WifiRecord) {
            return BuildConfig.WIFI_RECORD_SCHEMA_NAME;
        } else if (record instanceof WifiScanListRecord) {
            return BuildConfig.WIFI_SCAN_LIST_RECORD_SCHEMA_NAME;
        }
        return BuildConfig.TRACE_RECORD_SCHEMA_NAME;
    }

    public static NetworkType getNetworkTypeFromPayload(Object payload) {
        // A null payload or any other payload type gives NetworkType.UNKNOWN.
        return payload instanceof SpeedTestPayload ? ((SpeedTestPayload) payload).getNetworkType() : NetworkType.UNKNOWN;
    }

    public static Object getCombinedTestFromPayload(Object payload) {
        // A null payload or any other payload type gives null.
        return payload instanceof SpeedTestPayload ? ((SpeedTestPayload) payload).getPayload() : null;
    }

    public static FeedbackRecord createFeedbackRecord(RatingPayload ratingPayload) {
        // Missing metadata stays null rather than becoming an empty list, while an empty map gives
        // an empty list.
        List<MetadataRecord> metadata = null;
        if (ratingPayload.getMetadata() != null) {
            metadata = new ArrayList<>();
            // Adds one MetadataRecord per entry, in the map's iteration order.
            for (Map.Entry<String, Object> entry : ratingPayload.getMetadata().entrySet()) {
                metadata.add(new MetadataRecord(entry.getKey(), entry.getValue()));
            }
        }
        return new FeedbackRecord.Builder()
                .setRatingMin(ratingPayload.getRatingMin())
                .setRatingMax(ratingPayload.getRatingMax())
                .setRating(ratingPayload.getRating())
                .setMetadata(metadata)
                .build();
    }
}
