/*
 * Runs intents on the IntentService worker thread and sends each one, by its action string, to a
 * handler registered in a static map that the whole process shares. Handlers are added and removed
 * by action. An intent with no action, or with an action that has no handler, is dropped. Any
 * exception a handler throws is caught and logged, so it never leaves onHandleIntent.
 */
package com.zenleren.sdk;

import android.app.IntentService;
import android.content.Intent;

import com.zenleren.sdk.utils.D360Logger;

import java.util.HashMap;

public class D360BackgroundService extends IntentService {

    final private static String LOG_PREFIX = "D360BackgroundService";

    /**
     * The map is keyed by intent action and holds one handler per action, so adding a second
     * handler for the same action replaces the first.
     */
    private static final HashMap<String, D360BackgroundService.BackgroundActionHandler> sBackgroundActionHandlers = new HashMap<>();

    public interface BackgroundActionHandler {
        void onHandleIntent(Intent intent);
    }

    public static void addBackgroundActionHandler(String action, D360BackgroundService.BackgroundActionHandler handler) {
        sBackgroundActionHandlers.put(action, handler);
    }

    public static void removeBackgroundActionHandler(String action) {
        sBackgroundActionHandlers.remove(action);
    }

    public D360BackgroundService() {
        // The platform uses the no-argument constructor to create a manifest-declared service; the
        // string names the worker thread.
        super("com.zenleren.sdk.BackgroundActionHandler");
    }

    public D360BackgroundService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }

        final String action = intent.getAction();
        try {
            D360Logger.i("[" + LOG_PREFIX + "#onHandleIntent] Action to perform in the background: " + action);
            // An action with no entry here is logged above and otherwise ignored.
            if (sBackgroundActionHandlers.containsKey(action)) {
                D360Logger.i("[" + LOG_PREFIX + "#onHandleIntent] Handler available for action: " + action);
                final D360BackgroundService.BackgroundActionHandler selectedHandler = sBackgroundActionHandlers.get(action);
                selectedHandler.onHandleIntent(intent);
            }
        } catch (Exception exception) {
            // Only the message is logged, so the stack trace is lost.
            D360Logger.e("[" + LOG_PREFIX + "#onHandleIntent] Exception caught in the background service. Message: " + exception.getMessage());
        }
    }
}
