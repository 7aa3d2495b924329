/*
 * Holds one bridge message (flags, id, sender and receiver ids, timestamp and string parameters)
 * and converts it to and from JSON. create builds an outgoing message with defaults, forReceiver
 * and withParams change it in place and return the same object so calls can be chained, and
 * toJSONObject writes the keys Id, ReceiverId, SenderId, Timestamp, Flags and Parameters that
 * decodeMessage reads back. flags and parameters must be non-null before toJSONObject or toLogCat
 * is called.
 */
package de.eltavan.empathy.sdk;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * <p><b>Empathy Message Object.</b></p>
 * <p>Contains all properties of an Empathy Message.</p>
 * <p>This POJO object can be converted to/from its JSON representation.</p>
 */
public final class EmpathyMsg {

    public EmpathyMessageFlags flags;
    /** Id of the message. */
    public String id;
    /** List of message parameters */
    public String[] parameters;
    /** Id of the receiver object. */
    public String receiverId;
    /** Id of the sending object. */
    public String senderId;
    /** Message timestamp. */
    public long timestamp;

    /**
     * Starts with an empty parameter array, so toJSONObject and toLogCat can loop over it;
     * receiverId stays null until forReceiver sets it.
     */
    public static EmpathyMsg create(String messageId) {
        EmpathyMsg msg = new EmpathyMsg();
        msg.id = messageId;
        msg.receiverId = null;
        msg.senderId = EmpathyJavaScriptInterface.ModuleGUID;
        msg.timestamp = System.currentTimeMillis();
        msg.flags = EmpathyMessageFlags.Default;
        msg.parameters = new String[0];
        return msg;
    }

    /**
     * <p>Static Message decoder.</p>
     * <p>Tries to decode a given stringified JSON object.
     * If the decoding is not successful the returned message may be only partially filled.</p>
     */
    public static EmpathyMsg decodeMessage(String message)
    {
        EmpathyMsg msg = null;
        EmpathyMessageFlags msgFlags = new EmpathyMessageFlags();
        try {
            msg = new EmpathyMsg();
            Object json = new JSONTokener(message).nextValue();
            JSONObject jsonObject = (JSONObject) json;
            JSONObject flags = jsonObject.getJSONObject("Flags");
            JSONArray msgParams = jsonObject.getJSONArray("Parameters");
            msgFlags.Log = flags.getBoolean("Log");
            msgFlags.LogLevel = flags.getInt("LogLevel");
            msgFlags.Type = flags.getInt("Type");
            int numParams = msgParams.length();
            String[] paramsStr = new String[numParams];
            for (int i = 0; i < numParams; i++) {
                paramsStr[i] = msgParams.getString(i);
            }
            // flags and parameters are assigned only after all three flag fields and every
            // parameter have parsed; if, say, Id is then missing, flags and parameters are filled
            // but id, senderId and timestamp keep their defaults.
            msg.flags = msgFlags;
            msg.parameters = paramsStr;
            msg.id = jsonObject.getString("Id");
            // ReceiverId is optional; when absent, receiverId stays null.
            if (jsonObject.has("ReceiverId")) {
                msg.receiverId = jsonObject.getString("ReceiverId");
            }
            msg.senderId = jsonObject.getString("SenderId");
            msg.timestamp = jsonObject.getLong("Timestamp");
        } catch (JSONException err) {
            // Decoding errors are not rethrown: the partly filled message is returned, and the
            // warning appears only in debug mode.
            if(EmpathySDK.debugMode) {
                Log.w("EmpathyMessageDecoder", "Failed to decode Empathy Message: " + err.getMessage());
            }
        }
        return msg;
    }

    public EmpathyMsg forReceiver(String receiverID) {
        receiverId = receiverID;
        return this;
    }

    /**
     * Returns null instead of a partial object if any put throws a JSONException.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonMsg = new JSONObject();
        JSONObject jsonFlags = new JSONObject();
        JSONArray jsonParams = new JSONArray();
        try {
            jsonFlags.put("Log", flags.Log);
            jsonFlags.put("LogLevel", flags.LogLevel);
            jsonFlags.put("Type", flags.Type);
            for (int i = 0, length = parameters.length; i < length; i++) {
                jsonParams.put(i, parameters[i]);
            }
            jsonMsg.put("Id", this.id);
            // With org.json, putting a null value removes the key, so a message without a receiver
            // is written without a ReceiverId entry.
            jsonMsg.put("ReceiverId", this.receiverId);
            jsonMsg.put("SenderId", this.senderId);
            jsonMsg.put("Timestamp", this.timestamp);
            jsonMsg.put("Flags", jsonFlags);
            jsonMsg.put("Parameters", jsonParams);
        } catch (JSONException ignored) {
            return null;
        }
        return jsonMsg;
    }

    public void toLogCat() {
        StringBuilder logString = new StringBuilder();
        logString.append("Log: ").append(flags.Log).append(" | ");
        logString.append("LogLevel: ").append(flags.LogLevel).append(" | ");
        logString.append("Type: ").append(flags.Type).append(" | ");
        logString.append("Id: ").append(id).append(" | ");
        logString.append("ReceiverId: ").append(receiverId).append(" | ");
        logString.append("SenderId: ").append(senderId).append(" | ");
        logString.append("Timestamp : ").append(timestamp).append(" | ");
        // Each parameter is logged with its index, e.g. "0: a | 1: b | ".
        for (int i = 0; i < parameters.length; i++) {
            logString.append(i).append(": ").append(parameters[i]).append(" | ");
        }
        Log.i("EmpathyMessage", logString.toString());
    }

    /**
     * Keeps the varargs array itself; calling withParams() with no arguments sets an empty array.
     */
    public EmpathyMsg withParams(String... parameters) {
        this.parameters = parameters;
        return this;
    }
}
