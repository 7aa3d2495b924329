/*
 * Fetches the draw configuration for an app name, app GUID and access token and hands a successful
 * result to PhotoHelpModel. The three values are stored at construction and placed into the URL
 * path by getCall. processResponse accepts only HTTP 200 with a non-null body and routes other
 * responses to onErrorResponse.
 */
package de.meldalio.android.customercenter.backend.photohelp.commands;

import android.util.Log;

import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.photohelp.PhotoHelpService;
import de.meldalio.android.customercenter.backend.photohelp.parsertypes.DrawConfigResponse;
import de.meldalio.android.customercenter.model.PhotoHelpModel;

import retrofit2.Call;
import retrofit2.Response;

public class GetDrawConfigurationCommand extends BackendCommand {

    public GetDrawConfigurationCommand(String appName, String appGuid, String accessToken) {
        this.accessToken = accessToken;
        this.appGuid = appGuid;
        this.appName = appName;
    }

    @Override
    protected void processResponse(Response response) {

        DrawConfigResponse drawConfigResult = (DrawConfigResponse) response.body();
        // For example, a 404, or a 200 whose body parsed to null, skips the model and only logs
        // the status code.
        if (drawConfigResult != null && response.code() == 200) {
            PhotoHelpModel.onDrawConfigResult(drawConfigResult);
        } else {
            onErrorResponse(null, response);
        }
    }

    @Override
    public void onErrorResponse(Throwable t, Response response) {
        // Failures that carry only a Throwable are not logged, because only the response code is
        // reported.
        if (response != null) {
            Log.d("PHOTOHELP", "GetDrawConfigurationCommand failed with code: " + response.code());
        }
    }

    @Override
    protected Call getCall() {
        // Retrofit URL-encodes each value as a path segment by default, so a token containing "/"
        // stays within one segment.
        return PhotoHelpService.getService().getDrawConfiguration(appName, appGuid, accessToken);
    }

    private String accessToken;
    private String appGuid;
    private String appName;
}
