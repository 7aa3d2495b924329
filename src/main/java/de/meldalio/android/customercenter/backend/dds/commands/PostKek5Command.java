/*
 * Sends a data snack code and KEK key through the DDS service's postKek5 request and records the
 * outcome as a success or failure tracking event. getCall builds the request, and the result
 * arrives in onResponse or onErrorResponse, which only emit tracking events.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.KekResult;

import retrofit2.Call;
import retrofit2.Response;

public class PostKek5Command extends DDSBackendCommand {

    public String dataSnackCode;
    public String kekKey;

    public PostKek5Command(String dataSnackCode, String kekKey) {
        this.dataSnackCode = dataSnackCode;
        this.kekKey = kekKey;
    }

    @Override
    protected Call getCall() {
        return DDSService.getService().postKek5(dataSnackCode, kekKey);
    }

    private void trackError() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.datasnack.kek_fehler");
    }

    private void trackSuccess() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.verbrauch_und_kosten.datasnack.kek_erfolgreich");
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable t, Response response) {
        // A KEK failure is tracked only when handleErrorGeneral returns false; when it returns
        // true, no KEK event is sent.
        if (!handleErrorGeneral(statusCode, t)) {
            trackError();
        }
    }

    @Override
    public void onResponse(Response response) {
        KekResult result = (KekResult) response.body();

        // A missing body, or a null or empty error list, counts as success; any error entry tracks
        // the failure event.
        if (result == null || result.getErrors() == null || result.getErrors().isEmpty()) {
            trackSuccess();
        } else {
            trackError();
        }
    }

}
