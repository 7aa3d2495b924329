/*
 * Ends the current chat and reports the outcome on the EventBus. A response without errors posts
 * Post.EndChat, and one with errors posts Fail.EndChat carrying its first message. A failed call
 * posts Fail.EndChat with the throwable unless handleErrorGeneral takes it.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.EndChatResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.util.ListUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class EndChatCommand extends DDSBackendCommand {

    @Override
    public void onResponse(Response response) {
        EndChatResult result = (EndChatResult) response.body();
        List<MessageType> messages = result.getErrors();
        // Only the first error is forwarded, as an EndChat failure. EndChat success is posted only
        // when there are no errors.
        if (ListUtils.notEmpty(messages)) {
            MessageType message = messages.get(0);
            EventBus.getDefault().post(new Bus.Backend.Fail.EndChat(message));
        } else {
            EventBus.getDefault().post(new Bus.Backend.Post.EndChat());
        }
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable throwable, Response response) {
        if (!handleErrorGeneral(statusCode, throwable)) {
            // For non-2xx responses the throwable is null, because processResponse passes none, so
            // the Fail event then carries no cause.
            EventBus.getDefault().post(new Bus.Backend.Fail.EndChat(throwable));
        }
    }

    @Override
    protected Call getCall() {
        return DDSService.getService().endChat();
    }

}
