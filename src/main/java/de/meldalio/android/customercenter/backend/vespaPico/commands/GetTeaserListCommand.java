/*
 * Loads the teaser list from a URL stored in shared preferences and delivers it to the owning
 * MarketingTeaserModel. execute checks the URL, makes a blocking OkHttp call and passes the
 * response to processResponse, which parses the JSON with Gson into a TeaserList. Success goes to
 * the model's onTeaserListReceived. Every failure calls onTeasersLoaded with an empty list, so the
 * model is told about failures through a different callback than results.
 */
package de.meldalio.android.customercenter.backend.vespaPico.commands;

import android.util.Log;

import com.google.gson.Gson;
import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.TeaserList;
import de.meldalio.android.customercenter.model.MarketingTeaserModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetTeaserListCommand extends GetMarketing {

    private final String TAG;

    private MarketingTeaserModel parent;

    public GetTeaserListCommand(final MarketingTeaserModel parent) {
        this.parent = parent;
        TAG = "Marketing-Teaser";
    }

    public void execute() {

        String sUrl = SharedPreferencesModel.getTeaserListUrl();

        // A null or empty URL, or one not starting with "http", skips the network call and reports
        // an empty list right away.
        if (isUrlValid(sUrl) == false) {
            onError();
            return;
        }
        final Request sRequest = new Request.Builder()
                .url(sUrl)
                .build();

        try {
            Log.d(TAG, "lade TeaserList: " + sUrl);
            // The client is built with OkHttp's default timeouts, unlike the campaign command,
            // which sets a 3000 ms connect timeout.
            OkHttpClient client = new OkHttpClient();
            // This blocks the calling thread until the server answers or an exception is thrown.
            Response response = client.newCall(sRequest).execute();
            processResponse(response);
        } catch (Exception e) {
            LogUtils.logError(e);
            Log.i(TAG, "getTeaserListResponse war fehlerhaft -> Kein Banner wird angezeigt");
            onError();
        }

    }

    protected void processResponse(Response response) {

        if (response.code() == 200) {
            try {
                // Reading the body as a string also closes it. An empty body makes Gson return
                // null, which the model receives as is.
                String jsonResponse = response.body().string();
                Gson gson = new Gson();
                TeaserList teaserList = gson.fromJson(jsonResponse, TeaserList.class);
                Log.i(TAG, "TeaserList erhalten");
                parent.onTeaserListReceived(teaserList);

            } catch (Exception e) {
                Log.i(TAG, "Verarbeitung der TeaserList ist fehlgeschlagen -> Keine Teaser wird angezeigt");
                LogUtils.logError(e);
                onError();
            }
        } else {
            Log.i(TAG, "getTeaserListResponse war fehlerhaft (Fehlercode: " + response.code() + ") -> Keine Teaser wird angezeigt ");
            // The error branch never reads the body, so it closes the response itself.
            response.close();
            onError();
        }
    }

    /**
     * Sends an empty list through onTeasersLoaded, not a TeaserList through onTeaserListReceived.
     */
    private void onError() {
        Log.i(TAG, "Fehler beim Laden der Campaign-Liste aufgetreten. Leere Liste wird gesendet.");
        parent.onTeasersLoaded(new ArrayList<>());
    }


    private boolean isUrlValid(String urlString) {
        if (urlString == null || urlString.isEmpty())
            return false;
        else
            return urlString.startsWith("http") || urlString.startsWith("https");
    }
}
