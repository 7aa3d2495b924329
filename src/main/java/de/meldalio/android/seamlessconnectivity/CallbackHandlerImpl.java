package de.meldalio.android.seamlessconnectivity;

/**
 * Final implementation of {@link CallbackHandler}.
 */
final class CallbackHandlerImpl implements CallbackHandler {
    /**
     * There is no registration to undo, so calling this has no effect.
     */
    @Override
    public void deregister() {
        // Nothing to deregister.
    }
}
