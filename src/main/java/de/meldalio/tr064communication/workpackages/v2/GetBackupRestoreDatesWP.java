/*
 * Requests the backup and restore dates from a Speedport Smart router as a single work package;
 * callCmd issues the asynchronous read and its callback stores the reply in baseResponse and then
 * sets workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.SpeedportSmart;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetBackupRestoreDatesWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetBackupRestoreDatesWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the backup restore dates.
     */
    public void callCmd() {
        // Only works when the router passed to the constructor is a SpeedportSmart; any other
        // GenericRouter makes the cast fail with ClassCastException.
        LogUtils.logDebugMessage(this, "Poll Backup and Restore Dates");
        ((SpeedportSmart) router).readBackupAndRestore(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}
