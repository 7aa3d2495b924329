package de.meldalio.digitalerassistent.android.main.manager

/**
 * The states the Digital Assistant can be in. Used to differentiate the behaviour between the
 * different states.
 */
enum class AssistantState {

    /**
     * The digital assistant has not yet been initialized.
     */
    IDLE,

    /**
     * The initialisation has been started.
     */
    INITIALIZATION_IN_PROGRESS,

    /**
     * The initialisation did fail with an error.
     */
    INITIALIZATION_FAILED,

    /**
     * The initialisation was successfully executed
     * and the assistant is running.
     */
    RUNNING,

    /**
     * There is currently no network connection.
     */
    NO_NETWORK_CONNECTION,

    /**
     * The Digital Assistant has been stopped due to an error.
     */
    STOPPED_AFTER_ERROR,

    /**
     * The Digital Assistant has been stopped due to a logout command.
     */
    STOPPED_AFTER_LOGOUT_COMMAND;

    /**
     * Indicator if the Digital Assistant is not running anymore.
     */
    val isStopped: Boolean
        get() = this == STOPPED_AFTER_ERROR || this == STOPPED_AFTER_LOGOUT_COMMAND

    /**
     * Indicator, if the Digital Assistant is running.
     */
    val isRunning: Boolean
        get() = this == RUNNING

    /**
     * Indicator whether the UI should be disabled.
     */
    val isUiDisabled: Boolean
        get() = this == STOPPED_AFTER_ERROR
                || this == STOPPED_AFTER_LOGOUT_COMMAND
                || this == INITIALIZATION_IN_PROGRESS
                || this == NO_NETWORK_CONNECTION

}
