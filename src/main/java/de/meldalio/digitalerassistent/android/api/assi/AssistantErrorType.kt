/*
 * Categories of assistant failure, split into setup, timeout, connection and runtime cases.
 */
package de.meldalio.digitalerassistent.android.api.assi

enum class AssistantErrorType {
    InitializationFailed,
    TimeOut,
    ConnectionClosed,
    ServerRuntimeError,
    ChatRuntimeError,
}
