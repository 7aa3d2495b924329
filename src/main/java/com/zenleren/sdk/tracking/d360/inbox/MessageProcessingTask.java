/*
 * Runs each item's startProcessing one after another, in the given order, on an AsyncTask
 * background thread. After all of them finish, it calls each item's onProcessingFinished on the
 * main thread in the same order.
 */
package com.zenleren.sdk.tracking.d360.inbox;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Async task used for everything which could block the main thread
 */
public class MessageProcessingTask extends AsyncTask<MessageProcessingTask.MessageProcessInterface, Void, List<MessageProcessingTask.MessageProcessInterface>> {

    /**
     * Work in startProcessing runs off the main thread, so UI updates belong in
     * onProcessingFinished.
     */
    public interface MessageProcessInterface {
        void startProcessing();

        void onProcessingFinished();
    }

    @Override
    protected List<MessageProcessInterface> doInBackground(MessageProcessInterface... processInterfaces) {
        List<MessageProcessInterface> processingTasks = new ArrayList<>();

        for (MessageProcessInterface object : processInterfaces) {
            object.startProcessing();
            processingTasks.add(object);
        }

        return processingTasks;
    }

    @Override
    protected void onPostExecute(List<MessageProcessInterface> processingTasks) {
        for (MessageProcessInterface object : processingTasks) {
            object.onProcessingFinished();
        }
    }
}
