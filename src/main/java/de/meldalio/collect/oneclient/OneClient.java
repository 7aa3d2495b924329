package de.meldalio.collect.oneclient;

import de.meldalio.collect.oneclient.auth.AuthInterceptor;
import de.meldalio.collect.oneclient.auth.TokenCache;
import de.meldalio.collect.oneclient.auth.TokenProvider;
import de.meldalio.collect.oneclient.auth.UsersApi;

import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client provider in charge of creating fully authenticated Retrofit clients.
 */
public class OneClient {

    /**
     * The tag used for logging inside the OneClient module.
     */
    public static final String ONECLIENT_TAG = "OneClient";

    private final TokenCache mTokenCache;
    private final Retrofit mRetrofit;
    private final OkHttpClient mHttpClient;
    private final OneClientConfig mConfig;
    /**
     * Built lazily by getAuthInterceptor and then reused, so every authenticated API shares one
     * interceptor instance and its lock.
     */
    private Interceptor mAuthInterceptor;

    /**
     * Instantiates a [OneClient] with the given user configuration.
     *
     * @param config the configuration to be used
     * @param tokenCache the cache where tokens are stored
     */
    public OneClient(OneClientConfig config, TokenCache tokenCache) {
        // An empty array, so the varargs constructor adds no interceptors.
        this(config, tokenCache, new Interceptor[0]);
    }

    /**
     * Instantiates a [OneClient] with the given user configuration.
     *
     * @param config           the configuration to be used
     * @param tokenCache       the cache where tokens are stored
     * @param interceptor      interceptor to be added to the HTTP client
     */
    public OneClient(OneClientConfig config, TokenCache tokenCache, Interceptor interceptor) {
        this(config, tokenCache, new Interceptor[] { interceptor });
    }

    /**
     * Instantiates a [OneClient] with the given user configuration.
     *
     * @param config           the configuration to be used
     * @param tokenCache       the cache where tokens are stored
     * @param interceptors     interceptors to be added to the HTTP client
     */
    public OneClient(OneClientConfig config, TokenCache tokenCache, Interceptor ... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // A null array is allowed and means no extra interceptors.
        if (interceptors != null) {
            builder.interceptors().addAll(Arrays.asList(interceptors));
        }

        mHttpClient = builder.build();
        // This Retrofit keeps only the converter and base URL, and Retrofit rejects a null or
        // malformed base URL here. buildApi always replaces the call factory with a client derived
        // from mHttpClient.
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(config.getBaseUrl())
                .build();
        mConfig = config;
        mTokenCache = tokenCache;
    }

    /**
     * Creates a Retrofit client using the given interface, but without providing
     * a generic client authentication.
     *
     * @param apiClass the Retrofit interface of the API
     * @param <T> The API type
     * @return A built implementation of the interface
     */
    public <T> T buildApi(Class<T> apiClass) {
        return buildApi(apiClass, null, null);
    }

    /**
     * Creates a Retrofit client using the given interface, but without providing
     * a generic client authentication.
     *
     * @param apiClass the Retrofit interface of the API
     * @param httpClientComposer modifies the HTTP client builder; the client's own interceptors are added after it
     * @param retrofitClientComposer modifies the Retrofit builder
     * @param <T> The API type
     * @return A built implementation of the interface
     */
    public <T> T buildApi(Class<T> apiClass, Composer<OkHttpClient.Builder> httpClientComposer, Composer<Retrofit.Builder> retrofitClientComposer) {
        // newBuilder starts from the shared client and inherits its interceptors and settings.
        OkHttpClient.Builder httpClientBuilder = mHttpClient.newBuilder();

        if (httpClientComposer != null) {
            // Interceptors are cleared and then re-added after the composer runs, so the
            // composer's interceptors come first. Example: constructor interceptor A plus the auth
            // interceptor gives the order auth, A.
            httpClientBuilder.interceptors().clear();
            httpClientBuilder = httpClientComposer.compose(httpClientBuilder);
            httpClientBuilder.interceptors().addAll(mHttpClient.interceptors());
        }

        Retrofit.Builder retrofitBuilder = mRetrofit.newBuilder();
        retrofitBuilder = retrofitClientComposer != null ? retrofitClientComposer.compose(retrofitBuilder) : retrofitBuilder;

        return retrofitBuilder
                .callFactory(httpClientBuilder.build())
                .build()
                .create(apiClass);
    }

    /**
     * Creates a generic Retrofit client using the given interface, authenticated
     * with the authentication interceptor.
     *
     * @param apiClass the Retrofit interface of the API
     * @param <T> The API type
     * @return A built implementation of the interface
     */
    public <T> T buildAuthenticatedApi(Class<T> apiClass) {
        return buildAuthenticatedApi(apiClass, null, null);
    }

    /**
     * Creates a generic Retrofit client using the given interface and
     * authentication process.
     * <p> The [composer] provides callbacks for transforming the inner
     * [OkHttpClient] configuration before building the service client.
     * Use it to add more interceptors or supplementary functionalities for advance use cases.</p>
     *
     * @param apiClass the Retrofit interface of the API
     * @param httpClientComposer modifies the HTTP client builder before the authentication interceptor is added
     * @param retrofitClientComposer modifies the Retrofit builder
     * @param <T> The API type
     * @return A built implementation of the interface
     */
    public <T> T buildAuthenticatedApi(Class<T> apiClass, Composer<OkHttpClient.Builder> httpClientComposer, Composer<Retrofit.Builder> retrofitClientComposer) {
        return buildApi(apiClass, addInterceptor(getAuthInterceptor(), httpClientComposer), retrofitClientComposer);
    }

    /**
     * Created once; the token provider behind it builds its own unauthenticated UsersApi.
     */
    protected Interceptor getAuthInterceptor() {
        if (mAuthInterceptor == null) {
            mAuthInterceptor = new AuthInterceptor(newTokenProvider());
        }

        return mAuthInterceptor;
    }

    TokenProvider newTokenProvider() {
        // UsersApi comes from buildApi, not buildAuthenticatedApi, so token requests never pass
        // through the auth interceptor and cannot recurse into it.
        return new TokenProvider(mConfig, mTokenCache, buildApi(UsersApi.class));
    }

    /**
     * Wraps the caller's composer so it runs first and the interceptor is appended after its
     * changes. A null interceptor leaves the composer unchanged.
     */
    private static Composer<OkHttpClient.Builder> addInterceptor(Interceptor interceptor, Composer<OkHttpClient.Builder> composer) {
        if (interceptor == null) {
            return composer;
        }

        return t -> {
            OkHttpClient.Builder builder = composer != null ? composer.compose(t) : t;
            return builder.addInterceptor(interceptor);
        };
    }
}
