/*
 * Runs a list of work packages one after another on a fresh single-thread executor, and blocks the
 * calling thread until each one finishes. It then reports one combined result to an
 * ICommunicationFinished handler. createWorkingQueue drives the loop and hands each package to
 * submitPackage, which turns the package's response, any thrown exception and the package's
 * excludedErrorList into a PackageProcessed verdict. The first failing package stops the queue and
 * its SpeedportError is reported; if none fails, a BooleanResponse(true) is sent. The executor and
 * cancel flag are fields shared by these methods.
 */
package de.meldalio.tr064communication.controller;

import android.util.Log;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IGenericController;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public abstract class PresentationController implements IGenericController, Serializable {

    public static final String TAG = PresentationController.class.getName();

    /**
     * Replaced by a new executor on every createWorkingQueue call; submitPackage relies on it
     * having been set first.
     */
    private ExecutorService executor;
    /**
     * Reset to false at the start of each queue, so a cancel made before the queue starts has no
     * effect.
     */
    private boolean cancelCurrentQueue;

    public PresentationController() {

    }

    /**
     * Creates an SingleThreadExecutor and executes each WorkPackage after each other.
     * Afterwards the executor is shut down and awaited for up to 5 seconds.
     *
     * @param commHandler        is the handler called once the whole queue has been processed
     * @param workPackageObjects workpackages to submit
     */
    public void createWorkingQueue(final ICommunicationFinished commHandler, final List<BaseWP> workPackageObjects) {

        executor = Executors.newSingleThreadExecutor();
        PackageProcessed status;
        boolean anyError = false;
        cancelCurrentQueue = false;
        SpeedportError packageError = SpeedportError.None;

        // Each package waits for the previous one, because submitPackage blocks on its Future.
        // Example: with packages A, B, C where B answers with an error not in its excluded list, C
        // is never submitted and the handler receives a BaseResponse carrying B's error.
        for (Callable l_packageObject : workPackageObjects) {


            if (commHandler == null || cancelCurrentQueue) {
                // Terminate loop if there is no handler or the queue was cancelled
                break;
            }
            status = submitPackage(l_packageObject);
            // A failed package that asks for no retry ends the queue; one that asks for a retry is
            // submitted a second time, and only a second failure ends the queue.
            if (status.error) {
                if (!status.retry) {
                    anyError = true;
                    packageError = status.speedportError;
                    break;
                } else {
                    //retry
                    status = submitPackage(l_packageObject);
                    if (status.error) {
                        anyError = true;
                        packageError = status.speedportError;
                        break;
                    }
                }
            }
        }

        // Runs even after an early break, so the worker thread does not outlive the queue.
        executor.shutdownNow();

        try {
            // If this wait is interrupted, the queue is reported as failed with GenericError, even
            // when every package succeeded.
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            packageError = SpeedportError.GenericError;
            anyError = true;
        }

        // With a null handler the loop ran no packages, so only the executor cleanup above has
        // happened.
        if (commHandler == null) {
            Log.d(TAG, "PresentationController: No active ICommunicationFinished. Exit!");
            return;
        }

        // An empty package list reaches here with anyError false and is reported as success.
        if (anyError) {
            commHandler.communicationFinished(new BaseResponse(packageError));
        } else {
            commHandler.communicationFinished(new BooleanResponse(true));
        }
    }

    /**
     * A package counts as failed when its response is null (GenericError), when the response
     * carries an error other than None, or when submitting or running it throws
     * (LowLevelCommunicationError). The result is then softened by the package's excluded errors.
     */
    private PackageProcessed submitPackage(Callable l_packageObject) {

        BaseResponse r = null;
        SpeedportError packageError = SpeedportError.None;
        boolean anyError = false;
        boolean abortExternal = false;

        try {

            Future<?> f = executor.submit((BaseWP) l_packageObject);
            r = (BaseResponse) f.get();
            // A null error on the response is treated like None, so a response whose error was
            // cleared counts as success.
            if (r == null || (r.getSpeedportError() != null && r.getSpeedportError() != SpeedportError.None)) {
                packageError = r != null ? r.getSpeedportError() : SpeedportError.GenericError;
                anyError = true;
            }


        } catch (IllegalArgumentException | RejectedExecutionException | InterruptedException |
                ExecutionException e) {
            // The error is recorded and the package is flagged as failed
            packageError = SpeedportError.LowLevelCommunicationError;
            anyError = true;
        }

        // Example: with excludedErrorList [SpecifiedArrayIndexInvalid] and a response carrying
        // that error, the response's error is set to null and the package counts as successful.
        // IgnoreAll clears a failure of any kind, even one with a null response.
        for (SpeedportError l_error : ((BaseWP) l_packageObject).excludedErrorList) {
            if (l_error == SpeedportError.IgnoreAll) {
                //Do not notify about any error for this WP
                if (r != null) {
                    r.setSpeedportError(null);
                }
                anyError = false;
                break;
            }

            // A match needs a non-null response, so a failure caused by an exception or a null
            // response can only be suppressed by IgnoreAll.
            if (r != null && packageError == l_error) {
                //Remove Error
                r.setSpeedportError(null);
                anyError = false;
                break;
            }
        }

        // packageError is returned even when an exclusion cleared anyError; createWorkingQueue
        // reads it only for failed packages.
        return new PackageProcessed(anyError, abortExternal, packageError);
    }

    /**
     * Read by createWorkingQueue before each package; setting it to true stops the loop but lets
     * the running package finish.
     */
    public void setCancelCurrentQueue(boolean cancelCurrentQueue) {
        this.cancelCurrentQueue = cancelCurrentQueue;
    }

    /**
     * Returns null here; callers such as the FritzBox controller check for null and report
     * GenericError.
     */
    protected GenericRouter getRouter() {
        return null;
    }

    /**
     * Verdict of one submitPackage call: whether the package failed, whether it should be
     * submitted once more, and the error to report.
     */
    private class PackageProcessed {
        public boolean error;
        public boolean retry;
        public SpeedportError speedportError;

        public PackageProcessed(boolean error, boolean retry, SpeedportError speedportError) {
            this.error = error;
            this.retry = retry;
            this.speedportError = speedportError;
        }
    }
}
