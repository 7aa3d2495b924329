/*
 * Calls the refresh endpoint and posts the outcome on the EventBus. Without errors, Post.Refresh
 * carries the whole result; otherwise Fail.Refresh carries the first backend error, or the
 * throwable from a transport failure the base class does not handle.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import android.util.Log;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RefreshResult;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.util.ListUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RefreshCommand extends DDSBackendCommand {

    @Override
    public void onResponse(Response response) {
        RefreshResult res = (RefreshResult)response.body();
        Log.i(getClass().getSimpleName(), "onResponse(..");

        // The body is read directly, so a missing body is not handled here.
        List<MessageType> errors = res.getErrors();

        // Any error wins over the result data, and only the first error is forwarded.
        if(ListUtils.notEmpty(errors)) {
            MessageType error = errors.get(0);
            EventBus.getDefault().post(new Bus.Backend.Fail.Refresh(error));
        } else {
            EventBus.getDefault().post(new Bus.Backend.Post.Refresh(res));
        }
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response response) {
        Log.i(getClass().getSimpleName(), "onErrorResponse(..");
        // Failures already handled by the base class post no refresh event.
        if(handleErrorGeneral(statusCode,error)) {
            return;
        }

        EventBus.getDefault().post(new Bus.Backend.Fail.Refresh(error));
    }

    @Override
    protected Call getCall() {
        return DDSService.getService().refresh();
    }
}
