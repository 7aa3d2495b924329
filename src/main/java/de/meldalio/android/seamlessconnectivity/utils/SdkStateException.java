/*
 * An IllegalStateException that records which SdkState an operation required; forExpectedState
 * builds one whose message names that state.
 */
package de.meldalio.android.seamlessconnectivity.utils;

public class SdkStateException extends IllegalStateException {

    private final SdkState mExpectedState;

    public SdkStateException(SdkState expectedState, String message) {
        super(message);
        this.mExpectedState = expectedState;
    }

    public SdkState getExpectedState() {
        return this.mExpectedState;
    }

    public static SdkStateException forExpectedState(SdkState expectedState) {
        return new SdkStateException(expectedState, String.format("Not in expected state: %s", expectedState));
    }

}
