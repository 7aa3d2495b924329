package de.meldalio.tr064communication.utils;

import android.content.Context;
import android.os.Handler;

/**
 * util class for running functions delayed in the main thread (gui thread)
 *
 */
public class Delayed {

    public interface DelayHandlerWithTag extends DelayHandler {
        void execute(Object tag);
    }

    public interface DelayHandler {
        void execute();
    }

    /**
     * reference to a handler in the main thread
     */
    static private Handler mainHandler;

    /**
     * setup the static Delayed utility class
     * must be called first, the result is a handler that executes stuff in the main looper of the given context.
     *
     * @param context context whose main looper delayed stuff will be executed in
     */
    static public void setupWithContext(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * execute a function in the main thread after some delayMS
     *
     * @param handler the function to execute
     * @param delayMS the delay to wait for the function in milliseconds
     */
    static public void perform(final DelayHandler handler, long delayMS) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                handler.execute();
            }
        };
        mainHandler.postDelayed(runnable, delayMS);
    }

    /**
     * execute a function in the main thread almost immediately
     *
     * @param handler the function to execute
     */
    static public void perform(final DelayHandler handler) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                handler.execute();
            }
        };
        mainHandler.post(runnable);
    }

    /**
     * execute a function in a background thread after a certain time in the main thread
     *
     * @param handler the function to execute
     * @param delayMS the delay to wait for the function in milliseconds
     */
    static public void performInBackground(final DelayHandler handler, int delayMS) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        handler.execute();
                    }
                });
            }
        };
        mainHandler.postDelayed(runnable, delayMS);
    }

    /**
     * execute a function in the main thread with a tag after a certain time
     *
     * @param handler the function to execute
     * @param delayMS the delay to wait for the function in milliseconds
     * @param tag     the tag to pass to the function
     */
    static public void performWithTag(final DelayHandlerWithTag handler, int delayMS, final Object tag) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                handler.execute(tag);
            }
        };
        mainHandler.postDelayed(runnable, delayMS);
    }

}
