/*
 * Sends the KEK request for a given version through a fresh DDS handler and delivers the returned
 * headline and copy text to listeners as an update event.
 */
package de.meldalio.android.customercenter.model;

import de.meldalio.android.customercenter.backend.dds.commands.PostKekCommand;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.event.UpdateKekResultEvent;

public class KekModel {

    private static KekDataHandler dataHandler;

    /**
     * Needs a prior sendKekRequest, since dataHandler starts null; the answer goes to the most
     * recently created handler.
     */
    public static synchronized void onKekResponse(String headLine, String copyText) {
        dataHandler.headLine = headLine;
        dataHandler.copyText = copyText;
        dataHandler.onServerAnswerReceived();
    }

    public static synchronized void sendKekRequest(String kekVersion) {
        // Each request replaces the handler, so the version and any earlier response text belong
        // to this request only.
        dataHandler = new KekDataHandler(kekVersion);
        dataHandler.startUpdateViewModels();
    }

    private static class KekDataHandler extends DdsModelDataHandler {

        private String headLine, copyText;
        private String kekVersion;

        private KekDataHandler(String kekVersion) {
            this.kekVersion = kekVersion;
        }

        @Override
        protected UpdateEvent getUpdateEvent() {
            return new UpdateKekResultEvent(headLine, copyText);
        }

        @Override
        protected void sendRequest() {
            PostKekCommand postKekCommand = new PostKekCommand(kekVersion);
            postKekCommand.schedule();
        }
    }
}
