/*
 * Builds one Retrofit client with Gson conversion on first request and hands out its service. The
 * base URL is read only then, so a later change to the setting has no effect while the process
 * lives.
 */
package de.meldalio.android.magentaservice.rest;

import de.meldalio.android.customercenter.application.AppProperties;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the video-data client once; its base URL is the app setting "youtubeDataUrl".
 */
public class YoutubeHelper {

    private static YoutubeHelper instance;

    private final YoutubeService service;

    private YoutubeHelper() {
        service = new Retrofit.Builder()
                .baseUrl(AppProperties.getInstance().get("youtubeDataUrl"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(YoutubeService.class);
    }

    /**
     * Synchronized so that two threads asking at the same first moment can't build two clients.
     */
    public static synchronized YoutubeHelper getInstance() {
        if (instance == null) {
            instance = new YoutubeHelper();
        }
        return instance;
    }

    public YoutubeService getService() {
        return service;
    }
}
