/*
 * Holds one session's id and its start, suspend and close times as long values, and converts it to
 * and from a JSON string. SessionController stores the toString form in KeyValueStorage and
 * rebuilds it with fromString, and SessionEventsReceiver parses the copy carried in a broadcast. A
 * close time of zero means no close has been scheduled.
 */
package com.zenleren.sdk.services.session;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class implements the life cycle of a session.<br />
 * In each state, it prepares it object to be returned as a string by toString().
 * Session start => Start time
 * Session close => Close time
 * There will be a system event generated for start and end.
 */
public class Session {
    private final static String ID = "SessionId";
    private final static String START_TIME = "SessionStartTime";
    private final static String SUSPEND_TIME = "SessionSuspendTime";
    private final static String CLOSE_TIME = "SessionCloseTime";

    private long mStartTime;
    private long mSuspendTime;
    private long mCloseTime;
    private final String mId;

    /**
     * The suspend time starts equal to the start time, so a new session with a positive start time
     * already reports isSuspended() as true.
     */
    public Session(String id, Long startTime) {
        mStartTime = startTime;
        mSuspendTime = startTime;
        mId = id;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setSuspendTime(long suspendAt) {
        mSuspendTime = suspendAt;
    }

    public long getSuspendTime() {
        return mSuspendTime;
    }

    public void setCloseTime(long closeTime) {
        mCloseTime = closeTime;
    }

    public long getCloseTime() {
        return mCloseTime;
    }

    public String getId() {
        return mId;
    }

    /**
     * A start time of zero or less, the long default, counts as not started.
     */
    public boolean isStarted() {
        return mStartTime > 0;
    }

    public boolean isSuspended() {
        return mSuspendTime > 0;
    }

    /**
     * Zero means no close time is set; otherwise the session counts as closed once currentTime
     * reaches it, e.g. close 5000 is closed at 5000 but not at 4999.
     */
    public boolean isClosed(Long currentTime) {
        return mCloseTime != 0 && mCloseTime <= currentTime;
    }

    /**
     * The timeout is added to the suspend time in the same unit, milliseconds as SessionController
     * passes it: suspend 1000 with timeout 1800000 times out at currentTime 1801000 or later.
     */
    public boolean isTimeOut(Long currentTime, int sessionBackgroundTimeout) {
        return currentTime >= mSuspendTime + sessionBackgroundTimeout;
    }

    private JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(ID, mId);
        jsonObject.put(START_TIME, mStartTime);
        jsonObject.put(SUSPEND_TIME, mSuspendTime);
        jsonObject.put(CLOSE_TIME, mCloseTime);
        return jsonObject;
    }

    @Override
    public String toString() {
        // If building the JSON fails, the default Object string is returned instead, which
        // fromString cannot parse.
        String result = super.toString();
        try {
            result = toJson().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when the text is not valid JSON or lacks the id or start time; a close time is
     * only read when a suspend time is present, otherwise it stays zero.
     */
    public static Session fromString(String jsonString) {
        Session session = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has(ID) && jsonObject.has(START_TIME)) {
                String id = jsonObject.getString(ID);
                long startTime = jsonObject.getLong(START_TIME);
                session = new Session(id, startTime);
                if (jsonObject.has(SUSPEND_TIME)) {
                    long suspendTime = jsonObject.getLong(SUSPEND_TIME);
                    session.setSuspendTime(suspendTime);
                    if (jsonObject.has(CLOSE_TIME)) {
                        long closeTime = jsonObject.getLong(CLOSE_TIME);
                        session.setCloseTime(closeTime);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return session;
    }

}
