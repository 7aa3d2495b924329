package de.meldalio.android.customercenter.model;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.commands.GetKekStatusCommand;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.event.UpdateKekStatusEvent;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

public class KekStatusModel {

    private static KekStatusDataHandler dataHandler;
    private static boolean kekRenew;

    public synchronized static void startUpdateViewModels() {
        // Created lazily, because reset() sets the handler to null.
        if (dataHandler == null) {
            dataHandler = new KekStatusDataHandler();
        }

        // While a KEKSTATUS maintenance is active, no request is sent. State is cleared, including
        // kekRenew, and an empty status event is posted directly.
        if (MaintenanceModel.getMaintenancesFor(MaintenanceMode.KEKSTATUS).size() > 0) {
            reset();
            EventBus.getDefault().post(new UpdateKekStatusEvent());
        } else {
            dataHandler.startUpdateViewModels();
        }
    }

    public static void reset() {
        // kekRenew is cleared together with the handler. The next startUpdateViewModels creates a
        // new handler.
        dataHandler = null;
        kekRenew = false;
    }

    public static void onDDSAnswerReceived() {
        dataHandler.onServerAnswerReceived();
    }

    private static class KekStatusDataHandler extends DdsModelDataHandler {

        @Override
        protected UpdateEvent getUpdateEvent() {
            return new UpdateKekStatusEvent();
        }

        @Override
        protected void sendRequest() {
            GetKekStatusCommand getKekStatusCommand = new GetKekStatusCommand();
            getKekStatusCommand.schedule();
        }
    }

    public static boolean getKekRenew() {
        return kekRenew;
    }

    public static void setKekRenew(boolean kekRenew) {
        KekStatusModel.kekRenew = kekRenew;
    }
}
