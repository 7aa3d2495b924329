/*
 * OkHttp interceptor that adds an HTTP Basic Authorization header to each request when both a user
 * name and a password are set. Otherwise the request is passed on unchanged. The credentials are
 * fixed at construction.
 */
package de.meldalio.android.customercenter.backend.helpcontents;

import android.util.Base64;

import de.meldalio.android.customercenter.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the necessary authorization information to the request headers of the current request.
 */
public class AuthorizationInterceptor implements Interceptor {

  private String userName;

  private String password;

  public AuthorizationInterceptor(String userName, String password) {
    this.userName = userName;
    this.password = password;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request original = chain.request();

    Request.Builder requestBuilder = original.newBuilder();
    // If either value is blank, no header is sent at all rather than one with an empty credential.
    if (StringUtils.notBlank(userName) && StringUtils.notBlank(password)) {
      String header = encodeCredentialsForBasicAuthorization(userName, password);
      // header() replaces any Authorization header already on the request instead of adding a
      // second one.
      requestBuilder.header("Authorization", header);
    }
    Request request = requestBuilder.build();
    return chain.proceed(request);
  }

  private String encodeCredentialsForBasicAuthorization(String userName, String userPassword) {
    final String authorizationString = userName + ":" + userPassword;
    // NO_WRAP keeps the Base64 text on one line, because a line break would end the header.
    // getBytes uses the platform default charset.
    return "Basic " + Base64.encodeToString(authorizationString.getBytes(), Base64.NO_WRAP);
  }

}
