/*
 * Fetches the messages for one placement through D360Service and hands them to its
 * MessagesCommandQueue. A status 200 body is converted offer by offer into Message objects, and
 * the queue receives a list in every processResponse path, even an empty one. A failed request
 * only logs and refreshes the message view.
 */
package de.meldalio.android.customercenter.backend.miyuki.commands;

import android.util.Log;

import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.miyuki.D360Service;
import de.meldalio.android.customercenter.backend.miyuki.parsertypes.MessagesResult;
import de.meldalio.android.customercenter.backend.miyuki.parsertypes.OfferType;
import de.meldalio.android.customercenter.model.MessageStore;
import de.meldalio.android.customercenter.persistence.types.Message;

import f.j.a.c;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesCommand extends BackendCommand {

    private MessagesCommandQueue queue;
    private String placement;

    public MessagesCommand(MessagesCommandQueue queue, String placement) {
        this.queue = queue;
        this.placement = placement;
    }

    @Override
    protected Call getCall() {
        Log.d("MessagesCommand", "MessagesPlacement: " + placement);
        return D360Service.getService().getMessages(placement);
    }

    @Override
    protected void processResponse(Response response) {
        List<Message> messages = new ArrayList<>();

        // Only status 200 is parsed; any other code delivers an empty list.
        if (response.code() == 200) {
            // A null body or null offers list throws here; messages converted before the failure
            // are kept and still delivered.
            try {
                MessagesResult messagesResult = (MessagesResult) response.body();
                for (OfferType offerType : messagesResult.getOffers()) {
                    messages.add(offerType.getMessageObject());
                }
            } catch (Exception e) {
                c.b(e);
            }
        }

        queue.onReceive(messages);
    }

    @Override
    protected void onErrorResponse(Throwable t, Response response) {
        t.printStackTrace();
        MessageStore.refreshView();
    }

}
