/*
 * OkHttp interceptor that answers requests whose encoded path ends in "v4/info/message" with a
 * locally built empty response in two cases: when the supplier reports suppression, or when the
 * interceptor was built for roaming and the active network is cellular. Every other request goes
 * on to the chain unchanged.
 */
package de.meldalio.android.seamlessconnectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.common.base.Supplier;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class SuppressionInterceptor implements Interceptor {

  private final Context mContext;
  private final Supplier<Boolean> mSuppressRequestsSupplier;
  private final boolean mRoaming;

  SuppressionInterceptor(Context context, Supplier<Boolean> suppressRequestsSupplier, boolean roaming) {
    this.mContext = context;
    this.mSuppressRequestsSupplier = suppressRequestsSupplier;
    this.mRoaming = roaming;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    // ignoreRequest is true for any other path, so ".../v4/info" is never suppressed.
    if (!ignoreRequest(chain.request())) {
      // The supplier is read on every request and checked first, so a request that matches both
      // cases gets the 200 answer.
      if (mSuppressRequestsSupplier.get()) {
        return new Response.Builder()
            .request(chain.request())
            .code(200)
            .protocol(Protocol.HTTP_1_1)
            .message("request suppressed by config")
            .body(ResponseBody.create(null, ""))
            .build();
      } else if (mRoaming && isCellularConnected()) {
        // Code 900 keeps the roaming case apart from the config case.
        return new Response.Builder()
            .request(chain.request())
            .code(900)
            .protocol(Protocol.HTTP_1_1)
            .message("request suppressed by roaming")
            .body(ResponseBody.create(null, ""))
            .build();
      }
    }

    return chain.proceed(chain.request());
  }

  private boolean ignoreRequest(Request request) {
    return !request.url().encodedPath().endsWith("v4/info/message");
  }

  private boolean isCellularConnected() {
    ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // No active network gives false, and only TYPE_MOBILE counts as cellular.
    return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
  }
}
