/*
 * Drives an IP renewal as a chain of asynchronous router calls: terminateConnection disconnects,
 * requestConnection reconnects and waitForConnection reads the WAN PPP status. Each step runs
 * through BackgroundExecutor and reports back into the shared iipRenewProgress field. renewIP must
 * assign that field before starting the chain, because every callback dereferences it. A connect
 * that fails with a disconnect-type error is retried while budget remains. Any other failure, or
 * the final status read, ends the run with a single call to the caller's ICommunicationFinished.
 */
package de.meldalio.tr064communication.controller;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IIPRenewProgress;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.utils.BackgroundExecutor;
import de.meldalio.tr064communication.utils.GenericNetworkTools;

public class RenewControllerV1 extends RenewController {

    /**
     * Copied into remainingIterations on each successful disconnect. With 6, a failed connect may
     * be re-sent six times, so there are seven attempts in all.
     */
    protected static int TR064_ACTION_RETRIES = 6;
    /**
     * Pause passed to sleep before each connect retry.
     */
    protected static int TR064_ACTION_SLEEP = 5;

    /**
     * Handler for the current run. renewIP sets it and every background callback reads it, so a
     * second renewIP on the same instance redirects callbacks still pending from an earlier run.
     */
    protected IIPRenewProgress iipRenewProgress;

    /**
     * Connect retries left in the current run. It is reset on each successful disconnect and
     * counted down only in the retry branch.
     */
    protected int remainingIterations;

    @Override
    public void renewIP(final ICommunicationFinished communicationFinished, final GenericRouter router) {

        this.iipRenewProgress = new IIPRenewProgress() {

            @Override
            public void onTerminationSuccess() {
                remainingIterations = TR064_ACTION_RETRIES;
                sleep(30L);
                requestConnection(router);
            }

            @Override
            public void onConnectFinished(SpeedportError speedportError) {
                if (speedportError == SpeedportError.None) {
                    // The connect was accepted, so the link state is polled to confirm the new
                    // connection.
                    waitForConnection(router);
                } else if (isDisconnecting(speedportError) && remainingIterations > 0) {
                    remainingIterations--;
                    GenericNetworkTools.changeTransportTypeToWifi();
                    sleep(TR064_ACTION_SLEEP);
                    requestConnection(router);
                } else {
                    // Any other error, or a disconnect-type error with no retries left, ends the
                    // run with that error.
                    this.onRenewFinished(speedportError);
                }
            }

            @Override
            public void onRenewFinished(SpeedportError speedportError) {
                BaseResponse baseResponse = new BaseResponse(speedportError);
                communicationFinished.communicationFinished(baseResponse);
            }

        };

        // Only the disconnect starts here; every later step is triggered from the callbacks above.
        terminateConnection(router);
    }

    /**
     * Success means only a BooleanResponse carrying true, which moves on to onTerminationSuccess.
     * Anything else finishes the renewal with the response's SpeedportError, or with GenericError
     * when the response or its error is null.
     */
    protected void terminateConnection(final GenericRouter router) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ((GenericV1Router) router).disconnect(new IRequestFinished() {
                    @Override
                    public void requestFinished(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse instanceof BooleanResponse
                                && ((BooleanResponse) baseResponse).getBooleanValue()) {

                            iipRenewProgress.onTerminationSuccess();
                        } else {
                            iipRenewProgress.onRenewFinished(baseResponse != null && baseResponse.getSpeedportError() != null ?
                                    baseResponse.getSpeedportError()
                                    : SpeedportError.GenericError);
                        }
                    }
                }, true);
            }
        });
    }

    /**
     * Uses the same success test as terminateConnection, but both outcomes go to onConnectFinished
     * so the handler can decide whether to retry.
     */
    protected void requestConnection(final GenericRouter router) {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ((GenericV1Router) router).connect(new IRequestFinished() {
                    @Override
                    public void requestFinished(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse instanceof BooleanResponse
                                && ((BooleanResponse) baseResponse).getBooleanValue()) {

                            iipRenewProgress.onConnectFinished(SpeedportError.None);
                        } else {
                            iipRenewProgress.onConnectFinished(baseResponse != null && baseResponse.getSpeedportError() != null ?
                                    baseResponse.getSpeedportError()
                                    : SpeedportError.GenericError);
                        }
                    }
                }, true);
            }
        });
    }

    /**
     * Sleeps on the calling thread before scheduling the status read. A true status finishes the
     * run with None; anything else finishes it with the response's error, or GenericError when
     * that is missing.
     */
    protected void waitForConnection(final GenericRouter genericRouter) {

        sleep(45L);

        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ((GenericV1Router) genericRouter).readWANPPPConnectionStatus(new IRequestFinished() {
                    @Override
                    public void requestFinished(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse instanceof BooleanResponse
                                && ((BooleanResponse) baseResponse).getBooleanValue()) {
                            iipRenewProgress.onRenewFinished(SpeedportError.None);
                        } else {
                            iipRenewProgress.onRenewFinished(baseResponse != null && baseResponse.getSpeedportError() != null ?
                                    baseResponse.getSpeedportError()
                                    : SpeedportError.GenericError);
                        }
                    }
                }, true);
            }
        });
    }


    /**
     * Groups the errors treated as transient during a reconnect. Null and every other value give
     * false.
     */
    protected boolean isDisconnecting(SpeedportError speedportError) {

        return (speedportError == SpeedportError.DisconnectInProgress
                || speedportError == SpeedportError.ConnectionAlreadyTerminated
                || speedportError == SpeedportError.NetworkError
        );

    }
}
