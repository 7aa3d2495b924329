/*
 * OkHttp interceptor without state; its intercept returns null and never calls chain.proceed.
 */
package de.meldalio.android.customercenter.mockup;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DdsMockupInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }
}
