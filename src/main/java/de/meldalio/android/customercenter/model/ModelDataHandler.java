package de.meldalio.android.customercenter.model;

import android.util.Log;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.util.AsyncExecutor;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.util.ISO8601Util;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.util.PreferencesUtil;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ModelDataHandler {

    protected AtomicBoolean requestSentToServer = new AtomicBoolean();
    protected boolean answerReceivedFromServer;
    protected boolean isReloading;
    private String timeOfServerAnswer = "";

    public BackendCommandErrorEvent errorEvent;
    protected long minReloadIntervalNS = 0;
    protected long lastReloadNS;

    public void startUpdateViewModels() {
        // Reset error event and server answered flag if data sent is new data
        if (!requestSentToServer.get()) {
            answerReceivedFromServer = false;
            errorEvent = null;
        }

        // No internet connection -> suppress server call
        if (!NetworkUtils.isInternetAvailable()) {
            suppressServerRequest();
            if (shouldShowErrorOnMissingInternet()) {

                onServerError(new BackendCommandErrorEvent(ErrorResponseCode.NO_NETWORK));
            }
        }

        // Send currently available data (e.g. from db)
        sendCurrentlyAvailableData();

        // If request to server hasn't been sent -> send to server
        if (!requestSentToServer.get()) {
            requestSentToServer.set(true);
            lastReloadNS = System.nanoTime();
            sendRequest();
        }
    }

    public void reload() {
        long nanoTime = System.nanoTime();
        if (nanoTime - lastReloadNS > minReloadIntervalNS || PreferencesUtil.alwaysReload()) {
            requestSentToServer.set(false);
            answerReceivedFromServer = false;
            isReloading = true;
        } else {
            Log.d(this.getClass().getSimpleName(), "Reload possible in " + ((minReloadIntervalNS - nanoTime + lastReloadNS) / 1000000000) + " seconds.");
        }

        startUpdateViewModels();
    }

    public void onServerAnswerReceived() {
        answerReceivedFromServer = true;
        isReloading = false;
        timeOfServerAnswer = ISO8601Util.getTime();
        sendCurrentData();
    }

    public void onServerError(BackendCommandErrorEvent errorEvent) {
        answerReceivedFromServer = true;
        isReloading = false;
        timeOfServerAnswer = ISO8601Util.getTime();
        this.errorEvent = errorEvent;
        EventBus.getDefault().post(errorEvent);

        sendCurrentData();
    }

    public void clearErrorMessage() {
        this.errorEvent = null;
    }

    public UpdateEvent getLatestDataAsUpdateEvent() {
        return createUpdateEvent();
    }

    protected void sendCurrentlyAvailableData() {
        SendModelDataAsyncTask task = new SendModelDataAsyncTask();
        AsyncExecutor.create().execute(task);
    }

    class SendModelDataAsyncTask implements AsyncExecutor.RunnableEx {
        @Override
        public void run() {
            sendCurrentData();
        }
    }

    private void sendCurrentData() {
        UpdateEvent updateEvent = createUpdateEvent();
        EventBus.getDefault().post(updateEvent);
        onUpdateEventSent(updateEvent);
    }

    void onUpdateEventSent(UpdateEvent updateEvent) {
        // For subclasses
    }

    protected void setMinReloadInterval(long minReloadIntervalSeconds) {
        minReloadIntervalNS = minReloadIntervalSeconds * 1000 * 1000 * 1000;
    }

    private UpdateEvent createUpdateEvent() {
        UpdateEvent updateEvent = getUpdateEvent();
        updateEvent.answerReceivedFromServer = answerReceivedFromServer;
        updateEvent.isReloading = isReloading;
        updateEvent.timeOfServerAnswer = timeOfServerAnswer;
        BackendCommandErrorEvent currentErrorEvent = errorEvent;
        if (currentErrorEvent != null) {
            updateEvent.errorEvent = new BackendCommandErrorEvent(currentErrorEvent);
        }
        return updateEvent;
    }

    public void suppressServerRequest() {
        requestSentToServer.set(true);
        answerReceivedFromServer = true;

    }

    /**
     * Send the request to the server
     */
    protected abstract void sendRequest();

    /**
     * All viewmodel data is extracted from the model and written into an UpdateEvent.
     *
     * @return all relevant model data as Event
     */
    protected abstract UpdateEvent getUpdateEvent();

    boolean shouldShowErrorOnMissingInternet() {
        return true;
    }

}
