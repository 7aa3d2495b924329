/*
 * Reads an inbox attachment from a compact JSON string with a URL under "u" and an optional type
 * under "t", and writes it back in the same form.
 */
package com.zenleren.sdk.tracking.d360.inbox;

import com.zenleren.sdk.D360InboxAttachment;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class InboxAttachment extends D360InboxAttachment {

    private static final String TAG = "InboxAttachment";
    private static final String URL = "u";
    private static final String TYPE = "t";

    InboxAttachment setUrl(URL url) {
        this.mUrl = url;
        return this;
    }

    InboxAttachment setType(String type) {
        this.mType = type;
        return this;
    }

    /**
     * Returns null for null input or when "u" is absent, so {"t":"image/png"} alone yields null;
     * malformed JSON or an invalid URL throws instead.
     */
    public static InboxAttachment fromJsonString(String jsonString) throws JSONException, MalformedURLException {

        if (jsonString == null)
            return null;

        InboxAttachment inboxAttachment = new InboxAttachment();
        JSONObject inboxAttachmentJson = new JSONObject(jsonString);

        if (inboxAttachmentJson.has(URL)) {
            URL url = new URL(inboxAttachmentJson.getString(URL));
            inboxAttachment.setUrl(url);

            if (inboxAttachmentJson.has(TYPE)) {

                inboxAttachment.setType(inboxAttachmentJson.getString(TYPE));
            } else {

                // Without "t", the type is worked out from the URL itself.
                inboxAttachment.setType(InboxUtil.getMimeTypeFromURL(url));
            }

            return inboxAttachment;
        }

        return null;
    }


    /**
     * getUrl must be non-null here; attachments built by fromJsonString always have one.
     */
    public JSONObject toJson() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put(URL, getUrl().toString());
        jsonObject.put(TYPE, getType());

        return jsonObject;
    }

}
