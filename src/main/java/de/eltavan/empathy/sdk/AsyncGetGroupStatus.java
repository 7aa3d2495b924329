/*
 * Polls a group's agent and queue status on a background thread and passes the numbers to two sets
 * of handlers afterwards. A running flag kept in SDKConfig prevents overlapping polls:
 * doInBackground sets it, onPostExecute clears it, and a task that finds it already set marks
 * itself skipped and notifies nobody. The outcome of the request also moves the shared call state
 * between NetworkError and Ready.
 */
package de.eltavan.empathy.sdk;

import android.os.AsyncTask;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;

import org.json.JSONObject;
import org.json.JSONTokener;

@EltaVanInternal
class AsyncGetGroupStatus extends AsyncTask<String, Void, Void> {
    private SDKConfig sdkConfig;

    /**
     * Every value stays -1 (the group hash stays empty) unless it is read from the reply, and
     * handlers receive it as is.
     */
    private int online = -1;
    private int busy = -1;
    private int ready = -1;
    private int queueSize = -1;
    private int estimatedWaitingTime = -1;
    private String groupHash = "";
    private boolean skipped = false;

    private Producer<EmpathyCallState> getCallState;
    private Consumer<EmpathyCallState> updateCallState;
    private Producer<Collection<GetGroupStatusHandler>> getGrpStatusCallHandlers;
    private Producer<Collection<GetQueueStatusHandler>> getQueueStatusUpdateHandlers;

    @EltaVanInternal
    public AsyncGetGroupStatus(SDKConfig sdkConfig, Producer<EmpathyCallState> getCallState, Consumer<EmpathyCallState> updateCallState, Producer<Collection<GetGroupStatusHandler>> getGrpStatusCallHandlers, Producer<Collection<GetQueueStatusHandler>> getQueueStatusUpdateHandlers) {
        this.sdkConfig = sdkConfig;
        this.getCallState = getCallState;
        this.updateCallState = updateCallState;
        this.getGrpStatusCallHandlers = getGrpStatusCallHandlers;
        this.getQueueStatusUpdateHandlers = getQueueStatusUpdateHandlers;
    }

    private static String readInputStreamToString(HttpURLConnection connection) {
        return HttpUtil.readInputStreamToString(connection);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... values) {
        // Another poll holds the flag, so no request is made, and onPostExecute returns early,
        // leaving the flag to that poll.
        if (this.sdkConfig.isGetGroupStatusRunning()) {
            skipped = true;
            return null;
        }

        // Too few arguments return before the flag is set while skipped stays false. onPostExecute
        // therefore still clears the flag and calls every handler with -1 values and an empty
        // group hash.
        if (values.length < 3) {
            return null;
        }

        this.sdkConfig.groupStatusRunning(true);

        String backendUrl = values[0];
        String tenantHash = values[1];
        groupHash = values[2];

        HttpURLConnection urlConnection = null;

        // A base ending in x/api becomes x/api/, so the service path is always joined with exactly
        // one slash.
        if (!backendUrl.endsWith("/")) {
            backendUrl += "/";
        }

        String fullUrl = backendUrl + "AppFrontendService.svc/GetGroupStatus?tenantHash=" + tenantHash + "&groupHash=" + groupHash;

        try {
            urlConnection = (HttpURLConnection) (new URL(fullUrl)).openConnection();

            String str = readInputStreamToString(urlConnection);
            JSONObject obj = (JSONObject) new JSONTokener(str).nextValue();
            // The three agent counts are required, so a missing key throws into the catch.
            // QueueSize and EstimatedWaitingTime are optional.
            online = obj.getInt("AgentsOnline");
            busy = obj.getInt("AgentsBusy");
            ready = obj.getInt("AgentsReady");

            if (obj.has("QueueSize")) {
                queueSize = obj.getInt("QueueSize");
            }
            if (obj.has("EstimatedWaitingTime")) {
                estimatedWaitingTime = obj.getInt("EstimatedWaitingTime");
            }

            // A successful poll lifts a NetworkError state back to Ready and leaves any other
            // state as it was.
            if (getCallState.get() == EmpathyCallState.NetworkError) {
                updateCallState.accept(EmpathyCallState.Ready);
            }
        } catch (Exception e) {
            if (EmpathySDK.debugMode) {
                e.printStackTrace();
            }

            Log.e("EmpathySDK", "Could not get group status: " + e.getMessage());
            updateCallState.accept(EmpathyCallState.NetworkError);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (skipped) {
            return;
        }

        sdkConfig.groupStatusRunning(false);

        // Handler collections are fetched now, so handlers registered while the request ran are
        // included.
        for (GetGroupStatusHandler h : getGrpStatusCallHandlers.get()) {
            h.onGroupStatusUpdate(groupHash, online, busy, ready);
        }

        for (GetQueueStatusHandler h : getQueueStatusUpdateHandlers.get()) {
            h.onQueueStatusUpdate(groupHash, queueSize, estimatedWaitingTime);
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }
}
