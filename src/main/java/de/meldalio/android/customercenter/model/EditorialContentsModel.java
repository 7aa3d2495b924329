/*
 * Serves the editorial screens (FAQs, contacts, topic mappings and three text snippets) through
 * one shared DDS handler. A refresh pushes whatever the local repository holds, then requests
 * fresh content if none is pending. The DDS callbacks report the answer or an error, and reset
 * either rebuilds the handler or rearms its pending flag.
 */
package de.meldalio.android.customercenter.model;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.commands.GetEditorialContentCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.EditorialContentResult;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateEditorialContentsEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;

import java.util.ArrayList;
import java.util.List;

public class EditorialContentsModel {

    private static EditorialContentsDataHandler editorialContentsDataHandler = new EditorialContentsDataHandler();

    public synchronized static void startUpdateViewModels() {
        editorialContentsDataHandler.startUpdateViewModels();
    }

    /**
     * With false, the pending flag becomes the answer flag. If an answer already arrived, requests
     * stay blocked; if none did, the next refresh asks again.
     */
    public static void reset(boolean forceNewDataHandler) {
        if (forceNewDataHandler) {
            editorialContentsDataHandler = new EditorialContentsDataHandler();
        } else {
            editorialContentsDataHandler.requestSentToServer.set(editorialContentsDataHandler.answerReceivedFromServer);
        }
    }

    public static void onDDSAnswerReceived() {
        editorialContentsDataHandler.onServerAnswerReceived();
    }

    /**
     * The caller's event object is changed in place so that it is marked not to be shown before
     * the handler stores it.
     */
    public static void setErrorMessage(BackendCommandErrorEvent errorEvent) {
        errorEvent.showError = false;
        editorialContentsDataHandler.onServerError(errorEvent);
    }

    private static class EditorialContentsDataHandler extends DdsModelDataHandler {

        @Override
        protected UpdateEvent getUpdateEvent() {
            // These defaults mean an event is built even when the repository fails.
            List<EditorialContentResult.FAQType> faqs = new ArrayList<>();
            List<EditorialContentResult.ContactType> contacts = new ArrayList<>();
            List<EditorialContentResult.TopicDialogMappingType> topicDialogMappings = new ArrayList<>();
            EditorialContentResult.SnippetType imprintSnippet = null;
            EditorialContentResult.SnippetType privacySnippet = null;
            EditorialContentResult.SnippetType privacySecondPartSnippet = null;
            // The reads run in order, so a failure keeps what was read before it. For example, if
            // getAllFaqs throws, the three snippets are set but the FAQs, contacts and mappings
            // stay empty lists.
            try {
                imprintSnippet = App.getModule().getRepository().getSnippetByKey("imprint");
                privacySnippet = App.getModule().getRepository().getSnippetByKey("privacy");
                privacySecondPartSnippet = App.getModule().getRepository().getSnippetByKey("privacySecondPart");
                faqs = App.getModule().getRepository().getAllFaqs();
                contacts = App.getModule().getRepository().getAllContacts();
                topicDialogMappings = App.getModule().getRepository().getAllTopicDialogMappings();
            } catch (Throwable e) {
                LogUtils.logError(e);
            }
            return new UpdateEditorialContentsEvent(faqs, contacts, topicDialogMappings, imprintSnippet, privacySnippet, privacySecondPartSnippet);
        }

        @Override
        protected void sendRequest() {
            // The command is only scheduled here; its result reaches this handler later through
            // onDDSAnswerReceived or setErrorMessage.
            GetEditorialContentCommand command = new GetEditorialContentCommand();
            command.schedule();
        }
    }

}
