package de.meldalio.android.customercenter.serviceandhelp.backend

/**
 * States for REST call responses.
 */
enum class ResponseState {
    BAD_DATA,
    TIMEOUT,
    ERROR,
    SUCCESSFUL,
    /**
     * NONE is a value apart from SUCCESSFUL and the three failure states.
     */
    NONE
}
