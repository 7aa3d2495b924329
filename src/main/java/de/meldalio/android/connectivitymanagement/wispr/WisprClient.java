/*
 * Supplies the OkHttp client for WISPr requests; it is created through ApiClient and then copied
 * with redirect handling set as requested.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.common.ApiClient;

import io.reactivex.Single;

import okhttp3.OkHttpClient;

class WisprClient extends BaseWisprClient {

    WisprClient(final Context context) {
        super(context);
    }

    @Override
    Single<OkHttpClient> createBaseHttpClient(boolean followRedirects) {
        // One flag sets both plain and HTTPS redirect following; newBuilder makes a new client
        // that shares the source client's connection pool and dispatcher.
        return new ApiClient(socketFactory, 60000, 1)
                .createWisprClient()
                .map(wisprClient ->
                        wisprClient.newBuilder()
                                .followRedirects(followRedirects)
                                .followSslRedirects(followRedirects)
                                .build());
    }
}
