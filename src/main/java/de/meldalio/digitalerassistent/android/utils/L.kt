package de.meldalio.digitalerassistent.android.utils

import android.util.Log

/**
 * Log helper of the assistant: every message goes to logcat under one tag.
 */
object L {

    private const val TAG = "DIAS"

    fun d(message: String?) {
        Log.d(TAG, message.toString())
    }

    fun i(message: String?) {
        Log.i(TAG, message.toString())
    }

    fun w(message: String?) {
        Log.w(TAG, message.toString())
    }

    fun v(message: String?) {
        Log.v(TAG, message.toString())
    }

    fun e(message: String?) {
        Log.e(TAG, message.toString())
    }

    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message.toString(), throwable)
    }
}
