/*
 * Connects the user to the next free agent of a group in two HTTP steps on a background thread. If
 * survey or upload-image survey data is held, it is merged, sent once as Base64 JSON to
 * SetPreSurveyData, and the returned Guid is kept. ConnectToNextAgentByGroup then yields a
 * connection URL, to which the Guid and the configured locale are appended. onPostExecute reports
 * Connected and hands the URL on only while a peer connection client exists and getConnectionError
 * gives false. Otherwise errors go out through onConnectionError, onDone and endCall.
 */
package de.eltavan.empathy.sdk;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

@EltaVanInternal
class AsyncGetNextFreeAgent extends AsyncTask<String, Void, Void> {
    private final String LogTag = "GetNextAgent";
    private SDKConfig sdkConfig;
    private Runnable endCall;
    private Consumer<EmpathyCallState> onDone;
    private Consumer<Boolean> onConnectionError;
    private Producer<Boolean> getConnectionError;
    private Producer<PeerConnectionClient> getPeerConnectionClient;
    private BiConsumer<String, Boolean> handleConnectionUrl;
    private Producer<Map<String, String>> getSurveyData;
    private Consumer<Map<String, String>> setSurveyData;
    private Consumer<Map<String, String>> setUploadImageSurveyData;
    private Producer<Map<String, String>> getUploadImageSurveyData;

    /**
     * Both start empty. An empty preSurveyGuid adds no survey parameter, and finalUrl stays empty
     * if the connect request fails.
     */
    private String preSurveyGuid = "";
    private String finalUrl = "";

    @EltaVanInternal
    public AsyncGetNextFreeAgent(SDKConfig sdkConfig,
                                 Consumer<EmpathyCallState> onDone,
                                 Consumer<Boolean> onConnectionError,
                                 Producer<Boolean> getConnectionError,
                                 BiConsumer<String, Boolean> handleConnectionUrl,
                                 Runnable endCall,
                                 Producer<PeerConnectionClient> getPeerConnectionClient,
                                 Producer<Map<String, String>> getSurveyData,
                                 Consumer<Map<String, String>> setSurveyData,
                                 Consumer<Map<String, String>> setUploadImageSurveyData,
                                 Producer<Map<String, String>> getUploadImageSurveyData) {
        this.sdkConfig = sdkConfig;
        this.onDone = onDone;
        this.onConnectionError = onConnectionError;
        this.endCall = endCall;
        this.getSurveyData = getSurveyData;
        this.getConnectionError = getConnectionError;
        this.getPeerConnectionClient = getPeerConnectionClient;
        this.handleConnectionUrl = handleConnectionUrl;
        this.setSurveyData = setSurveyData;
        this.setUploadImageSurveyData = setUploadImageSurveyData;
        this.getUploadImageSurveyData = getUploadImageSurveyData;
    }

    private static String readInputStreamToString(HttpURLConnection connection) {
        return HttpUtil.readInputStreamToString(connection);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d(LogTag, "Obtaining next free agent ...");
    }

    @Override
    protected Void doInBackground(String... values) {
        // Too few arguments skip both requests and the error reset. onPostExecute can then still
        // report Connected with an empty URL if a client exists and the previous error state reads
        // false.
        if (values.length < 3) {
            return null;
        }

        String backendUrl = values[0];
        String tenantHash = values[1];
        String groupHash = values[2];
        if (!backendUrl.endsWith("/")) {
            backendUrl += "/";
        }

        // The error flag is reset first, and only a failed connect request below sets it to true
        // again.
        onConnectionError.accept(false);

        Map<String, String> surveyData = getSurveyData.get();
        Map<String, String> uploadImageSurveyData = getUploadImageSurveyData.get();

        // Upload-image entries are copied into the survey map and overwrite equal keys. For
        // example, survey {q:1} with upload {q:2, img:x} sends {q:2, img:x}. A new HashMap is made
        // when no survey map exists, and otherwise the map from getSurveyData itself is changed.
        if (uploadImageSurveyData != null) {
            if (surveyData == null) {
                surveyData = new HashMap<>();
            }
            surveyData.putAll(uploadImageSurveyData);
        }

        if (surveyData != null) {
            String jsonInput = new JSONObject(surveyData).toString();
            // URL_SAFE with NO_WRAP gives a single line of Base64 with - and _ in place of + and
            // /, placed directly into the query string.
            String jsonStr = Base64.encodeToString(jsonInput.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

            Log.i("EmpathySDK", "Send survey data");

            // make sure to only send once ...
            setSurveyData.accept(null);
            setUploadImageSurveyData.accept(null);

            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) (new URL(backendUrl + "AppFrontendService.svc/SetPreSurveyData?tenantHash=" + tenantHash + "&groupHash=" + groupHash + "&surveyData=" + jsonStr)).openConnection();

                String str = readInputStreamToString(urlConnection);
                JSONObject obj = (JSONObject) new JSONTokener(str).nextValue();
                preSurveyGuid = obj.getString("Guid");
            } catch (Exception e) {
                Log.e("EmpathySDK", "Could not set survey data: " + e.getMessage());
                onDone.accept(EmpathyCallState.NetworkError);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) (new URL(backendUrl + "AppFrontendService.svc/ConnectToNextAgentByGroup?tenantHash=" + tenantHash + "&groupHash=" + groupHash + "&connectionType=GroupConnect&device=app")).openConnection();

            String str = readInputStreamToString(urlConnection);
            JSONObject obj = (JSONObject) new JSONTokener(str).nextValue();
            finalUrl = obj.getString("Url");
            // For a returned Url ending in ?r=1, Guid G and locale de, finalUrl ends in
            // ?r=1&survey=G&lang=de.
            if (!"".equals(preSurveyGuid)) {
                finalUrl += "&survey=" + preSurveyGuid;
            }

            if (!"".equals(sdkConfig.getLocale())) {
                finalUrl += "&lang=" + sdkConfig.getLocale();
            }
        } catch (Exception e) {
            Log.e("EmpathySDK", "Could not start call: " + e.getMessage());
            onConnectionError.accept(true);
            onDone.accept(EmpathyCallState.NetworkError);
            endCall.run();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if (getPeerConnectionClient.get() != null && !getConnectionError.get()) {
            onDone.accept(EmpathyCallState.Connected);
            handleConnectionUrl.accept(finalUrl, true);
            Log.d(LogTag, "Done.");
        }
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }
}
