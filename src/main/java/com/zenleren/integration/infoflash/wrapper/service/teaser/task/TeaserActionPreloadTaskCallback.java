/*
 * Loads one stored action by row id, reads a teaser URL nested in its JSON payload, downloads it
 * with an HTTP GET and stores the response body back in the payload under "preloadedHtml" before
 * saving the action. The database controller calls run with an ActionGateway, and run calls
 * getContentsUrl, downloadTeaserContents and applyContentsToEntity in that order. The payload is a
 * JSON object whose "p" field holds JSON text, whose "d" field holds JSON text again, and the URL
 * sits in "d" under "u".
 */
package com.zenleren.integration.infoflash.wrapper.service.teaser.task;

import android.content.Context;

import com.zenleren.integration.infoflash.wrapper.service.networking.InfoFlashHttpExecutor;
import com.zenleren.sdk.storage.sql.SQLiteDatabaseController;
import com.zenleren.sdk.tracking.d360.http.D360SSLSocketFactory;
import com.zenleren.sdk.tracking.d360.http.Request;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.d360.storage.ActionEntity;
import com.zenleren.sdk.tracking.d360.storage.ActionGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TeaserActionPreloadTaskCallback implements SQLiteDatabaseController.TaskCallback<ActionGateway> {

    public static final String TAG = "TeaserActionPreloadTaskCallback";

    private final Context mContext;
    private final long mRowId;

    public TeaserActionPreloadTaskCallback(Context context, long rowId) {
        mContext = context;
        mRowId = rowId;
    }

    @Override
    public void run(ActionGateway gateway) {
        // If no row has this id, nothing is fetched and nothing is saved.
        ActionEntity entity = gateway.findOneById(mRowId);
        if(entity != null) {
            // On a JSONException or IOException, entity keeps the loaded value, so the unchanged
            // row is still written back below.
            try {
                String urlForTeaserContents = getContentsUrl(entity);
                Response response = downloadTeaserContents(mContext, urlForTeaserContents);
                entity = applyContentsToEntity(response, entity);
            } catch (JSONException e) {
                D360Logger.d(String.format("[%s#run()] JSONException caught. Message: %s", TAG, e.getMessage()));
                e.printStackTrace();
            } catch (IOException e) {
                D360Logger.d(String.format("[%s#run()] IOException caught. Message: %s", TAG, e.getMessage()));
                e.printStackTrace();
            }
        }
        // The save is skipped when applyContentsToEntity returned null: no "u" key, no response,
        // or a non-success response.
        if (entity != null) {
            gateway.updateAction(entity);
        }
    }

    @Override
    public void onFail() {}

    public static Response downloadTeaserContents(Context context, String url) throws IOException {
        // getContentsUrl returns null when "d" has no "u" key; that null passes through here and
        // makes applyContentsToEntity return null too.
        if(url == null) {
            return null;
        }

        Request request = new Request();
        request.setUrl(url);
        request.setMethod("GET");

        return new InfoFlashHttpExecutor(context, D360SSLSocketFactory.createInstance()).execute(request);
    }

    private String getContentsUrl(ActionEntity entity) throws JSONException {
        String payload = entity.getPayload();
        // getString throws JSONException when "p" or "d" is absent, and run catches it.
        String amActionP = new JSONObject(payload).getString("p");
        String data = new JSONObject(amActionP).getString("d");
        JSONObject dataJson = new JSONObject(data);
        if (dataJson.has("u")) {
            return dataJson.getString("u");
        }
        return null;
    }

    private ActionEntity applyContentsToEntity(Response response, ActionEntity entity) throws JSONException {
        if (response == null) {
            return null;
        }

        ActionEntity newEntity;
        if(response.isSuccess()) {
            //preload the teaser HTML into the action's payload
            String html = new String(response.getContent());
            String payload = entity.getPayload();
            JSONObject amActionJson = new JSONObject(payload);
            String amActionP = amActionJson.optString("p");
            JSONObject amActionPJson = new JSONObject(amActionP);
            String amActionD = amActionPJson.optString("d");
            JSONObject d = new JSONObject(amActionD);
            // The body is decoded with the platform default charset, and "d" and "p" are put back
            // as nested JSON objects rather than the strings they were read from.
            d.put("preloadedHtml", html);
            amActionPJson.put("d", d);
            amActionJson.put("p", amActionPJson);
            entity.setPayload(amActionJson.toString());
            newEntity = entity;
        } else {
            //don't proceed with event if response is not success
            newEntity = null;
        }
        return newEntity;
    }
}
