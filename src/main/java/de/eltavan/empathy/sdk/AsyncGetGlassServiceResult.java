/*
 * Fetches the Glass Service configuration for a tenant and group on a background thread and hands
 * the parsed result to a callback. doInBackground takes the backend URL, tenant hash and group
 * hash in that order, stores the URL in the shared SDKConfig, requests GetGlassServiceConfig and
 * copies five string fields from the JSON reply. onPostExecute then passes that result, or null on
 * any failure, to onDone.
 */
package de.eltavan.empathy.sdk;

import android.os.AsyncTask;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.json.JSONTokener;

@EltaVanInternal
class AsyncGetGlassServiceResult extends AsyncTask<String, Void, EmpathyGlassServiceResult> {
    private SDKConfig sdkCfg;
    private Consumer<EmpathyGlassServiceResult> onDone;

    @EltaVanInternal
    public AsyncGetGlassServiceResult(SDKConfig sdkCfg, Consumer<EmpathyGlassServiceResult> onDone) {
        this.sdkCfg = sdkCfg;
        this.onDone = onDone;
    }

    private static String readInputStreamToString(HttpURLConnection connection) {
        return HttpUtil.readInputStreamToString(connection);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected EmpathyGlassServiceResult doInBackground(String... values) {
        // With fewer than three arguments the config is left unchanged and onDone still runs,
        // receiving null.
        if (values.length < 3) {
            return null;
        }

        // The request URL is built from sdkCfg.getBackendUrl() after this store, not from
        // values[0] directly, and no slash is inserted before the service path.
        sdkCfg.setBackendUrl(values[0]);
        String tenantHash = values[1];
        String groupHash = values[2];

        HttpURLConnection urlConnection = null;
        EmpathyGlassServiceResult result = null;

        String fullUrl = sdkCfg.getBackendUrl() + "AppFrontendService.svc/GetGlassServiceConfig?tenantId=" + tenantHash + "&groupId=" + groupHash;

        try {
            urlConnection = (HttpURLConnection) (new URL(fullUrl)).openConnection();

            String str = readInputStreamToString(urlConnection);
            // A null body is logged as a missing tenant, group or template and ends with a null
            // result.
            if (str == null) {
                Log.w("EmpathySDK", "Could not get Glass Service config. Tenant '" + tenantHash + "', Group '" + groupHash + "', or template not found.");
                return null;
            }


            JSONObject obj = (JSONObject) new JSONTokener(str).nextValue();
            result = new EmpathyGlassServiceResult();
            result.TenantHash = obj.getString("TenantHash");
            result.GroupHash = obj.getString("GroupHash");
            result.ButtonActiveColor = obj.getString("ButtonActiveColor");
            result.ButtonInactiveColor = obj.getString("ButtonInactiveColor");
            result.CompanyLogoUrl = obj.getString("CompanyLogoUrl");

        } catch (Exception e) {
            Log.e("EmpathySDK", "Error trying to get Glass Service config: " + e.getMessage());
            result = null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(EmpathyGlassServiceResult result) {
        onDone.accept(result);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }
}
