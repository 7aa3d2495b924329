package de.meldalio.collect.oneclient.auth;

import com.google.common.io.BaseEncoding;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.core.logging.Logger;
import de.meldalio.collect.oneclient.OneClient;
import de.meldalio.collect.oneclient.OneClientConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Provider class in charge of all token needs.
 */
public class TokenProvider {
    private static final String KEY_TOKEN = "KEY_TOKEN";
    static final String KEY_TOKEN_REQUEST_UID = "KEY_TOKEN_REQUEST_UID";
    /**
     * A JWT has three dot-separated parts, and the middle one holds the payload.
     */
    private static final int JWT_SEGMENTS = 3;

    private final OneClientConfig mConfig;
    private final TokenCache mTokenCache;
    private final UsersApi mUsersApi;

    /**
     * Builds a provider.
     * @param config The provider's configuration
     * @param tokenCache The cache where the token will be stored
     * @param usersApi The API with which the token is requested
     */
    public TokenProvider(OneClientConfig config, TokenCache tokenCache, UsersApi usersApi) {
        mConfig = config;
        mTokenCache = tokenCache;
        mUsersApi = usersApi;
    }

    /**
     * Requests a token, registers the user and updates the token cache.
     *
     * @return The obtained token
     * @throws TokenRequestException Thrown if the token couldn't be requested
     * @throws UserRegistrationException Thrown if the user couldn't be registered
     * @throws IOException Thrown if the request failed for IO reasons
     */
    String requestToken() throws TokenRequestException, UserRegistrationException, IOException {
        // The order matters: the token is cached only after registration succeeds, so a failed
        // registration leaves no token and the next request starts over. The device record
        // response is not checked, so only an IOException there prevents caching.
        String token = performTokenRequest();
        registerUser(token);
        sendDeviceRecord(token, new UserDeviceInfo(mConfig.getUuid(), mConfig.getDeviceRecord()));
        mTokenCache.putString(KEY_TOKEN, token);

        return token;
    }

    /**
     * Removes the current token from the cache.
     */
    void clearToken() {
        // A null value means no token; getCurrentToken reads it back as null through its default.
        mTokenCache.putString(KEY_TOKEN, null);
    }

    /**
     * Requests a token using the client configuration and returns it.
     *
     * @return The obtained token
     * @throws TokenRequestException Thrown if the token couldn't be requested
     * @throws IOException Thrown if the request failed for IO reasons
     */
    public String performTokenRequest() throws TokenRequestException, IOException {
        TokenRequestBody requestBody = new TokenRequestBody(mConfig.getClientId(),
                mConfig.getClientSecret(), getTokenRequestUid(), mConfig.getRealm());
        Response<TokenResponse> response = mUsersApi.requestToken(requestBody).execute();

        // A success status with no body or no token also fails, wrapped in an HttpException built
        // from that response.
        if (response.isSuccessful() && response.body() != null) {
            String token = response.body().getToken();

            if (token != null) {
                return token;
            }
        }

        throw new TokenRequestException(new HttpException(response));
    }

    /**
     * Creates a new user on the backend server tied to the given token.
     *
     * @param token the user token
     * @throws UserRegistrationException Thrown if the user couldn't be registered
     * @throws IOException Thrown if the request failed for IO reasons
     */
    public void registerUser(String token) throws UserRegistrationException, IOException {
        // The token itself is sent as the plain-text request body.
        Response<Void> response = mUsersApi.createUser(
                RequestBody.create(MediaType.parse("text/plain"), token)).execute();

        if (!response.isSuccessful()) {
            throw new UserRegistrationException(new HttpException(response));
        }
    }

    /**
     * Sends the current device data to the API.
     *
     * @param token the user token
     * @param userDeviceInfo the device data to be sent
     * @throws IOException Thrown if the request failed for IO reasons
     */
    public void sendDeviceRecord(String token, UserDeviceInfo userDeviceInfo) throws IOException {
        // The response status is ignored; only IO failures surface.
        mUsersApi.sendUserDeviceInfo(token, userDeviceInfo).execute();
    }

    /**
     * Returns the currently stored token, or {@code null} if no token has been
     * obtained yet.
     *
     * @return the current token
     */
    public String getCurrentToken() {
        return mTokenCache.getString(KEY_TOKEN, null);
    }

    /**
     * Checks whether the given token is expired or not.
     *
     * @param token the token, may be null
     * @return <code>true</code> if the token is missing or expired
     */
    boolean isTokenExpired(String token) {
        // A missing token counts as expired, so the interceptor requests a new one.
        return token == null || isTokenExpired(token, System.currentTimeMillis());
    }

    /**
     * Checks whether the given token is expired or not.
     *
     * @param token (non nullable)
     * @param now a timestamp of the current date and time
     * @return <code>true</code> if the token is expired or can't be parsed
     */
    boolean isTokenExpired(String token, long now) {
        // The dot is escaped because split takes a regex.
        String[] fragments = token.split("\\.");

        if (fragments.length != JWT_SEGMENTS) {
            return true;
        }

        try {
            // Decoding or JSON errors are caught below and count as expired.
            byte[] payloadFragment = BaseEncoding.base64Url().decode(fragments[1]);
            TokenPayload payload = new Gson().fromJson(new String(payloadFragment, StandardCharsets.UTF_8), TokenPayload.class);

            // exp is in seconds, so now is converted first. Example: 1,700,000,000,500 ms becomes
            // 1,700,000,000 s, and the token is expired when exp is at most that. An exp of 0 or
            // an absent exp never expires.
            return  payload.mExpiryDate != 0 &&
                    TimeUnit.MILLISECONDS.toSeconds(now) >= payload.mExpiryDate;
        } catch (JsonSyntaxException | IllegalArgumentException e) {
            Logger.getLogger(OneClient.ONECLIENT_TAG).e(e, "Failed to extract expire date from token");
            return true;
        }
    }

    /**
     * Returns the token request unique ID. If there is none, it generates one
     * randomly and saves it.
     *
     * @return the identifier string
     */
    String getTokenRequestUid() {
        // The uid is generated once and persisted, so every token request through this cache
        // reuses it.
        String uid = mTokenCache.getString(KEY_TOKEN_REQUEST_UID, null);

        if (uid == null) {
            uid = UUID.randomUUID().toString();
            mTokenCache.putString(KEY_TOKEN_REQUEST_UID, uid);
        }

        return uid;
    }

    private static class TokenPayload {
        /**
         * Seconds since the epoch; Gson leaves it at 0 when the claim is absent.
         */
        @SerializedName("exp")
        long mExpiryDate;
    }
}
