/*
 * Creates Retrofit clients for the photo help backend. getService lazily builds one client on the
 * "photoHelpUrl" app property and caches it until reset. getGsonFileService builds a new, uncached
 * client for whatever base URL it is given. Both use an OkHttp client with a 120 second connect
 * timeout that follows redirects.
 */
package de.meldalio.android.customercenter.backend.photohelp;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.meldalio.android.customercenter.backend.dds.EmptyBodyConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import de.meldalio.android.customercenter.application.AppProperties;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhotoHelpService {

    static PhotoHelpServiceInterface photoHelpServiceInterface;

    /**
     * Appends "/" because Retrofit requires a base URL ending in a slash; a base of .../meta
     * becomes .../meta/.
     */
    public static PhotoHelpServiceInterface getGsonFileService(final String alertMeta) {
        Retrofit.Builder retrofit = new Retrofit.Builder().baseUrl(alertMeta + "/").client(createOkHttpClient());
        retrofit.addConverterFactory(GsonConverterFactory.create(createGson()));
        return retrofit.build().create(PhotoHelpServiceInterface.class);
    }

    public static PhotoHelpServiceInterface getService() {

        if (photoHelpServiceInterface == null) {

            // Retrofit tries converter factories in the order they were added, so
            // EmptyBodyConverterFactory gets the first chance at each body before Gson.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(AppProperties.getInstance().get("photoHelpUrl")).addConverterFactory(new EmptyBodyConverterFactory()).addConverterFactory(GsonConverterFactory.create()).client(createOkHttpClient()).build();
            photoHelpServiceInterface = retrofit.create(PhotoHelpServiceInterface.class);
        }

        return photoHelpServiceInterface;
    }

    public static void reset() {
        photoHelpServiceInterface = null;
    }

    private static OkHttpClient createOkHttpClient() {

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .followRedirects(true);
        return okHttpBuilder.build();
    }

    private static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // IDENTITY keeps JSON keys equal to Java field names, so a key "maxPixel" maps only to a
        // field named maxPixel.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.IDENTITY);
        return gsonBuilder.create();
    }

    private final static int CONNECT_TIMEOUT_SECONDS = 120;
    private final static int READ_TIMEOUT_SECONDS = 60;

    private final static String BASE_URL = "https://ferndiagnose.meldalio.de";
}
