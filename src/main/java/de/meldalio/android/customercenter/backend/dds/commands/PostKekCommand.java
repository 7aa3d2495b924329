/*
 * Sends the given kek version to the backend and reports the outcome to KekModel.onKekResponse. A
 * null title and message signal success; otherwise the first backend error's headline and end-user
 * message are passed on, or default resource strings on a transport failure the base class does
 * not handle.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.KekResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.model.KekModel;

import retrofit2.Call;
import retrofit2.Response;

public class PostKekCommand extends DDSBackendCommand {

    /**
     * Version sent unchanged as the only request argument.
     */
    public String kekVersion;

    public PostKekCommand(String kekVersion) {
        this.kekVersion = kekVersion;
    }

    @Override
    public void onResponse(Response response) {
        KekResult res = (KekResult)response.body();

        // A null body or an absent or empty error list counts as success.
        if(res == null || res.getErrors() == null || res.getErrors().isEmpty()) {
            KekModel.onKekResponse(null, null);
        } else {
            // Only the first error's texts reach the model.
            MessageType error = res.getErrors().get(0);
            KekModel.onKekResponse(error.getHeadline(), error.getEndUserMessage());
        }
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response response) {
        // Failures already handled by the base class are not reported again.
        if(handleErrorGeneral(statusCode, error)) {
            return;
        }
        KekModel.onKekResponse(
                App.getInstance().getString(R.string.kek_default_error_title),
                App.getInstance().getString(R.string.kek_default_error_message));
    }

    @Override
    protected Call getCall() {
        return DDSService.getService().postKek(kekVersion);
    }
}
