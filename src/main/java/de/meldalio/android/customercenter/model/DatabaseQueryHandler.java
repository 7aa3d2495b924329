/*
 * Runs a subclass's getRetrieveEvent on a greenrobot AsyncExecutor and posts the returned event to
 * the default EventBus, so results reach subscribers rather than the caller.
 */
package de.meldalio.android.customercenter.model;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.util.AsyncExecutor;
import de.meldalio.android.customercenter.event.RetrieveEvent;

public abstract class DatabaseQueryHandler
{

    public void queryDatabase()
    {
        SendModelDataAsyncTask sendModelDataAsyncTask = new SendModelDataAsyncTask();
        // A new AsyncExecutor is created on every call; queryDatabase returns without waiting for
        // the query.
        AsyncExecutor.create().execute(sendModelDataAsyncTask);
    }

    abstract RetrieveEvent getRetrieveEvent();

    private class SendModelDataAsyncTask implements AsyncExecutor.RunnableEx
    {
        public void run()
        {
            sendCurrentData();
        }
    }

    private void sendCurrentData()
    {
        RetrieveEvent retrievedEvent = getRetrieveEvent();
        EventBus.getDefault().post(retrievedEvent);
    }

}
