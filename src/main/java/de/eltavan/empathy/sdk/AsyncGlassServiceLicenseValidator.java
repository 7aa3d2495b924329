/*
 * Checks on a background thread whether the backend grants a license for a device, tenant and
 * type, and passes the answer to updateLicenseInfo on the UI thread. The first parameter also
 * overwrites the backend URL in the shared SDKConfig. A null response or an exception counts as
 * licensed.
 */
package de.eltavan.empathy.sdk;

import android.os.AsyncTask;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

@EltaVanInternal
class AsyncGlassServiceLicenseValidator extends AsyncTask<String, Void, Boolean> {

    private static final Logger logger = new Logger().withLogLevel(LogLevel.DEBUG);

    private SDKConfig sdkCfg;
    private Consumer<Boolean> updateLicenseInfo;

    @EltaVanInternal
    public AsyncGlassServiceLicenseValidator(final SDKConfig sdkCfg, final Consumer<Boolean> updateLicenseInfo) {
        this.sdkCfg = sdkCfg;
        this.updateLicenseInfo = updateLicenseInfo;
    }

    private static String readInputStreamToString(HttpURLConnection connection) {
        return HttpUtil.readInputStreamToString(connection);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // Expects backend URL, device id, tenant id and type. With fewer, the result is false
        // without any request.
        if (params.length < 4) {
            return false;
        }
        // Stored in the shared config before the request, so it persists even if the check fails;
        // the request URL is read back from the config.
        sdkCfg.setBackendUrl(params[0]);

        String deviceId = params[1];
        String tenantId = params[2];
        String type = params[3];

        logger.debug("GlssSrvcLcns", "Attempt to validate license:" + "\nURL      : " + params[0] + "\nDevice-ID: " + params[1] + "\nTenant-ID: " + params[2] + "\nType     : " + params[3]);

        // Starts true, so a missing answer or an error defaults to licensed.
        boolean hasLicense = true;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(sdkCfg.getBackendUrl() + "AppFrontendService.svc/CheckGlassServiceLicense?androidDeviceId=" + deviceId + "&tenantId=" + tenantId + "&type=" + type);
            connection = (HttpURLConnection) url.openConnection();

            String in = readInputStreamToString(connection);
            if (in == null) {
                Log.w("EmpathySDK", "Could not check Glass license for '" + deviceId + "', Tenant '" + tenantId + "', Type '" + type + "'");
                Log.i("EmpathySDK", "Backend has no support for checking glass license, so return 'true'");
            } else {
                // parseBoolean is true only for the text true in any case, so other bodies such as
                // "yes" or a quoted "true" yield false.
                hasLicense = Boolean.parseBoolean(in);
            }

        } catch (final Exception e) {
            Log.e("EmpathySDK", "Error trying to check Glass license: " + e.getMessage());
            Log.i("EmpathySDK", "Backend has no support for checking glass license, so return 'true'");
        } finally {
            if (connection != null) connection.disconnect();
        }

        return Boolean.valueOf(hasLicense);
    }

    @Override
    protected void onPostExecute(final Boolean hasLicense) {
        updateLicenseInfo.accept(hasLicense);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

}
