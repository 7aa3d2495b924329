package de.meldalio.android.customercenter.backend;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps one Retrofit call. execute() runs it on the calling thread and retries plain IO failures
 * after a one second pause, up to MAXIMUM_REDO_COUNT times, unless its thread was interrupted.
 * enqueue() runs it asynchronously and passes a failure straight to onErrorResponse.
 */
public abstract class BackendCommand {

    public void execute() {
        isExecuted = true;
        commandWasEnqueued = false;
        Response response = null;
        Exception exception = null;
        try {
            // ExecuteCall
            response = getCall().execute();
        } catch (Exception e) {
            exception = e;
            if (exception instanceof IOException) {
                // Timeouts and handshake failures are reported at once, other IO errors are retried
                if (exception instanceof SocketTimeoutException) {
                    onErrorResponse(exception, null);
                    return;
                } else if (exception instanceof SSLHandshakeException) {
                    onErrorResponse(exception, null);
                    return;
                } else {
                    sleep(1000);
                    // A command cancelled by DDSCommandScheduler.killAllRequests (its thread
                    // interrupted) ends here, with no redo and no error.
                    if (Thread.currentThread().isInterrupted()) {
                        return;
                    }
                    // The redo calls execute() again on this same object, nested inside this call.
                    // remainingRedoCount is never reset, so one object gets at most 5 redos over
                    // its whole life. The error is reported only when no redo was left. Otherwise
                    // the nested run reports its own outcome.
                    boolean redone = redoCommand();
                    if (!redone) {
                        onErrorResponse(exception, null);
                    }
                    return;
                }
            }
            onErrorResponse(exception, null);
            return;
        }
        // An exception thrown by processResponse is passed to onErrorResponse together with the
        // response that caused it.
        try {
            processResponse(response);
        } catch (Exception e) {
            onErrorResponse(e, response);
        }
    }

    private void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    boolean commandWasEnqueued;

    public void enqueue() {
        commandWasEnqueued = true;
        getCall().enqueue(new Callback(){

            public void onResponse(Call call, Response response) {
                try {
                    processResponse(response);
                } catch (Exception e) {
                    onErrorResponse(e, response);
                }
            }

            public void onFailure(Call call, Throwable t) {
                onErrorResponse(t, null);
            }
        });
    }

    /**
     * To repeat a command in case of erroneous backend behavior.
     * Repeats the command the same way it was started (enqueued or executed).
     *
     * @return true if maximum redo count was not reached
     */
    public boolean redoCommand() {
        boolean ret = true;
        if (0 < remainingRedoCount) {
            remainingRedoCount--;
            // A redo repeats the command the way it was first started, so an enqueued command
            // stays asynchronous.
            if (commandWasEnqueued) {
                enqueue();
            } else {
                execute();
            }
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Default limit of redo execution. This is not thread safe
     */
    public static final int MAXIMUM_REDO_COUNT = 5;

    protected abstract Call getCall();

    protected abstract void processResponse(Response response);

    protected boolean isExecuted;

    /**
     * when this counter counts down to 0 after redoCommand() was called
     * then redo it self stops returning with false
     */
    private int remainingRedoCount = MAXIMUM_REDO_COUNT;

    protected void onErrorResponse(Throwable t, Response response) {

    }

    /**
     * Use this method for submitting commands to a Executor.
     *
     * @return Runnable refering to execute() for the most outer command object.
     */
    public Runnable getRunnable() {
        // The Runnable calls execute() on the object that created it, so a subclass's overrides
        // are used.
        return new Runnable() {
            @Override
            public void run() {
                BackendCommand.this.execute();
            }
        };
    }
}
