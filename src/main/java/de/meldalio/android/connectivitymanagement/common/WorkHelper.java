/*
 * Schedules, delays and cancels WorkManager jobs identified by a tag, with optional constraints.
 * Every interval, flex and delay is given in seconds.
 */
package de.meldalio.android.connectivitymanagement.common;

import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class WorkHelper {

	/**
	 * Uses the default WorkManager instance, fetched once when the helper is constructed.
	 */
	private WorkManager workManager = WorkManager.getInstance();

	public void schedulePeriodicJob(Class<? extends ListenableWorker> worker, int interval, int flex, String tag, @Nullable Constraints constraints) {

		// Intervals below WorkManager's minimum period are raised to that minimum, so an interval
		// of 60 seconds does not run every minute.
		PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(worker, interval, TimeUnit.SECONDS, flex, TimeUnit.SECONDS).addTag(tag);
		if (constraints != null) {
			builder.setConstraints(constraints);
		}
		// Plain enqueue does not replace earlier work, so calling this twice with the same tag
		// schedules two periodic jobs.
		workManager.enqueue(builder.build());
	}

	public void scheduleJob(Class<? extends ListenableWorker> worker, int seconds, String tag, @Nullable Constraints constraints) {

		// Example: seconds 30 delays the first run by 30 seconds after enqueueing; constraints can
		// delay it further.
		OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker).setInitialDelay(seconds, TimeUnit.SECONDS).addTag(tag);
		if (constraints != null) {
			builder.setConstraints(constraints);
		}
		workManager.enqueue(builder.build());
	}

	public void cancelJob(String tag) {

		// Cancels every job carrying the tag, including duplicates created by repeated scheduling.
		workManager.cancelAllWorkByTag(tag);
	}
}
