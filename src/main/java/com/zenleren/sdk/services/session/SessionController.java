package com.zenleren.sdk.services.session;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenleren.sdk.storage.KeyValueStorage;
import com.zenleren.sdk.utils.D360Logger;
import com.zenleren.sdk.utils.DateUtil;

import java.util.UUID;

/**
 * The session controller handles all the events that related to a session.<br />
 * In each state, it prepares it object to be returned as a string by toString().<br />
 * There will be an event generated for start and end.<br />
 * The SessionController notifies each session change life cycle via a local broadcast event.<br />
 * Each event will contains the current session.
 */
public class SessionController {

    private static final String LOG_PREFIX = "SessionController";
    // 30 minutes
    public static final int DEFAULT_TIMEOUT_SECONDS = 1800;
    /**
     * Internal timeout is in milliseconds; setTimeout takes seconds.
     */
    public static final int DEFAULT_TIMEOUT_MILLISECONDS = DEFAULT_TIMEOUT_SECONDS * 1000;

    public static final String INTENT_EVENT_NAME = "EventName";
    public static final String INTENT_SESSION = "SessionId";

    private final String SESSION_STORAGE_KEY = "Session";
    private Session mSession;
    private KeyValueStorage mKeyValueStorage;
    private Context mContext;
    private int mSessionBackgroundTimeout;

    public SessionController(KeyValueStorage keyValueStorage, Context context) {
        mKeyValueStorage = keyValueStorage;
        mContext = context;
        mSessionBackgroundTimeout = DEFAULT_TIMEOUT_MILLISECONDS;
    }

    public int getSessionBackgroundTimeout() {
        return mSessionBackgroundTimeout;
    }

    /**
     * Seconds in, milliseconds stored: 60 becomes 60,000. Null or negative falls back to the
     * default. Values above 2,147,483 overflow the int product.
     */
    public void setTimeout(Integer sessionBackgroundTimeout) {
        if (sessionBackgroundTimeout != null && sessionBackgroundTimeout >= 0) {
            mSessionBackgroundTimeout = sessionBackgroundTimeout * 1000;
        } else {
            mSessionBackgroundTimeout = DEFAULT_TIMEOUT_MILLISECONDS;

            String message = "SessionBackgroundTimeout's value \"" + sessionBackgroundTimeout + "\" is invalid. " +
                    "It should be an integer >= 0. Default value is applied.";
            D360Logger.w("[SessionController#setTimeout()] " + message);
        }
    }

    /**
     * This method decides to create or restart a session.
     */
    public void start() {
        Long currentTime = DateUtil.currentTime();

        // A live session in memory is only reused if its close time has not yet passed.
        if (mSession == null || mSession.isClosed(currentTime)) {
            String storedSession = mKeyValueStorage.getString(SESSION_STORAGE_KEY);
            // A stored string that does not parse counts as absent, so a new session is created.
            boolean isInStorage = storedSession != null && Session.fromString(storedSession) != null;
            if (isInStorage) {
                mSession = Session.fromString(storedSession);
                if (mSession.isTimeOut(currentTime, mSessionBackgroundTimeout)) {
                    // end() must run before create(): it broadcasts the old session, which
                    // create() then replaces.
                    end();
                    create();
                } else {
                    restart();
                }
            } else {
                create();
            }
        } else if (mSession.isSuspended()) {
            restart();
        }
    }

    /**
     * This method will create a session, persist it in our little data storage
     * and ask for sending start session event.
     */
    private void create() {
        Long currentTime = DateUtil.currentTime();
        String uuid = UUID.randomUUID().toString();
        mSession = new Session(uuid, currentTime);
        // Persisted so a later process can resume this session from storage.
        mKeyValueStorage.setString(SESSION_STORAGE_KEY, mSession.toString());
        // The start event carries the session just created.
        sendBroadcast("d360_session_start");
        D360Logger.d("[SessionController#create()] Session \"" + mSession.getId() +
                "\" created at " + DateUtil.fullTime(currentTime));
    }

    /**
     * Session background timeout starts running by this method. Every
     * arrangement like setting close time (suspend time + session background timeout)
     * will be done here.<br>
     * Call this method when your app goes to background.
     */
    public void suspend() {
        Long currentTime = DateUtil.currentTime();
        mSession.setSuspendTime(currentTime);
        // Close time marks when the session expires if the app stays in the background.
        mSession.setCloseTime(currentTime + mSessionBackgroundTimeout);
        mKeyValueStorage.setString(SESSION_STORAGE_KEY, mSession.toString());
        D360Logger.d("[SessionController#suspend()] Session \"" + mSession.getId() +
                "\" suspended at " + DateUtil.fullTime(currentTime));
    }

    /**
     * This method set the close time of the session to zero and persist it
     * in the little data storage.
     */
    private void restart() {
        // A close time of 0 makes isClosed false, so the next start() takes the suspended branch.
        mSession.setCloseTime(0);
        mKeyValueStorage.setString(SESSION_STORAGE_KEY, mSession.toString());
        Long currentTime = DateUtil.currentTime();
        D360Logger.d("[SessionController#restart()] Session \"" + mSession.getId() +
                "\" restarted at " + DateUtil.fullTime(currentTime));
    }

    /**
     * This method triggers a end session event and
     * removes the current session
     * from the little data storage.
     */
    private void end() {
        sendBroadcast("d360_session_end");
        // The next start() after this finds nothing stored and creates a new session.
        mKeyValueStorage.remove(SESSION_STORAGE_KEY);
        D360Logger.d("[SessionController#end()] Session \"" + mSession.getId() +
                "\" ended because CloseTime was " + DateUtil.fullTime(mSession.getCloseTime()));
    }

    public void setSession(Session session) {
        mSession = session;
    }

    public Session getSession() {
        // Loads lazily from storage; still null if nothing is stored or it does not parse.
        if (mSession == null) {
            String sessionString = mKeyValueStorage.getString(SESSION_STORAGE_KEY);
            if (sessionString != null) {
                mSession = Session.fromString(sessionString);
            }
        }
        return mSession;
    }

    private void sendBroadcast(String sessionEvent) {
        Intent intent = new Intent(SessionEventsReceiver.RECEIVER_NAME);
        intent.putExtra(INTENT_EVENT_NAME, sessionEvent);
        // The session travels as its JSON string; the receiver parses it back with
        // Session.fromString.
        intent.putExtra(INTENT_SESSION, mSession.toString());
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Registers the given receiver for local session broadcasts matching the filter.
     *
     * @return this controller.
     */
    public SessionController registerReceiver(SessionEventsReceiver receiver, IntentFilter filter) {
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, filter);
        return this;
    }
}
