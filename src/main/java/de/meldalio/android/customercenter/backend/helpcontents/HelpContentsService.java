package de.meldalio.android.customercenter.backend.helpcontents;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates a service used to communicate with the retrofit mechanism.
 */
public class HelpContentsService {

  private static final int CONNECT_TIMEOUT_SECONDS = 60;
  private static final int READ_TIMEOUT_SECONDS = 60;

  /**
   * Creates a service used to communicate without any encoding
   */
  public static HelpContentsInterface getUnencodedFileService(String serviceBaseUrl, String userName, String password) {
    // No converter is added, so only raw ResponseBody results such as getZipFile can be read.
    Retrofit.Builder builder = getFileServiceBuilder(serviceBaseUrl, userName, password);
    return builder.build().create(HelpContentsInterface.class);
  }

  /**
   * Creates a service used to communicate with GSON
   */
  public static HelpContentsInterface getGsonFileService(String serviceBaseUrl, String userName, String password) {
    Retrofit.Builder builder = getFileServiceBuilder(serviceBaseUrl, userName, password);
    // JSON keys are read in upper camel case, e.g. field "version" maps to key "Version". Dates
    // are parsed as dd.MM.yyyy.
    builder.addConverterFactory(GsonConverterFactory.create(createGson()));
    return builder.build().create(HelpContentsInterface.class);
  }

  /**
   * Creates a retrofit service builder
   */
  public static Retrofit.Builder getFileServiceBuilder(String serviceBaseUrl, String userName, String password) {
    // Retrofit requires a base URL ending in a slash, so file names then resolve beneath it.
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
        .baseUrl(serviceBaseUrl + "/")
        .client(createOkHttpClient(userName, password));
    return retrofitBuilder;
  }

  /**
   * Creates a GSON instance used in the communication with retrofit.
   */
  private static Gson createGson() {
    return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).setDateFormat("dd.MM.yyyy").create();
  }

  /**
   * Creates an OkHttp instance used in the communication with retrofit.
   */
  private static OkHttpClient createOkHttpClient(String userName, String password) {
    // Every service creation builds a new client with 60-second connect and read timeouts. The
    // interceptor adds basic auth only when credentials are set.
    return new OkHttpClient.Builder()
        .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(new AuthorizationInterceptor(userName, password))
        .build();
  }
}
