/*
 * Runs a countdown that clears the shared DevicesCache after a fixed number of half-hour ticks.
 * Clients bind through LocalBinder to reach the service and call startTimer. The tick count and
 * timer are guarded by the service's own monitor, which both the synchronized methods and the
 * timer task lock. When the app's task is removed, the service notifies the devices cache
 * controller and stops itself, and onDestroy then cancels the timer.
 */
package de.meldalio.android.customercenter.application

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import common.log.core.Logger
import de.meldalio.android.customercenter.App
import java.util.Timer
import java.util.TimerTask

class ClearDevicesCacheService : Service() {

    private val binder = LocalBinder()

    private var timerTask: TimerTask? = null

    private var timer: Timer? = null
    private var tickCount = 0

    private fun createTimerTask() {
        timerTask = object : TimerTask() {
            override fun run() {
                synchronized(this@ClearDevicesCacheService) {
                    tickCount++
                    Logger.debug(javaClass, tickCount.toString())
                    // The devices cache is cleared after 97 half-hour ticks
                    if (tickCount >= 97) {
                        DevicesCache.getInstance().clear()
                        // stopTimer re-enters the same lock. Cancelling from inside run lets this
                        // run finish and drops later ticks. Setting timer to null lets a later
                        // startTimer build a fresh Timer.
                        stopTimer()
                    }
                }
            }
        }
    }

    @Synchronized
    fun startTimer() {
        if (timer == null) {
            timer = Timer()
            createTimerTask()
            // The first run is after 1 s, then every 300 * 6000 = 1,800,000 ms, or 30 minutes.
            // With the limit of 97, the cache is cleared at 1 s + 96 × 30 min, about 48 h.
            timer?.schedule(timerTask, 1000, 300 * 6000L)
        } else {
            // reset tickcount
            tickCount = 0
        }
    }

    @Synchronized
    fun stopTimer() {
        timer?.apply {
            this.cancel()
            timer = null
        }
        tickCount = 0
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        App.getModule().devicesCacheController.onTaskRemoved()
        stopSelf()
    }

    inner class LocalBinder : Binder() {
        val service: ClearDevicesCacheService
            get() = this@ClearDevicesCacheService
    }
}
