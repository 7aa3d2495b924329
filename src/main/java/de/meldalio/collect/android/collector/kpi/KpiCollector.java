/*
 * Turns network-change and error triggers into traced pipeline results and remembers the event id
 * of the latest connect. A network change is reported first and then updates the stored connect
 * id, so the record for an event never carries its own id. Error records carry the stored id as it
 * is at that moment. start must run before collect, because collect passes mConfig to every
 * result.
 */
package de.meldalio.collect.android.collector.kpi;

import android.content.Context;

import de.meldalio.collect.android.collector.common.core.CoreMapperUtil;
import de.meldalio.collect.android.collector.common.core.CoreMessageUtil;
import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.NamedResult;
import de.meldalio.collect.models.records.kpi.ConnectivityAction;
import de.meldalio.collect.models.triggers.ErrorMessagePayload;
import de.meldalio.collect.models.triggers.NetworkChangePayload;

public final class KpiCollector implements Pipeline.Collector<Object, NamedResult<Object>> {
    private final Context mContext;
    private final SharedPrefController mSharedPrefController;
    /**
     * Null until start is called.
     */
    private Pipeline.Config mConfig;

    public KpiCollector(Context context) {
        mContext = context;
        mSharedPrefController = new SharedPrefController(context, "kpiCollector");
    }

    @Override
    public void start(Pipeline.Config config) {
        mConfig = config;
    }

    @Override
    public void collect(Pipeline.TriggerPayload<Object> input, Pipeline.Callback<NamedResult<Object>> callback) {
        if (input.getPayload() instanceof NetworkChangePayload) {
            NetworkChangePayload networkChangePayload = (NetworkChangePayload) input.getPayload();
            // Connect events get null here, and other changes get the stored id. It is read before
            // setConnectEventId runs, so the value is the one from before this event.
            callback.call(CoreMessageUtil.getTracedNamedResult(CoreMapperUtil.from(networkChangePayload), input, mConfig, isConnectEvent(networkChangePayload) ? null : mSharedPrefController.getConnectEventId()));
            // A CONNECT with event id e1 stores e1. A later DISCONNECT is reported with e1 and
            // then stores null.
            setConnectEventId(input, networkChangePayload);
        }

        // This is a separate check, not an else. Payloads of any other type produce no callback at
        // all.
        if (input.getPayload() instanceof ErrorMessagePayload) {
            ErrorMessagePayload errorMessagePayload = (ErrorMessagePayload) input.getPayload();
            callback.call(CoreMessageUtil.getTracedNamedResult(CoreMapperUtil.from(errorMessagePayload), input, mConfig, mSharedPrefController.getConnectEventId()));
        }
    }

    /**
     * Only a connect event keeps an id. Any other network change writes null under the same key.
     */
    private void setConnectEventId(Pipeline.TriggerPayload<Object> input, NetworkChangePayload networkChangePayload) {
        mSharedPrefController
                .edit()
                .putString(
                        mContext.getString(R.string.connect_event_id),
                        isConnectEvent(networkChangePayload) ? input.getEventId() : null)
                .apply();
    }

    private boolean isConnectEvent(NetworkChangePayload networkChangePayload) {
        return networkChangePayload.getConnectivityAction() == ConnectivityAction.CONNECT;
    }
}
