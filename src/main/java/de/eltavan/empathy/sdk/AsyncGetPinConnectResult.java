/*
 * Turns a PIN into a call connection on a background thread, then reports the outcome through the
 * injected callbacks on the UI thread. doInBackground asks the backend's ConnectToAgentByPin
 * endpoint for a Url and an ErrorMessage and appends the configured locale. When survey data is
 * pending, it uploads that data as URL-safe Base64 JSON to SetPreSurveyData and appends the
 * returned Guid as a survey parameter. The fields finalUrl, errorMessage and networkError carry
 * the outcome to onPostExecute. There the outcome becomes an EmpathyPinResult: a failure ends the
 * call, and a success passes the URL on and switches remote picture mode.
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

class AsyncGetPinConnectResult extends AsyncTask<String, Void, Void> {

    private SDKConfig sdkConfig;
    private Consumer<EmpathyPinResult> updatePinConnect;
    private Consumer<EmpathyCallState> onDone;
    private Runnable endCall;
    /**
     * Stays empty unless the backend returns a Url; onPostExecute treats an empty value as
     * failure.
     */
    private String finalUrl = "";
    /**
     * Backend error code such as err:InvalidPin, where empty means none.
     */
    private String errorMessage = "";
    /**
     * Set when the first request throws, including on a missing JSON key, and checked first in
     * onPostExecute.
     */
    private boolean networkError = false;
    private Producer<Map<String, String>> getSurveyData;
    private Consumer<Map<String, String>> setSurveyData;
    private Producer<PeerConnectionClient> getPeerConnectionClient;
    private BiConsumer<String, Boolean> handleConnectionUrl;
    private BiConsumer<Boolean, Boolean> setRemotePicMode;
    private Consumer<Map<String, String>> setUploadImageSurveyData;
    private Producer<Map<String, String>> getUploadImageSurveyData;

    AsyncGetPinConnectResult(SDKConfig sdkConfig, BiConsumer<Boolean, Boolean> setRemotePicMode, Consumer<EmpathyCallState> onDone, Consumer<EmpathyPinResult> updatePinConnect, BiConsumer<String, Boolean> handleConnectionUrl, Runnable endCall, Producer<PeerConnectionClient> getPeerConnectionClient, Producer<Map<String, String>> getSurveyData, Consumer<Map<String, String>> setSurveyData, Consumer<Map<String, String>> setUploadImageSurveyData, Producer<Map<String, String>> getUploadImageSurveyData) {
        this.sdkConfig = sdkConfig;
        this.onDone = onDone;
        this.updatePinConnect = updatePinConnect;
        this.endCall = endCall;
        this.getSurveyData = getSurveyData;
        this.setSurveyData = setSurveyData;
        this.getPeerConnectionClient = getPeerConnectionClient;
        this.handleConnectionUrl = handleConnectionUrl;
        this.setRemotePicMode = setRemotePicMode;
        this.setUploadImageSurveyData = setUploadImageSurveyData;
        this.getUploadImageSurveyData = getUploadImageSurveyData;
    }

    private static String readInputStreamToString(HttpURLConnection connection) {
        return HttpUtil.readInputStreamToString(connection);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... params) {
        // Expects backend URL, tenant hash and PIN in that order. With fewer, nothing is set, so
        // onPostExecute finds an empty finalUrl and reports Error.
        if (params.length < 3) {
            return null;
        }
        String backendUrl = params[0];
        String tenantHash = params[1];
        String pin = params[2];

        HttpURLConnection connection = null;
        try {
            // Lets the service path append cleanly, e.g. a base ending in api becomes api/.
            if (!backendUrl.endsWith("/")) {
                backendUrl += "/";
            }
            String tenantLocaleParameter = "&lang=";
            URL url = new URL(backendUrl + "AppFrontendService.svc/ConnectToAgentByPin?tenantHash=" + tenantHash + "&pin=" + pin);
            connection = (HttpURLConnection) url.openConnection();
            String in = readInputStreamToString(connection);
            
            JSONTokener tokener = new JSONTokener(in);
            JSONObject mainObj = (JSONObject) tokener.nextValue();
            finalUrl = mainObj.getString("Url");
            
            // The locale is appended as a lang parameter only when configured, e.g. a Url ending
            // ?x=1 with locale de ends ?x=1&lang=de.
            if (!"".equals(sdkConfig.getLocale())) {
                finalUrl += tenantLocaleParameter + sdkConfig.getLocale();
            }
            errorMessage = mainObj.getString("ErrorMessage");

        } catch (Exception e) {
            Log.e("EmpathySDK", "Could not start call: " + e.getMessage());
            networkError = true;
        } finally {
            if (connection != null) connection.disconnect();
        }

        // Same failure test as onPostExecute; any backend error skips the survey upload.
        if (!errorMessage.equals("") || finalUrl.isEmpty()) {
            return null;
        }

        // SURVEY data
        Map<String, String> surveyFields = getSurveyData.get();
        // merge in the uploaded image survey data
        Map<String, String> surveyImage = getUploadImageSurveyData.get();
        // Image survey entries are merged over the regular fields, so duplicate keys take the
        // image value; a new map is created when only image data exists.
        if (surveyImage != null) {
            if (surveyFields == null) {
                surveyFields = new HashMap<String, String>();
            }
            surveyFields.putAll(surveyImage);
        }

        // Without any survey data, the call proceeds with the plain connection URL.
        if (surveyFields == null) {
            return null;
        }

        JSONObject surveyDataJSON = new JSONObject(surveyFields);
        // NO_WRAP keeps the Base64 on one line and URL_SAFE uses - and _ instead of + and /, so
        // the value fits in a query string.
        String surveyDataBase64 = Base64.encodeToString(surveyDataJSON.toString().getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        Log.i("EmpathySDK", "Send survey data");

        // Both stores are cleared before the upload, so this data is dropped even if the request
        // below fails.
        setSurveyData.accept(null);
        setUploadImageSurveyData.accept(null);

        try {
            URL url = new URL(backendUrl + "AppFrontendService.svc/SetPreSurveyData?tenantHash=" + tenantHash + "&pin=" + pin + "&groupHash=PINCONNECT&surveyData=" + surveyDataBase64);
            connection = (HttpURLConnection) url.openConnection();
            String in = readInputStreamToString(connection);
            // {"Guid": "<guid>"}
            JSONTokener tokener = new JSONTokener(in);
            JSONObject mainObj = (JSONObject) tokener.nextValue();
            String dataId = mainObj.getString("Guid");

            finalUrl += "&survey=" + dataId;
        } catch (Exception e) {
            Log.e("EmpathySDK", "Could not set survey data: " + e.getMessage());
            // A failed upload does not fail the call: finalUrl keeps the connection URL without
            // the survey parameter, and onPostExecute takes the success path.
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }



        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // Only network errors also report a NetworkError call state; backend errors update just
        // the pin result.
        if (networkError) {
            onDone.accept(EmpathyCallState.NetworkError);
            updatePinConnect.accept(EmpathyPinResult.Error);
            endCall.run();
            return;
        }
        if (!errorMessage.equals("") || finalUrl.isEmpty()) {
            // Known codes map to specific results; any other message, or an empty one with no Url,
            // maps to Error.
            switch (errorMessage) {
                case "err:InvalidPin":
                    updatePinConnect.accept(EmpathyPinResult.Invalid);
                    break;
                case "err:PinExpired":
                    updatePinConnect.accept(EmpathyPinResult.Expired);
                    break;
                case "err:AgentOffline":
                    updatePinConnect.accept(EmpathyPinResult.AgentOffline);
                    break;
                default:
                    updatePinConnect.accept(EmpathyPinResult.Error);
                    break;
            }

            endCall.run();
            return;
        }
        // Without a peer connection client, no success callback fires and the call is not ended.
        PeerConnectionClient peerConnectionClient = getPeerConnectionClient.get();
        if( peerConnectionClient == null )
            return;


        onDone.accept(EmpathyCallState.Connected);
        updatePinConnect.accept(EmpathyPinResult.Success);

        handleConnectionUrl.accept(finalUrl, true);
        setRemotePicMode.accept(true, false);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }
}
