package de.meldalio.android.customercenter.application;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import de.meldalio.android.customercenter.App;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Bound service that clears the cache after ten timer ticks, or at once when the task is removed.
 */
public class ClearPdfCacheService extends Service {

	// Binder given to clients
	private final IBinder binder = new LocalBinder();
	private Timer timer;
	private TimerTask timerTask;

	// tick counter
	private int tickCount = 0;

	public void createTimerTask() {
		// First tick after 1 s, then one per minute, so the tenth tick, which clears the cache and
		// stops the timer, comes about 9 min 1 s after start.
		timerTask = new TimerTask() {
			@Override
			public void run() {
				synchronized (ClearPdfCacheService.this) {
					tickCount++;
					if (tickCount == 10) {
						App.getInstance().getCacheManager().clearCache();
						// stop timer
						stopTimer();
					}
				}
			}
		};
	}

	/**
	 * A call while running restarts the countdown instead of scheduling a second task.
	 */
	public synchronized void startTimer() {
		// start a new Timer only if none is running

		if (timer == null) {
			timer = new Timer();
			// initialize the TimerTask's job
			createTimerTask();
			// schedule the timer, after the first 1000ms the TimerTask will run every minute:
			timer.schedule(timerTask, 1000, 60000);
		} else {
			// timer already running: reset tick count
			tickCount = 0;
		}

	}

	public synchronized void stopTimer() {
		// stop the timer, if it's not already null
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Reset even with no timer, so the next start counts from zero.
		tickCount = 0;
	}

	/**
	 * Class used for the client Binder. Because we know this service always runs in the same process as its clients, we don't need to deal with
	 * IPC.
	 */
	public class LocalBinder extends Binder {
		public ClearPdfCacheService getService() {
			// Return this instance so clients can call public methods
			return ClearPdfCacheService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The restart broadcast lets a receiver start the service again after destruction.
		sendBroadcast(new Intent("ac.in.ActivityRecognition.RestartSensor"));
		stopTimer();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);

		// START_STICKY lets the system recreate the service after killing it.
		return Service.START_STICKY;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		// clear the cache
		App.getInstance().getCacheManager().clearCache();

		// Stopping here leads to onDestroy, which sends the restart broadcast.
		this.stopSelf();
	}

}
