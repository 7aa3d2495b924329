/*
 * Models one inbox message and converts it between three forms: a compact JSON payload with short
 * keys, a database entity, and an Android Parcel. fromJsonString builds a message from the JSON
 * and fails only when the title is missing, logging and skipping any optional part it cannot read.
 * fromDatabaseEntity then adds the row's push id, id, state and creation time, because the JSON
 * holds none of them. toJsonString writes back the same keys, and writeToParcel writes an
 * eleven-string array that the private Parcel constructor reads by index, so both sides must keep
 * the same slot order.
 */
package com.zenleren.sdk.tracking.d360.inbox;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenleren.sdk.D360InboxAttachment;
import com.zenleren.sdk.D360InboxMessage;
import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.storage.InboxMessageEntity;
import com.zenleren.sdk.utils.D360Logger;

import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxMessage extends D360InboxMessage {

  private static final String TAG = "InboxMessage";

  private Action mAction = null;
  /**
   * Row id. fromJsonString never sets it, so it stays 0 until setDbId is called, either by
   * fromDatabaseEntity or by the Parcel constructor.
   */
  private long mDbId = 0;
  private String mPushId;
  private JSONObject mTrackingPayload = null;
  /**
   * Written to JSON only when above 0, so the default 0 means the payload has no notification id.
   */
  private int mNotificationId = 0;

  /**
   * Short JSON keys shared by fromJsonString and toJsonString; renaming one stops payloads written
   * with the old key from being read back.
   */
  private static final String TITLE = "t";
  private static final String BODY = "b";
  private static final String ATTACHMENT = "att";
  private static final String CONTEXTUAL_DATA = "ctx";
  private static final String ACTION = "a";
  private static final String TRACKING_PAYLOAD = "tr";
  private static final String NOTIFICATION_ID = "notificationId";

  public InboxMessage() {
  }

  /**
   * Reads the slots in the order writeToParcel writes them: 0 db id, 1 push id, 2 action, 3
   * tracking payload, 4 notification id, 5 title, 6 body, 7 attachment, 8 date, 9 state, 10
   * contextual data. A slot that fails to parse is logged and left unset or at a default, so one
   * bad slot does not lose the whole message.
   */
  private InboxMessage(Parcel in) {
    String[] data = new String[11];
    in.readStringArray(data);

    String dbIdString = data[0];
    if (dbIdString != null) {
      try {
        setDbId(Long.valueOf(dbIdString));
      } catch (NumberFormatException e) {
        D360Logger.w("[InboxMessage] Unable to parse value of \"" + dbIdString + "\" to Long. Can't set DB ID. Message: " + e.getMessage());
      }
    }

    setPushId(data[1]);

    // setAction ignores null, so when fromString gives null the message stays non-executable.
    Action action = Action.fromString(data[2]);
    setAction(action);

    String trackingPayloadStr = data[3];
    if (trackingPayloadStr != null) {
      JSONObject trackingPayload = null;
      try {
        trackingPayload = new JSONObject(trackingPayloadStr);
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage] Unable to create valid tracking payload. Message: " + e.getMessage());
      }
      // A payload that fails to parse still reaches setTrackingPayload, as null, so the field
      // never keeps an older value.
      setTrackingPayload(trackingPayload);
    }

    String notificationIdString = data[4];
    if (notificationIdString != null) {
      try {
        setNotificationId(Integer.valueOf(notificationIdString));
      } catch (NumberFormatException e) {
        D360Logger.w("[InboxMessage] Unable to parse value of \"" + notificationIdString + "\" to Integer. Can't set NotificationId. Message: " + e.getMessage());
      }
    }

    setTitle(data[5]);

    setBody(data[6]);

    // A JSON or URL error leaves the message with no attachment.
    try {
      InboxAttachment attachment = InboxAttachment.fromJsonString(data[7]);
      setAttachment(attachment);
    } catch (JSONException | MalformedURLException e) {
      mAttachment = null;
    }

    String dateString = data[8];
    if (dateString != null) {
      try {
        // The parcelled date is already in milliseconds
        mDate = Long.valueOf(dateString);
      } catch (NumberFormatException e) {
        D360Logger.w("[InboxMessage] Unable to parse value of \"" + dateString + "\" to Long. Can't set message's date. Message: " + e.getMessage());
      }
    }

    // writeToParcel writes null here when the state was null, and Integer.valueOf(null) throws
    // NumberFormatException, so such a message comes back with a fresh default InboxState rather
    // than null.
    String stateString = data[9];
    try {
      int state = Integer.valueOf(stateString);
      this.setState(new InboxState(state));
    } catch (NumberFormatException e) {
      this.setState(new InboxState());
      D360Logger.w("[InboxMessage] Unable to parse value of \"" + stateString + "\" to Integer. Setting default message state. Message: " + e.getMessage());
    }

    String contextualData = data[10];
    if (contextualData != null) {
      JSONObject contextDataPayload = null;
      try {
        contextDataPayload = new JSONObject(contextualData);
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage] Unable to create valid contextual data. Message: " + e.getMessage());
      }
      setContextualData(contextDataPayload);
    }
  }

  public long getDbId() {
    return mDbId;
  }

  public InboxMessage setDbId(long mDbId) {
    this.mDbId = mDbId;
    return this;
  }

  public String getPushId() {
    return this.mPushId;
  }

  public InboxMessage setPushId(String mPushId) {
    this.mPushId = mPushId;
    return this;
  }

  public InboxMessage setTitle(String title) {
    this.mTitle = title;
    return this;
  }

  public InboxMessage setBody(String body) {
    this.mBody = body;
    return this;
  }

  public InboxMessage setAttachment(D360InboxAttachment mAttachment) {
    this.mAttachment = mAttachment;
    return this;
  }

  /**
   * Sets a date of this object.
   *
   * @param date - seconds of date from Epoch
   * @return this object
   */
  public InboxMessage setDate(long date) {
    // Callers pass seconds (InboxNotificationUtil divides the current time by 1000 first); 90 is
    // stored as 90000 ms.
    this.mDate = date * 1000;
    return this;
  }

  public InboxMessage setState(State mState) {
    this.mState = mState;
    return this;
  }

  /**
   * A null action is ignored, so neither mAction nor mExecutable is cleared; once a message is
   * executable it stays so.
   */
  public InboxMessage setAction(Action action) {
    if (action != null) {
      this.mExecutable = true;
      this.mAction = action;
    }
    return this;
  }

  public Action getAction() {
    return mAction;
  }

  public InboxMessage setContextualData(JSONObject contextualData) {
    this.mContextualData = contextualData;
    return this;
  }

  public InboxMessage setTrackingPayload(JSONObject trackingPayload) {
    this.mTrackingPayload = trackingPayload;
    return this;
  }

  public JSONObject getTrackingPayload() {
    return mTrackingPayload;
  }

  public int getNotificationId() {
    return mNotificationId;
  }

  public void setNotificationId(int notificationId) {
    this.mNotificationId = notificationId;
  }

  /**
   * Tries to create an InboxMessage from given JSON String.
   *
   * @param data to create model from
   * @return model
   * @throws InvalidModelException thrown when a requirement isn't met
   */
  public static InboxMessage fromJsonString(String data) throws JSONException, InvalidModelException {
    InboxMessage inboxMessage = new InboxMessage();
    // Malformed JSON is not caught here: the JSONException reaches the caller, unlike errors in
    // the optional keys below.
    JSONObject payload = new JSONObject(data);

    // The title is the one required key; optString gives an empty body when "b" is absent.
    if (payload.has(TITLE)) {
      inboxMessage
              .setTitle(payload.getString(TITLE))
              .setBody(payload.optString(BODY));
    } else {
      throw new InvalidModelException("The required value for \"" + TITLE + "\" is missing from the payload!");
    }

    if (payload.has(ACTION)) {
      try {
        // The action object is turned back into a string and parsed by Action.fromString; a value
        // that is not an object makes getJSONObject throw, and the message then keeps no action.
        Action action = Action.fromString(payload.getJSONObject(ACTION).toString());
        if (action != null) {
          // Every action read through this method is tagged with the inbox origin before it is
          // attached.
          action.setOrigin("origin inbox");
          inboxMessage.setAction(action);
        }
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage#fromJsonString()] Can't create an action from given payload. Message: " + e.getMessage());
      }
    }

    if (payload.has(ATTACHMENT)) {
      try {
        InboxAttachment attachment = InboxAttachment.fromJsonString(payload.getJSONObject(ATTACHMENT).toString());
        if (attachment != null) {
          inboxMessage.setAttachment(attachment);
        }
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage#fromJsonString()] Can't create an attachment from given payload. Message: " + e.getMessage());
      } catch (MalformedURLException e) {
        D360Logger.d("[InboxMessage#fromJsonString()] Attachment's URL is invalid! Message: " + e.getMessage());
      }
    }

    if (payload.has(CONTEXTUAL_DATA)) {
      try {
        JSONObject contextualData = payload.getJSONObject(CONTEXTUAL_DATA);
        if (contextualData != null) {
          inboxMessage.setContextualData(contextualData);
        }
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage#fromJsonString()] " + "ContextualData not found for the message");
      }
    }

    if (payload.has(TRACKING_PAYLOAD)) {
      try {
        JSONObject trackingData = payload.getJSONObject(TRACKING_PAYLOAD);
        if (trackingData != null) {
          inboxMessage.setTrackingPayload(trackingData);
        }
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage#fromJsonString()] " + "Tracking Payload not found for the message");
      }
    }

    // If the value cannot be read as an int, the id stays 0.
    if (payload.has(NOTIFICATION_ID)) {
      try {
        int notificationId = payload.getInt(NOTIFICATION_ID);
        inboxMessage.setNotificationId(notificationId);
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage#fromJsonString()] " + "Invalid type of NotificationId for the InboxMessage (is not INT)");
      }
    }

    return inboxMessage;
  }

  /**
   * Tries to create an InboxMessage from given database entity. Every InboxMessage needs to be created using InboxMessageEntities.
   *
   * @see #fromJsonString(String)
   *
   * @param entity inbox message entity
   * @return created inbox message
   * @throws JSONException when parsing fails
   * @throws InvalidModelException when creating the entity isn't possible
   */
  public static InboxMessage fromDatabaseEntity(InboxMessageEntity entity) throws JSONException, InvalidModelException {
    // The JSON supplies the content fields first. Push id, row id, state and creation time come
    // only from the entity, and setDate treats createdAt as seconds.
    InboxMessage inboxMessage = InboxMessage.fromJsonString(entity.getPayload());
    inboxMessage.setPushId(entity.getPushId());
    inboxMessage.setDbId(entity.getId());
    inboxMessage.setState(new InboxState(entity.getState()));
    inboxMessage.setDate(entity.getCreatedAt());
    return inboxMessage;
  }

  /**
   * Emits only the content fields: title, body, attachment, action, contextual data, tracking
   * payload and notification id. Db id, push id, date and state are left out, which is why
   * fromDatabaseEntity restores them from the entity.
   */
  public String toJsonString() {
    JSONObject payload = new JSONObject();
    JSONObject attachmentPayload = null;

    // Only InboxAttachment can produce JSON here, so any other D360InboxAttachment type is left
    // out of the payload.
    if (mAttachment != null && mAttachment instanceof InboxAttachment) {
      try {
        attachmentPayload = ((InboxAttachment)mAttachment).toJson();
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage#toJson()] Can't create valid inbox attachment payload. Message: " + e.getMessage());
      }
    }

    JSONObject actionPayload = null;

    if (this.mAction != null) {
      try {
        actionPayload = this.mAction.toJson();
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage#toJson()] Can't create valid action payload. Message: " + e.getMessage());
      }
    }

    try {
      // With org.json, putting a null value removes the key, so a null title gives a payload
      // without "t", and fromJsonString rejects that with InvalidModelException.
      payload.put(TITLE, mTitle);
      payload.put(BODY, mBody);

      if (attachmentPayload != null) {
        payload.put(ATTACHMENT, attachmentPayload);
      }

      if (actionPayload != null) {
        payload.put(ACTION, actionPayload);
      }

    } catch (JSONException e) {
      D360Logger.d("[InboxMessage#toJson()] Can't create valid InboxMessage JSON payload. Message: " + e.getMessage());
    }

    if (this.mContextualData != null) {
      try {
        payload.put(CONTEXTUAL_DATA, this.mContextualData);
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage#toJson()] " + "Can't add ContextualData to the InboxMessage's payload. Message: " + e.getMessage());
      }
    }

    if (this.mTrackingPayload != null) {
      try {
        payload.put(TRACKING_PAYLOAD, this.mTrackingPayload);
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage#toJson()] " + "Can't add Tracking Payload to the InboxMessage's payload. Message: " + e.getMessage());
      }
    }

    // Zero and negative ids are omitted, and reading the payload back leaves the default 0.
    if (this.mNotificationId > 0) {
      try {
        payload.put(NOTIFICATION_ID, this.mNotificationId);
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage#toJson()] " + "Can't add NotificationId to the InboxMessage's payload. Message: " + e.getMessage());
      }
    }

    return payload.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Attachment and action are turned into JSON strings first; a failure puts null in their slot,
    // so the array keeps its length and order.
    String attachmentPayloadJson = null;

    if (mAttachment != null && mAttachment instanceof InboxAttachment) {
      try {
        JSONObject attchJson = ((InboxAttachment) mAttachment).toJson();
        attachmentPayloadJson = attchJson.toString();
      } catch (JSONException e) {
        D360Logger.w("[InboxMessage#writeToParcel()] Couldn't create a JSON Object. Message: " + e.getMessage());
      }
    }

    String actionJson = null;
    if (this.mAction != null) {
      try {
        actionJson = this.mAction.toJson().toString();
      } catch (JSONException e) {
        D360Logger.d("[InboxMessage#writeToParcel()] Invalid Action's JSON payload. Message: " + e.getMessage());
      }
    }

    // Slot order must match the indexes read by the Parcel constructor; numbers are written as
    // decimal strings and the date in milliseconds.
    parcel.writeStringArray(
            new String[]{
                    String.valueOf(mDbId),
                    mPushId,
                    actionJson,
                    mTrackingPayload != null ? mTrackingPayload.toString() : null,
                    String.valueOf(mNotificationId),
                    mTitle,
                    mBody,
                    attachmentPayloadJson,
                    String.valueOf(mDate),
                    mState != null ? String.valueOf(mState.getValue()) : null,
                    mContextualData != null ? mContextualData.toString() : null
            }
    );
  }

  /**
   * Required by Parcelable; each parcel is rebuilt through the private Parcel constructor.
   */
  public static final Parcelable.Creator<InboxMessage> CREATOR = new Parcelable.Creator<InboxMessage>() {
    @Override
    public InboxMessage createFromParcel(Parcel in) {
      return new InboxMessage(in);
    }

    @Override
    public InboxMessage[] newArray(int size) {
      return new InboxMessage[size];
    }
  };

}
