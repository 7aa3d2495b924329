package de.meldalio.android.customercenter.bankdata.model;

import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.commands.GetReadBankDataCommand;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataListType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateBankDataEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.model.DdsModelDataHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for bank data view models
 *
 */

public class BankDataModel {
    /**
     * Reassigned by reset(), which drops the old handler together with any pending request state.
     */
    private static BankDataDataHandler bankDataDataHandler = new BankDataDataHandler();

    /**
     * Starts the process of updating the view models
     */
    public static synchronized void startUpdateViewModels() {
        // Synchronized on BankDataModel.class, so two starts cannot run at the same time.
        bankDataDataHandler.startUpdateViewModels();
    }

    /**
     * Method handles the behavior when a previous requested answer was received
     */
    public static void onDDSAnswerReceived() {
        bankDataDataHandler.onServerAnswerReceived();
    }

    /**
     * reset model
     */
    public static void reset() {
        bankDataDataHandler = new BankDataDataHandler();
    }

    /**
     * inform model about error message to be published via event
     *
     * @param event BackendCommandErrorEvent
     */
    public static void setErrorMessage(BackendCommandErrorEvent event) {
        bankDataDataHandler.onServerError(event);
    }
// --------------------- Inner Classes ---------------------

    private static class BankDataDataHandler extends DdsModelDataHandler {
        @Override
        protected UpdateEvent getUpdateEvent() {

            List<BankDataListType> bankDataList = new ArrayList<>();
            // A failing repository read is logged and an empty list is published instead, so
            // listeners still get an UpdateBankDataEvent.
            try {
                bankDataList = App.getModule().getRepository().getBankData();
            } catch (Throwable e) {
                LogUtils.logError(e);
            }

            return new UpdateBankDataEvent(bankDataList);
        }

        @Override
        protected void sendRequest() {
            GetReadBankDataCommand command = new GetReadBankDataCommand();
            command.schedule();
        }
    }
}
