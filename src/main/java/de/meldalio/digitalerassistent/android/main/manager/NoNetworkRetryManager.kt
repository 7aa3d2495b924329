/*
 * After a five-second delay, asks AssistantManager once whether the server is alive. Each start
 * call replaces any pending check.
 */
package de.meldalio.digitalerassistent.android.main.manager

import de.meldalio.digitalerassistent.android.utils.L
import java.util.Timer
import java.util.TimerTask

/**
 * A retry task which checks after a fixed amount of time whether the server is alive.
 */
class NoNetworkRetryManager(val assistantManager: AssistantManager) {

    private var timer = Timer()
    private val retryLostNetworkConnectionInterval = 5000L


    fun startOnRetryNetworkConnection() {
        restartNetworkLostTimer()
    }

    private fun restartNetworkLostTimer() {
        L.d("Restart network connection lost Task")
        // Cancelled Timers cannot be reused, so a new one is created.
        timer.cancel()
        timer = Timer()
        timer.schedule(
            IsServerAliveTask(),
            retryLostNetworkConnectionInterval
        )
    }

    inner class IsServerAliveTask : TimerTask() {

        override fun run() {
            assistantManager.sendIsServerAlive()
        }
    }
}
