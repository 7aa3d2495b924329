package com.zenleren.integration.infoflash.wrapper.service.phone;

/**
 * Mutable state of one tracked call. A new session starts as CALLING with result UNDEFINED, and
 * both setters return this so calls can be chained.
 */
public class CallSession {

    private final String mPhoneNumber;
    private State mState;
    private UserAction mResult;

    public CallSession(String phoneNumber) {
        this.mPhoneNumber = phoneNumber;
        this.mState = State.CALLING;
        this.mResult = UserAction.UNDEFINED;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public State getState() {
        return mState;
    }

    public CallSession setState(State state) {
        this.mState = state;
        return this;
    }

    public UserAction getResult() {
        return mResult;
    }

    public CallSession setResult(UserAction result) {
        this.mResult = result;
        return this;
    }

    @Override
    public String toString() {
        // State and result must stay non-null, because name() is called on both here.
        return String.format(
                "%s@%s[phoneNumber=%s, state=%s, result=%s]",
                this.getClass().getSimpleName(),
                hashCode(),
                getPhoneNumber(),
                getState().name(),
                getResult().name());
    }

    /**
     * An enum that represents a relation between {@link CallSession} states/session's finish result.
     * <p>Method {@link #toString()} returns a string in format %Enum_name_in_CAPS%</p>
     */
    public enum UserAction {
        UNDEFINED,
        ANSWERED,
        DECLINED
    }

    /**
     * An enum that represents phone call states that are tracked by this lib.
     * <p>Method {@link #toString()} returns a string in format %Enum_name_in_CAPS%</p>
     */
    public enum State {
        CALLING,
        PICKED_UP,
        FINISHED
    }

}
