/*
 * Sends numbered encourage requests through AssistantManager while no user input arrives. A
 * one-shot task fires after the timeout, sends the next attempt and reschedules itself until the
 * attempt limit is passed. User input resets the count and restarts the countdown, and stop
 * cancels it.
 */
package de.meldalio.digitalerassistent.android.main.manager

import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.utils.L
import java.util.Timer
import java.util.TimerTask

/**
 * The [EncourageManager] manages [EncourageTask] which are scheduled and may trigger automatically
 * sending encourage messages.
 */
class EncourageManager(val assistantManager: AssistantManager) {

    private var numberOfEncourageAttempts = 0
    /**
     * Delay in milliseconds before each attempt; 240000 is four minutes.
     */
    private var encourageTimeOut = 240000L
    private var maxNumberOfAttempts = 10
    private var timer = Timer()

    fun stop() {
        timer.cancel()
    }

    /**
     * Resets the attempt counter and restarts the timer after user input.
     */
    @Synchronized
    fun restartAfterUserInput() {
        numberOfEncourageAttempts = 0
        restartTimer()
    }

    @Synchronized
    private fun restartTimer() {
        L.d("Restart EncourageTask")
        // A cancelled Timer cannot schedule again, so a fresh one replaces it and any pending task
        // is dropped.
        timer.cancel()
        timer = Timer()
        timer.schedule(
            EncourageTask(),
            encourageTimeOut
        )
    }

    inner class EncourageTask : TimerTask() {

        override fun run() {
            // Incremented under the manager's monitor, matching the reset in
            // restartAfterUserInput. With limit 10, attempts 1 to 10 are sent and the eleventh run
            // stops rescheduling.
            val attempt = synchronized(this@EncourageManager) { ++numberOfEncourageAttempts }
            if(attempt <= maxNumberOfAttempts) {
                L.d("Timer reached: Sending encourage request.")
                assistantManager.sendEncourage(attempt)
                restartTimer()
            } else {
                L.i("EncourageManager stopped.")
            }
        }
    }

    fun updateWithConfiguration(assistantConfiguration: AssistantConfiguration) {
        // Missing or non-positive values keep the current setting. New values apply from the next
        // restart.
        assistantConfiguration.getEncourage()?.encourageTimeout?.let {
            if(it > 0) {
                L.d("Updating encourage interval from configuration to $it ms")
                encourageTimeOut = it.toLong()
            }
        }
        assistantConfiguration.getEncourage()?.maxCount?.let {
            if (it > 0) {
                L.d("Updating encourage maxCount to $it")
                maxNumberOfAttempts = it
            }
        }
    }
}
