/*
 * Decides whether this installation uses the cut-over by comparing a personal value, kept in
 * shared preferences, with a percentage read from a JSON control URL. useCutOver caches the result
 * in static fields, so all callers share it, and fetches the server value again once more than two
 * hours have passed since the last fetch. setAppPercentage replaces the personal value and
 * recomputes the result against the cached server value.
 */
package de.meldalio.android.customercenter.model;

import android.util.Log;

import de.meldalio.android.customercenter.application.AppProperties;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class BearCutOverModel {

    private static String TAG = "BearCutOverModel";

    public static Boolean isUseCutOver;
    private static Integer appPercentage, serverPercentage;
    private static long timeout = 5000;
    private static long reloadAfterTimeInMillis = TimeUnit.HOURS.toMillis(2);
    private static long timeStamp;


    public static void setAppPercentage(int _app) {
        SharedPreferencesModel.setAppCutOverPercentage(_app);
        appPercentage = _app;
        isUseCutOver = appPercentage <= serverPercentage;
        Log.d(TAG,"appPercentage: " + appPercentage + " serverPercentage: " + serverPercentage + " isUseCutOver: " + isUseCutOver);
    }

    public static boolean useCutOver() {



        if (timeStamp > 0) {
            // Clearing both cached values forces a new server fetch below.
            if (System.currentTimeMillis() - timeStamp > reloadAfterTimeInMillis) {
                isUseCutOver = null;
                serverPercentage = null;
                Log.d(TAG, "Reload appAgileEnvPercentage_Android");
            }
        }
        if (isUseCutOver == null) {
            if (appPercentage == null) {
                appPercentage = SharedPreferencesModel.getAppCutOverPercentage();
                // A negative stored value is replaced by a random value from 1 to 100, which is
                // persisted so later starts reuse it.
                if (appPercentage < 0) {
                    appPercentage = createRandomPersonalValue();
                    SharedPreferencesModel.setAppCutOverPercentage(appPercentage);
                }
            }

            if (serverPercentage == null) {
                serverPercentage = getPercentage(AppProperties.getInstance().getCutOverControlUrl());
                timeStamp = System.currentTimeMillis();
                // The failure result is not cached, but serverPercentage stays -1 until the
                // two-hour expiry, so later calls compare against -1 instead of fetching again.
                if (serverPercentage == -1) {
                    return false;
                }
            }
            // Example: a personal value of 37 uses the cut-over for a server value of 50, but not
            // for 30.
            isUseCutOver = appPercentage <= serverPercentage;
            Log.d(TAG,"appPercentage: " + appPercentage + " serverPercentage: " + serverPercentage + " isUseCutOver: " + isUseCutOver);

        }
        return isUseCutOver;
    }

    private static int createRandomPersonalValue() {
        return new Random().nextInt(100) + 1;
    }

    private static int getPercentage(String url) {
        int result = -1;
        try {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();

            Request request = new Request.Builder()
                    .url(url)
                    .build();

            // execute blocks the calling thread for up to the 5-second connect and read timeouts.
            Response response = client.newCall(request).execute();
            String jsonData = response.body().string();
            JSONObject JObject = new JSONObject(jsonData);

            // Check if property has the right type ... if yes: get the value
            Object count = JObject.get("appAgileEnvPercentage_Android");
            // Only a JSON integer from 0 to 100 is accepted; anything else yields -1, and so does
            // a missing key, because get then throws into the catch below.
            if (count instanceof Integer) {
                result = JObject.getInt("appAgileEnvPercentage_Android");
                Log.d(TAG, "finish. appAgileEnvPercentage_Android = " + result);
                if (result <0 || result >100) {
                    Log.d(TAG, "finish. appAgileEnvPercentage_Android has wrong value: " + result);
                    result = -1;
                }
            }
            else {
                Log.d(TAG, "finish. appAgileEnvPercentage_Android has wrong type");
            }

        } catch (Exception e) {
            Log.d(TAG, "Timeout downloading "+ url);

        } finally {

            return result;

        }

    }

}
