/*
 * OkHttp interceptor whose intercept returns null without calling chain.proceed; the constructor
 * takes a Context and keeps nothing.
 */
package de.meldalio.android.customercenter.mockup;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class D360MockupInterceptor implements Interceptor {

    public D360MockupInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }
}
