/*
 * Downloads an HTML overlay's page before it is shown and packs the outcome into an
 * OverlayPreloadDataResult. Each call builds a GET request from the definition's URL and runs it
 * through a new HttpExecutor, so calls share no state. On success the body becomes the data, and
 * the base URL is the redirect target or, without a redirect, the original URL. A missing
 * definition, an IOException or a non-success status sets only an error message, and a result
 * object is returned on every path.
 */
package com.zenleren.sdk.tracking.d360.overlay.html;

import android.content.Context;

import com.zenleren.sdk.tracking.d360.http.D360SSLSocketFactory;
import com.zenleren.sdk.tracking.d360.http.HttpExecutor;
import com.zenleren.sdk.tracking.d360.http.Request;
import com.zenleren.sdk.tracking.d360.http.Response;
import com.zenleren.sdk.tracking.d360.overlay.OverlayDefinitionLoader;
import com.zenleren.sdk.tracking.d360.overlay.models.Overlay;
import com.zenleren.sdk.tracking.d360.overlay.models.OverlayDefinitionHtml;
import com.zenleren.sdk.tracking.d360.overlay.models.OverlayPreloadDataResult;
import com.zenleren.sdk.utils.D360Logger;

import java.io.IOException;

public class HtmlOverlayClient implements OverlayDefinitionLoader {

    private Context mContext;

    public HtmlOverlayClient(Context context) {
        this.mContext = context;
    }

    @Override
    public OverlayPreloadDataResult preloadOverlay(Overlay overlay) {
        OverlayPreloadDataResult result = new OverlayPreloadDataResult();
        OverlayDefinitionHtml definition = (OverlayDefinitionHtml) overlay.getDefinition();
        // With no definition, no request is made and the result carries only the "no definition"
        // error.
        if (definition != null) {
            Request httpRequest = new Request();
            httpRequest.setMethod("GET");
            httpRequest.setUrl(definition.getUrl());
            // A new executor and SSL socket factory are built on every call, and nothing is reused
            // between preloads.
            HttpExecutor executor = new HttpExecutor(mContext, D360SSLSocketFactory.createInstance());
            Response httpResponse = null;
            try {
                httpResponse = executor.execute(httpRequest);
            } catch(IOException e) {
                D360Logger.d("[HtmlOverlayClient#preloadOverlay()] Unable to download the overlay. Message: " + e.getMessage());
            }
            // The response stays null if the request threw an IOException.
            if (httpResponse != null) {
                // The status code is read before the success check, but it is only used in the
                // failure message, e.g. a 404 gives "The Request has failed. Response code: 404".
                int code = httpResponse.getStatusCode();
                if (httpResponse.isSuccess()) {
                    // The body bytes are decoded with the platform default charset, because no
                    // charset is passed to the String constructor.
                    String contentToString = new String(httpResponse.getContent());
                    result.setData(contentToString);

                    // We need to register the base url for webViewClient
                    if(httpResponse.isRedirected()) {
                        // After a redirect, relative links in the stored HTML resolve against the
                        // final location rather than against the requested one.
                        result.setBaseUrl(httpResponse.getTargetUrl());
                    } else {
                        result.setBaseUrl(httpResponse.getOriginalUrl());
                    }
                } else {
                    result.setErrorMessage("The Request has failed. Response code: " + code);
                }
            } else {
                result.setErrorMessage("The Http response is null");
            }
        } else {
            result.setErrorMessage("The Overlay doesn't have a definition.");
        }
        return result;
    }
}
