/*
 * Callback receiving Float progress updates and argument-free progress-step acknowledgements.
 */
package de.meldalio.android.magentaservice.util.view;

public interface ProgressListener {
	void updateProgress(Float progress);

	void acknowledgeProgressStep();

}
