/*
 * Checks a webcode against the photo help service and passes a successful result to
 * PhotoHelpModel. getCall builds the request for the stored webcode. processResponse forwards only
 * an HTTP 200 with a parsed body and sends everything else to onErrorResponse, which only logs.
 */
package de.meldalio.android.customercenter.backend.photohelp.commands;

import android.util.Log;

import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.photohelp.PhotoHelpService;
import de.meldalio.android.customercenter.backend.photohelp.parsertypes.CheckWebcodeResult;
import de.meldalio.android.customercenter.model.PhotoHelpModel;

import retrofit2.Call;
import retrofit2.Response;

public class GetCheckWebcodeCommand extends BackendCommand {
    private String webcode;

    public GetCheckWebcodeCommand(String webcode) {
        this.webcode = webcode;
    }

    @Override
    protected void processResponse(Response response) {
        CheckWebcodeResult webcodeResult = (CheckWebcodeResult) response.body();
        // A 200 whose body is null counts as an error, and so does any non-200 code even when a
        // body was parsed.
        if (webcodeResult != null && response.code() == 200) {
            PhotoHelpModel.onWebcodeCheckResult(webcodeResult);
        } else {
            onErrorResponse(null, response);
        }
    }

    @Override
    public void onErrorResponse(Throwable t, Response response) {
        // Failures without a response, such as network errors, leave nothing in the log.
        if (response != null) {
            Log.d("PHOTOHELP", "GetCheckWebcodeCommand failed with code: " + response.code());
        }
    }

    @Override
    protected Call getCall() {
        return PhotoHelpService.getService().checkWebCode(webcode);
    }
}
