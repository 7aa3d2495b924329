/*
 * Static front end for a single ChangeBankDataDataHandler that submits a bank data change. Callers
 * store the change parameters with setParameters and then start the update. The handler's
 * sendRequest builds a ChangeBankDataCommand from the stored fields and schedules it. Server
 * answers and errors come back through onDDSAnswerReceived and setErrorMessage, and reset swaps in
 * a fresh handler, dropping the stored parameters and flags.
 */
package de.meldalio.android.customercenter.bankdata.model;

import de.meldalio.android.customercenter.backend.dds.commands.ChangeBankDataCommand;
import de.meldalio.android.customercenter.bankdata.event.ChangeBankDataEvent;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.model.DdsModelDataHandler;

/**
 * Model for changing bank data
 *
 */

public class ChangeBankDataModel {
    private static ChangeBankDataDataHandler changeBankDataDataHandler = new ChangeBankDataDataHandler();

    /**
     * Starts the process of updating the view models
     */
    public static synchronized void startUpdateViewModelsOffline() {
        // Clears the sent and received flags and any stored error from an earlier change before
        // starting, so that earlier state is not carried into this run.
        changeBankDataDataHandler.forgetCachedAnswer();
        changeBankDataDataHandler.startUpdateViewModels();
    }

    /**
     * Method handles the behavior when a previous requested answer was received
     */
    public static void onDDSAnswerReceived() {
        changeBankDataDataHandler.onServerAnswerReceived();
    }

    /**
     * reset model
     */
    public static void reset() {
        // The field is not final, so each later static call uses the new handler, which holds no
        // parameters until setParameters runs again.
        changeBankDataDataHandler = new ChangeBankDataDataHandler();
    }


    /**
     * inform model about error message to be published via event
     *
     * @param event BackendCommandErrorEvent
     */
    public static void setErrorMessage(BackendCommandErrorEvent event) {
        changeBankDataDataHandler.onServerError(event);
    }

    /**
     * updates parameter of command
     */
    public static void setParameters(String debitor, String iban, String sepaKontoInhaber, String dateOfChange, boolean isMobileContract) {
        changeBankDataDataHandler.setParameters(debitor, iban, sepaKontoInhaber, dateOfChange, isMobileContract);
    }
// --------------------- Inner Classes ---------------------

    private static class ChangeBankDataDataHandler extends DdsModelDataHandler {
        private boolean resendToDDS = false;
        String debitor;
        String iban;
        String dateOfChange;
        String sepaKontoInhaber;
        boolean isMobileContract;

        /**
         * Watch the argument order. Here sepaKontoInhaber comes before dateOfChange, but
         * ChangeBankDataCommand in sendRequest takes dateOfChange before sepaKontoInhaber.
         */
        public void setParameters(String debitor, String iban, String sepaKontoInhaber, String dateOfChange, boolean isMobileContract) {
            this.debitor = debitor;
            this.iban = iban;
            this.dateOfChange = dateOfChange;
            this.sepaKontoInhaber = sepaKontoInhaber;
            this.isMobileContract = isMobileContract;

            // Resetting both flags marks the new parameters as not yet sent and not yet answered,
            // so an answer to an older request is not taken for them.
            requestSentToServer.set(false);
            answerReceivedFromServer = false;
        }

        @Override
        protected UpdateEvent getUpdateEvent() {

            // The event carries no data. It only signals that the change data was updated.
            return new ChangeBankDataEvent();
        }

        @Override
        public void onServerAnswerReceived() {
            super.onServerAnswerReceived();
        }

        @Override
        protected void sendRequest() {
            // Uses whatever fields setParameters last stored. If it was never called since the
            // handler was created, all strings are null and the flag is false.
            ChangeBankDataCommand command = new ChangeBankDataCommand(debitor, iban, dateOfChange, sepaKontoInhaber, isMobileContract);
            command.schedule();
        }

        public void forgetCachedAnswer() {
            this.requestSentToServer.set(false);
            this.answerReceivedFromServer = false;
            // Unlike setParameters, this also drops errorEvent, so an earlier error does not stay
            // stored for the next request.
            this.errorEvent = null;
        }
    }
}
