/*
 * Holds the global logged-in flag and drives the anonymous login through a DDS handler. The flag
 * gates every request sent from DdsModelDataHandler.startUpdateViewModels. The login answer sets
 * the flag and then notifies the handler's listeners.
 */
package de.meldalio.android.customercenter.model;

import de.meldalio.android.customercenter.backend.dds.commands.PostAnonymousLoginCommand;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.UpdateAnonymousLoginEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;

import java.util.concurrent.atomic.AtomicBoolean;

public class GlobalStateModel {

    /**
     * Shared mutable flag; the atomic type lets background and UI threads read and write it
     * without extra locking.
     */
    public static AtomicBoolean userLoggedIn = new AtomicBoolean();
    private static AnonymousLoginDataHandler anonymousLoginDataHandler = new AnonymousLoginDataHandler();

    /**
     * Clears only the flag; the handler and its last login result are kept.
     */
    public static void reset() {
        userLoggedIn.set(false);
    }

    /**
     * Calls sendRequest directly because startUpdateViewModels only sends while userLoggedIn is
     * already true.
     */
    public static void doAnonymousUserLogin() {
        anonymousLoginDataHandler.sendRequest();
    }

    public static void onAnonymousLoginDDSAnswerReceived(boolean anonymousUserLoggedIn) {
        // Set before notifying, so that code run from onServerAnswerReceived already sees the new
        // login state.
        userLoggedIn.set(anonymousUserLoggedIn);

        anonymousLoginDataHandler.anonymousUserLoggedIn = anonymousUserLoggedIn;
        anonymousLoginDataHandler.onServerAnswerReceived();
    }

    public static void setAnonymousLoginErrorMessage(BackendCommandErrorEvent event) {
        anonymousLoginDataHandler.onServerError(event);
    }

    private static class AnonymousLoginDataHandler extends DdsModelDataHandler {

        boolean anonymousUserLoggedIn = false;

        @Override
        protected UpdateEvent getUpdateEvent() {
            return new UpdateAnonymousLoginEvent(anonymousUserLoggedIn);
        }

        @Override
        protected void sendRequest() {
            PostAnonymousLoginCommand command = new PostAnonymousLoginCommand();
            command.schedule();
        }

        private void simulateAnonymousLogin() {
            anonymousUserLoggedIn = true;
            onServerAnswerReceived();
        }
    }
}
