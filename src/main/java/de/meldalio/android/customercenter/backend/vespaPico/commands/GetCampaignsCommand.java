/*
 * Fetches the marketing campaign list from a URL stored in shared preferences and hands it to the
 * owning MarketingCampaignsModel. execute checks the URL, makes a blocking OkHttp call and passes
 * the response to processResponse. processResponse parses the JSON with Gson into a CampaignList
 * and records a fetch timestamp. Every failure path ends in onError, which sends the model an
 * empty list instead of nothing: a bad URL, a network exception, a non-200 status or a parse
 * error.
 */
package de.meldalio.android.customercenter.backend.vespaPico.commands;

import android.util.Log;

import com.google.gson.Gson;
import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.Campaign;
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.CampaignList;
import de.meldalio.android.customercenter.model.MarketingCampaignsModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetCampaignsCommand extends GetMarketing {

    private final String TAG;

    private MarketingCampaignsModel parent;

    public GetCampaignsCommand(final MarketingCampaignsModel parent) {
        this.parent = parent;
        TAG = "Marketing-Campaigns";
    }

    public void execute() {

        String sUrl = getCampaignsUrl();
        // The start time is taken before the URL check and is used only to log how long a failed
        // call took.
        long startCampaignCallTime = System.currentTimeMillis();
        if (isUrlValid(sUrl) == false) {
            onError();
            return;
        }
        final Request sRequest = new Request.Builder()
                .url(sUrl)
                .build();

        try {

            Log.d(TAG, "lade Campaigns: " + sUrl);
            // Only the connect timeout is set to 3000 ms. Read and write timeouts stay at OkHttp's
            // defaults.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(3000, TimeUnit.MILLISECONDS)
                    .build();
            // The call is synchronous, so it blocks the calling thread until a response arrives or
            // an exception is thrown.
            Response response = client.newCall(sRequest).execute();
            processResponse(response);

        } catch (Exception e) {
            LogUtils.logError(e);
            String message;

            Log.i(TAG, "getCampaignsResponse war fehlerhaft");
            Long timeToLoadCamapingns = System.currentTimeMillis() - startCampaignCallTime;
            Log.i(TAG, "Abruf der Campaigns nach " + Long.toString(timeToLoadCamapingns) + " Millisekunden fehlgeschlagen");
            if(e.getCause() != null){
                message = "Grund: "+e.getCause();
                Log.i(TAG, message);
            }
            if(e.getMessage() != null){
                message = "Meldung: "+e.getMessage();
                Log.i(TAG, message);
            }

                onError();
        }
    }
    protected void processResponse(Response response) {

        // Only status 200 counts as success. Any other code, including other 2xx codes, goes to
        // the error branch.
        if (response.code() == 200) {

            try {
                // string() reads the whole body and closes it. Gson returns null for an empty
                // body, so the next line throws and the catch sends the empty list.
                String jsonResponse = response.body().string();
                Gson gson = new Gson();
                CampaignList campaignList = gson.fromJson(jsonResponse, CampaignList.class);
                List<Campaign> campaigns = campaignList.getCampaignList();
                Log.i(TAG, "Campaigns-Response erhalten");

                // The timestamp is stored only after parsing succeeded, so a failed fetch leaves
                // the previous timestamp in place.
                SharedPreferencesModel.setCampaignTimestamp(System.currentTimeMillis());

                parent.onCampaignListReceived(campaigns);

            } catch (Exception e) {
                Log.i(TAG, "Verarbeitung der Campaigns ist fehlgeschlagen.");
                LogUtils.logError(e);
                onError();
            }
        } else {
            Log.i(TAG, "getCampaignsResponse war fehlerhaft (Fehlercode: " + response.code() + ") -> Keine Campaigns wird angezeigt ");
            // This branch does not read the body, so the response is closed here explicitly.
            response.close();
            onError();
        }
    }

    private void onError() {
        Log.i(TAG, "Fehler beim Laden der Campaign-Liste aufgetreten. Leere Liste wird gesendet.");
        parent.onCampaignListReceived(new ArrayList<Campaign>());
    }

    private String getCampaignsUrl(){
        return SharedPreferencesModel.getCampaignsUrl();
    }

    private boolean isUrlValid(String urlString) {
        if (urlString == null || urlString.isEmpty())
            return false;
        else
            return urlString.startsWith("http") || urlString.startsWith("https");
    }
}
