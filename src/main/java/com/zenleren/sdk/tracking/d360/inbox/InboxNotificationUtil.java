/*
 * Converts an inbox push into an Action named "inbox" whose payload is the JSON of a newly built
 * InboxMessage. handleNotification builds the message from the notification's title, body and
 * large icon and from the push's "tr" tracking object. It then adds the push's own "a" action
 * unless that is itself an inbox action, and wraps the serialized message in the outer action,
 * which also gets the tracking payload. Non-inbox notifications yield null.
 */
package com.zenleren.sdk.tracking.d360.inbox;

import com.zenleren.sdk.tracking.d360.action.models.Action;
import com.zenleren.sdk.tracking.d360.action.models.ActionTrigger;
import com.zenleren.sdk.tracking.d360.notification.model.Notification;
import com.zenleren.sdk.utils.D360Logger;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification util class.
 * Builds an inbox action from an inbox notification and its push payload,
 * carrying over the action contained in the payload, if any.
 */
public class InboxNotificationUtil {

    private static final String TAG = "InboxNotificationUtil";

    public static Action handleNotification(Notification notification, JSONObject pushPayload) {
        if (notification.isInbox()) {
            InboxMessage message = createInboxMessageFromPush(notification, pushPayload);
            message = addActionToInboxMessage(pushPayload, message);
            return assembleAction(message, pushPayload);
        } else {
            return null;
        }
    }

    private static InboxMessage createInboxMessageFromPush(Notification notification, JSONObject pushPayload) {
        InboxMessage inboxMessage = new InboxMessage();

        int notificationId = notification.getId();
        inboxMessage.setNotificationId(notificationId);

        // A "tr" value that is not an object is logged and leaves both the tracking payload and
        // the push id unset.
        if (pushPayload.has("tr")) {
            try {
                JSONObject trackingPayload = pushPayload.getJSONObject("tr");
                inboxMessage.setTrackingPayload(trackingPayload);

                // The push id is the "pid" field of the tracking object, and null when that field
                // is absent.
                String pushId = trackingPayload.optString("pid", null);
                inboxMessage.setPushId(pushId);
            }
            catch(JSONException e) {
                D360Logger.d("[InboxNotificationUtil#createInboxMessageFromPush()]" + " Can't get the tracking payload from given payload. Message: " + e.getMessage());
            }
        }

        inboxMessage.setTitle(notification.getTitle());
        // A big-picture summary text, when present, takes the place of the plain body.
        if (notification.getBigPicture() != null && notification.getBigPicture().getSummaryText() != null) {
            // Rich message
            inboxMessage.setBody(notification.getBigPicture().getSummaryText());
        } else {
            // Regular message
            inboxMessage.setBody(notification.getBody());
        }

        // The attachment's MIME type is guessed from the icon URL's file extension; a malformed
        // URL drops the attachment but keeps the message.
        if (notification.getLargeIcon() != null) {
            try {
                URL url = new URL(notification.getLargeIcon().getLargeIconUrl());
                InboxAttachment attachment = new InboxAttachment();
                attachment.setUrl(url);
                attachment.setType(InboxUtil.getMimeTypeFromURL(url));
                inboxMessage.setAttachment(attachment);
            } catch (MalformedURLException e) {
                D360Logger.w("[InboxNotificationUtil#createInboxMessageFromPush()] Unable to set attachment's URL. Message: " + e.getMessage());
            }
        }

        // setDate expects seconds and multiplies by 1000, so the millisecond clock is divided
        // first.
        inboxMessage.setDate(System.currentTimeMillis() / 1000); // Set current Epoch

        return inboxMessage;
    }

    private static InboxMessage addActionToInboxMessage(JSONObject pushPayload, InboxMessage inboxMessage) {
        if (pushPayload.has("a")) {
            Action action = null;

            try {
                action = Action.fromString(pushPayload.getJSONObject("a").toString());
            } catch (JSONException e) {
                D360Logger.d("[InboxNotificationUtil#addActionToInboxMessage()] Can't create correct action from given data. Message: " + e.getMessage());
            }

            if (action != null) {
                // An embedded action named "inbox" is skipped, so the message never holds an inbox
                // action inside the inbox action built below.
                if (!action.getName().equals("inbox")) {
                    inboxMessage.setAction(action);
                } else {
                    D360Logger.d("[InboxNotificationUtil#addActionToInboxMessage()] " +
                            "Contained action is an InboxMessage. Ignoring!");
                }
            }
        }

        return inboxMessage;
    }

    private static Action assembleAction(final InboxMessage message, final JSONObject pushPayload) {
        Action action = new Action();
        action.setName("inbox");
        // The message is serialized at this point, so the action carries a snapshot of it; later
        // changes to the message object do not reach the action.
        action.setPayload(message.toJsonString());
        action.setActionTrigger(new ActionTrigger());

        // The tracking object is read from the push again so the outer action reports with the
        // same payload as the message.
        if (pushPayload.has("tr")) {
            try {
                JSONObject trackingPayload = pushPayload.getJSONObject("tr");
                action.setTrackingPayload(trackingPayload);
            }
            catch(JSONException e) {
                D360Logger.d("[InboxNotificationUtil#assembleAction()]" + " Can't get the pushID from given payload. Message: " + e.getMessage());
            }
        }

        return action;
    }
}
