/*
 * Fetches the messages for one placement through D360Service, turns each offer into a Message and
 * passes the list to its queue. The queue calls execute(), so the request blocks the calling
 * thread and the list arrives before the queue goes on. A non-200 response is reported as an
 * error, and an empty list is still delivered.
 */
package de.meldalio.android.customercenter.backend.d360dialog.commands;

import android.util.Log;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.backend.BackendCommand;
import de.meldalio.android.customercenter.backend.d360dialog.D360Service;
import de.meldalio.android.customercenter.backend.d360dialog.parsertypes.MessagesResult;
import de.meldalio.android.customercenter.backend.d360dialog.parsertypes.OfferType;
import de.meldalio.android.customercenter.model.MessagesModel;
import de.meldalio.android.customercenter.persistence.types.Message;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesCommand extends BackendCommand  {

	private MessagesCommandQueue queue;
    private String placement;

	public MessagesCommand(MessagesCommandQueue queue, String placement) {
		this.queue = queue;
		this.placement = placement;
	}

	@Override
	protected void processResponse(Response response) {
        List<Message> allCreatedMessages = new ArrayList<Message>();

		// If building a Message throws, the loop stops and the messages created so far are still
		// delivered. For example, a failure on the third offer delivers the first two.
		if(200 == response.code()) {
            try {
                MessagesResult result = (MessagesResult) response.body();
                List<OfferType> offers = result.getOffers();
                for(OfferType offertype: offers) {
                    allCreatedMessages.add(offertype.getMessageObject());
                }
            } catch (Exception e) {
                LogUtils.logError(e);
            }
		}
		else {
			Throwable error = new Throwable("Response Error");
			onErrorResponse(error,response);
		}
		// This is also reached on the error path, so the queue always gets a list, possibly empty.
		// Network failures bypass processResponse and never get here.
		queue.onReceive(allCreatedMessages);
	}

	/**
	 * For a non-200 response, onDDSAnswerReceived runs here and again when the queue finishes its
	 * run.
	 */
	@Override
	protected void onErrorResponse(Throwable t, Response response) {
		t.printStackTrace();
        MessagesModel.onDDSAnswerReceived();
	}

	/**
	 * A new Call is created on each invocation, so a redo from BackendCommand never reuses a Call
	 * that has already been executed.
	 */
	@Override
	protected Call getCall() {
        Log.d("MessagesCommand", "MessagesPlacement: " + this.placement);
        return D360Service.getService().getMessages(this.placement);
	}

}
